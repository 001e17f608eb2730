/*
 * Loads user info for a given user, tenant, type name, platform and token through its engine, and
 * hands the success flag and UserInfo to the mine fragment on the UI thread. Because the fragment
 * is held weakly, replies are skipped once it is collected, detached or unbound.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.UserInfoContract;
import com.allatia.yaqi.ui.mine.engine.UserInfoEngine;

import java.lang.ref.WeakReference;

public class UserInfoPresenter implements UserInfoContract.PV {

    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private UserInfoEngine model;//model处理类

    public UserInfoPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        model = new UserInfoEngine(this);
    }

    @Override
    public void requestUserInfo(String userId, String tenantId, String typeName, String platform, String token){
        // model is assigned in the constructor and never reset in this class, so it is non-null
        // here.
        model.requestUserInfo(userId, tenantId, typeName, platform, token);
    }

    @Override
    public void responseData(boolean isSuccess, final UserInfo data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        // A detached fragment has no activity, so the reply is dropped rather than posted.
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseData(isSuccess,data);
            });
        }
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
