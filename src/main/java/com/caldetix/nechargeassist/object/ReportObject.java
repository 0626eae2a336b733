/*
 * Bundles a user id with an operating-system type and a device token, all strings with plain
 * accessors and no checks. Not Serializable.
 */
package com.caldetix.nechargeassist.object;

public class ReportObject {

    /**
     * id
     */
    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    /**
     * 操作系统类型
     */
    private String OSType;

    public String getOSType() {
        return OSType;
    }

    public void setOSType(String value) {
        this.OSType = value;
    }

    /**
     * 设备token
     */
    private String DeviceToken;

    /**
     * Stored exactly as given, with no trimming or format check.
     */
    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String value) {
        this.DeviceToken = value;
    }
}
