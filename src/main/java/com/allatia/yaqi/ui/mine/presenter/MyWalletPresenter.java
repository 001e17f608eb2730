/*
 * Requests a user's wallet data for a given tenant, account role and platform through its engine,
 * and passes the success flag and MyWalletData back to the mine fragment on the UI thread. Once
 * the weakly held fragment is collected, detached or unbound, it receives nothing.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.MyWalletContract;
import com.allatia.yaqi.ui.mine.engine.MyWalletEngine;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;

import java.lang.ref.WeakReference;

public class MyWalletPresenter implements MyWalletContract.PV {

    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private MyWalletEngine model;//model处理类

    public MyWalletPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        model = new MyWalletEngine(this);
    }

    @Override
    public void requestMyWallet(String userId, String tenantId, String accountRole, String platform){
        if (model != null){
            model.requestMyWallet(userId, tenantId, accountRole, platform);
        }
    }

    /**
     * data is forwarded as received whatever isSuccess says; the fragment decides how to treat it.
     */
    @Override
    public void responseData(boolean isSuccess, final MyWalletData data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseData(isSuccess,data);
            });
        }
    }

    /**
     * Clears the view link so that a wallet reply arriving after teardown is ignored.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
