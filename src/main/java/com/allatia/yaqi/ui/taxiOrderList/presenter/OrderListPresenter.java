/*
 * Connects TaxiOrderListFragment to OrderListEngine. requestOrderList goes down to the engine,
 * whose success or failure callbacks come back here and are posted to the fragment on the UI
 * thread. The fragment is held only weakly, and unBindView drops that reference, so later
 * responses are ignored instead of reaching a fragment that is gone.
 */
package com.allatia.yaqi.ui.taxiOrderList.presenter;

import com.allatia.yaqi.bean.OrderListData;
import com.allatia.yaqi.ui.taxiOrderList.TaxiOrderListFragment;
import com.allatia.yaqi.ui.taxiOrderList.contract.OrderListContract;
import com.allatia.yaqi.ui.taxiOrderList.engine.OrderListEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderListPresenter implements OrderListContract.PV {

    private WeakReference<TaxiOrderListFragment> vWeakReference;
    private OrderListEngine model;

    public OrderListPresenter(TaxiOrderListFragment fragment){
        vWeakReference = new WeakReference<>(fragment);
        // The engine gets this presenter as its callback target, so a presenter and its engine
        // refer to each other.
        model = new OrderListEngine(this);
    }

    /**
     * Call this when the view goes away; after it, both response methods return early because
     * vWeakReference is null.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestOrderList(Map<String, Object> map) {
        if(model != null){
            model.requestOrderList(map);
        }
    }

    @Override
    public void responseOrderListData(OrderListData data) {
        // There are three early exits: the view is unbound, the fragment was already collected, or
        // the fragment has no activity. In each case the response is discarded. runOnUiThread runs
        // the call at once if already on the UI thread and otherwise posts it there.
        if(vWeakReference == null) return;
        TaxiOrderListFragment fragment = vWeakReference.get();
        if(fragment == null) return;
        if(fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(()->fragment.responseOrderListData(data));
        }

    }

    @Override
    public void responseOrderListFail() {
        if(vWeakReference == null) return;
        TaxiOrderListFragment fragment = vWeakReference.get();
        if(fragment == null) return;
        if(fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(fragment::responseOrderListFail);
        }
    }
}
