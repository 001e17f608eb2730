/*
 * Sits between RoadManagerActivity and RoadManagerEngine: the activity calls requestRoadManager,
 * the engine runs the request and calls back responseRoadManagerData or responseRoadManagerFail,
 * and each reply reaches the activity only while it is still bound, reachable and not finishing.
 * The activity is held through a WeakReference, and once unBindView has dropped it, any late
 * replies are discarded.
 */
package com.allatia.yaqi.ui.roadManager.presenter;

import com.allatia.yaqi.ui.roadManager.RoadManagerActivity;
import com.allatia.yaqi.ui.roadManager.bean.CommonRoadData;
import com.allatia.yaqi.ui.roadManager.contract.RoadManagerContract;
import com.allatia.yaqi.ui.roadManager.engine.RoadManagerEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RoadManagerPresenter implements RoadManagerContract.PV {
    /**
     * Held weakly so that a pending request does not keep the activity reachable; it becomes null
     * after unBindView.
     */
    private WeakReference<RoadManagerActivity> vWeakReference;
    private RoadManagerEngine model;

    public RoadManagerPresenter(RoadManagerActivity activity) {
        vWeakReference = new WeakReference<>(activity);
        model = new RoadManagerEngine(this);

    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestRoadManager(Map<String, Object> paramMap) {
        if(model != null){
            model.requestRoadManager(paramMap);
        }
    }

    @Override
    public void responseRoadManagerData(CommonRoadData commonRoadData) {
        // Null here means unBindView has already run, so the reply is ignored.
        if(vWeakReference == null){
            return;
        }
        RoadManagerActivity activity = vWeakReference.get();
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.responseRoadManagerData(commonRoadData);
    }

    @Override
    public void responseRoadManagerFail() {
        if(vWeakReference == null){
            return;
        }
        RoadManagerActivity activity = vWeakReference.get();
        if(activity == null || activity.isFinishing()){
            return;
        }
        activity.responseRoadManagerFail();
    }
}
