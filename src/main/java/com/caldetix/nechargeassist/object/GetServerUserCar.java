/*
 * Wraps one car number string, which is null until setCarNumber is called.
 */
package com.caldetix.nechargeassist.object;

public class GetServerUserCar {
    private String CarNumber;

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }
}
