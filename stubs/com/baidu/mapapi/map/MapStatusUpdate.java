/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map; returned by
 * MapStatusUpdateFactory): a change of the camera, either to a status or to fit a rectangle into
 * the map view.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current, int width, int height, float density) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : MapView.clampZoom(status.zoom));
        }
        LatLng centre = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        if (width <= 0 || height <= 0) {
            return new MapStatus(centre, current.zoom);
        }
        // Degrees per pixel needed so that the rectangle fills at most 80% of the view.
        double spanLng = (bounds.northeast.longitude - bounds.southwest.longitude) / (0.8 * width);
        double spanLat = (bounds.northeast.latitude - bounds.southwest.latitude)
                / Math.cos(Math.toRadians(centre.latitude)) / (0.8 * height);
        double span = Math.max(spanLng, spanLat);
        float zoom = span <= 0 ? MapView.MAX_ZOOM
                : MapView.clampZoom((float) (Math.log(1 / (span * MapView.pixelsPerDegree(0, density))) / Math.log(2)));
        return new MapStatus(centre, zoom);
    }
}
