/*
 * Pairs a PV side, which starts the switch-to-passenger request and gets a success flag with the
 * response body, with an M side that sends it.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.base.BaseBean;

public class ChangPassengerContract {
    public interface PV{
        void responsePassengerData(boolean isSuccess, BaseBean baseBean);
        void requestTransformPassenger(String personid, String tenantid, String name, String phone, String deviceToken);
    }

    public interface M{
        void requestTransformPassenger(String personid,String tenantid,String name,String phone,String deviceToken);
    }
}
