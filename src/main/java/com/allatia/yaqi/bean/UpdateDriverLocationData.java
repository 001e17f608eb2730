/*
 * Collects a driver's position report as seven String fields: latitude and longitude plus brand,
 * driver status, type, vehicle colour and vehicle number. All fields are private and reached only
 * through getters and setters, and none is checked or converted here.
 */
package com.allatia.yaqi.bean;

/** A driver's position report. */
public class UpdateDriverLocationData {
    /**
     * Latitude and longitude are text here, unlike the double pair in LatLngBean, so they need
     * parsing before any distance math.
     */
    private String latitude;
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    private String longitude;
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    private String brand;
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    private String driverStatus;
    public String getDriverStatus() { return driverStatus; }
    public void setDriverStatus(String driverStatus) { this.driverStatus = driverStatus; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    private String vehiclecolor;
    public String getVehiclecolor() { return vehiclecolor; }
    public void setVehiclecolor(String vehiclecolor) { this.vehiclecolor = vehiclecolor; }
    private String vehicleno;
    public String getVehicleno() { return vehicleno; }
    public void setVehicleno(String vehicleno) { this.vehicleno = vehicleno; }
}
