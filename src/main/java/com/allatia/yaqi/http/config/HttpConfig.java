/*
 * Holds base addresses, a timeout value and full request addresses as static fields. URL and
 * URL_WEB take the formal bases, and the later fields are built from them by concatenation while
 * the class initializes, in textual order.
 */
package com.allatia.yaqi.http.config;

public class HttpConfig {

    private static String testUrl = "https://test.service.example:8888";//测试地址
    private static String formalUrl = "https://api.service.example";//正式地址
    private static String webTestUrl = "http://test.service.example";//测试web地址
    private static String webFormalUrl = "https://web.service.example";//正式web地址
    // http访问超时时间
    public static int HTTP_TIME = 15;
    /**
     * Matches the standard HTTP OK status code.
     */
    public static int HTTP_SUCCESS = 200;
    /**
     * These fields are not final, so assigning a new URL or URL_WEB later does not change any
     * address already built from them below.
     */
    public static String URL = formalUrl;
    public static String URL_WEB = webFormalUrl;


    //安全须知
    public static String url_safe = URL_WEB + "/anquanxuzhi.html";
    public static String new_change_phone_url = URL + "/hjbCheck/checkIdCard2Factors.htm";
    public static String new_url_three = URL + "/tz-ias/hjbCheck/checkMobile3Factors.htm";
    public static String URL_YZM = URL + "/tz-usertenant/user/sendVerification.htm";

    public static String BASE_URL_FIR = "http://api.fir.im";
    public static String BASE_URL_DOWN_FIR = " http://download.fir.im/";
    public static String BASE_URL_UPYUN = "http://files.service.example";

    //虚拟电话绑定手机号
    public static String virtualPhoneUrl = URL + "/tz-ias/aliYunAXBinding/axbBinding.htm";

    //取消订单规则
    public static String canCelOrderRule = URL_WEB + "/cancelRule.html";



}
