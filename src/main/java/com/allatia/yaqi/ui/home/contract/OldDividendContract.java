/*
 * Defines the older home dividend request: the model sends the parameter map, and the presenter
 * starts the request and receives the resulting HomeDividendData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.ui.home.bean.HomeDividendData;

import java.util.Map;

public class OldDividendContract {

    public interface M {
        void requestOldDividend(Map<String, Object> parames);
    }

    public interface PV{
        void requestOldDividend(Map<String, Object> parames);
        void responseOldDividendData(HomeDividendData homeDividendData);
    }
}
