/*
 * Holds one phone number in PhoneNum, which is reached only through getMobileTelephone and
 * setMobileTelephone.
 */
package com.caldetix.nechargeassist.object;

public class SMSSendObject {

    /**
     * 短信验证码发送的手机号码
     */
    private String PhoneNum;

    public String getMobileTelephone() {
        return PhoneNum;
    }

    public void setMobileTelephone(String value) {
        this.PhoneNum = value;
    }
}
