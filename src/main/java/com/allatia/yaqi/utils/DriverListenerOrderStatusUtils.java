/*
 * Holds one boolean flag in a lazily created singleton. The flag starts false and is read and
 * written under the instance's lock, so each thread sees the latest value.
 */
package com.allatia.yaqi.utils;

public class DriverListenerOrderStatusUtils {
    private static class Holder {
        private static DriverListenerOrderStatusUtils instance = new DriverListenerOrderStatusUtils();
    }

    public static DriverListenerOrderStatusUtils getInstance() {
        return Holder.instance;
    }

    private boolean isReceiveOrderStatus = false;

    public synchronized boolean isReceiveOrder() {
        return isReceiveOrderStatus;
    }

    public synchronized void setReceiveOrderStatus(boolean isReceiveOrderStatus) {
        this.isReceiveOrderStatus = isReceiveOrderStatus;
    }
}
