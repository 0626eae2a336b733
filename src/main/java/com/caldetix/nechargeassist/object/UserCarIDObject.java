/*
 * Wraps a single user-car identifier string with a plain getter and setter.
 */
package com.caldetix.nechargeassist.object;

public class UserCarIDObject {

    /**
     * 用户的车辆信息ID
     */
    private String UserCar_id;

    public String getUserCar_id() {
        return UserCar_id;
    }

    public void setUserCar_id(String value) {
        this.UserCar_id = value;
    }
}
