/*
 * A singleton that holds one int role code, read and written under the instance lock.
 */
package com.allatia.yaqi.cache;

/**
 * Describe:司机身份
 */
public class DriverRoleUtil {
    /**
     * Stays 0 until setType is called. setType stores any int without checking it against the
     * DriverRole codes.
     */
    private int type = 0;

    private static class Holder {
        private static DriverRoleUtil driverRoleUtil = new DriverRoleUtil();
    }

    public static DriverRoleUtil getInstance() {
        return Holder.driverRoleUtil;
    }

    public synchronized int getType() {
        return type;
    }

    public synchronized void setType(int type) {
        this.type = type;
    }
}
