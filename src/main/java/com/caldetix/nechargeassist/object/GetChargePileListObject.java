/*
 * Carries the two keys for a pile list request, a province id and a station id. Either key can be
 * left null, because nothing here requires one or both.
 */
package com.caldetix.nechargeassist.object;

/**
 * 请求充电桩列表的对象
 */

public class GetChargePileListObject {
    private String Provinces_id;
    private String ChStation_id;

    public String getProvinces_id() {
        return this.Provinces_id;
    }

    public void setProvinces_id(String value) {
        this.Provinces_id = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }
}
