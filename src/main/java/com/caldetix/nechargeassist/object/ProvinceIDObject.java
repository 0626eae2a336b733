/*
 * Wraps a single Provinces_id string as request data; it stays null until it is set.
 */
package com.caldetix.nechargeassist.object;

public class ProvinceIDObject {

    private String Provinces_id;

    public String getProvinces_id() {
        return Provinces_id;
    }

    public void setProvinces_id(String provinces_id) {
        Provinces_id = provinces_id;
    }
}
