/*
 * Holds a driver's free-ride order as public String fields that callers read directly or fill
 * through setters. Coordinates, dates and the seat count are all text too, so callers parse them
 * when they need numbers. Being Serializable lets the whole object go into an Intent extra or a
 * Bundle.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

/**
 * A driver's free-ride order: the reply of addDriverOrder.htm, also passed between screens.
 */
public class AddDriverOrderBean implements Serializable {

    public String orderId;
    public String initiatorId;
    /**
     * Spelled in lower case, unlike its neighbours; its setter is setTenantid, so anything
     * matching by setter name sees the property as tenantid.
     */
    public String tenantid;
    public String appointmentDate;
    public String appointmentTime;
    public String departure;
    /**
     * Latitude and longitude are text; parse them, for example with Double.parseDouble, before
     * building map points, and expect a blank value to fail.
     */
    public String departureLatitude;
    public String departureLongitude;
    public String destination;
    public String destinationLatitude;
    public String destinationLongitude;
    /**
     * Free seat count as text; a blank or non-numeric value fails an integer parse.
     */
    public String vacancyCount;

    /**
     * Setters only assign and there are no getters, so reading always goes through the public
     * fields.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDepartureLatitude(String departureLatitude) {
        this.departureLatitude = departureLatitude;
    }

    public void setDepartureLongitude(String departureLongitude) {
        this.departureLongitude = departureLongitude;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationLatitude(String destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public void setDestinationLongitude(String destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public void setVacancyCount(String vacancyCount) {
        this.vacancyCount = vacancyCount;
    }
}
