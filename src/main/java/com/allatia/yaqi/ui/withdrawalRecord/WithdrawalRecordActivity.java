/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, plus separate empty
 * and error views. Setup wires the list, presenter and listeners, then starts an automatic
 * refresh; each refresh or load-more builds a request map from the saved user info and passes it
 * to the presenter. The presenter answers through responseWithdrawalRecordData or
 * responseWithdrawalRecordFail, which end the spinner and then update the shared record list. The
 * field pageNum links these steps: it is reset to 1 on refresh, advances only after a non-empty
 * successful page, and decides whether rows are replaced and whether the empty or error view may
 * appear.
 */
package com.allatia.yaqi.ui.withdrawalRecord;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.withdrawalRecord.adapter.WithdrawalRecordAdapter;
import com.allatia.yaqi.ui.withdrawalRecord.bean.WithdrawalRecordData;
import com.allatia.yaqi.ui.withdrawalRecord.contract.WithdrawalRecordContract;
import com.allatia.yaqi.ui.withdrawalRecord.presenter.WithdrawalRecordPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalRecordActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, OnLoadMoreListener, OnRefreshListener,
        WithdrawalRecordContract.PV, NotNetPromptView.OnRetryListener {
    /**
     * Sent as pagesize on every request, with pageNum beside it as pageno.
     */
    private static final int pageSize = 20;

    @BindView(R.id.activity_withdrawal_record_title_view) TitleView titleView;
    @BindView(R.id.activity_withdrawal_record_refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_withdrawal_record_recycler_view) KdRecyclerView recyclerView;
    @BindView(R.id.activity_withdrawal_record_empty_layout) EmptyLayoutView emptyLayoutView;
    @BindView(R.id.activity_withdrawal_record_rl_error) NotNetPromptView notNetPromptView;

    private WithdrawalRecordPresenter presenter;
    private WithdrawalRecordAdapter adapter;
    /**
     * Next page to ask for: it starts at 1, is set back to 1 by refresh and retry, and goes up by
     * one after each successful non-empty page, so once page 1 has loaded a load-more asks for
     * page 2.
     */
    private int pageNum = 1;
    /**
     * Rows handed to the adapter; the activity changes this list in place and calls
     * notifyDataSetChanged after each change.
     */
    private List<WithdrawalRecordData.DatasBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: the presenter and listeners must exist before autoRefresh, since the
        // refresh callback goes through requestData and requestWithdrawalRecord skips the call
        // while presenter is null.
        initView();
        initAdapter();
        initPresenter();
        initListener();
        autoRefresh();
    }

    private void initAdapter() {
        adapter = new WithdrawalRecordAdapter(R.layout.item_withdrawal_record, list);
        recyclerView.setAdapter(adapter);
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initPresenter() {
        presenter = new WithdrawalRecordPresenter(this);
    }

    private void initView() {
        // Divider lines one scaled unit high, inset 10 scaled units on the left and none on the
        // right.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ResourceUtil.getColor(this,
                R.color.line_bg_color)).size(KdScreenAdapter.getInstance().scaleY(1)).margin(KdScreenAdapter.getInstance()
                .scaleX(10), 0).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        titleView.setOnLeftTitleClickListener(this);
        notNetPromptView.setOnRetryListener(this);
    }

    private void requestData() {
        // Fields of the returned user fill initiatorId and tenantid.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        List<String> list = new ArrayList<>();
        // This local typeList hides the record list field and holds one entry: "1" when the role
        // type is above 0, otherwise "2".
        list.add(DriverRoleUtil.getInstance().getType() > 0 ? "1" : "2");

        Map<String, Object> map = new HashMap<>();
        map.put("initiatorId", userInfo.personid);
        map.put("tenantid", userInfo.lasttenantid);
        map.put("typeList", list);
        map.put("pagesize", pageSize);
        map.put("pageno", pageNum);
        requestWithdrawalRecord(map);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current pageNum, which already points one past the last loaded page, so the new
        // rows are appended rather than replacing the old ones.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes clearData replace the rows and allows the empty or error view
        // to show.
        pageNum = 1;
        requestData();
    }

    @Override
    public void requestWithdrawalRecord(Map<String, Object> map) {
        if (null != presenter)
            presenter.requestWithdrawalRecord(map);
    }

    @Override
    public void responseWithdrawalRecordData(WithdrawalRecordData withdrawalRecordData) {
        // Ends the spinner before the data is examined, so it stops whatever the response holds.
        refresh();
        dealData(withdrawalRecordData);
    }

    private void dealData(WithdrawalRecordData withdrawalRecordData) {
        // A null response, a code other than "0000" and an empty data list each stop early; the
        // list is cleared and the empty or error view shown only while pageNum is 1, so a failed
        // load-more keeps the rows already loaded.
        if (null == withdrawalRecordData) {
            clearData();
            setEmptyView();
            return;
        }

        if (!"0000".equals(withdrawalRecordData.getCode())) {
            clearData();
            setErrorView();
            return;
        }

        List<WithdrawalRecordData.DatasBean> tempList = withdrawalRecordData.getDatas();
        if (null == tempList || tempList.isEmpty()) {
            clearData();
            setEmptyView();
            return;
        }

        clearData();
        // pageNum advances only on a non-empty page, so after an empty page the next load-more
        // asks for the same page number again.
        pageNum ++;
        clearData();
        hideView();
        // Appends the new page; on a refresh the first clearData has already emptied the list, so
        // the list then holds just this page.
        list.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    public void clearData() {
        // Only a first-page load wipes the existing rows; later pages leave them in place.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseWithdrawalRecordFail() {
        // Ends the spinner and shows the error view only when pageNum is 1, leaving any loaded
        // rows visible.
        refresh();
        setErrorView();
    }

    /**
     * A response while load-more is running ends the load-more. Otherwise it ends the refresh
     * after 100 ms.
     */
    private void refresh() {
        if(refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(100);
        }
    }

    public void hideView() {
        notNetPromptView.setVisibility(View.GONE);
        emptyLayoutView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initPresenter has run.
        if (null != presenter)
            presenter.unBindView();
    }

    private void setErrorView() {
        // The error and empty views never show together: each setter hides the other one.
        if (pageNum == 1) {
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    public void setEmptyView() {
        if (pageNum == 1) {
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetryListener() {
        // autoRefresh shows the spinner and fires onRefresh, which also resets pageNum before
        // requesting.
        pageNum = 1;
        autoRefresh();
    }
}
