/*
 * Describes a paged, date-ranged lookup keyed by user id and user card. It holds six string fields
 * with plain accessors.
 */
package com.caldetix.nechargeassist.object;

public class GetChargeDetailObject {
    private String PageSize;
    private String CurrentIndex;
    private String User_id;
    /**
     * User_id and UserCard are independent and may both be set; this class does not choose between
     * them.
     */
    private String UserCard;
    /**
     * No check that EndDate follows StartDate.
     */
    private String EndDate;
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

    public String getUserCard() {
        return UserCard;
    }

    public void setUserCard(String value) {
        this.UserCard = value;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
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
