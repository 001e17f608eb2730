/*
 * Fetches a user's driver types through an engine and contract from the driver home package, and
 * delivers the DriverTypeData or a failure to the mine fragment on the UI thread. Requests take a
 * parameter map built by the caller, which is passed straight to the engine. Replies are discarded
 * once the fragment is collected, detached from its activity or unbound.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.ui.driverHome.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.driverHome.engine.FetchUserDriverTypesEngine;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FetchUserDriverTypesPresenter implements FetchUserDriverTypesContract.PV {
    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private FetchUserDriverTypesEngine model;//model处理类

    public FetchUserDriverTypesPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        model = new FetchUserDriverTypesEngine(this);
    }

    /**
     * After this call both response methods return immediately. The engine is kept, so
     * requestUserDriverTypes still sends requests, but their results are dropped.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestUserDriverTypes(Map<String, Object> map) {
        if(model != null){
            model.requestUserDriverTypes(map);
        }
    }

    @Override
    public void responseUserDriverTypesData(DriverTypeData data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseUserDriverTypesData(data);
            });
        }
    }

    @Override
    public void responseUserDriverTypesFail() {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            // The method reference binds to the view captured above, so the fragment that was
            // checked for an activity is the one that gets called.
            view.getActivity().runOnUiThread(view::responseUserDriverTypesFail);
        }
    }
}
