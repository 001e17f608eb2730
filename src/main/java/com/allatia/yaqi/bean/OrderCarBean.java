/*
 * Holds the car and driver shown for an order: car id, driver score, order count, photo, name and
 * phone, plus car model, plate, brand and colour, and the order serial and status.
 */
package com.allatia.yaqi.bean;

public class OrderCarBean {
    public long carId;
    public String driverScore;
    public String driverOrderQuantity;
    public String driverHeadImg;
    public String carModel;
    public String orderSn;
    public String orderStatus;
    public String driverName;
    public String driverUsername;
    public String driverPhone;

    public String carNumber;//	string	车牌
    public String carBrand;//	string	车品牌
    public String carColour;//	string	车颜色

    /**
     * Prints carId bare and every other field in single quotes, so an unset text field appears as
     * 'null' instead of being left out.
     */
    @Override
    public String toString() {
        return "OrderCarBean{" +
                "carId=" + carId +
                ", driverScore='" + driverScore + '\'' +
                ", driverOrderQuantity='" + driverOrderQuantity + '\'' +
                ", driverHeadImg='" + driverHeadImg + '\'' +
                ", carModel='" + carModel + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverUsername='" + driverUsername + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carColour='" + carColour + '\'' +
                '}';
    }
}
