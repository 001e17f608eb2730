/*
 * Collects the fields of a free-ride order in one flat object: appointment date and time, two area
 * ids, both ends as place text plus double coordinates, prices, initiator details and a seat
 * count. Each field is public and also has a getter and setter that read and write that same
 * field, so both routes always see the same value. The class is Serializable, and every field is a
 * String, double or int, so it serializes without extra work. With no serialVersionUID declared,
 * the JVM derives one from the class shape, so adding or removing a field makes earlier serialized
 * copies unreadable.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

/** Free-ride order request, also sent as a request body. */
public class FoundOrderBean implements Serializable {
    /**
     * Date and time are two separate strings with no format check or joining here.
     */
    public String appointmentDate;
    public String getAppointmentDate() { return appointmentDate; }
    public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
    public String appointmentTime;
    public String getAppointmentTime() { return appointmentTime; }
    public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
    public String areaId;
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String endAreaId;
    public String getEndAreaId() { return endAreaId; }
    public void setEndAreaId(String endAreaId) { this.endAreaId = endAreaId; }
    public String departure;
    public String getDeparture() { return departure; }
    public void setDeparture(String departure) { this.departure = departure; }
    /**
     * Coordinates are double and default to 0.0 when never set, which is a real map point, so an
     * unset position cannot be told apart from latitude 0, longitude 0.
     */
    public double departureLatitude;
    public double getDepartureLatitude() { return departureLatitude; }
    public void setDepartureLatitude(double departureLatitude) { this.departureLatitude = departureLatitude; }
    public double departureLongitude;
    public double getDepartureLongitude() { return departureLongitude; }
    public void setDepartureLongitude(double departureLongitude) { this.departureLongitude = departureLongitude; }
    public String destination;
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public double destinationLatitude;
    public double getDestinationLatitude() { return destinationLatitude; }
    public void setDestinationLatitude(double destinationLatitude) { this.destinationLatitude = destinationLatitude; }
    public double destinationLongitude;
    public double getDestinationLongitude() { return destinationLongitude; }
    public void setDestinationLongitude(double destinationLongitude) { this.destinationLongitude = destinationLongitude; }
    /**
     * The price-like fields (driverPrice, exclusivePrice, thankFee) are held as String and keep
     * whatever text form they were given; they need parsing before any sum, since joining "10" and
     * "5" as strings yields "105", not 15.
     */
    public String driverPrice;
    public String getDriverPrice() { return driverPrice; }
    public void setDriverPrice(String driverPrice) { this.driverPrice = driverPrice; }
    public String exclusivePrice;
    public String getExclusivePrice() { return exclusivePrice; }
    public void setExclusivePrice(String exclusivePrice) { this.exclusivePrice = exclusivePrice; }
    public String initiatorId;
    public String getInitiatorId() { return initiatorId; }
    public void setInitiatorId(String initiatorId) { this.initiatorId = initiatorId; }
    public String initiatorName;
    public String getInitiatorName() { return initiatorName; }
    public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
    public String initiatorPhone;
    public String getInitiatorPhone() { return initiatorPhone; }
    public void setInitiatorPhone(String initiatorPhone) { this.initiatorPhone = initiatorPhone; }
    public String mile;
    public String getMile() { return mile; }
    public void setMile(String mile) { this.mile = mile; }
    public String ruleType;
    public String getRuleType() { return ruleType; }
    public void setRuleType(String ruleType) { this.ruleType = ruleType; }
    /**
     * seatCount is an int defaulting to 0, so an order built without calling setSeatCount reports
     * zero seats.
     */
    public int seatCount;
    public int getSeatCount() { return seatCount; }
    public void setSeatCount(int seatCount) { this.seatCount = seatCount; }
    public String sn;
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String tenantid;
    public String getTenantid() { return tenantid; }
    public void setTenantid(String tenantid) { this.tenantid = tenantid; }
    public String thankFee;
    public String getThankFee() { return thankFee; }
    public void setThankFee(String thankFee) { this.thankFee = thankFee; }
}
