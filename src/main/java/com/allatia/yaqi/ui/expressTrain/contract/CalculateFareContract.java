/*
 * Declares the fare-calculation pair: M sends the parameters, while PV both forwards them and
 * receives either the parsed fare data or a failure signal.
 */
package com.allatia.yaqi.ui.expressTrain.contract;

import com.allatia.yaqi.bean.CalculateFareData;

import java.util.Map;

/***
 * 计算费用
 */
public class CalculateFareContract {

    public interface M{
        void calculateFare(Map<String, Object> params);
    }

    public interface PV{
        void calculateFare(Map<String, Object> params);
        void responseCalculateFareData(CalculateFareData result);
        void responseCalculateFareFail();
    }
}
