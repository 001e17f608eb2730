/*
 * Carries a driver push message as one nested object: the outer class holds only the extra
 * reference, and ExtraBean holds four text fields for status, the member order id and two
 * distances. Nothing here creates the nested object, so getExtra() must be checked for null before
 * any of those fields is read.
 */
package com.allatia.yaqi.bean;

/** Push payload for drivers: extra{status, memberOrderId, distances}. */
public class DriverPushOrderData {
    private ExtraBean extra;
    public ExtraBean getExtra() { return extra; }
    public void setExtra(ExtraBean extra) { this.extra = extra; }

    /**
     * Status and both distances are kept as String, so comparing or adding distances needs numeric
     * parsing first; as plain text "10" sorts before "9".
     */
    public static class ExtraBean {
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String memberOrderId;
        public String getMemberOrderId() { return memberOrderId; }
        public void setMemberOrderId(String memberOrderId) { this.memberOrderId = memberOrderId; }
        private String driverToMemberDistance;
        public String getDriverToMemberDistance() { return driverToMemberDistance; }
        public void setDriverToMemberDistance(String driverToMemberDistance) { this.driverToMemberDistance = driverToMemberDistance; }
        private String orderAllDistance;
        public String getOrderAllDistance() { return orderAllDistance; }
        public void setOrderAllDistance(String orderAllDistance) { this.orderAllDistance = orderAllDistance; }
    }
}
