/*
 * Holds a response that Gson fills from the JSON keys datas, msg, serverTime and flag, with plain
 * getters and setters.
 */
package com.allatia.yaqi.ui.payFare.bean;

import com.google.gson.annotations.SerializedName;
import com.allatia.yaqi.base.BaseBean;

public class AliPayData extends BaseBean {

    @SerializedName("datas")
    private String datas;
    /**
     * The msg key lands in msgX, typed Object, so any JSON value shape there is accepted and
     * callers must check its runtime type.
     */
    @SerializedName("msg")
    private Object msgX;
    @SerializedName("serverTime")
    private String serverTime;
    @SerializedName("flag")
    private String flag;

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
