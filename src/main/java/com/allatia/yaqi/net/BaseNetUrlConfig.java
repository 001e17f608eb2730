package com.allatia.yaqi.net;

/**
 * 网络地址配置
 */

public class BaseNetUrlConfig {}
