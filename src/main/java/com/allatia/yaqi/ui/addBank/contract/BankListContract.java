/*
 * Declares the two sides of the bank-list request: what the presenter offers and receives (PV),
 * and what the model performs (M).
 */
package com.allatia.yaqi.ui.addBank.contract;

import com.allatia.yaqi.bean.BankListData;

import java.util.Map;

public class BankListContract {

    public interface PV {

        void requestBankList(Map<String, Object> param);

        /**
         * The model calls these when the request ends; a failure carries no detail.
         */
        void responseBankListData(BankListData bankListData);
        void responseBankListFail();
    }

    public interface M{
        void requestBankList(Map<String, Object> param);
    }
}
