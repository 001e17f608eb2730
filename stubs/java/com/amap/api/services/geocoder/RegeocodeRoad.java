// Stand-in for the AMap search SDK (not used here): a road near the queried point (none in the stand-in data).
package com.amap.api.services.geocoder;

public class RegeocodeRoad {
    private String name = "", direction = "";

    public String getName() {
        return name;
    }

    public String getDirection() {
        return direction;
    }
}
