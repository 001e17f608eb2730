/*
 * Holds the parsed reply of the wallet lookup: MyWalletEngine hands the whole response body to
 * fastjson, which fills these fields by matching JSON keys to property names. Renaming a field or
 * accessor therefore breaks the mapping with no error, and the value just stays at its default.
 * The top level carries list metadata and a list of accounts (DatasBean), and each account may
 * hold child accounts (AccountEntitiesBean) with the same fields. Below that second level the
 * nesting is untyped, so deeper children are not turned into beans. Keys absent from the reply
 * leave numbers at zero and strings and lists at null, and the code key the engine checks has no
 * field here, so fastjson skips it.
 */
package com.allatia.yaqi.ui.wallet.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

public class MyWalletData extends BaseBean {

    /**
     * Kept as the raw string from the reply; nothing in this class interprets its value.
     */
    private String flag;
    /**
     * Stays the raw string from the reply and is not parsed into a date type, so any comparison
     * with device time has to parse it first.
     */
    private String serverTime;
    /**
     * The lower-case c matches the JSON key by name. The value stays 0 when the key is absent,
     * which looks the same as a real count of zero.
     */
    private int totalcount;
    /**
     * Null rather than empty when the reply has no datas key, so check for null before reading its
     * size or element 0.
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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One account record. Its userid, tenantid, accountrole and platform fields carry the same key
     * names that MyWalletEngine sends in the request body, alongside balances and audit fields.
     */
    public static class DatasBean {

        private String account;
        private String accountid;
        private String accountrole;
        /**
         * Amounts are doubles, so they default to 0.0 when absent and are binary floating point: a
         * value such as 0.1 is not stored exactly and needs formatting before display.
         */
        private double availablebalance;
        private double balance;
        /**
         * The created and last-updated stamps are kept as raw strings, with no date parsing.
         */
        private String createdstamp;
        private String createduserid;
        /**
         * Declared as a string, not a boolean, so readers must compare its text.
         */
        private String deleted;
        /**
         * freezeAmount is a double while newFreezeAmount below is a String; they map two separate
         * keys, and nothing here keeps them in step.
         */
        private double freezeAmount;
        private String lastupdatedstamp;
        private String lastupdateduserid;
        /**
         * Unlike the double amounts above, the three new* amount fields are strings copied as
         * received, so converting them needs a null check and parse handling.
         */
        private String newFreezeAmount;
        private String newavailablebalance;
        private String newbalance;
        private String personname;
        private String phone;
        private String platform;
        private String tenantid;
        private String userid;
        /**
         * Child accounts, each with the full set of these fields; null when the key is missing.
         */
        private List<AccountEntitiesBean> accountEntities;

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

        public double getAvailablebalance() {
            return availablebalance;
        }

        public void setAvailablebalance(double availablebalance) {
            this.availablebalance = availablebalance;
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

        public double getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(double freezeAmount) {
            this.freezeAmount = freezeAmount;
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

        public String getNewFreezeAmount() {
            return newFreezeAmount;
        }

        public void setNewFreezeAmount(String newFreezeAmount) {
            this.newFreezeAmount = newFreezeAmount;
        }

        public String getNewavailablebalance() {
            return newavailablebalance;
        }

        public void setNewavailablebalance(String newavailablebalance) {
            this.newavailablebalance = newavailablebalance;
        }

        public String getNewbalance() {
            return newbalance;
        }

        public void setNewbalance(String newbalance) {
            this.newbalance = newbalance;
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

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public List<AccountEntitiesBean> getAccountEntities() {
            return accountEntities;
        }

        public void setAccountEntities(List<AccountEntitiesBean> accountEntities) {
            this.accountEntities = accountEntities;
        }

        /**
         * Declares the same fields as DatasBean again rather than reusing it, so a field added to
         * one class must also be added to the other before it is read at both levels.
         */
        public static class AccountEntitiesBean {
            private String account;
            private String accountid;
            private String accountrole;
            /**
             * Same 0.0 default and floating-point rounding as the parent's amounts.
             */
            private double availablebalance;
            private double balance;
            private String createdstamp;
            private String createduserid;
            private String deleted;
            private double freezeAmount;
            private String lastupdatedstamp;
            private String lastupdateduserid;
            private String newFreezeAmount;
            private String newavailablebalance;
            private String newbalance;
            private String personname;
            private String phone;
            private String platform;
            private String tenantid;
            private String userid;
            /**
             * Typed as List<?>, so a third level of accounts is kept as generic parsed JSON
             * values, not AccountEntitiesBean objects; reading it needs a cast or manual
             * conversion.
             */
            private List<?> accountEntities;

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

            public double getAvailablebalance() {
                return availablebalance;
            }

            public void setAvailablebalance(double availablebalance) {
                this.availablebalance = availablebalance;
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

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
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

            public String getNewFreezeAmount() {
                return newFreezeAmount;
            }

            public void setNewFreezeAmount(String newFreezeAmount) {
                this.newFreezeAmount = newFreezeAmount;
            }

            public String getNewavailablebalance() {
                return newavailablebalance;
            }

            public void setNewavailablebalance(String newavailablebalance) {
                this.newavailablebalance = newavailablebalance;
            }

            public String getNewbalance() {
                return newbalance;
            }

            public void setNewbalance(String newbalance) {
                this.newbalance = newbalance;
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

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getTenantid() {
                return tenantid;
            }

            public void setTenantid(String tenantid) {
                this.tenantid = tenantid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public List<?> getAccountEntities() {
                return accountEntities;
            }

            public void setAccountEntities(List<?> accountEntities) {
                this.accountEntities = accountEntities;
            }
        }
    }
}
