/*
 * Bundles the mobile number, new password and SMS verification code for a password reset as
 * Strings stored unchanged. Unlike the change-password bundle it is Serializable, so it can travel
 * in an Intent extra.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * 忘记密码
 * */
public class UsrForgetPWDObject implements Serializable {

    private String MobileTelephone;  // 手机号
    public String getMobileTelephone() { return MobileTelephone; }
    public void setMobileTelephone(String value) { this.MobileTelephone = value; }

    private String PassWord;  // 密码
    public String getPassWord() { return PassWord; }
    public void setPassWord(String value) { this.PassWord = value; }

    private String SmsCode;  // 手机验证码
    public String getSmsCode() { return SmsCode; }
    public void setSmsCode(String value) { this.SmsCode = value; }
}
