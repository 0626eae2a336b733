/*
 * Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi.map; returned by BaiduMap.addOverlay):
 * something shown on the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
