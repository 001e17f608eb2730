/*
 * Holds the result of a member-information query and has the same outer shape as
 * FindDriverInfoData: one DatasBean record, a total count, a flag string and a server time string.
 * Its DatasBean keeps member ids, name, phone, order counters, score and audit fields, but has no
 * issue counters, verificationCode, platform or type. All fields are private with plain getters
 * and setters and no checks. Unset strings read as null, ints as 0 and the double as 0.0.
 */
package com.allatia.yaqi.ui.home.bean;

import com.allatia.yaqi.base.BaseBean;

/**
 * 共享出行
 * 查询用户信息
 */


public class FindMemberInfoData extends BaseBean{


    /**
     * One record object rather than a list; null until set.
     */
    private DatasBean datas;
    /**
     * Stored as given; nothing here checks it against datas.
     */
    private int totalcount;
    private String flag;
    /**
     * A raw String; callers must parse it if they need a time.
     */
    private String serverTime;

    /**
     * Returns the stored reference, so changes made through it are seen by every holder.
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
     * Static nested, so it can be built without an outer FindMemberInfoData instance.
     */
    public static class DatasBean {

        /**
         * Audit stamps are kept as Strings and returned unchanged.
         */
        private String lastupdateduserid;
        private String lastupdatedstamp;
        private String createduserid;
        private String createdstamp;
        /**
         * deleted is text, not a boolean, so comparisons against it must be string comparisons.
         */
        private String deleted;
        private String detailId;
        /**
         * memberId, detailId, tenantid and personid are opaque Strings with no format enforced.
         */
        private String memberId;
        private String tenantid;
        private String memberName;
        private String memberPhone;
        /**
         * Primitive double, so an unset score reads as 0.0.
         */
        private double score;
        /**
         * The order counters are primitive ints, so an absent value reads as 0, the same as a real
         * zero.
         */
        private int orderCancel;
        private int orderEvaluated;
        private int orderReassessed;
        private int orderQuantity;
        private String memo;
        private String personid;
        private String deviceToken;
        /**
         * A free-form String with no allowed-value check here.
         */
        private String updateType;
        private String withdrawalPassword;

        /**
         * The accessors follow a different order from the fields; each one only reads or writes
         * its own field.
         */
        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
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

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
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

        public int getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(int orderQuantity) {
            this.orderQuantity = orderQuantity;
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

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }
    }
}
