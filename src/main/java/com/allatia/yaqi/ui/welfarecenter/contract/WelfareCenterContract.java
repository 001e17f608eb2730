/*
 * Declares the two halves of the welfare-center request: PV, with which the presenter both asks
 * for a page and receives the result, and M, with which the engine performs the request.
 */
package com.allatia.yaqi.ui.welfarecenter.contract;

import com.allatia.yaqi.bean.ActivityListBean;

public class WelfareCenterContract {
    public interface PV{
        //请求数据
        void requestWelfareCenter(int pageNum,String pageSize);
        //响应数据
        void responseData(boolean result, ActivityListBean activityListBean);
    }
    public interface M{
        //请求数据
        void requestWelfareCenter(int pageNum,String pageSize);
    }
}
