/*
 * Sends the special-car driver application through RequestManager and hands the result back to the
 * presenter it was built with. The four arguments are packed into a map under their own names. The
 * asynchronous callback routes a returned BaseBean to the data response and any exception to the
 * fail response, which receives no error details.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.contract.ApplySpecialCarDriverContract;
import com.allatia.yaqi.ui.mine.presenter.ApplySpecialCarDriverPresenter;

import java.util.HashMap;
import java.util.Map;

public class ApplySpecialCarDriverEngine implements ApplySpecialCarDriverContract.M {
    private ApplySpecialCarDriverPresenter presenter;
    public ApplySpecialCarDriverEngine(ApplySpecialCarDriverPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void applySpecialCarDriver(String tenantid, String typename, String partyid, String userid) {
        Map<String,Object> params =new HashMap<>();
        params.put("tenantid", tenantid);
        params.put("typename", typename);
        params.put("partyid", partyid);
        params.put("userid", userid);

        RequestManager.applySpecialCarDriver(true, params,new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The presenter reference may be null, so both callbacks check it and drop the
                // result silently when it is absent.
                if (null != presenter){
                    presenter.responseApplySpecialCarDriverData(baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (null != presenter){
                    presenter.responseApplySpecialCarDriverFail();
                }
            }
        });
    }
}
