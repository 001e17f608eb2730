/*
 * Defines the driver certification flow: the request carries a parameter map built by the caller,
 * and PV gets either the response body or a bare failure call.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class DriverCertificationContract {

    public interface PV{
        void responseDriverCertificationData(BaseBean baseBean);
        void responseDriverCertificationFail();
        void requestDriverCertification(Map<String ,Object> params);
    }

    public interface M{
        void requestDriverCertification(Map<String, Object> params);
    }
}
