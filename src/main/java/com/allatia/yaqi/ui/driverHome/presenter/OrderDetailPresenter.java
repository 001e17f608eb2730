/*
 * Asks an OrderDetailEngine for order details on behalf of DriverHomeFragment, passing the request
 * map through unchanged. The engine gets this presenter as its callback. responseOrderDetailData
 * posts the CommonOrderDetailData onto the activity's UI thread, as long as the weakly held
 * fragment is still bound and has an activity.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverHome.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 获取订单详情
 */
public class OrderDetailPresenter implements OrderDetailContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private OrderDetailEngine model;

    public OrderDetailPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new OrderDetailEngine(this);
    }

    /**
     * Nulls the reference so that responseOrderDetailData returns early from then on.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        if(model != null){
            model.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // If the activity is gone, the details are discarded, not queued.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseOrderDetailData(data);
            });
        }
    }
}
