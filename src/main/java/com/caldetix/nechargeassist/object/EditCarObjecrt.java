/*
 * Holds the editable details of one user car as strings. Because it implements Serializable, an
 * instance can be written and restored with Java serialization.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes that id, and data serialized under the old shape then fails to read
 * back.
 */
public class EditCarObjecrt implements Serializable {
    private String UserCar_id;
    private String User_id;
    private String CarNumber;
    private String CarTypeId;
    /**
     * A single image slot; this class holds no list of images.
     */
    private String UserCarImgUrl;

    public String getUserCar_id() {
        return UserCar_id;
    }

    public void setUserCar_id(String value) {
        this.UserCar_id = value;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String value) {
        this.CarNumber = value;
    }

    public String getCarTypeId() {
        return CarTypeId;
    }

    public void setCarTypeId(String value) {
        this.CarTypeId = value;
    }

    public String getUserCarImgUrl() {
        return UserCarImgUrl;
    }

    public void setUserCarImgUrl(String value) {
        this.UserCarImgUrl = value;
    }
}
