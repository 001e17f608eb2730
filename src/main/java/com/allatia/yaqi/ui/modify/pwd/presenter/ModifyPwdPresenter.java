/*
 * Sits between ModifyPwdActivity and ModifyPwdEngine. Requests go straight to the engine it
 * creates, and results are handed back to the activity on its UI thread through runOnUiThread. The
 * activity is held only through a WeakReference, which unBindView clears and drops, so any reply
 * after that point is ignored.
 */
package com.allatia.yaqi.ui.modify.pwd.presenter;

import com.allatia.yaqi.ui.modify.pwd.ModifyPwdActivity;
import com.allatia.yaqi.ui.modify.pwd.contract.ModifyPwdContract;
import com.allatia.yaqi.ui.modify.pwd.engine.ModifyPwdEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;

public class ModifyPwdPresenter implements ModifyPwdContract.PV {
    private ModifyPwdEngine model;
    private WeakReference<ModifyPwdActivity> vWeakReference;

    public ModifyPwdPresenter(ModifyPwdActivity activity){
        vWeakReference = new WeakReference<>(activity);
        model = new ModifyPwdEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestModifyPwd(Map<String, Object> param) {
        if(model!=null){
            model.requestModifyPwd(param);
        }
    }

    @Override
    public void responseModifyPwdData(String response) {
        if(vWeakReference == null){
            return;
        }
        ModifyPwdActivity activity = vWeakReference.get();
        if(activity!=null){
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise; a JSONException from the activity's parsing is caught and printed here,
            // so no toast appears in that case.
            activity.runOnUiThread(() -> {
                try {
                    activity.responseModifyPwdData(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void responseModifyPwdFail() {
        if(vWeakReference == null){
            return;
        }
        ModifyPwdActivity activity = vWeakReference.get();
        // Unlike the success path, a failure is also skipped while the activity is finishing.
        if(activity!=null && !activity.isFinishing()){
            activity.runOnUiThread(activity::responseModifyPwdFail);
        }
    }
}
