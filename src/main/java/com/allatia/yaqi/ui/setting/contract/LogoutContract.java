/*
 * Pairs a logout request, made with an activity and a user id, with a PV callback that receives
 * one boolean outcome.
 */
package com.allatia.yaqi.ui.setting.contract;

import android.app.Activity;

/**
 * Model层和Presenter层的接口
 * */
public class LogoutContract
{
    public interface PV {

        void requestLogout(Activity activity,String userId);//请求数据
        void responseLogout(boolean isLogout);//返回数据

    }

    public interface M {

        void requestLogout(Activity activity,String userId);//请求数据

    }

}
