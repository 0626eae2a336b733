/*
 * Carries one Belong string value, which is null until it is set.
 */
package com.caldetix.nechargeassist.object;

public class GetTownList {
    private String Belong;

    public String getBelong() {
        return Belong;
    }

    public void setBelong(String belong) {
        Belong = belong;
    }
}
