/*
 * Pairs a phone number with a station id number that was typed in by hand.
 */
package com.caldetix.nechargeassist.object;

/**
 * 手动输入站点ID的实体请求对象
 */

public class GetHandIputObject {
    private String MobileTelephone;
    /**
     * Kept as a String, so a typed value such as "0012" keeps its leading zeros, which would be
     * lost if it were stored as a number.
     */
    private String ChStation_idNumber;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getChStation_idNumber() {
        return ChStation_idNumber;
    }

    public void setChStation_idNumber(String value) {
        this.ChStation_idNumber = value;
    }
}
