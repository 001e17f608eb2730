// Stand-in for the AMap map SDK (not used here): a marker animation run by Marker.startAnimation.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

public abstract class Animation {
    public long duration = 500;
    Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Marker position at fraction t (0..1) of the run, starting from {@code from}; null keeps it. */
    public abstract LatLng positionAt(LatLng from, float t);

    float interpolate(float t) {
        return interpolator == null ? t : interpolator.getInterpolation(t);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
