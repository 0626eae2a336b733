/*
 * Stand-in for the Baidu Map SDK's CoordType (com.baidu.mapapi): the coordinate system of the map.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
