/*
 * Shows a paged list of billing records for one month, with spending and income totals, under a
 * pull-to-refresh layout. initEventAndData prepares the month picker, list, presenter, adapter and
 * listeners, then starts a refresh. Refresh and load-more both end in requestData, which builds
 * the query map and hands it to the presenter. Replies come back through responseAllBillDetailData
 * or responseAllBillDetailFail, which close the indicator and then fill the list or show the error
 * view. pageNum is the page to request next; a refresh or a new month resets it to 1, and only a
 * non-empty page raises it.
 */
package com.allatia.yaqi.ui.billingDetail.all;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.OptionsPickersView;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.billingDetail.all.adapter.AllBillDetailAdapter;
import com.allatia.yaqi.ui.billingDetail.all.contract.AllBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.all.presenter.AllBillDetailPresenter;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view through AllBillDetailContract.PV and as the listener for
 * pull-to-refresh, load-more and the no-network retry button.
 */
public class AllBillingDetailFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, AllBillDetailContract.PV, NotNetPromptView.OnRetryListener {

    /*收支*/
    @BindView(R.id.fragment_all_account_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.fragment_all_account_detail_tv_income)
    KdTextView tvIncome;
    /*无网络异常*/
    @BindView(R.id.fragment_all_account_detail_rl_error)
    NotNetPromptView notNetPromptView;
    /*空页面*/
    @BindView(R.id.fragment_all_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;

    @BindView(R.id.fragment_all_account_detail_tv_month)
    KdTextView tvMonth;
    /*刷新*/
    @BindView(R.id.fragment_all_account_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /*列表*/
    @BindView(R.id.fragment_all_account_detail_recycler_view)
    KdRecyclerView recyclerView;
    /*adapter*/
    private AllBillDetailAdapter adapter;
    /*数据*/
    private List<BillDetailData.DatasBean.AppWaterDetailBOListBean> list = new ArrayList<>();
    /*页面标示*/
    private int pageNum = 1;
    /*pageSize*/
    private static final int pageSize = 20;
    /*时间选择器*/
    private OptionsPickersView mMonthPicker;
    /*查询时间*/
    private String queryDate;
    /*unbinder*/
    private Unbinder unbinder;
    /**
     * Created in initEventAndData and detached in onDestroyView; requestAllBillDetail skips the
     * call while it is null.
     */
    private AllBillDetailPresenter allBillDetailPresenter;

    public static AllBillingDetailFragment newInstance() {
        Bundle args = new Bundle();
        AllBillingDetailFragment fragment = new AllBillingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_all_account_detail;
    }

    @Override
    protected void initEventAndData() {
        LoggUtil.e("切换了几次--->");
        initMonthPicker();
        initView();
        initPresenter();
        initAdapter();
        initListener();
        // Runs last because the refresh it starts reaches onRefresh only through the listener set
        // in initListener, and its reply needs the adapter.
        autoRefresh();
    }

    private void initPresenter() {
        allBillDetailPresenter = new AllBillDetailPresenter(this);
    }

    private void initAdapter() {
        adapter = new AllBillDetailAdapter(R.layout.item_all_account_detail,list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With this off, load-more is not offered while the rows do not fill the screen, which
        // also covers a short first page that dealData does not mark as the last.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        notNetPromptView.setOnRetryListener(this);
    }

    /*刷新*/
    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added; months below 10 get a leading zero, e.g.
        // month 3 of year Y gives "Y-03", the same form the picker produces.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (currentMonth < 10){
            queryDate = year + "-0"+ currentMonth;
        }else {
            queryDate = year +"-" +currentMonth;
        }
        tvMonth.setText(queryDate);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ResourceUtil.getColor(getContext(),R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10), 0)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts over from the first page, so dealData then replaces the list
        // instead of appending.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is left as dealData set it, which is already the next page to fetch.
        requestData();
    }

    /*请求数据*/
    public void requestData(){
        // Both status views are hidden before each request so an old empty or error view does not
        // cover new results.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);
        Map<String , Object> map = new HashMap<>();
        // A role type of 0 sends type 2; any other role type sends 1.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            map.put("type", 2);
        } else {
            map.put("type", 1);
        }
        // The month goes out in "yyyy-MM" form under the key queryData, and queryType is always
        // "0" from this screen.
        map.put("queryData",queryDate);
        map.put("queryType","0");
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("personid", LoginTask.getUserInfo2().personid);
        map.put("pagesize",pageSize);
        map.put("pageno",pageNum);
        requestAllBillDetail(map);
    }

    /*刷新加载*/
    private void refresh() {
        // refresh is called before dealData, so pageNum still reflects the request. Above 1, this
        // was a load-more, and it is ended here; dealData marks no-more-data when the page is short.
        // Otherwise the refresh indicator closes after a 500 ms delay.
        if (pageNum > 1){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishRefresh(500);
        }
    }

    /**********************************************************请求数据****************************************************************************/
    @Override
    public void requestAllBillDetail(Map<String, Object> map) {
        if (allBillDetailPresenter != null){
            allBillDetailPresenter.requestAllBillDetail(map);
        }
    }

    @Override
    public void responseAllBillDetailData(BillDetailData billDetailData) {
        refresh();
        dealData(billDetailData);
    }

    @Override
    public void responseAllBillDetailFail() {
        // pageNum is unchanged on failure, so the next load-more or retry asks for the same page
        // again.
        refresh();
        setErrorView();
    }

    /**********************************************************页面***********************************************************************************/
    private void setErrorView(){
        // Only a failed first page swaps in the no-network view; a failed load-more keeps the rows
        // already shown.
        if (pageNum == 1){
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    public void setEmptyView(){
        // A first page with no records clears the old rows before the empty view appears; for
        // later pages nothing happens here.
        if (pageNum == 1){
            clearData();
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }

    public void clearData(){
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /*处理数据*/
    private void dealData(BillDetailData billDetailData) {
        // A null response, null data, null record list or empty record list all count as no
        // records.
        if (billDetailData == null || billDetailData.getDatas() == null || billDetailData.getDatas().getAppWaterDetailBOList() == null || billDetailData.getDatas().getAppWaterDetailBOList().isEmpty()){
            // An empty later page means the previous page was the last, so load-more is turned
            // off.
            if (pageNum > 1) refreshLayout.setNoMoreData(true);
            setEmptyView();
            return;
        }
        BillDetailData.DatasBean dataBean = billDetailData.getDatas();
        tvExpenditure.setText("支出¥"+dataBean.getExpend());
        tvIncome.setText("收入¥"+dataBean.getIncome());
        List<BillDetailData.DatasBean.AppWaterDetailBOListBean> tempList = dataBean.getAppWaterDetailBOList();
        // Page 1 replaces the list and later pages append; e.g. after two full pages of 20 the
        // list holds 40 rows and pageNum is 3.
        if (pageNum == 1){
            list.clear();
        }
        list.addAll(tempList);
        // A later page with fewer than pageSize rows, say 7 of 20, is the last, so load-more is
        // turned off; pageNum is still raised.
        if (pageNum > 1 && tempList.size() < pageSize) refreshLayout.setNoMoreData(true);
        pageNum++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view, and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A picker still on screen is dismissed when the view goes away.
        if (mMonthPicker != null){
            if (mMonthPicker.isShowing()){
                mMonthPicker.dismiss();
            }
        }
        if (unbinder != null){
            unbinder.unbind();
        }
        if (allBillDetailPresenter != null){
            allBillDetailPresenter.unBindView();
        }
    }


    /**************************************************时间选择器*********************************************************************************/
    private void initMonthPicker() {
        mMonthPicker = new OptionsPickersView<String>(mContext);
        Calendar cal = Calendar.getInstance();
        // One past the current year, used as an exclusive bound, so the list runs from 2018 up to
        // and including the current year.
        int year = cal.get(Calendar.YEAR) + 1;
        ArrayList<String> yearList = new ArrayList<>();
        for (int i = 2018; i < year; i++) {
            yearList.add(i + "年");
        }
        ArrayList<ArrayList<String>> monthList = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            ArrayList<String> month = new ArrayList<>();
            // Every year gets the same twelve entries, zero-padded below 10, e.g. "03月" for month
            // 3.
            for (int k = 0; k < 12; k++) {
                int months = k + 1;
                if (months >= 10) {
                    month.add(months + "月");
                } else {
                    month.add("0" + months + "月");
                }
            }
            monthList.add(month);
        }
        /*年月两级联动*/
        mMonthPicker.setPicker(yearList, monthList, true);
        mMonthPicker.setCyclic(false);
        mMonthPicker.setCancelable(true);
        // Preselects the last year in the list, the current one, and the first month.
        mMonthPicker.setSelectOptions(yearList.size() - 1, 0);
        mMonthPicker.setOnoptionsSelectsListener((options1, options2) -> {
            String selectYear =  yearList.get(options1);
            String selectMonth = monthList.get(options1).get(options2);
            // Strips the one-character suffix from each picked string and joins them with a dash,
            // e.g. picks ending in "年" and "03月" give "Y-03".
            queryDate = selectYear.substring(0,selectYear.length()-1) +"-"+selectMonth.substring(0,selectMonth.length()-1);
            tvMonth.setText(queryDate);
            // A new month starts over with page 1 and an empty list, and requests directly instead
            // of going through autoRefresh.
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            requestData();
        });
    }

    @OnClick({R.id.fragment_all_account_detail_ll_select_month})
    public void selectMonth(){
        if (mMonthPicker != null){
            mMonthPicker.show();
        }
    }

    @Override
    public void onRetryListener() {
        // Retry goes through autoRefresh, so it shows the indicator and restarts from page 1 via
        // onRefresh.
        autoRefresh();
    }
}
