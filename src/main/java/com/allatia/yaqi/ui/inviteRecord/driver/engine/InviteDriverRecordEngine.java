/*
 * Requests the driver's invite records through RequestManager.inviteRecord, the same call and
 * reply type that passenger records use, and passes the result to the presenter given at
 * construction. Success forwards the InviteRecordData as it came, and failure sends an
 * argument-free callback. The presenter reference is the engine's only state.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.InviteDriverRecordContract;
import com.allatia.yaqi.ui.inviteRecord.driver.presenter.InviteDriverRecordPresenter;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;

import java.util.Map;

public class InviteDriverRecordEngine implements InviteDriverRecordContract.M {
    private InviteDriverRecordPresenter presenter;

    public InviteDriverRecordEngine(InviteDriverRecordPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestInviteDriverRecord(Map<String, Object> param) {
        RequestManager.inviteRecord(true, param, new RequestCallBack<InviteRecordData>() {

            @Override
            public void onSuccess(InviteRecordData response) {
                // The presenter is set once in the constructor, so this return only happens when
                // the engine was created with null.
                if (presenter == null) {
                    return;
                }
                presenter.responseInviteDriverRecordData(response);
            }

            @Override
            public void onFail(Exception e) {
                // The exception carries no further; the presenter gets the same failure call for
                // every kind of error.
                if (presenter == null) {
                    return;
                }
                presenter.responseInviteDriverRecordFail();
            }
        });
    }
}
