/*
 * Holds the vehicle response: the fields inherited from BaseBean, whose code and message the
 * activity checks, plus one binding record and a count. The record is a single object rather than
 * a list, which is why the activity shows at most one row.
 */
package com.allatia.yaqi.ui.myVehicle.bean;

import com.allatia.yaqi.base.BaseBean;

public class MyVehicleData extends BaseBean{

    /**
     * The activity treats null here, with code "0000", as empty data and shows the empty view.
     */
    private DatasBean datas;
    private int totalcount;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * One driver and vehicle binding. The adapter reads vehicleno, status and partyroleid, and the
     * activity passes the whole object in as the list's only row.
     */
    public static class DatasBean {

        private String bindingid;
        /**
         * Matched exactly, case included, against two role ids in MyVehicleAdapter; null or any
         * other value leaves the type label empty.
         */
        private String partyroleid;
        private String driverid;
        private String drivername;
        private String vehicleroleid;
        private String vehicleid;
        /**
         * Shown as the plate number on the row.
         */
        private String vehicleno;
        /**
         * A raw status value; the adapter hands it to ShowTextUtil.showText for display.
         */
        private String status;
        /**
         * This and the other Object-typed fields (operatorid, operator, lastupdateduserid,
         * lastupdatedstamp) have no fixed type here, so code using them must check the runtime
         * type before casting.
         */
        private Object reason;
        private Object operatorid;
        private Object operator;
        private String tenantid;
        private Object lastupdateduserid;
        private Object lastupdatedstamp;
        private String createduserid;
        /**
         * Kept as a string; nothing in this class parses it.
         */
        private String createdstamp;
        /**
         * Kept as text, not a boolean, so any check must compare strings.
         */
        private String deleted;

        public String getBindingid() {
            return bindingid;
        }

        public void setBindingid(String bindingid) {
            this.bindingid = bindingid;
        }

        public String getPartyroleid() {
            return partyroleid;
        }

        public void setPartyroleid(String partyroleid) {
            this.partyroleid = partyroleid;
        }

        public String getDriverid() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getVehicleroleid() {
            return vehicleroleid;
        }

        public void setVehicleroleid(String vehicleroleid) {
            this.vehicleroleid = vehicleroleid;
        }

        public String getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(String vehicleid) {
            this.vehicleid = vehicleid;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(Object operatorid) {
            this.operatorid = operatorid;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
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
