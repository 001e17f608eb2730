/*
 * Map view that, when built from XML attributes, opens centred on a fixed point at zoom 12 with
 * scale controls off and the logo at position 0; the other constructors keep the map's own
 * defaults.
 */
package com.allatia.yaqi.utils.map.view;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class YaqiMapView extends TextureMapView{

    public YaqiMapView(Context context) {
        super(context);
    }

    public YaqiMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AMapOptions object only gathers the values. They take effect through moveCamera and
        // the UI settings below, because this constructor passes no options to the superclass.
        AMapOptions aMapOptions = new AMapOptions();
        LatLng defaultCenter = new LatLng(30.259748, 120.158417);
        // The CameraPosition arguments are the target, zoom 12, tilt 0 and bearing 0.
        aMapOptions.camera(new CameraPosition(defaultCenter, 12, 0, 0));
        aMapOptions.scaleControlsEnabled(false);
        aMapOptions.logoPosition(0);     //logo在底部居左
        AMap aMap = getMap();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(aMapOptions.getCamera()));
        aMap.getUiSettings().setScaleControlsEnabled(aMapOptions.getScaleControlsEnabled());
        aMap.getUiSettings().setLogoPosition(aMapOptions.getLogoPosition());

    }

    public YaqiMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
    }

    public YaqiMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
