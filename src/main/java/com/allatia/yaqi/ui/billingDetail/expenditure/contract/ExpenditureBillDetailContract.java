/*
 * Declares both sides of the expenditure bill request: M issues the request, and PV starts it and
 * then receives either the parsed data or a bare failure.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure.contract;

import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.Map;

public class ExpenditureBillDetailContract {

    public interface M {
        void requestExpenditureBillDetail(Map<String, Object> map);

    }

    public interface PV {
        void requestExpenditureBillDetail(Map<String, Object> map);

        void responseExpenditureBillDetailData(BillDetailData billDetailData);

        void responseExpenditureBillDetailFail();
    }
}
