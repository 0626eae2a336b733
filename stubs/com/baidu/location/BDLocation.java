/*
 * Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location): one fix, with its address
 * parts when the client asked for them.
 */
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    float radius;
    String country;
    String province;
    String city;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
