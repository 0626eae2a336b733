/*
 * Serializable bean that groups a reservation order number, a mobile phone number, pile and
 * station ids, and a user id, all as strings stored unchecked by their setters.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class CodeChargeObject implements Serializable {
    /**
     * Each identifier is independent of the others; nothing here checks that the pile belongs to
     * the station or the order to the user, so callers must supply a consistent set.
     */
    private String ReservationOrder; //预约单号
    private String MobileTelephone;//手机号
    private String ChPile_id;
    private String ChStation_id;
    private String User_id;

    public String getReservationOrder() {
        return ReservationOrder;
    }

    public void setReservationOrder(String value) {
        this.ReservationOrder = value;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }
}
