/*
 * Stores one place with its name, city, city code and double latitude and longitude, and is
 * Serializable so it can be written with Java serialization. Its public fields and the accessors
 * reach the same storage.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

/** A saved place: name, city and position. */
public class PoitemBean implements Serializable {
    public String addressName;
    public String getAddressName() { return addressName; }
    public void setAddressName(String addressName) { this.addressName = addressName; }
    public String city;
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String cityCode;
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    /**
     * Unset coordinates default to 0.0, a real map point.
     */
    public double latitude;
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double longitude;
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
