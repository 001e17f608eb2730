// Stand-in data for the AMap search/location stand-ins (no AMap service here): a small place list read once from
// the file named by the system property `yaqi.places`, else ./stubs/data/places.json (working directory), else
// the class-path resource places.json or stubs/data/places.json. A JSON array of
// {name, address, lat, lng, province, city, cityCode, district, adCode}.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {
    private static List<Place> places;

    private StandInPlaces() {
    }

    public static final class Place {
        public final String name, address, province, city, cityCode, district, adCode;
        public final double lat, lng;

        Place(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            province = o.optString("province");
            city = o.optString("city");
            cityCode = o.optString("cityCode");
            district = o.optString("district");
            adCode = o.optString("adCode");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }

        /** True for an empty city or one naming this place's city (with or without 市), city code or ad code. */
        public boolean inCity(String c) {
            if (c == null || c.trim().isEmpty()) return true;
            c = c.trim();
            String bare = c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
            return city.startsWith(bare) || c.equals(cityCode) || c.equals(adCode);
        }

        public PoiItem toPoiItem() {
            PoiItem p = new PoiItem(adCode + "-" + name, new LatLonPoint(lat, lng), name, address);
            p.setCity(province, city, cityCode, district, adCode);
            return p;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = open()) {
                if (in != null) {
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                    JSONArray a = new JSONArray(new String(b.toByteArray(), StandardCharsets.UTF_8));
                    for (int i = 0; i < a.length(); i++) list.add(new Place(a.getJSONObject(i)));
                }
            } catch (Exception e) {
                System.err.println("places list unreadable: " + e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    private static InputStream open() throws Exception {
        String path = System.getProperty("yaqi.places");
        if (path != null && !path.isEmpty()) return new FileInputStream(path);
        File f = new File("stubs/data/places.json");
        if (f.isFile()) return new FileInputStream(f);
        ClassLoader cl = StandInPlaces.class.getClassLoader();
        InputStream in = cl.getResourceAsStream("places.json");
        return in != null ? in : cl.getResourceAsStream("stubs/data/places.json");
    }

    /** Distance in metres between two points (great circle). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }
}
