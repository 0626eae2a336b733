/*
 * Stand-in for the Baidu Map SDK's DistrictResult (com.baidu.mapapi.search.district): a district's
 * boundary as lists of points.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {

    private List<List<LatLng>> polylines;

    public DistrictResult() {
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }

    public void setPolylines(List<List<LatLng>> polylines) {
        this.polylines = polylines;
    }
}
