/*
 * Holds one order's booking and route data as seen on the driver's map. It keeps ids, status, the
 * appointment date and time, passenger and driver start and end places with coordinates, a price,
 * a seat count and two distances. Every field is public and also has a plain getter and setter, so
 * reading or writing either way has the same effect. Text fields start as null and coordinate
 * fields as 0.0 until set. No serialVersionUID is declared, so Java serialization computes one
 * from the class shape, and adding or removing a field breaks reading of older serialized copies.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class DriverMapBean implements Serializable {
    /**
     * Ids, rule type, status, price, seat count and distances are all kept as String. Code that
     * needs arithmetic must parse them first, and Integer.parseInt or Double.parseDouble throw
     * when the value is null.
     */
    public  String areaId;//	int	区域ID
    public  String ruleType;//	int	规则类型
    public  String status;//	int	订单状态
    public  String driverPrive;//	string	司机端电子秘钥
    public  String memberPhone;//	string	会员手机号
    /**
     * Driver and member ids are strings, so compare them with equals, not ==.
     */
    public  String idDriver;//	int	接单司机ID
    public  String idMember;//		int	下单会员ID
    /**
     * Date and time are separate strings that are never parsed here; callers must join them into
     * one moment themselves.
     */
    public  String appointmentDate;//	string	预约日期
    public  String appointmentTime;//	string	预约时间
    public  String departurePess;//		string	乘客出发地
    /**
     * Passenger coordinates are primitives, so an unset value reads as 0.0, which cannot be told
     * apart from a real zero latitude or longitude.
     */
    public  double departureLatitudePess;//		double	乘客出发地纬度
    public  double departureLongitudePess;//	double	乘客出发地经度
    public  String destinationPess;//	string	乘客目的地
    public  double destinationLatitudePess;//	double	乘客目的地纬度
    public  double destinationLongitudePess;//	double	乘客目的地经度
    public  String exclusivePrice;//		double	自定义约车价格
    public  String seatCount;//	int	预约乘客数量
    /**
     * Both distance fields are text, so comparing them as strings orders them character by
     * character: "900" sorts after "1200". Parse them before comparing.
     */
    public  String departureDdistance;//		int	司机坐标距乘客出发地距离
    public  String destinationDdistance;//		int	司机坐标距乘客目的地距离
    /**
     * The driver's start and end each come as a text location plus a latitude and longitude pair,
     * and nothing here keeps the text and the numbers in step.
     */
    public  String departureDriver;//		string	司机初始定位
    public  double departureLatitudeDriver;//		double	司机初始位纬度
    public  double departureLongitudeDriver;//		double	司机初始位经度
    public  double destinationLatitudeDriver;//		double	司机终点纬度
    public  double destinationLongitudeDriver;//		double	司机终点经度
    public  String destinationDriver;//		string	司机终点定位

    /**
     * The accessors below only read or assign the matching public field, with no checks, copies or
     * conversions.
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDriverPrive() {
        return driverPrive;
    }

    public void setDriverPrive(String driverPrive) {
        this.driverPrive = driverPrive;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(String idDriver) {
        this.idDriver = idDriver;
    }

    public String getIdMember() {
        return idMember;
    }

    public void setIdMember(String idMember) {
        this.idMember = idMember;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getDeparturePess() {
        return departurePess;
    }

    public void setDeparturePess(String departurePess) {
        this.departurePess = departurePess;
    }

    public double getDepartureLatitudePess() {
        return departureLatitudePess;
    }

    public void setDepartureLatitudePess(double departureLatitudePess) {
        this.departureLatitudePess = departureLatitudePess;
    }

    public double getDepartureLongitudePess() {
        return departureLongitudePess;
    }

    public void setDepartureLongitudePess(double departureLongitudePess) {
        this.departureLongitudePess = departureLongitudePess;
    }

    public String getDestinationPess() {
        return destinationPess;
    }

    public void setDestinationPess(String destinationPess) {
        this.destinationPess = destinationPess;
    }

    public double getDestinationLatitudePess() {
        return destinationLatitudePess;
    }

    public void setDestinationLatitudePess(double destinationLatitudePess) {
        this.destinationLatitudePess = destinationLatitudePess;
    }

    public double getDestinationLongitudePess() {
        return destinationLongitudePess;
    }

    public void setDestinationLongitudePess(double destinationLongitudePess) {
        this.destinationLongitudePess = destinationLongitudePess;
    }

    public String getExclusivePrice() {
        return exclusivePrice;
    }

    public void setExclusivePrice(String exclusivePrice) {
        this.exclusivePrice = exclusivePrice;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getDepartureDdistance() {
        return departureDdistance;
    }

    public void setDepartureDdistance(String departureDdistance) {
        this.departureDdistance = departureDdistance;
    }

    public String getDestinationDdistance() {
        return destinationDdistance;
    }

    public void setDestinationDdistance(String destinationDdistance) {
        this.destinationDdistance = destinationDdistance;
    }

    public String getDepartureDriver() {
        return departureDriver;
    }

    public void setDepartureDriver(String departureDriver) {
        this.departureDriver = departureDriver;
    }

    public double getDepartureLatitudeDriver() {
        return departureLatitudeDriver;
    }

    public void setDepartureLatitudeDriver(double departureLatitudeDriver) {
        this.departureLatitudeDriver = departureLatitudeDriver;
    }

    public double getDepartureLongitudeDriver() {
        return departureLongitudeDriver;
    }

    public void setDepartureLongitudeDriver(double departureLongitudeDriver) {
        this.departureLongitudeDriver = departureLongitudeDriver;
    }

    public double getDestinationLatitudeDriver() {
        return destinationLatitudeDriver;
    }

    public void setDestinationLatitudeDriver(double destinationLatitudeDriver) {
        this.destinationLatitudeDriver = destinationLatitudeDriver;
    }

    public double getDestinationLongitudeDriver() {
        return destinationLongitudeDriver;
    }

    public void setDestinationLongitudeDriver(double destinationLongitudeDriver) {
        this.destinationLongitudeDriver = destinationLongitudeDriver;
    }

    public String getDestinationDriver() {
        return destinationDriver;
    }

    public void setDestinationDriver(String destinationDriver) {
        this.destinationDriver = destinationDriver;
    }
}
