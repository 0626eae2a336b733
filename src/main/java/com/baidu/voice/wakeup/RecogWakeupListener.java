package com.baidu.voice.wakeup;

import android.os.Handler;

/**
 * Turns a wakeup of the speech engine into a Message for the given Handler (what =
 * STATUS_WAKEUP_SUCCESS, obj = the word heard).
 */
public class RecogWakeupListener {

    public static final int STATUS_WAKEUP_SUCCESS = 7001;

    private Handler handler;

    public RecogWakeupListener(Handler handler) {
        this.handler = handler;
    }

    public void onSuccess(String word) {
        handler.sendMessage(handler.obtainMessage(STATUS_WAKEUP_SUCCESS, word));
    }
}
