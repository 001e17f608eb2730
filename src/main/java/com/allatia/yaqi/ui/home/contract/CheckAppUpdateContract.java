/*
 * Pairs the model call that sends an update-check request with the presenter, which both starts
 * the check and receives the resulting AppUpdateData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.ui.home.bean.AppUpdateData;

import java.util.Map;

public class CheckAppUpdateContract {
    public interface M {
        void checkAppUpdate(Map<String, Object> parames);
    }

    public interface PV {
        void checkAppUpdate(Map<String, Object> parames);
        void responseAppUpdateData(AppUpdateData appUpdateData);
    }
}
