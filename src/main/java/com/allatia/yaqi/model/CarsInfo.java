/*
 * Plain data holder for a latitude and longitude pair, an angle and an associated string, with a
 * toString that prints all four fields.
 */
package com.allatia.yaqi.model;

public class CarsInfo {
    public float Lat;
    public float Lng;
    public float angle;
    public String obj;
    public CarsInfo(float lat, float lng, float angle, String obj) {
        Lat = lat;
        Lng = lng;
        this.angle = angle;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "CarsInfo{" +
                "Lat=" + Lat +
                ", Lng=" + Lng +
                ", angle=" + angle +
                ", obj='" + obj + '\'' +
                '}';
    }
}
