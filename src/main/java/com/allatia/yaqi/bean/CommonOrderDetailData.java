/*
 * Maps the order-detail reply onto nested plain objects. The BaseBean envelope holds datas, and
 * datas holds the trip's two ends, type and status plus three nested parts: driver, member and
 * payment. The payment part has its own fee breakdown. Nothing is computed or checked here, so
 * values come out exactly as the parser put them in.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

/** Order detail: datas with driver, member and payment parts. */
public class CommonOrderDetailData extends BaseBean {
    /**
     * Null when the reply carries no datas, so callers check it before reaching any nested part.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * orderId and sn are separate string identifiers; this class never derives one from the
         * other.
         */
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        private String sn;
        public String getSn() { return sn; }
        public void setSn(String sn) { this.sn = sn; }
        private String departure;
        public String getDeparture() { return departure; }
        public void setDeparture(String departure) { this.departure = departure; }
        /**
         * Coordinates here are doubles, unlike the string coordinates in DriverAndMemberBean, so a
         * missing value stays 0.0 instead of null and cannot be told apart from a real zero.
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
        /**
         * Kept as a string; a caller doing arithmetic must parse it first.
         */
        private String futurePrices;
        public String getFuturePrices() { return futurePrices; }
        public void setFuturePrices(String futurePrices) { this.futurePrices = futurePrices; }
        /**
         * orderType and status are plain ints with no named values defined here; an absent field
         * stays 0.
         */
        private int orderType;
        public int getOrderType() { return orderType; }
        public void setOrderType(int orderType) { this.orderType = orderType; }
        private int status;
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        /**
         * Each of these three parts is null unless the reply includes it, so a chain such as
         * getDriverEntity().getDriverName() needs a null check on the middle step.
         */
        private DriverEntityBean driverEntity;
        public DriverEntityBean getDriverEntity() { return driverEntity; }
        public void setDriverEntity(DriverEntityBean driverEntity) { this.driverEntity = driverEntity; }
        private MemberEntityBean memberEntity;
        public MemberEntityBean getMemberEntity() { return memberEntity; }
        public void setMemberEntity(MemberEntityBean memberEntity) { this.memberEntity = memberEntity; }
        private OrderPayBOBean orderPayBO;
        public OrderPayBOBean getOrderPayBO() { return orderPayBO; }
        public void setOrderPayBO(OrderPayBOBean orderPayBO) { this.orderPayBO = orderPayBO; }

        /**
         * Driver and vehicle details, all strings shown as received.
         */
        public static class DriverEntityBean {
            private String driverId;
            public String getDriverId() { return driverId; }
            public void setDriverId(String driverId) { this.driverId = driverId; }
            private String driverName;
            public String getDriverName() { return driverName; }
            public void setDriverName(String driverName) { this.driverName = driverName; }
            private String driverPhone;
            public String getDriverPhone() { return driverPhone; }
            public void setDriverPhone(String driverPhone) { this.driverPhone = driverPhone; }
            private String licenseNumber;
            public String getLicenseNumber() { return licenseNumber; }
            public void setLicenseNumber(String licenseNumber) { this.licenseNumber = licenseNumber; }
            private String brand;
            public String getBrand() { return brand; }
            public void setBrand(String brand) { this.brand = brand; }
            private String vehicleColor;
            public String getVehicleColor() { return vehicleColor; }
            public void setVehicleColor(String vehicleColor) { this.vehicleColor = vehicleColor; }
        }

        public static class MemberEntityBean {
            private String memberPhone;
            public String getMemberPhone() { return memberPhone; }
            public void setMemberPhone(String memberPhone) { this.memberPhone = memberPhone; }
            /**
             * createdstamp is a string, so its format is whatever the reply sends; nothing here
             * parses it.
             */
            private String createdstamp;
            public String getCreatedstamp() { return createdstamp; }
            public void setCreatedstamp(String createdstamp) { this.createdstamp = createdstamp; }
        }

        /**
         * Payment summary: orderFee, actualFee and payDate are strings kept side by side, and no
         * value here is derived from another.
         */
        public static class OrderPayBOBean {
            private String orderFee;
            public String getOrderFee() { return orderFee; }
            public void setOrderFee(String orderFee) { this.orderFee = orderFee; }
            private String actualFee;
            public String getActualFee() { return actualFee; }
            public void setActualFee(String actualFee) { this.actualFee = actualFee; }
            private String payDate;
            public String getPayDate() { return payDate; }
            public void setPayDate(String payDate) { this.payDate = payDate; }
            private String uxdCount;
            public String getUxdCount() { return uxdCount; }
            public void setUxdCount(String uxdCount) { this.uxdCount = uxdCount; }
            /**
             * The breakdown is a separate object that may be null even when the summary is
             * present.
             */
            private OrderPayDetailBOBean orderPayDetailBO;
            public OrderPayDetailBOBean getOrderPayDetailBO() { return orderPayDetailBO; }
            public void setOrderPayDetailBO(OrderPayDetailBOBean orderPayDetailBO) { this.orderPayDetailBO = orderPayDetailBO; }

            /**
             * Fee breakdown: mileage and every fee are strings while duration is an int, so an
             * absent duration reads as 0 but an absent fee as null. Nothing here checks that the
             * parts add up to orderFee or actualFee.
             */
            public static class OrderPayDetailBOBean {
                private String mileage;
                public String getMileage() { return mileage; }
                public void setMileage(String mileage) { this.mileage = mileage; }
                private int duration;
                public int getDuration() { return duration; }
                public void setDuration(int duration) { this.duration = duration; }
                private String startingFare;
                public String getStartingFare() { return startingFare; }
                public void setStartingFare(String startingFare) { this.startingFare = startingFare; }
                private String mileageFee;
                public String getMileageFee() { return mileageFee; }
                public void setMileageFee(String mileageFee) { this.mileageFee = mileageFee; }
                private String durationFee;
                public String getDurationFee() { return durationFee; }
                public void setDurationFee(String durationFee) { this.durationFee = durationFee; }
                private String longFee;
                public String getLongFee() { return longFee; }
                public void setLongFee(String longFee) { this.longFee = longFee; }
                private String waitTimeFee;
                public String getWaitTimeFee() { return waitTimeFee; }
                public void setWaitTimeFee(String waitTimeFee) { this.waitTimeFee = waitTimeFee; }
                private String highwayFee;
                public String getHighwayFee() { return highwayFee; }
                public void setHighwayFee(String highwayFee) { this.highwayFee = highwayFee; }
                private String parkingFee;
                public String getParkingFee() { return parkingFee; }
                public void setParkingFee(String parkingFee) { this.parkingFee = parkingFee; }
                private String otherFee;
                public String getOtherFee() { return otherFee; }
                public void setOtherFee(String otherFee) { this.otherFee = otherFee; }
            }
        }
    }
}
