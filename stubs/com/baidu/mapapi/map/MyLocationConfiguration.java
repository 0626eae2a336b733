/*
 * Stand-in for the Baidu Map SDK's MyLocationConfiguration (com.baidu.mapapi.map): how the location
 * layer shows the device. FOLLOWING keeps the map centred on each new location.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    final LocationMode locationMode;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.customMarker = customMarker;
    }
}
