/*
 * Passes driver travel requests from the home fragment to a TravelsDriverEngine, then hands the
 * engine's success or failure callbacks back to that fragment on its UI thread. The engine is
 * built with this presenter, so results come back through responseTravelsDriverData and
 * responseTravelsDriverFail. The fragment is held only weakly, and after unBindView every later
 * response is dropped.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.TraverDetailData;
import com.allatia.yaqi.ui.driverHome.contract.TravelsDriverContract;
import com.allatia.yaqi.ui.driverHome.engine.TravelsDriverEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TravelsDriverPresenter implements TravelsDriverContract.PV {
    // Model层
    private  TravelsDriverEngine model;
    //View层 引用弱引用方式引入，防止内存泄露
    private WeakReference<DriverHomeFragment> vWeakReference;

    public TravelsDriverPresenter(DriverHomeFragment driverHomeFragment) {
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new TravelsDriverEngine(this);
    }

    /**
     * Call this when the fragment goes away. Setting the reference to null makes the first check
     * in each response method return early.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestTravelsDriver(Map<String, Object> map) {
        if (model != null) {
            model.requestTravelsDriver(map);
        }
    }

    @Override
    public void responseTravelsDriverData(final TraverDetailData traverDetailData) {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        // getActivity is null once the fragment is detached, so there is no thread to post to and
        // the result is discarded.
        if (fragment == null || fragment.getActivity() == null) return;
        // runOnUiThread runs the callback at once if this is already the UI thread and posts it
        // otherwise, so fragment methods always run on the UI thread.
        fragment.getActivity().runOnUiThread(() -> {
            fragment.responseTravelsDriverData(traverDetailData);
        });
    }

    @Override
    public void responseTravelsDriverFail() {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        if (fragment == null || fragment.getActivity() == null)return;
        fragment.getActivity().runOnUiThread(() -> {
            fragment.responseTravelsDriverFail();
        });
    }
}
