/*
 * Describes one driver offered for a passenger's order: the trip's ends and appointment, the car's
 * brand and colour, the initiator's name, two distance texts, a match value, the order id and the
 * free seats. Every field is a public String that also has a getter and setter on the same field,
 * so nothing is computed or checked here and null is the value of any field left unset.
 */
package com.allatia.yaqi.bean;

/** A driver matched to a passenger's order. */
public class MarryDriverBean {
    public String appointmentDate;
    public String getAppointmentDate() { return appointmentDate; }
    public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
    public String appointmentTime;
    public String getAppointmentTime() { return appointmentTime; }
    public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
    public String brand;
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String colour;
    public String getColour() { return colour; }
    public void setColour(String colour) { this.colour = colour; }
    public String departure;
    public String getDeparture() { return departure; }
    public void setDeparture(String departure) { this.departure = departure; }
    /**
     * Both distance fields are text, so comparing or sorting drivers by them needs numeric parsing
     * first; as strings "10" sorts before "9".
     */
    public String departureDdistance;
    public String getDepartureDdistance() { return departureDdistance; }
    public void setDepartureDdistance(String departureDdistance) { this.departureDdistance = departureDdistance; }
    public String destination;
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String destinationDdistance;
    public String getDestinationDdistance() { return destinationDdistance; }
    public void setDestinationDdistance(String destinationDdistance) { this.destinationDdistance = destinationDdistance; }
    public String initiatorName;
    public String getInitiatorName() { return initiatorName; }
    public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
    public String match;
    public String getMatch() { return match; }
    public void setMatch(String match) { this.match = match; }
    public String orderId;
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    /**
     * vacancyCount is a String here but an int in MakeDriverOrderBean, so copying between the two
     * needs a text-to-int conversion.
     */
    public String vacancyCount;
    public String getVacancyCount() { return vacancyCount; }
    public void setVacancyCount(String vacancyCount) { this.vacancyCount = vacancyCount; }
}
