// Stand-in for the AMap map SDK (not used here): moves a marker towards a target by the interpolated fraction.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    public LatLng positionAt(LatLng from, float t) {
        if (from == null || target == null) return null;
        double f = interpolate(t);
        return new LatLng(from.latitude + (target.latitude - from.latitude) * f,
                from.longitude + (target.longitude - from.longitude) * f);
    }
}
