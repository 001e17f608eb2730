// Stand-in for the AMap search SDK (not used here): a driving "route" is the straight line from start through
// the way points to the end; distance from the coordinates, duration at a fixed 40 km/h, no tolls. Answers on
// the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    /** Metres per second of the stand-in's routes (40 km/h). */
    static final double SPEED_MPS = 40 / 3.6;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /**
     * Runs at once with no network and declares no AMapException, unlike the AMap method of this
     * name, which throws it when a search fails.
     */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) {
        List<LatLonPoint> pts = new ArrayList<>();
        pts.add(query.fromAndTo.getFrom());
        if (query.passedBy != null) pts.addAll(query.passedBy);
        pts.add(query.fromAndTo.getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 0; i + 1 < pts.size(); i++) {
            LatLonPoint a = pts.get(i), b = pts.get(i + 1);
            float d = (float) StandInPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            List<LatLonPoint> line = new ArrayList<>();
            line.add(a);
            line.add(b);
            steps.add(new DriveStep(line, d, Math.round(d / SPEED_MPS)));
            total += d;
        }
        List<DrivePath> paths = new ArrayList<>();
        paths.add(new DrivePath(steps, total, Math.round(total / SPEED_MPS)));
        return new DriveRouteResult(query.fromAndTo.getFrom(), query.fromAndTo.getTo(), paths);
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedBy;

        /**
         * The avoid polygons and avoid road are dropped, and the mode is kept but never read,
         * whereas the AMap service shapes the route by them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }
}
