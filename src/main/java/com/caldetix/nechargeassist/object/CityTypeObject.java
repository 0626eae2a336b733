/*
 * Wraps a CityObject together with an int Type and a separate display name. The only constructor
 * requires all three values, and each setter replaces its value independently.
 */
package com.caldetix.nechargeassist.object;

public class CityTypeObject {
    private CityObject cityObject;
    private int Type;
    /**
     * cityName is not derived from the wrapped CityObject's PACName, so the two can differ after
     * either one is set.
     */
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public CityTypeObject(CityObject cityObject, int type,String cityName) {
        this.cityObject = cityObject;
        Type = type;
        this.cityName = cityName;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public CityObject getCityObject() {
        return cityObject;
    }

    public void setCityObject(CityObject cityObject) {
        this.cityObject = cityObject;
    }


}
