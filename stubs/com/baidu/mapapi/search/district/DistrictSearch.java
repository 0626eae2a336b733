/*
 * Stand-in for the Baidu Map SDK's DistrictSearch (com.baidu.mapapi.search.district), an online
 * service. No boundary data is available here, so every search answers, on the main thread,
 * through the kept listener with RESULT_NOT_FOUND and no polylines.
 */
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {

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
        handler.post(new Runnable() {
            @Override
            public void run() {
                DistrictResult result = new DistrictResult();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                if (target != null) {
                    target.onGetDistrictResult(result);
                }
            }
        });
        return true;
    }
}
