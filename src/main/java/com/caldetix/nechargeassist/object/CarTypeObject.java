/*
 * Serializable bean of String fields that describe a car type: an id, a brand name, a type, two
 * image URL strings, a creator name, an add date, a remark and six reserve slots. Each field has a
 * plain getter and setter with no validation or conversion. The class implements Serializable
 * without declaring serialVersionUID, so the JVM computes one from the class's shape. Adding,
 * removing or renaming fields changes that id, and instances serialized before the change can no
 * longer be read back.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class CarTypeObject implements Serializable{
    /**
     * Every field starts null and stays null until its setter runs; nothing here supplies
     * defaults.
     */
    private  String CarType_id;
    private  String CarBrandName;
    private  String CarType;
    private  String CarBrandNameImgUrl;
    /**
     * The accessor names follow this field's spelling, CarTypeImgUr, so renaming the field means
     * renaming getCarTypeImgUr and setCarTypeImgUr with it.
     */
    private  String CarTypeImgUr;
    private  String CreaterName;
    /**
     * AddDate is kept as text with no parsing or format check, so any string, including an empty
     * one, is stored exactly as given.
     */
    private  String AddDate;
    private  String Remark;
    /**
     * The six reserve slots are independent String fields with their own accessors; setting one
     * never affects another.
     */
    private  String CarTypeReserve1;
    private  String CarTypeReserve2;
    private  String CarTypeReserve3;
    private  String CarTypeReserve4;
    private  String CarTypeReserve5;
    private  String CarTypeReserve6;

    public String getCarType_id() {
        return CarType_id;
    }

    public void setCarType_id(String value) {
        this.CarType_id = value;
    }

    public String getCarBrandName() {
        return CarBrandName;
    }

    public void setCarBrandName(String value) {
        this.CarBrandName = value;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String value) {
        this.CarType = value;
    }

    public String getCarBrandNameImgUrl() {
        return CarBrandNameImgUrl;
    }

    public void setCarBrandNameImgUrl(String value) {
        this.CarBrandNameImgUrl = value;
    }

    public String getCarTypeImgUr() {
        return CarTypeImgUr;
    }

    public void setCarTypeImgUr(String value) {
        this.CarTypeImgUr = value;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String value) {
        this.CreaterName = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    public String getCarTypeReserve1() {
        return CarTypeReserve1;
    }

    public void setCarTypeReserve1(String value) {
        this.CarTypeReserve1 = value;
    }

    public String getCarTypeReserve2() {
        return CarTypeReserve2;
    }

    public void setCarTypeReserve2(String value) {
        this.CarTypeReserve2 = value;
    }

    public String getCarTypeReserve3() {
        return CarTypeReserve3;
    }

    public void setCarTypeReserve3(String value) {
        this.CarTypeReserve3 = value;
    }

    public String getCarTypeReserve4() {
        return CarTypeReserve4;
    }

    public void setCarTypeReserve4(String value) {
        this.CarTypeReserve4 = value;
    }

    public String getCarTypeReserve5() {
        return CarTypeReserve5;
    }

    public void setCarTypeReserve5(String value) {
        this.CarTypeReserve5 = value;
    }

    public String getCarTypeReserve6() {
        return CarTypeReserve6;
    }

    public void setCarTypeReserve6(String value) {
        this.CarTypeReserve6 = value;
    }
}
