/*
 * Holds five string values (station id, charge id, order number, order time and user number) with
 * plain getters and setters. Nothing is parsed, including the order time, and the class is not
 * Serializable.
 */
package com.caldetix.nechargeassist.object;

public class ReservationQRCodeInfoObject {
    private String chStation_id;
    private String charge_id;
    private String sOrderNum;
    private String sOrderTime;
    private String sUsrNum;

    public String getChStation_id() {
        return chStation_id;
    }

    public void setChStation_id(String chStation_id) {
        this.chStation_id = chStation_id;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    /**
     * The accessor names capitalize the s prefix, as in getSOrderNum for sOrderNum; getSOrderTime
     * and getSUsrNum follow the same pattern.
     */
    public String getSOrderNum() {
        return sOrderNum;
    }

    public void setSOrderNum(String sOrderNum) {
        this.sOrderNum = sOrderNum;
    }

    public String getSOrderTime() {
        return sOrderTime;
    }

    public void setSOrderTime(String sOrderTime) {
        this.sOrderTime = sOrderTime;
    }

    public String getSUsrNum() {
        return sUsrNum;
    }

    public void setSUsrNum(String sUsrNum) {
        this.sUsrNum = sUsrNum;
    }
}
