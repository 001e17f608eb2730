/*
 * Shows the current user's vehicle in a pull-to-refresh list and opens the vehicle authentication
 * screen when a row is tapped. A refresh, a load-more or a retry ends up in requestData, which
 * builds the request map from the login and role caches and hands it to the presenter. The
 * presenter answers through responseMyVehicleData or responseMyVehicleFail. The shared field page
 * decides how stopRefresh ends the gesture and whether the error or empty view may appear.
 */
package com.allatia.yaqi.ui.myVehicle;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverCacheDataUtil;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.myVehicle.adapter.MyVehicleAdapter;
import com.allatia.yaqi.ui.myVehicle.bean.MyVehicleData;
import com.allatia.yaqi.ui.myVehicle.contract.MyVehicleContract;
import com.allatia.yaqi.ui.myVehicle.presenter.MyVehiclePresenter;
import com.allatia.yaqi.ui.vehicleAuthInfo.VehicleAuthInfoActivity;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVehicleActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
        OnRefreshListener, OnLoadMoreListener, MyVehicleContract.PV, BaseQuickAdapter.OnItemClickListener, NotNetPromptView.OnRetryListener {

    @BindView(R.id.activity_my_vehicle_title_view)
    TitleView titleView;

    @BindView(R.id.activity_my_vehicle_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.activity_my_vehicle_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.activity_my_vehicle_empty_layout)
    EmptyLayoutView emptyLayoutView;

    @BindView(R.id.activity_my_vehicle_rl_error)
    NotNetPromptView notNetPromptView;

    private MyVehicleAdapter adapter;
    private MyVehiclePresenter myVehiclePresenter;
    /**
     * The adapter is built on this same list, so whatever it holds is drawn after
     * notifyDataSetChanged; after a successful response it holds exactly one entry.
     */
    private List<MyVehicleData.DatasBean> list = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 only by onRefresh; each successful response adds 1, so it
     * reads 1 only until the first success.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_vehicle;
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before initListener registers the item-click listener on it, and
        // the presenter before any request, since requestMyVehicle does nothing while it is null.
        initView();
        initAdapter();
        initPresenter();
        autoRefresh();
        initListener();
    }

    private void autoRefresh(){
        refreshLayout.autoRefresh();
    }

    private void initPresenter() {
        myVehiclePresenter = new MyVehiclePresenter(this);
    }

    private void initAdapter() {
        adapter = new MyVehicleAdapter(R.layout.item_my_vehicle, list);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        notNetPromptView.setOnRetryListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes stopRefresh end this as a refresh and lets the error and empty
        // views show again.
        page = 1;
        requestData();
    }

    private void requestData() {
        // Clears both overlays before every request, so a stale error or empty view does not stay
        // over a new result.
        hideLayout();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("personid", LoginTask.getUserInfo2().personid);
        // Type 1 sends role driver with the special-car cached driver id, type 2 sends motorman
        // with the express-car one; any other type sends only the tenant and person ids.
        int type = DriverRoleUtil.getInstance().getType();
        LoggUtil.e("type--->" + type);
        if (type == 1) {
            map.put("roletypecode", "driver");
            map.put("driverid", DriverCacheDataUtil.getInstance().getSpecialCarDriverCacheData().getDriverid());
        } else if (type == 2) {
            map.put("roletypecode", "motorman");
            map.put("driverid", DriverCacheDataUtil.getInstance().getExpressCarDriverCacheData().getDriverid());
        }
        requestMyVehicle(map);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as a refresh, with page left as it is.
        requestData();
    }

    @Override
    public void requestMyVehicle(Map<String, Object> map) {
        if (myVehiclePresenter != null) {
            myVehiclePresenter.requestMyVehicle(map);
        }
    }

    @Override
    public void responseMyVehicleData(MyVehicleData myVehicleData) {
        dealVehicleData(myVehicleData);
    }

    private void dealVehicleData(MyVehicleData myVehicleData) {
        // Runs before any check so the refresh or load-more indicator ends on every outcome,
        // including the early returns below.
        stopRefresh();
        // A null response only shows a toast; neither overlay is changed.
        if (myVehicleData == null) {
            ToastUtil.showToast("数据异常");
            return;
        }

        // Only the code "0000" counts as success; any other code shows the server message and,
        // while page is 1, the error view.
        if (!"0000".equals(myVehicleData.getCode())) {
            setErrorView();
            ToastUtil.showToast(myVehicleData.getMsg());
            return;
        }
        MyVehicleData.DatasBean dataBean = myVehicleData.getDatas();
        if (dataBean == null) {
            setEmptyView();
            ToastUtil.showToast("数据异常");
            return;
        }
        // The request carries no page number, so every response replaces the previously shown entries
        list.clear();
        page ++;
        hideLayout();
        list.add(dataBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void responseMyVehicleFail() {
        stopRefresh();
        setErrorView();
    }


    /**
     * Runs before page is raised for the current response. Example: the first load has page 1 and
     * is not loading, so finishRefresh runs with a 200 ms delay; that success makes page 2, so a
     * later load-more ends with finishLoadMoreWithNoMoreData.
     */
    private void stopRefresh() {
        if (page > 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    public void destroy() {
        // Has the presenter drop its link to this view; skipped if initPresenter never ran.
        if (myVehiclePresenter != null) {
            myVehiclePresenter.unBindView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same screen; neither the position nor its item is passed.
        turn(VehicleAuthInfoActivity.class);
    }


    /**
     * Acts only while page is 1, so after a success the error view stays hidden until onRefresh
     * resets page.
     */
    private void setErrorView() {
        if (page == 1) {
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetryListener() {
        // Goes through the refresh layout rather than calling requestData, so the indicator runs
        // and onRefresh resets page to 1.
        autoRefresh();
    }

    public void setEmptyView() {
        if (page == 1) {
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);
        }
    }


    public void hideLayout() {
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);
    }

}
