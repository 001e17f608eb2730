/*
 * Shows a paged list of invited-passenger records in a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh resets page to 1, and load-more asks for the current page; both build the same
 * request map and send it through InvitePassengerRecordPresenter. Replies arrive at
 * responseInvitePassengerRecordData or responseInvitePassengerRecordFail, which first stop the
 * loading indicator. The fragment and the adapter share one list, which replies edit in place
 * before notifying the adapter.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.inviteRecord.passenger.adapter.InvitePassengerRecordAdapter;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.ui.inviteRecord.passenger.contract.InvitePassengerRecordContract;
import com.allatia.yaqi.ui.inviteRecord.passenger.presenter.InvitePassengerRecordPresenter;
import com.allatia.yaqi.utils.user.LoginTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请乘客
 */
public class InvitePassengerFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener, InvitePassengerRecordContract.PV {
    private InvitePassengerRecordAdapter adapter;
    /**
     * Handed to the adapter by reference; dealData only clears and appends to it, so the adapter
     * always shows this same list.
     */
    private List<InviteRecordData.DatasBean> list = new ArrayList<>();
    private InvitePassengerRecordPresenter passengerRecordPresenter;

    @BindView(R.id.fragment_invite_passenger_record_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_invite_passenger_record_recycler_view)
    RecyclerView recyclerView;
    /**
     * Next page to request: starts at 1, reset to 1 on refresh, and advanced only when a reply
     * carries rows.
     */
    private int page = 1;
    private static final int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_passenger_record;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initPresenter();
        initAdapter();
        initListener();

        // Runs last because the refresh it starts reaches onRefresh, which needs the presenter,
        // adapter and listeners already set up.
        autoRefresh();
    }

    private void initPresenter() {
        passengerRecordPresenter = new InvitePassengerRecordPresenter(this);
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initAdapter() {
        adapter = new InvitePassengerRecordAdapter(R.layout.item_invite_record, list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points past the last page that returned rows, so this asks for the next
        // one.
        requestData();
    }

    private void requestData(){
        Map<String, Object> map = new HashMap<>();
        // With no stored user the request is still sent, only without tenantid and personid.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        if (userInfo != null) {
            //最后一个租户id
            map.put("tenantid",userInfo.lasttenantid);
            //乘客id
            map.put("personid",userInfo.personid);
        }
        //分页数量
        map.put("pagesize",pageSize);
        //页数
        map.put("pageno",page);
        // 邀请乘客
        map.put("type","1");
        requestInvitePassengerRecord(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so dealData treats the reply as page 1 and replaces the old
        // rows.
        page = 1;
        requestData();
    }

    @Override
    public void requestInvitePassengerRecord(Map<String, Object> param) {
        if (passengerRecordPresenter != null) {
            passengerRecordPresenter.requestInvitePassengerRecord(param);
        }
    }

    @Override
    public void responseInvitePassengerRecordData(InviteRecordData inviteRecordData) {
        stopRefresh();
        dealData(inviteRecordData);
    }

    private void dealData(InviteRecordData inviteRecordData){
        // A null reply changes nothing; the indicator was already stopped by the caller.
        if (inviteRecordData == null) {
            return;
        }
        // Any code other than "0000" shows the server message and leaves both list and page
        // untouched.
        if (!"0000".equals(inviteRecordData.getCode())) {
            ToastUtil.showToast(inviteRecordData.getMsg());
            return;
        }
        List<InviteRecordData.DatasBean> dataBeanList = inviteRecordData.getDatas();
        // An empty page leaves the page as it is, so the next load-more asks for that page again;
        // an empty first page empties the rows.
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            if (page == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (page == 1) {
            list.clear();
        }
        // Example: a refresh at page 1 returns 20 rows, so the list is cleared, page becomes 2 and
        // the rows are shown; the next load-more asks for page 2 and appends to them.
        page++;
        list.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    private void stopRefresh(){
        // Called before dealData: a load-more request ends loading-more; a refresh request ends
        // the refresh after 200 ms.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(200);
        }
    }

    @Override
    public void responseInvitePassengerRecordFail() {
        stopRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (passengerRecordPresenter != null) {
            passengerRecordPresenter.unBindView();
        }
    }
}
