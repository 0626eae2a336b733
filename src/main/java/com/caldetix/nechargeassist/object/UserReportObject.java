/*
 * Carries the three values of a user report: the user id, the operating system type and the device
 * token, each a plain String with a pass-through getter and setter.
 */
package com.caldetix.nechargeassist.object;

/**
 * 用户上报
 * */
public class UserReportObject {

    private String User_id;
    public String getUser_id() { return User_id; }
    public void setUser_id(String value) { this.User_id = value; }

    private String OSType; //系统类型
    public String getOSType() { return OSType; }
    public void setOSType(String value) { this.OSType = value; }

    private String DeviceToken; //设备标识
    public String getDeviceToken() { return DeviceToken; }
    public void setDeviceToken(String value) { this.DeviceToken = value; }
}
