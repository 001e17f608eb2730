/*
 * Fetches the driver's certification data for DriverHomeFragment through a
 * DriverCertificationEngine and returns either the AuthData or a failure to the fragment. The
 * fragment is held weakly, and unBindView clears it. Unlike the other presenters here, both
 * response methods also skip delivery when the fragment is detached.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverCertificationEngine;
import com.allatia.yaqi.ui.mine.bean.AuthData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverCertificationPresenter implements DriverCertificationContract.PV {

    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverCertificationEngine model;

    public DriverCertificationPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverCertificationEngine(this);
    }

    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestDriverCertification(Map<String, Object> params) {
        if (model != null){
            model.requestDriverCertification(params);
        }
    }

    @Override
    public void responseDriverCertificationData(final AuthData data) {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        // Three conditions must all hold: the fragment is still reachable, it has an activity to
        // post to, and isDetached() is false. A detached fragment is therefore not updated.
        if (fragment != null
                && fragment.getActivity() != null
                && !fragment.isDetached()){
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.responseDriverCertificationData(data);
                }
            });
        }
    }

    @Override
    public void responseDriverCertificationFail() {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        if (fragment != null
                && fragment.getActivity() != null
                && !fragment.isDetached()){
            // The method reference is bound to this fragment instance when the Runnable is
            // created, so it behaves like the anonymous Runnable in the success path.
            fragment.getActivity().runOnUiThread(fragment::responseDriverCertificationFail);
        }
    }
}
