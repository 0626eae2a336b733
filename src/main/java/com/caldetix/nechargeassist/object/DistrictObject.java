/*
 * Describes one administrative area record: its id, its name, what it belongs to, and audit text
 * such as creator, remark and dates. All fields are plain strings with getters and setters and no
 * checks.
 */
package com.caldetix.nechargeassist.object;

public class DistrictObject {
    private String Provinces_id;
    private String PACName;
    /**
     * Holds only text; this class keeps no reference to another DistrictObject, so following the
     * hierarchy needs a lookup elsewhere.
     */
    private String Belong;
    /**
     * AddDate and UpdateTime are strings, so ordering records by time needs them parsed first.
     */
    private String AddDate;
    private String CreaterName;
    private String Remark;
    private String UpdateTime;

    public String getProvinces_id() {
        return Provinces_id;
    }

    public void setProvinces_id(String value) {
        this.Provinces_id = value;
    }

    public String getPACName() {
        return PACName;
    }

    public void setPACName(String value) {
        this.PACName = value;
    }

    public String getBelong() {
        return Belong;
    }

    public void setBelong(String value) {
        this.Belong = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String value) {
        this.CreaterName = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String value) {
        this.UpdateTime = value;
    }
}
