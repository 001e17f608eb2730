package com.allatia.yaqi.bean;

/** A latitude/longitude pair (e.g. the driver's latest position). */
public class LatLngBean {
    public double latitude;
    public double longitude;

    public LatLngBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
