/*
 * Holds one delivery address being edited: contact, two phone numbers, area, street, address line,
 * post code, owner id and a default flag. Every field, including the flag, is a String with a
 * plain getter and setter. Nothing combines the address parts or validates them.
 */
package com.caldetix.nechargeassist.object;

public class EditRcvAddressObject {
    private String RcvAddr_id;
    private String RcvContact;
    /**
     * RcvTelephoneNum and RcvCellPhoneNum are independent, so either can be set without the other.
     */
    private String RcvTelephoneNum;
    private String RcvCellPhoneNum;
    /**
     * RcvArea, RcvStreet and RcvAddr are stored separately; joining them into one printable
     * address happens outside this class.
     */
    private String RcvArea;
    private String RcvAddr;
    private String RcvPostCode;
    private String UserId;
    /**
     * Unlike the other fields, the name starts lowercase, and it is a String rather than a
     * boolean. Callers must compare it against whatever text marks a default address, because no
     * conversion happens here.
     */
    private String isDefaultAddr;
    private String RcvStreet;

    public String getRcvAddr_id() {
        return RcvAddr_id;
    }

    public void setRcvAddr_id(String value) {
        this.RcvAddr_id = value;
    }

    public String getRcvContact() {
        return RcvContact;
    }

    public void setRcvContact(String value) {
        this.RcvContact = value;
    }

    public String getRcvTelephoneNum() {
        return RcvTelephoneNum;
    }

    public void setRcvTelephoneNum(String value) {
        this.RcvTelephoneNum = value;
    }

    public String getRcvCellPhoneNum() {
        return RcvCellPhoneNum;
    }

    public void setRcvCellPhoneNum(String value) {
        this.RcvCellPhoneNum = value;
    }

    public String getRcvArea() {
        return RcvArea;
    }

    public void setRcvArea(String value) {
        this.RcvArea = value;
    }

    public String getRcvAddr() {
        return RcvAddr;
    }

    public void setRcvAddr(String value) {
        this.RcvAddr = value;
    }

    public String getRcvPostCode() {
        return RcvPostCode;
    }

    public void setRcvPostCode(String value) {
        this.RcvPostCode = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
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

    public void setRcvStreet(String value) {
        this.RcvStreet = value;
    }
}
