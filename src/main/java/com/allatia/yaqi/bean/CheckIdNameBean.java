package com.allatia.yaqi.bean;

/** Result of the ID/name check (HttpResult data). */
public class CheckIdNameBean {
    public String msg;
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
