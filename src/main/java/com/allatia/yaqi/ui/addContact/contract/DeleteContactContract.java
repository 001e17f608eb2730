/*
 * Delete contract. M has only the request, implemented by the engine, and PV adds the reply
 * callbacks that both the presenter and the activity implement.
 */
package com.allatia.yaqi.ui.addContact.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

/**
 * describe：删除联系人
 */

public class DeleteContactContract {
    public interface M {
        void deleteContact(Map<String, Object> parameter);
    }

    public interface PV {
        void deleteContact(Map<String, Object> parameter);

        void responseDeleteContactData(BaseBean baseBean);

        void responseDeleteContactFail();
    }
}
