/*
 * Requests user info through RequestManager and reports a success flag with the typed UserInfo to
 * the presenter. The map holds userid, tenantid, typename and platform under their own names.
 * Unlike the other RequestManager calls in these engines, which pass true, this one passes false
 * as the first argument.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.contract.UserInfoContract;
import com.allatia.yaqi.ui.mine.presenter.UserInfoPresenter;

import java.util.HashMap;
import java.util.Map;

public class UserInfoEngine implements UserInfoContract.M {
    private UserInfoPresenter presenter;
    public UserInfoEngine(UserInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestUserInfo(String userid, String tenantid, String typename, String platform, String token) {
        Map<String,Object> params =new HashMap<>();
        params.put("userid",userid);
        params.put("tenantid", tenantid);
        params.put("typename", typename);
        params.put("platform",platform);
        RequestManager.getUserInfo(false,params, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Failures arrive as (false, null), and a null presenter drops either outcome.
                if(null != presenter){
                    presenter.responseData(true,userInfo);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(null != presenter){
                    presenter.responseData(false,null);
                }
            }
        });
    }
}
