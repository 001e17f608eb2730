/*
 * Holds a list of invitation records under datas. Each record has a type, a description and a
 * createdstamp, plus two nested trip objects: driverMatchAlgorithmBO and matchAlgorithmBO. Both
 * trip objects share orderId, appointment date and time, departure and destination. The first adds
 * match, initiatorPhone and seatCount; the second adds initiatorName, brand, colour and
 * vacancyCount. Every value is kept as a String, so counts, dates and times need parsing before
 * any arithmetic or ordering.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Invitation records between passengers and drivers. */
public class InviteRecordData extends BaseBean {
    /**
     * The top level is a list here, unlike the single datas object of most replies; it is null,
     * not empty, when never set.
     */
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    /**
     * One record. type is text, so any branching on it compares strings.
     */
    public static class DatasBean {
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        private String description;
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        /**
         * A String, so records are ordered by it only after the caller parses it.
         */
        private String createdstamp;
        public String getCreatedstamp() { return createdstamp; }
        public void setCreatedstamp(String createdstamp) { this.createdstamp = createdstamp; }
        /**
         * Either nested object may be null if it was not given; callers read whichever applies to
         * the record.
         */
        private DriverMatchAlgorithmBOBean driverMatchAlgorithmBO;
        public DriverMatchAlgorithmBOBean getDriverMatchAlgorithmBO() { return driverMatchAlgorithmBO; }
        public void setDriverMatchAlgorithmBO(DriverMatchAlgorithmBOBean driverMatchAlgorithmBO) { this.driverMatchAlgorithmBO = driverMatchAlgorithmBO; }
        private MatchAlgorithmBOBean matchAlgorithmBO;
        public MatchAlgorithmBOBean getMatchAlgorithmBO() { return matchAlgorithmBO; }
        public void setMatchAlgorithmBO(MatchAlgorithmBOBean matchAlgorithmBO) { this.matchAlgorithmBO = matchAlgorithmBO; }

        /**
         * Trip details under the driver-side name: the shared route fields plus match,
         * initiatorPhone and seatCount.
         */
        public static class DriverMatchAlgorithmBOBean {
            private String orderId;
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            /**
             * match is text as given; this class does not interpret it.
             */
            private String match;
            public String getMatch() { return match; }
            public void setMatch(String match) { this.match = match; }
            private String appointmentDate;
            public String getAppointmentDate() { return appointmentDate; }
            public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
            private String appointmentTime;
            public String getAppointmentTime() { return appointmentTime; }
            public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
            private String departure;
            public String getDeparture() { return departure; }
            public void setDeparture(String departure) { this.departure = departure; }
            private String destination;
            public String getDestination() { return destination; }
            public void setDestination(String destination) { this.destination = destination; }
            private String initiatorPhone;
            public String getInitiatorPhone() { return initiatorPhone; }
            public void setInitiatorPhone(String initiatorPhone) { this.initiatorPhone = initiatorPhone; }
            /**
             * Seat count as a String; showing or adding it to other counts needs a parse.
             */
            private String seatCount;
            public String getSeatCount() { return seatCount; }
            public void setSeatCount(String seatCount) { this.seatCount = seatCount; }
        }

        /**
         * Trip details under the other name: the shared route fields plus the initiator's name and
         * the car's brand, colour and vacancy count.
         */
        public static class MatchAlgorithmBOBean {
            private String orderId;
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            private String appointmentDate;
            public String getAppointmentDate() { return appointmentDate; }
            public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
            private String appointmentTime;
            public String getAppointmentTime() { return appointmentTime; }
            public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
            private String departure;
            public String getDeparture() { return departure; }
            public void setDeparture(String departure) { this.departure = departure; }
            private String destination;
            public String getDestination() { return destination; }
            public void setDestination(String destination) { this.destination = destination; }
            /**
             * This variant holds a name where the other holds a phone number, so a single row
             * layout for both has to pick the field by object.
             */
            private String initiatorName;
            public String getInitiatorName() { return initiatorName; }
            public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
            private String brand;
            public String getBrand() { return brand; }
            public void setBrand(String brand) { this.brand = brand; }
            private String colour;
            public String getColour() { return colour; }
            public void setColour(String colour) { this.colour = colour; }
            /**
             * Free seats as text, like seatCount in the other object.
             */
            private String vacancyCount;
            public String getVacancyCount() { return vacancyCount; }
            public void setVacancyCount(String vacancyCount) { this.vacancyCount = vacancyCount; }
        }
    }
}
