/*
 * Requests member information through RequestManager and passes the parsed FindMemberInfoData to
 * the presenter held since construction. Success is forwarded only when that presenter is
 * non-null. The failure callback is empty, so the presenter never hears about errors.
 */
package com.allatia.yaqi.ui.home.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.home.bean.FindMemberInfoData;
import com.allatia.yaqi.ui.home.contract.FindMemberInfoContract;
import com.allatia.yaqi.ui.home.presenter.FindMemberInfoPresenter;

import java.util.Map;

public class FindMemberInfoEngine implements FindMemberInfoContract.M {

    private FindMemberInfoPresenter presenter;

    public FindMemberInfoEngine(FindMemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestFindMemberInfo(Map<String, Object> parames) {
        // The first argument true is passed straight to RequestManager, which decides what it
        // changes.
        RequestManager.findMemberInfo(true,parames, new RequestCallBack<FindMemberInfoData>() {
            @Override
            public void onSuccess(FindMemberInfoData findMemberInfoData) {
                if (presenter != null) {
                    presenter.responseFindMemberInfoData(findMemberInfoData);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
