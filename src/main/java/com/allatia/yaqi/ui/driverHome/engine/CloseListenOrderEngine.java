/*
 * Closes order listening via RequestManager.closeListenOrder, passing the caller's map and a true
 * flag; a BaseBean reply reaches responseCloseListenOrderData, and any failure reaches
 * responseCloseListenOrderFail with the exception discarded.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.contract.CloseListenOrderContract;
import com.allatia.yaqi.ui.driverHome.presenter.CloseListenOrderPresenter;

import java.util.Map;

public class CloseListenOrderEngine implements CloseListenOrderContract.M {
    private CloseListenOrderPresenter presenter;
    /**
     * Holds the presenter that receives both outcomes.
     */
    public CloseListenOrderEngine(CloseListenOrderPresenter closeListenOrderPresenter){
        this.presenter = closeListenOrderPresenter;
    }

    @Override
    public void requestCloseListenOrder(Map<String, Object> objectMap) {
        RequestManager.closeListenOrder(true, objectMap, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (presenter!=null){
                    presenter.responseCloseListenOrderData(baseBean);
                }
            }

            @Override
            public void onFail(Exception error) {
                // Same null guard as on success, so a presenter-less engine ignores both outcomes
                // instead of throwing NullPointerException.
                if (presenter!=null){
                    presenter.responseCloseListenOrderFail();
                }
            }
        });
    }
}
