/*
 * Holds one account holder with balances, a list of AccountEntitiesBeanX entries and a list of
 * bound bank cards as BindCardBOListBeanX. All fields are public and only the two lists have
 * accessors, so the other values are read and written directly.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

public class DriverInfoBean implements Serializable{

    public List<AccountEntitiesBeanX> accountEntities;
    public String accountid;
    public String platform;
    public String userid;
    public String phone;
    public String personname;
    public String account;
    public String accountrole;
    /**
     * A primitive boolean, so it reads false until set.
     */
    public boolean flag;
    /**
     * Boxed Double, so both balances can be null; unboxing one, as in double b = info.balance,
     * then throws NullPointerException.
     */
    public Double balance;
    public Double availablebalance;
    public List<BindCardBOListBeanX> bindCardBOList;

    public List<AccountEntitiesBeanX> getAccountEntities() {
        return accountEntities;
    }


    public void setAccountEntities(List<AccountEntitiesBeanX> accountEntities) {
        this.accountEntities = accountEntities;
    }

    public List<BindCardBOListBeanX> getBindCardBOList() {
        return bindCardBOList;
    }

    public void setBindCardBOList(List<BindCardBOListBeanX> bindCardBOList) {
        this.bindCardBOList = bindCardBOList;
    }

    public static class AccountEntitiesBeanX implements Serializable {
        public String accountid;
        public String platform;
        public String userid;
        public String phone;
        public String personname;
        public String account;
        public String accountrole;
        public Double availablebalance;
        public Double balance;
        /**
         * Static, so it is created as AccountEntitiesBeanX.BindCardBOListBean without an
         * AccountEntitiesBeanX instance.
         */
        public static class BindCardBOListBean implements Serializable{
            public String bankAddress;
            public String bindcardNumber;
            public String bindcardName;
            public String userId;
            public String bindcardId;
            public String bankName;
            public String tenantid;
        }

    }
    /**
     * The element type of bindCardBOList; it adds color and bankLogo to the card fields.
     */
    public static class BindCardBOListBeanX implements Serializable{
        public String color;
        public String bankAddress;
        public String bindcardNumber;
        public String bindcardName;
        public String userId;
        public String bindcardId;
        public String bankName;
        public String tenantid;
        public String bankLogo;
    }
}
