/*
 * Pairs the model interface M, which sends the invite-record request, with the presenter interface
 * PV, which sends it and receives the data or the failure back.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger.contract;

import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;

import java.util.Map;

public class InvitePassengerRecordContract {

    public interface M{
        void requestInvitePassengerRecord(Map<String , Object> params);
    }

    public interface PV{
        void requestInvitePassengerRecord(Map<String , Object> map);
        void responseInvitePassengerRecordData(InviteRecordData data);
        void responseInvitePassengerRecordFail();
    }
}
