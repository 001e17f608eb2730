/*
 * Sits between CommonAddressFragment and the engine: requests go straight to the engine, and
 * results come back here and are posted to the fragment on its activity's UI thread. The fragment
 * is held only through a weak reference, and unBindView drops that reference so later results are
 * ignored.
 */
package com.allatia.yaqi.ui.commonAddress.presenter;

import android.app.Activity;

import com.allatia.yaqi.ui.commonAddress.CommonAddressFragment;
import com.allatia.yaqi.ui.commonAddress.contract.FetchCommonAddressContract;
import com.allatia.yaqi.ui.commonAddress.engine.FetchCommonAddressEngine;

import java.lang.ref.WeakReference;

public class FetchCommonAddressPresenter implements FetchCommonAddressContract.PV {
    private WeakReference<CommonAddressFragment> vWeakReference;
    private FetchCommonAddressEngine model;

    public FetchCommonAddressPresenter(CommonAddressFragment view){
        this.vWeakReference = new WeakReference<>(view);
        model = new FetchCommonAddressEngine(this);
    }

    /**
     * Call this when the fragment is torn down; after it runs, responseCommonAddress returns early
     * at its null check.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestCommonAddress(Activity activity, String userId, String tenantId) {
        if(model != null){
            model.requestCommonAddress(activity, userId, tenantId);
        }
    }

    @Override
    public void responseCommonAddress(boolean isSuccess, String data) {
        if(vWeakReference == null){
            return;
        }

        CommonAddressFragment view = vWeakReference.get();
        // A result is dropped without notice if the fragment has been collected or is no longer
        // attached to an activity.
        if(view != null){
            if(view.getActivity() == null){
                return;
            }
            view.getActivity().runOnUiThread(() -> {
                view.responseCommonAddress(isSuccess, data);
            });
        }
    }
}
