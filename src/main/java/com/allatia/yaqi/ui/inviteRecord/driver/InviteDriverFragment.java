/*
 * Shows the driver's invitation records in a paged, pull-to-refresh list and passes a row's refuse
 * tap to a second presenter. initEventAndData sets up the layout manager, both presenters, the
 * adapter over the shared list and the listeners, then starts an automatic refresh. A refresh
 * resets page to 1 and requests data, while load-more requests the current page. Responses from
 * the record presenter end the spinner and go to dealData, which replaces or appends rows and
 * advances page. The adapter reads the same list instance, so each change to it is followed by
 * notifyDataSetChanged. onDestroyView unbinds both presenters.
 */
package com.allatia.yaqi.ui.inviteRecord.driver;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.inviteRecord.driver.adapter.InviteDriverRecordAdapter;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.DriverRefuseOrderContract;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.InviteDriverRecordContract;
import com.allatia.yaqi.ui.inviteRecord.driver.presenter.DriverRefuseOrderPresenter;
import com.allatia.yaqi.ui.inviteRecord.driver.presenter.InviteDriverRecordPresenter;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteDriverFragment extends BaseFragment
        implements InviteDriverRecordContract.PV,
        OnLoadMoreListener,
        OnRefreshListener,
        InviteDriverRecordAdapter.OnPolitelyRefuseListener,
        InviteDriverRecordAdapter.OnRidePassengerListener,
        DriverRefuseOrderContract.PV {
    /**
     * Sent as "pagesize" with every record request.
     */
    private static final int pageSize = 20;
    @BindView(R.id.fragment_invite_driver_record_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_invite_driver_record_recycler_view)
    RecyclerView recyclerView;
    private InviteDriverRecordPresenter presenter;
    /**
     * The adapter is built over this exact instance, so rows are changed in place and the field is
     * never reassigned.
     */
    private List<InviteRecordData.DatasBean> list = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, is reset by onRefresh, and rises only after a
     * successful non-empty page. For example, after a first page of 20 rows it is 2, so the next
     * load-more sends pageno 2.
     */
    private int page = 1;
    private InviteDriverRecordAdapter adapter;
    private DriverRefuseOrderPresenter driverRefuseOrderPresenter;

    public InviteDriverFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_driver_record;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initPresenter();
        initAdapter();
        initListener();
        autoRefresh();
    }

    private void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initAdapter() {
        adapter = new InviteDriverRecordAdapter(R.layout.item_invite_driver_record, list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnPolitelyRefuseListener(this);
        adapter.setOnRidePassengerListener(this);
    }

    /**
     * The fragment serves as the view for both presenters, so their responses come back to the
     * callbacks below.
     */
    private void initPresenter() {
        driverRefuseOrderPresenter = new DriverRefuseOrderPresenter(this);
        presenter = new InviteDriverRecordPresenter(this);
    }

    @Override
    public void requestInviteDriverRecord(Map<String, Object> map) {
        // The presenter is null only before initPresenter has run, and then the request is
        // dropped.
        if (presenter != null) {
            presenter.requestInviteDriverRecord(map);
        }
    }

    @Override
    public void responseInviteDriverRecordData(InviteRecordData data) {
        // stopRefresh() runs before dealData: a load-more response ends the load-more; any other
        // closes the refresh header.
        stopRefresh();
        dealData(data);
    }

    @Override
    public void responseInviteDriverRecordFail() {
        stopRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Null data, a code other than "0000" (its message is shown as a toast) and an empty list all
     * return early, leaving the page unchanged; an empty first page still empties the list.
     */
    private void dealData(InviteRecordData inviteRecordData) {
        if (inviteRecordData == null) {
            return;
        }
        if (!"0000".equals(inviteRecordData.getCode())) {
            ToastUtil.showToast(inviteRecordData.getMsg());
            return;
        }

        List<InviteRecordData.DatasBean> dataBeanList = inviteRecordData.getDatas();
        if (dataBeanList == null || dataBeanList.isEmpty()) {
            if (page == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // The old rows are cleared only when new first-page data arrives, so they stay visible
        // while a refresh is in flight.
        if (page == 1) {
            list.clear();
        }

        // The page is incremented before the rows are appended, and only on this path.
        page++;
        list.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the record query from the stored login info (tenant and person ids), the fixed page
     * size and the current page, then routes it through requestInviteDriverRecord.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        map.put("tenantid", dataBean.lasttenantid);
        map.put("pagesize", pageSize);
        map.put("pageno", page);
        map.put("personid", dataBean.personid);
        map.put("type", "2");
        requestInviteDriverRecord(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    /**
     * isLoading is true only during a load-more, so that spinner is ended. Otherwise the refresh
     * header is closed after a 200 ms delay.
     */
    private void stopRefresh() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh(200);
        }
    }

    @Override
    public void onDestroyView() {
        // Both presenters are unbound after the view is torn down, so late responses are not
        // delivered to a destroyed view.
        super.onDestroyView();
        if (presenter != null) {
            presenter.unBindView();
        }
        if (driverRefuseOrderPresenter != null) {
            driverRefuseOrderPresenter.unBindView();
        }
    }

    @Override
    public void onPolitelyRefuseListener(int position) {
        /*driverOrderId 司机订单id
        memberOrderId 乘客订单id
        userId 登录人id*/
        Map<String, Object> map = new HashMap<>();
        // The position comes from the adapter's click listener. userId is always sent, and each
        // order id is added only when its match object is present.
        InviteRecordData.DatasBean dataBean = list.get(position);
        map.put("userId", LoginTask.getUserInfo2().personid);
        if (dataBean != null) {
            InviteRecordData.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBOBean = dataBean.getDriverMatchAlgorithmBO();
            if (driverMatchAlgorithmBOBean != null) {
                map.put("driverOrderId", driverMatchAlgorithmBOBean.getOrderId());
            }
            InviteRecordData.DatasBean.MatchAlgorithmBOBean matchAlgorithmBOBean = dataBean.getMatchAlgorithmBO();
            if (matchAlgorithmBOBean != null) {
                map.put("memberOrderId", matchAlgorithmBOBean.getOrderId());
            }
        }
        requestDriverRefuseOrder(map);
    }

    @Override
    public void onRidePassengerListener(int position) {
        LoggUtil.e("uuuuuu");
    }

    @Override
    public void requestDriverRefuseOrder(Map<String, Object> map) {
        if (driverRefuseOrderPresenter != null) {
            driverRefuseOrderPresenter.requestDriverRefuseOrder(map);
        }
    }

    @Override
    public void responseDriverRefuseOrderData(BaseBean baseBean) {
    }

    @Override
    public void responseDriverRefuseOrderFail() {
    }
}
