/*
 * Forwards a driver-token clear request from the settings fragment to DeleteDriverTokenEngine. It
 * then passes the success and clear-token flags back to that fragment on its activity's UI thread.
 * The fragment is held weakly, so this presenter does not keep it alive.
 */
package com.allatia.yaqi.ui.setting.presenter;

import android.app.Activity;

import com.allatia.yaqi.ui.setting.contract.DeleteDriverTokenContract;
import com.allatia.yaqi.ui.setting.engine.DeleteDriverTokenEngine;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

import java.lang.ref.WeakReference;

public class DeleteDriverTokenPresenter implements DeleteDriverTokenContract.PV {
    private WeakReference<MySettingFragment> vWeakReference;//V层弱引用
    private DeleteDriverTokenEngine model;//M层实现

    public DeleteDriverTokenPresenter(MySettingFragment view) {
        vWeakReference = new WeakReference<>(view);//绑定V层
        model = new DeleteDriverTokenEngine(this);
    }

    /**
     * After this runs, responses are dropped, so call it when the fragment is torn down.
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
    public void requestClearDriverToken(Activity activity, String driverId) {
        if(model!=null){
            model.requestClearDriverToken(activity,driverId);
        }
    }

    /**
     * 服务器请求返回 V
     */
    @Override
    public void responseDeleteDriverTokenData(boolean isSucess,boolean isClearToken) {
        if(vWeakReference==null) return;
        MySettingFragment view = vWeakReference.get();
        // A fragment that was collected or detached has no activity to post to, so the result is
        // discarded.
        if(view!=null&&view.getActivity()!=null){
            view.getActivity().runOnUiThread(() -> view.responseDeleteDriverTokenData(isSucess,isClearToken));
        }
    }
}
