/*
 * Fragment showing the user's orders as a paged list with pull-to-refresh and load-more. Views are
 * bound in onCreateView; initEventAndData then registers for bus events, builds the list, adapter
 * and listeners, creates the presenter and starts an automatic refresh. Refresh resets the page
 * counter to 1, while load-more reuses the counter, which already points at the next page.
 * requestData sends a member id or driver id depending on the role type, and the presenter answers
 * through responseOrderListData or responseOrderListFail. Item taps open a screen chosen by order
 * status and role, and several bus events reload the list.
 */
package com.allatia.yaqi.ui.taxiOrderList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.OrderListData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.spassengerPay.SpecialPassengerPayActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.taxiOrderList.adapter.TaxiOrderListAdapter;
import com.allatia.yaqi.ui.taxiOrderList.contract.OrderListContract;
import com.allatia.yaqi.ui.taxiOrderList.presenter.OrderListPresenter;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc   : 打车订单列表
 */
public class TaxiOrderListFragment extends BaseFragment implements OrderListContract.PV, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, NotNetPromptView.OnRetryListener {

    @BindView(R.id.fragment_taxi_order_list_empty_layout)
    EmptyLayoutView emptyLayoutView;
    @BindView(R.id.fragment_taxi_order_list_rl_error)
    NotNetPromptView notNetPromptView;
    @BindView(R.id.fragment_taxi_order_list_refresh_layout)
    SmartRefreshLayout refreshLayout;//刷新布局
    @BindView(R.id.fragment_taxi_order_list_recycler_view)
    RecyclerView recyclerView;//列表
    Unbinder unbinder;
    private TaxiOrderListAdapter adapter;//适配器
    private OrderListPresenter orderListPresenter;//订单列表业务逻辑
    /**
     * Read once at start-up from the stored login info and sent as either memberId or driverId.
     */
    private String personId;

    /**
     * Number of records asked for per request, and also the threshold below which a load-more page
     * counts as the last one.
     */
    private static final int pageSize = 20;
    /**
     * The next page to request. It is reset to 1 by refresh or cancel events and advanced only
     * after a successful non-empty page.
     */
    private int page = 1;//页数
    /**
     * The fragment mutates this same list and then calls notifyDataSetChanged on the adapter,
     * instead of handing the adapter new lists.
     */
    private List<OrderListData.DatasBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taxi_order_list;
    }

    @Override
    protected void initEventAndData() {
        // The order of the following calls matters: initListener dereferences the adapter built by
        // initAdapter. The presenter also exists before autoRefresh, because requestOrderList
        // silently drops requests while the presenter is null.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initAdapter();
        initListener();
        initPresenter();
        autoRefresh();
    }

    private void initAdapter() {
        adapter = new TaxiOrderListAdapter(R.layout.item_taxi_order_list, list);
        recyclerView.setAdapter(adapter);
    }

    public void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        personId = userInfo2.personid;
    }

    /**
     * 初始化view
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        notNetPromptView.setOnRetryListener(this);
    }

    /**
     * 绑定view
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 初始化订单列表业务逻辑
     */
    private void initPresenter() {
        orderListPresenter = new OrderListPresenter(this);
    }

    /**
     * 请求订单列表
     */
    @Override
    public void requestOrderList(Map<String, Object> params) {
        if (orderListPresenter != null) orderListPresenter.requestOrderList(params);
    }

    /**
     * 订单列表数据
     */
    @Override
    public void responseOrderListData(OrderListData data) {
        // Both refresh and load-more indicators are closed before any early return, so null or
        // error responses never leave a spinner running.
        refresh();
        if (data == null) return;
        // Only code "0000" takes the success path; any other code just shows the server message as
        // a toast.
        if ("0000".equals(data.getCode())) {
            OrderListData.DatasBean dataBean = data.getDatas();
            if (dataBean == null) return;
            List<OrderListData.DatasBean.RecordsBean> records = dataBean.getRecords();
            // A load-more page shorter than pageSize means there is no further data.
            if (page > 1 && (records == null || records.size() < pageSize)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Example: a load-more for page 3 returns 12 records. The check above marks no more
            // data, because 12 is below 20, and this branch still appends the 12 records and moves
            // page to 4.
            if (records == null || records.isEmpty()) {
                // An empty page shows the empty layout only when it is page 1; an empty later page
                // leaves the loaded items in place.
                setEmptyView();
            } else {
                // The first page replaces the list and later pages append to it, so page must be
                // reset to 1 before a reload.
                if (page == 1) list.clear();
                page++;
                list.addAll(records);
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(data.getMsg());
        }
    }

    /**
     * 订单请求错误
     */
    @Override
    public void responseOrderListFail() {
        // The error view is shown before the indicators are closed, and like the empty view it
        // only replaces the list on page 1.
        setErrorView();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released, the presenter is detached and bus delivery stops, so late
        // callbacks do not reach destroyed views.
        if (unbinder != null) unbinder.unbind();
        if (orderListPresenter != null) orderListPresenter.unBindView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the coming response clear the list instead of appending to it.
        page = 1;
        requestData();
    }

    /**
     * 上拉监听
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not changed here because a successful earlier response already advanced it to
        // the next page.
        requestData();
    }

    private void requestData() {
        hideView();
        int type = DriverRoleUtil.getInstance().getType();
        Map<String, Object> params = new HashMap<>();
        params.put("pageno", page);
        params.put("pagesize", pageSize);
        // A role type of 0 or below is sent as memberId, and any positive type as driverId, with
        // the same personId value.
        if(type<=0){
            params.put("memberId", personId);
        }else{
            params.put("driverId", personId);
        }
        requestOrderList(params);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // A response while load-more is running closes the load-more; the caller decides on the
        // no-more-data state. Any other response closes the refresh after a 200 ms delay.
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
        else refreshLayout.finishRefresh(200);
    }

    /**
     * 列表点击监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the fragment's own list, which is the list the adapter displays.
        OrderListData.DatasBean.RecordsBean recordBean = list.get(position);
        if (recordBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", recordBean.getOrderId());
        int status = recordBean.getStatus();
        // Statuses 2 to 6 open nothing; every other status is routed by role below.
        switch (status) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                // For a positive role type: 18 opens the receipt screen, 19 opens passenger pay,
                // 21 and 24 open the pickup screen, and the rest open the driver order screen. For
                // any other role type, only status 20 opens fare payment and everything else opens
                // the pickup screen.
                if (DriverRoleUtil.getInstance().getType() > 0) {
                    switch (status) {
                        case 18:
                            turn(DriverInitiateReceiptActivity.class,bundle);
                            break;
                        case 19:
                            turn(SpecialPassengerPayActivity.class,bundle);
                            break;
                        case 21:
                        case 24:
                            turn(TakeCarActivity.class,bundle);
                            break;
                        default:
                            turn(DriverOrderActivity.class,bundle);
                    }
                } else {
                    if (status == 20) {
                        turn(PayFareActivity.class,bundle);
                    } else {
                        turn(TakeCarActivity.class,bundle);
                    }
                }
        }
    }

    /**
     * A cancel event with code 10000 reloads page 1 directly, without the refresh animation; other
     * codes are ignored.
     */
    @Subscriber(tag = "cancelOrder")
    private void requestAgain(Event event) {
        if (event.getCode() == 10000) {
            page =1;
            requestData();
        }
    }

    /**
     * 重试
     */
    @Override
    public void onRetryListener() {
        // Goes through autoRefresh, so onRefresh resets page to 1 and the request runs with the
        // refresh indicator showing.
        autoRefresh();
    }

    /**
     * 显示错误布局
     */
    private void setErrorView() {
        // Only a first-page failure clears the list and shows the error view; a failed load-more
        // keeps the items already shown.
        if (page == 1) {
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空白布局
     */
    public void setEmptyView() {
        // Only a first-page empty result clears the list and shows the empty view; later pages
        // leave the list as it is.
        if (page == 1) {
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏错误布局和空白布局
     */
    public void hideView() {
        // Called before every request, so a stale empty or error view never covers incoming
        // results.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);
    }

    @Subscriber(tag = "paySuccess")
    public void paySuccess(Event event) {
        if (event.getCode() == 30000) {//支付成功 请求数据
            autoRefresh();
        }
    }

    @Subscriber(tag = "updateStatusToList")
    public void updateStatus(Event event){//状态更新 自动刷新
        // Only code 1008 triggers the automatic refresh; other codes on this tag are ignored.
        if (event.getCode() == 1008) {
            LoggUtil.e("到了这个没有--更新列表没有--》");
            autoRefresh();
        }
    }
}
