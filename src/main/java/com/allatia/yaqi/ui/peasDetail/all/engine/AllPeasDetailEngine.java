/*
 * Sends the query for one page of account records and reports the outcome back to the presenter
 * that created it. request builds a parameter map from the stored login info and its own
 * arguments. The callback then calls responseData(true, bean) on success or responseFail on error,
 * and the presenter reference is the only state kept.
 */
package com.allatia.yaqi.ui.peasDetail.all.engine;

import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.all.contract.AllPeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.all.presenter.AllPeasDetailPresenter;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;
import java.util.Map;

/**
 * All账户明细
 */
public class AllPeasDetailEngine implements AllPeasDetailContract.M {

    private AllPeasDetailPresenter presenter;

    public AllPeasDetailEngine(AllPeasDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void request(int pageNum,String platform, String queryDate, String accountId) {

        Map<String,Object> map = new HashMap<>();
        // With no stored user info, tenantid and keyname are left out, and the request still goes
        // out with the account, page and date keys.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        if(datasBean != null){
            map.put("tenantid",datasBean.lasttenantid);//账户的租户ID
            map.put("keyname",datasBean.mobile);//账户的记录生成人名称或电话
        }
        map.put("accountid",accountId);//账户ID (用户的账户ID)
        // Page size is fixed at 10; callers choose only the page number.
        map.put("pagesize",10);//每页多少条
        map.put("queryDate",queryDate);//查询的时间
        map.put("pageno",pageNum);//页，



        RequestManager.findAccountRecordListInfo(true, map, new RequestCallBack<AllAccountDetailBean>() {
            @Override
            public void onSuccess(AllAccountDetailBean allAccountDetailBean) {

                if(presenter != null)
                    presenter.responseData(true,allAccountDetailBean);

            }

            @Override
            public void onFail(Exception e) {
                if(presenter != null)
                    presenter.responseFail();
            }
        });
    }
}
