/*
 * Forwards a passenger-token clear request from the settings fragment to
 * DeletePassengerTokenEngine. It then returns the success and clean-token flags to that fragment
 * on its activity's UI thread. The fragment is held weakly, so a pending request does not keep it
 * alive.
 */
package com.allatia.yaqi.ui.setting.presenter;

import android.app.Activity;

import com.allatia.yaqi.ui.setting.contract.DeletePassengerTokenContract;
import com.allatia.yaqi.ui.setting.engine.DeletePassengerTokenEngine;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

import java.lang.ref.WeakReference;

public class DeletePassengerTokenPresenter implements DeletePassengerTokenContract.PV {
    private WeakReference<MySettingFragment> vWeakReference;//V层弱引用
    private DeletePassengerTokenEngine model;//M层实现

    public DeletePassengerTokenPresenter(MySettingFragment view) {
        vWeakReference = new WeakReference<>(view);//绑定V层
        model = new DeletePassengerTokenEngine(this);
    }

    /**
     * Once this is called, later responses find a null reference and are dropped without reaching
     * the fragment.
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
    public void requestClearPassengerToken(Activity activity, String passengerUserId) {
        if(model!=null){
            model.requestClearPassengerToken(activity,passengerUserId);
        }
    }

    /**
     * 服务器请求返回 V
     */
    @Override
    public void responseDeletePassengerTokenData(boolean isSuccess,boolean isCleanToken) {
        if(vWeakReference==null) return;
        MySettingFragment view = vWeakReference.get();
        // Delivery is skipped when the fragment was collected or has no activity, since
        // runOnUiThread needs one.
        if(view!=null&&view.getActivity()!=null){
            view.getActivity().runOnUiThread(() -> view.responseDeletePassengerTokenData(isSuccess,isCleanToken));
        }
    }
}
