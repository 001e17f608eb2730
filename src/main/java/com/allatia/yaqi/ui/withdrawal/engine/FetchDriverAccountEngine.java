/*
 * Fetches the driver's account details through RequestManager and hands the resulting
 * BankInfoData, or a failure notice, back to the presenter that created this engine.
 */
package com.allatia.yaqi.ui.withdrawal.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.ui.withdrawal.contract.FetchDriverAccountContract;
import com.allatia.yaqi.ui.withdrawal.presenter.FetchDriverAccountPresenter;

import java.util.Map;

public class FetchDriverAccountEngine implements FetchDriverAccountContract.M
{
    /**
     * Strong reference to the presenter, set once in the constructor.
     */
    private FetchDriverAccountPresenter presenter;

    public FetchDriverAccountEngine(FetchDriverAccountPresenter presenter)
    {this.presenter = presenter;}

    @Override
    public void requestDriverAccount(Map <String, Object> params)
    {
        // The parameters are forwarded as given; onFail discards the exception, so the presenter
        // is told only that the lookup failed, not the cause.
        RequestManager.getDriverAccountInfo(true, params, new RequestCallBack <BankInfoData>()
        {
            @Override
            public void onSuccess(BankInfoData bankInfoData)
            {
                // With a null presenter the returned BankInfoData is dropped without notice.
                if (presenter != null) { presenter.responseDriverAccountData(bankInfoData); }
            }

            @Override
            public void onFail(Exception e)
            {
                if (presenter != null) { presenter.responseDriverAccountFail(); }
            }
        });
    }
}
