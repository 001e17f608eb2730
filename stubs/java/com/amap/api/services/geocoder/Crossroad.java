// Stand-in for the AMap search SDK (not used here): a crossroad near the queried point (none in the stand-in data).
package com.amap.api.services.geocoder;

public class Crossroad {
    private String firstRoadName = "", secondRoadName = "";

    public String getFirstRoadName() {
        return firstRoadName;
    }

    public String getSecondRoadName() {
        return secondRoadName;
    }
}
