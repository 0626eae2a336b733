/*
 * Holds a mobile number, password and timestamp as strings for one request; the timestamp is
 * stored as given, so its format and whether it is current are not checked here.
 */
package com.caldetix.nechargeassist.object;

public class MyQrCodeObject {
    private String MobileTelephone;
    private String PassWord;
    private String Timestamp;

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

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
