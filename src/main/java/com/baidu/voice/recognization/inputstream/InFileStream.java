package com.baidu.voice.recognization.inputstream;

import android.content.Context;

/**
 * Given the context the speech helpers would read assets with, before the wakeup engine starts.
 * No helper here reads assets, so it keeps none.
 */
public class InFileStream {

    public static void setContext(Context context) {
    }
}
