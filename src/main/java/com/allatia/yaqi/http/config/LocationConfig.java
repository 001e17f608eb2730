/*
 * String constants for location kinds and order states; each value is identical to its own field
 * name, so a stored or logged value maps straight back to its constant.
 */
package com.allatia.yaqi.http.config;

public class LocationConfig {
    //    用车方定位
    public static final String LOCATION_TYPE_MEMBER = "LOCATION_TYPE_MEMBER";
    //    接驾定位
    public static final String LOCATION_TYPE_DRIVER = "LOCATION_TYPE_DRIVER";
    //    车辆定位
    public static final String LOCATION_TYPE_CAR = "LOCATION_TYPE_CAR";
    //    待确定定位
    public static final String ORDER_TYPE_WAIT = "ORDER_TYPE_WAIT";
    //    已定位
    public static final String ORDER_TYPE_APPOINT = "ORDER_TYPE_APPOINT";
    //    已叫车状态
    public static final String ORDER_TYPE_ORDER = "ORDER_TYPE_ORDER";


}
