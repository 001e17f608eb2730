/*
 * Keeps a position as two private double fields, latitude and longitude.
 */
package com.allatia.yaqi.bean;

public class SelectPosData {
    //纬度
    private double  latitude ;
    //经度
    private double longitude ;

}
