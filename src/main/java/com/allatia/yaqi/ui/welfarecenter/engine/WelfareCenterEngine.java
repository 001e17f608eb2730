/*
 * Builds the query for one page of welfare-center activities and passes it to RequestManager,
 * whose callback reports back to the presenter with a success flag; a failure arrives as false
 * with null data.
 */
package com.allatia.yaqi.ui.welfarecenter.engine;

import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.welfarecenter.contract.WelfareCenterContract;
import com.allatia.yaqi.ui.welfarecenter.presenter.WelfareCenterPresenter;

import java.util.HashMap;
import java.util.Map;

public class WelfareCenterEngine implements WelfareCenterContract.M {
    private WelfareCenterPresenter presenter;

    public WelfareCenterEngine(WelfareCenterPresenter welfareCenterPresenter) {
        presenter=welfareCenterPresenter;
    }

    @Override
    public void requestWelfareCenter(int pageNum,String pageSize) {
        Map<String,Object> map=new HashMap<>();
        // imageType is sent as the fixed string "1", pageno as the caller's int, and pagesize as
        // the caller's string without conversion.
        map.put("imageType","1");
        map.put("pageno",pageNum);
        map.put("pagesize",pageSize);
        RequestManager.getWelfareCenterInfo(true, map, new RequestCallBack<ActivityListBean>() {
            @Override
            public void onSuccess(ActivityListBean activityListBean) {
                if(presenter!=null){
                    presenter.responseData(true,activityListBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is not passed on, so the presenter can only tell that the request
                // failed, not why.
                if(presenter!=null){
                    presenter.responseData(false,null);
                }
            }
        });
    }
}
