/*
 * Add-contact contract. M declares only the request, which the engine implements; PV adds the
 * success and failure callbacks that the presenter and activity implement.
 */
package com.allatia.yaqi.ui.addContact.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

/**
 * describe：添加紧急联系人
 */

public class AddEmergencyContact {
    public interface M {
        void requestAddEmergencyContact(Map<String, Object> parameter);
    }

    public interface PV {
        void requestAddEmergencyContact(Map<String, Object> parameter);

        void responseAddEmergencyContactData(BaseBean baseBean);

        void responseAddEmergencyContactFail();
    }
}
