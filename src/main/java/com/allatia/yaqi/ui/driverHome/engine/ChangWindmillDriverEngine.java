/*
 * Sends the driver-info change request through RequestManager.changDriverInfo with the caller's
 * map and a true flag, then routes the outcome to the presenter: a BaseBean reply goes to
 * responseChangWindmillDriverData and a failure to responseChangWindmillDriverFail, without the
 * exception.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.contract.ChangWindmillDriverContract;
import com.allatia.yaqi.ui.driverHome.presenter.ChangWindmillDriverPresenter;

import java.util.Map;

public class ChangWindmillDriverEngine implements ChangWindmillDriverContract.M{
    private ChangWindmillDriverPresenter presenter;
    public ChangWindmillDriverEngine(ChangWindmillDriverPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void changWindmillDriver(Map<String, Object> objectMap) {
        RequestManager.changDriverInfo(true, objectMap, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // Null only if the constructor received null; the reply is then dropped rather
                // than throwing.
                if (presenter!=null){
                    presenter.responseChangWindmillDriverData(model);
                }
            }

            @Override
            public void onFail(Exception error) {
                if (presenter!=null){
                    presenter.responseChangWindmillDriverFail();
                }
            }
        });
    }
}
