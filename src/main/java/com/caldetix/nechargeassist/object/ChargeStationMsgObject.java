/*
 * Serializable bean that describes a charging station for display. It holds an id, a province id,
 * a name, longitude and latitude, an area name, and pricing fields: a program code, a version,
 * start and end dates, and normal, member and reservation prices. It also holds an update time, an
 * address, three image URL strings, two spare fields, and idle and total pile counts. Every value,
 * coordinates and counts included, is a String passed straight through its setter. Because the
 * class is Serializable with no declared serialVersionUID, changing its fields changes the
 * computed id and stops older serialized instances from being read.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * 描述: 充电站信息实体
 */

public class ChargeStationMsgObject implements Serializable {
    private String ChStation_id;
    private String Provinces_id;
    private String ChStationName;
    /**
     * Longitude and latitude are text, so any distance or map placement requires parsing them, and
     * a null or empty value must be handled by the caller.
     */
    private String Longitude;  //经度
    private String Latitude;  //纬度
    private String PACName;  //地区名称
    private String ValuationProgram_Code;  //估价编号
    private String Versions;    //估价版本
    /**
     * StartDate and EndDate are not compared here, so a start later than the end is stored as
     * given.
     */
    private String StartDate;   //开始时间
    private String EndDate;    //结束时间
    /**
     * Valuation, VIPValuation and ReservePrice are separate strings; no rule here makes the member
     * price lower or derives one price from another.
     */
    private String Valuation;    //估价金额
    private String VIPValuation; //会员价格
    private String UpdateTime;  //更新时间
    private String ChStation_Yuliu1;  //备用字段
    private String ChStation_Yuliu2;  //备用字段

    private String ReservePrice; //预约价格
    private String Address;  //充电站地址
    /**
     * The three image slots are independent; setting one never shifts or clears the others.
     */
    private String ChStationImgUrl1;  //充电站图片
    private String ChStationImgUrl2;  //充电站图片
    private String ChStationImgUrl3;  //充电站图片

    public String getChStationImgUrl1() {
        return ChStationImgUrl1;
    }

    public void setChStationImgUrl1(String value) {
        this.ChStationImgUrl1 = value;
    }

    public String getChStationImgUrl2() {
        return ChStationImgUrl2;
    }

    public void setChStationImgUrl2(String value) {
        this.ChStationImgUrl2 = value;
    }

    public String getChStationImgUrl3() {
        return ChStationImgUrl3;
    }

    public void setChStationImgUrl3(String value) {
        this.ChStationImgUrl3 = value;
    }

    /**
     * The counts are strings, so a ratio such as "3" idle of "10" total needs both parsed first;
     * nothing ensures that idle does not exceed total.
     */
    private String IdlePileCount;  //充电站内所有的空闲桩的数量
    private String TotalPileCount; //充电站内所有的桩的数量

    public String getChStation_Yuliu2() {
        return ChStation_Yuliu2;
    }

    public void setChStation_Yuliu2(String value) {
        this.ChStation_Yuliu2 = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getChStation_Yuliu1() {
        return ChStation_Yuliu1;
    }

    public void setChStation_Yuliu1(String value) {
        this.ChStation_Yuliu1 = value;
    }

    public String getProvinces_id() {
        return Provinces_id;
    }

    public void setProvinces_id(String value) {
        this.Provinces_id = value;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public void setChStationName(String value) {
        this.ChStationName = value;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String value) {
        this.Longitude = value;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String value) {
        this.Latitude = value;
    }

    public String getPACName() {
        return PACName;
    }

    public void setPACName(String value) {
        this.PACName = value;
    }

    public String getValuationProgram_Code() {
        return ValuationProgram_Code;
    }

    public void setValuationProgram_Code(String value) {
        this.ValuationProgram_Code = value;
    }

    public String getVersions() {
        return Versions;
    }

    public void setVersions(String value) {
        this.Versions = value;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String value) {
        this.StartDate = value;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String value) {
        this.EndDate = value;
    }

    public String getValuation() {
        return Valuation;
    }

    public void setValuation(String value) {
        this.Valuation = value;
    }

    public String getVIPValuation() {
        return VIPValuation;
    }

    /**
     * Unlike the other setters, this one names its parameter after the field, so the this. prefix
     * is required; without it the parameter would just be assigned to itself.
     */
    public void setVIPValuation(String VIPValuation) {
        this.VIPValuation = VIPValuation;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String value) {
        this.UpdateTime = value;
    }

    public String getReservePrice() {
        return ReservePrice;
    }

    public void setReservePrice(String value) {
        this.ReservePrice = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String getIdlePileCount() {
        return IdlePileCount;
    }

    public void setIdlePileCount(String value) {
        this.IdlePileCount = value;
    }

    public String getTotalPileCount() {
        return TotalPileCount;
    }

    public void setTotalPileCount(String value) {
        this.TotalPileCount = value;
    }
}
