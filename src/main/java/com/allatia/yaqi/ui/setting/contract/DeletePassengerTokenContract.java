/*
 * Declares both sides of passenger device-token deletion: PV starts the request and receives the
 * (isSuccess, isDelete) outcome, and M sends the request for a person id.
 */
package com.allatia.yaqi.ui.setting.contract;

import android.app.Activity;

/**
 * Model层和Presenter层的接口
 * */
public class DeletePassengerTokenContract
{
    public interface PV {

        void requestClearPassengerToken(Activity activity, String personId);//请求数据
        void responseDeletePassengerTokenData(boolean isSuccess, boolean isDelete);//返回数据

    }

    public interface M {

        void requestClearPassengerToken(Activity activity, String personId);//请求数据

    }

}
