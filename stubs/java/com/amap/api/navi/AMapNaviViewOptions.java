// Stand-in for the AMap navigation SDK (not used here): the navigation view's settings, kept as set.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean settingMenu = true, layoutVisible = true, compass = true;
    private int tilt = 35;

    public void setSettingMenuEnabled(boolean enabled) {
        settingMenu = enabled;
    }

    public boolean isSettingMenuEnabled() {
        return settingMenu;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public int getTilt() {
        return tilt;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}
