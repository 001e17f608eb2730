/*
 * Holds a list of routes, each with a route name, start and end place names, start and end
 * coordinates, a departure time, a person count and an appointment date. Every value, numbers
 * included, is stored as a string.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** A driver's usual routes. */
public class CommonRouteData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * This is the route's display name, separate from its start and end place names.
         */
        private String routeName;
        public String getRouteName() { return routeName; }
        public void setRouteName(String routeName) { this.routeName = routeName; }
        private String startingPosition;
        public String getStartingPosition() { return startingPosition; }
        public void setStartingPosition(String startingPosition) { this.startingPosition = startingPosition; }
        private String endingPosition;
        public String getEndingPosition() { return endingPosition; }
        public void setEndingPosition(String endingPosition) { this.endingPosition = endingPosition; }
        /**
         * Coordinates are strings, so map code must parse them; for example,
         * Double.parseDouble("39.9") gives 39.9, while a null or empty value makes the parse
         * throw.
         */
        private String departureLatitude;
        public String getDepartureLatitude() { return departureLatitude; }
        public void setDepartureLatitude(String departureLatitude) { this.departureLatitude = departureLatitude; }
        private String departureLongitude;
        public String getDepartureLongitude() { return departureLongitude; }
        public void setDepartureLongitude(String departureLongitude) { this.departureLongitude = departureLongitude; }
        private String destinationLatitude;
        public String getDestinationLatitude() { return destinationLatitude; }
        public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }
        private String destinationLongitude;
        public String getDestinationLongitude() { return destinationLongitude; }
        public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }
        /**
         * The departure time and the appointment date are separate strings, and nothing here
         * combines them into one moment.
         */
        private String departureTime;
        public String getDepartureTime() { return departureTime; }
        public void setDepartureTime(String departureTime) { this.departureTime = departureTime; }
        /**
         * The count is kept as text, so Integer.parseInt is needed before any arithmetic, and it
         * throws on null or non-digit text.
         */
        private String personCount;
        public String getPersonCount() { return personCount; }
        public void setPersonCount(String personCount) { this.personCount = personCount; }
        public String appointmentDate;
        public String getAppointmentDate() { return appointmentDate; }
        public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
    }
}
