/*
 * Implements OnLocationGetListener with empty bodies for both the location callback and the
 * reverse-geocode callback, so any position passed to it is ignored.
 */
package com.allatia.yaqi.ui.driverHome.listener;

import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;

public class MyOnLocationGetListener implements OnLocationGetListener {
    @Override
    public void onLocationGet(PositionEntity positionEntity) {

    }

    @Override
    public void onReGeocodeGet(PositionEntity positionEntity) {

    }
}
