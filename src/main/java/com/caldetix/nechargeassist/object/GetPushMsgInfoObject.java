/*
 * Holds one push message: ids, title, subtitle, content, mode, type and date, plus a nested
 * AdditionalContent object and a local isOpened flag. Only isOpened is a primitive, so it starts
 * as false, while every other field starts as null. AdditionalContent repeats the mode and type
 * fields, and nothing here keeps its copies in step with the outer ones.
 */
package com.caldetix.nechargeassist.object;

public class GetPushMsgInfoObject {
    private String PushMsg_id;
    private String MsgTitle;
    private String MsgSubTitle;
    private String MsgContent;
    private String User_id;
    private String PushMode;
    private String PushType;
    private String AddDate;
    /**
     * Null until setAdditionalContent is called, so callers must check it before reading url,
     * pushMode or pushType.
     */
    private AdditionalContent additionalContent;
    /**
     * The accessors are named isOpened and setOpened rather than get/set with the field name. Code
     * that looks properties up by bean naming sees a property named opened.
     */
    private boolean isOpened;

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public String getPushMsg_id() {
        return PushMsg_id;
    }

    public void setPushMsg_id(String value) {
        this.PushMsg_id = value;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String value) {
        this.MsgTitle = value;
    }

    public String getMsgSubTitle() {
        return MsgSubTitle;
    }

    public void setMsgSubTitle(String value) {
        this.MsgSubTitle = value;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String value) {
        this.MsgContent = value;
    }

    public AdditionalContent getAdditionalContent() {
        return additionalContent;
    }

    public void setAdditionalContent(AdditionalContent additionalContent) {
        this.additionalContent = additionalContent;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }

    public String getPushMode() {
        return PushMode;
    }

    public void setPushMode(String value) {
        this.PushMode = value;
    }

    public String getPushType() {
        return PushType;
    }

    public void setPushType(String value) {
        this.PushType = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, e.g. msg.new
     * AdditionalContent().
     */
    public class AdditionalContent {
        private String url;

        /**
         * pushMode and pushType duplicate the outer PushMode and PushType names, but each pair is
         * set separately and they can hold different values.
         */
        private String pushMode;

        private String pushType;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPushMode() {
            return pushMode;
        }

        public void setPushMode(String pushMode) {
            this.pushMode = pushMode;
        }

        public String getPushType() {
            return pushType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }
    }
}
