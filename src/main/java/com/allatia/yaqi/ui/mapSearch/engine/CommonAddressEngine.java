/*
 * Sends a common-address request through RequestManager and reports the outcome to the presenter
 * that created this engine. On success the parsed data goes on with a true flag. On failure
 * requestFail is called and the exception is dropped.
 */
package com.allatia.yaqi.ui.mapSearch.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.commonAddress.bean.CommonAddressData;
import com.allatia.yaqi.ui.mapSearch.contract.CommonAddressContract;
import com.allatia.yaqi.ui.mapSearch.presenter.CommonAddressPresenter;

import java.util.Map;

public class CommonAddressEngine implements CommonAddressContract.M {
    private CommonAddressPresenter presenter;

    public CommonAddressEngine(CommonAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestCommonAddress(Map<String, Object> map) {
        RequestManager.getCommonAddress(true, map, new RequestCallBack<CommonAddressData>() {
            @Override
            public void onSuccess(CommonAddressData commonAddressData) {
                if (presenter != null) {
                    presenter.responseCommonAddress(true, commonAddressData);
                }

            }

            @Override
            public void onFail(Exception e) {
                // The exception is not passed on, so the presenter and the activity cannot tell
                // one failure from another.
                if (presenter != null) {
                    presenter.requestFail();
                }
            }
        });
    }
}
