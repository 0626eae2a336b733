/*
 * Stand-in for the Baidu Map SDK's DistrictSearch (com.baidu.mapapi.search.district), an online
 * service. It knows only a bounding box (south, west, north, east) of a few cities; a search
 * answers, on the main thread, through the kept listener with that box as the boundary, or with
 * RESULT_NOT_FOUND for any other city.
 */
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's DistrictSearch, this stub has no destroy() method to release the searcher once
 * it is done with.
 */
public class DistrictSearch {

    private static final Map<String, double[]> BOXES = new HashMap<String, double[]>();

    static {
        BOXES.put("福州市", new double[]{25.25, 118.13, 26.65, 120.52});
        BOXES.put("厦门市", new double[]{24.40, 117.85, 24.90, 118.45});
        BOXES.put("泉州市", new double[]{24.50, 117.60, 25.95, 119.10});
        BOXES.put("广州市", new double[]{22.55, 112.95, 23.95, 114.05});
        BOXES.put("深圳市", new double[]{22.45, 113.75, 22.87, 114.63});
        BOXES.put("杭州市", new double[]{29.18, 118.35, 30.57, 120.72});
        BOXES.put("宁波市", new double[]{28.85, 120.88, 30.33, 122.27});
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        final OnGetDistricSearchResultListener target = listener;
        final double[] box = BOXES.get(option.cityName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                DistrictResult result = new DistrictResult();
                if (box == null) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    result.error = SearchResult.ERRORNO.NO_ERROR;
                    List<LatLng> ring = new ArrayList<LatLng>();
                    ring.add(new LatLng(box[0], box[1]));
                    ring.add(new LatLng(box[0], box[3]));
                    ring.add(new LatLng(box[2], box[3]));
                    ring.add(new LatLng(box[2], box[1]));
                    List<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
                    polylines.add(ring);
                    result.setPolylines(polylines);
                }
                if (target != null) {
                    target.onGetDistrictResult(result);
                }
            }
        });
        return true;
    }
}
