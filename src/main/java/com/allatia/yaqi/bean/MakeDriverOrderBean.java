/*
 * Gathers a driver's free-ride order into one flat object: appointment date and time, area id, a
 * commonRoute value, both ends as place text plus double coordinates, initiator id, ruleType,
 * tenantid and a vacancy count. Unlike FoundOrderBean its fields are private, so the getters and
 * setters are the only access, and it does not implement Serializable. No field is checked or
 * converted here; Strings stay null and numbers stay 0 until set.
 */
package com.allatia.yaqi.bean;

/** Request body of a driver's free-ride order. */
public class MakeDriverOrderBean {
    private String appointmentDate;
    public String getAppointmentDate() { return appointmentDate; }
    public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
    private String appointmentTime;
    public String getAppointmentTime() { return appointmentTime; }
    public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
    private String areaId;
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    private String commonRoute;
    public String getCommonRoute() { return commonRoute; }
    public void setCommonRoute(String commonRoute) { this.commonRoute = commonRoute; }
    private String departure;
    public String getDeparture() { return departure; }
    public void setDeparture(String departure) { this.departure = departure; }
    /**
     * An unset coordinate stays 0.0, the same value as a real point on the equator and prime
     * meridian, so a missing position cannot be told apart from that point.
     */
    private double departureLatitude;
    public double getDepartureLatitude() { return departureLatitude; }
    public void setDepartureLatitude(double departureLatitude) { this.departureLatitude = departureLatitude; }
    private double departureLongitude;
    public double getDepartureLongitude() { return departureLongitude; }
    public void setDepartureLongitude(double departureLongitude) { this.departureLongitude = departureLongitude; }
    private String destination;
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    private double destinationLatitude;
    public double getDestinationLatitude() { return destinationLatitude; }
    public void setDestinationLatitude(double destinationLatitude) { this.destinationLatitude = destinationLatitude; }
    private double destinationLongitude;
    public double getDestinationLongitude() { return destinationLongitude; }
    public void setDestinationLongitude(double destinationLongitude) { this.destinationLongitude = destinationLongitude; }
    private String initiatorId;
    public String getInitiatorId() { return initiatorId; }
    public void setInitiatorId(String initiatorId) { this.initiatorId = initiatorId; }
    private String ruleType;
    public String getRuleType() { return ruleType; }
    public void setRuleType(String ruleType) { this.ruleType = ruleType; }
    private String tenantid;
    public String getTenantid() { return tenantid; }
    public void setTenantid(String tenantid) { this.tenantid = tenantid; }
    /**
     * vacancyCount is an int here with default 0, while QueryDriverBean and MarryDriverBean hold
     * vacancyCount as String, so moving the value between these classes needs a conversion, e.g. 3
     * to "3" with String.valueOf and back with Integer.parseInt.
     */
    private int vacancyCount;
    public int getVacancyCount() { return vacancyCount; }
    public void setVacancyCount(int vacancyCount) { this.vacancyCount = vacancyCount; }
}
