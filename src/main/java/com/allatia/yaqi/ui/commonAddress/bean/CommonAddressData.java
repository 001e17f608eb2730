/*
 * Holds a list of saved addresses, each with a name, a numeric type code, its city and city code,
 * and a latitude and longitude. The coordinates are doubles, unlike the string coordinates in the
 * route and order beans.
 */
package com.allatia.yaqi.ui.commonAddress.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** The user's usual addresses (home, company). */
public class CommonAddressData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private String addressName;
        public String getAddressName() { return addressName; }
        public void setAddressName(String addressName) { this.addressName = addressName; }
        /**
         * This is an int, so an unset type reads as 0 rather than null.
         */
        private int addressType;
        public int getAddressType() { return addressType; }
        public void setAddressType(int addressType) { this.addressType = addressType; }
        private String city;
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        private String cityCode;
        public String getCityCode() { return cityCode; }
        public void setCityCode(String cityCode) { this.cityCode = cityCode; }
        /**
         * Primitive doubles default to 0.0 when absent, and 0.0 is a real coordinate, so a missing
         * position cannot be told apart from 0,0.
         */
        private double latitude;
        public double getLatitude() { return latitude; }
        public void setLatitude(double latitude) { this.latitude = latitude; }
        private double longitude;
        public double getLongitude() { return longitude; }
        public void setLongitude(double longitude) { this.longitude = longitude; }
    }
}
