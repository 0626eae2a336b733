/*
 * Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location), a device. The position
 * comes from the Java system property "stub.location" = "lat,lng,province,city" (BD09LL degrees,
 * e.g. "26.0745,119.2965,福建省,福州市"), read at each fix. start() reports a fix to the registered
 * listeners on the main thread, then again every scan span (when the span is at least 1000 ms),
 * until stop(). Without the property nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    private void report() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().length() == 0) {
            return;
        }
        String[] parts = setting.split(",", -1);
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.isNeedAddress) {
            location.province = parts[2].trim();
            location.city = parts[3].trim();
        }
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
