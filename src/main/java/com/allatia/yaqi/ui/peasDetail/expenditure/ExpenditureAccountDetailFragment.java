/*
 * Shows one month of an account's records in a paged pull-to-refresh list, with expenditure and
 * income totals in the header and a month picker. Each load goes through requestData to the
 * presenter. The reply returns to responseData or requestFail, which first stop the spinner and
 * then fill the list or show the empty or retry view. pageNum, list and queryDate are shared by
 * all these paths: page one replaces the list, later pages append to it, and pageNum advances only
 * after a non-empty reply.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure;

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
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.ui.peasDetail.expenditure.adapter.ExpenditureAccountDetailAdapter;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.expenditure.contract.ExpenditurePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.expenditure.presenter.ExpenditurePeasDetailPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 支出账户明细
 */
public class ExpenditureAccountDetailFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ExpenditurePeasDetailContract.PV, NotNetPromptView.OnRetryListener {

    @BindView(R.id.fragment_expenditure_account_detail_tv_month)
    KdTextView tvMonth;

    @BindView(R.id.fragment_expenditure_account_detail_tv_expenditure)
    KdTextView tvExpenditure;

    @BindView(R.id.fragment_expenditure_account_detail_tv_income)
    KdTextView tvIncome;

    @BindView(R.id.fragment_expenditure_account_detail_recycler_view)
    KdRecyclerView recyclerView;

    @BindView(R.id.fragment_expenditure_account_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_expenditure_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;

    @BindView(R.id.fragment_expenditure_account_detail_rl_error)
    NotNetPromptView notNetPromptView;//无网监测

    private Unbinder unbinder;

    /**
     * Handed once to the adapter and only cleared or appended to in place, so the adapter always
     * sees the current rows.
     */
    private List<AllAccountDetailBean.DatasBean> list = new ArrayList<>();

    private ExpenditureAccountDetailAdapter adapter;

    private OptionsPickersView mMonthPicker;

    private ExpenditurePeasDetailPresenter presenter;

    /**
     * queryDate is a year, a dash and a two-digit month, built in initView and in the picker
     * listener; accountId comes from the activity's extras and stays null without them.
     */
    private String queryDate,accountId;

    /**
     * Next page to request: set back to 1 by a refresh or a month change, and raised by one after
     * each non-empty page.
     */
    private int pageNum = 1;

    /**
     * The header totals are set from the first row of the first non-empty reply, and again from
     * each non-empty first page after a refresh or month change.
     */
    private boolean isSetting = false;


    /**
     * The arguments bundle is left empty; the account id is read from the host activity's intent
     * instead.
     */
    public static ExpenditureAccountDetailFragment newInstance() {
        Bundle args = new Bundle();
        ExpenditureAccountDetailFragment fragment = new ExpenditureAccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_expenditure_account_detail;
    }

    @Override
    protected void initEventAndData() {

        Bundle bundle = mActivity.getIntent().getExtras();
        if(bundle != null){
            accountId = bundle.getString("accountId");
        }


        initMonthPicker();

        // initView must run before autoRefresh so that queryDate holds the current month, and the
        // presenter, adapter and listeners must all exist before the first reply arrives.
        initView();

        //初始化presenter
        initPresenter();

        //初始化adapter
        initAdapter();

        //初始化监听listener
        initListener();

        //自动刷新
        autoRefresh();

    }

    private void initPresenter() {

        presenter = new ExpenditurePeasDetailPresenter(this);

    }

    private void initAdapter() {

        adapter = new ExpenditureAccountDetailAdapter(R.layout.item_expenditure_account_detail,list);

        recyclerView.setAdapter(adapter);


    }

    private void initListener() {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        notNetPromptView.setOnRetryListener(this);

    }

    //自动刷新
    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initView() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Pads single-digit months: month 3 gives year + '-03', while month 11 gives year + '-11'.
        if(month < 10){
            queryDate = year + "-0" + month;
        }else{
            queryDate = year + "-" + month;
        }
        tvMonth.setText(queryDate);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ResourceUtil.getColor(getContext(), R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10), 0)
                .build());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The old rows stay on screen until the reply arrives, because the list is cleared only
        // when page one's reply is handled.
        pageNum = 1;
        requestData();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Uses pageNum as already advanced by the last non-empty reply, so no increment happens
        // here.
        requestData();
    }


    public void requestData() {

        //先隐藏空视图
        emptyLayoutView.setVisibility(View.GONE);

        notNetPromptView.setVisibility(View.GONE);
        // Without an attached activity the platform stays null, and the request is still made.
        String platform = null;

        if(mActivity != null) {
            App app = (App) mActivity.getApplication();
            platform = app.getPlatform();
        }

        request(pageNum,platform,queryDate,accountId);

    }

    private void refresh() {

        // Any load-more reply, success or failure, finishes the load-more; a refresh ends
        // after a 500 ms delay.
        if(pageNum > 1){//加载更多
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishRefresh(500);
        }

    }

    @Override
    public void request(int pageNum, String platform, String queryDate,String accountId) {

        if(presenter != null)
            presenter.request(pageNum, platform,queryDate,accountId);

    }

    @Override
    public void responseData(boolean isSuccess, AllAccountDetailBean expenditureAccountDetailBean) {

        refresh();
        // When isSuccess is false only the spinner stops; the empty and retry views stay hidden,
        // as requestData left them.
        if(isSuccess){
            dealData(expenditureAccountDetailBean);
        }
    }

    @Override
    public void requestFail() {

        refresh();
        // Shows the retry view on any page; rows already loaded stay in the list.
        setErrorView();

    }

    private void setErrorView() {
        notNetPromptView.setVisibility(View.VISIBLE);
        emptyLayoutView.setVisibility(View.GONE);
    }

    private void dealData(AllAccountDetailBean expenditureAccountDetailBean) {

        // A null reply, a null row list and an empty row list are all handled as no data.
        if(expenditureAccountDetailBean == null || expenditureAccountDetailBean.getDatas() == null || expenditureAccountDetailBean.getDatas().isEmpty()){
            setEmpty();
        }else{

            emptyLayoutView.setVisibility(View.GONE);

            List<AllAccountDetailBean.DatasBean> dataBeanList = expenditureAccountDetailBean.getDatas();

            // pageNum still names the page just received at this point, since it is raised only
            // below.
            if(!isSetting || pageNum == 1){
                isSetting = true;
                tvExpenditure.setText("支出¥" + dataBeanList.get(0).getExpenditure());
                tvIncome.setText("收入¥" + dataBeanList.get(0).getIncome());
            }

            // Clearing right before addAll makes page one replace the old rows after a
            // pull-to-refresh; after a month change the list was already emptied.
            if(pageNum == 1)
                list.clear();

            list.addAll(dataBeanList);

            // Not raised on empty replies, so the next load-more asks for the same page again.
            pageNum ++;

            adapter.notifyDataSetChanged();
        }

    }

    private void setEmpty() {

        // An empty later page keeps the loaded rows and changes nothing on screen; only on page
        // one is the list cleared and the empty view shown.
        if(pageNum == 1){
            list.clear();
            adapter.notifyDataSetChanged();
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes an open picker so its dialog does not outlive the view.
        if(mMonthPicker != null && mMonthPicker.isShowing()){
            mMonthPicker.dismiss();
        }


        if(unbinder != null)
            unbinder.unbind();

        // After this the presenter drops its fragment reference, so replies arriving later no
        // longer reach the unbound views.
        if(presenter != null)
            presenter.unBindView();

    }


    @OnClick(R.id.fragment_expenditure_account_detail_rl_month_select)
    public void selectMonth(){

        if(mMonthPicker != null)
            mMonthPicker.show();
    }

    private void initMonthPicker() {

        mMonthPicker = new OptionsPickersView<>(mContext);

        //选项1
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;//当前年份的下一年

        ArrayList<String> yearList = new ArrayList<>();//年份集合
        // The bound is the year after the current one and is exclusive, so the list runs from 2018
        // through the current year, one entry for each year.
        for (int i = 2018; i < year; i++) {//从2018年开始到现在
            yearList.add(i + "年");
        }

        //选项2
        ArrayList<ArrayList<String>> monthList = new ArrayList<>();//月份集合

        // Every year gets the same twelve months, '01月' to '12月', so months after the current one
        // can be picked too.
        for(int i = 0;i < yearList.size();i++){
            ArrayList<String> month = new ArrayList<>();
            for(int j = 0;j < 12;j++){
                if((j + 1) >= 10){
                    month.add((j + 1) + "月");
                }else{
                    month.add("0" + (j + 1) + "月");
                }
            }
            monthList.add(month);
        }

        //二级联动效果
        mMonthPicker.setPicker(yearList, monthList, true);
        //设置是否循环滚动
        mMonthPicker.setCyclic(false);
        //设置是否能点击Back返回
        mMonthPicker.setCancelable(true);
        //默认选中
        mMonthPicker.setSelectOptions(yearList.size()-1,0);

        //监听确定选择按钮
        mMonthPicker.setOnoptionsSelectsListener((options1, options2) -> {

            //返回的分别是两个级别的选中位置
            String selectYear = yearList.get(options1);

            String selectMonth = monthList.get(options1).get(options2);

            // Drops the trailing 年 or 月 character, so '03月' becomes '03' and queryDate takes the
            // same form that initView builds.
            queryDate = (selectYear.substring(0,selectYear.length() - 1)) + "-" + (selectMonth.substring(0,selectMonth.length() - 1));

            tvMonth.setText(queryDate);

            // Unlike a pull-to-refresh, the list is emptied at once, so the previous month's rows
            // vanish before the new reply; requestData is called directly, so no pull animation
            // runs.
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            requestData();

        });

    }

    @Override
    public void onRetryListener() {
        // Retrying goes through autoRefresh, so it always restarts from page one via onRefresh.
        autoRefresh();
    }
}
