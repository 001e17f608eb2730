// Stand-in for the AMap map SDK (not used here): a marker that walks along a list of points, spreading the
// total duration evenly over the points, on the main looper.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalSeconds = 10;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (points.isEmpty()) return;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalSeconds = seconds;
    }

    public Marker getMarker() {
        return marker;
    }

    public void startSmoothMove() {
        stopMove();
        if (marker == null || points.size() < 2) return;
        // The marker jumps from point to point in equal slices of the total time, unlike AMap,
        // which glides it along the path at a steady speed.
        final long step = Math.max(1, totalSeconds * 1000L / (points.size() - 1));
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index >= points.size() - 1) return;
                marker.setPosition(points.get(++index));
                main.postDelayed(this, step);
            }
        }, step);
    }

    public void stopMove() {
        main.removeCallbacksAndMessages(null);
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) marker.remove();
        marker = null;
    }

    public void destroy() {
        removeMarker();
    }
}
