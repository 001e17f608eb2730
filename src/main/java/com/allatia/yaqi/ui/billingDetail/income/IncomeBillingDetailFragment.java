/*
 * Shows one month of account bill entries as a paged list with income and expenditure totals.
 * Pull-to-refresh, retry and the month picker start at page 1, and load-more asks for the next
 * page. Every request goes through the presenter, and the reply comes back through
 * responseIncomeBillDetailData or responseIncomeBillDetailFail. The shared state is pageNum,
 * queryDate and the row list: a non-empty page advances pageNum, page 1 replaces the rows and
 * later pages append to them.
 */
package com.allatia.yaqi.ui.billingDetail.income;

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
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.ui.billingDetail.income.adapter.IncomeAccountDetailAdapter;
import com.allatia.yaqi.ui.billingDetail.income.contract.IncomeBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.income.presenter.IncomeBillDetailPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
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
 * 显示账户收入支出界面
 */
public class IncomeBillingDetailFragment extends BaseFragment implements IncomeBillDetailContract.PV, OnRefreshListener, OnLoadMoreListener, NotNetPromptView.OnRetryListener {
    @BindView(R.id.fragment_income_account_detail_rl_error)
    NotNetPromptView notNetPromptView;
    @BindView(R.id.fragment_income_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;
    private static final int pageSize = 20;
    @BindView(R.id.fragment_income_account_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.fragment_income_account_detail_tv_income)
    KdTextView tvIncome;
    @BindView(R.id.fragment_income_account_detail_tv_month)
    KdTextView tvMonth;
    @BindView(R.id.fragment_income_account_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_income_account_detail_recycler_view)
    KdRecyclerView recyclerView;
    /**
     * Handed to the adapter in initAdapter. It is cleared and appended in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<BillDetailData.DatasBean.AppWaterDetailBOListBean> list = new ArrayList<>();
    private IncomeAccountDetailAdapter adapter;
    private IncomeBillDetailPresenter presenter;
    private OptionsPickersView mMonthPicker;
    /**
     * The next page to request, starting at 1. It is reset to 1 on refresh and on a month choice,
     * and it goes up only after a page with rows arrives.
     */
    private int pageNum = 1;
    /**
     * The month being queried, written as the year, a hyphen and a two-digit month. It is set by
     * initView and by the month picker.
     */
    private String queryDate;
    private Unbinder unbinder;

    public static IncomeBillingDetailFragment newInstance() {
        Bundle args = new Bundle();
        IncomeBillingDetailFragment fragment = new IncomeBillingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_income_account_detail;
    }

    @Override
    protected void initEventAndData() {

        // The order matters. initView sets queryDate and the layout manager, and the presenter and
        // adapter must exist before any reply arrives. The listeners must be set before
        // autoRefresh so that the refresh reaches onRefresh and sends the first request.
        initMonthPicker();

        initView();

        initPresenter();

        initAdapter();

        initListener();

        autoRefresh();
    }

    private void initPresenter() {
        presenter = new IncomeBillDetailPresenter(this);

    }

    private void initAdapter() {
        adapter = new IncomeAccountDetailAdapter(R.layout.item_income_account_detail,list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        notNetPromptView.setOnRetryListener(this);
    }

    private void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    private void initView(){
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH)+1;
        // Calendar months count from 0, so index 2 becomes 3 and is padded to 03, which matches
        // the picker's two-digit months.
        if (month <10){
            queryDate=year+"-0"+month;
        }else {
            queryDate=year+"-"+month;
        }
        tvMonth.setText(queryDate);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .color(ResourceUtil.getColor(getContext(), R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10),0)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always starts again from the first page. The rows themselves are cleared only when the
        // reply arrives, in dealData.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum already points one past the last page that returned rows, so this fetches the
        // next page.
        requestData();
    }

    public void requestData(){
        // Any error or empty view left from an earlier reply is hidden before the new request goes
        // out.
        hideLayout();

        Map<String, Object> map = new HashMap<>();

        // 1-乘客（用户）只能拿到收入,2-司机可以拿到支出、收入
        // 获取司机角色
        if(DriverRoleUtil.getInstance().getType()==0){
            map.put("type", 2);
        }else {
            map.put("type", 1);
        }
        map.put("queryData", queryDate); // 查询日期
        map.put("queryType", "2"); // 查询类型 1-按日期 2-按月份
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid); // 租户id
        map.put("personid", LoginTask.getUserInfo2().personid); // 用户id
        map.put("pagesize", pageSize); // 分页参数
        map.put("pageno", pageNum);

        requestIncomeBillDetail(map);

    }

    /**
     * Runs before dealData, so pageNum is still the page just requested. Page 1 ends the
     * pull-to-refresh after 500 ms. Any later page ends load-more.
     */
    private void refresh() {
        if (pageNum > 1) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void requestIncomeBillDetail(Map<String, Object> map){
        if(presenter!=null){
            presenter.requestIncomeBillDetail(map);
        }
    }
    @Override
    public void responseIncomeBillDetailData(BillDetailData billDetailData) {
        refresh();

        dealData(billDetailData);
    }

    @Override
    public void responseIncomeBillDetailFail() {
        refresh();
        setErrorView();
    }


    private void setErrorView() {
        // A failed later page keeps the rows already shown and shows no error. pageNum is not
        // advanced, so the next load-more asks for the same page again.
        if(pageNum==1){
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    private void dealData(BillDetailData billDetailData) {
        // Each link of the chain is checked, so a null reply, null datas, a null list or an empty
        // list all fall through to setEmptyView, and the totals are not updated in that case.
        if(billDetailData!=null&&billDetailData.getDatas()!=null&&billDetailData.getDatas().getAppWaterDetailBOList()!=null&&!billDetailData.getDatas().getAppWaterDetailBOList().isEmpty()){

            BillDetailData.DatasBean dataBean = billDetailData.getDatas();
            tvExpenditure.setText("支出¥"+dataBean.getExpend());
            tvIncome.setText("收入¥"+dataBean.getIncome());

            List<BillDetailData.DatasBean.AppWaterDetailBOListBean>tempList=dataBean.getAppWaterDetailBOList();

            // Page 1 replaces the rows and later pages are appended. For example, after page 1
            // arrives pageNum is 2, so the next load-more requests page 2.
            if(pageNum==1){
                list.clear();
            }

            hideLayout();
            list.addAll(tempList);
            pageNum++;
            adapter.notifyDataSetChanged();
        }else {
            setEmptyView();
        }
    }

    private void hideLayout() {
        notNetPromptView.setVisibility(View.GONE);
        emptyLayoutView.setVisibility(View.GONE);
    }

    private void setEmptyView(){
        // An empty later page changes nothing: the rows already loaded stay and pageNum keeps its
        // value.
        if(pageNum==1){
            clearData();
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }

    public void clearData() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the base class, so the BindView fields are usable only
        // after this call and until onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view goes away, an open picker is dismissed, the bound views are released and
        // the presenter's unBindView is called. After unbind the BindView fields are null.
        if (mMonthPicker != null && mMonthPicker.isShowing()) {
            mMonthPicker.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(presenter!=null){
            presenter.unBindView();
        }
    }

    @OnClick(R.id.fragment_income_account_detail_ll_select_month)
    public void selectMonth(){
        if (mMonthPicker != null) {
            mMonthPicker.show();
        }
    }

    private void initMonthPicker() {
        mMonthPicker = new OptionsPickersView(mContext);

        // Years run from startYear up to and including the current year, because endYear is one
        // past it and the loop stops before reaching it.
        int startYear = 2018;
        int endYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        //选项1
        final ArrayList<String> options1Items = new ArrayList<>();
        for (int i = startYear; i < endYear; i++) {
            options1Items.add(i + "年");
        }
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            // 每一年对应十二个月
            ArrayList<String> options2Items_01 = new ArrayList<>();
            // Every year gets the same twelve entries, and months below 10 are padded to two
            // digits. For example, j = 2 gives 03 followed by the month unit.
            for(int j = 0;j < 12;j++){
                if(j + 1 >= 10){
                    options2Items_01.add((j + 1)+"月");
                }else{
                    options2Items_01.add("0"+(j + 1)+"月");
                }

            }
            options2Items.add(options2Items_01);
        }

        mMonthPicker.setPicker(options1Items, options2Items, true);
        //设置是否循环滚动
        mMonthPicker.setCyclic(false);
        mMonthPicker.setCancelable(true);
        // Preselects the last year in the list, which is the current year, together with the first
        // month.
        mMonthPicker.setSelectOptions(options1Items.size() - 1, 0);
        mMonthPicker.setOnoptionsSelectsListener((options1, options2) -> {
            String string1 = options1Items.get(options1);//年
            String string2 = options2Items.get(options1).get(options2);//月
            // Drops the trailing unit character from each label and joins the two, so year index i
            // and month index 2 give startYear + i, a hyphen and 03.
            queryDate = string1.substring(0,string1.length()-1) + "-" + string2.substring(0,string2.length()-1);
            tvMonth.setText(queryDate);
            // A month choice clears the rows at once and requests page 1 directly rather than
            // through autoRefresh. Because pageNum is 1, the reply still goes through the page-1
            // branch of refresh.
            list.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            requestData();
        });
    }

    @Override
    public void onRetryListener() {
        // A retry reruns the pull-to-refresh, which resets pageNum to 1 through onRefresh.
        autoRefresh();
    }
}
