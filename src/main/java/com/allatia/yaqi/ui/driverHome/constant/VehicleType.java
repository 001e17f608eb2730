package com.allatia.yaqi.ui.driverHome.constant;

/** Kind of service a driver works in: free ride, special car, express. */
public enum VehicleType {
    WINDMILL, SPECIALCAR, EXPRESSTRAIN
}
