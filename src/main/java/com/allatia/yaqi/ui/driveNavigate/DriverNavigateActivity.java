/*
 * Runs driving navigation for one order and moves that order through its stages. Intent extras
 * supply the order id, the status and the start and end coordinates. The coordinates become
 * one-point start and end lists, and once the navigator reports it is ready, the route is
 * calculated and navigation starts. A separate location client delivers fixes every two seconds
 * and keeps the latest coordinates and reverse-geocoded city code. Releasing the drag on the
 * bottom layout sends a status update through the presenter; each accepted reply moves status from
 * 9 to 12 to 15, and an accepted reply at 15 opens the receipt screen.
 */
package com.allatia.yaqi.ui.driveNavigate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.listener.CustomAMapNaviListener;
import com.allatia.yaqi.listener.CustomAMapNaviViewListener;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driveNavigate.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driveNavigate.presenter.UpdateOrderStatusPresenter;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.driverOrder.widget.BottomStatusLayout;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.PlayStatus;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.VoicePlayUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.webSocket.DriverWebSocketManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 司机就他和导航界面
 */

public class DriverNavigateActivity extends BaseActivity implements INaviInfoCallback, UpdateOrderStatusContract.PV, BottomStatusLayout.OnDragReleasedListener, AMapLocationListener {

    @BindView(R.id.activity_driver_navigate_navi_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.activity_driver_navigate_rl_order_status)
    BottomStatusLayout bottomStatusLayout;
    @BindView(R.id.activity_special_car_driver_order_tv_status)
    KdTextView tvStatus;

    protected AMapNavi mAMapNavi;
    /**
     * Each list gets exactly one point in initData and is the start or end argument of
     * calculateDriveRoute; mWayPointList is never filled here, so the route has no intermediate
     * stops.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    private double departureLatitude;//开始纬度
    private double departureLongitude;//开始经度
    private double destinationLatitude;//结束纬度
    private double destinationLongitude;//结束经度
    private String orderId;
    /**
     * Order stage, of which only 9, 12 and 15 are handled. A missing extra gives 0, which leaves
     * the label unset and sends requests without a scene.
     */
    private int status;
    private UpdateOrderStatusPresenter updateOrderStatusPresenter;

    /**
     * Updated only by successful fixes, so they stay 0.0 until the first one arrives; a drag
     * before that sends 0.0, 0.0.
     */
    private double locationLatitude;//定位的当前纬度
    private double locationLongitude;//定位的当前经度
    /**
     * City code from the latest reverse geocode; it is null until the first result arrives.
     */
    private String areaId;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_navigate;
    }

    /**
     * Order matters: getExtraValue fills the coordinates that initData reads, and initData must
     * run before initMapNav so the start and end lists are filled when the route is calculated.
     * getExtraValue also writes to tvStatus, so the views must already be bound at this point.
     */
    @Override
    protected void initEventAndData() {
        getExtraValue();
        initView();
        initData();
        initPresenter();
        initMapNav();
        initListener();
        initMap();
    }

    /**
     * Fixes arrive in onLocationChanged every 2000 ms until destroy stops the client.
     */
    private void initMap() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000L);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void initListener() {
        bottomStatusLayout.setOnDragReleasedListener(this);
    }

    /**
     * Without extras all four coordinates are 0.0, so the route runs from (0, 0) to (0, 0).
     */
    private void initData() {
        NaviLatLng endLatlng = new NaviLatLng(destinationLatitude, destinationLongitude);
        NaviLatLng startLatlng = new NaviLatLng(departureLatitude, departureLongitude);
        sList.add(startLatlng);
        eList.add(endLatlng);
    }

    /**
     * Bundle.getDouble returns 0.0 for an absent key, and status defaults to 0; with no extras at
     * all, orderId stays null.
     */
    private void getExtraValue() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("orderId");
            status = extras.getInt("status", 0);
            showBottomStr();

            departureLatitude = extras.getDouble("departureLatitude");
            departureLongitude = extras.getDouble("departureLongitude");
            destinationLatitude = extras.getDouble("destinationLatitude");
            destinationLongitude = extras.getDouble("destinationLongitude");
        }
    }

    /**
     * Sets the label to the driver's next action. Status 9 selects location upload type "1" and 12
     * selects "2", both with driver status "1"; 15 only changes the label, and any other value
     * changes nothing.
     */
    private void showBottomStr() {
        if (status == 9) {
            UpdateDriverLocationUtil.getInstance().updateType("1");
            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
            tvStatus.setText("到达乘客起点");
        } else if (status == 12) {
            UpdateDriverLocationUtil.getInstance().updateType("2");
            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
            tvStatus.setText("确认乘客已上车");
        } else if (status == 15) {
            tvStatus.setText("达到目的地");
        }
    }

    private void initPresenter() {
        updateOrderStatusPresenter = new UpdateOrderStatusPresenter(this);
    }

    private void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate installs the content view,
        // otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The navigation view needs the lifecycle calls forwarded; this one relies on
        // mAMapNaviView being bound by the time super.onCreate returns.
        mAMapNaviView.onCreate(savedInstanceState);
    }

    private void initMapNav() {
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setSettingMenuEnabled(false);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        //选用导航算法
        mAMapNavi.addAMapNaviListener(new CustomAMapNaviListener() {
            @Override
            public void onInitNaviSuccess() {
                super.onInitNaviSuccess();
                int strategy = 0;
                try {
                    // If the conversion throws, strategy stays 0 and the route is still
                    // calculated.
                    strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
            }

            @Override
            public void onCalculateRouteSuccess(int[] ids) {
                super.onCalculateRouteSuccess(ids);
                mAMapNavi.startNavi(1);
            }
        });
        mAMapNaviView.setAMapNaviViewListener(new CustomAMapNaviViewListener());
        mAMapNavi.setUseInnerVoice(true);
        mAMapNavi.setEmulatorNaviSpeed(25);

        viewOptions.setTilt(0);
        viewOptions.setLayoutVisible(true);
        viewOptions.setCompassEnabled(false);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Releases the navigation view, stops and destroys the navigator, unbinds the presenter and
     * stops the location client; each step is null-checked so it still works when initialization
     * stopped early.
     */
    @Override
    public void destroy() {
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
        if (updateOrderStatusPresenter != null) {
            updateOrderStatusPresenter.unBindView();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * The INaviInfoCallback methods below are left empty; route events are handled by the listener
     * added in initMapNav.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return getCustomBottomView();
    }

    @SuppressLint("InflateParams")
    private View getCustomBottomView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_custom_nav_bottom_view, null);
        return view;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    /*更新订单状态*/
    @Override
    public void requestOrderStatus(Map<String, Object> map) {
        if (updateOrderStatusPresenter != null) {
            showLoadDialog();
            updateOrderStatusPresenter.requestOrderStatus(map);
        }
    }

    @Override
    public void responseOrderStatusData(UpdateOrderStatusData data) {
        dismissDialog();
        dealOrderStatus(data);
    }

    /**
     * A null reply, a code other than "0000" or a false datas flag shows a toast and returns with
     * status unchanged, so the driver can drag again to retry. An accepted reply advances one
     * stage per call: 9 sets socket scene 1 and upload type "2" and becomes 12; 12 sets scene 2
     * and becomes 15; 15 tells the order screen to finish, stops the socket, then opens the
     * receipt screen with orderId and finishes this one.
     */
    private void dealOrderStatus(UpdateOrderStatusData data) {
        if (data == null) {
            ToastUtil.showToast("数据异常");
            return;
        }

        if (!"0000".equals(data.getCode())) {
            ToastUtil.showToast(data.getMsg());
            return;
        }

        if (!data.isDatas()) {
            ToastUtil.showToast(data.getMsg());
            return;
        }

        if (status == 9) {
            VoicePlayUtil.getInstance().start(mContext, PlayStatus.ReachingPassengerStartPoint);
            tvStatus.setText("确认乘客已上车");
            DriverWebSocketManager.getInstance().setScene(1);
            UpdateDriverLocationUtil.getInstance().updateType("2");
            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
            // Status is changed before posting, so the event carries the new stage, for example 12
            // after an accepted reply at 9.
            this.status = 12;
            EventBus.getDefault().post(new Event(1002, status), "noticeOrderStatus");
        } else if (status == 12) {
            DriverWebSocketManager.getInstance().setScene(2);
            VoicePlayUtil.getInstance().start(mContext, PlayStatus.ConfrimBoarding);
            tvStatus.setText("到达目的地");
            this.status = 15;
            EventBus.getDefault().post(new Event(1002, status), "noticeOrderStatus");
        } else if (status == 15) {
            DriverWebSocketManager.getInstance().setScene(2);

            VoicePlayUtil.getInstance().start(mContext, PlayStatus.ArrivePassengerDest);
            EventBus.getDefault().post(new Event(1001), "finishDriverOrderActivity");
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            DriverWebSocketManager.getInstance().stopConnect();
            turnAndFinish(DriverInitiateReceiptActivity.class, bundle);
        }

        // Reached for every accepted reply, including at 15 after the receipt screen was started.
        ToastUtil.showToast(data.getMsg());
    }

    @Override
    public void responseOrderStatusFail() {
        dismissDialog();
        ToastUtil.showToast("更新听单状态异常");
    }

    @Override
    public void onDragReleasedListener() {
        // Builds the request from the last fix, the geocoded areaId and the logged-in user's
        // fields. scene is 1, 2 or 3 for status 9, 12 or 15; any other status sends no scene.
        Map<String, Object> detailMap = new HashMap<>();
        detailMap.put("latitude", locationLatitude);
        detailMap.put("longitude", locationLongitude);
        detailMap.put("areaId", areaId);
        detailMap.put("name", LoginTask.getUserInfo2().getUsername());
        detailMap.put("orderId", orderId);
        detailMap.put("personId", LoginTask.getUserInfo2().personid);
        detailMap.put("phone", LoginTask.getUserInfo2().mobile);
        detailMap.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        if (status == 9) {
            detailMap.put("scene", 1);
        } else if (status == 12) {
            detailMap.put("scene", 2);
        } else if (status == 15) {
            detailMap.put("scene", 3);
        }
        requestOrderStatus(detailMap);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes keep the previous coordinates.
        if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            locationLatitude = aMapLocation.getLatitude();
            locationLongitude = aMapLocation.getLongitude();
            // Runs on every successful fix, about every two seconds, and creates a new
            // reverse-geocode task each time.
            RegeocodeTask task = new RegeocodeTask(mContext);
            task.search(locationLatitude, locationLongitude);
            task.setOnLocationGetListener(new OnLocationGetListener() {
                @Override
                public void onLocationGet(PositionEntity p) {

                }

                @Override
                public void onReGeocodeGet(PositionEntity p) {
                    // areaId takes the code even when it is empty, but App.cityCode is only
                    // replaced by a non-empty one, so it keeps the last known city.
                    areaId = p.cityCode;
                    if (!TextUtils.isEmpty(p.cityCode)) {
                        App.cityCode = p.cityCode;
                    }
                    //更新位置信息给服务器
                    UpdateDriverLocationUtil.getInstance().updateLocation(String.valueOf(p.latitue), String.valueOf(p.longitude));
                }
            });
        }
    }
}
