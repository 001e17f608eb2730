/*
 * Pairs a fare request with its outcomes: M only sends the parameter map, while PV also gets
 * either the parsed CalculateFareData or a bare failure signal.
 */
package com.allatia.yaqi.ui.specialCar.contract;

import com.allatia.yaqi.bean.CalculateFareData;

import java.util.Map;

/**
 * 特快计价模型
 */
public class CalculateFareContract {
    public interface M{
        void  calculateFare(Map<String, Object> params);
    }
    public interface PV{
        void  calculateFare(Map<String, Object> params);
        void responseCalculateFareData(CalculateFareData calculateFareData);
        void responseCalculateFareFail();
    }
}
