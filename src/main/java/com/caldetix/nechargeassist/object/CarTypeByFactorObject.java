/*
 * Groups a brand name with a list of CarTypeObject entries; the setter stores the list reference
 * and the getter returns that same reference, null until set.
 */
package com.caldetix.nechargeassist.object;

import java.util.List;

public class CarTypeByFactorObject {

    private String CarBrandName;
    private List<CarTypeObject> carTypeObjectList;



    public String getCarBrandName() {
        return CarBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        CarBrandName = carBrandName;
    }

    public List<CarTypeObject> getCarTypeObjectList() {
        return carTypeObjectList;
    }

    public void setCarTypeObjectList(List<CarTypeObject> carTypeObjectList) {
        this.carTypeObjectList = carTypeObjectList;
    }
}
