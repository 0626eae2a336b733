/*
 * Stand-in for the Baidu speech SDK's SpeechConstant (com.baidu.speech): the wake-up commands and
 * the wake-up event.
 */
package com.baidu.speech;

public class SpeechConstant {

    public static final String WAKEUP_START = "wp.start";
    public static final String WAKEUP_STOP = "wp.stop";
    public static final String CALLBACK_EVENT_WAKEUP_SUCCESS = "wp.data";
}
