/*
 * Stand-in for Umeng push's UMessage: a pushed message with the public fields the app reads.
 * display_type "custom" marks a custom (pass-through) message, anything else a notification.
 */
package com.umeng.message.entity;

public class UMessage {

    public String display_type = "notification";
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public int builder_id;
}
