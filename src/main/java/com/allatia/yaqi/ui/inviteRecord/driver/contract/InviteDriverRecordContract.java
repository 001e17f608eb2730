/*
 * Declares the two interfaces for loading the driver's invite records: M sends the request, and PV
 * both starts it and receives an InviteRecordData reply or a bare failure.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.contract;

import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;

import java.util.Map;

public class InviteDriverRecordContract {
    public interface PV{
        // M请求，P接收
        void requestInviteDriverRecord(Map<String, Object> param);
        void responseInviteDriverRecordData(InviteRecordData inviteRecordData);
        void responseInviteDriverRecordFail();
    }

    public interface M{
        // P请求
        void requestInviteDriverRecord(Map<String, Object> param);
    }
}
