/*
 * Holds one passenger free-ride order as listed: appointment, area id, both place names, exclusive
 * price, thank fee, order id, order type, status, seat count and an int type. Fields are public
 * and also have getters and setters on the same field, and no coordinates are kept in this class.
 */
package com.allatia.yaqi.bean;

/** A passenger's free-ride order in the order list. */
public class MemberOrderBean {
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
    public String destination;
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
    public String exclusivePrice;
    public String getExclusivePrice() { return exclusivePrice; }
    public void setExclusivePrice(String exclusivePrice) { this.exclusivePrice = exclusivePrice; }
    public String orderId;
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String orderType;
    public String getOrderType() { return orderType; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    /**
     * seatCount is an int defaulting to 0, while PessangerBean keeps seatCount as String.
     */
    public int seatCount;
    public int getSeatCount() { return seatCount; }
    public void setSeatCount(int seatCount) { this.seatCount = seatCount; }
    /**
     * status and orderType are String here, whereas OrderListData.RecordsBean holds both as int,
     * so matching the two needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String thankFee;
    public String getThankFee() { return thankFee; }
    public void setThankFee(String thankFee) { this.thankFee = thankFee; }
    /**
     * type is an int kept apart from the String orderType, and it defaults to 0 when never set.
     */
    public int type;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
