/*
 * Read-only city name and plate prefix code, filled by field name from the JSON list.
 */
package com.caldetix.nechargeassist.object;

/**
 * 城市车牌前缀（assets/CarPrefix.json）
 */
public class CarPrefixObject {
    private String city;
    private String code;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
