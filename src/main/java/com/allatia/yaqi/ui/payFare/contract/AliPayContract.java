/*
 * Pairs two interfaces for one request, with requestAliPay in both. PV adds a success callback
 * taking the parsed AliPayData and a failure callback that takes no detail.
 */
package com.allatia.yaqi.ui.payFare.contract;

import com.allatia.yaqi.ui.payFare.bean.AliPayData;

import java.util.Map;

public class AliPayContract {

    public interface PV {

        void requestAliPay(Map<String, Object> map);

        void responseAliPayData(AliPayData aliPayData);

        void responseAliPayFail();

    }

    public interface M {

        void requestAliPay(Map<String, Object> map);
    }
}
