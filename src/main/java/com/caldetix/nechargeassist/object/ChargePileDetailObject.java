/*
 * Serializable bean that describes one charging pile: its id, the id and name of the station it
 * sits in, an add date, its current status and two spare fields. All are strings with pass-through
 * accessors.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class ChargePileDetailObject implements Serializable {
    private String ChPile_id;
    private String ChStation_id;  //充电站id
    private String AddDate; //添加时间
    /**
     * The status is free text, and no set of allowed values is enforced here.
     */
    private String NewStatus; //充电桩的状态
    private String ChStation_Yuliu1; //备用字段
    private String ChStation_Yuliu2; //备用字段
    /**
     * The station name is stored separately from ChStation_id, and no lookup ties the two
     * together, so they can disagree.
     */
    private String ChStationName;  //所在充电站名字

    public String getChStation_Yuliu2() {
        return ChStation_Yuliu2;
    }

    public void setChStation_Yuliu2(String value) {
        this.ChStation_Yuliu2 = value;
    }


    public String getChStation_Yuliu1() {
        return ChStation_Yuliu1;
    }

    public void setChStation_Yuliu1(String value) {
        this.ChStation_Yuliu1 = value;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getNewStatus() {
        return NewStatus;
    }

    public void setNewStatus(String value) {
        this.NewStatus = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public void setChStationName(String value) {
        this.ChStationName = value;
    }
}
