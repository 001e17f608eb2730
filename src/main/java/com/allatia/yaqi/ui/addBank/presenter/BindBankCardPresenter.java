/*
 * Links AddBankActivity to BindBankCardEngine for binding a bank card. The activity calls
 * bindBankCard, the engine sends the request and calls back into this presenter, and the presenter
 * passes the outcome to the activity on its UI thread. The activity is held weakly, so this
 * presenter does not keep it alive. After unBindView, incoming results are dropped.
 */
package com.allatia.yaqi.ui.addBank.presenter;

import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.addBank.bean.AddBankCardData;
import com.allatia.yaqi.ui.addBank.contract.BindBankCardContract;
import com.allatia.yaqi.ui.addBank.engine.BindBankCardEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BindBankCardPresenter implements BindBankCardContract.PV{

    private WeakReference<AddBankActivity> vWeakReference;
    private BindBankCardEngine model;

    public BindBankCardPresenter(AddBankActivity view){
        this.vWeakReference = new WeakReference<>(view);
        // Passing this lets the engine's callbacks reach the response methods below.
        this.model = new BindBankCardEngine(this);
    }

    /**
     * Clears the weak reference and sets it to null, so later responses stop at their null check.
     * It then requests garbage collection. A second call has no effect.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void bindBankCard(Map<String, Object> param) {
        if(model != null){
            model.bindBankCard(param);
        }
    }

    @Override
    public void responseBindBankCardData(final AddBankCardData cardData) {
        // Null here means unBindView has already run.
        if(vWeakReference == null){
            return;
        }

        AddBankActivity activity = vWeakReference.get();

        // Skips delivery if the activity has been collected (get returned null) or is finishing.
        if(activity != null && !activity.isFinishing()){

            // runOnUiThread puts the activity's update on its main thread, whatever thread this
            // callback came in on.
            activity.runOnUiThread(()-> activity.responseBindBankCardData(cardData));

        }
    }

    @Override
    public void responseBindBankCardFail() {

        if(vWeakReference == null){
            return;
        }

        AddBankActivity activity = vWeakReference.get();

        if(activity != null && !activity.isFinishing()){

            activity.runOnUiThread(activity::responseBindBankCardFail);
        }
    }
}
