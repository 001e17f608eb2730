/*
 * Enumerates seven states, each carrying a fixed int code from 1 to 7 in declaration order.
 */
package com.allatia.yaqi.utils;

public enum PlayStatus {
    StartOrder(1), StopOrder(2), NewOrder(3),
    ArrivePassengerDest(4), ConfrimBoarding(5),
    GettingToPassenger(6), ReachingPassengerStartPoint(7);

    private int status;

    PlayStatus(int status) {
        this.status = status;
    }
}
