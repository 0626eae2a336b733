/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi): the map is drawn locally by
 * the MapView stand-in, so initialising only keeps the settings given. No key check is made and
 * nothing is broadcast.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;
    private static boolean httpsEnable;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }

    public static void setHttpsEnable(boolean enable) {
        httpsEnable = enable;
    }
}
