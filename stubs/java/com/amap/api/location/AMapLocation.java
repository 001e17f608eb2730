// Stand-in for the AMap location SDK (not used here): one location fix. Fixes are made from the system
// property `yaqi.location` = "lat,lng,city,cityCode,address" (e.g. "30.572269,104.066541,成都市,028,天府广场");
// without it a fix carries errorCode 13 (no location), like the real client without a fix. A client's first
// fix comes FIRST_FIX_MILLIS after it starts to locate, as a phone's comes well after its map has shown.
package com.amap.api.location;

import android.location.Location;
import android.os.Handler;

import com.amap.api.services.core.StandInPlaces;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    /** Wall-clock time from starting to locate to the first fix. */
    public static final long FIRST_FIX_MILLIS = 2000;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "", cityCode = "", adCode = "", address = "", province = "", district = "", poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix read from the `yaqi.location` setting now (re-read on every call, so tests may change it). */
    public static AMapLocation fromSetting() {
        AMapLocation l = new AMapLocation("lbs");
        String s = System.getProperty("yaqi.location", "").trim();
        String[] f = s.split(",", 5);
        try {
            l.setLatitude(Double.parseDouble(f[0].trim()));
            l.setLongitude(Double.parseDouble(f[1].trim()));
        } catch (RuntimeException e) {
            l.errorCode = ERROR_CODE_FAILURE_LOCATION;
            l.errorInfo = s.isEmpty() ? "no location: yaqi.location is not set" : "bad yaqi.location: " + s;
            return l;
        }
        l.setTime(System.currentTimeMillis());
        l.setAccuracy(10);
        l.city = f.length > 2 ? f[2].trim() : "";
        l.cityCode = f.length > 3 ? f[3].trim() : "";
        l.address = f.length > 4 ? f[4].trim() : "";
        l.poiName = l.address;
        StandInPlaces.Place near = StandInPlaces.nearest(l.getLatitude(), l.getLongitude());
        if (near != null) {
            l.adCode = near.adCode;
            l.province = near.province;
            l.district = near.district;
        }
        return l;
    }

    /**
     * Runs r on the handler's looper once the first fix is found, FIRST_FIX_MILLIS of wall-clock time from
     * now (the clock the app times its camera stops with; under Robolectric the looper's clock is another).
     * The handler's removeCallbacksAndMessages cancels it.
     */
    public static void afterFirstFix(final Handler handler, final Runnable r) {
        final long due = System.currentTimeMillis() + FIRST_FIX_MILLIS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() < due) {
                    handler.postDelayed(this, 50);
                } else {
                    r.run();
                }
            }
        });
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }
}
