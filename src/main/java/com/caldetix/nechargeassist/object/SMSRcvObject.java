/*
 * Pairs a mobile number with an SMS code as plain strings; nothing here compares the code or
 * checks the number's format.
 */
package com.caldetix.nechargeassist.object;

public class SMSRcvObject {

    /**
     * 手机号码
     */
    private String MobileTelephone;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    /**
     * SMS验证码
     */
    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        this.Code = value;
    }
}
