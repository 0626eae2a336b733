/*
 * Mutable holder for the current place, filled field by field through setters. Being Serializable,
 * it can be put into an Intent extra or a Bundle as it is. Country can be set but has no getter.
 * The coordinates are primitives that start at 0.0, so an unfilled object reads as latitude 0,
 * longitude 0.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * 当前定位信息
 */
public class CurLocationObject implements Serializable {
    private String country;
    private String province;
    private String provinceID;
    private String city;
    private String cityID;
    /**
     * Being a double, an unset coordinate reads as 0.0 rather than null, and a caller cannot tell
     * it apart from a real zero.
     */
    private double latitude;
    private double longitude;

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
