/*
 * Gson target for the response returned when a driver takes an order. The top level holds a flag,
 * a server time and a msg value. datas describes one order: its route text and coordinates, status
 * codes, price strings and the passenger record in MemberEntityBean. Each field is filled by
 * reflection under its own name, so renaming a field changes the JSON key it reads unless a
 * SerializedName is added. Keys with no matching field are dropped, and fields whose key is
 * missing keep null, 0 or 0.0.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.google.gson.annotations.SerializedName;
import com.allatia.yaqi.base.BaseBean;

public class DriverReceiveOrderData extends BaseBean {

    private DatasBean datas;
    /**
     * Bound to the JSON key "msg" while the Java field is named msgX. As an Object it can arrive
     * as null, a String, a Double or a map, so test its type before casting.
     */
    @SerializedName("msg")
    private Object msgX;
    /**
     * Declared as a String, so a numeric server time is still accepted and kept as text: 123
     * arrives as "123".
     */
    private String serverTime;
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
     * One order. Its layout matches OrderDetailData.DatasBean, except that driverEntity and
     * orderPayBO are untyped here. The two classes cannot be assigned to each other, so data must
     * be copied field by field.
     */
    public static class DatasBean {

        /**
         * Parsed as an int, so a JSON 3 or "3" both give 3 and an absent key gives 0. A fractional
         * value such as 3.5 makes Gson throw during parsing.
         */
        private int status;
        private String sn;
        private String orderId;
        private String departure;
        /**
         * Coordinates default to 0.0 when absent, which cannot be told apart from a real value of
         * 0.0.
         */
        private double departureLongitude;
        private double departureLatitude;
        private String destination;
        private double destinationLongitude;
        private double destinationLatitude;
        private int orderType;
        /**
         * Object fields keep whatever JSON type arrives: a number becomes a Double (7 reads as
         * 7.0), a string stays a String and an object becomes a map.
         */
        private Object memo;
        private String tenantid;
        private String createduserid;
        private Object createdstamp;
        private Object memberPhone;
        private Object driverPhone;
        private Object orderFee;
        /**
         * Follows the same int rules as status; 0 is also what a missing key yields.
         */
        private int payStatus;
        /**
         * Prices and income are kept as text, so "12.50" stays "12.50" instead of becoming 12.5.
         * Parse them, for example with BigDecimal, before doing arithmetic.
         */
        private String futurePrices;
        private String futureIncome;
        private MemberEntityBean memberEntity;
        /**
         * Untyped, so a nested driver object here comes back as a map rather than a bean, unlike
         * memberEntity just above.
         */
        private Object driverEntity;
        private Object orderPayBO;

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

        public Object getDriverEntity() {
            return driverEntity;
        }

        public void setDriverEntity(Object driverEntity) {
            this.driverEntity = driverEntity;
        }

        public Object getOrderPayBO() {
            return orderPayBO;
        }

        public void setOrderPayBO(Object orderPayBO) {
            this.orderPayBO = orderPayBO;
        }

        /**
         * Passenger attached to the order. Each getter returns the parsed value as it is, or null
         * when the key was absent.
         */
        public static class MemberEntityBean {

            private String orderMemberId;
            private String orderId;
            private String memberId;
            private String memberName;
            /**
             * A String here, while the outer memberPhone is an Object, so the same key parses
             * differently at the two levels.
             */
            private String memberPhone;
            private String tenantid;
            private Object lastupdateduserid;
            /**
             * The update stamps are Objects while createdstamp is a String. A numeric created
             * stamp therefore becomes text, but a numeric update stamp becomes a Double.
             */
            private Object lastupdatedstamp;
            private String createduserid;
            private String createdstamp;
            /**
             * Kept as text rather than a boolean, so any check on it must compare strings.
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
    }
}
