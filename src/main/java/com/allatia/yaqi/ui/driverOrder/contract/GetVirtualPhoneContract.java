/*
 * Declares the virtual phone number lookup: PV sends the request and has callbacks for the data
 * and for a failure carrying its exception, while M only performs the request.
 */
package com.allatia.yaqi.ui.driverOrder.contract;

import com.allatia.yaqi.bean.VirtualPhoneData;

import java.util.Map;

public class GetVirtualPhoneContract {

    public interface PV{
        void requestVirtualPhone(Map<String, Object> params);

        void responseVirtualPhoneData(VirtualPhoneData data);

        void responseVirtualPhoneFail(Exception e);
    }

    public interface M{
        void requestVirtualPhone(Map<String, Object> params);
    }
}
