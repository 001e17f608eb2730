/*
 * Keeps the latest set of nearby cars keyed by id, with their markers in a second map that callers
 * fill through getCarMarkers. getInstance builds a new tracker from a starting list on every call.
 * Each updateCars call treats its list as the full current set. Known ids move their current
 * position into the previous one, and unknown ids are added. Ids missing from the list are dropped
 * from both maps, and their markers are removed from the map.
 */
package com.allatia.yaqi.utils.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.allatia.yaqi.http.bean.ArroundCarBean;
import com.allatia.yaqi.utils.map.bean.ArroundCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AroundCarsTask {

    private HashMap<Integer, ArroundCar> cars = new HashMap<>();
    private HashMap<Integer, SmoothMoveMarker> carMarkers = new HashMap<>();

    private AroundCarsTask(List<ArroundCarBean> caers){
        for (ArroundCarBean carBean: caers) {
            addCars(carBean);
        }
    }

    private void addCars(ArroundCarBean carBean){
        cars.put(carBean.id,new ArroundCar(carBean.id,new LatLng(carBean.lat, carBean.lng),null));
    }

    public static AroundCarsTask getInstance(List<ArroundCarBean> carBeans){
        return new AroundCarsTask(carBeans);
    }

    /**
     * Example: while tracking ids 1 and 2, an update with 2 and 3 moves car 2, adds car 3, and
     * removes car 1 along with its marker.
     */
    public void updateCars(List<ArroundCarBean> carBeans){
        List<Integer> ids = new ArrayList<>();
        for (ArroundCarBean carBean:carBeans) {
            if(cars.containsKey(carBean.id)){
                ArroundCar car = cars.get(carBean.id);
                car.preLoc = car.nowLoc;
                car.nowLoc = new LatLng(carBean.lat, carBean.lng);
            }else{
                addCars(carBean);
            }
            ids.add(carBean.id);
        }

        Set<Integer> carIds = cars.keySet();

        // 通过迭代器删除，避免遍历时修改集合
        Iterator<Integer> iterator = carIds.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            if(!ids.contains(id)){
                iterator.remove();
                carMarkers.get(id).removeMarker();
                carMarkers.remove(id);
            }
        }
    }

    public HashMap<Integer, SmoothMoveMarker> getCarMarkers() {
        return carMarkers;
    }

    public HashMap<Integer, ArroundCar> getCars() {
        return cars;
    }

}
