/*
 * Groups two interfaces for the emergency contact list: PV, implemented by the presenter to
 * request and receive data, and M, implemented by the engine to fetch it.
 */
package com.allatia.yaqi.ui.contact.contract;

import com.allatia.yaqi.ui.contact.bean.ContactsData;

import java.util.Map;

/**
 * 紧急联系人列表接口
 */
public class EmergencyContactListContract {

    public interface PV{

        /**
         * 请求紧急联系人列表
         * @param params
         */
        void requestEmergencyContactList(Map<String, Object> params);

        /**
         * 返回紧急联系人列表的数据
         * @param data
         */
        void responseEmergencyContactListData(ContactsData data);

    }

    public interface  M{

        /**
         * 请求数据
         * @param params
         */
        void requestEmergencyContactList(Map<String, Object> params);

    }

}
