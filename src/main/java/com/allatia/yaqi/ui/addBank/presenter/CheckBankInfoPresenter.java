/*
 * Links AddBankActivity to CheckBankInfoEngine for checking bank details. The activity calls
 * checkBankInfo, the engine performs the request and calls back here, and this presenter forwards
 * the result to the activity on its UI thread. A weak reference to the activity means this
 * presenter does not prevent its collection. Once unBindView runs, results are ignored.
 */
package com.allatia.yaqi.ui.addBank.presenter;

import com.allatia.yaqi.ui.addBank.AddBankActivity;
import com.allatia.yaqi.ui.addBank.bean.CheckBankInfoData;
import com.allatia.yaqi.ui.addBank.contract.CheckBankInfoContract;
import com.allatia.yaqi.ui.addBank.engine.CheckBankInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CheckBankInfoPresenter implements CheckBankInfoContract.PV{

  private WeakReference<AddBankActivity> vWeakReference;
  private CheckBankInfoEngine model;

  public CheckBankInfoPresenter(AddBankActivity view){
    this.vWeakReference = new WeakReference<>(view);
    // The engine keeps this presenter as its callback target.
    this.model = new CheckBankInfoEngine(this);
  }

  /**
   * Clears and nulls the reference so that both response methods return early from then on. It
   * then asks for a garbage collection. Calling it again does nothing.
   */
  public void unBindView(){
    if(vWeakReference != null){
      vWeakReference.clear();
      vWeakReference = null;
      System.gc();
    }
  }

  @Override
  public void checkBankInfo(Map<String, Object> param) {

    if(model != null){
      model.checkBankInfo(param);
    }
  }

  @Override
  public void responseBankInfoData(final CheckBankInfoData checkBankInfoData) {

    // Null only after unBindView.
    if(vWeakReference == null){
      return;
    }

    AddBankActivity activity = vWeakReference.get();

    // The result is dropped if the activity is gone (get returned null) or is finishing.
    if(activity != null && !activity.isFinishing()){

      // runOnUiThread runs this on the main thread, directly if already there, otherwise by
      // posting it.
      activity.runOnUiThread(()-> activity.responseBankInfoData(checkBankInfoData));

    }
  }

  @Override
  public void responseBankInfoFail() {

    if(vWeakReference == null){
      return;
    }

    AddBankActivity activity = vWeakReference.get();

    if(activity != null && !activity.isFinishing()){

      activity.runOnUiThread(activity::responseBankInfoFail);
    }
  }
}
