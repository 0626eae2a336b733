/*
 * Collects the filters and paging values of a recharge-record query as plain strings: an account
 * range, a time range, a trade type, a user account, and a page index and size. Nothing is parsed
 * or checked, so null means a value was never set.
 */
package com.caldetix.nechargeassist.object;

public class GetRechargeRecordObject {
    private String StartAccount;//		开始账户
    private String EndAccount;//	结束账户
    /**
     * Start and end values are stored independently, and nothing here makes the start come before
     * the end.
     */
    private String StartTime;//	开始时间
    private String EndTime;//		结束时间
    private String TradeType;//	交易类型
    private String PageIndex;   //分页索引
    private String UserAccount_id;//用户账户
    private String PageSize;    //页面大小

    public void setUserAccount_id(String userAccount_id) {
        UserAccount_id = userAccount_id;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public void setStartAccount(String startAccount) {
        StartAccount = startAccount;
    }

    public String getStartAccount() {
        return StartAccount;
    }

    public String getEndAccount() {
        return EndAccount;
    }

    public void setEndAccount(String endAccount) {
        EndAccount = endAccount;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }
}
