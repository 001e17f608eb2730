/*
 * Model side of the delete request, which the activity also uses for edit saves. The map goes to
 * RequestManager.deleteByContact, and the callback reports the outcome back to the owning
 * presenter. Failures reach the presenter without their exception.
 */
package com.allatia.yaqi.ui.addContact.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addContact.contract.DeleteContactContract;
import com.allatia.yaqi.ui.addContact.presenter.DeleteContactPresenter;

import java.util.Map;

/**
 * describe：删除联系人m
 */

public class DeleteContactEngine implements DeleteContactContract.M {

    private DeleteContactPresenter presenter;

    public DeleteContactEngine(DeleteContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deleteContact(Map<String, Object> parameter) {
        // Success forwards the reply bean unchanged, and the presenter and activity then check it
        // for null and for code "0000".
        RequestManager.deleteByContact(true, parameter, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (presenter != null) {
                    presenter.responseDeleteContactData(baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    presenter.responseDeleteContactFail();
                }
            }
        });
    }
}
