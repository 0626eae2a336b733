/*
 * Carries a mobile number and a password as plain strings for sign-in; the password is stored as
 * given, with no hashing or masking here.
 */
package com.caldetix.nechargeassist.object;

public class Server_IN_UserInformation  {

    /**
     * 手机号
     */
    private String MobileTelephone;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    /**
     * 登录密码
     */
    private String PassWord;

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String value) {
        this.PassWord = value;
    }
}
