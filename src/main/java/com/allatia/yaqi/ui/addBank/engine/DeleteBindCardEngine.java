/*
 * Sends the unbind-card request through RequestManager.deleteBindCard and relays the reply to the
 * DeleteBindCardPresenter that created this engine. The parameter map is forwarded as given.
 * Success passes DeleteBankData to the presenter, and failure calls its no-argument failure
 * method.
 */
package com.allatia.yaqi.ui.addBank.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addBank.bean.DeleteBankData;
import com.allatia.yaqi.ui.addBank.contract.DeleteBindCardContract;
import com.allatia.yaqi.ui.addBank.presenter.DeleteBindCardPresenter;

import java.util.Map;

public class DeleteBindCardEngine implements DeleteBindCardContract.M {

  /**
   * Assigned once by the constructor with the owning presenter.
   */
  private DeleteBindCardPresenter presenter;

  public DeleteBindCardEngine(DeleteBindCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void deleteBindCard(Map<String, Object> param) {
    RequestManager.deleteBindCard(true, param, new RequestCallBack<DeleteBankData>(){

      @Override
      public void onSuccess(DeleteBankData deleteBankData) {

        // Ignores the result when no presenter was supplied.
        if(presenter != null){
          presenter.responseDeleteBindCardData(deleteBankData);
        }
      }

      @Override
      public void onFail(Exception e) {

        // The exception is not forwarded; the presenter learns only that the request failed.
        if(presenter != null){
          presenter.responseDeleteBindCardFail();
        }
      }
    });
  }
}
