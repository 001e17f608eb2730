/*
 * Pairs interfaces for starting order listening: M sends the map; PV also receives a BaseBean on
 * success or a failure call that carries no error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class DriverStartListenOrderContract {
    public interface M {
        void requestDriverStartListenOrder(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverStartListenOrder(Map<String,Object> objectMap);

        void responseDriverStartListenOrderData(BaseBean baseBean);

        void responseDriverStartListenOrderContractFail();
    }
}
