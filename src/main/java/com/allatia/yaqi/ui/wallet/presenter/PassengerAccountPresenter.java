package com.allatia.yaqi.ui.wallet.presenter;

import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.ui.wallet.MyWalletFragment;
import com.allatia.yaqi.ui.wallet.contract.PassengerAccountContract;
import com.allatia.yaqi.ui.wallet.engine.PassengerAccountEngine;

import java.lang.ref.WeakReference;

/**
 * Delivers passenger account data, carried in a DriverInfoBean, to a weakly held MyWalletFragment.
 */
public class PassengerAccountPresenter implements PassengerAccountContract.PV {
    private WeakReference<MyWalletFragment> vWeakReference;
    private PassengerAccountEngine model;

    public PassengerAccountPresenter(MyWalletFragment passengerAccountActivity) {
        vWeakReference = new WeakReference<>(passengerAccountActivity);
        model = new PassengerAccountEngine(this);
    }

    @Override
    public void requestPassengerAccount(String driverId,String tenantId, String target) {
        if(model != null){
            model.requestPassengerAccount(driverId, tenantId, target);
        }
    }

    @Override
    public void responsePassengerAccountData(boolean success, DriverInfoBean driverInfoBean) {
        if (vWeakReference == null) {
            return;
        }
        final MyWalletFragment passengerAccountActivity = vWeakReference.get();
        if (passengerAccountActivity != null) {
            // getActivity() is null once the fragment is detached, and the result is then silently
            // discarded.
            if (passengerAccountActivity.getActivity() != null) {
                passengerAccountActivity.getActivity().runOnUiThread(() -> {
                    passengerAccountActivity.responsePassengerAccountData(success,driverInfoBean);
                });
            }
        }
    }

    /**
     * The engine is kept, so an in-flight request still completes, but
     * responsePassengerAccountData then does nothing.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
