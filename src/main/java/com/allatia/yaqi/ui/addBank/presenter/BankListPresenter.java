/*
 * Links AddBankActivity to BankListEngine for loading the bank list. The activity calls
 * requestBankList, the engine runs the request and calls back here, and this presenter hands the
 * result to the activity on its UI thread. The activity is held only through a weak reference, so
 * this presenter does not stop it from being collected. Once unBindView has run, later results are
 * dropped without touching the activity.
 */
package com.allatia.yaqi.ui.addBank.presenter;

import com.allatia.yaqi.bean.BankListData;
import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.addBank.contract.BankListContract;
import com.allatia.yaqi.ui.addBank.engine.BankListEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BankListPresenter implements BankListContract.PV {

    private WeakReference<AddBankActivity> vWeakReference;
    private BankListEngine model;

    public BankListPresenter(AddBankActivity view){
        this.vWeakReference = new WeakReference<>(view);
        // The engine gets this presenter so its callbacks come back here.
        this.model = new BankListEngine(this);
    }

    /**
     * Clears and drops the reference, after which both response methods return at their first
     * check. It then asks the runtime for a garbage collection. Repeat calls do nothing.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestBankList(Map<String, Object> param) {
        if(model !=null){
            model.requestBankList(param);
        }
    }

    @Override
    public void responseBankListData(final BankListData bankListData) {

        // The reference is null only after unBindView.
        if(vWeakReference == null){
            return;
        }

        AddBankActivity activity = vWeakReference.get();

        // A null from get means the activity was already collected; a finishing activity is
        // skipped as well, so the result is discarded.
        if(activity != null && !activity.isFinishing()){

            // runOnUiThread runs the activity's handler on its main thread: immediately if this is
            // already the main thread, otherwise by posting it.
            activity.runOnUiThread(()-> activity.responseBankListData(bankListData));
        }
    }

    @Override
    public void responseBankListFail() {

        if(vWeakReference == null){
            return;
        }

        AddBankActivity activity = vWeakReference.get();

        if(activity != null && !activity.isFinishing()){

            activity.runOnUiThread(activity::responseBankListFail);
        }
    }
}
