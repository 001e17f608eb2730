/*
 * Passes a driver-info request from the settings fragment to FetchDriverInfoEngine, which is built
 * with this presenter. The result comes back in responseDriverData. The fragment is reached only
 * through a weak reference, which unBindView clears and nulls.
 */
package com.allatia.yaqi.ui.setting.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.setting.contract.FetchDriverInfoContract;
import com.allatia.yaqi.ui.setting.engine.FetchDriverInfoEngine;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

import java.lang.ref.WeakReference;

public class FetchDriverInfoPresenter implements FetchDriverInfoContract.PV {
    private WeakReference<MySettingFragment> vWeakReference;//V层弱引用
    private FetchDriverInfoEngine model;//M层实现

    public FetchDriverInfoPresenter(MySettingFragment view) {
        vWeakReference = new WeakReference<>(view);//绑定V层
        model = new FetchDriverInfoEngine(this);
    }

    /**
     * 向服务器请求数据 M
     */
    @Override
    public void requestDriverInfo(String tenantId, String userId, String personId) {
        if(model!=null){
            model.requestDriverInfo(personId,tenantId,userId);
        }
    }

    /**
     * 服务器请求返回 V
     */
    @Override
    public void responseDriverData(boolean isSuccess,BaseBean baseBean) {
        // Guards against calls that arrive after unBindView.
        if(vWeakReference==null) return;
        MySettingFragment view = vWeakReference.get();
        if(view!=null){
            view.getActivity();
        }
    }

    /**
     * After this, responseDriverData returns at its null check, while requestDriverInfo still
     * reaches the engine because model is kept.
     */
    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();//清除M层与V层绑定关系，清除弱引用
            vWeakReference = null;
            System.gc();
        }
    }
}
