/*
 * Sends the three-factor phone check through RequestManager and passes the outcome back to the
 * presenter it was built with. That presenter is its only state and is held strongly for the
 * engine's whole life. Each callback checks it for null before forwarding.
 */
package com.allatia.yaqi.ui.modify.phone.engine;

import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.modify.phone.contract.ModifyPhoneAuthContract;
import com.allatia.yaqi.ui.modify.phone.presenter.ModifyPhoneAuthPresenter;

import java.util.Map;

public class ModifyPhoneAuthEngine implements ModifyPhoneAuthContract.M {
    private ModifyPhoneAuthPresenter presenter;

    public ModifyPhoneAuthEngine(ModifyPhoneAuthPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void checkPhoneAuth(Map<String,Object> paramsMap) {
        // The reply reaches the presenter only through this callback, and the method itself
        // returns nothing. The callback's exception is not passed on, so the presenter learns only
        // that the check failed and any error detail is lost here.
        RequestManager.checkMobile3Factors(true, paramsMap,new RequestCallBack<ThreeAuthBean>() {
            @Override
            public void onSuccess(ThreeAuthBean response) {
                if(presenter!=null){
                    presenter.responseModifyPhoneAuthData(response);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    presenter.responseModifyPhoneAuthFail();
                }
            }
        });
    }
}
