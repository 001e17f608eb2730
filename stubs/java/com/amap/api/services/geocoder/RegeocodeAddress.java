// Stand-in for the AMap search SDK (not used here): the address of the nearest stand-in place; its name is
// given as the area of interest (no road or crossroad data here).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
    private final StandInPlaces.Place place;

    RegeocodeAddress(StandInPlaces.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.province + place.city + place.district + place.address;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public List<AoiItem> getAois() {
        List<AoiItem> l = new ArrayList<>();
        l.add(new AoiItem(place.name, place.adCode));
        return l;
    }

    public List<Crossroad> getCrossroads() {
        return Collections.emptyList();
    }

    public List<RegeocodeRoad> getRoads() {
        return Collections.emptyList();
    }
}
