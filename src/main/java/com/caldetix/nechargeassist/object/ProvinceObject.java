/*
 * Holds one record with an id, a PACName, a Belong value, audit fields and an update time, all as
 * strings. Setters are declared before their getters, and each pair reads and writes the same
 * field.
 */
package com.caldetix.nechargeassist.object;

public class ProvinceObject {
    private String Provinces_id;
    private String PACName;
    private String Belong;
    /**
     * AddDate and UpdateTime are free text, and no date parsing or ordering between them is done.
     */
    private String AddDate;
    private String CreaterName;
    private String Remark;
    private String UpdateTime;

    public void setProvinces_id(String provinces_id) {
        Provinces_id = provinces_id;
    }

    public String getProvinces_id() {
        return Provinces_id;
    }

    public void setPACName(String PACName) {
        this.PACName = PACName;
    }

    public String getPACName() {
        return PACName;
    }

    public void setBelong(String belong) {
        Belong = belong;
    }

    public String getBelong() {
        return Belong;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setCreaterName(String createrName) {
        CreaterName = createrName;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String UpdateTime() {
        return UpdateTime;
    }

}
