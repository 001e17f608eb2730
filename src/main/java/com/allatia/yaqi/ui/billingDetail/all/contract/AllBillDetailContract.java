/*
 * Pairs two interfaces for the account-detail request: M only sends a parameter map, while PV
 * sends it too and receives the parsed data or a failure signal, so a PV implementation sits
 * between the caller and an M.
 */
package com.allatia.yaqi.ui.billingDetail.all.contract;

import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.Map;

public class AllBillDetailContract {

    public interface M {
        /**
         * 请求账户明细
         */
        void requestAllBillDetail(Map<String, Object> params);

    }

    public interface PV {
        /**
         * 请求账户明细
         */
        void requestAllBillDetail(Map<String, Object> params);

        /**
         * 返回账户明细
         */
        void responseAllBillDetailData(BillDetailData data);

        /**
         * 账户明细请求失败
         */
        void responseAllBillDetailFail();
    }
}
