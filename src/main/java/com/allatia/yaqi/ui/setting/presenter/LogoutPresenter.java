/*
 * Sends a logout request for a user id from the settings fragment to LogoutEngine. The outcome
 * comes back through responseLogout, which calls the fragment on its activity's UI thread. Only a
 * weak reference to the fragment is held.
 */
package com.allatia.yaqi.ui.setting.presenter;

import android.app.Activity;

import com.allatia.yaqi.ui.setting.contract.LogoutContract;
import com.allatia.yaqi.ui.setting.engine.LogoutEngine;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

import java.lang.ref.WeakReference;

public class LogoutPresenter implements LogoutContract.PV {
    private WeakReference<MySettingFragment> vWeakReference;//V层弱引用
    private LogoutEngine model;//M层实现

    public LogoutPresenter(MySettingFragment view) {
        vWeakReference = new WeakReference<>(view);//绑定V层
        model = new LogoutEngine(this);
    }

    /**
     * Call this when the fragment goes away; later responseLogout calls then return at the null
     * check.
     */
    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();//清除M层与V层绑定关系，清除弱引用
            vWeakReference = null;
            System.gc();
        }
    }

    /**
     * 向服务器请求数据 M
     */
    @Override
    public void requestLogout(Activity activity,String userId) {
        if(model!=null){
            model.requestLogout(activity,userId);
        }
    }

    /**
     * 服务器请求返回 V
     */
    @Override
    public void responseLogout(boolean isSuccess) {
        if(vWeakReference==null) return;
        MySettingFragment view = vWeakReference.get();
        // A fragment that was collected or detached gets no result.
        if(view!=null&&view.getActivity()!=null){
            view.getActivity().runOnUiThread(() ->
                    view.responseLogout(isSuccess));
        }
    }
}
