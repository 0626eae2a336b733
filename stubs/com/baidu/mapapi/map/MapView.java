/*
 * Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map), a renderer. It draws a plain
 * background, each marker's image (a dot without one) and the device location, placed by a linear
 * projection around the camera's centre at its zoom (256 px per 360 degrees at zoom 0, doubling per
 * level); a tap on a marker goes to the map's marker click listener. It holds three child views
 * standing for the SDK's own controls (the app removes one of them by index).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike the SDK's MapView, this stub has no onResume(), onPause() or onDestroy(), so the map has
 * no lifecycle calls to receive.
 */
public class MapView extends FrameLayout {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> drawables = new SparseArray<Drawable>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xED, 0xEA, 0xE2));
        for (int i = 0; i < 3; i++) {
            addView(new View(context), new LayoutParams(0, 0));
        }
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double pixelsPerDegree(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom) / 360;
    }

    /**
     * The SDK's map uses a Mercator projection, but here a single cos(latitude) factor, taken at
     * the camera centre, scales the north–south offset of every point.
     */
    private PointF project(LatLng point) {
        MapStatus status = map.getMapStatus();
        double scale = pixelsPerDegree(status.zoom, getResources().getDisplayMetrics().density);
        float x = (float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) * scale);
        float y = (float) (getHeight() / 2.0 - (point.latitude - status.target.latitude) * scale
                / Math.cos(Math.toRadians(status.target.latitude)));
        return new PointF(x, y);
    }

    private Drawable drawableOf(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        Drawable drawable = drawables.get(descriptor.resourceId);
        if (drawable == null) {
            drawable = getResources().getDrawable(descriptor.resourceId);
            drawables.put(descriptor.resourceId, drawable);
        }
        return drawable;
    }

    // The image stands on the point (bottom centre); a dot is centred on it.
    private RectF boundsOf(PointF p, Drawable drawable) {
        if (drawable == null) {
            float r = 6 * getResources().getDisplayMetrics().density;
            return new RectF(p.x - r, p.y - r, p.x + r, p.y + r);
        }
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    private void drawAt(Canvas canvas, PointF p, Drawable drawable, int dotColor) {
        RectF r = boundsOf(p, drawable);
        if (drawable != null) {
            drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            drawable.draw(canvas);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2 + 2, paint);
            paint.setColor(dotColor);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
        }
    }

    private List<Marker> markersInDrawOrder() {
        List<Marker> markers = map.getMarkers();
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return a.zIndex - b.zIndex;
            }
        });
        return markers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : markersInDrawOrder()) {
            drawAt(canvas, project(marker.position), drawableOf(marker.icon), Color.RED);
        }
        MyLocationData data = map.getMyLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            MyLocationConfiguration configuration = map.getMyLocationConfiguration();
            Drawable drawable = configuration == null ? null : drawableOf(configuration.customMarker);
            drawAt(canvas, project(new LatLng(data.latitude, data.longitude)), drawable, Color.BLUE);
        }
    }

    /**
     * Every touch is consumed, but only a lift over a marker does anything. Drags and pinches,
     * which pan and zoom the SDK's map, move nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<Marker> markers = markersInDrawOrder();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                if (boundsOf(project(marker.position), drawableOf(marker.icon)).contains(event.getX(), event.getY())) {
                    map.performMarkerClick(marker);
                    break;
                }
            }
        }
        return true;
    }
}
