/*
 * Stand-in for the Baidu Navigation SDK 3.x's BNRoutePlanNode (com.baidu.navisdk.adapter): one
 * point of a route (longitude first in the constructor).
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {

    public enum CoordinateType {
        BD09LL
    }

    private final double longitude;
    private final double latitude;
    private final String name;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
                           CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }
}
