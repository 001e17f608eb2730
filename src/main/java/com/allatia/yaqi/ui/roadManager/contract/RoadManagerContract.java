/*
 * Declares the two roles of the road-manager request flow: PV both starts a request and receives
 * its data or failure, while M only performs the request.
 */
package com.allatia.yaqi.ui.roadManager.contract;

import com.allatia.yaqi.ui.roadManager.bean.CommonRoadData;

import java.util.Map;

public class RoadManagerContract {
    public interface PV{
        void requestRoadManager(Map<String,Object> paramMap);
        void responseRoadManagerData(CommonRoadData commonRoadData);
        void responseRoadManagerFail();
    }

    public interface M{
        void requestRoadManager(Map<String,Object> paramMap);
    }
}
