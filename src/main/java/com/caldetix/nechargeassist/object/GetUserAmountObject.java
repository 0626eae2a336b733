/*
 * Holds an account number and a start and end date as strings for one request; the dates are not
 * parsed, so their format and order are left to whoever sets them.
 */
package com.caldetix.nechargeassist.object;

public class GetUserAmountObject {
    private String AccountNum;
    private String StartDate;
    private String EndDate;

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String accountNum) {
        AccountNum = accountNum;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

}
