/*
 * Pairs a PV side, which starts the switch-to-driver request and receives a success flag with the
 * response body, with an M side that performs it.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.base.BaseBean;

public class ChangDriverContract {
    public interface PV{
        void responseDriverData(boolean isSuccess, BaseBean baseBean);
        void requestTransformDriver(String personid,String tenantid,String name,String phone,String deviceToken);
    }

    public interface M{
        void requestTransformDriver(String personid,String tenantid,String name,String phone,String deviceToken);
    }
}
