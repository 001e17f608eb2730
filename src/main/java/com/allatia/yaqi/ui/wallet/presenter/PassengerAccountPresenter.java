/*
 * Forwards a passenger account request from the wallet fragment to PassengerAccountEngine. The
 * result, typed as DriverInfoBean, goes back to the fragment's responsePassengerAccountData on its
 * activity's UI thread. The fragment is held weakly, and unBindView drops that reference, so any
 * later results are ignored.
 */
package com.allatia.yaqi.ui.wallet.presenter;

import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.ui.wallet.MyWalletFragment;
import com.allatia.yaqi.ui.wallet.contract.PassengerAccountContract;
import com.allatia.yaqi.ui.wallet.engine.PassengerAccountEngine;

import java.lang.ref.WeakReference;

public class PassengerAccountPresenter implements PassengerAccountContract.PV {
    private WeakReference<MyWalletFragment> vWeakReference;
    private PassengerAccountEngine model;

    public PassengerAccountPresenter(MyWalletFragment fragment) {
        vWeakReference = new WeakReference<>(fragment);
        model = new PassengerAccountEngine(this);
    }

    @Override
    public void requestPassengerAccount(String userId,String tenantId, String personId) {
        // The engine is assigned only in the constructor and unBindView does not clear it, so
        // requests are still sent after unbinding; their responses are then dropped.
        if(model != null){
            model.requestPassengerAccount(userId, tenantId, personId);
        }
    }

    @Override
    public void responsePassengerAccountData(boolean success, DriverInfoBean driverInfoBean) {
        if (vWeakReference == null) {
            return;
        }
        final MyWalletFragment fragment = vWeakReference.get();
        if (fragment != null) {
            // The result is discarded when the fragment is no longer attached to an activity.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> {
                    fragment.responsePassengerAccountData(success,driverInfoBean);
                });
            }
        }
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
