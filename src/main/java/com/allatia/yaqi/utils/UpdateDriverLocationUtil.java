/*
 * Holds a single shared driver location record that several callers fill in piece by piece: type,
 * driver status, coordinates and vehicle details. The instance is created lazily through a holder
 * class on the first getInstance() call, and every method is synchronized on it. getData() hands
 * out the same record object that the update methods keep changing, so readers see later updates
 * too.
 */
package com.allatia.yaqi.utils;

import android.text.TextUtils;

import com.allatia.yaqi.bean.UpdateDriverLocationData;

public class UpdateDriverLocationUtil {
    private UpdateDriverLocationData updateDriverLocationData = new UpdateDriverLocationData();

    private UpdateDriverLocationUtil() {
    }

    private static class Holder {
        private static UpdateDriverLocationUtil instance = new UpdateDriverLocationUtil();
    }

    public static UpdateDriverLocationUtil getInstance() {
        return Holder.instance;
    }

    public synchronized void updateType(String type) {
        // Each update replaces only its own fields, leaving the rest of the record as last set.
        if (updateDriverLocationData != null) {
            updateDriverLocationData.setType(type);
        }
    }

    public synchronized void updateDriverStatus(String driverStatus) {
        if (updateDriverLocationData != null) {
            updateDriverLocationData.setDriverStatus(driverStatus);

        }
    }

    /**
     * Latitude and longitude are stored as strings and always set together.
     */
    public synchronized void updateLocation(String latitude, String longitude) {
        if (updateDriverLocationData != null) {
            updateDriverLocationData.setLatitude(latitude);
            updateDriverLocationData.setLongitude(longitude);
        }
    }

    public synchronized UpdateDriverLocationData getData() {
        return updateDriverLocationData;
    }

    /**
     * Empty values leave the stored field unchanged.
     *
     * @param vehicleno    车牌号
     * @param vehiclecolor 车身颜色
     * @param brand        品牌型号
     */
    public synchronized void updateVehicleInfo(String vehicleno, String vehiclecolor, String brand) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both keep the previous
        // value.
        if (!TextUtils.isEmpty(vehicleno) && updateDriverLocationData != null) {
            updateDriverLocationData.setVehicleno(vehicleno);
        }
        if (!TextUtils.isEmpty(vehiclecolor) && updateDriverLocationData != null) {
            updateDriverLocationData.setVehiclecolor(vehiclecolor);
        }
        if (!TextUtils.isEmpty(brand) && updateDriverLocationData != null) {
            updateDriverLocationData.setBrand(brand);
        }
    }
}
