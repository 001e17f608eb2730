/*
 * Submits a switch-to-driver request for the given person and reports the outcome to
 * ChangDriverPresenter. Identity, contact fields and device token go into one map keyed by the
 * argument names. RequestManager runs the call, and its callback maps success to (true, body) and
 * any failure to (false, null), so a false flag is always paired with a null bean.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.contract.ChangDriverContract;
import com.allatia.yaqi.ui.mine.presenter.ChangDriverPresenter;

import java.util.HashMap;
import java.util.Map;

public class ChangDriverEngine implements ChangDriverContract.M{
    private ChangDriverPresenter presenter;
    public ChangDriverEngine(ChangDriverPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void requestTransformDriver(String personid, String tenantid, String name, String phone, String deviceToken) {
        Map<String,Object> params = new HashMap<>();

        params.put("personid", personid);
        params.put("tenantid", tenantid);
        params.put("name", name);
        params.put("phone", phone);
        params.put("deviceToken", deviceToken);

        RequestManager.changDriverInfo(true,params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Skipped when no presenter was supplied, so the outcome is simply dropped.
                if (null != presenter){
                    presenter.responseDriverData(true,baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (null != presenter){
                    presenter.responseDriverData(false,null);
                }
            }
        });
    }
}
