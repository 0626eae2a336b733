/*
 * Pairs one user id with one charging station id to describe a single collected station; both are
 * Strings stored and returned unchanged.
 */
package com.caldetix.nechargeassist.object;

/**
 * 用户收藏站
 * */
public class UserStationObject {

    private String User_id;
    public String getUser_id() { return User_id; }
    public void setUser_id(String value) { this.User_id = value; }

    private String ChStation_id;
    public String getChStation_id() { return ChStation_id; }
    public void setChStation_id(String value) { this.ChStation_id = value; }
}
