// Stand-in for the AMap map SDK (not used here): start settings for a map view.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions {
    CameraPosition camera;
    boolean scaleControls = true;
    int logoPosition;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public AMapOptions scaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
        return this;
    }

    public AMapOptions logoPosition(int position) {
        logoPosition = position;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public boolean getScaleControlsEnabled() {
        return scaleControls;
    }

    public int getLogoPosition() {
        return logoPosition;
    }
}
