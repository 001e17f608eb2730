/*
 * Performs the bank-info check through RequestManager.checkBankInfo and reports the reply to the
 * CheckBankInfoPresenter that created this engine. The parameter map is passed straight through. A
 * success hands CheckBankInfoData to the presenter, and a failure triggers its argument-free
 * failure callback.
 */
package com.allatia.yaqi.ui.addBank.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addBank.bean.CheckBankInfoData;
import com.allatia.yaqi.ui.addBank.contract.CheckBankInfoContract;
import com.allatia.yaqi.ui.addBank.presenter.CheckBankInfoPresenter;

import java.util.Map;

public class CheckBankInfoEngine implements CheckBankInfoContract.M {

  /**
   * Set once in the constructor with the owning presenter.
   */
  private CheckBankInfoPresenter presenter;

  public CheckBankInfoEngine(CheckBankInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void checkBankInfo(Map<String, Object> param) {

    RequestManager.checkBankInfo(true, param, new RequestCallBack<CheckBankInfoData>() {

      @Override
      public void onSuccess(CheckBankInfoData checkBankInfoData) {

        // Drops the result if the engine was created without a presenter.
        if(presenter != null){
          presenter.responseBankInfoData(checkBankInfoData);
        }
      }

      @Override
      public void onFail(Exception e) {

        // The exception is not passed on; only the fact of failure reaches the presenter.
        if(presenter != null){
          presenter.responseBankInfoFail();
        }
      }
    });
  }
}
