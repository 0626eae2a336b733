/*
 * Wraps a single station id as the only input of a status lookup.
 */
package com.caldetix.nechargeassist.object;

public class GetChargingStatusObject {
    private String ChStation_id;

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }
}
