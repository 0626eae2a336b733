/*
 * Holds one row of pile pricing data for a station: the station id, start and end date strings, a
 * valuation, a status and a pile type, each passed straight through its setter.
 */
package com.caldetix.nechargeassist.object;

public class ChargePileList {
    private String ChStation_id;
    /**
     * StartDate and EndDate are independent strings; nothing checks that the start comes before
     * the end or that either one parses as a date.
     */
    private String StartDate;
    private String EndDate;
    private String Valuation;
    private String Status;
    private String ChPileType;

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String value) {
        this.StartDate = value;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String value) {
        this.EndDate = value;
    }

    public String getValuation() {
        return Valuation;
    }

    public void setValuation(String value) {
        this.Valuation = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getChPileType() {
        return ChPileType;
    }

    public void setChPileType(String value) {
        this.ChPileType = value;
    }
}
