/*
 * Pairs the model side (M), which only issues the request, with PV, which the presenter and
 * activity share to forward requests and receive the reply.
 */
package com.allatia.yaqi.ui.checkUpdate.contract;

import com.allatia.yaqi.ui.home.bean.AppUpdateData;

import java.util.Map;

/**
 * 检查更新约束类
 */
public class CheckAppUpdateContract {

    public interface M {
        void checkAppUpdate(Map<String, Object> map);
    }

    public interface PV {
        //检查升级
        void checkAppUpdate(Map<String, Object> map);

        //获取升级信息
        void responseAppUpdateData(AppUpdateData appUpdateData);
    }
}
