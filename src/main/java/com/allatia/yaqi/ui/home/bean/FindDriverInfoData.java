/*
 * Holds the result of a driver-information query. The outer object carries a single DatasBean
 * record plus a total count, a flag string and a server time string. DatasBean holds the driver's
 * ids, name, phone, issue and order counters, score and record audit fields. Every field is
 * private with a plain getter and setter, and nothing is validated or converted. Unset strings
 * read as null, ints as 0 and the double as 0.0.
 */
package com.allatia.yaqi.ui.home.bean;

import com.allatia.yaqi.base.BaseBean;

/**
 * 共享出行
 * 查询司机信息
 */


public class FindDriverInfoData extends BaseBean{


    /**
     * One record object rather than a list; null until set.
     */
    private DatasBean datas;
    /**
     * Stored exactly as given; nothing in this class relates it to datas.
     */
    private int totalcount;
    /**
     * Kept as a raw String; any meaning is left to callers.
     */
    private String flag;
    /**
     * A String, not a parsed time, so callers must parse it themselves.
     */
    private String serverTime;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this object.
     */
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Static nested, so it can be created without an outer FindDriverInfoData instance.
     */
    public static class DatasBean {

        /**
         * Audit fields: the stamps are Strings rather than dates and are returned exactly as set.
         */
        private String lastupdateduserid;
        private String lastupdatedstamp;
        private String createduserid;
        private String createdstamp;
        /**
         * deleted is a String rather than a boolean, so checks against it must compare text.
         */
        private String deleted;
        /**
         * detailId, driverId, tenantid and personid are opaque Strings with no format enforced
         * here.
         */
        private String detailId;
        private String driverId;
        private String tenantid;
        private String driverName;
        private String driverPhone;
        /**
         * The counters are primitive ints, so a missing value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int issueCount;
        private int issueCancel;
        private int orderQuantity;
        private int orderCancel;
        private int orderEvaluated;
        private int orderReassessed;
        /**
         * Primitive double; an unset score reads as 0.0.
         */
        private double score;
        private String memo;
        private String personid;
        private String deviceToken;
        /**
         * updateType, platform and type are free-form Strings with no allowed-value check in this
         * class.
         */
        private String updateType;
        private String withdrawalPassword;
        private String verificationCode;
        private String platform;
        private String type;

        /**
         * The accessors below are declared in a different order from the fields; each one only
         * reads or writes its own field.
         */
        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public int getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(int issueCount) {
            this.issueCount = issueCount;
        }

        public int getIssueCancel() {
            return issueCancel;
        }

        public void setIssueCancel(int issueCancel) {
            this.issueCancel = issueCancel;
        }

        public int getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(int orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public int getOrderCancel() {
            return orderCancel;
        }

        public void setOrderCancel(int orderCancel) {
            this.orderCancel = orderCancel;
        }

        public int getOrderEvaluated() {
            return orderEvaluated;
        }

        public void setOrderEvaluated(int orderEvaluated) {
            this.orderEvaluated = orderEvaluated;
        }

        public int getOrderReassessed() {
            return orderReassessed;
        }

        public void setOrderReassessed(int orderReassessed) {
            this.orderReassessed = orderReassessed;
        }

        /**
         * Returns the raw double with no rounding or range check.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getWithdrawalPassword() {
            return withdrawalPassword;
        }

        public void setWithdrawalPassword(String withdrawalPassword) {
            this.withdrawalPassword = withdrawalPassword;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(String lastupdateduserid) {
            this.lastupdateduserid = lastupdateduserid;
        }

        public String getLastupdatedstamp() {
            return lastupdatedstamp;
        }

        public void setLastupdatedstamp(String lastupdatedstamp) {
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

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
