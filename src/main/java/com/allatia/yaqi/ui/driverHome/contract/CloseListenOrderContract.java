/*
 * Pairs interfaces for closing order listening: M sends the map; PV also receives a BaseBean on
 * success or a bare failure call.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class CloseListenOrderContract {
    public interface M {
        void requestCloseListenOrder(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestCloseListenOrder(Map<String, Object> objectMap);

        void responseCloseListenOrderData(BaseBean baseBean);

        void responseCloseListenOrderFail();
    }
}
