/*
 * Bridges the speech SDK's wakeup event manager to a RecogWakeupListener. The constructor creates
 * the manager and registers one filtering listener. start, stop and release then drive it with SDK
 * commands. A caller constructs it, calls start with its parameter map and ends with release,
 * which stops the engine before detaching the listener.
 */
package com.baidu.voice.control;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.SpeechConstant;
import com.baidu.voice.wakeup.RecogWakeupListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Wraps the speech SDK's wakeup engine ("wp"): start/stop send its commands, and a wakeup event
 * with errorCode 0 is passed to the listener with the word heard.
 */
public class MyWakeup {

    private EventManager wp;
    private EventListener eventListener;

    public MyWakeup(Context context, final RecogWakeupListener listener) {
        wp = EventManagerFactory.create(context, "wp");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // Every other event name is ignored, so error and status callbacks produce nothing
                // here.
                if (SpeechConstant.CALLBACK_EVENT_WAKEUP_SUCCESS.equals(name)) {
                    try {
                        JSONObject json = new JSONObject(params);
                        // optInt yields 0 when errorCode is absent, so a payload without that key
                        // still counts as a success. optString likewise yields "" for a missing
                        // word.
                        if (json.optInt("errorCode") == 0) {
                            listener.onSuccess(json.optString("word"));
                        }
                    } catch (JSONException e) {
                        // Malformed params are only printed, and the listener is not told.
                        e.printStackTrace();
                    }
                }
            }
        };
        wp.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        // The map is turned into the JSON params string that the start command takes.
        String json = new JSONObject(params).toString();
        wp.send(SpeechConstant.WAKEUP_START, json, null, 0, 0);
    }

    public void stop() {
        wp.send(SpeechConstant.WAKEUP_STOP, null, null, 0, 0);
    }

    public void release() {
        stop();
        wp.unregisterListener(eventListener);
    }
}
