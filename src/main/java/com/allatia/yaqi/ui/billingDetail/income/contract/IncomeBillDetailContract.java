/*
 * Declares the two sides of the income-detail MVP flow: M issues the request, and PV forwards it
 * and receives either the parsed data or a failure.
 */
package com.allatia.yaqi.ui.billingDetail.income.contract;

import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.Map;

/**
 *收入明细契约类
 */
public class IncomeBillDetailContract {
    //p层对m的调用
    public interface M {
        void requestIncomeBillDetail(Map<String, Object> params);
    }

    //p层对v的处理
    public interface PV {
        void requestIncomeBillDetail(Map<String, Object> params);

        void responseIncomeBillDetailData(BillDetailData data);

        void responseIncomeBillDetailFail();
    }
}
