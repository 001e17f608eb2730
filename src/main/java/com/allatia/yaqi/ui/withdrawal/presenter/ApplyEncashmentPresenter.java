/*
 * Links WithdrawalActivity to ApplyEncashmentEngine for a withdrawal application. The activity
 * calls requestApplyEncashment, the engine runs the request and calls back into one of the two
 * response methods, and those forward to the activity on its UI thread. The activity is held only
 * weakly, so a pending request does not keep it reachable; after unBindView any late response is
 * ignored.
 */
package com.allatia.yaqi.ui.withdrawal.presenter;

import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.ui.withdrawal.contract.ApplyEncashmentContract;
import com.allatia.yaqi.ui.withdrawal.engine.ApplyEncashmentEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ApplyEncashmentPresenter implements ApplyEncashmentContract.PV
{
    private ApplyEncashmentEngine model;

    /**
     * Becomes null after unBindView; each response method checks for that first.
     */
    private WeakReference <WithdrawalActivity> vWeakReference;

    public ApplyEncashmentPresenter(WithdrawalActivity view)
    {
        this.vWeakReference = new WeakReference <>(view);
        // The engine is given this presenter so its callbacks can reach the response methods
        // below.
        model = new ApplyEncashmentEngine(this);
    }

    @Override
    public void requestApplyEncashment(Map <String, Object> applyEncashmentParams)
    {
        if (model != null) { model.requestApplyEncashment(applyEncashmentParams); }
    }

    @Override
    public void responseApplyEncashmentData(String applyEncashmentResult)
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        // Skips delivery when the activity was collected or is finishing; runOnUiThread puts the
        // view update on the UI thread whatever thread the callback came from.
        if ((view != null) && !view.isFinishing())
        { view.runOnUiThread(() -> { view.responseApplyEncashmentData(applyEncashmentResult); }); }
    }

    @Override
    public void responseApplyEncashmentFail()
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        if ((view != null) && !view.isFinishing()) { view.runOnUiThread(() -> view.responseApplyEncashmentFail()); }
    }

    /**
     * unbind view
     */
    public void unBindView()
    {
        // A second call finds null and does nothing.
        if (vWeakReference != null)
        {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
