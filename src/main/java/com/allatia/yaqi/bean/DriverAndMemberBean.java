/*
 * Maps a reply that carries two nested order objects plus secretNo. driverMatchAlgorithmBO holds
 * trip, time, area and price fields, and matchAlgorithmBO holds coordinates, vehicle and initiator
 * fields. Unlike the other replies, this class does not extend BaseBean: it declares code itself
 * and has no msg. Every value, coordinates and prices included, is a String, so callers parse
 * before doing arithmetic.
 */
package com.allatia.yaqi.bean;

/** Free-ride pairing: the driver's and the passenger's order. */
public class DriverAndMemberBean {
    /**
     * The only field without a getter or setter, so it is read through the public field.
     */
    public String code;
    /**
     * Null when the reply has no datas; check it before reaching either nested object.
     */
    public DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        public DriverMatchAlgorithmBOBean driverMatchAlgorithmBO;
        public DriverMatchAlgorithmBOBean getDriverMatchAlgorithmBO() { return driverMatchAlgorithmBO; }
        public void setDriverMatchAlgorithmBO(DriverMatchAlgorithmBOBean driverMatchAlgorithmBO) { this.driverMatchAlgorithmBO = driverMatchAlgorithmBO; }
        public MatchAlgorithmBOBean matchAlgorithmBO;
        public MatchAlgorithmBOBean getMatchAlgorithmBO() { return matchAlgorithmBO; }
        public void setMatchAlgorithmBO(MatchAlgorithmBOBean matchAlgorithmBO) { this.matchAlgorithmBO = matchAlgorithmBO; }
        /**
         * Sits beside the two nested objects, not inside either of them.
         */
        public String secretNo;
        public String getSecretNo() { return secretNo; }
        public void setSecretNo(String secretNo) { this.secretNo = secretNo; }

        /**
         * Each trip end has a place name, latitude, longitude and distance. The appointment date
         * and time are separate strings, and areaId and endAreaId are separate area ids.
         */
        public static class DriverMatchAlgorithmBOBean {
            public String appointmentDate;
            public String getAppointmentDate() { return appointmentDate; }
            public void setAppointmentDate(String appointmentDate) { this.appointmentDate = appointmentDate; }
            public String appointmentTime;
            public String getAppointmentTime() { return appointmentTime; }
            public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }
            public String areaId;
            public String getAreaId() { return areaId; }
            public void setAreaId(String areaId) { this.areaId = areaId; }
            public String departure;
            public String getDeparture() { return departure; }
            public void setDeparture(String departure) { this.departure = departure; }
            /**
             * departureDdistance and destinationDdistance keep this spelling; renaming them
             * changes the names a name-based JSON mapper looks for, and those values would then
             * stay null.
             */
            public String departureDdistance;
            public String getDepartureDdistance() { return departureDdistance; }
            public void setDepartureDdistance(String departureDdistance) { this.departureDdistance = departureDdistance; }
            /**
             * Coordinates are strings, e.g. "30.5" needs Double.parseDouble, which throws
             * NullPointerException on null and NumberFormatException on "".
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
             * driverPrice, exclusivePrice, milePrice and thankFee are independent strings; nothing
             * here adds them up or checks one against another.
             */
            public String driverPrice;
            public String getDriverPrice() { return driverPrice; }
            public void setDriverPrice(String driverPrice) { this.driverPrice = driverPrice; }
            public String endAreaId;
            public String getEndAreaId() { return endAreaId; }
            public void setEndAreaId(String endAreaId) { this.endAreaId = endAreaId; }
            public String exclusivePrice;
            public String getExclusivePrice() { return exclusivePrice; }
            public void setExclusivePrice(String exclusivePrice) { this.exclusivePrice = exclusivePrice; }
            /**
             * initiatorName and initiatorPhone also appear in matchAlgorithmBO; each object keeps
             * its own copy, and the two may differ.
             */
            public String initiatorName;
            public String getInitiatorName() { return initiatorName; }
            public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
            public String initiatorPhone;
            public String getInitiatorPhone() { return initiatorPhone; }
            public void setInitiatorPhone(String initiatorPhone) { this.initiatorPhone = initiatorPhone; }
            /**
             * match, status and type are strings with no allowed values defined here.
             */
            public String match;
            public String getMatch() { return match; }
            public void setMatch(String match) { this.match = match; }
            public String mile;
            public String getMile() { return mile; }
            public void setMile(String mile) { this.mile = mile; }
            public String milePrice;
            public String getMilePrice() { return milePrice; }
            public void setMilePrice(String milePrice) { this.milePrice = milePrice; }
            public String orderId;
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String sn;
            public String getSn() { return sn; }
            public void setSn(String sn) { this.sn = sn; }
            public String status;
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            public String thankFee;
            public String getThankFee() { return thankFee; }
            public void setThankFee(String thankFee) { this.thankFee = thankFee; }
            public String type;
            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            /**
             * A string like the rest; parse it before comparing counts.
             */
            public String seatCount;
            public String getSeatCount() { return seatCount; }
            public void setSeatCount(String seatCount) { this.seatCount = seatCount; }
        }

        /**
         * Repeats several field names of the other object, such as orderId, status and the
         * coordinates, so reading from the wrong object silently gives that object's values.
         */
        public static class MatchAlgorithmBOBean {
            public String brand;
            public String getBrand() { return brand; }
            public void setBrand(String brand) { this.brand = brand; }
            public String colour;
            public String getColour() { return colour; }
            public void setColour(String colour) { this.colour = colour; }
            public String departureLatitude;
            public String getDepartureLatitude() { return departureLatitude; }
            public void setDepartureLatitude(String departureLatitude) { this.departureLatitude = departureLatitude; }
            public String departureLongitude;
            public String getDepartureLongitude() { return departureLongitude; }
            public void setDepartureLongitude(String departureLongitude) { this.departureLongitude = departureLongitude; }
            public String destinationLatitude;
            public String getDestinationLatitude() { return destinationLatitude; }
            public void setDestinationLatitude(String destinationLatitude) { this.destinationLatitude = destinationLatitude; }
            public String destinationLongitude;
            public String getDestinationLongitude() { return destinationLongitude; }
            public void setDestinationLongitude(String destinationLongitude) { this.destinationLongitude = destinationLongitude; }
            public String initiatorName;
            public String getInitiatorName() { return initiatorName; }
            public void setInitiatorName(String initiatorName) { this.initiatorName = initiatorName; }
            public String initiatorPhone;
            public String getInitiatorPhone() { return initiatorPhone; }
            public void setInitiatorPhone(String initiatorPhone) { this.initiatorPhone = initiatorPhone; }
            public String orderId;
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            public String status;
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            /**
             * vehicleno keeps its all-lowercase name, which must match the reply's field name for
             * it to be filled.
             */
            public String vehicleno;
            public String getVehicleno() { return vehicleno; }
            public void setVehicleno(String vehicleno) { this.vehicleno = vehicleno; }
        }
    }
}
