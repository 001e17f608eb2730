// Stand-in for the AMap map SDK (not used here): a map model that keeps the overlays, camera, settings and
// listeners the app sets, and calls those listeners on the main looper when the camera, load state or
// device location change. The map reports its camera once it shows (loaded), at its default centre unless
// the app moved it before, and each camera change after that. The device location comes from the
// `yaqi.location` setting (see AMapLocation); its first fix comes well after the map has shown.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded, myLocationEnabled, destroyed;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private OnMyLocationChangeListener myLocationListener;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        final CameraPosition p = update.apply(camera, view.getWidth(), view.getHeight());
        camera = p;
        if (loaded) reportCamera(p);
    }

    private void reportCamera(final CameraPosition p) {
        main.post(() -> {
            OnCameraChangeListener l = cameraListener;
            if (l != null && !destroyed) {
                l.onCameraChange(p);
                l.onCameraChangeFinish(p);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        overlays.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        overlays.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(this, options);
        overlays.add(c);
        return c;
    }

    /** Markers, lines and circles on the map, oldest (bottom) first. */
    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public List<Marker> getMapScreenMarkers() {
        List<Marker> out = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Marker) out.add((Marker) o);
        return out;
    }

    public void clear() {
        for (Object o : new ArrayList<>(overlays)) if (o instanceof Marker) ((Marker) o).hideInfoWindow();
        overlays.clear();
    }

    /** Called by the overlays themselves. */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    public void bringToTop(Object overlay) {
        if (overlays.remove(overlay)) overlays.add(overlay);
    }

    public View makeInfoWindow(Marker marker) {
        InfoWindowAdapter a = infoWindowAdapter;
        if (a == null) return null;
        View v = a.getInfoWindow(marker);
        return v != null ? v : a.getInfoContents(marker);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListener = l;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListener = l;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        boolean start = enabled && !myLocationEnabled;
        myLocationEnabled = enabled;
        if (start) AMapLocation.afterFirstFix(main, this::locate);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void locate() {
        if (!myLocationEnabled || destroyed) return;
        AMapLocation fix = AMapLocation.fromSetting();
        int type = myLocationStyle.getMyLocationType();
        if (fix.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            myLocation = fix;
            LatLng p = new LatLng(fix.getLatitude(), fix.getLongitude());
            if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
                changeCamera(CameraUpdateFactory.newLatLng(p));
            }
            if (myLocationListener != null) myLocationListener.onMyLocationChange(fix);
        }
        if (type != MyLocationStyle.LOCATION_TYPE_SHOW && type != MyLocationStyle.LOCATION_TYPE_LOCATE) {
            main.postDelayed(this::locate, Math.max(1000, myLocationStyle.getInterval()));
        }
    }

    void onViewCreated() {
        if (loaded) return;
        loaded = true;
        if (loadedListener != null && !destroyed) loadedListener.onMapLoaded();
        reportCamera(camera);
    }

    void onDestroy() {
        destroyed = true;
        myLocationEnabled = false;
        main.removeCallbacksAndMessages(null);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
