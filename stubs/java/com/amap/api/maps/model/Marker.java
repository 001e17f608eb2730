// Stand-in for the AMap map SDK (not used here): a marker kept by its map; its info window comes from the
// map's InfoWindowAdapter.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixelPin;
    private BitmapDescriptor icon;
    private float anchorU, anchorV;
    private Object object;
    private boolean clickable = true, removed, infoShown;
    private View infoWindow;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
    }

    public LatLng getPosition() {
        return pixelPin != null ? map.getProjection().fromScreenLocation(pixelPin) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixelPin = null;
    }

    /** Pins the marker to a screen point; its position then follows the camera. */
    public void setPositionByPixels(int x, int y) {
        pixelPin = new Point(x, y);
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /**
     * Only stores the icon, unlike AMap, which redraws the marker with it.
     */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setToTop() {
        map.bringToTop(this);
    }

    public void showInfoWindow() {
        if (removed) return;
        infoWindow = map.makeInfoWindow(this);
        infoShown = true;
    }

    public void hideInfoWindow() {
        infoShown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoShown;
    }

    /** The view the adapter gave for the shown info window, or null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    public void remove() {
        removed = true;
        hideInfoWindow();
        map.removeOverlay(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /** Runs the set animation on the main looper: steps the position, then reports the end. */
    public boolean startAnimation() {
        final Animation a = animation;
        if (a == null) return false;
        final Handler h = new Handler(Looper.getMainLooper());
        h.post(() -> {
            final Point pin = pixelPin;
            final LatLng from = getPosition();
            final Animation.AnimationListener l = animationListener;
            final long start = SystemClock.uptimeMillis();
            if (l != null) l.onAnimationStart();
            h.post(new Runnable() {
                @Override
                public void run() {
                    float t = Math.min(1f, a.duration <= 0 ? 1f : (SystemClock.uptimeMillis() - start) / (float) a.duration);
                    LatLng p = a.positionAt(from, t);
                    if (p != null) setPosition(p);
                    if (t < 1f) {
                        h.postDelayed(this, 16);
                    } else {
                        if (pin != null) pixelPin = pin;
                        if (l != null) l.onAnimationEnd();
                    }
                }
            });
        });
        return true;
    }
}
