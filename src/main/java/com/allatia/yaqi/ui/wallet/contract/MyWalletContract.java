/*
 * Declares the wallet lookup and its two outcomes. MyWalletEngine implements M and reports through
 * responseMyWalletData or responseMyWalletFail, and a network error triggers both.
 */
package com.allatia.yaqi.ui.wallet.contract;

import com.allatia.yaqi.ui.wallet.bean.MyWalletData;

/**
 * @title: 我的钱包
 */

public class MyWalletContract {

    public interface PV{
        void requestMyWallet(String userId,String tenantId,String accountRole,String platform);
        void responseMyWalletData(boolean success,MyWalletData myWalletData);
        void responseMyWalletFail();
    }

    public interface M{
        void requestMyWallet(String userId,String tenantId,String accountRole,String platform);
    }

}
