/*
 * Holds a mobile phone number and a password as plain strings; GetRegistObject uses this object as
 * one of its parts.
 */
package com.caldetix.nechargeassist.object;

public class GetServerUserInformation {
    private String MobileTelephone;
    private String PassWord;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
