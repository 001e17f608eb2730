/*
 * Shows one month's expenditure records in a paged, pull-to-refresh list for the signed-in user. A
 * refresh or a month pick resets pageNum to 1 and calls requestData, which builds the query map
 * and sends it through the presenter; the presenter calls back with data or a failure. On data,
 * the header totals are updated, page 1 replaces the shared list while later pages append to it,
 * and pageNum advances so the next load-more asks for the following page. The list, pageNum and
 * queryDate are shared by the refresh, load-more and month-picker paths.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure;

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
import com.allatia.yaqi.ui.billingDetail.expenditure.adapter.ExpenditureBillDetailAdapter;
import com.allatia.yaqi.ui.billingDetail.expenditure.contract.ExpenditureBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.expenditure.presenter.ExpenditureBillDetailPresenter;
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

public class ExpenditureBillingDetailFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, ExpenditureBillDetailContract.PV, NotNetPromptView.OnRetryListener {

    @BindView(R.id.fragment_expenditure_account_detail_rl_error)
    NotNetPromptView notNetPromptView;
    @BindView(R.id.fragment_expenditure_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;

    @BindView(R.id.fragment_expenditure_account_detail_tv_month)
    KdTextView tvMonth;
    @BindView(R.id.fragment_expenditure_account_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.fragment_expenditure_account_detail_tv_income)
    KdTextView tvIncome;

    @BindView(R.id.fragment_expenditure_account_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_expenditure_account_detail_recycler_view)
    KdRecyclerView recyclerView;

    /**
     * The adapter is built over this same list, so every change here needs a notify call before
     * the view updates.
     */
    private List<BillDetailData.DatasBean.AppWaterDetailBOListBean> list = new ArrayList<>();
    private ExpenditureBillDetailAdapter adapter;
    /**
     * Number of the next page to request: dealData raises it after each non-empty page, and the
     * refresh and month-pick paths set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used by dealData to detect the last page.
     */
    private static final int pageSize = 20;
    private ExpenditureBillDetailPresenter presenter;
    private Unbinder unbinder;
    /**
     * Month filter in year-dash-two-digit-month form, set in initView and replaced on each month
     * pick.
     */
    private String queryDate;

    public static ExpenditureBillingDetailFragment newInstance() {

        Bundle args = new Bundle();

        ExpenditureBillingDetailFragment fragment = new ExpenditureBillingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_expenditure_account_detail;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: the presenter, adapter and listeners must exist before autoRefresh,
        // because the refresh it starts reaches onRefresh, requestData and the presenter, and the
        // response writes into the adapter.
        initMonthPicker();
        initView();
        initPresenter();
        initAdapter();
        initListener();
        autoRefresh();
    }

    private void initPresenter() {
        presenter = new ExpenditureBillDetailPresenter(this);
    }

    private void initAdapter() {
        adapter = new ExpenditureBillDetailAdapter(R.layout.item_expenditure_account_detail, list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is disabled while the rows do not fill the screen, so a short first page stays
        // the only page until the next refresh.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        notNetPromptView.setOnRetryListener(this);
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initView() {
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added, and a month below 10 gets a leading zero:
        // index 2 becomes 3 and the text ends in "-03".
        int month = mCalendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            queryDate = year + "-0" + month;
        } else {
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
        // A refresh always restarts from page 1; the old rows are cleared only when that page's
        // response arrives.
        pageNum = 1;
        requestData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No reset here, because pageNum already points at the page after the last one loaded.
        requestData();
    }

    public void requestData() {
        // Both overlays are hidden before each request so that an earlier empty or error state
        // does not linger over the new result.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();

        // A role type of 0 sends type 2, and any other role type sends type 1.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            params.put("type", 2);
        } else {
            params.put("type", 1);
        }
        params.put("queryData", queryDate);
        params.put("queryType", "1");  //支出
        params.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        params.put("personid", LoginTask.getUserInfo2().personid);
        params.put("pagesize", pageSize);
        params.put("pageno", pageNum);

        requestExpenditureBillDetail(params);
    }

    /**
     * This runs before dealData, so pageNum is still the page just requested. Page 1 ends the
     * refresh after 500 ms, and any later page ends load-more.
     */
    private void refresh() {
        if (pageNum > 1) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void requestExpenditureBillDetail(Map<String, Object> params) {
        if (presenter != null) {
            presenter.requestExpenditureBillDetail(params);
        }
    }

    @Override
    public void responseExpenditureBillDetailData(BillDetailData data) {
        // The spinner is ended before the list is updated, and dealData may then also end
        // load-more with no more data.
        refresh();
        dealData(data);
    }

    @Override
    public void responseExpenditureBillDetailFail() {
        // On failure the loaded rows stay and only the error view is made visible; pageNum is
        // unchanged, so a later load-more asks for the same page again.
        refresh();
        setErrorView();
    }

    private void setErrorView() {
        notNetPromptView.setVisibility(View.VISIBLE);
        emptyLayoutView.setVisibility(View.GONE);
    }

    private void dealData(BillDetailData data) {
        // A missing level at any depth, or an empty row list, counts as no data.
        if (data == null || data.getDatas() == null || data.getDatas().getAppWaterDetailBOList() == null || data.getDatas().getAppWaterDetailBOList().isEmpty()) {
            setEmpty();
            return;
        }

        BillDetailData.DatasBean dataBean = data.getDatas();
        // Both totals are taken from the latest non-empty page and replace the previous text each
        // time.
        tvExpenditure.setText("支出¥" + dataBean.getExpend());
        tvIncome.setText("收入¥" + dataBean.getIncome());

        List<BillDetailData.DatasBean.AppWaterDetailBOListBean> tempList = dataBean.getAppWaterDetailBOList();

        if (pageNum == 1) {
            list.clear();
        }

        list.addAll(tempList);

        // A short later page marks the end: page 3 returning 7 rows, fewer than 20, stops further
        // load-more.
        if (pageNum > 1 && tempList.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Raised only after a non-empty page, so an empty or failed response leaves pageNum
        // pointing at the same page.
        pageNum = pageNum + 1;

        adapter.notifyDataSetChanged();

    }

    /**
     * On page 1 the list is emptied and the empty view shown; on a later page an empty result only
     * ends load-more with no more data and keeps the loaded rows.
     */
    private void setEmpty() {
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view that the base class inflated and keeps the unbinder so onDestroyView can
        // release those views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open picker is dismissed so it does not outlive the view it was shown over.
        if (mMonthPicker != null && mMonthPicker.isShowing()) {
            mMonthPicker.dismiss();
        }
        if (unbinder != null)
            unbinder.unbind();

        // After unbind the bound view fields are null, and unBindView makes the presenter drop any
        // response that arrives later.
        if (presenter != null) {
            presenter.unBindView();
        }
    }

    /**
     * Created in initEventAndData before any click can arrive, so selectMonth normally finds it
     * set.
     */
    private OptionsPickersView mMonthPicker;

    @OnClick(R.id.fragment_expenditure_account_detail_ll_select_month)
    public void selectMonth() {
        if (mMonthPicker != null) {
            mMonthPicker.show();
        }
    }

    /**
     * 选择日期
     */
    private void initMonthPicker() {
        //初始化时间选择器
        mMonthPicker = new OptionsPickersView<>(mContext);

        //选项1
        int year = Calendar.getInstance().get((Calendar.YEAR)) + 1;
        final ArrayList<String> options1Items = new ArrayList<>();
        // year is the current year plus one and the loop stops before it, so the year wheel runs
        // from 2018 through the current year.
        for (int i = 2018; i < year; i++) {
            options1Items.add(i + "年");
        }

        //选项2
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            // Every year gets the same twelve entries, 01月 to 12月, zero-padded to match the query
            // format.
            for (int j = 0; j < 12; j++) {
                int month = j + 1;
                if (month >= 10) {
                    options2Items_01.add(month + "月");
                } else {
                    options2Items_01.add("0" + month + "月");
                }
            }
            options2Items.add(options2Items_01);
        }

        //设置2个滚轮选择
        mMonthPicker.setPicker(options1Items, options2Items, true);

        //设置不循环
        mMonthPicker.setCyclic(false);
        mMonthPicker.setCancelable(true);

        //默认选中最后一年的第一个月
        mMonthPicker.setSelectOptions(options1Items.size() - 1, 0);

        // options1 indexes the year list and option2 indexes the month list for that year.
        mMonthPicker.setOnoptionsSelectsListener((options1, option2) -> {
            //选中后回调
            //获取时间
            String mYear = options1Items.get(options1);
            String mMonth = options2Items.get(options1).get(option2);

            // Dropping the last character of each label turns, for example, 03月 into 03, so
            // queryDate keeps the same year-dash-month form that initView produces.
            queryDate = mYear.substring(0, mYear.length() - 1) + "-" + mMonth.substring(0, mMonth.length() - 1);
            tvMonth.setText(queryDate);
            // A month change clears the rows at once and requests page 1 directly, without
            // autoRefresh; the response then takes the page-1 path in refresh and dealData.
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();

            requestData();
        });
    }

    @Override
    public void onRetryListener() {
        // A retry goes through autoRefresh so that the refresh header shows and onRefresh restarts
        // from page 1.
        autoRefresh();
    }
}
