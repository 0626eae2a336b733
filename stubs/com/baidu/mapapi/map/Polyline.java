/*
 * Stand-in for the Baidu Map SDK's Polyline (com.baidu.mapapi.map): a line overlay. The app only
 * names the type; nothing here makes one.
 */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline() {
    }
}
