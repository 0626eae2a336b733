/*
 * Wraps a single licence-plate string with a getter and setter and no validation.
 */
package com.caldetix.nechargeassist.object;

public class Server_DT_UserCarInformation  {

    /**
     * 车牌号
     */
    private String CarNumber;

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String value) {
        this.CarNumber = value;
    }
}
