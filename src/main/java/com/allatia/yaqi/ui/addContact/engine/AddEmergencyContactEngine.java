/*
 * Model side of the add flow. It posts the parameter map through
 * RequestManager.addEmergencyContact and reports the outcome to the presenter that created it. The
 * exception given to onFail is not passed on, so the presenter learns only that the request
 * failed.
 */
package com.allatia.yaqi.ui.addContact.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addContact.contract.AddEmergencyContact;
import com.allatia.yaqi.ui.addContact.presenter.AddEmergencyContactPresenter;

import java.util.Map;

/**
 * describe：添加紧急联系人m层
 */

public class AddEmergencyContactEngine implements AddEmergencyContact.M {

    /**
     * Strong reference back to the presenter; the presenter in turn holds the activity only
     * weakly.
     */
    private AddEmergencyContactPresenter presenter;

    public AddEmergencyContactEngine(AddEmergencyContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestAddEmergencyContact(Map<String, Object> parameter) {
        // The callback reads the presenter field when the reply arrives, not when the request is
        // sent.
        RequestManager.addEmergencyContact(true, parameter, new RequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (presenter != null) {
                    presenter.responseAddEmergencyContactData(baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    presenter.responseAddEmergencyContactFail();
                }
            }
        });
    }
}
