/*
 * Shows a paged list of the user's orders in a RecyclerView, and fetches either driver orders or
 * member orders according to the role number from DriverRoleUtil: 0 selects the member list and
 * any other value selects the driver list. Each fetch posts a JSON page request that uses the
 * shared page counter mCount. A non-empty result is appended to the matching list, and that list's
 * wrapper adapter is built once and attached whenever the RecyclerView holds a different adapter.
 * Pull-to-refresh, becoming visible, the EventBus cancel events and the broadcast receiver each
 * reset mCount to 1, clear a list and refetch. Scrolling to the end fetches the next page instead.
 * The empty and error overlays only change while mCount is 1, and tapping a row opens a screen
 * chosen by the order's status string, passing the order id and a numeric from value.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.bean.MemberOrderBean;
import com.allatia.yaqi.bean.QueryDriverBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.activity.MessageOrderActivity;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.ui.windmill.searchOrder.DriverSearchOrderActivity;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * product_name: yaqi
 * class_name:  进行中的订单
 */

public class OrderingFragment extends BaseFragment {
    /**
     * Bound in onCreateView. At any moment it shows whichever wrapper the last non-empty fetch
     * attached, driver or member, because both fetches swap the adapter when it differs.
     */
    @BindView(R.id.rv_ordering)
    RecyclerView rvOrdering;
    /**
     * Its refresh listener resets paging and reloads. The onSuccess and onFailure callbacks of
     * both fetches turn the spinner off, so a request that ends either way stops it.
     */
    @BindView(R.id.srl_ordering)
    SwipeRefreshLayout srlOrdering;
    /**
     * Made visible by setEmptyView and hidden by setErrorView and hideView. Each of these three
     * methods leaves at most one of the two overlays visible.
     */
    @BindView(R.id.fragment_ordering_empty_layout)
    EmptyLayoutView emptyLayoutView;
    /**
     * Shown by setErrorView only when the failed request was for the first page, so a failed later
     * page leaves the loaded rows on screen.
     */
    @BindView(R.id.fragment_ordering_rl_error)
    NotNetPromptView notNetPromptView;

    /**
     * Driver rows, created once in initEventAndData and afterwards only cleared and refilled in
     * place. The adapter inside mDriverWrapper is built over this same list object, so replacing
     * the list would leave the adapter showing the old one.
     */
    private List<QueryDriverBean> order_driver;
    /**
     * Member rows, kept in place for the same reason as order_driver. The adapter inside
     * mOrdersWrapper is built over this object.
     */
    private List<MemberOrderBean> memberOrderBeanList;
    /**
     * Built lazily on the first non-empty driver page and reused for later pages and refreshes. It
     * stays null until then, which is why every notify call checks it first.
     */
    private HeaderAndFooterWrapper<QueryDriverBean> mDriverWrapper;
    /**
     * Member counterpart of mDriverWrapper. It is built on the first non-empty member page, so
     * resets before that point skip notifying it.
     */
    private HeaderAndFooterWrapper<MemberOrderBean> mOrdersWrapper;

    /**
     * Set in onCreateView and released in onDestroyView, which is the only place the bindings are
     * undone.
     */
    Unbinder unbinder;
    /**
     * Page number sent as pageno in the next request. It starts at 1, rises by one after each
     * non-empty page and returns to 1 on every reset. After a first page of ten rows it is 2, so
     * the next scroll load asks for page 2. setEmptyView and setErrorView compare it with 1 to
     * tell a first-page result from a later one.
     */
    private int mCount = 1;

    /**
     * Layout inflated for this fragment. It must hold the four view ids bound above, because
     * ButterKnife's required bindings fail when an id is missing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordering;
    }

    /**
     * Registers this fragment with EventBus so the two tagged subscribers receive events. It then
     * creates the backing lists, wires the RecyclerView with its scroll and refresh listeners, and
     * starts the spinner. No request is started in this method.
     */
    @Override
    protected void initEventAndData() {

        // 注册 EventBus
        EventBus.getDefault().register(this);

        // The lists are created here rather than at declaration. The null checks in the reset
        // paths cover a call that arrives before this method runs.
        order_driver = new ArrayList<>();
        memberOrderBeanList = new ArrayList<>();

        // The same layout manager is passed to the endless scroll listener below, so both work
        // from one manager instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvOrdering.setLayoutManager(layoutManager);

        // onLoadMore ignores currentPage and fetches page mCount instead. The requested page
        // therefore always follows from how many non-empty pages this fragment has loaded since
        // its last reset.
        rvOrdering.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Role 0 loads member orders and any other role loads driver orders. The reset
                // paths and onSupportVisible use the same split.
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    getOrderingList();

                } else {
                    getDriverOrder();
                }
            }
        });

        // mCount is reset before the fetch because the request reads it as pageno. The list is
        // cleared and the wrapper notified first so the view drops the old rows. Without the
        // clear, page 1 would be appended after the old rows and duplicate them.
        srlOrdering.setOnRefreshListener(() -> {
            mCount = 1;
            if (DriverRoleUtil.getInstance().getType() == 0) {
                if (memberOrderBeanList != null) {
                    memberOrderBeanList.clear();
                }
                if (mOrdersWrapper != null) {
                    mOrdersWrapper.notifyDataSetChanged();
                }
                getOrderingList();

            } else {
                // mDriverWrapper can still be null here if no driver page has arrived yet, hence
                // the separate check before notifying.
                if (order_driver != null)
                    order_driver.clear();
                if (mDriverWrapper != null) {
                    mDriverWrapper.notifyDataSetChanged();
                }
                getDriverOrder();
            }
        });

        srlOrdering.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Shows the spinner for the first load; onSuccess or onFailure turns it off.
        srlOrdering.setRefreshing(true);
    }

    /**
     * Runs each time the fragment becomes visible. It hides both overlays and reloads the current
     * role's list from page 1, so returning from an order screen shows fresh statuses. Unlike
     * pull-to-refresh, it does not turn the spinner on.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        LoggUtil.e("界面可见就刷新--->" + DriverRoleUtil.getInstance().getType());

        // Same reset order as the refresh listener: mCount goes back to 1 and the list is cleared
        // and redrawn empty, all before the request that reads mCount.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            hideView();
            mCount = 1;
            if (memberOrderBeanList != null) {
                memberOrderBeanList.clear();
            }
            if (mOrdersWrapper != null) {
                mOrdersWrapper.notifyDataSetChanged();
            }
            getOrderingList();

        } else {
            mCount = 1;
            if (order_driver != null)
                order_driver.clear();
            if (mDriverWrapper != null) {
                mDriverWrapper.notifyDataSetChanged();
            }
            hideView();
            getDriverOrder();
        }
    }

    /**
     * Requests page mCount of driver orders and appends the result to order_driver. The adapter
     * and its click handling are built on the first non-empty page. For example, with mCount at 1
     * the body asks for pageno 1 with pagesize 10, and ten returned rows move mCount to 2.
     */
    private void getDriverOrder() {
        // Token, tenant id and person id come from the stored login info. The token is passed as
        // its own argument to queryDriverOrder, and the other two go into the body.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tenantId = userInfo.lasttenantid;
        String tokenId = userInfo.tokenid;
        String personId = userInfo.personid;
        JSONObject object = new JSONObject();
        // Page size is fixed at 10 and pageno takes mCount at call time, so callers must set
        // mCount before calling. A JSONException from put is caught and printed, and the body is
        // still sent with whatever keys were already added.
        try {
            object.put("tenantid", tenantId);
            object.put("pagesize", 10);
            object.put("pageno", mCount);
            object.put("sourceJudgement", 1);
            object.put("initiatorId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the JSON object's text, sent with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .queryDriverOrder(tokenId, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<QueryDriverBean>>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<List<QueryDriverBean>> t) {
                        // The spinner is stopped whether the page holds rows or not.
                        if (srlOrdering.isRefreshing()) {
                            srlOrdering.setRefreshing(false);
                        }
                        List<QueryDriverBean> list_driver = t.getData();
                        // A null or empty page is treated as the end of the list. setEmptyView
                        // only acts on page 1, so for example with mCount at 3 an empty reply
                        // changes nothing on screen and leaves mCount at 3. The next scroll load
                        // then asks for page 3 again.
                        if (list_driver == null || list_driver.isEmpty()) {
                            setEmptyView();
                        } else {
                            // mCount rises only on a non-empty page, before the rows are appended.
                            // The order does not matter here because nothing reads mCount between
                            // the two steps.
                            mCount++;
                            order_driver.addAll(list_driver);
                            hideView();
                            // The adapter and wrapper are built once. Later pages only append to
                            // order_driver and notify, since the adapter reads that same list.
                            if (mDriverWrapper == null) {
                                // Fills one row of the shared item_orders_list layout from one
                                // driver order. The member list uses the same layout with its own
                                // status codes.
                                CommonAdapter<QueryDriverBean> commonAdapter = new CommonAdapter<QueryDriverBean>(mContext, R.layout.item_orders_list, order_driver) {
                                    @Override
                                    protected void convert(ViewHolder holder, QueryDriverBean datasBean, int position) {
                                        holder.setText(R.id.tv_order_departure, datasBean.departure);
                                        holder.setText(R.id.tv_order_distinct, datasBean.destination);
                                        // Type 1 is labelled 市内 and every other value 跨城.
                                        if (datasBean.type == 1) {
                                            holder.setText(R.id.tv_order_type, "市内");
                                        } else {
                                            holder.setText(R.id.tv_order_type, "跨城");
                                        }
                                        // 0：专车 1：顺风车
                                        if (datasBean.orderType.equals("0")) {
                                            holder.setText(R.id.tv_type, "专车");
                                        } else {
                                            holder.setText(R.id.tv_type, "顺风车");
                                        }
                                        String status = datasBean.status;
                                        // The statuses in this set are exactly those the switch
                                        // below labels as cancelled or completed. They get the
                                        // first colour, and every other status gets the second.
                                        if (status.equals("10") || status.equals("23") || status.equals("24") ||
                                                status.equals("26") || status.equals("27") || status.equals("28") ||
                                                status.equals("29") || status.equals("9")) {
                                            holder.setTextColor(R.id.tv_order_status, Color.parseColor("#90939B"));
                                        } else {
                                            holder.setTextColor(R.id.tv_order_status, Color.parseColor("#25C775"));
                                        }

                                        Log.e("statusDriver", "status--" + status);
                                        // Maps the status string to its label. 25 and 7 share 进行中,
                                        // 26 and 9 share 已完成, and 24 and 10 share 履约取消.
                                        switch (status) {
                                            case "21":
                                                holder.setText(R.id.tv_order_status, "搜索中");
                                                break;
                                            case "23":
                                                holder.setText(R.id.tv_order_status, "预约取消");
                                                break;
                                            case "25":
                                                holder.setText(R.id.tv_order_status, "进行中");
                                                break;
                                            case "4":
                                                holder.setText(R.id.tv_order_status, "等待乘客付款");
                                                break;
                                            case "24":
                                                holder.setText(R.id.tv_order_status, "履约取消");
                                                break;
                                            case "5":
                                                holder.setText(R.id.tv_order_status, "准备出发");
                                                break;
                                            case "26":
                                                holder.setText(R.id.tv_order_status, "已完成");
                                                break;
                                            case "11":
                                                holder.setText(R.id.tv_order_status, "确认到达乘客起点");
                                                break;
                                            case "12":
                                                holder.setText(R.id.tv_order_status, "等待乘客确认上车");
                                                break;
                                            case "7":
                                                holder.setText(R.id.tv_order_status, "进行中");
                                                break;
                                            case "8":
                                                holder.setText(R.id.tv_order_status, "等待乘客确认到达目的地");
                                                break;
                                            case "9":
                                                holder.setText(R.id.tv_order_status, "已完成");
                                                break;
                                            case "28":
                                                holder.setText(R.id.tv_order_status, "乘客取消");
                                                break;
                                            case "29":
                                                holder.setText(R.id.tv_order_status, "系统取消");
                                                break;
                                            case "10":
                                                holder.setText(R.id.tv_order_status, "履约取消");
                                                break;
                                            case "27":
                                                holder.setText(R.id.tv_order_status, "系统默认完成");
                                                break;
                                            default:
                                                break;
                                        }

                                        // Date and time are joined with a single space into one
                                        // text.
                                        String time = datasBean.appointmentDate + " " + datasBean.appointmentTime;
                                        holder.setText(R.id.tv_order_time, time);
                                        TextView tv = holder.getView(R.id.tv_order_time);
                                        Drawable in_city = ContextCompat.getDrawable(mContext, R.drawable.in_city_icon);
                                        Drawable shape_point_orange = ContextCompat.getDrawable(mContext, R.drawable.shape_point_orange);
                                        Drawable icon_time = ContextCompat.getDrawable(mContext, R.drawable.icon_time);

                                        // setCompoundDrawables draws with the bounds already set
                                        // on each drawable, so the icon needs an explicit 8dp
                                        // square from setBounds. icon_time is placed left of the
                                        // time text with 10dp of padding.
                                        int size = SizeUtils.dp2px(8);
                                        in_city.setBounds(0, 0, size, size);
                                        shape_point_orange.setBounds(0, 0, size, size);
                                        icon_time.setBounds(0, 0, size, size);

                                        tv.setCompoundDrawables(icon_time, null, null, null);
                                        tv.setCompoundDrawablePadding(SizeUtils.dp2px(10));
                                    }
                                };
                                // Registered once on the adapter. The handler reads order_driver
                                // at click time, so rows from pages appended later resolve to the
                                // right order.
                                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, ViewHolder holder, int position) {

                                        // Turns the adapter position into a list index by
                                        // subtracting the wrapper's header count. This class adds
                                        // no header views, so the index equals the position, and
                                        // row 0 maps to order_driver.get(0).
                                        QueryDriverBean ordersListBean = order_driver
                                                .get(position - mDriverWrapper.getHeadersCount());
                                        // Copies the route, the coordinates, the appointment and
                                        // the vacancy count into a serializable bean. Only the
                                        // searching branch sends it; every other branch sends a
                                        // DriverMapBean holding just the order id.
                                        AddDriverOrderBean addDriverOrderBean = new AddDriverOrderBean();
                                        addDriverOrderBean.setDeparture(ordersListBean.departure); //出发地
                                        addDriverOrderBean.setDestination(ordersListBean.destination);
                                        addDriverOrderBean.setOrderId(ordersListBean.orderId);
                                        addDriverOrderBean.setDepartureLatitude(ordersListBean.departureLatitude);
                                        addDriverOrderBean.setDepartureLongitude(ordersListBean.departureLongitude);
                                        addDriverOrderBean.setDestinationLatitude(ordersListBean.destinationLatitude);
                                        addDriverOrderBean.setDestinationLongitude(ordersListBean.destinationLongitude);
                                        addDriverOrderBean.setAppointmentDate(ordersListBean.appointmentDate);
                                        addDriverOrderBean.setAppointmentTime(ordersListBean.appointmentTime);
                                        addDriverOrderBean.setVacancyCount(String.valueOf(ordersListBean.getVacancyCount()));

                                        // The status picks the target screen and the from value
                                        // passed to it. 21 opens the search screen with from 1,
                                        // and the others open ArriveDestActivity with from 3, 4,
                                        // 6, 8, 10 or 13. Statuses 25 and 26 are labelled in
                                        // convert but fall to default here, so tapping them does
                                        // nothing.
                                        switch (ordersListBean.status) {
                                            // 搜索中
                                            case "21":
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putInt("from", 1);
                                                bundle1.putSerializable("data", addDriverOrderBean);
                                                turn(DriverSearchOrderActivity.class, bundle1);
                                                break;
                                            // 等待乘客付款
                                            case "4":
                                                DriverMapBean d0 = new DriverMapBean();
                                                d0.setIdDriver(ordersListBean.orderId);
                                                Bundle bundle_wait = new Bundle();
                                                bundle_wait.putInt("from", 3);
                                                bundle_wait.putSerializable("data", d0);
                                                turn(ArriveDestActivity.class, bundle_wait);
                                                break;
                                            // 预约取消
                                            case "23":
                                                Bundle bundle_cancel = new Bundle();
                                                DriverMapBean d1 = new DriverMapBean();
                                                d1.setIdDriver(ordersListBean.orderId);
                                                bundle_cancel.putInt("from", 4);
                                                bundle_cancel.putSerializable("data", d1);
                                                turn(ArriveDestActivity.class, bundle_cancel);
                                                break;
                                            // The four statuses labelled as under way before
                                            // arrival all open the same screen with from 6.
                                            case "5": // 准备出发
                                            case "11": // 确认到达乘客起点
                                            case "12": // 等待乘客确认上车
                                            case "7": // 进行中
                                                DriverMapBean d2 = new DriverMapBean();
                                                d2.setIdDriver(ordersListBean.orderId);
                                                Bundle bundle_finish = new Bundle();
                                                bundle_finish.putInt("from", 6);
                                                bundle_finish.putSerializable("data", d2);
                                                turn(ArriveDestActivity.class, bundle_finish);
                                                break;
                                            case "8": // 等待乘客确认到达目的地
                                                DriverMapBean d3 = new DriverMapBean();
                                                d3.setIdDriver(ordersListBean.orderId);
                                                Bundle bundle_pay = new Bundle();
                                                bundle_pay.putInt("from", 8);
                                                bundle_pay.putSerializable("data", d3);
                                                turn(ArriveDestActivity.class, bundle_pay);
                                                break;
                                            case "9": // 已完成
                                            case "27": // 系统默认完成
                                                DriverMapBean d4 = new DriverMapBean();
                                                d4.setIdDriver(ordersListBean.orderId);
                                                Bundle bundle_fee = new Bundle();
                                                bundle_fee.putInt("from", 10);
                                                bundle_fee.putSerializable("data", d4);
                                                turn(ArriveDestActivity.class, bundle_fee);
                                                break;
                                            // All four cancellation statuses open the same screen
                                            // with from 13, whether the cancel came from the
                                            // contract, the passenger or the system.
                                            case "24": // 履约取消
                                            case "28": // 乘客取消
                                            case "29": // 系统取消
                                            case "10": // 履约取消
                                                DriverMapBean d5 = new DriverMapBean();
                                                d5.setIdDriver(ordersListBean.orderId);
                                                Bundle bundle_arrive = new Bundle();
                                                bundle_arrive.putInt("from", 13);
                                                bundle_arrive.putSerializable("data", d5);
                                                turn(ArriveDestActivity.class, bundle_arrive);
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    // Returning false leaves long presses unhandled by this list.
                                    @Override
                                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        return false;
                                    }
                                });

                                // Wraps the adapter without adding headers or footers, so
                                // getHeadersCount stays 0 for the index math in the click handler.
                                mDriverWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            }
                            // setAdapter runs when the driver wrapper is first built, and again
                            // if another adapter was attached since.
                            if (rvOrdering.getAdapter() != mDriverWrapper) {
                                rvOrdering.setAdapter(mDriverWrapper);
                            }
                            hideView();
                            // Needed even when the wrapper was already attached, because addAll
                            // changed the shared list without telling the adapter.
                            mDriverWrapper.notifyDataSetChanged();
                        }
                    }

                    // Stops the spinner and shows the error overlay only for page 1. mCount is
                    // unchanged, so the next load retries the same page number.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        srlOrdering.setRefreshing(false);
                        setErrorView();

                    }

                    // Shows the error overlay before the base observer's own error handling runs.
                    @Override
                    public void onError(Throwable e) {
                        setErrorView();
                        super.onError(e);
                    }
                });

    }


    /**
     * Member counterpart of getDriverOrder. It uses the same body and paging rules but calls
     * queryMemberOrder and passes true as the observer's first flag. It has no onError override,
     * and it returns early on an empty page.
     */
    private void getOrderingList() {
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();

        String tenantId = userInfo.lasttenantid;
        String tokenId = userInfo.tokenid;
        String personId = userInfo.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantId);
            object.put("pagesize", 10);
            object.put("pageno", mCount);
            object.put("sourceJudgement", 1);
            object.put("initiatorId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .queryMemberOrder(tokenId, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<MemberOrderBean>>(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult<List<MemberOrderBean>> t) {
                        if (srlOrdering.isRefreshing()) {
                            srlOrdering.setRefreshing(false);
                        }
                        // A null or empty page ends the callback here. The empty overlay appears
                        // only for page 1, and mCount is not advanced.
                        List<MemberOrderBean> memberOrderBean = t.getData();
                        if (memberOrderBean == null || memberOrderBean.isEmpty()) {
                            setEmptyView();
                            return;
                        }

                        // Appends first and then advances mCount. Ten rows on page 1 leave mCount
                        // at 2 for the next scroll load.
                        memberOrderBeanList.addAll(memberOrderBean);
                        mCount++;

                        // Built once, like the driver adapter. It reads memberOrderBeanList
                        // directly, so later pages only need the notify below.
                        if (mOrdersWrapper == null) {
                            CommonAdapter<MemberOrderBean> commonAdapter = new CommonAdapter<MemberOrderBean>(mContext,
                                    R.layout.item_orders_list, memberOrderBeanList) {
                                @Override
                                protected void convert(ViewHolder holder, MemberOrderBean datasBean, int position) {
                                    holder.setText(R.id.tv_order_departure, datasBean.departure);
                                    holder.setText(R.id.tv_order_distinct, datasBean.destination);

                                    // Type 1 is labelled 市内 and every other value 跨城, as in the
                                    // driver list.
                                    if (datasBean.type == 1) {
                                        holder.setText(R.id.tv_order_type, "市内");
                                    } else {
                                        holder.setText(R.id.tv_order_type, "跨城");
                                    }

                                    // 0：专车 1：顺风车
                                    if (datasBean.orderType.equals("0")) {
                                        holder.setText(R.id.tv_type, "专车");
                                    } else {
                                        holder.setText(R.id.tv_type, "顺风车");
                                    }

                                    String status = datasBean.status;
                                    Log.e("statuPass", "status--" + status);

                                    // These five statuses are the ones the switch below labels as
                                    // completed or cancelled. They get the first colour, and every
                                    // other status gets the second.
                                    if (status.equals("9") || status.equals("6") || status.equals("10") ||
                                            status.equals("13") || status.equals("27")) {
                                        holder.setTextColor(R.id.tv_order_status, Color.parseColor("#90939B"));
                                    } else {
                                        holder.setTextColor(R.id.tv_order_status, Color.parseColor("#25C775"));
                                    }

                                    // Member status labels. The codes overlap with the driver list
                                    // but carry different meanings; for example, 10 here is 司机取消.
                                    switch (status) {
                                        case "1":
                                            holder.setText(R.id.tv_order_status, "等待接单");
                                            break;
                                        case "11":
                                            holder.setText(R.id.tv_order_status, "准备出发");
                                            break;
                                        case "12":
                                            holder.setText(R.id.tv_order_status, "确定上车");
                                            break;
                                        case "9":
                                            holder.setText(R.id.tv_order_status, "已完成");
                                            break;
                                        case "10":
                                            holder.setText(R.id.tv_order_status, "司机取消");
                                            break;
                                        case "5":
                                            holder.setText(R.id.tv_order_status, "等待接驾");
                                            break;
                                        case "7":
                                            holder.setText(R.id.tv_order_status, "进行中");
                                            break;
                                        case "8":
                                            holder.setText(R.id.tv_order_status, "确认到达目的地");
                                            break;
                                        case "4":
                                            holder.setText(R.id.tv_order_status, "待支付");
                                            break;
                                        case "27":
                                            holder.setText(R.id.tv_order_status, "系统默认完成");
                                            break;
                                        case "6":
                                            holder.setText(R.id.tv_order_status, "履约取消");
                                            break;
                                        case "13":
                                            holder.setText(R.id.tv_order_status, "系统取消");
                                            break;
                                        default:
                                            break;
                                    }
                                    String time = datasBean.appointmentDate + " " + datasBean.appointmentTime;
                                    holder.setText(R.id.tv_order_time, time);

                                    TextView tv = holder.getView(R.id.tv_order_time);
                                    Drawable in_city = ContextCompat.getDrawable(mContext, R.drawable.in_city_icon);
                                    Drawable destination_icon = ContextCompat.getDrawable(mContext, R.drawable.destination_icon);
                                    Drawable icon_time = ContextCompat.getDrawable(mContext, R.drawable.icon_time);

                                    // The bounds are required for setCompoundDrawables, and
                                    // icon_time sits left of the time text with 10dp of padding.
                                    int size = SizeUtils.dp2px(8);
                                    in_city.setBounds(0, 0, size, size);
                                    destination_icon.setBounds(0, 0, size, size);
                                    icon_time.setBounds(0, 0, size, size);

                                    tv.setCompoundDrawables(icon_time, null, null, null);
                                    tv.setCompoundDrawablePadding(SizeUtils.dp2px(10));


                                }
                            };

                            // Reads memberOrderBeanList at click time and subtracts the header
                            // count, which is 0 in this class, to find the order.
                            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, ViewHolder holder, int position) {

                                    MemberOrderBean ordersListBean = memberOrderBeanList
                                            .get(position - mOrdersWrapper.getHeadersCount());
                                    String orderId = ordersListBean.orderId;

                                    // Status 1 opens MessageOrderActivity with the order's fields.
                                    // 4 opens ArriveDestActivity with from 2 plus rule type and
                                    // area id, 10, 6 and 13 use from 5, 5, 11, 7, 8 and 12 use
                                    // from 7, and 27 and 9 use from 9. Any other status does
                                    // nothing.
                                    switch (ordersListBean.status) {
                                        case "1": //等待接单
                                            // Carries the route, order id, type as a string, area
                                            // id, fee, date, time, price and seat count to the
                                            // order screen.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("departure", ordersListBean.departure); //出发地
                                            bundle.putString("destination", ordersListBean.destination);
                                            bundle.putString("orderId", ordersListBean.orderId);
                                            bundle.putString("ruleType", String.valueOf(ordersListBean.type));
                                            bundle.putString("areaId", ordersListBean.areaId);

                                            // Sets at most one tag per bundle. For example, ""
                                            // gives thankFee "0" and no tag, "10" gives tag_ten 1
                                            // with thankFee "10", and "15" gives tag_other 1 with
                                            // thankFee "15".
                                            switch (ordersListBean.thankFee) {
                                                case "":
                                                    bundle.putString("thankFee", "0");
                                                    break;
                                                case "5":
                                                    bundle.putInt("tag_five", 1);
                                                    bundle.putString("thankFee", ordersListBean.thankFee);
                                                    break;
                                                case "10":
                                                    bundle.putInt("tag_ten", 1);
                                                    bundle.putString("thankFee", ordersListBean.thankFee);
                                                    break;
                                                case "20":
                                                    bundle.putInt("tag_twenty", 1);
                                                    bundle.putString("thankFee", ordersListBean.thankFee);
                                                    break;
                                                default:
                                                    bundle.putInt("tag_other", 1);
                                                    bundle.putString("thankFee", ordersListBean.thankFee);
                                                    break;
                                            }

                                            bundle.putString("date", ordersListBean.appointmentDate);
                                            bundle.putString("time", ordersListBean.appointmentTime);
                                            bundle.putString("price", ordersListBean.exclusivePrice);
                                            // Seat count travels as an int under personNum, while
                                            // the other values travel as strings.
                                            bundle.putInt("personNum", ordersListBean.getSeatCount());
                                            ActivityUtils.startActivity1(mActivity, MessageOrderActivity.class, bundle, false);
                                            break;
                                        case "4": //待支付
                                            // Member screens receive the order id through
                                            // setIdMember, whereas the driver list uses
                                            // setIdDriver.
                                            DriverMapBean driverMapBean = new DriverMapBean();
                                            driverMapBean.setIdMember(orderId);
                                            driverMapBean.setRuleType(String.valueOf(ordersListBean.type));
                                            driverMapBean.setAreaId(ordersListBean.areaId);
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("from", 2);
                                            bundle1.putSerializable("data", driverMapBean);
                                            turn(ArriveDestActivity.class, bundle1);
                                            break;
                                        case "10":
                                        case "6":
                                        case "13":
                                            DriverMapBean driverMapBean2 = new DriverMapBean();
                                            driverMapBean2.setIdMember(orderId);
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putInt("from", 5);
                                            bundle2.putSerializable("data", driverMapBean2);
                                            turn(ArriveDestActivity.class, bundle2);
                                            break;
                                        case "5":
                                        case "11":
                                        case "7":
                                        case "8":
                                        case "12":
                                            DriverMapBean driverMapBean3 = new DriverMapBean();
                                            driverMapBean3.setIdMember(orderId);
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putInt("from", 7);
                                            bundle3.putSerializable("data", driverMapBean3);
                                            turn(ArriveDestActivity.class, bundle3);
                                            break;
                                        case "27":
                                        case "9":
                                            DriverMapBean driverMapBean4 = new DriverMapBean();
                                            driverMapBean4.setIdMember(orderId);
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("from", 9);
                                            bundle4.putSerializable("data", driverMapBean4);
                                            turn(ArriveDestActivity.class, bundle4);
                                            break;
                                        default:
                                            break;
                                    }

                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });

                            mOrdersWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                        }
                        // Attached when first built, and again if another adapter was attached
                        // since; later pages call notifyDataSetChanged below.
                        if (rvOrdering.getAdapter() != mOrdersWrapper) {
                            rvOrdering.setAdapter(mOrdersWrapper);
                        }

                        hideView();
                        mOrdersWrapper.notifyDataSetChanged();
                    }

                    // Same failure handling as the driver fetch: the spinner stops, the overlay
                    // appears only for page 1, and mCount is kept for a retry of the same page.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        srlOrdering.setRefreshing(false);
                        setErrorView();
                    }
                });
    }


    /**
     * Binds the annotated views to the root view built by the base class. The Unbinder is kept so
     * onDestroyView can release the bindings.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the view bindings and unregisters from EventBus, pairing the register call in
     * initEventAndData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Finishes the host activity on back. Returning true marks the press as handled, so it goes no
     * further.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mActivity != null) {
            mActivity.finish();
        }
        return true;
    }


    /**
     * Acts only while mCount is 1. A failed page 3 leaves the loaded rows and both overlays as
     * they were, while a failed page 1 shows the error overlay and hides the empty one.
     */
    private void setErrorView() {
        if (mCount == 1) {
            notNetPromptView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * description: 设置没有订单信息时的样式
     **/
    public void setEmptyView() {
        // Acts only for a first-page result, so running out of rows on a later page never covers
        // the rows already shown.
        if (mCount == 1) {
            emptyLayoutView.setVisibility(View.VISIBLE);
            notNetPromptView.setVisibility(View.GONE);

            // Both wrappers are notified so a list cleared before the refetch is drawn empty
            // instead of keeping its old rows.
            if (mDriverWrapper != null) {
                mDriverWrapper.notifyDataSetChanged();
            }
            if (mOrdersWrapper != null) {
                mOrdersWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * description: 隐藏为空和网络出错
     **/
    public void hideView() {
        // Hides both overlays. The fetch callbacks call it before showing rows, and
        // onSupportVisible calls it before reloading.
        emptyLayoutView.setVisibility(View.GONE);
        notNetPromptView.setVisibility(View.GONE);
    }

    /***
     * description: 司机端
     */
    @Subscriber(tag = "WindmillDriverCancelOrder")
    private void driverCancelOrder(Event event) {
        // Reacts only when the role number is 3; any other role ignores this event. It clears the
        // driver list, resets paging and reloads page 1.
        if (DriverRoleUtil.getInstance().getType() == 3) {
            if (order_driver != null) {
                order_driver.clear();
                if (mDriverWrapper != null){
                    mDriverWrapper.notifyDataSetChanged();
                }
            }
            mCount = 1;
            getDriverOrder();
        }
    }

    /**
     * description: 乘客端
     **/
    @Subscriber(tag = "WindmillPassengerCancelOrder")
    private void passengerCancelOrder(Event event) {
        // Has no role check, so it always reloads member orders. On success the member wrapper is
        // attached even if the driver list was showing.
        if (memberOrderBeanList != null) {
            memberOrderBeanList.clear();
            if (mOrdersWrapper != null) {
                mOrdersWrapper.notifyDataSetChanged();
            }
        }
        LoggUtil.e("订单被取消了乘客在顺风车的时候");
        mCount = 1;
        getOrderingList();
    }


    /**
     * description: 广播
     **/
    class updateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // member_cancel reloads the list of the current role. member_message always reloads
            // member orders, and driver_message always reloads driver orders. Each branch clears
            // its list and sets mCount to 1 before fetching.
            if ("member_cancel".equals(intent.getAction())) {
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    if (memberOrderBeanList != null)
                        memberOrderBeanList.clear();
                    mCount = 1;
                    getOrderingList();
                } else {
                    if (order_driver != null)
                        order_driver.clear();
                    mCount = 1;
                    getDriverOrder();
                }
            } else if ("member_message".equals(intent.getAction())) {
                Log.e("member_message", "乘客接收通知");
                // The cleared list is not notified here. The adapter is told only when the next
                // non-empty page arrives in onSuccess, or when setEmptyView runs on an empty first
                // page.
                if (memberOrderBeanList != null)
                    memberOrderBeanList.clear();
                mCount = 1;
                getOrderingList();
            } else if ("driver_message".equals(intent.getAction())) {
                Log.e("driver_message", "司机接收通知");
                if (order_driver != null)
                    order_driver.clear();
                mCount = 1;
                getDriverOrder();
            }
        }
    }
}
