/*
 * Bundles the values for a password change: the mobile number identifying the user, the current
 * password and the new one. All three are plain Strings with pass-through accessors and no
 * validation.
 */
package com.caldetix.nechargeassist.object;

/**
 * 用户更改密码
 * */
public class UsrChangePWDObject {

    private String NewPassWord;
    public String getNewPassWord() { return NewPassWord; }
    public void setNewPassWord(String value) { this.NewPassWord = value; }

    private String MobileTelephone;
    public String getMobileTelephone() { return MobileTelephone; }
    public void setMobileTelephone(String value) { this.MobileTelephone = value; }

    private String PassWord;
    public String getPassWord() { return PassWord; }
    public void setPassWord(String value) { this.PassWord = value; }
}
