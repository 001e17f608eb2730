/*
 * Declares the unbind-card operation: the presenter side (PV) starts it and gets the outcome, and
 * the model side (M) sends it.
 */
package com.allatia.yaqi.ui.addBank.contract;

import com.allatia.yaqi.ui.addBank.bean.DeleteBankData;

import java.util.Map;

public class DeleteBindCardContract {

  public interface PV {

    void deleteBindCard(Map<String, Object> param);

    /**
     * The model invokes these on completion; the failure variant passes no cause.
     */
    void responseDeleteBindCardData(DeleteBankData deleteBankData);
    void responseDeleteBindCardFail();
  }

  public interface M{
    void deleteBindCard(Map<String, Object> param);
  }
}
