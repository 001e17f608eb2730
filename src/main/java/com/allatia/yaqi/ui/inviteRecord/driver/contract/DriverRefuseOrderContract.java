/*
 * Declares the two interfaces of the driver refuse-order exchange: M sends the request, and PV
 * both starts it and receives the server's BaseBean or a bare failure.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class DriverRefuseOrderContract {
    public interface PV{
        // M请求，P接收
        void requestDriverRefuseOrder(Map<String, Object> param);
        void responseDriverRefuseOrderData(BaseBean baseBean);
        void responseDriverRefuseOrderFail();
    }

    public interface M{
        // P请求
        void requestDriverRefuseOrder(Map<String, Object> param);
    }
}
