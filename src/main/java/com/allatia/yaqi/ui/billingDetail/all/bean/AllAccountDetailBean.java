/*
 * Holds an account-detail response as plain data: a top-level object with a flag, a server time, a
 * total count and a list of DatasBean rows, each row carrying its own identifier, amount and text
 * values. Every getter returns the stored field and every setter overwrites it, with no checks,
 * parsing or conversion, so the object reads back exactly what was last written. No constructor
 * sets anything, so until a setter runs, references are null, the int is 0 and the doubles are
 * 0.0.
 */
package com.allatia.yaqi.ui.billingDetail.all.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

public class AllAccountDetailBean extends BaseBean {

    /**
     * flag is kept as a String; nothing in this class checks or interprets its value.
     */
    private String flag;
    /**
     * The server time stays a String, and no date parsing happens here, so a caller that needs a
     * time value must parse it.
     */
    private String serverTime;
    /**
     * An int, so it reads 0 both when never set and when set to zero; nothing here compares it
     * with the size of datas.
     */
    private int totalcount;
    /**
     * Null until setDatas runs, and the setter accepts null or an empty list alike, so callers
     * should check for both.
     */
    private List<DatasBean> datas;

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

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * Returns the same list instance that was set, so changes made through it show in this bean.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so a row can be created without an enclosing AllAccountDetailBean instance.
     */
    public static class DatasBean {

        private String flowrecordid;
        private String account;
        private String accountid;
        private String accountrole;
        /**
         * amount, balance, expenditure and income are doubles that read 0.0 when unset, unlike the
         * other row values, which are Strings and read null.
         */
        private double amount;
        private double balance;
        /**
         * createdstamp and lastupdatedstamp are plain Strings; no format is enforced when they are
         * set.
         */
        private String createdstamp;
        private String createduserid;
        /**
         * deleted is a String rather than a boolean, and this class gives its content no meaning.
         */
        private String deleted;
        private String description;
        private double expenditure;
        private double income;
        private String lastupdatedstamp;
        private String lastupdateduserid;
        /**
         * newamount and newbalance are Strings even though amount and balance are doubles, so they
         * need parsing before any arithmetic.
         */
        private String newamount;
        private String newbalance;
        private String ordersn;
        private String paymenttype;
        private String personname;
        private String phone;
        private String platformcode;
        private String reciprocalaccountid;
        private String tenantid;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public String getAccountrole() {
            return accountrole;
        }

        public void setAccountrole(String accountrole) {
            this.accountrole = accountrole;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getCreatedstamp() {
            return createdstamp;
        }

        public void setCreatedstamp(String createdstamp) {
            this.createdstamp = createdstamp;
        }

        public String getCreateduserid() {
            return createduserid;
        }

        public void setCreateduserid(String createduserid) {
            this.createduserid = createduserid;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(double expenditure) {
            this.expenditure = expenditure;
        }

        public String getFlowrecordid() {
            return flowrecordid;
        }

        public void setFlowrecordid(String flowrecordid) {
            this.flowrecordid = flowrecordid;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public String getLastupdatedstamp() {
            return lastupdatedstamp;
        }

        public void setLastupdatedstamp(String lastupdatedstamp) {
            this.lastupdatedstamp = lastupdatedstamp;
        }

        public String getLastupdateduserid() {
            return lastupdateduserid;
        }

        public void setLastupdateduserid(String lastupdateduserid) {
            this.lastupdateduserid = lastupdateduserid;
        }

        public String getNewamount() {
            return newamount;
        }

        public void setNewamount(String newamount) {
            this.newamount = newamount;
        }

        public String getNewbalance() {
            return newbalance;
        }

        public void setNewbalance(String newbalance) {
            this.newbalance = newbalance;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getPaymenttype() {
            return paymenttype;
        }

        public void setPaymenttype(String paymenttype) {
            this.paymenttype = paymenttype;
        }

        public String getPersonname() {
            return personname;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPlatformcode() {
            return platformcode;
        }

        public void setPlatformcode(String platformcode) {
            this.platformcode = platformcode;
        }

        public String getReciprocalaccountid() {
            return reciprocalaccountid;
        }

        public void setReciprocalaccountid(String reciprocalaccountid) {
            this.reciprocalaccountid = reciprocalaccountid;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }
    }
}
