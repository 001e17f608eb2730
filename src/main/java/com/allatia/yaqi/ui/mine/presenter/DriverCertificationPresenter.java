/*
 * Sends a driver certification request to its engine and relays the engine's data or failure
 * callback to the mine fragment on the UI thread. The caller builds the request as a parameter
 * map, which goes to the engine as is with no checks here. The view reference is weak and is
 * cleared by unBindView, so callbacks arriving after the fragment is collected or detached are
 * dropped.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.mine.engine.DriverCertificationEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverCertificationPresenter implements DriverCertificationContract.PV {

    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private DriverCertificationEngine model;//model处理类

    public DriverCertificationPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        // The engine is created once here and never reset in this class, so the null check in
        // requestDriverCertification cannot skip a request during the presenter's life.
        model = new DriverCertificationEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
    @Override
    public void requestDriverCertification(Map<String, Object> map) {
        if (model != null){
            model.requestDriverCertification(map);
        }
    }

    @Override
    public void responseDriverCertificationData(final BaseBean data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseDriverCertificationData(data);
            });
        }
    }

    /**
     * The failure path carries no data. The same view checks apply, so a failure for a detached
     * fragment goes unreported.
     */
    @Override
    public void responseDriverCertificationFail() {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseDriverCertificationFail();
            });
        }
    }
}
