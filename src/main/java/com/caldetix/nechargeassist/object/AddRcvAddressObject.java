/*
 * Holds the fields of one receiving address as Strings with a getter and setter each and no
 * checks. Phone numbers and the postal code stay text, so leading zeros survive.
 */
package com.caldetix.nechargeassist.object;

public class AddRcvAddressObject {


    private String RcvCellPhoneNum;
    private String RcvTelephoneNum;
    private String RcvContact;
    private String RcvAddr;
    private String RcvArea;
    private String RcvPostCode;
    /**
     * User_id and UserId are two separate fields with separate accessors; setting one leaves the
     * other unchanged, so both readers and writers must use the same one.
     */
    private String User_id;
    /**
     * A String, not a boolean, so its meaning depends on the text the caller puts in; the getter
     * is getIsDefaultAddr.
     */
    private String isDefaultAddr;

    private String RcvStreet;
    private String UserId;



    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        // The parameter's lowercase start differs from the field name, so the plain assignment
        // reaches the field without this.
        User_id = user_id;
    }

    public String getRcvContact() {
        return RcvContact;
    }

    public void setRcvContact(String RcvContact) {
        this.RcvContact = RcvContact;
    }

    public String getRcvTelephoneNum() {
        return RcvTelephoneNum;
    }

    public void setRcvTelephoneNum(String RcvTelephoneNum) {
        this.RcvTelephoneNum = RcvTelephoneNum;
    }

    public String getRcvCellPhoneNum() {
        return RcvCellPhoneNum;
    }

    public void setRcvCellPhoneNum(String RcvCellPhoneNum) {
        this.RcvCellPhoneNum = RcvCellPhoneNum;
    }

    public String getRcvArea() {
        return RcvArea;
    }

    public void setRcvArea(String RcvArea) {
        this.RcvArea = RcvArea;
    }

    public String getRcvAddr() {
        return RcvAddr;
    }

    public void setRcvAddr(String RcvAddr) {
        this.RcvAddr = RcvAddr;
    }

    public String getRcvPostCode() {
        return RcvPostCode;
    }

    public void setRcvPostCode(String RcvPostCode) {
        this.RcvPostCode = RcvPostCode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getIsDefaultAddr() {
        return isDefaultAddr;
    }

    public void setIsDefaultAddr(String isDefaultAddr) {
        this.isDefaultAddr = isDefaultAddr;
    }

    public String getRcvStreet() {
        return RcvStreet;
    }

    public void setRcvStreet(String rcvStreet) {
        RcvStreet = rcvStreet;
    }
}
