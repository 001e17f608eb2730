/*
 * Converts between the map model's LatLng and the search services' LatLonPoint by copying latitude
 * and longitude into a new object; a null argument throws NullPointerException.
 */
package com.allatia.yaqi.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class LatLngUtil {
    public static LatLng getLatLng(LatLonPoint latLonPoint) {
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        return latLng;
    }

    public static LatLonPoint getPoint(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        return latLonPoint;
    }
}
