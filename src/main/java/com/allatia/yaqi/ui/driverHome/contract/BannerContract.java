/*
 * Pairs interfaces for banner loading: M takes the request map, and PV takes it too and receives
 * the resulting BannerInfoData.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.BannerInfoData;

import java.util.Map;

public class BannerContract {
    public interface M {
        void requestBannerInfo(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestBannerInfo(Map<String,Object> objectMap);
        void responseBannerData(BannerInfoData infoData);
    }
}
