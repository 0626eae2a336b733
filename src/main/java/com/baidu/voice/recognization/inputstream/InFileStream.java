package com.baidu.voice.recognization.inputstream;

import android.content.Context;

/**
 * Holds the context the speech helpers read assets with. Set once before the wakeup engine starts.
 */
public class InFileStream {

    private static Context context;

    public static void setContext(Context context) {
        InFileStream.context = context.getApplicationContext();
    }
}
