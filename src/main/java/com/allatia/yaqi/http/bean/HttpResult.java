/*
 * Generic reply envelope filled by Gson; callers check isSuccess before using getData, whose type
 * T comes from the service method's declared return type.
 */
package com.allatia.yaqi.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every Retrofit reply: {"code":"0000","msg":"..","datas":..}. The payload is read
 * from "datas" (or "data"); "0000" and "200" count as success.
 */
public class HttpResult<T> {

    private String code;
    private String msg;
    /**
     * Gson reads the payload from "datas", or from "data" when only that key appears; serializing
     * writes "datas".
     */
    @SerializedName(value = "datas", alternate = {"data"})
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Compares strings: "0000" or "200" pass, while null or any other code gives false.
     */
    public boolean isSuccess() {
        return "0000".equals(code) || "200".equals(code);
    }

    @Override
    public String toString() {
        return "HttpResult{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }
}
