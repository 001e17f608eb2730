/*
 * Declares the presenter side (PV), which starts a driver account lookup and then receives either
 * a BankInfoData or a failure, and the model side (M) that issues it.
 */
package com.allatia.yaqi.ui.withdrawal.contract;

import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;

import java.util.Map;

public class FetchDriverAccountContract
{
    public interface PV
    {
        void requestDriverAccount(Map <String, Object> params);

        void responseDriverAccountData(BankInfoData bankInfoData);

        void responseDriverAccountFail();
    }

    public interface M
    {
        void requestDriverAccount(Map <String, Object> params);
    }
}
