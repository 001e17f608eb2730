/*
 * Shows one passenger ride order on a map and switches the bottom card, title and cancel button to
 * match the order's status. It reads an orderId from the launch or a later intent and asks the
 * order-detail presenter for the order. showStatus turns the returned numeric status into a
 * DriveStatus and a cancel scene value, and showDriveStatus redraws the screen from them. Map
 * loading and order loading finish independently, and the start-point info window is drawn only
 * once both are done. Push broadcasts and EventBus events trigger reloads, exits on cancellation,
 * the switch after payment, and a driver-arrival time estimate that isCalculate limits to one
 * route search per instance.
 */
package com.allatia.yaqi.ui.specialCar.takeCar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.bean.DriverPushOrderData;
import com.allatia.yaqi.bean.SaveLatLngData;
import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.dialog.DialogCancelSpecialOrder;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.listener.CustomRouteSearchListener;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.accountingRules.AccountingRulesActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.fareDetails.FareDetailsActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.adapter.MyInfoWindowAdapter;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.CancelOrderResultData;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.DriverLocationData;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.CancelOrderByMemberContract;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.DriverLocationInfoContract;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetOrderDetailContract;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.ReportPassengerLocationContract;
import com.allatia.yaqi.ui.specialCar.takeCar.overLay.DrivingRouteOverLay;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.CancelOrderByMemberPresenter;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.DriverLocationInfoPresenter;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.GetOrderDetailPresenter;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.GetVirtualPhonePresenter;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.ReportPassengerLocationPresenter;
import com.allatia.yaqi.ui.specialCar.widget.SpecialEndTripLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialTakeTaxiLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialWaitGeTransportLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialWaitPayLayout;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements every widget, dialog, map and presenter callback interface so they all call back into
 * this one instance. initListener and initPresenter connect them.
 */
public class TakeCarActivity extends BaseActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener,
        AMap.OnMyLocationChangeListener,
        TitleView.OnLeftTitleClickListener,
        TitleView.OnRightTitleClickListener,
        DialogCancelSpecialOrder.OnConfirmCancelOrderListener,
        CancelOrderByMemberContract.PV,
        GetOrderDetailContract.PV,
        SpecialEndTripLayout.OnCallPhoneListener,
        GetVirtualPhoneContract.PV,
        SpecialWaitPayLayout.OnCallPhoneListener,
        SpecialWaitPayLayout.OnPayFeeListener,
        SpecialTakeTaxiLayout.OnCallPhoneListener,
        SpecialWaitGeTransportLayout.OnCallPhoneListener,
        DriverLocationInfoContract.PV,
        ReportPassengerLocationContract.PV,
        SpecialEndTripLayout.OnWatchOrderDetailListener,
        SpecialWaitPayLayout.OnFareRuleListener,
        SpecialEndTripLayout.OnContactCustomerListener,
        SpecialEndTripLayout.OnShareListener,
        DialogCancelSpecialOrder.OnCancelOrderRuleListener {

    @BindView(R.id.activity_take_car_map_view)
    YaqiMapView mapView;
    @BindView(R.id.activity_take_car_end_trip)
    SpecialEndTripLayout specialEndTripLayout;
    @BindView(R.id.activity_take_car_take_taxi)
    SpecialTakeTaxiLayout specialTakeTaxiLayout;
    @BindView(R.id.activity_take_car_wait_get_transport)
    SpecialWaitGeTransportLayout specialWaitGeTransportLayout;
    @BindView(R.id.activity_take_car_wait_pay)
    SpecialWaitPayLayout specialWaitPayLayout;
    /**
     * The four card views are used one at a time: hideLayout hides all of them, and each
     * showDriveStatus branch then shows at most one.
     */
    @BindView(R.id.activity_take_car_end_trip_card_view)
    CardView endTripCardView;
    @BindView(R.id.activity_take_car_take_taxi_card_view)
    CardView takeTaxiCardView;
    @BindView(R.id.activity_take_car_wait_get_transport_card_view)
    CardView waitGetTransportCardView;
    @BindView(R.id.activity_take_car_wait_pay_card_view)
    CardView waitPayCardView;
    @BindView(R.id.activity_take_car_rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.activity_take_car_title_view)
    TitleView titleView;
    @BindView(R.id.activity_take_car_iv_alarm)
    AppCompatImageView ivAlarm;
    /**
     * Zoom level used both for the initial camera in initAMap and when the camera jumps to the
     * first location fix.
     */
    private static final int ZOOM = 15;
    private AMap mAMap;
    /**
     * Filled asynchronously by reverse geocoding in onMyLocationChange, so it stays null until the
     * first geocode result arrives.
     */
    public PositionEntity mMyLocation;
    /**
     * Only the first location fix moves the camera; later fixes just move mMyLocationMarker, so
     * the user can pan freely.
     */
    private boolean firstLocation = true;
    private Marker mMyLocationMarker;
    /**
     * Departure and destination from the order detail. They are null until a detail response
     * succeeds, and the marker and route methods return early while they are null.
     */
    private LatLng mStartPos, mEndPos;
    /**
     * Latest order detail. Each successful reload replaces it, and the status layouts receive it
     * through setData.
     */
    private CommonOrderDetailData.DatasBean dataBean;
    private DrivingRouteOverLay drivingRouteOverlay;
    /**
     * Null until showStatus assigns it. Statuses with no assigning branch, such as 3, leave the
     * previous value in place, so on a first load showDriveStatus matches no branch and changes
     * nothing.
     */
    private DriveStatus driveStatus;
    private DialogCancelSpecialOrder dialogCancelSpecialOrder;
    private CancelOrderByMemberPresenter cancelOrderByMemberPresenter;
    private GetOrderDetailPresenter getOrderDetailPresenter;
    private MyInfoWindowAdapter myInfoWindowAdapter;
    private Marker startPosMarker;
    /**
     * Built by showStartPosMarker and reused by showInfoWindow to add a second marker at the same
     * spot, which carries the info window.
     */
    private MarkerOptions startPosMarkerOption;
    /**
     * The plain start icon and end markers. Each is removed before it is re-added, so reloads and
     * route redraws never stack duplicates.
     */
    private Marker startPosIconMarker, endPosMarker;
    private GetVirtualPhonePresenter getVirtualPhonePresenter;
    /**
     * Both flags must be true before showMapInfo draws anything. Whichever of map load and order
     * load finishes second triggers the drawing.
     */
    private boolean isLoadFinishMap = false, isLoadFinishData = false;
    /**
     * Raw server status, -1 until the first detail arrives. It is also passed to
     * SpecialWaitPayLayout.setCanPay.
     */
    private int status = -1;
    private String orderId, areaId;
    /**
     * Sent as the "scene" parameter of the cancel request. showStatus and the push receiver set it
     * to 3 or 4, and it defaults to 3.
     */
    private int scene = 3;
    /**
     * Set to true before the first arrival-time route search starts and never reset here. This
     * makes later driver positions from the presenter or EventBus skip the calculation.
     */
    private boolean isCalculate = false;
    private DriverLocationInfoPresenter driverLocationInfoPresenter;
    private ReportPassengerLocationPresenter reportPassengerLocationPresenter;
    private ReceiverPushReceiver receiverPushReceiver;

    /**
     * Forwards to the presenter, which answers through responseVirtualPhoneData or
     * responseVirtualPhoneFail.
     */
    @Override
    public void requestVirtualPhone(Map<String, Object> paramsMap) {
        if (getVirtualPhonePresenter != null) {
            getVirtualPhonePresenter.requestVirtualPhone(paramsMap);
        }
    }

    @Override
    public void responseVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
        dealVirtualPhoneData(virtualPhoneData);
    }

    /**
     * Checks four things in order: a null response, a code other than "0000" (the server message
     * is shown), missing datas, and an empty secretNo. It dials the returned number only if all
     * four pass, so the real phone numbers sent in the request are never dialled here.
     */
    private void dealVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
        if (virtualPhoneData == null) {
            ToastUtil.showToast("获取手机号失败");
            return;
        }
        if (!"0000".equals(virtualPhoneData.getCode())) {
            ToastUtil.showToast(virtualPhoneData.getMsg());
            return;
        }
        VirtualPhoneData.DatasBean dataBean = virtualPhoneData.getDatas();
        if (dataBean == null) {
            ToastUtil.showToast("获取手机号失败");
            return;
        }
        String secretNo = dataBean.getSecretNo();
        if (TextUtils.isEmpty(secretNo)) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        CallPhoneUtils.callPhone(this, secretNo);
    }

    @Override
    public void responseVirtualPhoneFail() {
        ToastUtil.showToast("获取手机号失败");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_car;
    }

    /**
     * Order matters. The orderId must be read before requestData, presenters must exist before any
     * request, and initAMap must set mAMap before initListener registers map listeners on it.
     * Registering EventBus and the receiver first means events arriving during the initial load
     * are not missed.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        registerReceiver();
        getExtraValue();
        initUIAdapter();
        initPresenter();
        initAMap();
        initListener();
        requestData();
    }

    /**
     * Listens for the "push_passenger_receive" action with a non-exported registration. onDestroy
     * undoes it through unRegisterReceiver.
     */
    private void registerReceiver() {
        receiverPushReceiver = new ReceiverPushReceiver();
        IntentFilter intentFilter = new IntentFilter("push_passenger_receive");
        registerReceiverNotExported(receiverPushReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        unregisterReceiver(receiverPushReceiver);
    }


    /**
     * A null or empty orderId shows a toast and sends no request. In that case isLoadFinishData
     * stays false and nothing order-related is ever drawn.
     */
    private void requestData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        if (!TextUtils.isEmpty(orderId)) {
            requestPassengerOrderDetail(paramsMap);
        } else {
            ToastUtil.showToast("该订单不存在");
        }
    }

    private void getExtraValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    private void initPresenter() {
        driverLocationInfoPresenter = new DriverLocationInfoPresenter(this);
        reportPassengerLocationPresenter = new ReportPassengerLocationPresenter(this);
        getVirtualPhonePresenter = new GetVirtualPhonePresenter(this);
        getOrderDetailPresenter = new GetOrderDetailPresenter(this);
        cancelOrderByMemberPresenter = new CancelOrderByMemberPresenter(this);
    }

    /**
     * Sizes each status card through KdScreenAdapter from fixed design values, the same way
     * showDriveStatus later sizes rlBottom.
     */
    private void initUIAdapter() {
        KdScreenAdapter.getInstance().scaleView(endTripCardView, 718, 375, 16, 0, 16, 20);
        KdScreenAdapter.getInstance().scaleView(waitPayCardView, 718, 468, 16, 0, 16, 20);
        KdScreenAdapter.getInstance().scaleView(takeTaxiCardView, 718, 311, 16, 0, 16, 20);
        KdScreenAdapter.getInstance().scaleView(waitGetTransportCardView, 718, 311, 16, 0, 16, 20);
    }

    /**
     * Disables the zoom buttons, the location button and rotation, and applies the starting zoom
     * before any location is known.
     */
    private void initAMap() {
        mAMap = mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-100);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
    }

    /**
     * The right title button starts disabled, so the cancel dialog cannot open before an order
     * status branch in showDriveStatus enables it.
     */
    private void initListener() {
        titleView.cancelRightClickEnable(false);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
        titleView.setOnLeftTitleClickListener(this);
        titleView.setOnRightTitleClickListener(this);
        specialEndTripLayout.setOnWatchOrderDetailListener(this);
        specialEndTripLayout.setOnContactCustomerListener(this);
        specialEndTripLayout.setOnShareListener(this);
        specialEndTripLayout.setOnCallPhoneListener(this);
        specialWaitPayLayout.setOnCallPhoneListener(this);
        specialWaitPayLayout.setOnPayFeeListener(this);
        specialWaitPayLayout.setOnFareRuleListener(this);
        specialTakeTaxiLayout.setOnCallPhoneListener(this);
        specialWaitGeTransportLayout.setOnCallPhoneListener(this);
    }

    /**
     * Starts the map SDK's location updates every 2000 ms, which feed onMyLocationChange. The
     * SDK's own dot is hidden and the camera is not re-centred, because onMyLocationChange draws
     * its own marker with the same icon and only centres on the first fix.
     */
    private void showMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
    }

    /**
     * Runs once the map can accept markers. Location display starts only here, and showMapInfo
     * draws now if the order data already arrived.
     */
    @Override
    public void onMapLoaded() {
        isLoadFinishMap = true;
        showMyLocation();
        showMapInfo();
    }

    /**
     * dealOrderDetail sets isLoadFinishData even for failed responses, so the dataBean null check
     * stops drawing from stale or missing data.
     */
    private void showMapInfo() {
        if (isLoadFinishData && isLoadFinishMap) {
            if (dataBean != null) {
                showInfoWindow();
            }
        }
    }

    /**
     * Only status 1 gets the info window. It adds its marker from startPosMarkerOption, which
     * dealOrderDetail has already built through showStartPosMarker before it calls showMapInfo.
     * hideStartPosWindowInfo later removes this marker.
     */
    private void showInfoWindow() {
        if (status == 1) {
            if (mAMap != null) {
                startPosMarker = mAMap.addMarker(startPosMarkerOption);
                myInfoWindowAdapter = new MyInfoWindowAdapter(this);
                myInfoWindowAdapter.getInfoWindow(startPosMarker);
                mAMap.setInfoWindowAdapter(myInfoWindowAdapter);
                startPosMarker.showInfoWindow();
            }
        }

    }

    private void showEndPosMarker() {
        if (mEndPos == null) {
            return;
        }
        // 增加标记
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(mEndPos);
        // Anchor (0.5, 1) places the bottom centre of the pin image on the destination coordinate.
        markerOption.anchor(0.5f, 1);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.end_pos_marker)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);
        if (endPosMarker != null) {
            endPosMarker.remove();
        }
        endPosMarker = mAMap.addMarker(markerOption);
    }

    /**
     * Called both after each order load and from the addMapLine callback. Each call removes the
     * previous icon marker, so there is always one start icon.
     */
    private void showStartPosMarker() {
        if (mStartPos == null) {
            return;
        }
        startPosMarkerOption = new MarkerOptions();
        startPosMarkerOption.position(mStartPos);
        startPosMarkerOption.anchor(0.5f, 1);
        startPosMarkerOption.draggable(true);
        startPosMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.start_pos_marker)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        startPosMarkerOption.setFlat(true);
        if (startPosIconMarker != null) {
            startPosIconMarker.remove();
        }
        startPosIconMarker = mAMap.addMarker(startPosMarkerOption);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    /**
     * On each location fix (about every 2 s) it places or moves the blue marker and starts a new
     * reverse-geocode task for the current coordinates.
     */
    @Override
    public void onMyLocationChange(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocation) {
            moveCamera(latLng);
            firstLocation = false;
        }

        if (mMyLocationMarker == null) {
            mMyLocationMarker = mAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon)));
        } else {
            mMyLocationMarker.setPosition(latLng);
        }
        //解析当前位置
        RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
        regeocodeTask.search(location.getLatitude(), location.getLongitude());
        regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity positionEntity) {
            }

            @Override
            public void onReGeocodeGet(PositionEntity positionEntity) {
                // The geocode result updates areaId even when cityCode is empty, but App.cityCode
                // changes only for a non-empty code. areaId is later passed on to PayFareActivity.
                mMyLocation = positionEntity;
                areaId = positionEntity.cityCode;
                if (!TextUtils.isEmpty(positionEntity.cityCode)) {
                    App.cityCode = positionEntity.cityCode;
                }
                LoginTask.Location(mMyLocation);
            }
        });
    }

    private void moveCamera(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    /**
     * mapView is used right after super.onCreate, so the view must already be bound by then. The
     * map view needs its own onCreate call to hold its state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Forwards the lifecycle to the map view, which needs onResume and onPause to render and to
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Tears down listeners and views in order: EventBus, the info-window messages, the
     * start-window marker, the cancel dialog, the map view, then four presenters. The receiver
     * registered in initEventAndData is unregistered last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeMsg();
        hideStartPosWindowInfo();
        dismissCancelOrderDialog();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (cancelOrderByMemberPresenter != null) {
            cancelOrderByMemberPresenter.unBindView();
        }
        if (getOrderDetailPresenter != null) {
            getOrderDetailPresenter.unBindView();
        }
        if (getVirtualPhonePresenter != null) {
            getVirtualPhonePresenter.unBindView();
        }
        if (driverLocationInfoPresenter != null) {
            driverLocationInfoPresenter.unBindView();
        }
        unRegisterReceiver();
    }

    @OnClick(R.id.activity_take_car_iv_alarm)
    public void alarm() {
        //报警
        CallPhoneUtils.callPhone(this, "110");
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /**
     * Opens the cancel dialog. It is only reachable while a showDriveStatus branch has enabled the
     * right title click.
     */
    @Override
    public void onRightTitleClickListener() {
        showCancelOrderDialog();
    }

    /**
     * Creates a new dialog on every tap. dismissCancelOrderDialog only affects the most recent
     * one.
     */
    private void showCancelOrderDialog() {
        dialogCancelSpecialOrder = new DialogCancelSpecialOrder(this);
        dialogCancelSpecialOrder.show();
        dialogCancelSpecialOrder.setOnConfirmCancelOrderListener(this);
        dialogCancelSpecialOrder.setOnCancelOrderRuleListener(this);
    }

    public void dismissCancelOrderDialog() {
        if (dialogCancelSpecialOrder != null && dialogCancelSpecialOrder.isShowing()) {
            dialogCancelSpecialOrder.dismiss();
        }
    }

    /**
     * Builds the cancel request. The tenant, phone, name and person fields are added only when
     * login info exists, the reason is always empty, and scene is whatever showStatus or the push
     * receiver set last.
     */
    @Override
    public void onConfirmCancelOrderListener() {
        Map<String, Object> paramsMap = new HashMap<>();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        if (datasBean != null) {
            paramsMap.put("tenantid", datasBean.lasttenantid);
            paramsMap.put("memberPhone", datasBean.getMobile());
            paramsMap.put("name", datasBean.getUsername());
            paramsMap.put("personId", datasBean.personid);
        }
        paramsMap.put("orderId", orderId);
        paramsMap.put("reason", "");
        paramsMap.put("scene", scene);
        requestCancelOrderByMember(paramsMap);
    }

    /**
     * Every branch first hides all cards, then sets the one visible card and its data, the title,
     * the right button text and whether it is enabled, the alarm icon, and the bottom offset of
     * rlBottom. A null or unmatched driveStatus leaves the screen unchanged.
     */
    public void showDriveStatus() {
        LoggUtil.e("driveStatus---->" + driveStatus);
        // Waiting for a driver: no card is shown and the alarm icon is hidden, but cancelling is
        // allowed.
        if (driveStatus == DriveStatus.waitOrder) {
            hideLayout();
            ivAlarm.setVisibility(View.GONE);
            titleView.setTitle(ResourceUtil.getString(this, R.string.wait_order));
            titleView.setRightText("取消订单");
            titleView.cancelRightClickEnable(true);
        } else if (driveStatus == DriveStatus.waitBus) {
            hideLayout();
            removeMsg();
            hideStartPosWindowInfo();
            waitGetTransportCardView.setVisibility(View.VISIBLE);
            specialWaitGeTransportLayout.setData(dataBean);
            ivAlarm.setVisibility(View.VISIBLE);
            titleView.setTitle(ResourceUtil.getString(this, R.string.wait_bus));
            addMapLine();
            titleView.setRightText("取消订单");
            titleView.cancelRightClickEnable(true);
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 351);
        } else if (driveStatus == DriveStatus.processing) {
            hideLayout();
            hideOnBoardWindowInfo();
            takeTaxiCardView.setVisibility(View.VISIBLE);
            specialTakeTaxiLayout.setData(dataBean);
            titleView.cancelRightClickEnable(false);
            titleView.setRightText("");
            titleView.setTitle(ResourceUtil.getString(this, R.string.orders_doing));
            ivAlarm.setVisibility(View.VISIBLE);
            addMapLine();
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 381);
        } else if (driveStatus == DriveStatus.waitPay) {
            hideLayout();
            waitPayCardView.setVisibility(View.VISIBLE);
            specialWaitPayLayout.setData(dataBean);
            specialWaitPayLayout.setCanPay(status);
            titleView.cancelRightClickEnable(false);
            titleView.setRightText("");
            titleView.setTitle(ResourceUtil.getString(this, R.string.wait_pay));
            addMapLine();
            ivAlarm.setVisibility(View.VISIBLE);
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 500);
        } else if (driveStatus == DriveStatus.endTrip) {
            hideLayout();
            hideOnBoardWindowInfo();
            removeAllLineFromMap();
            endTripCardView.setVisibility(View.VISIBLE);
            specialEndTripLayout.setData(dataBean);
            titleView.setRightText("");
            titleView.cancelRightClickEnable(false);
            titleView.setTitle(ResourceUtil.getString(this, R.string.end_trip));
            ivAlarm.setVisibility(View.VISIBLE);
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 400);
        } else if (driveStatus == DriveStatus.cancelOrder) {
            hideLayout();
            endTripCardView.setVisibility(View.VISIBLE);
            titleView.cancelRightClickEnable(true);
            titleView.setRightText("");
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 381);
        } else if (driveStatus == DriveStatus.orderDetail) {
            hideLayout();
            hideOnBoardWindowInfo();
            removeAllLineFromMap();
            endTripCardView.setVisibility(View.VISIBLE);
            specialEndTripLayout.setData(dataBean);
            titleView.setTitle("订单详情");
            titleView.setRightText("");
            ivAlarm.setVisibility(View.VISIBLE);
            titleView.cancelRightClickEnable(false);
            KdScreenAdapter.getInstance().scaleView(rlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 400);
        }
    }

    /**
     * Does nothing before addMapLine's first successful search has created an overlay.
     */
    private void removeAllLineFromMap() {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
    }

    public void hideLayout() {
        endTripCardView.setVisibility(View.GONE);
        takeTaxiCardView.setVisibility(View.GONE);
        waitGetTransportCardView.setVisibility(View.GONE);
        waitPayCardView.setVisibility(View.GONE);
    }

    private void hideOnBoardWindowInfo() {
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeCarMarker();
        }
    }

    /**
     * Removes the marker that carries the info window, not the plain start icon held in
     * startPosIconMarker.
     */
    private void hideStartPosWindowInfo() {
        if (startPosMarker != null) {
            startPosMarker.hideInfoWindow();
            startPosMarker.remove();
        }
    }

    private void removeMsg() {
        if (myInfoWindowAdapter != null) {
            myInfoWindowAdapter.removeMsg();
        }
    }

    /**
     * Shows the loading dialog only when the presenter exists. Both response callbacks dismiss it.
     */
    @Override
    public void requestCancelOrderByMember(Map<String, Object> paramsMap) {
        if (cancelOrderByMemberPresenter != null) {
            showLoadDialog();
            cancelOrderByMemberPresenter.requestCancelOrderByMember(paramsMap);
        }
    }

    @Override
    public void responseCancelOrderByMemberData(CancelOrderResultData cancelOrderResultData) {
        dismissDialog();
        dismissCancelOrderDialog();
        dealCancelOrder(cancelOrderResultData);
    }

    /**
     * On code "0000" it posts Event(10000) tagged "cancelOrder" and shows the server message. It
     * then opens PayFareActivity with the orderId if isDatas() is true, or just finishes
     * otherwise. The push receiver posts Event(20000) on the same tag, so subscribers can tell the
     * two exits apart.
     */
    private void dealCancelOrder(CancelOrderResultData cancelOrderResultData) {
        if (cancelOrderResultData == null) {
            ToastUtil.showToast("服务器异常");
            return;
        }
        if (!"0000".equals(cancelOrderResultData.getCode())) {
            ToastUtil.showToast(cancelOrderResultData.getMsg());
            return;
        }
        EventBus.getDefault().post(new Event(10000), "cancelOrder");
        ToastUtil.showToast(cancelOrderResultData.getMsg());
        if (cancelOrderResultData.isDatas()) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            turnAndFinish(PayFareActivity.class, bundle);
        } else {
            finish();
        }
    }

    @Override
    public void responseCancelOrderByMemberFail() {
        dismissDialog();
        dismissCancelOrderDialog();
        ToastUtil.showToast("取消订单失败");
    }

    @Override
    public void requestPassengerOrderDetail(Map<String, Object> paramsMap) {
        if (getOrderDetailPresenter != null) {
            getOrderDetailPresenter.requestPassengerOrderDetail(paramsMap);
        }
    }

    @Override
    public void responsePassengerOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        dealOrderDetail(commonOrderDetailData);
    }

    /**
     * isLoadFinishData is set before any checks, so even a failed or null response counts as
     * loaded for showMapInfo. The order of steps is: positions, markers, status, map info, then
     * one driver-location request only in the waitBus state and only before the first arrival-time
     * calculation.
     */
    private void dealOrderDetail(CommonOrderDetailData commonOrderDetailData) {
        isLoadFinishData = true;
        if (commonOrderDetailData == null) {
            ToastUtil.showToast("服务器异常");
            return;
        }
        if (!"0000".equals(commonOrderDetailData.getCode())) {
            ToastUtil.showToast(commonOrderDetailData.getMsg());
            return;
        }
        dataBean = commonOrderDetailData.getDatas();
        // Rebuilt on every successful load, so a reload after a push moves both markers to the
        // latest coordinates.
        mStartPos = new LatLng(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude());
        mEndPos = new LatLng(dataBean.getDestinationLatitude(), dataBean.getDestinationLongitude());
        showStartPosMarker();
        showEndPosMarker();

        // showStatus may call finish() for cancelled statuses, but this method still carries on
        // with showMapInfo and the location request.
        showStatus();
        showMapInfo();
        if (driveStatus == DriveStatus.waitBus) {
            if (!isCalculate) {
                requestDriverLocation();
            }
        }
    }

    /**
     * Fits the camera to the departure and destination points with 50 px of padding. It returns
     * early until the order detail exists.
     */
    public void zoomToSpan() {
        if (dataBean == null) {
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        pointList.add(new LatLng(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude()));
        pointList.add(new LatLng(dataBean.getDestinationLatitude(), dataBean.getDestinationLongitude()));
        LatLngBounds bounds = getLatLngBounds(pointList);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * Grows the bounds with each point in the list, so the result is the smallest box that holds
     * them all.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i);
            b.include(p);
        }
        return b.build();
    }

    @Override
    public void responsePassengerOrderDetailFail() {
        ToastUtil.showToast("行程发布异常");
    }

    /**
     * Maps the status to scene and driveStatus. For example, 9 gives scene 4 and waitBus, 19 gives
     * waitPay and marks the pay layout with collection(true), and 3 only sets scene 3, keeping the
     * old driveStatus. 2, 5 and 6 show a toast and finish, yet showDriveStatus still runs for the
     * old driveStatus.
     */
    public void showStatus() {
        if (dataBean == null) {
            return;
        }
        status = dataBean.getStatus();
        if (status == 1) {
            scene = 3;
            driveStatus = DriveStatus.waitOrder;
        } else if (status == 3) {
            scene = 3;
        } else if (status == 4) {
            scene = 4;
        } else if (status == 9) {
            scene = 4;
            driveStatus = DriveStatus.waitBus;
        } else if (status == 12) {
            driveStatus = DriveStatus.waitBus;
        } else if (status == 15) {
            driveStatus = DriveStatus.processing;
        } else if (status == 2 || status == 4 || status == 5 || status == 6) {
            ToastUtil.showToast("订单已被取消");
            finish();
        } else if (status == 18 || status == 19) {
            driveStatus = DriveStatus.waitPay;
            if (status == 19) {
                specialWaitPayLayout.collection(true);
            }
        } else if (status == 21) {
            driveStatus = DriveStatus.orderDetail;
        } else if (status == 24) {
            driveStatus = DriveStatus.orderDetail;
        }
        showDriveStatus();
    }

    /**
     * Takes the driver position as strings and searches a driving route from the driver to the
     * passenger's departure point, passing the first path's duration to the waiting card.
     * isCalculate is set before the async search, so a failed search still blocks further
     * attempts. A non-numeric coordinate makes Double.parseDouble throw here.
     */
    private void calculateArrivePassengerDestTime(final String driverLatitude, final String driverLongitude) {
        if (TextUtils.isEmpty(driverLatitude) || TextUtils.isEmpty(driverLongitude) || dataBean == null)
            return;
        if (isCalculate) {
            return;
        }
        isCalculate = true;
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new CustomRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                super.onDriveRouteSearched(driveRouteResult, i);
                if (i == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null) {
                    // Only the first returned path is used for the time shown.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    long time = drivePath.getDuration();
                    if (specialWaitGeTransportLayout != null) {
                        specialWaitGeTransportLayout.setTime(time);
                    }
                }
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(Double.parseDouble(driverLatitude),
                Double.parseDouble(driverLongitude))
                , new LatLonPoint(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude()));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2,
                null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Shared by the four status layouts. It asks for a virtual number pairing the driver (A) with
     * the passenger (B) with recording off, and the result is handled in dealVirtualPhoneData.
     */
    @Override
    public void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerOrderNo", orderId);
        paramsMap.put("phoneNoA", driverPhone);
        paramsMap.put("phoneNoB", passengerPhone);
        paramsMap.put("recordingEnabled", false);
        requestVirtualPhone(paramsMap);
    }

    /**
     * Ignores the dataBean argument and passes the activity's orderId, plus the areaId from
     * reverse geocoding, which is still null if no geocode result has arrived yet.
     */
    @Override
    public void onPayFeeListener(CommonOrderDetailData.DatasBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("areaId", areaId);
        turn(PayFareActivity.class, bundle);
    }

    @Override
    public void reportPassengerLocation(Map<String, Object> paramsMap) {
        if (reportPassengerLocationPresenter != null) {
            reportPassengerLocationPresenter.reportPassengerLocation(paramsMap);
        }
    }

    /**
     * Opens the fare details for the current orderId.
     */
    @Override
    public void onWatchOrderDetailListener() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        turn(FareDetailsActivity.class, bundle);
    }

    /**
     * An event with code 30000 switches straight to endTrip using the data already held, without
     * reloading the order detail.
     */
    @Subscriber(tag = "paySuccess")
    public void onPaySuccess(Event event) {
        if (event.getCode() == 30000) {
            driveStatus = DriveStatus.endTrip;
            showDriveStatus();
        }
    }

    @Override
    public void requestDriverLocationInfo(Map<String, Object> paramsMap) {
        if (driverLocationInfoPresenter != null) {
            driverLocationInfoPresenter.requestDriverLocationInfo(paramsMap);
        }
    }

    @Override
    public void responseDriverLocationInfoData(DriverLocationData driverLocationData) {
        dealDriverLocationData(driverLocationData);
    }

    /**
     * Responses that are null, lack datas, or have a code other than "0000" are dropped silently,
     * so no arrival time is shown for them.
     */
    private void dealDriverLocationData(DriverLocationData driverLocationData) {
        if (driverLocationData != null && driverLocationData.getDatas() != null) {
            if ("0000".equals(driverLocationData.getCode())) {
                final String driverLatitude = driverLocationData.getDatas().getLatitude();
                final String driverLongitude = driverLocationData.getDatas().getLongitude();
                calculateArrivePassengerDestTime(driverLatitude, driverLongitude);
            }
        }
    }

    /**
     * Sends the driver's phone, id and name with the order id and type. It does nothing unless
     * both the order detail and its driver entity are loaded.
     */
    public void requestDriverLocation() {
        LoggUtil.e("请求司机的经纬度---->" + dataBean);
        LoggUtil.e("请求司机的经纬度--getDriverEntity-->" + dataBean.getDriverEntity());
        if (dataBean != null && dataBean.getDriverEntity() != null) {
            CommonOrderDetailData.DatasBean.DriverEntityBean driverEntityBean = dataBean.getDriverEntity();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("mobile", driverEntityBean.getDriverPhone());
            int orderType = dataBean.getOrderType();
            paramsMap.put("orderId", orderId);
            paramsMap.put("orderType", orderType);
            paramsMap.put("personId", driverEntityBean.getDriverId());
            paramsMap.put("userName", driverEntityBean.getDriverName());
            paramsMap.put("type", "1");
            requestDriverLocationInfo(paramsMap);
        }
    }

    /**
     * The driverType extra is added only once the order detail has loaded, and is left out
     * otherwise.
     */
    @Override
    public void onFareRuleListener() {
        Bundle bundle = new Bundle();
        if (dataBean != null) {
            bundle.putInt("driverType", dataBean.getOrderType());
        }
        turn(AccountingRulesActivity.class, bundle);
    }

    @Override
    public void onContactCustomerListener() {
        CallPhoneUtils.callPhone(this, "4000000000");
    }

    /**
     * Opens FenHongActivity in invite mode with a relative URL path and activity id "2".
     */
    @Override
    public void onShareListener() {
        Intent intent = new Intent(mContext, FenHongActivity.class);
        intent.putExtra("activityId", "2");
        intent.putExtra("isInvite", true);
        intent.putExtra("url", "/user-center/uc/getInvitateAwardDetail.htm");
        startActivity(intent);
    }

    /**
     * Called from the cancel dialog. It shows the cancellation rules page from HttpConfig in
     * LoadWebActivity.
     */
    @Override
    public void onCancelOrderRuleListener() {
        Bundle bundle = new Bundle();
        bundle.putString("url", HttpConfig.canCelOrderRule);
        bundle.putString("title", "取消规则");
        turn(LoadWebActivity.class, bundle);
    }

    /**
     * Searches a driving route from departure to destination. On success it replaces any earlier
     * overlay, re-adds the start icon marker, draws the new route and zooms to it. A failed search
     * leaves the previous overlay untouched, and each call starts its own independent search.
     */
    private void addMapLine() {
        if (mStartPos == null || mEndPos == null) return;
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new CustomRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                super.onDriveRouteSearched(driveRouteResult, i);
                if (i == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null) {
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    removeAllLineFromMap();
                    drivingRouteOverlay = new DrivingRouteOverLay(mContext, mAMap, drivePath, driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    showStartPosMarker();
                    drivingRouteOverlay.addToMap(true);
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(mStartPos.latitude, mStartPos.longitude),
                new LatLonPoint(mEndPos.latitude, mEndPos.longitude));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2,
                null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * When the running instance is reused, it switches to the new orderId and reloads. Flags such
     * as isCalculate, firstLocation and the loaded state carry over from the earlier order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        LoggUtil.e("我是不是走到这里了-onNewIntent--》");
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            requestData();
        }
    }

    /**
     * Used only while waiting for the driver and before any arrival time is calculated. It reads a
     * JSON string with code 251, takes the last location entry and swaps its order when calling
     * calculateArrivePassengerDestTime. For example, "120.1,30.2" gives lat "30.2" and lng
     * "120.1". An entry without a comma throws when splitStr[1] is read.
     */
    @Subscriber(tag = "passLocationValue")
    public void passLocationValue(Event event) {
        if (event.getCode() == 251) {
            if (driveStatus == DriveStatus.waitBus) {
                if (!isCalculate) {
                    Object object = event.getData();
                    if (object instanceof String) {
                        String info = (String) object;
                        if (!TextUtils.isEmpty(info)) {
                            if (info.startsWith("{")) {
                                SaveLatLngData saveLatLngData = FastJsonUtil.jsonString2Bean(info, SaveLatLngData.class);
                                if (saveLatLngData != null && saveLatLngData.getLocationList() != null && !saveLatLngData.getLocationList().isEmpty()) {
                                    String latlng = saveLatLngData.getLocationList().get(saveLatLngData.getLocationList().size() - 1);
                                    if (!TextUtils.isEmpty(latlng)) {
                                        // entries are stored as "lng,lat"
                                        String[] splitStr = latlng.split(",");
                                        String lng = splitStr[0];
                                        String lat = splitStr[1];
                                        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                                            calculateArrivePassengerDestTime(lat, lng);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Screen states chosen by showStatus and onPaySuccess. showDriveStatus has one branch for
     * each.
     */
    private enum DriveStatus {
        waitOrder,
        waitBus,
        processing,
        waitPay,
        endTrip,
        cancelOrder,
        orderDetail
    }

    /**
     * Handles order pushes. It ignores a push only when both the pushed and the current order ids
     * are non-empty and differ, so a push without an id is always processed. Parse or handling
     * exceptions are caught and logged.
     */
    class ReceiverPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("push_passenger_receive".equals(intent.getAction())) {
                String jpushResult = intent.getStringExtra("push_passenger_receive");
                if (TextUtils.isEmpty(jpushResult)) {
                    return;
                }
                try {
                    DriverPushOrderData driverPushOrderData = FastJsonUtil.jsonString2Bean(jpushResult, DriverPushOrderData.class);
                    if (driverPushOrderData != null && driverPushOrderData.getExtra() != null) {
                        String status = driverPushOrderData.getExtra().getStatus();
                        // This local orderId shadows the field, so the reload below requests the
                        // pushed id rather than the current one.
                        String orderId = driverPushOrderData.getExtra().getMemberOrderId();
                        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(TakeCarActivity.this.orderId)
                                && !orderId.equals(TakeCarActivity.this.orderId)) {
                            return;
                        }
                        // 32x/42x: order cancelled; 302-305/402-405: reload the order detail
                        if ("323".equals(status) || "423".equals(status) || "320".equals(status) || "420".equals(status) ||
                                "321".equals(status) || "421".equals(status) || "322".equals(status) || "422".equals(status)) {
                            EventBus.getDefault().post(new Event(20000), "cancelOrder");
                            ToastUtil.showToast("订单已被取消");
                            finish();
                        } else if ("302".equals(status) || "402".equals(status) || "303".equals(status) || "403".equals(status)
                                || "304".equals(status) || "404".equals(status) || "305".equals(status) ||
                                "405".equals(status)) {
                            // source "1" is sent only from this push path. The reply goes through
                            // dealOrderDetail like the initial load.
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("source", "1");
                            paramsMap.put("orderId", orderId);
                            requestPassengerOrderDetail(paramsMap);
                        }
                        // The title is set right away while the reload is still pending.
                        // showDriveStatus replaces it when the detail response arrives. 306 and
                        // 406 only reach this chain, so they change the title and pay layout
                        // without a reload.
                        if ("302".equals(status) || "402".equals(status)) {
                            scene = 4;
                            titleView.setTitle("等待上车");
                        } else if ("303".equals(status) || "403".equals(status)) {
                            titleView.setTitle("等待上车");
                            scene = 4;
                        } else if ("304".equals(status) || "404".equals(status)) {
                            titleView.setTitle("进行中");
                        } else if ("305".equals(status) || "405".equals(status)) {
                            titleView.setTitle("等待支付");
                        } else if ("306".equals(status) || "406".equals(status)) {
                            titleView.setTitle("等待支付");
                            specialWaitPayLayout.collection(true);
                        }
                    }
                } catch (Exception e) {
                    LoggUtil.e("push_passenger_receive error---->" + e);
                }
            }
        }
    }
}
