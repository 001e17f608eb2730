/*
 * Fetches the passenger's account details through RequestManager and hands the resulting
 * BankInfoData, or a failure notice, back to the presenter that created this engine.
 */
package com.allatia.yaqi.ui.withdrawal.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.withdrawal.bean.BankInfoData;
import com.allatia.yaqi.ui.withdrawal.contract.FetchPassengerAccountContract;
import com.allatia.yaqi.ui.withdrawal.presenter.FetchPassengerAccountPresenter;

import java.util.Map;

public class FetchPassengerAccountEngine implements FetchPassengerAccountContract.M
{
    /**
     * Strong reference to the presenter, set once in the constructor.
     */
    private FetchPassengerAccountPresenter presenter;

    public FetchPassengerAccountEngine(FetchPassengerAccountPresenter presenter)
    {this.presenter = presenter;}

    @Override
    public void requestPassengerAccount(Map <String, Object> params)
    {
        // The parameters are forwarded as given; onFail discards the exception, so the presenter
        // is told only that the lookup failed, not the cause of it.
        RequestManager.getPassengerAccountInfo(true, params, new RequestCallBack <BankInfoData>()
        {
            @Override
            public void onSuccess(BankInfoData bankInfoData)
            {
                // With a null presenter the returned BankInfoData is dropped without notice.
                if (presenter != null) { presenter.responsePassengerAccountData(bankInfoData); }
            }

            @Override
            public void onFail(Exception e)
            {
                if (presenter != null) { presenter.responsePassengerAccountFail(); }
            }
        });
    }
}
