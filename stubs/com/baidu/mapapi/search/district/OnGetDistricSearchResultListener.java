/*
 * Stand-in for the Baidu Map SDK's OnGetDistricSearchResultListener (com.baidu.mapapi.search.district,
 * the SDK's own spelling): receives the answer of a district search.
 */
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult districtResult);
}
