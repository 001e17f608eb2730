/*
 * Driver kinds, each tagged with an int code from 1 to 3.
 */
package com.allatia.yaqi.cache;

public enum DriverRole {
    SpecialCar(1), ExpressCar(2), HitchingRide(3);
    private int type;

    private DriverRole (int type) {
        this.type = type;
    }
}
