/*
 * Sits between WithdrawalRecordActivity and WithdrawalRecordEngine: requestWithdrawalRecord passes
 * the query map to the engine, whose callbacks come back here and are re-posted to the activity's
 * UI thread. The activity is held only through a weak reference. Once unBindView has run, or the
 * activity is gone or finishing, responses are dropped silently.
 */
package com.allatia.yaqi.ui.withdrawalRecord.presenter;

import com.allatia.yaqi.ui.withdrawalRecord.WithdrawalRecordActivity;
import com.allatia.yaqi.ui.withdrawalRecord.bean.WithdrawalRecordData;
import com.allatia.yaqi.ui.withdrawalRecord.contract.WithdrawalRecordContract;
import com.allatia.yaqi.ui.withdrawalRecord.engine.WithdrawalRecordEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WithdrawalRecordPresenter implements WithdrawalRecordContract.PV {

    private WithdrawalRecordEngine model;
    /**
     * Weak so that an in-flight request does not keep the activity reachable; unBindView sets it
     * to null.
     */
    private WeakReference<WithdrawalRecordActivity> vWeakReference;

    public WithdrawalRecordPresenter(WithdrawalRecordActivity activity) {

        this.vWeakReference = new WeakReference<>(activity);
        this.model = new WithdrawalRecordEngine(this);
    }

    /**
     * 解除view，释放内存
     */
    public void unBindView() {
        // The null check makes repeated unBindView calls harmless.
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestWithdrawalRecord(Map<String, Object> map) {

        if (model != null) {
            model.requestWithdrawalRecord(map);
        }
    }

    /**
     * 提现记录列表
     */
    @Override
    public void responseWithdrawalRecordData(final WithdrawalRecordData withdrawalRecordData) {
        if (vWeakReference == null) {
            return;
        }
        //在调用presenter时，真实view如果也不存在时，直接返回
        final WithdrawalRecordActivity v = vWeakReference.get();
        // Guards both cases: the activity has already been collected, or it is still alive but
        // being torn down.
        if (v == null || v.isFinishing()) {
            return;
        }

        //在调用线程里，刷新UI一定要切换到主线程进行
        v.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.responseWithdrawalRecordData(withdrawalRecordData);
            }
        });
    }

    @Override
    public void responseWithdrawalRecordFail() {
        // Same two-step guard as the success path, run before the failure is posted to the UI
        // thread.
        if (vWeakReference == null) {
            return;
        }
        final WithdrawalRecordActivity v = vWeakReference.get();

        if (v == null || v.isFinishing()) {
            return;
        }

        v.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                v.responseWithdrawalRecordFail();
            }
        });

    }

}
