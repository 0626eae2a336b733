/*
 * Holds one station record as a mutable bean of String fields, each reached only through a plain
 * getter and setter pair that does no validation or conversion. Counts, coordinates, prices and
 * dates are all kept as text, so any arithmetic, comparison or map placement needs the caller to
 * parse them first. The class declares no constructor, so every field stays null until its setter
 * runs. It overrides neither equals nor hashCode, so two instances holding the same values still
 * compare as different objects.
 */
package com.caldetix.nechargeassist.object;

/**
 * 收藏站的对象
 * 1、充电站的名称
 * 2、充电桩的数量
 * 3、空闲的数量
 */

public class CollectStationObject {
    private String ChStationImgUrl1;
    private String  StartDate;
    private String  EndDate;
    /**
     * Kept as text. Comparing it with IdlePileCount needs both parsed to numbers: "10" and "3"
     * mean 3 free of 10, but plain string comparison would order "10" before "3".
     */
    private String  TotalPileCount;
    private String  Address;
    private String  UpdateTime;
    private String  ReservePrice;
    private String  VIPValuation;
    private String  ChStation_id;
    /**
     * Longitude and Latitude are separate strings and nothing here checks that both are set, so a
     * record can hold one without the other.
     */
    private String  Longitude;
    private String  IdlePileCount;
    private String  ChStation_Yuliu1;
    private String  PACName;
    private String  ValuationProgram_Code;
    private String  Latitude;
    private String  ChStationName;
    /**
     * Valuation, VIPValuation and ReservePrice are independent texts, and nothing in this class
     * ties them to ValuationProgram_Code.
     */
    private String  Valuation;

    public String getChStationImgUrl1() {
        return ChStationImgUrl1;
    }

    public void setChStationImgUrl1(String value) {
        this.ChStationImgUrl1 = value;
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

    public String getTotalPileCount() {
        return TotalPileCount;
    }

    public void setTotalPileCount(String value) {
        this.TotalPileCount = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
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

    public String getVIPValuation() {
        return VIPValuation;
    }

    public void setVIPValuation(String value) {
        this.VIPValuation = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String value) {
        this.Longitude = value;
    }

    public String getIdlePileCount() {
        return IdlePileCount;
    }

    public void setIdlePileCount(String value) {
        this.IdlePileCount = value;
    }

    public String getChStation_Yuliu1() {
        return ChStation_Yuliu1;
    }

    public void setChStation_Yuliu1(String value) {
        this.ChStation_Yuliu1 = value;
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

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String value) {
        this.Latitude = value;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public void setChStationName(String value) {
        this.ChStationName = value;
    }

    public String getValuation() {
        return Valuation;
    }

    public void setValuation(String value) {
        this.Valuation = value;
    }
}
