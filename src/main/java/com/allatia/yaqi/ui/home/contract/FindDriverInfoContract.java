/*
 * Defines the two sides of the driver-info lookup: the model sends the parameter map, and the
 * presenter both starts the request and receives the resulting FindDriverInfoData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.ui.home.bean.FindDriverInfoData;

import java.util.Map;

public class FindDriverInfoContract {

    public interface M {
        void requestFindDriverInfo(Map<String, Object> parames);
    }

    public interface PV{
        void requestFindDriverInfo(Map<String, Object> parames);
        void responseFindDriverInfoData(FindDriverInfoData findDriverInfoData);
    }
}
