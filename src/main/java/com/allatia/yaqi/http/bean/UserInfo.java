/*
 * Carries the user detail as public string fields, including the ID card number and status; only
 * userid, idcard and status have getters, so the rest are read directly. Serializable, so it can
 * travel in extras.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

/**
 * User detail from getUserDetailInfo.htm (the "datas" of the reply).
 */
public class UserInfo implements Serializable {

    public String userid;
    public String idcard;
    public String invitationcode;
    public String mobile;
    public String personid;
    public String personname;
    public String photourl;
    public String realnamestatusbythree;
    public String shortname;
    public String status;
    public String useraccount;
    public String username;

    public String getUserid() {
        return userid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getStatus() {
        return status;
    }
}
