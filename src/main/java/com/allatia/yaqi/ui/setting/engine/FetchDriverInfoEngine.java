/*
 * Fetches a driver's account data with RequestManager.getDriverAccountInfo and hands the outcome
 * to the presenter. Success passes true with the returned BaseBean, and failure passes false with
 * a null bean. The request map holds the person, tenant and user ids plus a fixed type.
 */
package com.allatia.yaqi.ui.setting.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.setting.contract.FetchDriverInfoContract;
import com.allatia.yaqi.ui.setting.presenter.FetchDriverInfoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理业务逻辑的类
 * */
public class FetchDriverInfoEngine implements FetchDriverInfoContract.M
{
    private FetchDriverInfoPresenter presenter;

    public FetchDriverInfoEngine(FetchDriverInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDriverInfo(String tenantId, String userId, String personId) {
        Map<String, Object> params = new HashMap<>();
        params.put("personid",personId);
        params.put("tenantid",tenantId);
        params.put("userId",userId);
        // The type is fixed at "2" here, while the passenger fetch sends "1".
        params.put("type","2");
        RequestManager.getDriverAccountInfo(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (presenter != null) {
                    presenter.responseDriverData(true, baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    // The bean is null on failure, so the presenter must check the flag before
                    // using it. The exception itself is dropped.
                    presenter.responseDriverData(false, null);
                }
            }
        });


    }
}
