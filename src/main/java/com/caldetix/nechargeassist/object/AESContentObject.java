/*
 * Holds one string under the Nebula property with a plain getter and setter.
 */
package com.caldetix.nechargeassist.object;

public class AESContentObject {

    private String Nebula;

    public String getNebula() {
        return Nebula;
    }

    public void setNebula(String Nebula) {
        this.Nebula = Nebula;
    }
}
