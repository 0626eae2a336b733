/*
 * Stand-in for the Baidu Navigation SDK 3.x's BNOuterLogUtil (com.baidu.navisdk.adapter): the SDK's
 * log switch, kept (the stand-in writes no log).
 */
package com.baidu.navisdk.adapter;

public class BNOuterLogUtil {

    private static boolean logSwitcher;

    public static void setLogSwitcher(boolean on) {
        logSwitcher = on;
    }
}
