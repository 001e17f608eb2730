/*
 * Pairs interfaces for the driver-info change: M sends the map; PV also receives a BaseBean on
 * success or a bare failure call.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class ChangWindmillDriverContract {
    public interface M {
        void changWindmillDriver(Map<String, Object> objectMap);
    }

    public interface PV {
        void changWindmillDriver(Map<String, Object> objectMap);

        void responseChangWindmillDriverData(BaseBean baseBean);

        void responseChangWindmillDriverFail();
    }
}
