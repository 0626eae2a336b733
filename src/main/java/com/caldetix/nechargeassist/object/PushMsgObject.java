/*
 * Holds one push message: id, title, content, target user id, push mode and type, add date and
 * remark. It implements Serializable, and its fields are ints and Strings, so the whole object can
 * pass through Java serialization.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class PushMsgObject implements Serializable {
    /**
     * The int id, user id, mode and type read as 0 until set, so 0 cannot be told apart from a
     * missing value.
     */
    private int PushMsgId;
    private String MsgTitle;
    private String MsgContent;
    private int UserId;
    private int PushMode;
    private int PushType;
    /**
     * AddDate is stored as the text it was given.
     */
    private String AddDate;
    private String Remark;

    public int getPushMsgId() {
        return PushMsgId;
    }

    public void setPushMsgId(int pushMsgId) {
        PushMsgId = pushMsgId;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getPushMode() {
        return PushMode;
    }

    public void setPushMode(int pushMode) {
        PushMode = pushMode;
    }

    public int getPushType() {
        return PushType;
    }

    public void setPushType(int pushType) {
        PushType = pushType;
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


}
