/*
 * Position callbacks; RegeocodeTask calls only onReGeocodeGet, with reverse-geocoded results.
 */
package com.allatia.yaqi.utils.map;

public interface OnLocationGetListener{
    void onLocationGet(PositionEntity position);
    /**返回当前位置信息*/
    void onReGeocodeGet(PositionEntity position);

}
