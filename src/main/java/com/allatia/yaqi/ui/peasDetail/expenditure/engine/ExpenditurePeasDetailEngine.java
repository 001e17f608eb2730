/*
 * Sends one page request for an account's records and reports the outcome to the presenter.
 * request builds the query map from the stored user info and the caller's arguments, then hands it
 * to RequestManager. The callback passes a result to the presenter's responseData with success set
 * to true, or calls its requestFail.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure.engine;

import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.expenditure.contract.ExpenditurePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.expenditure.presenter.ExpenditurePeasDetailPresenter;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;
import java.util.Map;

public class ExpenditurePeasDetailEngine implements ExpenditurePeasDetailContract.M {
    /**
     * Receives both outcomes; each callback checks it for null before use.
     */
    private ExpenditurePeasDetailPresenter presenter;

    public ExpenditurePeasDetailEngine(ExpenditurePeasDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean infoBean = LoginTask.getUserInfo2();
        // Without stored user info, the tenant and key fields are left out of the map and the
        // request is still sent.
        if (infoBean != null) {
            map.put("tenantid", infoBean.lasttenantid);
            map.put("keyname", infoBean.mobile);
        }
        map.put("accountid", accountId);
        map.put("queryType", "2");
        map.put("queryDate", queryDate);
        // Each page asks for 10 rows; pageno is passed through unchanged from the caller.
        map.put("pagesize", 10);
        map.put("pageno", pageNum);
        RequestManager.findAccountRecordListInfo(true, map, new RequestCallBack<AllAccountDetailBean>() {
            @Override
            public void onSuccess(AllAccountDetailBean result) {
                if (presenter != null) {
                    presenter.responseData(true, result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    presenter.requestFail();
                }
            }
        });
    }
}
