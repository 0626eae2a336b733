/*
 * Mutable bean of String values that describe one charging session's state: station and pile ids,
 * duration, amount, ending SOC, voltage and current, balance, battery end temperature, an order
 * number and status fields. Every numeric quantity is stored as text, so callers must parse it
 * themselves and deal with null or non-numeric values. The fields declared after the first block
 * of accessors (IsEnd, UseTime, ResidueTime, ChargeSum, Status and StatusName) follow the same
 * pattern: each starts null and its setter overwrites it unchecked.
 */
package com.caldetix.nechargeassist.object;

public class ChargeDataObject {
    private String ChStation_id;  //充电站编号

    private String ChPile_id;     //充电桩编号

    private String  ChargeTimelength;//充电时长

    /**
     * The amount is kept as a string, so no rounding or currency scale is applied here; any
     * arithmetic belongs to the code that parses it.
     */
    private String AmountMoney;       //金额

    private String  EndSOC;             //结束SOC

    private String EndVolt;          //结束电压

    private String EndA;             //结束电流

    /**
     * Balance and AmountMoney are separate strings; nothing here derives one from the other or
     * checks that they agree.
     */
    private String   Balance;             //余额

    private String  CellEndMaxtmp;          //电池结束最高温度

    private String Charge_Yuliu1;     //预留1

    private String Out_Trade_No;//订单号

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getChargeTimelength() {
        return ChargeTimelength;
    }

    public void setChargeTimelength(String value) {
        this.ChargeTimelength = value;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public void setAmountMoney(String value) {
        this.AmountMoney = value;
    }

    public String getEndSOC() {
        return EndSOC;
    }

    public void setEndSOC(String value) {
        this.EndSOC = value;
    }

    public String getEndVolt() {
        return EndVolt;
    }

    public void setEndVolt(String value) {
        this.EndVolt = value;
    }

    public String getEndA() {
        return EndA;
    }

    public void setEndA(String value) {
        this.EndA = value;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String value) {
        this.Balance = value;
    }

    public String getCellEndMaxtmp() {
        return CellEndMaxtmp;
    }

    public void setCellEndMaxtmp(String value) {
        this.CellEndMaxtmp = value;
    }

    public String getCharge_Yuliu1() {
        return Charge_Yuliu1;
    }

    public void setCharge_Yuliu1(String value) {
        this.Charge_Yuliu1 = value;
    }

    public String getOut_Trade_No() {
        return Out_Trade_No;
    }

    public void setOut_Trade_No(String value) {
        this.Out_Trade_No = value;
    }

    /**
     * IsEnd is a String rather than a boolean, so its meaning depends entirely on the text callers
     * put in; this class attaches no interpretation to it.
     */
    private String IsEnd;

    public String getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(String value) {
        this.IsEnd = value;
    }

    private String UseTime;

    public String getUseTime() {
        return UseTime;
    }

    public void setUseTime(String value) {
        this.UseTime = value;
    }

    /**
     * UseTime and ResidueTime are independent strings; nothing checks that they add up to
     * ChargeTimelength or to any total.
     */
    private String ResidueTime;
    public String getResidueTime() {
        return ResidueTime;
    }
    public void setResidueTime(String value) {
        this.ResidueTime = value;
    }

    private String ChargeSum;
    public String getChargeSum() {
        return ChargeSum;
    }
    public void setChargeSum(String value) {
        this.ChargeSum = value;
    }

    /**
     * Status and StatusName are set separately, and nothing keeps the name in step with the
     * status, so changing one leaves the other unchanged.
     */
    private String Status;
    public String getStatus() {
        return Status;
    }
    public void setStatus(String value) {
        this.Status = value;
    }


    private String StatusName;
    public String getStatusName() {
        return StatusName;
    }
    public void setStatusName(String value) {
        this.StatusName = value;
    }

}
