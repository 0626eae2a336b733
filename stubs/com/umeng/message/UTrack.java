/*
 * Stand-in for Umeng push's UTrack: trackMsgClick(msg) records the click here (no statistics
 * server); getClickedMessages() lists the messages recorded.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static UTrack instance;

    private final List<UMessage> clicked = new ArrayList<UMessage>();

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        clicked.add(msg);
    }

    public synchronized List<UMessage> getClickedMessages() {
        return new ArrayList<UMessage>(clicked);
    }
}
