/*
 * Holds one saved route of a user: person count, departure time, start and end positions with
 * numeric coordinates, departure and destination cities, and a route name.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class GetRoutesBean implements Serializable {
    public String tenantid;
    public String routesId;
    public String userId;
    public int personCount;
    public String departureTime;
    public String startingPosition;
    public String endingPosition;
    public double departureLatitude;
    public double departureLongitude;
    public double destinationLatitude;
    public double destinationLongitude;
    public String departureCity;
    public String destinationCity;
    public String routeName;
}
