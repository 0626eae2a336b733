/*
 * Wraps one mobile telephone string for a request; it stays null until setMobileTelephone is
 * called.
 */
package com.caldetix.nechargeassist.object;

public class JudgeInScreenObject {
    private String MobileTelephone;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }
}
