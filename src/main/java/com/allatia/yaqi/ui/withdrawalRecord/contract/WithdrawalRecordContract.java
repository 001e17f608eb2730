/*
 * Declares the calls between the withdrawal record screen and its data side: PV sends a request
 * and receives data or a failure, while M only sends requests.
 */
package com.allatia.yaqi.ui.withdrawalRecord.contract;

import com.allatia.yaqi.ui.withdrawalRecord.bean.WithdrawalRecordData;

import java.util.Map;

public class WithdrawalRecordContract {
    public interface PV {
        void requestWithdrawalRecord(Map<String, Object> map);
        void responseWithdrawalRecordData(WithdrawalRecordData withdrawalRecordData);
        void responseWithdrawalRecordFail();
    }

    public interface M {
        void requestWithdrawalRecord(Map<String, Object> map);
    }
}
