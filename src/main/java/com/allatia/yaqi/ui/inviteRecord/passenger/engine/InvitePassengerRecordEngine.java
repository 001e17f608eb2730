/*
 * Sends the passenger invite-record request through RequestManager and hands the outcome back to
 * the presenter. Success passes the parsed InviteRecordData on, and failure reports only that it
 * failed.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.ui.inviteRecord.passenger.contract.InvitePassengerRecordContract;
import com.allatia.yaqi.ui.inviteRecord.passenger.presenter.InvitePassengerRecordPresenter;

import java.util.Map;

public class InvitePassengerRecordEngine implements InvitePassengerRecordContract.M {
    private InvitePassengerRecordPresenter presenter;

    public InvitePassengerRecordEngine(InvitePassengerRecordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestInvitePassengerRecord(Map<String, Object> params) {
        // The request runs asynchronously, and the presenter is the only receiver of the outcome;
        // the exception on failure is not passed on.
        RequestManager.invitationPassengerRecord(true, params, new RequestCallBack<InviteRecordData>() {
            @Override
            public void onSuccess(InviteRecordData data) {
                // The null check covers an engine built with a null presenter; the presenter
                // created here always passes itself.
                if(presenter != null){
                    presenter.responseInvitePassengerRecordData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter != null){
                    presenter.responseInvitePassengerRecordFail();
                }
            }
        });
    }
}
