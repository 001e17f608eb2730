/*
 * Sits between AddContactActivity and AddEmergencyContactEngine for the add request. Requests pass
 * straight to the engine, and the engine's success or failure callbacks are forwarded to the
 * activity on its UI thread. The activity is held only through a weak reference, so a pending
 * request does not keep it alive. Replies are dropped once the activity is collected, is
 * finishing, or has been unbound.
 */
package com.allatia.yaqi.ui.addContact.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.addContact.AddContactActivity;
import com.allatia.yaqi.ui.addContact.contract.AddEmergencyContact;
import com.allatia.yaqi.ui.addContact.engine.AddEmergencyContactEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * describe：添加紧急联系人p层
 */

public class AddEmergencyContactPresenter implements AddEmergencyContact.PV {
    /**
     * Null after unBindView; every response method checks for that before reading it.
     */
    private WeakReference<AddContactActivity> vWeakReference;
    private AddEmergencyContactEngine model;

    public AddEmergencyContactPresenter(AddContactActivity v) {
        vWeakReference = new WeakReference<>(v);
        model = new AddEmergencyContactEngine(this);
    }

    /**
     * Called from the activity's onDestroy. After it runs, both response methods return at their
     * first check; a second call does nothing.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestAddEmergencyContact(Map<String, Object> parameter) {
        if (model != null) {
            model.requestAddEmergencyContact(parameter);
        }
    }

    /**
     * Checks the reference, then the activity, then whether it is finishing, and returns at the
     * first failure. runOnUiThread makes the activity's toast and finish calls happen on the main
     * thread whatever thread delivered the reply.
     */
    @Override
    public void responseAddEmergencyContactData(final BaseBean baseBean) {
        if (vWeakReference == null) {
            return;
        }

        AddContactActivity v = vWeakReference.get();

        if (v == null || v.isFinishing()) {
            return;
        }
        v.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.responseAddEmergencyContactData(baseBean);
            }
        });
    }

    /**
     * Follows the same guards and UI-thread hop as the success path, but carries no data, because
     * the engine does not pass on the exception.
     */
    @Override
    public void responseAddEmergencyContactFail() {
        if (vWeakReference == null) {
            return;
        }

        AddContactActivity v = vWeakReference.get();

        if (v == null || v.isFinishing()) {
            return;
        }
        v.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.responseAddEmergencyContactFail();
            }
        });
    }
}
