/*
 * Describes a car to add for a user: car number, car type id, user id and an image URL, all as
 * strings. It implements Serializable, and since every field is a String the object can be passed
 * through Java serialization; an unset field stays null.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class NewAddCarObject implements Serializable {
    private String CarNumber;
    private String CarTypeId;
    private String User_id;
    private String UserCarImgUrl;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getCarTypeId() {
        return CarTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        CarTypeId = carTypeId;
    }

    public String getUserCarImgUrl() {
        return UserCarImgUrl;
    }

    public void setUserCarImgUrl(String userCarImgUrl) {
        UserCarImgUrl = userCarImgUrl;
    }
}
