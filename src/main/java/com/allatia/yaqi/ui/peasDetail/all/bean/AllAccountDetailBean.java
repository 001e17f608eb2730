/*
 * Carries one page of account-flow records as it arrives, already typed, in the detail request's
 * callback: a reply flag, the server time, a total count and the row list. The engine hands it to
 * the presenter, which posts it to the list fragments. The adapter shows three string fields of
 * each row, and the expenditure fragment reads two numeric ones from the first row for its header.
 * Rows hold some amounts as doubles and others as ready-made strings, and nothing here converts
 * between them.
 */
package com.allatia.yaqi.ui.peasDetail.all.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/**
 * All账户明细 Bean
 */
public class AllAccountDetailBean extends BaseBean {
    private String flag;//返回处理
    private String serverTime;//服务器时间
    private int totalcount;//总记录数
    /**
     * Can be null or empty; the expenditure fragment treats both the same as no rows and shows its
     * empty view only on page one.
     */
    private List<DatasBean> datas;//明细列表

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
     * Returns the held list itself, so adding to it or clearing it changes this bean.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One account-flow record; every field is plain data with a matching getter and setter, and
     * none is checked or derived here.
     */
    public static class DatasBean{

        private String account;
        private String accountid;
        private String accountrole;
        /**
         * The four double fields default to 0.0 when never set, so an absent amount reads as zero
         * rather than null.
         */
        private double amount;
        private double balance;
        /**
         * Shown unparsed as the row's date text by the all-account adapter.
         */
        private String createdstamp;
        private String createduserid;
        private String deleted;
        /**
         * Used as the row title by the all-account adapter.
         */
        private String description;
        /**
         * The expenditure fragment reads this only from the first row of a page and shows it after
         * '支出¥', so 12.5 appears as '支出¥12.5' and an unset value as '支出¥0.0'.
         */
        private double expenditure;
        private String flowrecordid;
        /**
         * Read the same way as expenditure, but shown after '收入¥'.
         */
        private double income;
        private String lastupdatedstamp;
        private String lastupdateduserid;
        /**
         * Shown as given in the amount column of the all-account list; unlike amount it is a
         * string, so its format comes wholly from the reply.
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
