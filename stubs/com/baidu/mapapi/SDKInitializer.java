/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi): the map is drawn locally by
 * the MapView stand-in, so initialising and the settings do nothing. No key check is made and
 * nothing is broadcast.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }

    public static void setHttpsEnable(boolean enable) {
    }
}
