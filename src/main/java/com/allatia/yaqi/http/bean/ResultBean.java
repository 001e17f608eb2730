/*
 * Holds only a reply's code and msg; Gson skips unknown keys, so a reply carrying a payload can
 * still be read for its status alone.
 */
package com.allatia.yaqi.http.bean;

/**
 * Bare {"code","msg"} reply.
 */
public class ResultBean {

    public String code;
    public String msg;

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
}
