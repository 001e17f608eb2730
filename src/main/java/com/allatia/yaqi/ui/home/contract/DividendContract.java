/*
 * Links the dividend engine to its presenter: the parameter map goes out through requestDividend,
 * and a MovableData comes back through responseDividendData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.bean.MovableData;

import java.util.Map;

public class DividendContract {

    public interface M {
        void requestDividend(Map<String, Object> parames);
    }

    public interface PV{
        void requestDividend(Map<String, Object> parames);
        void responseDividendData(MovableData movableData);
    }
}
