/*
 * Describes one registered vehicle of a user: identifiers, registrant name, brand and model text,
 * plate number, model id, licence image URL, creation date and remark. It is Serializable, and
 * because every field is a String the whole object serializes without custom handling. Getters
 * return what setters stored, with no checks or conversion.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class UserCarInfoObject implements Serializable {

    /**
     *TSUserCar_id
     */
    private String UserCar_id;

    /**
     * UserCar_id and UserCarInfoId are separate fields, and setting one leaves the other
     * unchanged.
     */
    public String getUserCar_id() {
        return UserCar_id;
    }

    public void setUserCar_id(String value) {
        this.UserCar_id = value;
    }

    /**
     *TSUser_id
     */
    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    /**
     *注册人
     */
    private String CreaterName;

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String value) {
        this.CreaterName = value;
    }

    /**
     * 车辆品牌文字描述
     */
    private String CarBrandName;

    public String getCarBrandName() {
        return CarBrandName;
    }

    public void setCarBrandName(String value) {
        this.CarBrandName = value;
    }

    /**
     * 车型文字描述
     */
    private String CarType;

    /**
     * CarType holds display text while CarTypeId holds the model key, and nothing keeps the two in
     * step.
     */
    public String getCarType() {
        return CarType;
    }

    public void setCarType(String value) {
        this.CarType = value;
    }

    /**
     * 主键编号
     */
    private String UserCarInfoId;

    public String getUserCarInfoId() {
        return UserCarInfoId;
    }

    public void setUserCarInfoId(String value) {
        this.UserCarInfoId = value;
    }

    /**
     * 车牌号码
     */
    private String CarNumber;

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String value) {
        this.CarNumber = value;
    }

    /**
     * 车型
     */
    private String CarTypeId;

    public String getCarTypeId() {
        return CarTypeId;
    }

    public void setCarTypeId(String value) {
        this.CarTypeId = value;
    }

    /**
     * 用户编号
     */
    private String UserId;

    /**
     * Separate from User_id, so the two may be null, equal or different.
     */
    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    /**
     * 车辆行驶证图片
     */
    private String UserCarImgUrl;

    /**
     * Stored as a plain string, with no check on the URL format.
     */
    public String getUserCarImgUrl() {
        return UserCarImgUrl;
    }

    public void setUserCarImgUrl(String value) {
        this.UserCarImgUrl = value;
    }

    /**
     * 创建日期
     */
    private String AddDate;

    /**
     * A text date that is never parsed here.
     */
    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    /**
     * 备注
     */
    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }
}
