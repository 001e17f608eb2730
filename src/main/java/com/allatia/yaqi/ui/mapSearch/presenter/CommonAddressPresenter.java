/*
 * Relays requests from the map search activity to the engine and hands results back to the
 * activity. The activity is held only through a weak reference. After unBindView, every later
 * result is silently dropped.
 */
package com.allatia.yaqi.ui.mapSearch.presenter;

import com.allatia.yaqi.ui.commonAddress.bean.CommonAddressData;
import com.allatia.yaqi.ui.mapSearch.MapSearchActivity;
import com.allatia.yaqi.ui.mapSearch.contract.CommonAddressContract;
import com.allatia.yaqi.ui.mapSearch.engine.CommonAddressEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CommonAddressPresenter implements CommonAddressContract.PV {
    private WeakReference<MapSearchActivity> vWeakReference;
    private CommonAddressEngine model;

    /**
     * Passes itself to the engine, so the engine's callbacks come back to responseCommonAddress
     * and requestFail.
     */
    public CommonAddressPresenter(MapSearchActivity v) {
        vWeakReference = new WeakReference<>(v);
        model = new CommonAddressEngine(this);
    }

    //解绑v
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestCommonAddress(Map<String, Object> map) {
        if (model != null) {
            model.requestCommonAddress(map);
        }
    }

    @Override
    public void responseCommonAddress(final boolean isOK, final CommonAddressData data) {
        if (vWeakReference != null) {
            final MapSearchActivity activity = vWeakReference.get();
            // Results are dropped once the activity is finishing. Otherwise they are posted to its
            // UI thread, so the activity's handler runs there whatever thread called this method.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    activity.responseCommonAddress(isOK, data);
                });
            }
        }
    }

    @Override
    public void requestFail() {
        if (vWeakReference == null) return;
        MapSearchActivity activity = vWeakReference.get();
        // Failure reaches the activity on the calling thread, even while it is finishing; only a
        // cleared or collected reference stops it.
        if (activity != null) activity.requestFail();
    }
}
