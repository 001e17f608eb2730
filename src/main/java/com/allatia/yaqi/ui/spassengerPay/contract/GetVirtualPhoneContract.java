/*
 * Declares the virtual phone request flow: GetVirtualPhonePresenter implements PV and
 * GetVirtualPhoneEngine implements M, and the engine reports back through the PV response methods.
 */
package com.allatia.yaqi.ui.spassengerPay.contract;

import com.allatia.yaqi.bean.VirtualPhoneData;

import java.util.Map;

public class GetVirtualPhoneContract {
    public interface PV{
        void requestVirtualPhone(Map<String,Object> map);

        void responseVirtualPhoneData(VirtualPhoneData data);

        void responseVirtualPhoneFail(Exception e);
    }

    public interface M{
        void requestVirtualPhone(Map<String,Object>  map);
    }
}
