/*
 * Carries only the reservation order number, as a string with a plain getter and setter.
 */
package com.caldetix.nechargeassist.object;

public class ReservationRevokeObject {

    /**
     * 预约编号
     */
    private String ReservationOrder;

    public String getReservationOrder() {
        return ReservationOrder;
    }

    public void setReservationOrder(String value) {
        this.ReservationOrder = value;
    }
}
