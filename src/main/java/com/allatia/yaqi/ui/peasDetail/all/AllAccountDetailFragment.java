/*
 * Shows one account's paged income and expenditure entries for a chosen month, with a month
 * picker, pull-to-refresh and load-more. Every request path (first auto refresh, pull, load more,
 * retry, picking a month) ends in requestData, which hands page, platform, month and account id to
 * the presenter. The presenter answers through responseData or responseFail; those close the
 * refresh header or footer first and then fill the shared list or show the empty or error overlay.
 * The fields pageNum, queryDate and list are the state shared by all these paths, and pageNum only
 * advances after a non-empty page has been added.
 */
package com.allatia.yaqi.ui.peasDetail.all;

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
import com.allatia.yaqi.ui.peasDetail.all.adapter.AllAccountDetailAdapter;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.all.contract.AllPeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.all.presenter.AllPeasDetailPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;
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
 * @annotation: 描述 账户 收支 管理界面
 */
public class AllAccountDetailFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener, AllPeasDetailContract.PV,NotNetPromptView.OnRetryListener{

    private  Unbinder unbinder;
    @BindView(R.id.fragment_all_account_detail_rl_error)
    NotNetPromptView notNetPromptView;
    @BindView(R.id.fragment_all_account_detail_empty_layout)
    EmptyLayoutView emptyLayoutView;
    @BindView(R.id.fragment_all_account_detail_tv_month)
    KdTextView tvMonth;
    @BindView(R.id.fragment_all_account_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.fragment_all_account_detail_tv_income)
    KdTextView tvIncome;
    @BindView(R.id.fragment_all_account_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_all_account_detail_recycler_view)
    KdRecyclerView recyclerView;

    /**
     * Created in initPresenter; request skips the call while this is still null.
     */
    private AllPeasDetailPresenter allPeasDetailPresenter;
    /**
     * Month being queried as "yyyy-MM", e.g. "year-03"; set in initView and replaced by the month
     * picker.
     */
    private String queryDate;
    private boolean isSetting;//第一次设置界面
    /**
     * The adapter holds this same list, so it is only cleared or appended in place and followed by
     * notifyDataSetChanged.
     */
    private List<AllAccountDetailBean.DatasBean> list=new ArrayList<>();
    private AllAccountDetailAdapter adapter;
    private String accountId;//账户id
    /**
     * Next page to request; reset to 1 on refresh or month change and incremented only in
     * dealData.
     */
    private int pageNum=1;//从第一页开始

    
    public static AllAccountDetailFragment newInstance() {
        
        Bundle args = new Bundle();
        
        AllAccountDetailFragment fragment = new AllAccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_all_account_detail;
    }

    @Override
    protected void initEventAndData() {
        // The account id comes from the host Activity's intent extras, not from this fragment's
        // arguments, which newInstance leaves empty.
        Bundle bundle=mActivity.getIntent().getExtras();
        if (bundle!=null){
            accountId=bundle.getString("accountId");//账户id
            LoggUtil.e("accountId="+accountId);
        }

        // The presenter and the adapter must exist before autoRefresh, because the refresh
        // callback sends a request at once and its reply writes into the adapter.
        initMonthPicker();

        initView();

        initPresenter();

        initAdapter();

        initListener();

        autoRefresh();

    }

    private void initPresenter() {
        allPeasDetailPresenter = new AllPeasDetailPresenter(this);
    }

    private void initAdapter() {
        adapter=new AllAccountDetailAdapter(R.layout.item_all_account_detail,list);
        recyclerView.setAdapter(adapter);
    }

    //设置监听
    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        notNetPromptView.setOnRetryListener(this);
    }

    //自动刷新
    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    
    private void initView() {

        //设置当前时间
        Calendar cal= Calendar.getInstance();
        int year= cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; months below 10 get a leading zero, giving
        // "-03" for March and "-11" for November.
        int month= cal.get(Calendar.MONTH)+1;
        if(month<10){
            queryDate=year+"-0"+month;
        }else{
            queryDate=year+"-"+month;
        }
        
        tvMonth.setText(queryDate);
        

        //设置分割线
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(ResourceUtil.getColor(getContext(), R.color.line_bg_color)).size(KdScreenAdapter.getInstance().scaleY(1))
                        .margin(KdScreenAdapter.getInstance().scaleX(10),0)
                        .build());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // A pull always starts again from the first page; dealData then clears the old rows when
        // page 1 arrives.
        pageNum=1;

        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // pageNum is not changed here; it already points at the next page after the last
        // successful dealData.
        requestData();
    }

    
    /**
     * 请求后台数据
     */

    
    public void  requestData(){

        // Both overlays are hidden before every request, so a retry or a new month never keeps
        // showing the previous result's state.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);

        // Stays null when the fragment has no Activity and is passed on as null.
        String platform=null;
        if (mActivity!=null){
            platform=((App)mActivity.getApplication()).getPlatform();
        }

        request(pageNum,platform,queryDate,accountId);
    }

    /**
     * This is called before dealData, so pageNum still names the page just requested. A reply to
     * any page above 1 closes the load more footer, and page 1 closes the refresh
     * header after 500 ms.
     */
    private void refresh(){
        if(pageNum>1){
            refreshLayout.finishLoadMore();
        }else{
            refreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {

        if (allPeasDetailPresenter!=null){
            allPeasDetailPresenter.request(pageNum,platform,queryDate,accountId);
        }
    }

    @Override
    public void responseData(boolean isSuccess, AllAccountDetailBean resultBean) {
        refresh();

        // On a reply marked unsuccessful the header or footer is closed but the list, totals and
        // overlays are left unchanged.
        if (!isSuccess)return;
        
        dealData(resultBean);
    }

    @Override
    public void responseFail() {

        refresh();
        setErrorView();
    }
    
    private void setErrorView(){
        // Only a failed first page shows the no-network view; a failed load more keeps the rows
        // already shown.
        if(pageNum==1){
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }


    public  void setEmptyView(){

        if(pageNum==1){
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }

    
    /**
     * 数据处理
     * @param resultBean 后台数据
     */
    private void dealData(AllAccountDetailBean resultBean){
        /**
         * 先判断是否有数据
         */
        if (resultBean==null||
                resultBean.getDatas()==null||
                resultBean.getDatas().isEmpty()){
            // An empty first page clears the old rows. An empty later page leaves the list alone
            // and does not advance pageNum, so the next load more asks for the same page again.
            if(pageNum==1){
                list.clear();
                adapter.notifyDataSetChanged();
            }
            setEmptyView();
            return;
        }
        
        emptyLayoutView.setVisibility(View.GONE);

        final  List<AllAccountDetailBean.DatasBean> dataBeanList = resultBean.getDatas();


        refreshLayout.setVisibility(View.VISIBLE);

        //刚进来的时候第一次设置界面
        if(!isSetting||pageNum==1){
            isSetting=true;

            // The totals come from the first item of each non-empty first page.
            tvExpenditure.setText("支出¥"+dataBeanList.get(0).getExpenditure());
            tvIncome.setText("收入¥"+dataBeanList.get(0).getIncome());

        }


        
        // Page 1 replaces the list and later pages append to it.
        if(pageNum==1){
            list.clear();
        }
        
        //更新数据
        list.addAll(dataBeanList);

        pageNum++;

        adapter.notifyDataSetChanged();

    }
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The picker is dismissed so it is not left showing after the fragment's views are gone.
        if (mMonthPicker!=null&&mMonthPicker.isShowing()){
            mMonthPicker.dismiss();
        }
        
        // Clears the bound view fields; unbinder is null if onCreateView never ran.
        if(unbinder!=null){
            unbinder.unbind();
        }

        if (allPeasDetailPresenter!=null){
            allPeasDetailPresenter.unBindView();
        }
    }

    private OptionsPickersView mMonthPicker;

    private void initMonthPicker() {


        mMonthPicker = new OptionsPickersView(mContext);

        int year= Calendar.getInstance().get(Calendar.YEAR)+1;


        //添加年份
        final ArrayList<String> yearList=new ArrayList<>();
        // One label per year from 2018 up to the current year; year is the current year plus one
        // because the bound is exclusive.
        for (int i=2018; i < year; i++) {
            yearList.add(i+"年");
        }

        //添加月份
        final ArrayList<ArrayList<String>> monthList=new ArrayList<>();
        // Each year gets the same twelve labels, "01月" to "12月", so both picker columns line up by
        // index.
        for(int j=0;j<yearList.size();j++){

            final ArrayList<String> month=new ArrayList<>();
            for (int i=0; i < 12; i++) {
                if (i+1 >=10){
                    month.add((i+1)+"月");
                }else {
                    month.add("0"+(i+1)+"月");
                }
            }

            monthList.add(month);
        }

        // 添加数据源
        mMonthPicker.setPicker(yearList, monthList, true);

        mMonthPicker.setCyclic(false);
        mMonthPicker.setCancelable(true);

        // The picker opens on the last year in the list, which is the current year, and on its
        // first month.
        mMonthPicker.setSelectOptions(yearList.size()-1, 0);
        // 监听确定选择按钮
        mMonthPicker.setOnoptionsSelectsListener((options1, option2) -> {

            String year1 = yearList.get(options1);
            String month1 = monthList.get(options1).get(option2);
            // Cuts the one-character suffix from each label, so month "03月" under a year label
            // becomes "year-03", the same form initView builds.
            queryDate =  year1.substring(0,year1.length() - 1) + "-" + month1.substring(0,month1.length() - 1);


            tvMonth.setText(queryDate);


            // A new month restarts paging and empties the list right away, before the reply comes
            // in.
            pageNum=1;

            list.clear();
            adapter.notifyDataSetChanged();

            requestData();
        });
    }

    @OnClick(R.id.fragment_all_account_detail_ll_select_month)
    public void selectMonth(){

        if (mMonthPicker!=null){
            mMonthPicker.show();
        }
    }

    @Override
    public void onRetryListener() {

        // Retry goes through autoRefresh and so through onRefresh, which resets pageNum to 1.
        autoRefresh();
    }
}
