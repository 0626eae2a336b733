/*
 * Pairs a User_id with an RcvAddr_id, both strings, as one request value; either stays null until
 * its setter is called.
 */
package com.caldetix.nechargeassist.object;

public class RcvAddrIdObject {
    private String User_id;
    private String RcvAddr_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public String getRcvAddr_id() {
        return RcvAddr_id;
    }

    public void setRcvAddr_id(String rcvAddr_id) {
        RcvAddr_id = rcvAddr_id;
    }
}
