/*
 * Gson target for the order detail response. datas holds one order, which nests a passenger
 * (MemberEntityBean), a driver (DriverEntityBean) and a payment (OrderPayBOBean), and the payment
 * holds its fee breakdown in OrderPayDetailBOBean. Gson fills every field by reflection, using the
 * field names as JSON keys; the getters and setters only read and write those fields, with no
 * checks or conversion. A nested object whose key is missing stays null, so a chain such as
 * getDatas().getOrderPayBO().getOrderPayDetailBO() needs a null check at each step.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.google.gson.annotations.SerializedName;
import com.allatia.yaqi.base.BaseBean;

public class OrderDetailData extends BaseBean {

    /**
     * Null when the response has no datas key or a JSON null for it.
     */
    private DatasBean datas;
    /**
     * Reads the JSON key "msg" into msgX. Because it is an Object, a string message stays a String
     * while a number comes back as a Double, so check with instanceof before casting.
     */
    @SerializedName("msg")
    private Object msgX;
    /**
     * Declared as a String, so a numeric value is accepted and stored as its text: 42 becomes
     * "42".
     */
    private String serverTime;
    /**
     * A JSON boolean or number here is also read as text, so true becomes "true".
     */
    private String flag;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * One order. Its field names match DriverReceiveOrderData.DatasBean, but the nested classes
     * are separate types, and here driverEntity and orderPayBO parse into beans instead of maps.
     */
    public static class DatasBean {

        /**
         * Ids stay Strings: a numeric id sent as 900 arrives as "900", and one sent as text keeps
         * any leading zeros.
         */
        private String orderId;
        private String sn;
        private String departure;
        /**
         * Default to 0.0 when absent, so a missing point cannot be told apart from one at 0.0,
         * 0.0.
         */
        private double departureLongitude;
        private double departureLatitude;
        private String destination;
        private double destinationLongitude;
        private double destinationLatitude;
        /**
         * status and orderType are ints, so "2" and 2 both parse to 2 and a missing key gives 0. A
         * fractional number makes Gson throw.
         */
        private int status;
        private int orderType;
        /**
         * Untyped, so whatever JSON arrives is kept as is: numbers as Doubles (5 reads as 5.0),
         * strings as Strings and objects as maps.
         */
        private Object memo;
        private String tenantid;
        private String createduserid;
        private Object createdstamp;
        private Object memberPhone;
        private Object driverPhone;
        /**
         * The order-level fee is untyped while OrderPayBOBean.orderFee is a String. The same
         * amount can therefore parse to a Double here and to text in the payment block.
         */
        private Object orderFee;
        /**
         * Separate from the payment block's own status; both default to 0 when absent.
         */
        private int payStatus;
        /**
         * Amounts are kept as text, so "18.60" keeps its trailing zero. Convert them, for instance
         * with BigDecimal, before adding or comparing.
         */
        private String futurePrices;
        private String futureIncome;
        /**
         * Nested records, each null when its key is missing. They are typed, so Gson builds the
         * matching bean rather than a map.
         */
        private MemberEntityBean memberEntity;
        private DriverEntityBean driverEntity;
        private OrderPayBOBean orderPayBO;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public double getDepartureLongitude() {
            return departureLongitude;
        }

        public void setDepartureLongitude(double departureLongitude) {
            this.departureLongitude = departureLongitude;
        }

        public double getDepartureLatitude() {
            return departureLatitude;
        }

        public void setDepartureLatitude(double departureLatitude) {
            this.departureLatitude = departureLatitude;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public double getDestinationLongitude() {
            return destinationLongitude;
        }

        public void setDestinationLongitude(double destinationLongitude) {
            this.destinationLongitude = destinationLongitude;
        }

        public double getDestinationLatitude() {
            return destinationLatitude;
        }

        public void setDestinationLatitude(double destinationLatitude) {
            this.destinationLatitude = destinationLatitude;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getCreateduserid() {
            return createduserid;
        }

        public void setCreateduserid(String createduserid) {
            this.createduserid = createduserid;
        }

        public Object getCreatedstamp() {
            return createdstamp;
        }

        public void setCreatedstamp(Object createdstamp) {
            this.createdstamp = createdstamp;
        }

        public Object getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(Object memberPhone) {
            this.memberPhone = memberPhone;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public Object getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(Object orderFee) {
            this.orderFee = orderFee;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getFuturePrices() {
            return futurePrices;
        }

        public void setFuturePrices(String futurePrices) {
            this.futurePrices = futurePrices;
        }

        public String getFutureIncome() {
            return futureIncome;
        }

        public void setFutureIncome(String futureIncome) {
            this.futureIncome = futureIncome;
        }

        public MemberEntityBean getMemberEntity() {
            return memberEntity;
        }

        public void setMemberEntity(MemberEntityBean memberEntity) {
            this.memberEntity = memberEntity;
        }

        public DriverEntityBean getDriverEntity() {
            return driverEntity;
        }

        public void setDriverEntity(DriverEntityBean driverEntity) {
            this.driverEntity = driverEntity;
        }

        public OrderPayBOBean getOrderPayBO() {
            return orderPayBO;
        }

        public void setOrderPayBO(OrderPayBOBean orderPayBO) {
            this.orderPayBO = orderPayBO;
        }

        /**
         * Passenger record. It repeats DriverReceiveOrderData.DatasBean.MemberEntityBean field for
         * field but is a distinct type.
         */
        public static class MemberEntityBean {

            private String orderMemberId;
            private String orderId;
            private String memberId;
            private String memberName;
            /**
             * A String here, although the order-level memberPhone is an Object, so the same kind
             * of value parses differently at each level.
             */
            private String memberPhone;
            private String tenantid;
            private Object lastupdateduserid;
            /**
             * The update markers are Objects while the created ones are Strings, so a numeric
             * stamp becomes a Double in one and text in the other.
             */
            private Object lastupdatedstamp;
            private String createduserid;
            private String createdstamp;
            /**
             * Kept as text, so a JSON true arrives as "true" and any test must compare strings.
             */
            private String deleted;

            public String getOrderMemberId() {
                return orderMemberId;
            }

            public void setOrderMemberId(String orderMemberId) {
                this.orderMemberId = orderMemberId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            public Object getLastupdateduserid() {
                return lastupdateduserid;
            }

            public void setLastupdateduserid(Object lastupdateduserid) {
                this.lastupdateduserid = lastupdateduserid;
            }

            public Object getLastupdatedstamp() {
                return lastupdatedstamp;
            }

            public void setLastupdatedstamp(Object lastupdatedstamp) {
                this.lastupdatedstamp = lastupdatedstamp;
            }

            public String getCreateduserid() {
                return createduserid;
            }

            public void setCreateduserid(String createduserid) {
                this.createduserid = createduserid;
            }

            public String getCreatedstamp() {
                return createdstamp;
            }

            public void setCreatedstamp(String createdstamp) {
                this.createdstamp = createdstamp;
            }

            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }
        }

        /**
         * Driver record. The ids and audit fields are Strings, while name, phone and vehicle
         * details are Objects and keep whatever JSON type is sent.
         */
        public static class DriverEntityBean {

            private String orderDriverId;
            private String orderId;
            private String driverId;
            /**
             * An Object, so a name sent as a string is a String and must be cast before use.
             * String.valueOf turns a null into the text "null".
             */
            private Object driverName;
            private Object driverPhone;
            private Object licenseNumber;
            private Object vehicleColor;
            private Object brand;
            private Object model;
            private String tenantid;
            private Object lastupdateduserid;
            private Object lastupdatedstamp;
            /**
             * The created id and stamp are Strings here, while the update pair is untyped.
             */
            private String createduserid;
            private String createdstamp;
            /**
             * Text rather than a boolean, handled the same way as MemberEntityBean.deleted.
             */
            private String deleted;

            public String getOrderDriverId() {
                return orderDriverId;
            }

            public void setOrderDriverId(String orderDriverId) {
                this.orderDriverId = orderDriverId;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getDriverId() {
                return driverId;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public Object getDriverName() {
                return driverName;
            }

            public void setDriverName(Object driverName) {
                this.driverName = driverName;
            }

            public Object getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(Object driverPhone) {
                this.driverPhone = driverPhone;
            }

            public Object getLicenseNumber() {
                return licenseNumber;
            }

            public void setLicenseNumber(Object licenseNumber) {
                this.licenseNumber = licenseNumber;
            }

            public Object getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(Object vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public Object getBrand() {
                return brand;
            }

            public void setBrand(Object brand) {
                this.brand = brand;
            }

            public Object getModel() {
                return model;
            }

            public void setModel(Object model) {
                this.model = model;
            }

            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            public Object getLastupdateduserid() {
                return lastupdateduserid;
            }

            public void setLastupdateduserid(Object lastupdateduserid) {
                this.lastupdateduserid = lastupdateduserid;
            }

            public Object getLastupdatedstamp() {
                return lastupdatedstamp;
            }

            public void setLastupdatedstamp(Object lastupdatedstamp) {
                this.lastupdatedstamp = lastupdatedstamp;
            }

            public String getCreateduserid() {
                return createduserid;
            }

            public void setCreateduserid(String createduserid) {
                this.createduserid = createduserid;
            }

            public String getCreatedstamp() {
                return createdstamp;
            }

            public void setCreatedstamp(String createdstamp) {
                this.createdstamp = createdstamp;
            }

            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }
        }

        /**
         * Payment record of the order. Payer fields and fee amounts are text, the counter and
         * status are ints, and payDate, payType and actualFee are untyped; orderPayDetailBO holds
         * the fee breakdown.
         */
        public static class OrderPayBOBean {

            private String payId;
            private String memberId;
            private String memberName;
            private String memberPhone;
            /**
             * The charged and driver fees are Strings, so "25.00" stays exact text. Arithmetic
             * needs a parse first, and a null or non-numeric value throws at that parse.
             */
            private String orderFee;
            /**
             * Untyped, unlike orderFee: a numeric actual fee becomes a Double, so 25 reads as
             * 25.0, and a missing one is null.
             */
            private Object actualFee;
            private String driverFee;
            /**
             * An int, 0 when absent; a fractional value makes parsing fail.
             */
            private int uxdCount;
            /**
             * Both untyped, so a value sent as a number comes back as a Double and one sent as
             * text comes back as a String.
             */
            private Object payDate;
            private Object payType;
            /**
             * Payment status, separate from the order's status and payStatus; a missing key gives
             * 0.
             */
            private int status;
            /**
             * Null when the payment has no breakdown. It is typed, so Gson builds
             * OrderPayDetailBOBean from the nested object.
             */
            private OrderPayDetailBOBean orderPayDetailBO;

            public String getPayId() {
                return payId;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getOrderFee() {
                return orderFee;
            }

            public void setOrderFee(String orderFee) {
                this.orderFee = orderFee;
            }

            public Object getActualFee() {
                return actualFee;
            }

            public void setActualFee(Object actualFee) {
                this.actualFee = actualFee;
            }

            public String getDriverFee() {
                return driverFee;
            }

            public void setDriverFee(String driverFee) {
                this.driverFee = driverFee;
            }

            public int getUxdCount() {
                return uxdCount;
            }

            public void setUxdCount(int uxdCount) {
                this.uxdCount = uxdCount;
            }

            public Object getPayDate() {
                return payDate;
            }

            public void setPayDate(Object payDate) {
                this.payDate = payDate;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public OrderPayDetailBOBean getOrderPayDetailBO() {
                return orderPayDetailBO;
            }

            public void setOrderPayDetailBO(OrderPayDetailBOBean orderPayDetailBO) {
                this.orderPayDetailBO = orderPayDetailBO;
            }

            /**
             * Fee breakdown of a payment: mileage and most fees arrive as text, duration and
             * waitTime as ints, and the highway, parking and other fees stay untyped.
             */
            public static class OrderPayDetailBOBean {

                private String detailId;
                /**
                 * Text, so a value such as "12.3" keeps its exact digits; parse it before
                 * comparing or summing.
                 */
                private String mileage;
                /**
                 * ints, so 30 or "30" both parse, and 0 means either absent or zero. A fractional
                 * value such as 30.5 makes Gson throw.
                 */
                private int duration;
                private int waitTime;
                /**
                 * Fee parts are Strings, so a total needs a numeric parse first. "10.00" and
                 * "2.50" sum to 12.50, while string + joins them into "10.002.50".
                 */
                private String mileageFee;
                private String durationFee;
                private String longFee;
                private String waitTimeFee;
                /**
                 * Untyped extras: a numeric fee such as 5 arrives as the Double 5.0, text stays a
                 * String, and a missing fee is null, so check each one's type before use.
                 */
                private Object highwayFee;
                private Object parkingFee;
                private Object otherFee;

                public String getDetailId() {
                    return detailId;
                }

                public void setDetailId(String detailId) {
                    this.detailId = detailId;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getWaitTime() {
                    return waitTime;
                }

                public void setWaitTime(int waitTime) {
                    this.waitTime = waitTime;
                }

                public String getMileageFee() {
                    return mileageFee;
                }

                public void setMileageFee(String mileageFee) {
                    this.mileageFee = mileageFee;
                }

                public String getDurationFee() {
                    return durationFee;
                }

                public void setDurationFee(String durationFee) {
                    this.durationFee = durationFee;
                }

                public String getLongFee() {
                    return longFee;
                }

                public void setLongFee(String longFee) {
                    this.longFee = longFee;
                }

                public String getWaitTimeFee() {
                    return waitTimeFee;
                }

                public void setWaitTimeFee(String waitTimeFee) {
                    this.waitTimeFee = waitTimeFee;
                }

                public Object getHighwayFee() {
                    return highwayFee;
                }

                public void setHighwayFee(Object highwayFee) {
                    this.highwayFee = highwayFee;
                }

                public Object getParkingFee() {
                    return parkingFee;
                }

                public void setParkingFee(Object parkingFee) {
                    this.parkingFee = parkingFee;
                }

                public Object getOtherFee() {
                    return otherFee;
                }

                public void setOtherFee(Object otherFee) {
                    this.otherFee = otherFee;
                }
            }
        }
    }
}
