/*
 * Keeps the last accepted SaveLatLngData in a lazily created singleton.
 */
package com.allatia.yaqi.utils;

import com.allatia.yaqi.bean.SaveLatLngData;

public class SaveLatLngDataUtil {
    private SaveLatLngData saveLatLngData;

    public static synchronized SaveLatLngDataUtil getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SaveLatLngDataUtil instance = new SaveLatLngDataUtil();
    }

    public SaveLatLngData getSaveLatLngData() {
        return saveLatLngData;
    }

    public void setSaveLatLngData(SaveLatLngData saveLatLngData) {
        // A null value, or one whose location list is null or empty, is ignored, so the previously
        // stored data stays and getSaveLatLngData keeps returning it.
        if (saveLatLngData != null) {
            if (saveLatLngData.getLocationList() != null && !saveLatLngData.getLocationList().isEmpty()) {
                this.saveLatLngData = saveLatLngData;
            }
        }
    }

    public synchronized void clearData() {
    }

}
