/*
 * Passes a driver account request from the wallet fragment to DriverAccountEngine, which is built
 * with this presenter as its callback. The fragment is held only through a weak reference, and the
 * result is handed back to it on its activity's UI thread.
 */
package com.allatia.yaqi.ui.wallet.presenter;

import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.ui.wallet.MyWalletFragment;
import com.allatia.yaqi.ui.wallet.contract.DriverAccountContract;
import com.allatia.yaqi.ui.wallet.engine.DriverAccountEngine;

import java.lang.ref.WeakReference;

public class DriverAccountPresenter implements DriverAccountContract.PV {
    /**
     * Set to null by unBindView; each callback checks that first and returns early, so results
     * that arrive after unbinding are dropped.
     */
    private WeakReference<MyWalletFragment> vWeakReference;
    private DriverAccountEngine model;

    public DriverAccountPresenter(MyWalletFragment fragment) {
        vWeakReference = new WeakReference<>(fragment);
        model = new DriverAccountEngine(this);
    }

    @Override
    public void requestDriverAccount(String userId,String tenantId,String personId) {
        if(model != null){
            model.requestDriverAccount(userId, tenantId, personId);
        }
    }

    @Override
    public void responseDriverAccountData(boolean success, DriverInfoBean driverInfoBean) {
        if (vWeakReference == null) {
            return;
        }
        final MyWalletFragment fragment = vWeakReference.get();
        if (fragment != null) {
            if (fragment.getActivity() != null) {
                // The engine may answer on another thread, so the fragment update is posted to the
                // UI thread; a fragment without an activity gets nothing.
                fragment.getActivity().runOnUiThread(() -> fragment.responseDriverAccountData(success,driverInfoBean));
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
