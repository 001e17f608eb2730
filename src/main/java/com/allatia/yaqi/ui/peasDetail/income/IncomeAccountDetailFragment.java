/*
 * Shows one account's records for a chosen month as a paged, pull-to-refresh list, with that
 * month's income and expenditure totals. Setup makes the current month the query, builds the list,
 * listeners and presenter, and starts an automatic refresh. A refresh, load-more, retry or month
 * pick calls requestData, which passes page, platform, month and account id to the presenter.
 * responseData or requestFail then closes the indicator and either appends rows, shows the empty
 * view or shows the error view. pageNum is shared state: it is reset to 1 for a fresh query and
 * advanced only after a non-empty page.
 */
package com.allatia.yaqi.ui.peasDetail.income;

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
import com.allatia.yaqi.ui.peasDetail.income.adapter.IncomeAccountDetailAdapter;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.income.contract.IncomePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.income.presenter.IncomePeasDetailPresenter;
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

public class IncomeAccountDetailFragment extends BaseFragment implements IncomePeasDetailContract.PV, OnRefreshListener, OnLoadMoreListener , NotNetPromptView.OnRetryListener {

    @BindView(R.id.fragment_income_account_detail_rl_error)
    NotNetPromptView notNetPromptView;
    @BindView(R.id.fragment_income_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;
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
    private Unbinder unbinder;

    /**
     * Rows backing the adapter; they are cleared for each first page or new month and extended by
     * later pages.
     */
    private List<AllAccountDetailBean.DatasBean> list = new ArrayList<>();
    private IncomeAccountDetailAdapter adapter;
    private IncomePeasDetailPresenter presenter;
    /**
     * Next page to request, starting at 1; dealData advances it, and refresh, setErrorView and
     * setEmptyView read it to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Month being queried, written as the year, a dash and a two-digit month; set by initView and
     * by the month picker.
     */
    private String queryDate;
    /**
     * Read from the host activity's intent extras, not from this fragment's arguments, which
     * newInstance leaves empty.
     */
    private String accountId;
    private OptionsPickersView mMonthPicker;

    public static IncomeAccountDetailFragment newInstance() {
        Bundle args = new Bundle();
        IncomeAccountDetailFragment fragment = new IncomeAccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_income_account_detail;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = mActivity.getIntent().getExtras();
        if (arguments != null) {
            accountId = arguments.getString("accountId");
        }
        // initView sets queryDate and the layout manager, and the presenter and adapter must exist
        // before autoRefresh sends a request whose response calls adapter.notifyDataSetChanged.
        initMonthPicker();
        initView();
        initPresenter();
        initAdapter();
        initListener();
        autoRefresh();
    }


    private void initPresenter() {
        presenter = new IncomePeasDetailPresenter(this);
    }

    private void initAdapter() {
        adapter = new IncomeAccountDetailAdapter(R.layout.item_income_account_detail, list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // No load-more is offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        notNetPromptView.setOnRetryListener(this);
    }

    private void autoRefresh() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first load takes the
        // same path as a pull.
        refreshLayout.autoRefresh();
    }

    /**
     * View init
     */
    private void initView() {
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1; months under 10 get a leading zero, so month
        // index 2 becomes 3 and the query ends in "-03".
        int currentMonth = instance.get(Calendar.MONTH) + 1;
        if (currentMonth < 10) {
            queryDate = String.valueOf(currentYear).concat("-0").concat(String.valueOf(currentMonth));
        } else {
            queryDate = String.valueOf(currentYear).concat("-").concat(String.valueOf(currentMonth));
        }
        tvMonth.setText(queryDate);
        // Rows get a one-unit divider scaled to screen height, inset on the left by 10 scaled
        // units.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ResourceUtil.getColor(getContext(), R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10), 0)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A pull starts over from the first page; the list itself is replaced only when that page
        // arrives in dealData.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The last successful page already advanced pageNum, so this asks for the next page.
        requestData();
    }


    /**
     * 请求数据
     */
    public void requestData() {
        // Stale empty and error views are hidden before each request; the response decides which
        // one, if any, is shown again.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);
        // platform stays null when the fragment has no activity.
        String platform = null;
        if (mActivity != null) {
            App app = (App) mActivity.getApplication();
            platform = app.getPlatform();
        }
        request(pageNum, platform, queryDate, accountId);
    }


    /**
     * 隐藏刷新控件
     */
    private void refresh() {
        // pageNum still names the requested page here because dealData advances it only after this
        // runs: page 1 closes the refresh header after a 500 ms delay, and later pages close the
        // load-more footer.
        if (pageNum > 1) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {
        if (presenter != null) {
            presenter.request(pageNum, platform, queryDate, accountId);
        }
    }

    @Override
    public void responseData(boolean isSuccess, AllAccountDetailBean incomeAccountDetailBean) {
        // Must run before dealData, whose increment would otherwise make a first page close the
        // footer instead of the header; when isSuccess is false, closing the indicator is all that
        // happens.
        refresh();
        if (isSuccess) {
            dealData(incomeAccountDetailBean);
        }
    }

    @Override
    public void requestFail() {
        refresh();
        setErrorView();
    }

    private void setErrorView() {
        // Only a failed first page replaces the screen with the error view; a failed later page
        // keeps the shown rows and pageNum, so the next load-more asks for it again.
        if (pageNum == 1) {
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    private boolean isSetting = false;

    private void dealData(AllAccountDetailBean incomeAccountDetailBean) {
        // A null response, null rows or an empty row list all count as empty.
        if (incomeAccountDetailBean == null || incomeAccountDetailBean.getDatas() == null || incomeAccountDetailBean.getDatas().isEmpty()) {
            setEmptyView();
            return ;
        }
        emptyLayoutView.setVisibility(View.GONE);
        List<AllAccountDetailBean.DatasBean> dataBeanList = incomeAccountDetailBean.getDatas();

        // The expenditure and income totals are taken from the first row of each non-empty first
        // page, so they follow the selected month.
        if (pageNum == 1) {
            isSetting = true;
            tvExpenditure.setText("支出¥" + dataBeanList.get(0).getExpenditure());
            tvIncome.setText("收入¥" + dataBeanList.get(0).getIncome());
        }
        if (pageNum == 1) {
            // A first page replaces the rows and later pages append to them; after pages 1 and 2
            // of ten rows each, the list holds 20 rows and pageNum is 3.
            list.clear();
        }
        list.addAll(dataBeanList);
        pageNum++;
        adapter.notifyDataSetChanged();
    }

    private void setEmptyView() {
        // An empty later page leaves the rows and pageNum as they are.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class returns the layout view; the bound fields are
        // usable until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open picker is dismissed so that it does not stay on screen after the fragment's view
        // is gone.
        if (mMonthPicker != null && mMonthPicker.isShowing()) {
            mMonthPicker.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null){
            presenter.unBindView();
        }
    }

    @OnClick(R.id.fragment_income_account_detail_ll_select_month)
    public void selectMonth() {
        if (mMonthPicker != null) {
            mMonthPicker.show();
        }
    }


    /**
     * 初始化时间选择器
     */
    private void initMonthPicker() {
        mMonthPicker = new OptionsPickersView<>(mContext);
        // Years run from 2018 through the current year, so the list has (current year − 2017)
        // entries.
        int endYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        final ArrayList<String> yearList = new ArrayList<>();
        for (int i = 2018; i < endYear; i++) {
            yearList.add(i + "年");
        }
        final ArrayList<ArrayList<String>> monthList = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            // each year gets its own twelve months
            ArrayList<String> month = new ArrayList<>();
            // Each label is the month number, zero-padded below 10, followed by 月, so the third
            // month reads "03月".
            for (int j = 0; j < 12; j++) {
                int monthValue = j + 1;
                if (monthValue >= 10) {
                    month.add(monthValue + "月");
                } else {
                    month.add("0" + monthValue + "月");
                }
            }
            monthList.add(month);
        }

        mMonthPicker.setPicker(yearList, monthList, true);
        mMonthPicker.setCyclic(false);
        mMonthPicker.setCancelable(true);

        // The picker opens on the last year, which is the current one, and on its first month, not
        // on the month that was first queried.
        mMonthPicker.setSelectOptions(yearList.size() - 1, 0);
        //点击回调
        mMonthPicker.setOnoptionsSelectsListener((options1, options2) -> {
            String year = yearList.get(options1);
            String month1 = monthList.get(options1).get(options2);
            // Dropping the one-character suffix from each label yields the query, for example
            // "03月" gives "03", which matches the format initView builds.
            queryDate = year.substring(0, year.length() - 1) + "-" + month1.substring(0, month1.length() - 1);
            tvMonth.setText(queryDate);
            // A new month clears the rows at once and restarts from page 1 by calling requestData
            // directly instead of autoRefresh.
            list.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            requestData();
        });
    }

    @Override
    public void onRetryListener() {
        // Retrying reuses the automatic refresh, which resets pageNum to 1 through onRefresh.
        autoRefresh();
    }
}
