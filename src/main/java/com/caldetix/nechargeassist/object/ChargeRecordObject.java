/*
 * Serializable record of one charging session: station and pile ids and names, a station image URL
 * string, user id and card, start time, voltage, current and SOC, the charge total and duration,
 * end values, money, end time, a row value, an add date, a creator name and an address. All values
 * are strings with direct accessors that perform no checks. ChPileName and EndVolt are declared
 * below accessors that already use them. Java resolves fields at class scope, so their position
 * has no effect on behavior.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class ChargeRecordObject implements Serializable {
    private String Charge_id;
    private String ChStation_id;//充电站id
    private String UserCard; //用户卡号
    private String User_id; //用户id
    private String StartTime;  //充电开始时间
    private String StartVolt;  //电池开始总电压
    private String StartA;  //电池开始总电流
    /**
     * StartSOC and EndSOC are both text, so the amount of charge gained has to be computed by
     * parsing both values first.
     */
    private String StartSOC;       //SOC 剩余电量
    private String ChargeSum;  //充电总量
    private String ChargeTimelength;   //充电时长
    private String EndA;		 // 结束电流
    private String EndSOC;		 // 结束时SOC
    /**
     * Money is stored as text; scale and currency are left to whoever parses it.
     */
    private String AmountMoney;		 // 金额
    private String EndTime;		 // 结束时间
    /**
     * Row is a String like every other field, so compared as text "10" sorts before "9"; any
     * numeric use must parse it first.
     */
    private String Row;
    private String ChPile_id; //充电桩id

    /**
     * The station name and first image URL string are held separately from ChStation_id, and
     * nothing here keeps them consistent with it.
     */
    private String ChStationName;
    private String ChStationImgUrl1;

    public String getChStationImgUrl1() {
        return ChStationImgUrl1;
    }

    public void setChStationImgUrl1(String value) {
        this.ChStationImgUrl1 = value;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public void setChStationName(String value) {
        this.ChStationName = value;
    }

    public String getChPileName() {
        return ChPileName;
    }

    public void setChPileName(String value) {
        this.ChPileName = value;
    }

    /**
     * Declared after its accessors above; field order within a class does not matter in Java, so
     * getChPileName and setChPileName still refer to this field.
     */
    private String ChPileName;

    private String AddDate;  //添加时间
    private String CreaterName;  //创建人名字
    private String Address;  //地址

    public void setEndVolt(String value) {
        this.EndVolt = value;
    }

    /**
     * Like ChPileName, this field is declared after setEndVolt, which writes it; its placement has
     * no effect on access.
     */
    private String EndVolt; //结束电压
    public String getRow() {
        return Row;
    }

    public void setRow(String value) {
        this.Row = value;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    public String getCharge_id() {
        return Charge_id;
    }

    public void setCharge_id(String value) {
        this.Charge_id = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getUserCard() {
        return UserCard;
    }

    public void setUserCard(String value) {
        this.UserCard = value;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String value) {
        this.StartTime = value;
    }

    public String getStartVolt() {
        return StartVolt;
    }

    public void setStartVolt(String value) {
        this.StartVolt = value;
    }

    public String getStartA() {
        return StartA;
    }

    public void setStartA(String value) {
        this.StartA = value;
    }

    public String getStartSOC() {
        return StartSOC;
    }

    public void setStartSOC(String value) {
        this.StartSOC = value;
    }

    public String getChargeSum() {
        return ChargeSum;
    }

    public void setChargeSum(String value) {
        this.ChargeSum = value;
    }

    public String getChargeTimelength() {
        return ChargeTimelength;
    }

    public void setChargeTimelength(String value) {
        this.ChargeTimelength = value;
    }

    public String getEndA() {
        return EndA;
    }

    public void setEndA(String value) {
        this.EndA = value;
    }

    public String getEndSOC() {
        return EndSOC;
    }

    public void setEndSOC(String value) {
        this.EndSOC = value;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public void setAmountMoney(String value) {
        this.AmountMoney = value;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String value) {
        this.EndTime = value;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String value) {
        this.CreaterName = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

}
