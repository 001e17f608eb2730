/*
 * Wraps a response made of code, flag, msg and serverTime strings around a nested DatasBean of
 * account and token details. Neither class defines toString, so printing either yields the default
 * class name and hash.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class LoginNewBean implements Serializable {

    public DatasBean datas;
    public String code;
    public String flag;
    public String msg;
    public String serverTime;

    /**
     * DatasBean is Serializable, so a LoginNewBean whose datas is set can be Java-serialized.
     */
    public static class DatasBean implements Serializable {

        public String accessToken;
        public String accountId;
        public String appCode;
        public String expirationTime;
        public String loginFlag;
        public String loginToken;
        public String loginType;
        public String tenantid;
        /**
         * The only int in DatasBean; every other value in it is a string.
         */
        public int type;
        public String userId;
        public String userLastUpdated;
    }
}
