/*
 * Describes a filtered, paged order query. Its filters are an account, a trade class, a trade
 * number, a time range and an amount range, and all of them are plain strings. Nothing checks that
 * range bounds are ordered or that paging values are numeric.
 */
package com.caldetix.nechargeassist.object;

public class GetOrderListObject {
    private String PageSize;
    private String AccountNum;
    /**
     * Paging here uses PageIndex, while the other query objects use CurrentIndex, so code that
     * fills both kinds must set the matching field.
     */
    private String PageIndex;
    /**
     * StartAccount and EndAccount form a range given as text, so "100" and "50" would sort wrongly
     * unless parsed first.
     */
    private String StartAccount;
    private String EndTime;
    private String Trade_Class;
    private String StartTime;
    private String EndAccount;
    /**
     * A single trade number, separate from the range filters.
     */
    private String Out_Trade_No;

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String value) {
        this.AccountNum = value;
    }

    public String getTrade_Class() {
        return Trade_Class;
    }

    public void setTrade_Class(String value) {
        this.Trade_Class = value;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String value) {
        this.StartTime = value;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String value) {
        this.EndTime = value;
    }

    public String getOut_Trade_No() {
        return Out_Trade_No;
    }

    public void setOut_Trade_No(String value) {
        this.Out_Trade_No = value;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String value) {
        this.PageIndex = value;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String value) {
        this.PageSize = value;
    }

    public String getStartAccount() {
        return StartAccount;
    }

    public void setStartAccount(String value) {
        this.StartAccount = value;
    }

    public String getEndAccount() {
        return EndAccount;
    }

    public void setEndAccount(String value) {
        this.EndAccount = value;
    }
}
