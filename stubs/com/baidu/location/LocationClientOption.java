/*
 * Stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location): how the client
 * locates. The stand-in uses the scan span (a fix every span while started, when it is at least
 * 1000 ms) and whether addresses are wanted.
 */
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean isNeedAddress;

    public LocationClientOption() {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
