/*
 * Pairs a car name with an int type code; the constructor sets both, and the setters can replace
 * either later.
 */
package com.caldetix.nechargeassist.object;

public class CarBrandNameTypeObject {

    private String CarName;
    private int Type;

    public CarBrandNameTypeObject(String carName, int type) {
        this.CarName = carName;
        this.Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

}
