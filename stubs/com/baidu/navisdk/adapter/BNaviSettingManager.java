/*
 * Stand-in for the Baidu Navigation SDK 3.x's BNaviSettingManager (com.baidu.navisdk.adapter): the
 * guide settings, which the stand-in has no guide to apply to.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setIsAutoQuitWhenArrived(boolean autoQuit) {
    }

    public static void setNaviSdkParam(Bundle param) {
    }
}
