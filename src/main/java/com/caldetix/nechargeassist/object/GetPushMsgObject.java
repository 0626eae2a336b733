/*
 * Holds a user id and a push mode, both as strings, as one request value; each field stays null
 * until its setter is called.
 */
package com.caldetix.nechargeassist.object;

public class GetPushMsgObject {

    private String User_id;
    private String PushMode;

    public String getPushMode() {
        return PushMode;
    }

    public void setPushMode(String pushMode) {
        PushMode = pushMode;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

}
