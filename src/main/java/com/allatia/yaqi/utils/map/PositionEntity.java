/*
 * Serializable holder for a position with address, city and city code, plus tag and type integers
 * exposed through accessors.
 */
package com.allatia.yaqi.utils.map;

import java.io.Serializable;

public class PositionEntity implements Serializable {
    /**
     * Latitude in degrees; RegeocodeTask fills it from the query point.
     */
    public double latitue;
    public double longitude;
    public String address;
    public String city;         //城市
    public String cityCode;     //城市编号

    private int tag;
    private int type;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PositionEntity() {

    }

    /**
     * Leaves cityCode null, and tag and type at 0.
     */
    public PositionEntity(double latitue, double longitude, String address, String city) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    /**
     * The text includes only the public fields, not tag or type.
     */
    @Override
    public String toString() {
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }
}
