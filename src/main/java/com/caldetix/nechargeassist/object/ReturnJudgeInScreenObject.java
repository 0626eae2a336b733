/*
 * Holds a station id, a pile number and a third string in a field named Body, each with plain
 * accessors and no checks.
 */
package com.caldetix.nechargeassist.object;

public class ReturnJudgeInScreenObject {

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

    /**
     * 订单编号
     */
    private String Body;

    /**
     * Reached only through getBody and setBody, and the value is stored as given.
     */
    public String getBody() {
        return Body;
    }

    public void setBody(String value) {
        this.Body = value;
    }
}
