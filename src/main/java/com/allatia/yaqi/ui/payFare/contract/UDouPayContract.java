/*
 * Pairs two interfaces for the fee payment request, both declaring requestUDouPayFee. PV also gets
 * the UDouPayFeeResultData on success, or a failure callback that carries no detail.
 */
package com.allatia.yaqi.ui.payFare.contract;

import com.allatia.yaqi.ui.payFare.bean.UDouPayFeeResultData;

import java.util.Map;

public class UDouPayContract {

    public interface PV {

        void requestUDouPayFee(Map<String, Object> map);

        void responseUDouPayFeeData(UDouPayFeeResultData feeResultData);

        void responseUDouPayFeeFail();

    }

    public interface M {

        void requestUDouPayFee(Map<String, Object> map);
    }
}
