/*
 * Holds one express-car and one special-car driver certification record for the whole process.
 * Each setter parses a JSON string through FastJsonUtil and swaps in the resulting object, and
 * each getter hands back whatever object is current. All four accessors are synchronized on the
 * single shared instance, so a read never overlaps a swap.
 */
package com.allatia.yaqi.cache;

import android.text.TextUtils;

import com.allatia.yaqi.utils.FastJsonUtil;

/**
 * Describe:司机数据缓存
 */
public class DriverCacheDataUtil {
    /**
     * Starts as an empty bean, so before the first setter call the getter returns a non-null
     * object whose fields are all null.
     */
    private ExpressCarDriverCacheData expressCarDriverCacheData = new ExpressCarDriverCacheData();
    private SpecialCarDriverCacheData specialCarDriverCacheData = new SpecialCarDriverCacheData();

    private DriverCacheDataUtil () {
    }

    public synchronized void setExpressTrainJson (String json) {
        // Null or empty input is ignored, which keeps the previous record instead of clearing it.
        if(TextUtils.isEmpty(json)) {
            return;
        }
        // Replaces the whole object with whatever jsonString2Bean returns, while still holding the
        // instance lock.
        expressCarDriverCacheData = FastJsonUtil.jsonString2Bean(json, ExpressCarDriverCacheData.class);
    }

    public synchronized void setSpecialCarJson (String json) {
        if(TextUtils.isEmpty(json)) {
            return;
        }
        specialCarDriverCacheData = FastJsonUtil.jsonString2Bean(json, SpecialCarDriverCacheData.class);
    }

    /**
     * The JVM loads Holder on the first getInstance call, so the singleton is built lazily and
     * only once.
     */
    private static class Holder {
        private static DriverCacheDataUtil driverCacheDataUtil = new DriverCacheDataUtil();
    }

    public static DriverCacheDataUtil getInstance() {
        return Holder.driverCacheDataUtil;
    }

    /**
     * Returns the stored object itself, not a copy, so any field a caller changes is seen by every
     * later caller.
     */
    public synchronized ExpressCarDriverCacheData getExpressCarDriverCacheData() {
        return expressCarDriverCacheData;
    }

    public synchronized SpecialCarDriverCacheData getSpecialCarDriverCacheData() {
        return specialCarDriverCacheData;
    }
}
