// Stand-in for the AMap search SDK (not used here): one geocoded point (a place, or a city's centre).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.List;

public class GeocodeAddress {
    private final String formatAddress, city, adcode;
    private final LatLonPoint point;

    private GeocodeAddress(String formatAddress, String city, String adcode, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adcode = adcode;
        this.point = point;
    }

    GeocodeAddress(StandInPlaces.Place p) {
        this(p.province + p.city + p.district + p.address, p.city, p.adCode, new LatLonPoint(p.lat, p.lng));
    }

    /** The mean point of a city's places; the ad code is the city's (first place's, last two digits 00). */
    static GeocodeAddress cityCentre(List<StandInPlaces.Place> places) {
        double lat = 0, lng = 0;
        for (StandInPlaces.Place p : places) {
            lat += p.lat;
            lng += p.lng;
        }
        StandInPlaces.Place f = places.get(0);
        String ad = f.adCode.length() == 6 ? f.adCode.substring(0, 4) + "00" : f.adCode;
        return new GeocodeAddress(f.province + f.city, f.city, ad, new LatLonPoint(lat / places.size(), lng / places.size()));
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
