/*
 * Pairs a car id with its current and previous LatLng, and toString prints all three.
 */
package com.allatia.yaqi.utils.map.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 记录该车当前位置，以及上一次的位置
 */
public class ArroundCar {
    public int id;
    public LatLng preLoc;
    public LatLng nowLoc;

    /**
     * Takes the current position before the previous one, which is the reverse of the field order.
     */
    public ArroundCar(int id,LatLng nowLoc, LatLng preLoc) {
        this.id = id;
        this.preLoc = preLoc;
        this.nowLoc = nowLoc;
    }

    @Override
    public String toString() {
        return "ArroundCar{" +
                "id=" + id +
                ", preLoc=" + preLoc +
                ", nowLoc=" + nowLoc +
                '}';
    }
}
