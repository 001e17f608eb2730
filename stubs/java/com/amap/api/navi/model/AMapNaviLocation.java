// Stand-in for the AMap navigation SDK (not used here): a position during navigation (only a parameter type
// of INaviInfoCallback.onLocationChange, which the stand-in never calls).
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;

    public NaviLatLng getCoord() {
        return coord;
    }
}
