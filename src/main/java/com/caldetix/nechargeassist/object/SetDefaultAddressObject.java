/*
 * Names one address record and its default-address flag for a user, with plain string accessors.
 * Like RcvAddressObject, it holds UserId and User_id as separate fields, so the caller sets
 * whichever the receiver reads.
 */
package com.caldetix.nechargeassist.object;

public class SetDefaultAddressObject {

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    /**
     * 地址编号
     */
    private String RcvAddr_id;

    public String getRcvAddr_id() {
        return RcvAddr_id;
    }

    public void setRcvAddr_id(String value) {
        this.RcvAddr_id = value;
    }

    /**
     * 是否默认地址
     */
    private String isDefaultAddr;

    public String getIsDefaultAddr() {
        return isDefaultAddr;
    }

    public void setIsDefaultAddr(String isDefaultAddr) {
        this.isDefaultAddr = isDefaultAddr;
    }

    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }
}
