/*
 * Carries the filters of a reservation query, an order number, a phone and a date range, together
 * with paging values. All six values are kept as strings with no parsing, so page size and current
 * page reach callers exactly as set, and any field never set is null.
 */
package com.caldetix.nechargeassist.object;

public class GetReservationQuery {
    /*
        "ReservationOrder": 客户订单号;
        "MobileTelephone": 电话；
        "StartDate": 开始日期；
        "EndDate": 结束日期；
        "PageSize": 每页几条数据；
        "CurrentIndex": 当前页；
         */
    private String ReservationOrder;
    private String MobileTelephone;
    private String StartDate;
    private String EndDate;
    /**
     * Paging values are strings, not ints, so a caller needing arithmetic must parse them and
     * handle null or non-numeric text.
     */
    private String PageSize;
    private String CurrentIndex;

    public String getReservationOrder() {
        return ReservationOrder;
    }

    public void setReservationOrder(String reservationOrder) {
        ReservationOrder = reservationOrder;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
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

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getCurrentIndex() {
        return CurrentIndex;
    }

    public void setCurrentIndex(String currentIndex) {
        CurrentIndex = currentIndex;
    }
}
