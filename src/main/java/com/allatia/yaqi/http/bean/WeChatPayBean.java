/*
 * Holds the fields of a WeChat payment request as public strings, and toString prints all of them.
 */
package com.allatia.yaqi.http.bean;

public class WeChatPayBean {
    public String appid;

    public String partnerid;

    public String prepayid;

    /**
     * package is a reserved word in Java, so the field cannot use that name.
     */
    public String packageValue;

    public String noncestr;

    /**
     * Kept as a String rather than a number.
     */
    public String timestamp;

    public String sign;

    @Override
    public String toString() {
        return "WeChatPayBean{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
