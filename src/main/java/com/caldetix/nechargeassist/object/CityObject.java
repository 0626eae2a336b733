/*
 * Serializable bean for a region entry: a province id, a name, the region it belongs to, an add
 * date, a creator, a remark and an update time. All are strings with unchecked setters.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class CityObject implements Serializable {
    private String Provinces_id; //省编号
    private String PACName; //省名字
    /**
     * Belong holds the parent region as text; nothing here verifies that it names an existing
     * Provinces_id or that entries don't loop back on each other.
     */
    private String Belong;      //隶属于哪个省
    /**
     * AddDate and UpdateTime are unparsed strings, and no ordering between them is enforced.
     */
    private String AddDate;    //添加时间
    private String CreaterName;   //创建人
    private String Remark;      //描述
    private String UpdateTime;  //更新时间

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
