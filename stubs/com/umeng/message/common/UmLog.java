/*
 * Stand-in for Umeng push's UmLog: i(tag, parts...) logs the parts joined, at info level.
 */
package com.umeng.message.common;

import android.util.Log;

public class UmLog {

    public static void i(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            sb.append(m);
        }
        Log.i(tag, sb.toString());
    }
}
