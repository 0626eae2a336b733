/*
 * Carries a user id in two independent string fields, User_id and UserId, and each accessor pair
 * touches only its own field.
 */
package com.caldetix.nechargeassist.object;

public class UserIDObject {

    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }
}
