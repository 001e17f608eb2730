package com.allatia.yaqi.service;

import com.allatia.yaqi.app.AppConstains;

/**
 * MyLocationServer broadcasting ACTION_GET_LOCATIONS (the action DriverMapFragment listens to).
 */
public class MyLocationsServer extends MyLocationServer {

    @Override
    protected String getAction() {
        return AppConstains.ACTION_GET_LOCATIONS;
    }
}
