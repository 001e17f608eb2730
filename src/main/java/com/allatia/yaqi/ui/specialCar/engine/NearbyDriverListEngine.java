/*
 * Requests the nearby-driver list through RequestManager and relays the outcome to
 * NearbyDriverListPresenter, which builds this engine with itself. A parsed NearlyDriverListData
 * goes to the data method, and a failure becomes a call with no detail, since the exception goes
 * no further than this callback.
 */
package com.allatia.yaqi.ui.specialCar.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.bean.NearlyDriverListData;
import com.allatia.yaqi.ui.specialCar.contract.NearbyDriverListContract;
import com.allatia.yaqi.ui.specialCar.presenter.NearbyDriverListPresenter;

import java.util.Map;

public class NearbyDriverListEngine implements NearbyDriverListContract.M{

    /**
     * Assigned once; the presenter holds this engine too, so neither outlives the other while both
     * are referenced.
     */
    private NearbyDriverListPresenter presenter;

    public NearbyDriverListEngine(NearbyDriverListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestNearbyDriverList(Map<String, Object> params) {
        // Through the enclosing engine, the anonymous callback keeps the presenter reachable until
        // the callback itself is released.
        RequestManager.getNearbyDriverList(true, params, new RequestCallBack<NearlyDriverListData>() {
            @Override
            public void onSuccess(NearlyDriverListData result) {
                if(presenter!=null){
                    presenter.responseNearbyDriverListData(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only the fact of failure travels on; e is not passed or logged.
                if(presenter!=null){
                    presenter.responseNearbyDriverListFail();
                }
            }
        });
    }
}
