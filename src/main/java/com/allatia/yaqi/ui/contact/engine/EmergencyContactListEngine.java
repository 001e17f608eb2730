/*
 * Fetches the emergency contact list through RequestManager and passes a successful result back to
 * the presenter that created it.
 */
package com.allatia.yaqi.ui.contact.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.contact.bean.ContactsData;
import com.allatia.yaqi.ui.contact.contract.EmergencyContactListContract;
import com.allatia.yaqi.ui.contact.presenter.EmergencyContactListPresenter;

import java.util.Map;

/**
 * 紧急联系人列表接口交互
 */
public class EmergencyContactListEngine implements EmergencyContactListContract.M{

    /**
     * Set once in the constructor; the presenter builds this engine with itself as the argument,
     * so the two objects reference each other.
     */
    private EmergencyContactListPresenter presenter;

    public EmergencyContactListEngine(EmergencyContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestEmergencyContactList(Map<String, Object> params) {

        // The call returns before the reply arrives; the data comes back later through this
        // anonymous callback, not as a return value.
        RequestManager.getEmergencyContactList(true, params, new RequestCallBack<ContactsData>() {

            @Override
            public void onSuccess(ContactsData contactsData) {

                // Guards against a presenter that was never set, since the constructor accepts
                // null.
                if(presenter != null){

                    presenter.responseEmergencyContactListData(contactsData);

                }

            }

            @Override
            public void onFail(Exception e) {

            }

        });

    }

}
