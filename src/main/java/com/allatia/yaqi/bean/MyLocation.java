/*
 * Holds a position as latitude, longitude, an AMap LatLng built from them, and a speed.
 */
package com.allatia.yaqi.bean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class MyLocation implements Serializable {
    public double lat;
    public double lng;
    /**
     * latLng is built only in the two constructors that take coordinates. The empty constructor
     * leaves it null, and later writes to lat or lng do not update it.
     */
    public LatLng latLng;
    public float speed;

    public MyLocation() {
    }

    public MyLocation(double lat, double lng, float speed) {
        this.lat = lat;
        this.lng = lng;
        this.speed = speed;
        this.latLng = new LatLng(lat, lng);
    }

    public MyLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        this.latLng = new LatLng(lat, lng);
    }

    @Override
    public String toString() {
        return "MyLocation{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", speed=" + speed +
                '}';
    }
}
