/*
 * Sends a cancel request through RequestManager.cancelOrderByMember and hands the outcome back to
 * the CancelOrderByDriverPresenter that created this engine. The presenter builds this engine in
 * its own constructor and passes itself in, so the two hold strong references to each other.
 * Results come back through the presenter, which forwards them to the activity.
 */
package com.allatia.yaqi.ui.driverOrder.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverOrder.contract.CancelOrderByDriverContract;
import com.allatia.yaqi.ui.driverOrder.presenter.CancelOrderByDriverPresenter;

import java.util.Map;

public class CancelOrderByDriverEngine implements CancelOrderByDriverContract.M {
    private CancelOrderByDriverPresenter presenter;

    public CancelOrderByDriverEngine(CancelOrderByDriverPresenter cancelOrderByDriverPresenter) {
        this.presenter=cancelOrderByDriverPresenter;
    }

    @Override
    public void requestCancelOrderByDriver(Map<String, Object> params) {
        RequestManager.cancelOrderByMember(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (presenter!=null){
                    presenter.responseCancelOrderByDriverData(bean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter!=null){
                    presenter.responseCancelOrderByDriverFail();
                }
            }
        });
    }
}
