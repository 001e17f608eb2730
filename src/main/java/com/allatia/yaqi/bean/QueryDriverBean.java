/*
 * Holds one driver free-ride order as listed: appointment date and time, both place names with
 * coordinates, order id, order type, status, an int type and the vacancy count. Fields are public
 * and also reachable through matching getters and setters. All but type are String, so null marks
 * any value left unset, while type falls back to 0.
 */
package com.allatia.yaqi.bean;

/** A driver's free-ride order in the order list. */
public class QueryDriverBean {
    public String appointmentDate;
    public String getAppointmentDate() { return appointmentDate; }
    public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
    public String appointmentTime;
    public String getAppointmentTime() { return appointmentTime; }
    public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
    public String departure;
    public String getDeparture() { return departure; }
    public void setDeparture(String departure) { this.departure = departure; }
    /**
     * Coordinates are text here but double in MakeDriverOrderBean, so a round trip between the two
     * needs String.valueOf and Double.parseDouble, e.g. 31.2 becomes "31.2" and back.
     */
    public String departureLatitude;
    public String getDepartureLatitude() { return departureLatitude; }
    public void setDepartureLatitude(String departureLatitude) { this.departureLatitude = departureLatitude; }
    public String departureLongitude;
    public String getDepartureLongitude() { return departureLongitude; }
    public void setDepartureLongitude(String departureLongitude) { this.departureLongitude = departureLongitude; }
    public String destination;
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String destinationLatitude;
    public String getDestinationLatitude() { return destinationLatitude; }
    public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }
    public String destinationLongitude;
    public String getDestinationLongitude() { return destinationLongitude; }
    public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }
    public String orderId;
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String orderType;
    public String getOrderType() { return orderType; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    /**
     * status and orderType are String here but int in OrderListData.RecordsBean, so comparing them
     * needs a conversion.
     */
    public String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * vacancyCount is String here and int in MakeDriverOrderBean.
     */
    public String vacancyCount;
    public String getVacancyCount() { return vacancyCount; }
    public void setVacancyCount(String vacancyCount) { this.vacancyCount = vacancyCount; }
}
