/*
 * Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech): makes an engine
 * ("wp" = wake-up).
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager(context, name);
    }
}
