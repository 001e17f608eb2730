// Stand-in for the AMap map SDK (not used here): a circle kept by its map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {
    private final AMap map;
    private final LatLng center;
    private double radius;
    private int fillColor;

    public Circle(AMap map, CircleOptions o) {
        this.map = map;
        center = o.center;
        radius = o.radius;
        fillColor = o.fillColor;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    /**
     * Only stores the radius, unlike AMap, which redraws the circle on the map.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
