/*
 * Declares how a virtual phone number is fetched: M performs the request, and PV issues it and
 * gets back either the data or a failure call.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.contract;

import com.allatia.yaqi.bean.VirtualPhoneData;

import java.util.Map;

public class GetVirtualPhoneContract {

    public interface M{
        void requestVirtualPhone(Map<String,Object> params);
    }

    public interface PV{
        void requestVirtualPhone(Map<String,Object> params);
        void responseVirtualPhoneData(VirtualPhoneData data);
        void responseVirtualPhoneFail();
    }
}
