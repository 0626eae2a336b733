/*
 * Pairs a phone number with an SMS code as strings; either is null until set, and no format is
 * checked.
 */
package com.caldetix.nechargeassist.object;

public class GetSMSObject {
    private String PhoneNum;
    private String SmsCode;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }
}
