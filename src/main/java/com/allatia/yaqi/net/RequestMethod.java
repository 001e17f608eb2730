package com.allatia.yaqi.net;

/** 请求方式 */
public enum RequestMethod {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering changes those values.
     */
    GET, //get请求
    POST //post请求
}
