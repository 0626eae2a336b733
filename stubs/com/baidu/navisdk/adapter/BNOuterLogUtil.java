/*
 * Stand-in for the Baidu Navigation SDK 3.x's BNOuterLogUtil (com.baidu.navisdk.adapter): the SDK's
 * log switch (the stand-in writes no log).
 */
package com.baidu.navisdk.adapter;

public class BNOuterLogUtil {

    public static void setLogSwitcher(boolean on) {
    }
}
