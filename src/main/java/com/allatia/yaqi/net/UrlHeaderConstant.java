/*
 * Fixed header values: the login source and two API version strings.
 */
package com.allatia.yaqi.net;

public class UrlHeaderConstant {
    public static final String LOGIN_FROM = "APP";// 登录来源
    public static final String API_VERSION_FIRST = "1.0";
    public static final String API_VERSION_SECOND = "2.0";
}
