/*
 * Declares the presenter side (PV), which starts a passenger account lookup and then receives
 * either a BankInfoData or a failure, and the model side (M) that actually performs the lookup.
 */
package com.allatia.yaqi.ui.withdrawal.contract;

import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;

import java.util.Map;

public class FetchPassengerAccountContract
{
    public interface PV
    {
        void requestPassengerAccount(Map <String, Object> params);

        void responsePassengerAccountData(BankInfoData bankInfoData);

        void responsePassengerAccountFail();
    }

    public interface M
    {
        void requestPassengerAccount(Map <String, Object> params);
    }
}
