/*
 * Sends the passenger's location to the server as a fire-and-forget call: both callbacks are
 * empty, so callers get no confirmation or error.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.ReportPassengerLocationContract;

import java.util.Map;

public class ReportPassengerLocationEngine implements ReportPassengerLocationContract.M {

    @Override
    public void reportPassengerLocation(Map<String, Object> params) {
        // The reply is parsed as a plain BaseBean and then ignored on both success and failure.
        RequestManager.addMemberLocationInformation(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
}
