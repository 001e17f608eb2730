/*
 * Holds one order returned under datas: its orderId, tenantid and initiatorId, an appointment date
 * and time, departure and destination names with their latitude and longitude, and a vacancy
 * count. Each value is a string, so any coordinate or count must be parsed before use.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

/** A driver's new free-ride order. */
public class DriverSponsorOrderData extends BaseBean {
    /**
     * This is null when no order was returned, and every getter below is reached through it.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        private String tenantid;
        public String getTenantid() { return tenantid; }
        public void setTenantid(String tenantid) { this.tenantid = tenantid; }
        private String initiatorId;
        public String getInitiatorId() { return initiatorId; }
        public void setInitiatorId(String initiatorId) { this.initiatorId = initiatorId; }
        /**
         * Date and time are separate strings, and nothing here joins or validates them.
         */
        private String appointmentDate;
        public String getAppointmentDate() { return appointmentDate; }
        public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
        private String appointmentTime;
        public String getAppointmentTime() { return appointmentTime; }
        public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
        private String departure;
        public String getDeparture() { return departure; }
        public void setDeparture(String departure) { this.departure = departure; }
        /**
         * Departure coordinates are text: Double.parseDouble turns "31.2" into 31.2 and throws on
         * null or empty values, so check them before building a map point.
         */
        private String departureLatitude;
        public String getDepartureLatitude() { return departureLatitude; }
        public void setDepartureLatitude(String departureLatitude) { this.departureLatitude = departureLatitude; }
        private String departureLongitude;
        public String getDepartureLongitude() { return departureLongitude; }
        public void setDepartureLongitude(String departureLongitude) { this.departureLongitude = departureLongitude; }
        private String destination;
        public String getDestination() { return destination; }
        public void setDestination(String destination) { this.destination = destination; }
        /**
         * Destination coordinates use the same string form as the departure pair and need the same
         * parsing.
         */
        private String destinationLatitude;
        public String getDestinationLatitude() { return destinationLatitude; }
        public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }
        private String destinationLongitude;
        public String getDestinationLongitude() { return destinationLongitude; }
        public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }
        /**
         * vacancyCount is text: Integer.parseInt("3") gives 3, while null or "" throws.
         */
        private String vacancyCount;
        public String getVacancyCount() { return vacancyCount; }
        public void setVacancyCount(String vacancyCount) { this.vacancyCount = vacancyCount; }
    }
}
