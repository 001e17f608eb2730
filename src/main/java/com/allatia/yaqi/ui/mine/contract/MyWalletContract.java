/*
 * PV starts a wallet lookup by user, tenant, account role and platform, and receives a success
 * flag with the wallet data; M performs the lookup.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.ui.wallet.bean.MyWalletData;

public class MyWalletContract {
    public interface PV{
        void responseData(boolean isSuccess , MyWalletData myWalletData);
        void requestMyWallet(String userid, String tenantid, String accountrole, String platform);
    }

    public interface M{
        void requestMyWallet(String userid,String tenantid,String accountrole,String platform);
    }
}
