/*
 * Holds an integer id with a longitude and latitude pair as doubles, all printed unquoted by
 * toString.
 */
package com.allatia.yaqi.http.bean;

public class ArroundCarBean {

    public int id;
    public double lng;
    public double lat;

    @Override
    public String toString() {
        return "ArroundCarBean{" +
                "id=" + id +
                ", lng=" + lng +
                ", lat=" + lat +
                '}';
    }
}
