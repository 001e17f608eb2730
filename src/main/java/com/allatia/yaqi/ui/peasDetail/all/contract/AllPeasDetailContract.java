/*
 * Declares the paged request that the engine (M) implements and the presenter (PV) forwards, plus
 * PV's two callbacks for the parsed page and for failure.
 */
package com.allatia.yaqi.ui.peasDetail.all.contract;

import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

/**
 * All账户明细
 */
public class AllPeasDetailContract {

    public interface M{

        void request(int pageNum,String platform, String queryDate, String accountId);

    }

    public interface PV{

        void request(int pageNum, String platform, String queryDate, String accountId);

        void responseData(boolean isSuccess, AllAccountDetailBean allAccountDetailBean);

        void responseFail();

    }

}
