/*
 * Plain mutable bean that holds the strings for a user's car record: its own id, the owning user
 * id, the car number, a car type id and an image URL string. Setters store values unchecked, and
 * the class does not implement Serializable.
 */
package com.caldetix.nechargeassist.object;

public class ChangeCarObject {
    private String UserCar_id;
    private String User_id;
    private String CarNumber;
    /**
     * Holds a car type id as a String; nothing here checks it against any CarTypeObject's
     * CarType_id.
     */
    private String CarTypeId;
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
