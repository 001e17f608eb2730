/*
 * Submits a switch-to-passenger request for the given person and reports the outcome to
 * ChangPassengerPresenter. The five arguments go into one map under their own names and
 * RequestManager carries the call. Its callback turns success into (true, body) and any exception
 * into (false, null), so a false flag always comes with a null bean.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.contract.ChangPassengerContract;
import com.allatia.yaqi.ui.mine.presenter.ChangPassengerPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangPassengerEngine implements ChangPassengerContract.M{
    private ChangPassengerPresenter presenter;
    public ChangPassengerEngine(ChangPassengerPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void requestTransformPassenger(String personid, String tenantid, String name, String phone, String deviceToken) {
        Map<String,Object> params = new HashMap<>();

        params.put("personid", personid);
        params.put("tenantid", tenantid);
        params.put("name", name);
        params.put("phone", phone);
        params.put("deviceToken", deviceToken);

        RequestManager.changPassengerInfo(true,params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Results are discarded when the presenter reference is null.
                if (null != presenter){
                    presenter.responsePassengerData(true,baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (null != presenter){
                    presenter.responsePassengerData(false,null);
                }
            }
        });
    }
}
