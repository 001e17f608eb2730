/*
 * Loads banner data for DriverHomeFragment. requestBannerInfo hands params to a BannerEngine, and
 * the engine later calls responseBannerData with the result. The fragment is held by a
 * WeakReference so that a pending request does not keep it alive, and unBindView drops it when the
 * view goes away.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.BannerInfoData;
import com.allatia.yaqi.ui.driverHome.contract.BannerContract;
import com.allatia.yaqi.ui.driverHome.engine.BannerEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BannerPresenter implements BannerContract.PV {

    private WeakReference<DriverHomeFragment> vWeakReference;
    private BannerEngine model;

    public BannerPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new BannerEngine(this);
    }

    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }


    @Override
    public void requestBannerInfo(Map<String, Object> params) {
        if (model != null){
            model.requestBannerInfo(params);
        }
    }

    @Override
    public void responseBannerData(final BannerInfoData data) {
        // Once unBindView has run the reference is null, so any reply that arrives later is
        // discarded.
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null){
            // The fragment is updated on the activity's UI thread, whatever thread the engine
            // calls back on.
            fragment.getActivity().runOnUiThread(() -> fragment.responseBannerData(data));
        }
    }
}
