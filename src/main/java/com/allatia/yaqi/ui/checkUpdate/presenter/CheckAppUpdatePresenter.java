/*
 * Presenter between CheckUpdateActivity and CheckAppUpdateEngine. It holds the activity through a
 * weak reference so a pending request does not keep the activity alive. Requests go to the engine,
 * and replies reach the activity on its UI thread only while it still exists and is not finishing.
 * unBindView drops the reference, and after that replies are ignored.
 */
package com.allatia.yaqi.ui.checkUpdate.presenter;

import com.allatia.yaqi.ui.checkUpdate.CheckUpdateActivity;
import com.allatia.yaqi.ui.checkUpdate.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.checkUpdate.engine.CheckAppUpdateEngine;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CheckAppUpdatePresenter implements CheckAppUpdateContract.PV {

    /**
     * Nulled by unBindView, which responseAppUpdateData checks first.
     */
    private WeakReference<CheckUpdateActivity> vWeakReference;
    private CheckAppUpdateEngine model;

    public CheckAppUpdatePresenter(CheckUpdateActivity view) {
        this.vWeakReference = new WeakReference<>(view);
        this.model = new CheckAppUpdateEngine(this);
    }

    public void unBindView() {
        if (null != vWeakReference) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void checkAppUpdate(Map<String, Object> map) {
        if (null != model) {
            model.checkAppUpdate(map);
        }
    }

    @Override
    public void responseAppUpdateData(final AppUpdateData appUpdateData) {
        // After unBindView the reference is null, so late replies stop here.
        if (null == vWeakReference) return;
        final CheckUpdateActivity activity = vWeakReference.get();
        // Skips delivery when the activity was collected or is finishing, so no dialog or toast
        // appears for a closing screen.
        if (null != activity && !activity.isFinishing()) {
            // The engine's callback thread is not controlled here, so the result is posted to the
            // UI thread before it touches views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.responseAppUpdateData(appUpdateData);
                }
            });
        }
    }
}
