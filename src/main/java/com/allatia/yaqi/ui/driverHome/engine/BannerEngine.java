/*
 * Loads banner data for the driver home: requestBannerInfo passes the caller's map and a true flag
 * to RequestManager.driverHomeBanner, and a successful BannerInfoData reply is forwarded to the
 * presenter given at construction.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.BannerInfoData;
import com.allatia.yaqi.ui.driverHome.contract.BannerContract;
import com.allatia.yaqi.ui.driverHome.presenter.BannerPresenter;

import java.util.Map;

public class BannerEngine implements BannerContract.M {
    private BannerPresenter presenter;
    public BannerEngine(BannerPresenter bannerPresenter){
        this.presenter = bannerPresenter;
    }

    @Override
    public void requestBannerInfo(Map<String, Object> objectMap) {
        RequestManager.driverHomeBanner(true, objectMap, new RequestCallBack<BannerInfoData>() {
            @Override
            public void onSuccess(BannerInfoData infoData) {
                // The presenter comes only from the constructor; if that was null, the reply is
                // dropped instead of throwing NullPointerException.
                if (presenter!=null){
                    presenter.responseBannerData(infoData);
                }
            }

            @Override
            public void onFail(Exception error) {
            }
        });
    }
}
