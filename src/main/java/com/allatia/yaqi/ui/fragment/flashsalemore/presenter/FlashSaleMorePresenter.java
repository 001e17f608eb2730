/*
 * Connects the flash-sale "more" activity to its engine. Page requests pass straight through to
 * the engine. Results come back through responseData, which posts them to the activity on its UI
 * thread. The activity is held only weakly, and after unBindView any late result is discarded.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore.presenter;

import com.allatia.yaqi.ui.fragment.flashsalemore.FlashSaleMoreActivity;
import com.allatia.yaqi.ui.fragment.flashsalemore.bean.FlashSaleMoreBeanData;
import com.allatia.yaqi.ui.fragment.flashsalemore.contract.FlashSaleMoreContract;
import com.allatia.yaqi.ui.fragment.flashsalemore.engine.FlashSaleMoreEngine;

import java.lang.ref.WeakReference;

public class FlashSaleMorePresenter implements FlashSaleMoreContract.PV {
    private WeakReference<FlashSaleMoreActivity> vWeakReference;
    private FlashSaleMoreEngine model;

    public FlashSaleMorePresenter(FlashSaleMoreActivity activity) {
        vWeakReference = new WeakReference<>(activity);
        // The engine gets this presenter and a strong reference to the same activity.
        model = new FlashSaleMoreEngine(this, activity);
    }

    @Override
    public void request(int pageNum) {
        model.request(pageNum);
    }

    @Override
    public void responseData(final boolean success, final FlashSaleMoreBeanData bean) {
        // After unBindView the reference is null, so results that arrive later are ignored.
        if (vWeakReference == null)
            return;

        FlashSaleMoreActivity activity = vWeakReference.get();
        // The activity may already have been collected; in that case the result is dropped.
        if (activity != null)
            activity.runOnUiThread(() -> {
                activity.responseData(success, bean);
            });
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
