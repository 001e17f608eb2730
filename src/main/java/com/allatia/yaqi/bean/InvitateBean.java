/*
 * Holds one page of invited-user records: the total count, page size, current page, page count, a
 * searchCount flag and the record list. Each record keeps account, phone, role, recommend status
 * and register date as text. The amount and amountType fields are typed Object, so any JSON value,
 * including null, fits.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请码
 *
 */
public class InvitateBean implements Serializable {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    /**
     * Serializable, like the enclosing InvitateBean.
     */
    public static class RecordsBean implements Serializable {
        /**
         * superAccountId : 3
         * phone :
         * roleName : 普通用户
         * amount :
         * account : aa5c9ffd96674da7af2183834652610b
         * amountType :
         * recommendStatus : 1
         * registerDate : 2019-07-26 15:45:15
         */

        public String superAccountId;
        public String username;
        public String phone;
        public String roleName;
        public Object amount;
        public String account;
        public Object amountType;
        public String recommendStatus;
        public String registerDate;
    }
}
