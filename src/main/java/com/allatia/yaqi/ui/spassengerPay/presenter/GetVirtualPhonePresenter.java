/*
 * Relays virtual phone requests from SpecialPassengerPayActivity to GetVirtualPhoneEngine and
 * routes the engine's callbacks back to the activity on its UI thread. The activity is held only
 * weakly, and after unBindView both response methods return without touching it.
 */
package com.allatia.yaqi.ui.spassengerPay.presenter;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.ui.spassengerPay.SpecialPassengerPayActivity;
import com.allatia.yaqi.ui.spassengerPay.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.spassengerPay.engine.GetVirtualPhoneEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetVirtualPhonePresenter implements GetVirtualPhoneContract.PV {
    /**
     * Weak, so a pending request does not keep a closed activity reachable; it is null after
     * unBindView.
     */
    private WeakReference<SpecialPassengerPayActivity> vWeakReference;
    private GetVirtualPhoneEngine model;

    public GetVirtualPhonePresenter(SpecialPassengerPayActivity vi) {
        vWeakReference = new WeakReference<>(vi);
        model = new GetVirtualPhoneEngine(this);
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    public void requestVirtualPhone(Map<String,Object>map) {
        if (model != null) {
            model.requestVirtualPhone(map);
        }
    }

    @Override
    public void responseVirtualPhoneData(VirtualPhoneData virtualPhoneData) {

        if (vWeakReference == null) {
            return;
        }
        // The activity may already have been collected, and a finishing activity is skipped so it
        // is not updated while closing.
        final SpecialPassengerPayActivity vi = vWeakReference.get();
        if (vi != null && !vi.isFinishing()) {
            // runOnUiThread puts the view update on the UI thread, whichever thread delivered the
            // callback.
            vi.runOnUiThread(() -> vi.responseVirtualPhoneData(virtualPhoneData));
        }
    }

    @Override
    public void responseVirtualPhoneFail(Exception e) {
        if (vWeakReference == null) {
            return;
        }
        final SpecialPassengerPayActivity vi = vWeakReference.get();
        if (vi != null && !vi.isFinishing()) {
            vi.runOnUiThread(() -> vi.responseVirtualPhoneFail(e));
        }
    }
}
