/*
 * Links WithdrawalActivity to FetchPassengerAccountEngine for the passenger account lookup. The
 * activity calls requestPassengerAccount, the engine performs the lookup and calls one of the two
 * response methods, and those pass the BankInfoData or the failure to the activity on its UI
 * thread. The activity is referenced only weakly; once unBindView runs, late responses are
 * discarded.
 */
package com.allatia.yaqi.ui.withdrawal.presenter;

import com.allatia.yaqi.ui.withdrawal.WithdrawalActivity;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.ui.withdrawal.contract.FetchPassengerAccountContract;
import com.allatia.yaqi.ui.withdrawal.engine.FetchPassengerAccountEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FetchPassengerAccountPresenter implements FetchPassengerAccountContract.PV
{
    private FetchPassengerAccountEngine model;

    /**
     * Becomes null after unBindView, which the response methods test before anything else.
     */
    private WeakReference <WithdrawalActivity> vWeakReference;

    public FetchPassengerAccountPresenter(WithdrawalActivity view)
    {
        this.vWeakReference = new WeakReference <>(view);
        // The engine keeps this presenter so its callbacks can reach the response methods below.
        model = new FetchPassengerAccountEngine(this);
    }

    @Override
    public void requestPassengerAccount(Map <String, Object> params)
    {
        if (model != null) { model.requestPassengerAccount(params); }
    }

    @Override
    public void responsePassengerAccountData(BankInfoData bankInfoData)
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        // Nothing is delivered if the activity was collected or is finishing; otherwise the update
        // is posted to the activity's UI thread, whatever thread the callback ran on.
        if ((view != null) && !view.isFinishing())
        { view.runOnUiThread(() -> { view.responsePassengerAccountData(bankInfoData); }); }
    }

    @Override
    public void responsePassengerAccountFail()
    {
        if (vWeakReference == null) { return; }
        WithdrawalActivity view = vWeakReference.get();
        if ((view != null) && !view.isFinishing())
        { view.runOnUiThread(() -> view.responsePassengerAccountFail()); }
    }

    /**
     * unbind view
     */
    public void unBindView()
    {
        // Repeated calls are harmless: after the first, the reference is null and this block is
        // skipped.
        if (vWeakReference != null)
        {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
