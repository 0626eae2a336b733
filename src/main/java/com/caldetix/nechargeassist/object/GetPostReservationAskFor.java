/*
 * Collects the inputs of a reservation request: account, time, duration, vehicle number, station,
 * charging id and user id. All of them are plain strings with no validation.
 */
package com.caldetix.nechargeassist.object;

/**
 * 提交预约请求
 */

public class GetPostReservationAskFor {
    private String AccountNum;
    /**
     * ReserveTime and ReserveTimeLen are both text, so any end time must be worked out by parsing
     * them, e.g. a start plus a length of "30".
     */
    private String ReserveTime;
    private String ReserveTimeLen;
    /**
     * Free text; no format check on the vehicle number happens here.
     */
    private String VehicleNumber;
    private String ChStation_id;
    /**
     * Charging_id and ChStation_id are independent; this class does not check that they match.
     */
    private String Charging_id;
    private String User_id;

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String value) {
        this.AccountNum = value;
    }

    public String getReserveTime() {
        return ReserveTime;
    }

    public void setReserveTime(String value) {
        this.ReserveTime = value;
    }

    public String getReserveTimeLen() {
        return ReserveTimeLen;
    }

    public void setReserveTimeLen(String value) {
        this.ReserveTimeLen = value;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String value) {
        this.VehicleNumber = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getCharging_id() {
        return Charging_id;
    }

    public void setCharging_id(String value) {
        this.Charging_id = value;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }
}
