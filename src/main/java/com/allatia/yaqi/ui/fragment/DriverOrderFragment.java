/*
 * Shows one driver trip and the passenger orders the server matches to it, in a sort order the
 * driver picks. The trip arrives as a serialized AddDriverOrderBean argument. initEventAndData
 * fills the header, wires the sort panel, the cancel dialog and pull-to-refresh, then calls
 * getPassenger. getPassenger posts the order id and sort value and puts the result into the shared
 * list. That list backs an adapter built on the first load. Tapping a passenger packs both trips
 * into a DriverMapBean and opens ArriveDestActivity, while deleteOrder cancels the trip, posts an
 * event and finishes the host activity.
 */
package com.allatia.yaqi.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.bean.PessangerBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 排序值：0 智能排序，1 出发时间最早，2 顺路程度优先，3 车费最高
 */

public class DriverOrderFragment extends BaseFragment implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.fragment_driver_order_title_view)
    TitleView titleView;
    @BindView(R.id.tv_driver_time)
    TextView tvDriverTime;
    @BindView(R.id.tv_driver_dele)
    TextView tvDriverDele;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_driver_num)
    TextView tvDriverNum;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.srl_passenger)
    SwipeRefreshLayout srlPassenger;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_driver_order)
    ImageView ivDriverOrder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.rb_noopsyche)
    RadioButton rbNoopsyche;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_road)
    RadioButton rbRoad;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    /**
     * Trip shown in the header and sent with every request; it is set only in onCreate, so it
     * stays null when the fragment was created without arguments.
     */
    private AddDriverOrderBean addDriverOrderBean;
    /**
     * Built on the first successful load and reused after that; its header count is the offset
     * used to map a clicked position back into list.
     */
    private HeaderAndFooterWrapper<PessangerBean> mPassenger;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Passed on unchanged to ArriveDestActivity as the "from" extra; stays 0 when no arguments
     * were given.
     */
    private int from = 0;
    private RadioButton radioButton;
    /**
     * Sort value for the next request, 0 until the user picks one. It persists between loads, so
     * pull-to-refresh reuses the last choice. A new radio choice only changes it; no request is
     * sent until bt_sure is pressed.
     */
    private int sort;

    /**
     * Stores the trip under "detail" and the origin flag under "from", the same keys onCreate
     * reads back.
     */
    public static DriverOrderFragment newInstance(AddDriverOrderBean detail, int from) {
        DriverOrderFragment fragment = new DriverOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            addDriverOrderBean = (AddDriverOrderBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_order;
    }

    @Override
    protected void initEventAndData() {

        titleView.setOnLeftTitleClickListener(this);

        // Joins appointmentDate and appointmentTime with two spaces and adds the 出发 suffix;
        // vacancyCount below gets the 人 suffix the same way.
        tvDriverTime.setText(String.format(Locale.getDefault(), "%s  %s出发", addDriverOrderBean.appointmentDate, addDriverOrderBean.appointmentTime));
        tvDeparture.setText(addDriverOrderBean.departure);//出发地
        tvDestination.setText(addDriverOrderBean.destination);// 目的地
        tvDriverNum.setText(String.format(Locale.getDefault(), "%s人", addDriverOrderBean.vacancyCount));//座位数量

        //注销行程
        tvDriverDele.setOnClickListener(v -> {
            // The dialog is shown before setContentView because AlertDialog installs its own
            // layout when it is first shown, which would replace a content view set earlier.
            AlertDialog dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            View view = View.inflate(mContext, R.layout.dialog, null);
            dialog.setContentView(view);
            TextView message = view.findViewById(R.id.message);
            message.setText("确定取消订单吗?");


            TextView yes = view.findViewById(R.id.yes);
            yes.setText("确定");
            // Confirming starts the cancel request, which shows its own loading dialog, and then
            // closes this dialog.
            yes.setOnClickListener(v1 -> {
                deleteOrder();
                dialog.dismiss();
            });
            TextView no = view.findViewById(R.id.no);//关闭窗口
            no.setOnClickListener(v12 -> dialog.cancel());
        });

        //展开排序选择条件
        llSort.setOnClickListener(v -> {
            // The panel and ivDriverOrder are always shown and hidden together; the ivDriverOrder
            // and ivClose handlers and the confirm button each hide both.
            llDriver.setVisibility(View.VISIBLE);
            ivDriverOrder.setVisibility(View.VISIBLE);
        });

        ivDriverOrder.setOnClickListener(v -> {
            ivDriverOrder.setVisibility(View.GONE);
            llDriver.setVisibility(View.GONE);
        });
        //选择条件
        rgSort.setOnCheckedChangeListener((group, checkedId) -> {
            // Looks up the checked button through the activity's view tree and matches its label
            // against the four option texts. A label outside those four leaves sort unchanged.
            radioButton = getActivity().findViewById(group.getCheckedRadioButtonId());
            String typeSort = radioButton.getText().toString();
            switch (typeSort) {
                case "智能排序":
                    sort = 0;
                    break;
                case "出发时间最早":
                    sort = 1;
                    break;
                case "顺路程度优先":
                    sort = 2;
                    break;
                case "车费最高":
                    sort = 3;
                    break;
            }
        });

        //刷新排序
        btSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // onSuccess replaces the contents of list; it is emptied here as well before the
                // new request.
                if (list != null) {
                    // Clearing the list here, before the response arrives, empties the rows the
                    // user will see once the adapter is next notified.
                    list.clear();
                }
                // Uses the sort value stored by the radio listener, then closes the panel without
                // waiting for the response.
                getPassenger(sort);
                llDriver.setVisibility(View.GONE);
                ivDriverOrder.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPassenger.setLayoutManager(layoutManager);
        // Pull-to-refresh reloads with the current sort value, not a reset to 0.
        srlPassenger.setOnRefreshListener(() -> {
            if (list != null) {//下拉刷新，清除数据
                list.clear();
            }
            getPassenger(sort);
        });

        //设置载入动画的颜色
        srlPassenger.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));

        // Starts the spinner for the initial load; onSuccess and onFailure both turn it off.
        srlPassenger.setRefreshing(true);//网络加载数据

        ivClose.setOnClickListener(v -> {
            ivDriverOrder.setVisibility(View.GONE);
            llDriver.setVisibility(View.GONE);
        });

        if (list != null) {//清除数据
            list.clear();
        }
        // Initial load, with sort still 0 unless it was changed earlier.
        getPassenger(sort);
    }

    /**
     * The adapter keeps a reference to this same list object, so it is only ever changed in place
     * (clear, addAll); assigning a new list would leave the adapter showing the old one.
     */
    List<PessangerBean> list = new ArrayList<>();

    /**
     * Builds the JSON body {tenantid, orderId, sort} from the logged-in user and the trip, and
     * sends the token as a separate argument. The callbacks update the spinner, the list and the
     * adapter.
     */
    private void getPassenger(int sort) {
        String token;
        String tenantId;
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        token = userInfo2.tokenid;
        tenantId = userInfo2.lasttenantid;
        JSONObject orderJson = new JSONObject();
        try {
            orderJson.put("tenantid", tenantId);
            orderJson.put("orderId", addDriverOrderBean.orderId);//司机订单号
            orderJson.put("sort", sort);//排序
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is serialized as the raw application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), orderJson.toString());
        RetrofitFactory.getInstance().API().getPessanger(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<PessangerBean>>(mContext, false, false) {

                    @Override
                    protected void onSuccess(HttpResult<List<PessangerBean>> t) {

                        // Stops only a spinner that is running, whether it was started by a swipe
                        // or by the initial load.
                        if (srlPassenger.isRefreshing()) {
                            srlPassenger.setRefreshing(false);
                        }
                        List<PessangerBean> data = t.getData();
                        // Results replace the current contents, so overlapping requests cannot
                        // leave entries in the list twice.
                        list.clear();
                        list.addAll(data);

                        // Adapter and click handling are created once. Later loads only refill
                        // list and notify the wrapper.
                        if (mPassenger == null) {
                            CommonAdapter<PessangerBean> commonAdapter = new CommonAdapter<PessangerBean>(mContext, R.layout.item_passenger_lists, list) {
                                @Override
                                protected void convert(ViewHolder holder, PessangerBean bean, int position) {
                                    // Binds one passenger order per row; distances get a km suffix
                                    // and the match value a percent sign.
                                    holder.setText(R.id.tv_passenger_time, bean.getAppointmentDate() + "  " + bean.appointmentTime);//时间
                                    holder.setText(R.id.tv_passenger_num, bean.getSeatCount() + "人");//人数
                                    holder.setText(R.id.tv_passenger_start, bean.getDeparture());//出发地
                                    holder.setText(R.id.tv_passenger_start_range, bean.getDepartureDdistance() + "km");//距离
                                    holder.setText(R.id.tv_passenger_end, bean.getDestination());//目的地
                                    holder.setText(R.id.tv_passenger_end_range, bean.getDestinationDdistance() + "km");//目的地距离
                                    holder.setText(R.id.tv_pipei, bean.getMatch() + "%");//匹配度
                                    holder.setText(R.id.tv_passenger_money, bean.getDriverPrice());//车费
                                    //感谢费
                                    String thankFee = bean.thankFee;
                                    // Thank fee text is shown only when the value is neither empty
                                    // nor "0"; for example, "5" gives 5元感谢费. Otherwise the text is
                                    // cleared, so a recycled row does not keep an earlier row's
                                    // fee.
                                    if (!thankFee.equals("") && !thankFee.equals("0")) {
                                        holder.setText(R.id.tv_thankFee, new StringBuffer().append(bean.thankFee).append("元感谢费"));
                                    } else {
                                        holder.setText(R.id.tv_thankFee, "");
                                    }
                                    String plaot = bean.initiatorPhone;
                                    // Shows only the last four characters of the initiator's
                                    // phone; a number ending 1234 shows 尾号1234.
                                    holder.setText(R.id.tv_driver_plate, new StringBuffer().append("尾号").append(plaot.substring(plaot.length() - 4)));//乘客电话尾号
                                }
                            };
                            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                /***
                                 * 点击选择其中一个乘客的方法
                                 */
                                @Override
                                public void onItemClick(View view, ViewHolder holder, int position) {
                                    // The click position counts the wrapper's header rows, so they
                                    // are subtracted to index list; with no headers the offset is
                                    // 0.
                                    PessangerBean bean = list.get(position - mPassenger.getHeadersCount());
                                    DriverMapBean driverMapBean = new DriverMapBean();

                                    driverMapBean.setDeparturePess(bean.departure);
                                    // Coordinates come as strings and are parsed with
                                    // Double.parseDouble, which throws NumberFormatException for
                                    // text that is not a number.
                                    driverMapBean.setDepartureLongitudePess(Double.parseDouble(bean.departureLongitude));
                                    driverMapBean.setDepartureLatitudePess(Double.parseDouble(bean.departureLatitude));
                                    driverMapBean.setDestinationPess(bean.destination);
                                    driverMapBean.setDestinationLatitudePess(Double.parseDouble(bean.destinationLatitude));
                                    driverMapBean.setDestinationLongitudePess(Double.parseDouble(bean.destinationLongitude));

                                    // The driver half of the map data comes from the fragment
                                    // argument, not from the clicked row.
                                    driverMapBean.setDepartureDriver(addDriverOrderBean.departure);
                                    driverMapBean.setDepartureLatitudeDriver(Double.parseDouble(addDriverOrderBean.departureLatitude));
                                    driverMapBean.setDepartureLongitudeDriver(Double.parseDouble(addDriverOrderBean.departureLongitude));
                                    driverMapBean.setDestinationDriver(addDriverOrderBean.destination);
                                    driverMapBean.setDestinationLatitudeDriver(Double.parseDouble(addDriverOrderBean.destinationLatitude));
                                    driverMapBean.setDestinationLongitudeDriver(Double.parseDouble(addDriverOrderBean.destinationLongitude));

                                    driverMapBean.setDepartureDdistance(bean.departureDdistance);
                                    driverMapBean.setDestinationDdistance(bean.destinationDdistance);

                                    // Both order ids travel together so the next screen can refer
                                    // to the passenger order and the driver order.
                                    driverMapBean.setIdMember(bean.orderId);//乘客订单号
                                    driverMapBean.setIdDriver(addDriverOrderBean.orderId);//司机订单号

                                    driverMapBean.setAppointmentDate(bean.appointmentDate);
                                    driverMapBean.setAppointmentTime(bean.appointmentTime);
                                    driverMapBean.setSeatCount(bean.seatCount);
                                    driverMapBean.setDriverPrive(bean.driverPrice);
                                    driverMapBean.setMemberPhone(bean.initiatorPhone);// 会员电话
                                    // The two branches differ only in the "from" extra: 0 stays 0,
                                    // and any other value is sent as 1.
                                    if (from == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 0);
                                        bundle.putSerializable("data", driverMapBean);
                                        turnAndFinish(ArriveDestActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", 1);
                                        bundle.putSerializable("data", driverMapBean);
                                        turnAndFinish(ArriveDestActivity.class, bundle);
                                    }
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Returning false leaves long presses unhandled.
                                    return false;
                                }
                            });
                            mPassenger = new HeaderAndFooterWrapper<>(commonAdapter);
                            rvPassenger.setAdapter(mPassenger);
                        }
                        // Reattaches the adapter when the RecyclerView has a different one; for
                        // example, a RecyclerView from a recreated view starts without an adapter
                        // while mPassenger is still set.
                        if (rvPassenger.getAdapter() != mPassenger) {
                            rvPassenger.setAdapter(mPassenger);
                        }
                        // A full refresh is needed because list was cleared and refilled as a
                        // whole.
                        mPassenger.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // On failure the spinner stops and a toast is shown; the list keeps
                        // whatever the caller left in it, which after a refresh is empty.
                        if (srlPassenger.isRefreshing()) {
                            srlPassenger.setRefreshing(false);
                        }
                        ToastUtils.showShort("加载失败");
                    }
                });

    }

    /***
     * 取消行程
     */
    private void deleteOrder() {
        // Cancels the trip with an empty cancelReason, identifying the user by personid and the
        // trip by orderId. The loading dialog stays up until one of the callbacks dismisses it.
        loadingDialog.show();
        String token;
        String tenantId;
        String initiatorId;
        String orderId;
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        token = userInfo2.tokenid;
        tenantId = userInfo2.lasttenantid;
        initiatorId = userInfo2.personid;
        orderId = this.addDriverOrderBean.orderId;
        JSONObject orderJson = new JSONObject();
        try {
            orderJson.put("cancelReason", "");
            orderJson.put("initiatorId", initiatorId);
            orderJson.put("orderId", orderId);
            orderJson.put("tenantid", tenantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), orderJson.toString());
        RetrofitFactory.getInstance().API()
                .deleDriverOrder(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {

                    @Override
                    protected void onSuccess(HttpResult t) {
                        // The tagged event is posted before the activity finishes, so subscribers
                        // registered under that tag learn of the cancellation. The server message
                        // is then shown as a toast and the activity is closed.
                        EventBus.getDefault().post(new Event(500), "WindmillDriverCancelOrder");
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        finishActivity();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // On failure only the loading dialog is closed; the screen stays open and
                        // no message is shown.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onBackPressedSupport() {
        finishActivity();
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view, so the bound fields are set by
        // the time initEventAndData uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void finishActivity() {
        // mActivity can be null when the fragment is not attached, so the call is skipped then.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onLeftTitleClickListener() {
        finishActivity();
    }
}
