/*
 * Builds a driving route for an AMap and puts it on the map. The constructor converts the start,
 * end, through points and every step polyline into one ordered points list. setNodeIconVisibility
 * and setIsColorfulline only take effect if called before addToMap. addToMap draws the line, node
 * markers and an optional car marker, keeping references to each. removeFromMap and
 * removeCarMarker use those references to take them off again, and zoomToSpan fits the camera to
 * the stored points.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.overLay;

import android.content.Context;
import android.graphics.Color;

import com.allatia.yaqi.R;
import com.allatia.yaqi.utils.LatLngUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the path line, start/end/through-point markers and, on request,
 * a car marker at the start. removeFromMap takes everything off again.
 */
public class DrivingRouteOverLay {
    /**
     * Line width passed to PolylineOptions.width, the same for both line styles.
     */
    private static final int LINE_WIDTH = 18;
    /**
     * Space in pixels kept between the route's bounds and the map edge in zoomToSpan.
     */
    private static final int PADDING = 50;

    private final AMap aMap;
    private final LatLng start, end;
    private final List<LatLng> throughPoints = new ArrayList<>();
    /**
     * Every vertex of the drawn line, in order, always beginning with start and ending with end,
     * so it is never empty.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Node markers added by addToMap; only removeFromMap removes and clears them.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;
    private Marker carMarker;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.start = LatLngUtil.getLatLng(start);
        this.end = LatLngUtil.getLatLng(end);
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) this.throughPoints.add(LatLngUtil.getLatLng(p));
        }
        // The start is added before the step geometry and the end after it, so the line touches
        // both markers even where a step's polyline stops short.
        points.add(this.start);
        // With a null path or null steps, the line is only the two points start and end, a
        // straight segment.
        if (path != null && path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                // Steps without geometry are skipped, so the line joins the neighbouring steps
                // directly.
                if (step.getPolyline() == null) continue;
                for (LatLonPoint p : step.getPolyline()) points.add(LatLngUtil.getLatLng(p));
            }
        }
        // A path of 2 steps with 5 and 3 vertices gives 1 + 5 + 3 + 1 = 10 points.
        points.add(this.end);
    }

    /** Whether the start, end and through-point markers are drawn. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** A coloured line instead of the textured one. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    /** Draws the route; withCar also puts the car marker at the start. */
    public void addToMap(boolean withCar) {
        // The options are rebuilt from the current flags on every call, so flag changes show on
        // the next addToMap.
        PolylineOptions options = new PolylineOptions().addAll(points).width(LINE_WIDTH);
        if (colorfulLine) {
            options.color(Color.parseColor("#349AEE"));
        } else {
            options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.bg_line));
        }
        // Replaces any line from an earlier call so that only one route line is on the map.
        if (line != null) line.remove();
        line = aMap.addPolyline(options);
        // Node markers are appended to markers on each call; removeFromMap takes them all off.
        if (nodeIconVisible) {
            addMarker(start, R.drawable.mark_point_start);
            addMarker(end, R.drawable.mark_point_end);
            for (LatLng p : throughPoints) addMarker(p, R.drawable.icon_position);
        }
        if (withCar) {
            removeCarMarker();
            // Centre anchor, so the car icon sits over the start point, while node pins use a
            // bottom anchor so that their tip marks the point.
            carMarker = aMap.addMarker(new MarkerOptions().position(start).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_nearby)));
        }
    }

    private void addMarker(LatLng position, int icon) {
        // Anchor (0.5, 1) puts the bottom middle of the icon on the position.
        markers.add(aMap.addMarker(new MarkerOptions().position(position).anchor(0.5f, 1)
                .icon(BitmapDescriptorFactory.fromResource(icon))));
    }

    public void removeCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    /**
     * Safe to call repeatedly: each reference is nulled or the list cleared after removal, so a
     * second call finds nothing left.
     */
    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker m : markers) m.remove();
        markers.clear();
        removeCarMarker();
    }

    /** Moves the camera so that the whole route is in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // points always holds start and end, so the bounds builder never builds from nothing;
        // through points are included as well, so their markers are kept inside the view.
        for (LatLng p : points) builder.include(p);
        for (LatLng p : throughPoints) builder.include(p);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), PADDING));
    }
}
