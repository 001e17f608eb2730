/*
 * Holds one invitation: its ids, type, match value, description and stamp, plus two nested match
 * results, DriverMatchAlgorithmBOBean and MatchAlgorithmBOBean. Both nested classes repeat the
 * order id, serial number, initiator, appointment and route coordinates. Each keeps its own match
 * and status, separate from the outer match field.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

/**
 *
 * 邀请
 */
public class InviteBean implements Serializable {

    /**
     * invitationId :
     * match :
     * type : 1
     * routeId :
     * orderId : 065aa859a2a949c1bea6814249cd7c5e
     * description : 临时使用
     * createdstamp :
     */

    public String invitationId;
    public String match;
    public String type;
    public String routeId;
    public String orderId;
    public String description;
    public String createdstamp;
    /**
     * Each nested result stays null unless it is set, so check it before reading. In the sample
     * both carry the same order id.
     */
    public DriverMatchAlgorithmBOBean driverMatchAlgorithmBO;
    public MatchAlgorithmBOBean matchAlgorithmBO;

    /**
     * Adds pricing to the order fields: the exclusive, driver and per-mile prices and the thank
     * fee as strings, mile as a double, and status and uxdCount as ints.
     */
    public static class DriverMatchAlgorithmBOBean implements Serializable {
        /**
         * match :
         * tenantid : 3
         * orderId : 065aa859a2a949c1bea6814249cd7c5e
         * sn : T20191209094936751704
         * initiatorId : 3
         * appointmentDate : 2019-12-12
         * appointmentTime : 15:30:00
         * seatCount : 1
         * destinationLatitude : 30.158325
         * destinationLongitude : 120.234419
         * departureLatitude : 30.206096
         * departureLongitude : 120.224205
         * exclusivePrice : 34.00
         * departureDdistance : 3212814.35
         * destinationDdistance : 3221614.02
         * driverPrice : 34.00
         * milePrice : 5.5
         * mile : 5.94
         * thankFee : 0.00
         * status : 4
         * uxdCount : 2
         */

        public String match;

        public String tenantid;
        public String orderId;
        public String sn;
        public String initiatorId;
        public String initiatorName;
        public String initiatorPhone;
        public String appointmentDate;
        public String appointmentTime;
        /**
         * seatCount is a String here but an int in GetOrderBean, so code copying between the two
         * must convert it.
         */
        public String seatCount;
        public String destinationLatitude;
        public String destinationLongitude;
        public String departureLatitude;
        public String departureLongitude;
        public String departure;
        public String destination;
        public String exclusivePrice;
        public String departureDdistance;
        public String destinationDdistance;
        public String driverPrice;
        public String milePrice;
        /**
         * mile is the only double in this class; when unset it reads 0.0.
         */
        public double mile;
        public String thankFee;
        public int status;
        public int uxdCount;

    }

    /**
     * Adds vehicle details (brand, plate, colour, vacancy count) and an order date to the shared
     * order fields. Here status is the only int.
     */
    public static class MatchAlgorithmBOBean implements Serializable {
        /**
         * brand :
         * match :
         * vehicleno :
         * vacancyCount :
         * initiatorId : 3
         * tenantid : 3
         * orderId : 065aa859a2a949c1bea6814249cd7c5e
         * sn : T20191209094936751704
         * destinationLatitude : 30.158325
         * destinationLongitude : 120.234419
         * departureLatitude : 30.206096
         * departureLongitude : 120.224205
         * colour :
         * status : 4
         * appointmentDate : 2019-12-12
         * orderDate :
         * appointmentTime : 15:30:00
         * departureDdistance :
         * destinationDdistance :
         */

        public String brand;
        public String match;
        public String vehicleno;
        public String vacancyCount;
        public String initiatorName;
        public String initiatorId;
        public String tenantid;
        public String orderId;
        public String sn;
        public String initiatorPhone;
        public String destinationLatitude;
        public String destinationLongitude;
        public String departureLatitude;
        public String departureLongitude;
        public String departure;
        public String destination;
        public String colour;
        public int status;
        public String appointmentDate;
        public String orderDate;
        public String appointmentTime;
        /**
         * Both distances are text, and Double.parseDouble throws NullPointerException when they
         * are unset.
         */
        public String departureDdistance;
        public String destinationDdistance;
    }
}
