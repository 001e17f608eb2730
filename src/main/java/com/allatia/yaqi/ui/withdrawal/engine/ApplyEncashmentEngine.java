/*
 * Sends a withdrawal application through RequestManager and reports the outcome to the presenter
 * that created it: the String result on success, or a bare failure notice otherwise.
 */
package com.allatia.yaqi.ui.withdrawal.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.withdrawal.contract.ApplyEncashmentContract;
import com.allatia.yaqi.ui.withdrawal.presenter.ApplyEncashmentPresenter;

import java.util.Map;

public class ApplyEncashmentEngine implements ApplyEncashmentContract.M
{
    /**
     * Strong reference to the presenter, set once in the constructor.
     */
    private ApplyEncashmentPresenter presenter;

    public ApplyEncashmentEngine(ApplyEncashmentPresenter presenter)
    {this.presenter = presenter;}

    @Override
    public void requestApplyEncashment(Map <String, Object> applyEncashmentParams)
    {
        // The parameters pass through unchanged; the exception given to onFail is dropped, so the
        // presenter learns only that the request failed, not why.
        RequestManager.applyEncashment(true, applyEncashmentParams, new RequestCallBack <String>()
        {
            @Override
            public void onSuccess(String applyEncashmentResult)
            {
                // With a null presenter the result is silently discarded.
                if (presenter != null) { presenter.responseApplyEncashmentData(applyEncashmentResult); }
            }

            @Override
            public void onFail(Exception e)
            {
                if (presenter != null) { presenter.responseApplyEncashmentFail(); }
            }
        });
    }
}
