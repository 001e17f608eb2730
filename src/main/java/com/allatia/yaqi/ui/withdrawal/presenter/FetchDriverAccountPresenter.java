/*
 * Links WithdrawalActivity to FetchDriverAccountEngine for the driver account lookup. The activity
 * calls requestDriverAccount, the engine performs the lookup and calls one of the two response
 * methods, and those pass the BankInfoData or the failure to the activity on its UI thread. Only a
 * weak reference to the activity is kept; after unBindView late responses are dropped.
 */
package com.allatia.yaqi.ui.withdrawal.presenter;

import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.ui.withdrawal.contract.FetchDriverAccountContract;
import com.allatia.yaqi.ui.withdrawal.engine.FetchDriverAccountEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FetchDriverAccountPresenter implements FetchDriverAccountContract.PV
{
    private FetchDriverAccountEngine model;

    /**
     * Becomes null after unBindView, which the response methods test before anything else.
     */
    private WeakReference <WithdrawalActivity> vWeakReference;

    public FetchDriverAccountPresenter(WithdrawalActivity view)
    {
        this.vWeakReference = new WeakReference <>(view);
        // The engine keeps this presenter so its callbacks can reach the response methods below.
        model = new FetchDriverAccountEngine(this);
    }

    @Override
    public void requestDriverAccount(Map <String, Object> params)
    {
        if (model != null) { model.requestDriverAccount(params); }
    }

    @Override
    public void responseDriverAccountData(BankInfoData bankInfoData)
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        // Nothing is delivered if the activity was collected or is finishing; otherwise the update
        // is posted to the activity's UI thread, whatever thread the callback ran on.
        if ((view != null) && !view.isFinishing())
        { view.runOnUiThread(() -> { view.responseDriverAccountData(bankInfoData); }); }
    }

    @Override
    public void responseDriverAccountFail()
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        if ((view != null) && !view.isFinishing()) { view.runOnUiThread(() -> view.responseDriverAccountFail()); }
    }

    /**
     * unbind view
     */
    public void unBindView()
    {
        // Repeated calls are harmless: after the first, the reference is null and the block is
        // skipped.
        if (vWeakReference != null)
        {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
