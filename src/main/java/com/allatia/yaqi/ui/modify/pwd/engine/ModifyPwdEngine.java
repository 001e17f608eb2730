/*
 * Sends the change-password parameters through RequestManager.changePwd and routes the outcome
 * back to the presenter given at construction. On success it passes on the raw response string. On
 * failure it drops the exception and calls responseModifyPwdFail.
 */
package com.allatia.yaqi.ui.modify.pwd.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.modify.pwd.contract.ModifyPwdContract;
import com.allatia.yaqi.ui.modify.pwd.presenter.ModifyPwdPresenter;

import java.util.Map;

public class ModifyPwdEngine implements ModifyPwdContract.M {
    private ModifyPwdPresenter presenter;

    public  ModifyPwdEngine(ModifyPwdPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestModifyPwd(Map<String, Object> param) {
        RequestManager.changePwd(true,param,new RequestCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                // The null check keeps the callback from throwing if the engine was built without
                // a presenter.
                if(presenter!=null){
                    presenter.responseModifyPwdData(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    presenter.responseModifyPwdFail();
                }
            }
        });
    }
}
