/*
 * Stand-in for the Baidu Map SDK's DistrictSearchOption (com.baidu.mapapi.search.district): the
 * city whose boundary is asked for.
 */
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {

    String cityName;

    public DistrictSearchOption() {
    }

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }
}
