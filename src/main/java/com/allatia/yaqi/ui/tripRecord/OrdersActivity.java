/*
 * Hosts two order-list tabs, an OrderingFragment and a TaxiOrderListFragment, in one container and
 * switches between them from two tab labels, swapping underline and text colours on each change.
 * On start it launches two location services. It then either loads the tabs or, when the launching
 * intent carries extras, reads a message code from them and may hand off to ArriveDestActivity
 * instead. The left title button and back both finish the activity, but only the left button first
 * posts EventBus events.
 */
package com.allatia.yaqi.ui.tripRecord;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.service.MyLocationServer;
import com.allatia.yaqi.service.MyLocationsServer;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.fragment.OrderingFragment;
import com.allatia.yaqi.ui.orderRecord.OrderRecordActivity;
import com.allatia.yaqi.ui.taxiOrderList.TaxiOrderListFragment;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.widget.TitleView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 我的行程  全部订单
 */
public class OrdersActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, TitleView.OnRightTitleClickListener {

    @BindView(R.id.fl_orders)
    FrameLayout flOrders;
    @BindView(R.id.activity_orders_v_windmill_line)
    KdView vWindmillLine;
    @BindView(R.id.activity_orders_v_online_car_hailing_line)
    KdView vOnlineCarHailingLine;
    @BindView(R.id.activity_orders_title_view)
    TitleView titleView;
    @BindView(R.id.activity_orders_tv_windmill)
    KdTextView tvWndmill;
    @BindView(R.id.activity_orders_tv_online_car_hailing)
    KdTextView tvOnlineCarHailing;

    private ArrayList<BaseFragment> mFragments;
    /**
     * Must match the fragment shown first by loadFragments (index 0, orderingFragment); otherwise
     * the guard in swichWindmill would ignore the first tap on that tab.
     */
    private CarModel carModel = CarModel.Wndmill;

    /**
     * Set only by loadFragments; the two tab-switch handlers use these fields, so they rely on
     * loadFragments having run.
     */
    private OrderingFragment orderingFragment;
    private TaxiOrderListFragment taxiOrderListFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initEventAndData() {
        // Both location services are started on every call. After that, any extras bundle goes
        // through showFragmentByMessage, and only an intent without extras loads the tabs
        // directly.
        startService(new Intent(this, MyLocationServer.class));
        startService(new Intent(this, MyLocationsServer.class));
        initListener();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            showFragmentByMessage(bundle);
        } else {
            loadFragments();
        }

    }

    /**
     * 根据bundle中的message,开启ArriveDestActivity
     */
    private void showFragmentByMessage(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Bundle.getString returns null for an absent key, so either id in the bean may be null.
        String orderId = bundle.getString("memberOrderId");
        String driverId = bundle.getString("driverOrderId");
        DriverMapBean driverMapBean = new DriverMapBean();
        driverMapBean.setIdMember(orderId);
        driverMapBean.setIdDriver(driverId);
        String message = bundle.getString("message");
        // Extras without a message end here, before any tab is loaded.
        if (message == null) {
            return;
        }
        Bundle putBundle = new Bundle();
        LoggUtil.e("妈的message---->" + message);
        LoggUtil.e("妈的driverMapBean---->" + driverMapBean);
        // Each recognised message sends the bean and a "from" code to ArriveDestActivity: 4 and 8
        // give 6; 6, 7 and 9 give 7; 3 gives 2; 10 gives 10; 100 gives 11; and 200 gives 12. For
        // example, message 9 sends from=7 with a bean holding both ids. Message 5 alone stays here
        // and loads the tabs, and any other value does nothing.
        switch (message) {
            case "4":
                putBundle.putInt("from", 6);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "5":
                loadFragments();
                break;
            case "6":
                putBundle.putInt("from", 7);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "7":
                putBundle.putInt("from", 7);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "3":
                putBundle.putInt("from", 2);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "8":
                putBundle.putInt("from", 6);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "9":
                putBundle.putInt("from", 7);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "10":
                putBundle.putInt("from", 10);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "100":
                putBundle.putInt("from", 11);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            case "200":
                putBundle.putInt("from", 12);
                putBundle.putSerializable("data", driverMapBean);
                turnAndFinish(ArriveDestActivity.class, putBundle);
                break;
            default:
                break;
        }

    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        titleView.setOnRightTitleClickListener(this);
        titleView.cancelRightClickEnable(true);
    }

    /**
     * Builds new instances of both tabs on each call. loadMultipleRootFragment adds both to
     * fl_orders and shows the one at the given index, here 0.
     */
    private void loadFragments() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }

        orderingFragment = new OrderingFragment();
        taxiOrderListFragment = new TaxiOrderListFragment();

        loadMultipleRootFragment(R.id.fl_orders, 0, orderingFragment, taxiOrderListFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods through
        // OrdersActivity_ViewBinding, searching this activity's window decor view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onLeftTitleClickListener() {
        // Posts Event(1) under the tags Driverorder and order before finishing, so subscribers
        // registered with either tag receive it.
        EventBus.getDefault().post(new Event(1), "Driverorder");
        EventBus.getDefault().post(new Event(1), "order");
        finish();
    }


    @OnClick(R.id.activity_orders_tv_windmill)
    public void swichWindmill() {
        // The carModel guard makes a tap on the tab that is already selected do nothing. Otherwise
        // the selected tab's underline and label get text_yzm, and the other tab gets a
        // transparent underline and a limited_time_more_text_color label.
        if (carModel != CarModel.Wndmill) {
            carModel = CarModel.Wndmill;
            showHideFragment(orderingFragment,taxiOrderListFragment);
            vWindmillLine.setBackgroundColor(ResourceUtil.getColor(this, R.color.text_yzm));
            tvWndmill.setTextColor(ResourceUtil.getColor(this, R.color.text_yzm));
            vOnlineCarHailingLine.setBackgroundColor(ResourceUtil.getColor(this, R.color.transparent));
            tvOnlineCarHailing.setTextColor(ResourceUtil.getColor(this, R.color.limited_time_more_text_color));
        }
    }

    @OnClick(R.id.activity_orders_tv_online_car_hailing)
    public void switchOnlineCarHailing() {
        // Same steps as swichWindmill with the roles of the two tabs swapped.
        if (carModel != CarModel.OnlineCar) {
            carModel = CarModel.OnlineCar;
            showHideFragment(taxiOrderListFragment,orderingFragment);

            vOnlineCarHailingLine.setBackgroundColor(ResourceUtil.getColor(this, R.color.text_yzm));
            tvOnlineCarHailing.setTextColor(ResourceUtil.getColor(this, R.color.text_yzm));
            vWindmillLine.setBackgroundColor(ResourceUtil.getColor(this, R.color.transparent));
            tvWndmill.setTextColor(ResourceUtil.getColor(this, R.color.limited_time_more_text_color));
        }
    }

    @Override
    public void onRightTitleClickListener() {
        turn(OrderRecordActivity.class);
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }


    /**
     * Tracks which tab is selected: Wndmill goes with orderingFragment and OnlineCar with
     * taxiOrderListFragment.
     */
    private enum CarModel {
        Wndmill,
        OnlineCar
    }
}
