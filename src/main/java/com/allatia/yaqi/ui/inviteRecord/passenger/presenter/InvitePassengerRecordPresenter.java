/*
 * Connects InvitePassengerFragment to InvitePassengerRecordEngine. Requests go from the fragment
 * through this presenter to the engine, and results come back from the engine here and are posted
 * to the fragment on the UI thread. The fragment is held weakly, and after unBindView every result
 * is dropped.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger.presenter;

import com.allatia.yaqi.ui.inviteRecord.passenger.InvitePassengerFragment;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.ui.inviteRecord.passenger.contract.InvitePassengerRecordContract;
import com.allatia.yaqi.ui.inviteRecord.passenger.engine.InvitePassengerRecordEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InvitePassengerRecordPresenter implements InvitePassengerRecordContract.PV {
    /**
     * A weak reference lets the fragment be collected while a request is still pending, because
     * the engine holds this presenter.
     */
    private WeakReference<InvitePassengerFragment> vWeakReference;
    /**
     * The engine is created here with a reference back to this presenter, which is how its
     * callbacks return.
     */
    private InvitePassengerRecordEngine model;

    public InvitePassengerRecordPresenter(InvitePassengerFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new InvitePassengerRecordEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            // Clearing and then nulling the reference makes both response methods return early
            // from now on, so results that arrive late reach no fragment.
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }


    @Override
    public void requestInvitePassengerRecord(Map<String, Object> map) {
        if(model != null){
            model.requestInvitePassengerRecord(map);
        }
    }

    @Override
    public void responseInvitePassengerRecordData(InviteRecordData data) {
        // The method returns once unBindView has run, or after the fragment has been collected.
        if(vWeakReference == null){return;}
        InvitePassengerFragment invitePassengerFragment = vWeakReference.get();
        // getActivity is null once the fragment is detached, and the result is then discarded.
        // runOnUiThread moves the fragment update onto the UI thread, whichever thread the
        // callback came on.
        if(invitePassengerFragment != null && invitePassengerFragment.getActivity() != null){
            invitePassengerFragment.getActivity().runOnUiThread(() -> invitePassengerFragment.responseInvitePassengerRecordData(data));
        }
    }

    @Override
    public void responseInvitePassengerRecordFail() {
        if(vWeakReference == null){return;}
        InvitePassengerFragment invitePassengerFragment = vWeakReference.get();
        // Failure is delivered under the same rules as success: it is dropped when the view is
        // unbound, collected or detached.
        if(invitePassengerFragment != null && invitePassengerFragment.getActivity() != null){
            invitePassengerFragment.getActivity().runOnUiThread(() -> invitePassengerFragment.responseInvitePassengerRecordFail());
        }
    }
}
