/*
 * Holds a start and an end date as strings. It is Serializable, does no parsing and does not check
 * that the start comes before the end.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class StartEndDateObject implements Serializable {

    /**
     *开始时间
     */
    private String StartDate;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String value) {
        this.StartDate = value;
    }

    /**
     *结束时间
     */
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String value) {
        this.EndDate = value;
    }
}
