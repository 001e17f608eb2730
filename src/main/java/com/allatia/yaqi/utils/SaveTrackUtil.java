/*
 * Keeps one SaveTrackData in a lazily created singleton whose get and set share the instance lock;
 * setData accepts null, which getData then returns.
 */
package com.allatia.yaqi.utils;

import com.allatia.yaqi.bean.SaveTrackData;

public class SaveTrackUtil {
    private SaveTrackData saveTrackData;

    public static synchronized SaveTrackUtil getInstnace() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SaveTrackUtil instance = new SaveTrackUtil();
    }

    public synchronized SaveTrackData getData() {
        return saveTrackData;
    }

    public synchronized void setData(SaveTrackData data) {
        this.saveTrackData = data;
    }
}
