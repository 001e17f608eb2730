/*
 * Reports the driver's position by passing the caller's map to a ReportDriverPositionEngine that
 * holds this presenter as its callback. The reply is typed CommonRouteData, the same bean the
 * route fetch uses. responseReportDriverPositionData hands it to DriverHomeFragment on the
 * activity's UI thread. A WeakReference keeps the fragment collectable, and unBindView cuts it
 * off.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;
import com.allatia.yaqi.ui.driverHome.contract.ReportDriverPositionContract;
import com.allatia.yaqi.ui.driverHome.engine.ReportDriverPositionEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 上传司机位置点接口
 */
public class ReportDriverPositionPresenter implements ReportDriverPositionContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private ReportDriverPositionEngine model;

    public ReportDriverPositionPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new ReportDriverPositionEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestReportDriverPosition(Map<String, Object> map) {
        if(model != null){
            model.requestReportDriverPosition(map);
        }
    }

    @Override
    public void responseReportDriverPositionData(CommonRouteData data) {
        if(vWeakReference == null){
            // This field is null after unBindView, so a position reply that comes back late is
            // ignored.
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseReportDriverPositionData(data);
            });
        }
    }
}
