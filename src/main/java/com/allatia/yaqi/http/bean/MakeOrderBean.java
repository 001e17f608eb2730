/*
 * Describes a placed order with sn, place names, type and status as strings, coordinates as
 * doubles and appointmentDate as a long. toString prints the strings quoted and the numbers bare
 * in declaration order, so an unset coordinate shows as 0.0.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class MakeOrderBean implements Serializable {

    public String sn;
    public String departure;
    /**
     * Coordinates are doubles here, whereas AddOrderBean holds them as strings.
     */
    public double departureLongitude;
    public double departureLatitude;
    public String destination;
    public double destinationLongitude;
    public double destinationLatitude;
    public String type;
    public String status;
    public long appointmentDate;

    @Override
    public String toString() {
        return "MakeOrderBean{" +
                "sn='" + sn + '\'' +
                ", departure='" + departure + '\'' +
                ", departureLongitude=" + departureLongitude +
                ", departureLatitude=" + departureLatitude +
                ", destination='" + destination + '\'' +
                ", destinationLongitude=" + destinationLongitude +
                ", destinationLatitude=" + destinationLatitude +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", appointmentDate=" + appointmentDate +
                '}';
    }
}
