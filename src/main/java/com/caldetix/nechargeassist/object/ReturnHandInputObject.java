/*
 * Pairs a charging-station id with a charging-pile number, both strings with plain accessors.
 * Neither is validated, and the class is not Serializable.
 */
package com.caldetix.nechargeassist.object;

public class ReturnHandInputObject {

    /**
     * TSChStation_id
     */
    private String ChStation_id;

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    /**
     * 充电桩编号
     */
    private String ChPile_id;

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }
}
