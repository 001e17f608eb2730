// Stand-in for the AMap search SDK (not used here): keyword search over the stand-in place list (StandInPlaces),
// filtered by the query's city and the optional circle bound; answers on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult r = search(q, b);
            if (listener != null) listener.onPoiSearched(r, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    static PoiResult search(Query q, SearchBound b) {
        String key = q.keyword == null ? "" : q.keyword.trim();
        List<StandInPlaces.Place> hits = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            // Matching here is a plain substring test on name, address and district, or a city
            // match, not the AMap service's ranking.
            boolean keyOk = key.isEmpty() || p.name.contains(key) || p.address.contains(key)
                    || p.district.contains(key) || p.inCity(key);
            boolean boundOk = b == null || StandInPlaces.distance(b.center.getLatitude(), b.center.getLongitude(), p.lat, p.lng) <= b.radius;
            if (keyOk && boundOk && p.inCity(q.city)) hits.add(p);
        }
        if (b != null) {
            hits.sort((x, y) -> Double.compare(
                    StandInPlaces.distance(b.center.getLatitude(), b.center.getLongitude(), x.lat, x.lng),
                    StandInPlaces.distance(b.center.getLatitude(), b.center.getLongitude(), y.lat, y.lng)));
        }
        int size = Math.max(1, q.pageSize);
        int page = Math.max(1, q.pageNum);
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) pois.add(hits.get(i).toPoiItem());
        return new PoiResult(q, pois, (hits.size() + size - 1) / size);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, type, city;
        int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            // The type is kept but never used to filter results, whereas the AMap service limits
            // results to the given place categories.
            this.type = type;
            this.city = city;
        }

        /** Pages count from 1; 0 is taken as the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
