/*
 * Declares the special-car driver application flow: PV starts the request and receives either the
 * response body or a bare failure call, while M sends it with the same four ids.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.base.BaseBean;

public class ApplySpecialCarDriverContract {
    public interface PV{
        void responseApplySpecialCarDriverData(BaseBean baseBean);
        void responseApplySpecialCarDriverFail();
        void applySpecialCarDriver(String tenantid,String typename,String partyid,String userid);
    }

    public interface M{
        void applySpecialCarDriver(String tenantid,String typename,String partyid,String userid);
    }
}
