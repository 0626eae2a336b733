/*
 * Identifies one pile by pile id, station id and phone number, held as three plain strings.
 */
package com.caldetix.nechargeassist.object;

public class GetChargePileDetail {
    private String ChPile_id;
    private String ChStation_id;
    private String MobileTelephone;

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

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }
}
