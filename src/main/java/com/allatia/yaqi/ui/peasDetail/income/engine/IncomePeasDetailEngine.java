/*
 * Builds the query for one page of account records and sends it, handing the parsed result or the
 * failure back to the presenter that created it. The presenter passes itself in through the
 * constructor, and each callback reaches it only while that reference is non-null.
 */
package com.allatia.yaqi.ui.peasDetail.income.engine;

import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.income.contract.IncomePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.income.presenter.IncomePeasDetailPresenter;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;
import java.util.Map;

public class IncomePeasDetailEngine implements IncomePeasDetailContract.M {
    private IncomePeasDetailPresenter presenter;

    public IncomePeasDetailEngine(IncomePeasDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        // With no cached login info, tenantid and keyname are left out of the query and the
        // request is still sent with the remaining fields.
        if (dataBean != null) {
            map.put("tenantid", dataBean.lasttenantid);
            map.put("keyname", dataBean.mobile);
        }
        map.put("accountid", accountId);
        map.put("queryDate", queryDate);
        // queryType and pagesize are fixed values, so only the account, date and page number
        // change from one call to the next.
        map.put("queryType", "1");
        map.put("pagesize", 10);
        map.put("pageno", pageNum);

        // onSuccess passes the parsed bean on as is, with no check of its code, while onFail maps
        // to requestFail, which carries no detail about the exception.
        RequestManager.findAccountRecordListInfo(true, map, new RequestCallBack<AllAccountDetailBean>() {
            @Override
            public void onSuccess(AllAccountDetailBean incomeAccountDetailBean) {
                if (presenter != null) {
                    presenter.responseData(true, incomeAccountDetailBean);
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
