/*
 * Links AddBankActivity to DeleteBindCardEngine for unbinding a card. The activity calls
 * deleteBindCard, the engine sends the request and calls back here, and this presenter passes the
 * outcome to the activity on its UI thread. The activity is held weakly, so this presenter does
 * not keep it from being collected. After unBindView, later results are discarded.
 */
package com.allatia.yaqi.ui.addBank.presenter;

import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.addBank.bean.DeleteBankData;
import com.allatia.yaqi.ui.addBank.contract.DeleteBindCardContract;
import com.allatia.yaqi.ui.addBank.engine.DeleteBindCardEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DeleteBindCardPresenter implements DeleteBindCardContract.PV{

  private WeakReference<AddBankActivity> vWeakReference;
  private DeleteBindCardEngine model;

  public DeleteBindCardPresenter(AddBankActivity view){
    this.vWeakReference = new WeakReference<>(view);
    // The engine receives this presenter and reports results back to it.
    this.model = new DeleteBindCardEngine(this);
  }

  /**
   * Clears and drops the reference, so each response method returns at its null check afterwards.
   * It then requests garbage collection. Further calls are no-ops.
   */
  public void unBindView(){
    if(vWeakReference != null){
      vWeakReference.clear();
      vWeakReference = null;
      System.gc();
    }
  }

  @Override
  public void deleteBindCard(Map<String, Object> param) {

    if(model != null){
      model.deleteBindCard(param);
    }
  }

  @Override
  public void responseDeleteBindCardData(final DeleteBankData deleteBankData) {
    // The reference is null once unBindView has run.
    if(vWeakReference == null){
      return;
    }

    AddBankActivity activity = vWeakReference.get();

    // The result is not delivered if the activity was collected (get returned null) or is
    // finishing.
    if(activity != null && !activity.isFinishing()){

      // runOnUiThread delivers the result on the activity's main thread, whichever thread the
      // callback runs on.
      activity.runOnUiThread(()-> activity.responseDeleteBindCardData(deleteBankData));

    }
  }

  @Override
  public void responseDeleteBindCardFail() {

    if(vWeakReference == null){
      return;
    }

    AddBankActivity activity = vWeakReference.get();

    if(activity != null && !activity.isFinishing()){

      activity.runOnUiThread(activity::responseDeleteBindCardFail);
    }
  }
}
