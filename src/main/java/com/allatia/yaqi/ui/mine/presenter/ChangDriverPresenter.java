/*
 * Asks its engine to switch the user to the driver role, and hands the engine's single result
 * callback, with its success flag and data, to the mine fragment on the UI thread. Results that
 * arrive after the fragment is collected, detached or unbound are ignored.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.ChangDriverContract;
import com.allatia.yaqi.ui.mine.engine.ChangDriverEngine;

import java.lang.ref.WeakReference;

public class ChangDriverPresenter implements ChangDriverContract.PV {

    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private ChangDriverEngine model;//model处理类

    public ChangDriverPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        model = new ChangDriverEngine(this);
    }

    @Override
    public void requestTransformDriver(String personId, String tenantId, String name, String phone, String deviceToken){
        if (model != null){
            model.requestTransformDriver(personId, tenantId, name, phone, deviceToken);
        }
    }

    /**
     * Success and failure share this one callback. isSuccess and data are passed through unchanged
     * for the fragment to interpret.
     */
    @Override
    public void responseDriverData(boolean isSuccess, final BaseBean data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseDriverData(isSuccess,data);
            });
        }
    }

    /**
     * Drops only the view reference. The engine stays, but its later callbacks stop at the null
     * check in responseDriverData.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

}
