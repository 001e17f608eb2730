package com.allatia.yaqi.base;

import java.io.Serializable;

/**
 * Common reply envelope: "code" ("0000" is success) and "msg". Subclasses add their "datas".
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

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
