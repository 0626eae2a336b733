/*
 * Holds one delivery address as plain strings, with a getter and setter per field and no
 * validation or derived values. It implements Serializable, and because every field is a String
 * the whole object can be written by Java serialization as is. Two user identifiers, User_id and
 * UserId, are kept in separate fields, so a caller must set whichever one the consumer reads.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class RcvAddressObject implements Serializable {

    /**
     * Independent of UserId further down; writing one leaves the other null.
     */
    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    /**
     * The address record key, the same one SetDefaultAddressObject carries.
     */
    private String RcvAddr_id;

    public String getRcvAddr_id() {
        return RcvAddr_id;
    }

    public void setRcvAddr_id(String value) {
        this.RcvAddr_id = value;
    }

    /**
     * 联系人（收件人）
     */
    private String RcvContact;

    public String getRcvContact() {
        return RcvContact;
    }

    public void setRcvContact(String value) {
        this.RcvContact = value;
    }

    /**
     * 收件人电话
     */
    private String RcvTelephoneNum;

    public String getRcvTelephoneNum() {
        return RcvTelephoneNum;
    }

    public void setRcvTelephoneNum(String value) {
        this.RcvTelephoneNum = value;
    }

    /**
     * 手机
     */
    private String RcvCellPhoneNum;

    public String getRcvCellPhoneNum() {
        return RcvCellPhoneNum;
    }

    public void setRcvCellPhoneNum(String value) {
        this.RcvCellPhoneNum = value;
    }

    /**
     * 地区
     */
    private String RcvArea;

    public String getRcvArea() {
        return RcvArea;
    }

    public void setRcvArea(String value) {
        this.RcvArea = value;
    }

    /**
     * 地址
     */
    private String RcvAddr;

    public String getRcvAddr() {
        return RcvAddr;
    }

    public void setRcvAddr(String value) {
        this.RcvAddr = value;
    }

    /**
     * 邮编
     */
    private String RcvPostCode;

    public String getRcvPostCode() {
        return RcvPostCode;
    }

    public void setRcvPostCode(String value) {
        this.RcvPostCode = value;
    }

    /**
     * Separate from User_id above, and no accessor copies a value between the two.
     */
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    /**
     * 是否默认地址
     */
    private String isDefaultAddr;

    /**
     * The flag is kept as text rather than boolean, so the accepted values are set by whatever
     * writes it, not by this class.
     */
    public String getIsDefaultAddr() {
        return isDefaultAddr;
    }

    public void setIsDefaultAddr(String isDefaultAddr) {
        this.isDefaultAddr = isDefaultAddr;
    }

    /**
     * 详细地址
     */
    private String RcvStreet;

    public String getRcvStreet() {
        return RcvStreet;
    }

    public void setRcvStreet(String value) {
        this.RcvStreet = value;
    }
}
