/*
 * Holds app-wide constants: a request success code, download and web page addresses built on
 * HttpConfig.URL_WEB, the WebSocket address and the location update interval.
 */
package com.allatia.yaqi.constant;

import com.allatia.yaqi.http.config.HttpConfig;

public class Constant {
    /**
     * 请求成功的code
     */
    public static final String REQUEST_SUCCESS_CODE = "0000";
    public static final String ALI_YUN_DOWN_APK = "https://apk-bucket.example/app.apk";




    /**
     * 线上参数
     */
    private static final String formalWebSocket = "ws://travel.example/websocket/";
    /**
     * 调试地址
     */
    private static final String testWebSocket = "ws://travel-test.example/websocket/";
    /**
     * Not final, so other code can reassign it at runtime; it starts as the formal address.
     */
    public static String WEB_SOCKET_URL = formalWebSocket;
    public static String PORT = "";

    /**
     * 更新经纬度的时间 单位s
     */
    public static final int UPDATE_LBS_TIME = 10;
    /**
     * 时间及相关费用的网页地址
     */
    public static final String tableExpressUrl = HttpConfig.URL_WEB + "/tableExpress.html";
    /**
     * 专车时间及费用表的地址
     */
    public static final String tableSpecialUrl = HttpConfig.URL_WEB + "/tableSpecial.html";

    /**
     * Fixed once, when this class is initialized, from HttpConfig.URL_WEB.
     */
    public static final String FIND_LOAD_URL = HttpConfig.URL_WEB + "/life/#/Home";

}
