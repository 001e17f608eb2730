/*
 * Describes one passenger order offered to a driver: appointment, both place names with their
 * coordinates, two distance texts, driver price, thank fee, the initiator's phone, a match value,
 * the order id and the seat count. Every field is a public String with a getter and setter on the
 * same field, so all numbers arrive and stay as text and nothing here checks or converts them. Any
 * field left unset stays null.
 */
package com.allatia.yaqi.bean;

/** A passenger's order matched to a driver's order. */
public class PessangerBean {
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
     * Distance values are text, so ranking passengers by distance needs numeric parsing first.
     */
    public String departureDdistance;
    public String getDepartureDdistance() { return departureDdistance; }
    public void setDepartureDdistance(String departureDdistance) { this.departureDdistance = departureDdistance; }
    /**
     * Coordinates are String here but double in FoundOrderBean and MakeDriverOrderBean, so copying
     * between them needs Double.parseDouble, which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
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
    public String destinationDdistance;
    public String getDestinationDdistance() { return destinationDdistance; }
    public void setDestinationDdistance(String destinationDdistance) { this.destinationDdistance = destinationDdistance; }
    public String destinationLatitude;
    public String getDestinationLatitude() { return destinationLatitude; }
    public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }
    public String destinationLongitude;
    public String getDestinationLongitude() { return destinationLongitude; }
    public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }
    /**
     * driverPrice and thankFee are text, so totals need parsing, since "20" joined with "5" as
     * strings gives "205", not 25.
     */
    public String driverPrice;
    public String getDriverPrice() { return driverPrice; }
    public void setDriverPrice(String driverPrice) { this.driverPrice = driverPrice; }
    public String initiatorPhone;
    public String getInitiatorPhone() { return initiatorPhone; }
    public void setInitiatorPhone(String initiatorPhone) { this.initiatorPhone = initiatorPhone; }
    public String match;
    public String getMatch() { return match; }
    public void setMatch(String match) { this.match = match; }
    public String orderId;
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    /**
     * seatCount is a String here but an int in MemberOrderBean and FoundOrderBean, so moving it
     * between them needs a conversion.
     */
    public String seatCount;
    public String getSeatCount() { return seatCount; }
    public void setSeatCount(String seatCount) { this.seatCount = seatCount; }
    public String thankFee;
    public String getThankFee() { return thankFee; }
    public void setThankFee(String thankFee) { this.thankFee = thankFee; }
}
