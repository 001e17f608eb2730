// Stand-in for the AMap map SDK (not used here): builds camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return position;
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, clamp(zoom), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, clamp(zoom), c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres the box and picks the largest zoom at which it fits inside the view less the paddings. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds b, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                if (w <= 0 || h <= 0) {
                    w = 1080;
                    h = 1920;
                }
                double fw = Math.max(1, w - left - right), fh = Math.max(1, h - top - bottom);
                double dx = Projection.x(b.northeast.longitude) - Projection.x(b.southwest.longitude);
                double dy = Projection.y(b.southwest.latitude) - Projection.y(b.northeast.latitude);
                double zx = dx <= 0 ? MAX_ZOOM : Math.log(fw / (256 * dx)) / Math.log(2);
                double zy = dy <= 0 ? MAX_ZOOM : Math.log(fh / (256 * dy)) / Math.log(2);
                return new CameraPosition(b.getCenter(), clamp((float) Math.min(zx, zy)), c.tilt, c.bearing);
            }
        };
    }
}
