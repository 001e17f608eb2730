// Stand-in for the AMap search SDK (not used here): geocoding over the stand-in place list (StandInPlaces).
// Reverse geocoding names the nearest place; forward geocoding finds a place or city by name. Answers on
// the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(() -> {
            LatLonPoint q = query.getPoint();
            // The query's radius and coordinate type are ignored, so the nearest place is named
            // however far it lies, whereas the AMap service searches only within the given radius.
            StandInPlaces.Place p = StandInPlaces.nearest(q.getLatitude(), q.getLongitude());
            RegeocodeResult r = new RegeocodeResult(query, p == null ? null : new RegeocodeAddress(p));
            if (listener != null) listener.onRegeocodeSearched(r, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        main.post(() -> {
            String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
            List<GeocodeAddress> out = new ArrayList<>();
            List<StandInPlaces.Place> city = new ArrayList<>();
            for (StandInPlaces.Place p : StandInPlaces.all()) {
                if (!p.inCity(query.getCity())) continue;
                if (!name.isEmpty() && (p.name.contains(name) || p.address.contains(name))) out.add(new GeocodeAddress(p));
                if (!name.isEmpty() && p.inCity(name)) city.add(p);
            }
            if (out.isEmpty() && !city.isEmpty()) out.add(GeocodeAddress.cityCentre(city));
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, out), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
