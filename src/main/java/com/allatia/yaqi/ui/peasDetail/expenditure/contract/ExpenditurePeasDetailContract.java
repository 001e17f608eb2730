/*
 * Declares the two interfaces of the expenditure detail request path: M holds only the paged
 * request, while PV adds one callback for a received page and one for a failed request.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure.contract;

import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

public class ExpenditurePeasDetailContract {

    public interface M {
        void request(int pageNum,String platform,String queryDate,String accountId);
    }

    public interface PV {
        void request(int pageNum, String platform, String queryDate, String accountId);
        void responseData(boolean isSuccess, AllAccountDetailBean expenditureAccountDetailBean);
        void requestFail();
    }
}
