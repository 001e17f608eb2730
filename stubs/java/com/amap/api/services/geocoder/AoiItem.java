// Stand-in for the AMap search SDK (not used here): an area of interest in a reverse-geocoding answer.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String name, adCode;

    AoiItem(String name, String adCode) {
        this.name = name;
        this.adCode = adCode;
    }

    public String getAoiName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }
}
