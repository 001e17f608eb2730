/*
 * Pairs the presenter-side interface PV, which starts a record request and receives its result or
 * failure, with the model-side interface M, which performs the request with the same four
 * arguments.
 */
package com.allatia.yaqi.ui.peasDetail.income.contract;

import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

public class IncomePeasDetailContract {

    public interface PV {
        void request(int pageNum, String platform, String queryDate, String accountId);//请求数据

        void responseData(boolean isSuccess, AllAccountDetailBean data);

        void requestFail();
    }

    public interface M {

        void request(int pageNum, String platform, String queryDate, String accountId);
    }

}
