/*
 * Relays the delete request, which also carries edit saves, from AddContactActivity to
 * DeleteContactEngine, and relays the reply back. Replies reach the activity's response methods on
 * its UI thread. The activity is held weakly, so replies are ignored after unBindView, once the
 * activity has been collected, or while it is finishing.
 */
package com.allatia.yaqi.ui.addContact.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.addContact.AddContactActivity;
import com.allatia.yaqi.ui.addContact.contract.DeleteContactContract;
import com.allatia.yaqi.ui.addContact.engine.DeleteContactEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * describe：删除联系人p层
 */

public class DeleteContactPresenter implements DeleteContactContract.PV {

    private WeakReference<AddContactActivity> vWeakReference;
    private DeleteContactEngine model;

    public DeleteContactPresenter(AddContactActivity v) {
        vWeakReference = new WeakReference<>(v);
        model = new DeleteContactEngine(this);
    }

    /**
     * Invoked from the activity's onDestroy; clearing and nulling the reference makes the two
     * response methods return early, and a repeat call is a no-op.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void deleteContact(Map<String, Object> parameter) {
        if (model != null) {
            model.deleteContact(parameter);
        }
    }

    /**
     * Returns without effect if unbound, collected or finishing. Otherwise the bean is handed to
     * the activity on the main thread, where toasts and finish must run.
     */
    @Override
    public void responseDeleteContactData(final BaseBean baseBean) {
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
                v.responseDeleteContactData(baseBean);
            }
        });
    }

    /**
     * Uses the same three guards as the success path, and posts a failure with no detail to the
     * activity.
     */
    @Override
    public void responseDeleteContactFail() {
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
                v.responseDeleteContactFail();
            }
        });
    }
}
