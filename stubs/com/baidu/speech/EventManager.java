/*
 * Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech), the wake-up engine over the
 * microphone. There is no microphone here, so it hears nothing by itself: send(WAKEUP_START, params)
 * starts listening, send(WAKEUP_STOP) stops. A test simulates the wake word with
 * EventManager.hearWakeWord(word): every started engine then sends CALLBACK_EVENT_WAKEUP_SUCCESS
 * with {"errorCode":0,"word":word} to its listeners on the main thread.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    private static final List<EventManager> listening = new ArrayList<EventManager>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<EventListener>();

    EventManager(Context context, String name) {
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String command, String params, byte[] data, int offset, int length) {
        synchronized (listening) {
            if (SpeechConstant.WAKEUP_START.equals(command)) {
                if (!listening.contains(this)) {
                    listening.add(this);
                }
            } else if (SpeechConstant.WAKEUP_STOP.equals(command)) {
                listening.remove(this);
            }
        }
    }

    /** The microphone hears the wake word: each started wake-up engine reports it. */
    public static void hearWakeWord(String word) {
        final String params = "{\"errorCode\":0,\"word\":" + JSONObject.quote(word) + "}";
        List<EventManager> engines;
        synchronized (listening) {
            engines = new ArrayList<EventManager>(listening);
        }
        for (final EventManager engine : engines) {
            engine.handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<EventListener>(engine.listeners)) {
                        listener.onEvent(SpeechConstant.CALLBACK_EVENT_WAKEUP_SUCCESS, params, null, 0, 0);
                    }
                }
            });
        }
    }
}
