/*
 * Sits between ContactsActivity and the engine. Requests go down to the engine created in the
 * constructor, and results come back through responseEmergencyContactListData, which hands them to
 * the activity on its UI thread. The activity is held weakly and can be detached with unBindView,
 * after which any late result is dropped.
 */
package com.allatia.yaqi.ui.contact.presenter;

import com.allatia.yaqi.ui.contact.ContactsActivity;
import com.allatia.yaqi.ui.contact.bean.ContactsData;
import com.allatia.yaqi.ui.contact.contract.EmergencyContactListContract;
import com.allatia.yaqi.ui.contact.engine.EmergencyContactListEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 紧急联系人列表数据处理
 */
public class EmergencyContactListPresenter implements EmergencyContactListContract.PV{

    /**
     * A weak reference, so a pending network reply does not keep a closed activity in memory;
     * get() can return null once the activity is collected.
     */
    private WeakReference<ContactsActivity> vWeakReference;
    private EmergencyContactListEngine model;

    public EmergencyContactListPresenter(ContactsActivity activity) {

        vWeakReference = new WeakReference<>(activity);
        model = new EmergencyContactListEngine(this);

    }

    public void unBindView(){

        if (vWeakReference != null) {

            vWeakReference.clear();
            vWeakReference = null;
            System.gc();

        }

    }

    @Override
    public void requestEmergencyContactList(Map<String, Object> params) {

        if(model != null){

            model.requestEmergencyContactList(params);

        }

    }

    @Override
    public void responseEmergencyContactListData(ContactsData data) {

        // After unBindView the reference is null, so a reply arriving late is ignored here.
        if (vWeakReference == null) {

            return;

        }

        final ContactsActivity contactsActivity = vWeakReference.get();

        // Skips delivery when the activity was collected or is already finishing.
        if (contactsActivity != null && !contactsActivity.isFinishing()) {

            // runOnUiThread posts the update to the main thread, or runs it at once if already
            // there, so the activity may touch views.
            contactsActivity.runOnUiThread(() -> contactsActivity.responseEmergencyContactListData(data));

        }

    }

}
