/*
 * Sends the wallet request (user, tenant, account role, platform) to MyWalletEngine, which is
 * built with this presenter and reports back through responseMyWalletData or responseMyWalletFail.
 * Both callbacks take the same path: they read the fragment from a weak reference, skip it if it
 * is gone or detached, and post the call to its activity's UI thread, so the engine can answer
 * from any thread.
 */
package com.allatia.yaqi.ui.wallet.presenter;

import com.allatia.yaqi.ui.wallet.MyWalletFragment;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;
import com.allatia.yaqi.ui.wallet.contract.MyWalletContract;
import com.allatia.yaqi.ui.wallet.engine.MyWalletEngine;

import java.lang.ref.WeakReference;

public class MyWalletPresenter implements MyWalletContract.PV {
    private WeakReference<MyWalletFragment> vWeakReference;
    private MyWalletEngine model;

    public MyWalletPresenter(MyWalletFragment myWalletFragment) {
        vWeakReference = new WeakReference<>(myWalletFragment);
        model = new MyWalletEngine(this);
    }

    @Override
    public void requestMyWallet(String userId, String tenantId, String accountRole, String platform) {
        if(model != null){
            model.requestMyWallet(userId,tenantId, accountRole, platform);
        }
    }

    @Override
    public void responseMyWalletData(boolean success, MyWalletData walletData) {
        // Null after unBindView, so any result that arrives after the view is unbound returns
        // here.
        if (vWeakReference == null) {
            return;
        }
        final MyWalletFragment myWalletFragment = vWeakReference.get();
        if (myWalletFragment != null) {
            // A detached fragment has no activity, so the result is discarded, not queued for
            // later delivery.
            if (myWalletFragment.getActivity() != null) {
                myWalletFragment.getActivity().runOnUiThread(() -> {
                    myWalletFragment.responseMyWalletData(success, walletData);
                });
            }
        }
    }

    /**
     * This failure path carries no data but passes the same three guards as the data callback
     * before it reaches the fragment.
     */
    @Override
    public void responseMyWalletFail() {
        if (vWeakReference == null) {
            return;
        }
        final MyWalletFragment myWalletFragment = vWeakReference.get();
        if (myWalletFragment != null) {
            if (myWalletFragment.getActivity() != null) {
                myWalletFragment.getActivity().runOnUiThread(() -> {
                    myWalletFragment.responseMyWalletFail();
                });
            }
        }
    }

    /**
     * Call this when the fragment is torn down. Only the view reference is cleared; the engine is
     * kept, so later requests are still sent but their results return early.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
