/*
 * Holds one car record with id 0 as a class-wide singleton. The first getInstance argument sets
 * both positions, and later calls ignore their argument until clear drops the instance. updateCars
 * moves the current position into the previous one before storing the new one.
 */
package com.allatia.yaqi.utils.map;

import com.amap.api.maps.model.LatLng;
import com.allatia.yaqi.bean.LatLngBean;
import com.allatia.yaqi.utils.map.bean.ArroundCar;

/**
 * 我的车位置管理
 */
public class MyCarTask {

    private ArroundCar car;
    private static MyCarTask mMyCarTask;

    private MyCarTask(LatLngBean latLng) {
        LatLng newLatLng = new LatLng(latLng.latitude, latLng.longitude);
        car = new ArroundCar(0, newLatLng,newLatLng);
    }

    public static MyCarTask getInstance(LatLngBean latLng){
        if (mMyCarTask == null){
            mMyCarTask = new MyCarTask(latLng);
        }
        return mMyCarTask;
    }

    public void updateCars(LatLngBean latLngBean){
        car.preLoc = car.nowLoc;
        car.nowLoc = new LatLng(latLngBean.latitude, latLngBean.longitude);
    }

    public ArroundCar getCar(){
        return car;
    }

    public void clear(){
        mMyCarTask = null;
    }
}
