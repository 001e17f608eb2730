/*
 * Contracts for fetching common addresses: M sends the request, while PV forwards requests and
 * receives either the result or a failure.
 */
package com.allatia.yaqi.ui.mapSearch.contract;

import com.allatia.yaqi.ui.commonAddress.bean.CommonAddressData;

import java.util.Map;

public class CommonAddressContract {

    public interface M{
        void requestCommonAddress(Map<String,Object> map);
    }

    public interface PV{
        void requestCommonAddress(Map<String,Object> map);
        void responseCommonAddress(boolean isOK, CommonAddressData data);
        void requestFail();
    }
}
