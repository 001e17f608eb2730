/*
 * Holds one response under datas carrying orderId, driverid, vehicleid, vehicleno, vehiclecolor,
 * brand and status, all stored as strings.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

/** The vehicle a driver listens for orders with. */
public class DriverListenerOrderData extends BaseBean {
    /**
     * This is null when no payload was set, and getDatas().getStatus() then throws.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        /**
         * driverid and vehicleid are kept as text and never parsed, so leading zeros and long
         * values survive unchanged.
         */
        private String driverid;
        public String getDriverid() { return driverid; }
        public void setDriverid(String driverid) { this.driverid = driverid; }
        private String vehicleid;
        public String getVehicleid() { return vehicleid; }
        public void setVehicleid(String vehicleid) { this.vehicleid = vehicleid; }
        private String vehicleno;
        public String getVehicleno() { return vehicleno; }
        public void setVehicleno(String vehicleno) { this.vehicleno = vehicleno; }
        private String vehiclecolor;
        public String getVehiclecolor() { return vehiclecolor; }
        public void setVehiclecolor(String vehiclecolor) { this.vehiclecolor = vehiclecolor; }
        private String brand;
        public String getBrand() { return brand; }
        public void setBrand(String brand) { this.brand = brand; }
        /**
         * Status is a string, so compare it with equals, because == on strings tests identity.
         */
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
    }
}
