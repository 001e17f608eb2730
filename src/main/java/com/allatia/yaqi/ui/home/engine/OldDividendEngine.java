/*
 * Requests the older home dividend data through RequestManager and forwards the parsed
 * HomeDividendData to the presenter held since construction, only when it is non-null. Failures go
 * to an empty callback, so the presenter gets nothing then.
 */
package com.allatia.yaqi.ui.home.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.home.bean.HomeDividendData;
import com.allatia.yaqi.ui.home.contract.OldDividendContract;
import com.allatia.yaqi.ui.home.presenter.OldDividendPresenter;

import java.util.Map;

public class OldDividendEngine implements OldDividendContract.M {

    private OldDividendPresenter presenter;

    public OldDividendEngine(OldDividendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestOldDividend(Map<String, Object> parames) {
        // The first argument true is interpreted inside RequestManager.
        RequestManager.getHomeDividend(true,parames, new RequestCallBack<HomeDividendData>() {
            @Override
            public void onSuccess(HomeDividendData homeDividendData) {
                if (presenter != null) {
                    presenter.responseOldDividendData(homeDividendData);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
