/*
 * Holds the driver's position under datas as latitude and longitude strings.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.bean;

import com.allatia.yaqi.base.BaseBean;

/** The driver's current position. */
public class DriverLocationData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * Both coordinates are Strings; Double.parseDouble throws on empty or non-numeric text, so
         * a map position built from them needs that case handled.
         */
        private String latitude;
        public String getLatitude() { return latitude; }
        public void setLatitude(String latitude) { this.latitude = latitude; }
        private String longitude;
        public String getLongitude() { return longitude; }
        public void setLongitude(String longitude) { this.longitude = longitude; }
    }
}
