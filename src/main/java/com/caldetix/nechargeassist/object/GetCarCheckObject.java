/*
 * Describes a paged, date-ranged query for one account. It carries page size, current index and
 * start and end dates, all as strings.
 */
package com.caldetix.nechargeassist.object;

public class GetCarCheckObject {
    private String AccountNum;
    /**
     * Paging values are text, so a caller that moves to the next page must parse CurrentIndex,
     * e.g. "1" becomes 1 and then 2, and set it back as a string.
     */
    private String CurrentIndex;
    private String EndDate;
    private String PageSize;
    /**
     * Nothing here checks that StartDate comes before EndDate.
     */
    private String StartDate;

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

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String value) {
        this.AccountNum = value;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }

    public String getCurrentIndex() {
        return CurrentIndex;
    }

    public void setCurrentIndex(String value) {
        this.CurrentIndex = value;
    }
}
