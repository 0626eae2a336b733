/*
 * Describes a paged, date-ranged record lookup with the same six string fields as the charge
 * detail query. The two classes share no code, so a change to one does not reach the other.
 */
package com.caldetix.nechargeassist.object;

public class GetChargeRecordObject {
    /**
     * PageSize and CurrentIndex are strings and must be parsed before any page arithmetic.
     */
    private String PageSize;

    private String CurrentIndex;

    private String User_id;

    private String UserCard;

    /**
     * The date range is not validated; a reversed range is stored as given.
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
