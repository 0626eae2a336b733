/*
 * Carries three strings for a password change: a mobile phone number, the current password and the
 * new one. Setters store them as given, with no comparison or validation between the two
 * passwords.
 */
package com.caldetix.nechargeassist.object;

public class ChangePassWordObject {
    private String MobileTelephone;
    private String PassWord;
    private String NewPassWord;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String value) {
        this.PassWord = value;
    }

    public String getNewPassWord() {
        return NewPassWord;
    }

    public void setNewPassWord(String value) {
        this.NewPassWord = value;
    }
}
