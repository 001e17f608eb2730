/*
 * Fetches a passenger's data by sending the person, tenant and user ids with type "1" through
 * RequestManager.changPassengerInfo. It then reports to the presenter: true with the returned
 * BaseBean on success, or false with null on failure.
 */
package com.allatia.yaqi.ui.setting.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.setting.contract.FetchPassengerInfoContract;
import com.allatia.yaqi.ui.setting.presenter.FetchPassengerInfoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理业务逻辑的类
 * */
public class FetchPassengerInfoEngine implements FetchPassengerInfoContract.M
{
    private FetchPassengerInfoPresenter presenter;

    public FetchPassengerInfoEngine(FetchPassengerInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPassengerInfo(String tenantId, String userId, String personId) {
        Map<String, Object> params = new HashMap<>();
        params.put("personid",personId);
        params.put("tenantid",tenantId);
        params.put("userId",userId);
        // Type "1" marks the passenger request; the driver fetch uses "2".
        params.put("type","1");
        RequestManager.changPassengerInfo(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (presenter != null) presenter.responsePassengerData(true, baseBean);
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped, so only the false flag and a null bean reach the
                // presenter.
                if (presenter != null) presenter.responsePassengerData(false, null);
            }
        });
    }
}
