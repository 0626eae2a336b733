/*
 * Has the same three string fields as FeedbackObject, but it is a separate class with no shared
 * code.
 */
package com.caldetix.nechargeassist.object;

public class GetFeedBackObject {
    private String Contact;
    private String Content;
    /**
     * A single image URL; this class has no slot for more.
     */
    private String FeedbackImgUrl1;

    public String getContact() {
        return Contact;
    }

    public void setContact(String value) {
        this.Contact = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        this.Content = value;
    }

    public String getFeedbackImgUrl1() {
        return FeedbackImgUrl1;
    }

    public void setFeedbackImgUrl1(String value) {
        this.FeedbackImgUrl1 = value;
    }
}
