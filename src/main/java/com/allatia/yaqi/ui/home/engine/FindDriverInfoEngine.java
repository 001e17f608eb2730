/*
 * Requests driver information through RequestManager and passes the parsed FindDriverInfoData to
 * the presenter held since construction. Success is forwarded only when that presenter is
 * non-null. The failure callback is empty, so errors never reach the presenter.
 */
package com.allatia.yaqi.ui.home.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.home.bean.FindDriverInfoData;
import com.allatia.yaqi.ui.home.contract.FindDriverInfoContract;
import com.allatia.yaqi.ui.home.presenter.FindDriverInfoPresenter;

import java.util.Map;

public class FindDriverInfoEngine implements FindDriverInfoContract.M {

    private FindDriverInfoPresenter presenter;

    public FindDriverInfoEngine(FindDriverInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestFindDriverInfo(Map<String, Object> parames) {
        // The call is findDriveInfoByHitch, not a general driver lookup, and the first argument
        // true is interpreted inside RequestManager.
        RequestManager.findDriveInfoByHitch(true,parames, new RequestCallBack<FindDriverInfoData>() {
            @Override
            public void onSuccess(FindDriverInfoData driverDetialsData) {
                if (presenter != null) {
                    presenter.responseFindDriverInfoData(driverDetialsData);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
