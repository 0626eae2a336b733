/*
 * Holds one user's push-notification settings: record and user ids, four allow flags for system,
 * activity, charge and reserve pushes, a push frequency, audit fields and six reserve strings. The
 * ids, flags and frequency are ints, so an unset one reads as 0 rather than null, while the string
 * fields read as null. Accessors only store and return values; nothing here checks that a flag is
 * 0 or 1 or that the frequency is positive.
 */
package com.caldetix.nechargeassist.object;

public class MsgConfigObject {
    private int UserPushConfig_id;
    private int User_id;
    /**
     * Flag values are plain ints with no range check, so a caller reading 0 cannot tell an
     * explicit 0 from a field that was never set.
     */
    private int AllowSystemPush;
    private int AllowActivityPush;
    private int AllowChargePush;
    private int AllowReservePush;
    /**
     * PushFrequency is an int with no unit or bounds defined in this class, so any value,
     * including a negative one, is kept as given.
     */
    private int PushFrequency;
    private String CreaterName;
    private String AddDate;
    private String Remark;
    /**
     * The six reserve strings have no meaning assigned here; each is null until its setter is
     * called and is returned unchanged.
     */
    private String UserPushConfigReserve1;
    private String UserPushConfigReserve2;
    private String UserPushConfigReserve3;
    private String UserPushConfigReserve4;
    private String UserPushConfigReserve5;
    private String UserPushConfigReserve6;


    /**
     * The setters for the first three reserve fields are placed here and their getters further
     * down; each pair still reads and writes the same field.
     */
    public void setUserPushConfigReserve1(String userPushConfigReserve1) {
        UserPushConfigReserve1 = userPushConfigReserve1;
    }

    public void setUserPushConfigReserve2(String userPushConfigReserve2) {
        UserPushConfigReserve2 = userPushConfigReserve2;
    }

    public void setUserPushConfigReserve3(String userPushConfigReserve3) {
        UserPushConfigReserve3 = userPushConfigReserve3;
    }

    public int getUserPushConfig_id() {
        return UserPushConfig_id;
    }

    public void setUserPushConfig_id(int userPushConfig_id) {
        UserPushConfig_id = userPushConfig_id;
    }

    public int getUser_id() {
        return User_id;
    }

    public void setUser_id(int user_id) {
        User_id = user_id;
    }

    public int getAllowSystemPush() {
        return AllowSystemPush;
    }

    public void setAllowSystemPush(int allowSystemPush) {
        AllowSystemPush = allowSystemPush;
    }

    public int getAllowActivityPush() {
        return AllowActivityPush;
    }

    public void setAllowActivityPush(int allowActivityPush) {
        AllowActivityPush = allowActivityPush;
    }

    public int getAllowChargePush() {
        return AllowChargePush;
    }

    public void setAllowChargePush(int allowChargePush) {
        AllowChargePush = allowChargePush;
    }

    public int getAllowReservePush() {
        return AllowReservePush;
    }

    public void setAllowReservePush(int allowReservePush) {
        AllowReservePush = allowReservePush;
    }

    public int getPushFrequency() {
        return PushFrequency;
    }

    public void setPushFrequency(int pushFrequency) {
        PushFrequency = pushFrequency;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String createrName) {
        CreaterName = createrName;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserPushConfigReserve1() {
        return UserPushConfigReserve1;
    }

    public String getUserPushConfigReserve2() {
        return UserPushConfigReserve2;
    }

    public String getUserPushConfigReserve3() {
        return UserPushConfigReserve3;
    }

    public String getUserPushConfigReserve4() {
        return UserPushConfigReserve4;
    }

    public void setUserPushConfigReserve4(String userPushConfigReserve4) {
        UserPushConfigReserve4 = userPushConfigReserve4;
    }

    public String getUserPushConfigReserve5() {
        return UserPushConfigReserve5;
    }

    public void setUserPushConfigReserve5(String userPushConfigReserve5) {
        UserPushConfigReserve5 = userPushConfigReserve5;
    }

    public String getUserPushConfigReserve6() {
        return UserPushConfigReserve6;
    }

    public void setUserPushConfigReserve6(String userPushConfigReserve6) {
        UserPushConfigReserve6 = userPushConfigReserve6;
    }
}
