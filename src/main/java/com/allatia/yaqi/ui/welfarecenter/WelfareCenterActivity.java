/*
 * Shows a paged list of welfare activities and opens a different screen for each tapped item,
 * chosen by its activityType. Pull-to-refresh resets pageNum to 1 and load-more reuses the current
 * pageNum; both send their request through requestData to WelfareCenterPresenter. Each response
 * first ends the refresh or load-more indicator. After that, dealData merges a successful page
 * into the list behind the adapter and advances pageNum. onDestroy unbinds the presenter.
 */
package com.allatia.yaqi.ui.welfarecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.welfarecenter.adapter.WelfareCenterAdapter;
import com.allatia.yaqi.ui.welfarecenter.contract.WelfareCenterContract;
import com.allatia.yaqi.ui.welfarecenter.presenter.WelfareCenterPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
                OnRefreshListener, OnLoadMoreListener, WelfareCenterContract.PV, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_welfare_center_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_welfare_center_tv_title)
    TitleView titleView;
    @BindView(R.id.activity_welfare_center_recycler_view)
    KdRecyclerView recyclerView;

    /**
     * The same list object is given to the adapter, and it is only changed in place with clear and
     * addAll followed by notifyDataSetChanged. onItemClick indexes it by adapter position, so the
     * two must stay in step.
     */
    private List<ActivityListBean.RecordsBean> list = new ArrayList<>();
    private WelfareCenterAdapter adapter;
    private WelfareCenterPresenter presenter;
    /**
     * The next page to request. It starts at 0, onRefresh sets it to 1, and each non-empty page
     * adds one. Example: a refresh that returns 10 records leaves it at 2, so the next load-more
     * asks for page 2.
     */
    private int pageNum;
    /**
     * Page size, sent to the presenter as a string with every request.
     */
    private static final String pageSize = "10";

    @Override
    protected int getLayout() {
        return R.layout.activity_welfare_center;
    }

    @Override
    protected void initEventAndData() {
        // initAdapter must run before initListener, which attaches the item click listener to the
        // adapter. initPresenter must run before autoRefresh, because requestWelfareCenter
        // silently skips the request while presenter is null.
        initView();
        initAdapter();
        initListener();
        initPresenter();
        autoRefresh();
    }

    private void initAdapter(){
        adapter = new WelfareCenterAdapter(R.layout.item_welfare_center,list);
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter(){
        presenter = new WelfareCenterPresenter(this);
    }

    private void initListener(){
        titleView.setOnLeftTitleClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is disabled while the items do not fill the screen, so a short first page
        // cannot start a load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter.setOnItemClickListener(this);
    }

    private void initView(){
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ResourceUtil.getColor(this, R.color.setting_body_bg_color))
                        .size(KdScreenAdapter.getInstance().scaleY(20))
                        .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * auto refresh
     */
    private void autoRefresh(){
        // Starts the refresh animation and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        requestData();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum is left unchanged here because dealData already advanced it after the last
        // non-empty page.
        requestData();
    }

    public void requestData(){
        requestWelfareCenter(pageNum,pageSize);
    }

    /**
     * This runs before dealData, so pageNum is still the page just requested. A response while
     * load-more is running ends load-more. Any other response ends the refresh after a 500 ms delay.
     */
    private void refresh(){
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void requestWelfareCenter(int pageNum,String pageSize) {
        if(presenter != null){
            presenter.requestWelfareCenter(pageNum, pageSize);
        }
    }

    @Override
    public void responseData(boolean success, ActivityListBean activityListBean) {
        // The indicator is ended before success is checked, so a failed request also stops the
        // spinner and leaves the list as it was.
        refresh();
        if(success){
            dealData(activityListBean);
        }
    }

    private void dealData(ActivityListBean activityListBean){
        // A null body or an empty page changes nothing. The list is not cleared, even on page 1,
        // and pageNum stays the same, so the next load-more asks for that page again.
        if(activityListBean == null){
            return;
        }
        List<ActivityListBean.RecordsBean> recordsBeanList = activityListBean.records;
        if(recordsBeanList != null && !recordsBeanList.isEmpty()){
            // Page 1 replaces the old items and later pages are appended.
            if(pageNum == 1){
                list.clear();
            }
            list.addAll(recordsBeanList);
            adapter.notifyDataSetChanged();
            pageNum++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    public void destroy() {
        if(presenter != null){
            presenter.unBindView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter, which was built on this same list, so it indexes the
        // clicked record directly.
        ActivityListBean.RecordsBean recordsBean =  list.get(position);
        if(recordsBean != null){
            // Type 0 opens the invitation screen with no extras.
            if(recordsBean.activityType == 0){
                ActivityUtils.startActivity1(this, InvitationActivity.class,null,false);

            }else if(recordsBean.activityType == 1){
                // Type 1 opens the first image's iconUrl in the web page screen with a fixed
                // title. If there are no images, the tap does nothing.
                if(recordsBean.imageBOList!=null&&!recordsBean.imageBOList.isEmpty()){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",recordsBean.imageBOList.get(0).iconUrl);
                    bundle.putString("title","锦鲤活动");
                    turn(LoadWebActivity.class,bundle);
                }
            }
            else if(recordsBean.activityType == 3){
                // Type 3 passes activityId, the start and end dates, the first image's iconUrl and
                // the share type as a string. url and type are left out when their source is
                // missing.
                Intent intent = new Intent(this, FenRunActivity.class);
                intent.putExtra("activityId",recordsBean.activityId);
                if(recordsBean.imageBOList!=null&&!recordsBean.imageBOList.isEmpty()){
                    intent.putExtra("url", recordsBean.imageBOList.get(0).iconUrl);
                }
                intent.putExtra("startTime",recordsBean.startDate);
                intent.putExtra("endTime",recordsBean.endDate);
                if(recordsBean.shareBO!=null){
                    intent.putExtra("type",String.valueOf(recordsBean.shareBO.type));
                }
                startActivity(intent);
            }
            else{
                // Every other type, including 2, opens FenHongActivity with activityId and, if
                // present, the first image's iconUrl.
                Intent intent=new Intent(this,FenHongActivity.class);
                intent.putExtra("activityId",recordsBean.activityId);
                if(recordsBean.imageBOList!=null&&!recordsBean.imageBOList.isEmpty()){
                    intent.putExtra("url", recordsBean.imageBOList.get(0).iconUrl);
                }
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.activity_welfare_center_iv_back)
    public void finishActivity(){
        finish();
    }

    /**
     * The title bar's left action closes the screen, just as the back image does.
     */
    @Override
    public void onLeftTitleClickListener() {
        finish();
    }
}
