/*
 * Declares the card-binding calls a presenter sends and receives (PV), alongside the single
 * request its model carries out (M).
 */
package com.allatia.yaqi.ui.addBank.contract;

import com.allatia.yaqi.ui.addBank.bean.AddBankCardData;

import java.util.Map;

public class BindBankCardContract {

    public interface PV {

        void bindBankCard(Map<String, Object> param);

        /**
         * The model reports back through these; the failure callback takes no error information.
         */
        void responseBindBankCardData(AddBankCardData cardData);
        void responseBindBankCardFail();
    }

    public interface M{
        void bindBankCard(Map<String, Object> param);
    }
}
