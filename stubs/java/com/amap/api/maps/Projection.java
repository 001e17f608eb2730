// Stand-in for the AMap map SDK (not used here): Web-Mercator conversion between map and view pixels,
// with the camera target at the view centre (256-pixel tiles).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double lng) {
        return (lng + 180) / 360;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Ignores the camera's tilt and bearing, unlike AMap, whose projection follows a tilted or
     * rotated camera.
     */
    public Point toScreenLocation(LatLng p) {
        double size = worldSize(camera.zoom);
        return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(camera.target.longitude)) * size),
                (int) Math.round(height / 2.0 + (y(p.latitude) - y(camera.target.latitude)) * size));
    }

    public LatLng fromScreenLocation(Point p) {
        double size = worldSize(camera.zoom);
        double wx = x(camera.target.longitude) + (p.x - width / 2.0) / size;
        double wy = y(camera.target.latitude) + (p.y - height / 2.0) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }
}
