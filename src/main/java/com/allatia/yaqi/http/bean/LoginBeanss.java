/*
 * Mirrors the user-center reply as code, msg and a DatasBean payload whose string fields carry the
 * user's ids, names, mobile, invitation code and token. Both classes are Serializable, so the
 * whole reply or just the user part can be stored or passed between components.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

/**
 * Reply envelope of the user-center API ({"code","msg","datas"}); DatasBean is also the logged-in
 * user that LoginTask keeps in SharedPreferences.
 */
public class LoginBeanss implements Serializable {

    private String code;
    private String msg;
    /**
     * Left null when the reply has no datas key; check the code before dereferencing it.
     */
    private DatasBean datas;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Fields are public; only mobile, tokenid, userid and username have getters, while each of the
     * ten fields has a setter, so code that needs a getter sees just those four.
     */
    public static class DatasBean implements Serializable {
        public String accountId;
        public String invitationcode;
        public String lasttenantid;
        public String mobile;
        public String personid;
        public String personname;
        /**
         * Kept as text exactly as received; null or empty means no token was sent.
         */
        public String tokenid;
        public String useraccount;
        public String userid;
        public String username;

        public String getMobile() {
            return mobile;
        }

        public String getTokenid() {
            return tokenid;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        /**
         * lasttenantid is lower case throughout, like its setter setLasttenantid.
         */
        public void setLasttenantid(String lasttenantid) {
            this.lasttenantid = lasttenantid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public void setPersonname(String personname) {
            this.personname = personname;
        }

        public void setTokenid(String tokenid) {
            this.tokenid = tokenid;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
