/*
 * Sends the around-driver locations request through RequestManager and hands a successful
 * AroundDriverData result back to the presenter that built this engine. The presenter passes
 * itself to the constructor, so a request leaves through the presenter and returns to it through
 * the callback.
 */
package com.allatia.yaqi.ui.specialCar.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.bean.AroundDriverData;
import com.allatia.yaqi.ui.specialCar.contract.AroundDriverLocationsListContract;
import com.allatia.yaqi.ui.specialCar.presenter.AroundDriverLocationsListPresenter;

import java.util.Map;

public class AroundDriverLocationsListEngine implements AroundDriverLocationsListContract.M{
    /**
     * Strong reference; the presenter also holds this engine strongly, so the two live and die
     * together.
     */
    private AroundDriverLocationsListPresenter presenter;
    public AroundDriverLocationsListEngine(AroundDriverLocationsListPresenter aroundDriverLocationsListPresenter) {
        this.presenter = aroundDriverLocationsListPresenter;
    }

    @Override
    public void requestAroundDriverLocationsList(Map<String, Object> map) {
        // The anonymous callback reads presenter through this engine, so it keeps both reachable
        // for as long as the callback itself is held.
        RequestManager.aroundDriverLocationsList(true,map,new RequestCallBack<AroundDriverData>() {
            @Override
            public void onSuccess(AroundDriverData result) {
                // Null only if the constructor got null; the presenter shown passes itself.
                if(presenter!=null){
                    presenter.responseAroundDriverLocationsListData(result);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
