/*
 * Declares the bank-info check: the presenter side (PV) issues it and receives the outcome, and
 * the model side (M) runs it.
 */
package com.allatia.yaqi.ui.addBank.contract;

import com.allatia.yaqi.ui.addBank.bean.CheckBankInfoData;

import java.util.Map;

public class CheckBankInfoContract {

  public interface PV {

    void checkBankInfo(Map<String, Object> param);

    /**
     * The model calls these on completion; failure is reported without the underlying exception.
     */
    void responseBankInfoData(CheckBankInfoData checkBankInfoData);
    void responseBankInfoFail();
  }

  public interface M{
    void checkBankInfo(Map<String, Object> param);
  }
}
