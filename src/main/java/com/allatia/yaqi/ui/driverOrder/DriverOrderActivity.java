/*
 * Shows one driver order on a map and moves it through its status steps. initEventAndData reads
 * the order id and requests the order detail. The reply sets dataBean and status, which decide the
 * title, the bottom text, the socket scene and the route drawn. Location callbacks keep
 * mMyLocation current, and it feeds the pickup distance and the status request. Releasing the
 * bottom drag sends the next status request, and a success moves status 9 to 12, then 12 to 15,
 * then to the receipt screen. Pushed cancel broadcasts and EventBus events can also change status
 * or close the screen.
 */
package com.allatia.yaqi.ui.driverOrder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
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
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.bean.DriverPushOrderData;
import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.dialog.DialogCancelSpecialOrder;
import com.allatia.yaqi.listener.CustomRouteSearchListener;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driveNavigate.DriverNavigateActivity;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.driverOrder.contract.CancelOrderByDriverContract;
import com.allatia.yaqi.ui.driverOrder.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.driverOrder.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverOrder.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driverOrder.presenter.CancelOrderByDriverPresenter;
import com.allatia.yaqi.ui.driverOrder.presenter.GetVirtualPhonePresenter;
import com.allatia.yaqi.ui.driverOrder.presenter.OrderDetailPresenter;
import com.allatia.yaqi.ui.driverOrder.presenter.UpdateOrderStatusPresenter;
import com.allatia.yaqi.ui.driverOrder.widget.BottomStatusLayout;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderDetailLayout;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderTopLayout;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.overLay.DrivingRouteOverLay;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.PlayStatus;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.VoicePlayUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.webSocket.DriverWebSocketManager;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 行程订单
 */
public class DriverOrderActivity extends BaseActivity implements TitleView.OnRightTitleClickListener, AMap.OnMapLoadedListener,
		AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, SpecialCarDriverOrderTopLayout.OnClickNavigateListener, SpecialCarDriverOrderDetailLayout.OnCallPhoneListener, GetVirtualPhoneContract.PV, DialogCancelSpecialOrder.OnConfirmCancelOrderListener, CancelOrderByDriverContract.PV, OrderDetailContract.PV, UpdateOrderStatusContract.PV, BottomStatusLayout.OnDragReleasedListener {
	/**
	 * Zoom level shared by the initial camera in initAMap and by moveCamera on the first location
	 * fix.
	 */
	private static final int ZOOM = 15;
	@BindView(R.id.activity_special_car_driver_order_map_view)
	YaqiMapView mapView;
	@BindView(R.id.activity_special_car_driver_order_title_view)
	TitleView titleView;
	@BindView(R.id.activity_special_car_driver_order_detail_card_view)
	CardView detailCardView;
	@BindView(R.id.activity_special_car_driver_order_rl_detail)
	SpecialCarDriverOrderDetailLayout specialCarDriverOrderDetailLayout;
	@BindView(R.id.activity_special_car_driver_order_rl_top)
	SpecialCarDriverOrderTopLayout specialCarDriverOrderTopLayout;
	@BindView(R.id.activity_special_car_driver_order_rl_order_status)
	BottomStatusLayout bottomStatusLayout;
	@BindView(R.id.activity_special_car_driver_order_tv_status)
	KdTextView tvStatus;

	/**
	 * Cleared after the first location callback, so only the first fix moves the camera and later
	 * fixes leave the driver's panning alone.
	 */
	private boolean firstLocation = true;
	/**
	 * Stays false until 300 ms after the first reverse-geocode result, so only results arriving
	 * before then reach onCenterChanged.
	 */
	private boolean isCanChange = false;
	private boolean isLoadMapFinish =false;
	/**
	 * Set at the start of dealOrderDetail, even when the reply is rejected, so it is always paired
	 * with a dataBean null check before use.
	 */
	private boolean isLoadDataFinish =false;
	private boolean isLocationFinish =false;
	/**
	 * Created on the first fix and moved afterwards, so one custom position marker exists for the
	 * life of the screen.
	 */
	private Marker mMyLocationMarker;
	/**
	 * Latest reverse-geocode result; null until the first one arrives, in which case the status
	 * request omits coordinates and no pickup distance is calculated.
	 */
	public PositionEntity mMyLocation;

	private AMap mAMap;

	private DrivingRouteOverLay drivingRouteOverlay;       //默认显示的规划路线

	/**
	 * Null until a detail reply passes all checks in dealOrderDetail; markers, routes and
	 * navigation coordinates all read from it.
	 */
	private CommonOrderDetailData.DatasBean dataBean;

	/**
	 * Registered first in initEventAndData and unregistered in destroy, so it lives exactly as
	 * long as the activity.
	 */
	private ReceiverPushReceiver receiverPushReceiver;

	/**
	 * 从前一个界面过来的订单id
	 */
	private String orderId;
	/**
	 * 订单状态
	 */
	private int status;

	/**
	 * Each presenter is built with this activity as its view in initPresenter and unbound in
	 * destroy; the request methods skip the call while one is null.
	 */
	private UpdateOrderStatusPresenter updateOrderStatusPresenter;
	private OrderDetailPresenter orderDetailPresenter;
	private CancelOrderByDriverPresenter cancelOrderByDriverPresenter;

	private GetVirtualPhonePresenter getVirtualPhonePresenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Forwards the saved state to the map view, whose lifecycle is also forwarded in onResume,
		// onPause and destroy.
		mapView.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_special_car_driver_order;
	}

	@Override
	protected void initEventAndData() {
		// Order matters: orderId must be read before requestData, presenters must exist before
		// requestData or the detail request is silently skipped, and mAMap must be set by initAMap
		// before initListener attaches map listeners.
		registerReceiver();
		getExtraValue();
		initView();
		initPresenter();
		initAMap();
		initListener();
		requestData();
	}

	private void registerReceiver() {
		receiverPushReceiver = new ReceiverPushReceiver();
		IntentFilter intentFilter = new IntentFilter("push_passenger_receive");
		registerReceiverNotExported(receiverPushReceiver, intentFilter);
	}

	/**
	 * Builds the detail request: role type 1 sends orderType 0, type 2 sends orderType 2, and any
	 * other type sends no orderType key at all.
	 */
	private void requestData() {
		Map<String, Object> map = new HashMap<>();
		map.put("driverId", LoginTask.getUserInfo2().personid);
		map.put("orderId", orderId);
		int type = DriverRoleUtil.getInstance().getType();
		if (type == 1) {
			map.put("orderType", 0);
		} else if (type == 2) {
			map.put("orderType", 2);
		}
		map.put("source", "1");
		requestOrderDetail(map);
	}

	private void getExtraValue() {
		// Without extras orderId stays null and the detail request is sent with a null orderId.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderId = bundle.getString("orderId");
		}
	}

	private void initPresenter() {
		updateOrderStatusPresenter = new UpdateOrderStatusPresenter(this);
		orderDetailPresenter = new OrderDetailPresenter(this);
		cancelOrderByDriverPresenter = new CancelOrderByDriverPresenter(this);
		getVirtualPhonePresenter = new GetVirtualPhonePresenter(this);
	}

	private void initView() {
		KdScreenAdapter.getInstance().scaleView(detailCardView, 718, 160, 16, 0, 16, 130);
		KdScreenAdapter.getInstance().scaleView(specialCarDriverOrderTopLayout, -1, 272);
	}

	/**
	 * Sets the zoom before any fix arrives; the camera is only recentred later by the first
	 * location callback.
	 */
	private void initAMap() {
		mAMap = mapView.getMap();

		mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
		com.amap.api.maps.UiSettings uiSettings = mAMap.getUiSettings();
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setMyLocationButtonEnabled(false);
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings.setLogoBottomMargin(-100);

		mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
	}

	/**
	 * Routes every map, title and layout callback to this activity; relies on mAMap already being
	 * set by initAMap.
	 */
	private void initListener() {
		titleView.cancelRightClickEnable(true);
		titleView.setOnRightTitleClickListener(this);
		mAMap.setOnMapLoadedListener(this);
		mAMap.setOnCameraChangeListener(this);
		mAMap.setOnMyLocationChangeListener(this);
		specialCarDriverOrderTopLayout.setOnClickNavigateListener(this);
		specialCarDriverOrderDetailLayout.setOnCallPhoneListener(this);
		bottomStatusLayout.setOnDragReleasedListener(this);
	}

	@Override
	public void onRightTitleClickListener() {
		CallPhoneUtils.callPhone(this, "4000000000");
	}

	/**
	 * Turns on location updates once the map exists; showMapInfo draws markers here only if the
	 * order detail has already arrived.
	 */
	@Override
	public void onMapLoaded() {
		isLoadMapFinish = true;
		showMyLocation();
		showMapInfo();
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

	@Override
	public void onMyLocationChange(Location location) { //定位回调
        isLocationFinish = true;
		// Runs on every location update: the first fix centres the camera, each fix moves the
		// custom marker and starts a new reverse-geocode search.
		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		if(firstLocation){
			moveCamera(latLng);
			firstLocation = false;
		}

		if(mMyLocationMarker ==null) {
			mMyLocationMarker =  mAMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon)));
		}else {
			mMyLocationMarker.setPosition(latLng);
		}

		RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
		regeocodeTask.search(location.getLatitude(),location.getLongitude());
		regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {

			@Override
			public void onLocationGet(PositionEntity entity){
			}

			@Override
			public void onReGeocodeGet(PositionEntity entity) {
				if (!isCanChange) {
					onCenterChanged(entity);
				}

				mMyLocation = entity;
				if(mMyLocation!=null) {
					calculatePassengerAndDriverDistance();
					UpdateDriverLocationUtil.getInstance().updateLocation(String.valueOf(mMyLocation.latitue),String.valueOf(mMyLocation.longitude));
				}

				if (entity != null && !TextUtils.isEmpty(entity.cityCode)) {
					App.cityCode = entity.cityCode;
				}
				if(mMyLocation != null){
					LoginTask.Location(mMyLocation);
				}
				// Every result posts its own delayed runnable; the first one to fire sets the flag
				// and later ones only set it again.
				new Handler().postDelayed(()->{
					isCanChange = true;
				},300);
			}
		});
	}

	private void onCenterChanged(PositionEntity entity) {

	}

	private void moveCamera(LatLng latLng) {
		mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
	}

	/**
	 * Updates position every 2000 ms without recentring the camera; the built-in indicator is
	 * hidden, so the custom marker from onMyLocationChange is the visible position.
	 */
	private void showMyLocation() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
		myLocationStyle.interval(2000);
		myLocationStyle.showMyLocation(false);
		myLocationStyle.anchor(0.5f, 0.5f);
		mAMap.setMyLocationStyle(myLocationStyle);
		mAMap.setMyLocationEnabled(true);
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon));
	}


	@Override
	public void onResume() {
		super.onResume();
		if(mapView!=null) {
			mapView.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mapView!=null) {
			mapView.onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleanup runs after the base class has handled destruction.
		destroy();
	}

	private void unRegisterReceiver() {
		unregisterReceiver(receiverPushReceiver);
	}


	@Override
	public void destroy() {
		// Releases the receiver, the map view and each presenter's view binding; null checks cover
		// presenters or views that were never created.
		unRegisterReceiver();
		if(mapView!=null) {
			mapView.onDestroy();
		}
		if(getVirtualPhonePresenter!=null) {
			getVirtualPhonePresenter.unBindView();
		}

		if(cancelOrderByDriverPresenter!=null) {
			cancelOrderByDriverPresenter.unBindView();
		}

		if(orderDetailPresenter!=null) {
			orderDetailPresenter.unBindView();
		}

		if(updateOrderStatusPresenter!=null) {
			updateOrderStatusPresenter.unBindView();
		}
	}

	@Override
	public void onClickNavigateListener() {
		// Coordinates are added only when the detail has loaded; otherwise the navigation screen
		// gets only status and orderId.
		Bundle bundle = new Bundle();
		if(dataBean!=null){
			bundle.putDouble("departureLatitude", dataBean.getDepartureLatitude());
			bundle.putDouble("departureLongitude", dataBean.getDepartureLongitude());
			bundle.putDouble("destinationLatitude", dataBean.getDestinationLatitude());
			bundle.putDouble("destinationLongitude", dataBean.getDestinationLongitude());
		}
		bundle.putInt("status",status);
		bundle.putString("orderId",orderId);
		turn(DriverNavigateActivity.class, bundle);
	}

	@Override
	public void requestVirtualPhone(Map<String, Object> map) {
		if (getVirtualPhonePresenter != null) {
			getVirtualPhonePresenter.requestVirtualPhone(map);
		}
	}

	@Override
	public void responseVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
		dealVirtualPhoneData(virtualPhoneData);
	}

	private void dealVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
		// Each failure shows a toast and stops: null reply, code other than "0000", missing data,
		// or empty secret number; only a non-empty number is dialled.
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
	public void responseVirtualPhoneFail(Exception e) {
		ToastUtil.showToast("获取手机号失败");
	}


	@Override
	public void onConfirmCancelOrderListener() {
		// Sends scene "5" as a string, unlike the numeric scenes sent by onDragReleasedListener.
		Map<String, Object> map = new HashMap<>();
		map.put("orderId", orderId);
		map.put("personId", LoginTask.getUserInfo2().personid);
		map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
		map.put("scene", "5");
		requestCancelOrderByDriver(map);
	}
	

	@Override
	public void requestCancelOrderByDriver(Map<String, Object> map) {
		if (cancelOrderByDriverPresenter != null) {
			cancelOrderByDriverPresenter.requestCancelOrderByDriver(map);
		}
	}

	@Override
	public void responseCancelOrderByDriverData(BaseBean baseBean) {
		dealOrderCancelData(baseBean);
	}

	private void dealOrderCancelData(BaseBean baseBean) {
		// On code "0000", posts event 20000 on the "cancelOrder" tag before finishing, so
		// subscribers learn of the cancel even though this screen closes.
		if (!"0000".equals(baseBean.getCode())) {
			ToastUtil.showToast(baseBean.getMsg());
			return;
		}
		EventBus.getDefault().post(new Event(20000),"cancelOrder");
		finish();
	}

	@Override
	public void responseCancelOrderByDriverFail() {
		ToastUtil.showToast("取消订单失败");
	}

	@Override
	public void requestOrderDetail(Map<String, Object> map) {
		if (orderDetailPresenter != null) {
			orderDetailPresenter.requestOrderDetail(map);
		}
	}

	@Override
	public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
		dealOrderDetail(commonOrderDetailData);
	}

	private void dealOrderDetail(CommonOrderDetailData commonOrderDetailData) {
		// Flag is set before validation, so a failed reply still counts as loaded; dataBean is
		// assigned before its null check and stays null when the reply carries no data.
		isLoadDataFinish = true;
		if (commonOrderDetailData == null) {
			ToastUtil.showToast("服务器数据异常");
			return;
		}
		if (!"0000".equals(commonOrderDetailData.getCode())) {
			ToastUtil.showToast(commonOrderDetailData.getMsg());
			return;
		}
		dataBean = commonOrderDetailData.getDatas();
		if (dataBean == null) {
			ToastUtil.showToast("服务器数据异常");
			return;
		}

		// showStatus must run first because it sets the status field the later steps depend on.
		showStatus(dataBean);
		showMapInfo();
	}

	private void showMapInfo() {
		// Markers need both a loaded reply and non-null data, so a rejected reply draws nothing.
		if(isLoadDataFinish&&dataBean!=null){
			showStartPosMarker();
			showEndPosMarker();
		}
	}

	private void calculatePassengerAndDriverDistance() {
		// Only statuses 9 and 12 allow the query; any other status returns without searching.
		boolean isCanCalculate = false;
		if(status==9||status==12){
			isCanCalculate = true;
		}

		// Needs loaded order data and a known location; since this runs on every reverse-geocode
		// result, a new search is started per location update while those conditions hold.
		if(!isLoadDataFinish||dataBean==null||mMyLocation ==null||!isCanCalculate){
			return;
		}

		RouteSearch routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(new CustomRouteSearchListener(){
			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
				super.onDriveRouteSearched(driveRouteResult, code);
				if (code == AMapException.CODE_AMAP_SUCCESS) {
					if (driveRouteResult != null) {
						// Only the first returned path is used; its duration and distance go to
						// the top layout as the driver-to-pickup figures.
						DrivePath drivePath = driveRouteResult.getPaths().get(0);
						if(specialCarDriverOrderTopLayout!=null) {
							specialCarDriverOrderTopLayout.setExtraData(drivePath.getDuration(), drivePath.getDistance());
						}
					}
				}
			}
		});

		// The route runs from the order's departure point to the driver's current position.
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
				new LatLonPoint(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude()), new LatLonPoint(mMyLocation.latitue,mMyLocation.longitude));
		RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null,
				null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
		routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
	}

	/**
	 * Adds a new destination marker on each call without keeping a reference, so it cannot be
	 * removed later; anchor 0.5, 1.0 puts the icon's bottom centre on the coordinate.
	 */
	private void showEndPosMarker() {
		if (dataBean == null) {
			return;
		}
		MarkerOptions markerOption = new MarkerOptions();
		LatLng latLng = new LatLng(dataBean.getDestinationLatitude(), dataBean.getDestinationLongitude());
		markerOption.position(latLng);// 设置marker的经纬度
		markerOption.anchor(0.5f, 1.0f);// 设置marker锚点
		markerOption.draggable(true);// 设置marker是否可拖拽
		markerOption.icon(
				BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_pos_marker)));// 设置marker图标
		markerOption.setFlat(true);// 设置marker平贴地图效果
		mAMap.addMarker(markerOption);
	}

	/**
	 * Same as showEndPosMarker but at the departure point with the start icon.
	 */
	private void showStartPosMarker() {
		if (dataBean == null) {
			return;
		}
		MarkerOptions markerOption = new MarkerOptions();
		LatLng latLng = new LatLng(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude());
		markerOption.position(latLng);// 设置marker的经纬度
		markerOption.anchor(0.5f, 1.0f);// 设置marker锚点
		markerOption.draggable(true);// 设置marker是否可拖拽
		markerOption.icon(
				BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_pos_marker)));// 设置marker图标
		markerOption.setFlat(true);// 设置marker平贴地图效果
		mAMap.addMarker(markerOption);
	}

	private void showStatus(CommonOrderDetailData.DatasBean dataBean) {
		if (dataBean == null) {
			return;
		}
		// Stores the server status that dealOrderStatus, onDragReleasedListener and
		// calculatePassengerAndDriverDistance read later.
		status = dataBean.getStatus();
		LoggUtil.e("status--->"+status);

		// Statuses 9 and 12 start the socket with scene 1 and status 15 with scene 2; any other
		// status starts no socket.
		if(status==9||status==12){
			DriverWebSocketManager.getInstance().setOrderId(orderId);
			DriverWebSocketManager.getInstance().setScene(1);
			DriverWebSocketManager.getInstance().startConnect();
		}else if(status==15){
			DriverWebSocketManager.getInstance().setOrderId(orderId);
			DriverWebSocketManager.getInstance().setScene(2);
			DriverWebSocketManager.getInstance().startConnect();
		}
		// Statuses 3, 4 and 5 only set the bottom text; 9, 12 and 15 also draw a route and set the
		// title.
		if (status == 3) {
			tvStatus.setText("到达乘客起点");
		} else if (status == 4) {
			tvStatus.setText("确认乘客已上车");
		} else if (status == 5) {
			tvStatus.setText("到达乘客目的地");
		}else if(status==9){
			calculateRoutes();
			titleView.setTitle("去接乘客");
			tvStatus.setText("到达乘客起点");

		}else if(status==12){
			calculateRoutes();
			titleView.setTitle("去接乘客");
			tvStatus.setText("确认乘客已上车");
		}else if(status==15){
			// Status 15 starts both searches; whichever callback runs last leaves its overlay on
			// the map, and only the second also fills the destination figures.
			calculateRoutes();
			calculateToDestRoutes();
			titleView.setTitle("前往目的地");
			tvStatus.setText("到达目的地");
		}

		// Both layouts get the order data whatever the status, including statuses that match no
		// branch above.
		if(specialCarDriverOrderDetailLayout!=null){
			specialCarDriverOrderDetailLayout.setData(dataBean);
		}
		if(specialCarDriverOrderTopLayout!=null){
			specialCarDriverOrderTopLayout.setData(dataBean);
		}
	}

	/**
	 * Draws the departure-to-destination route; with no order data the search object is built but
	 * no query is sent.
	 */
	private void calculateRoutes() {
		RouteSearch routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(new CustomRouteSearchListener(){

			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
				super.onDriveRouteSearched(driveRouteResult, code);
				if (code == AMapException.CODE_AMAP_SUCCESS) {
					if (driveRouteResult != null) {
						DrivePath drivePath = driveRouteResult.getPaths().get(0);
						// Removes the previous overlay before replacing it, so repeated searches
						// leave one route on the map.
						if (drivingRouteOverlay != null) {
							drivingRouteOverlay.removeFromMap();
						}
						drivingRouteOverlay = new DrivingRouteOverLay(mContext, mAMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
						drivingRouteOverlay.setNodeIconVisibility(false);
						drivingRouteOverlay.setIsColorfulline(true);

						drivingRouteOverlay.removeFromMap();
						drivingRouteOverlay.addToMap(true);
						// Moves the camera so the whole route is visible.
						drivingRouteOverlay.zoomToSpan();
					}
				}
			}
		});

		if(dataBean!=null) {
			RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
					new LatLonPoint(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude()), new LatLonPoint(dataBean.getDestinationLatitude(), dataBean.getDestinationLongitude()));
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null,
					null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
			routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		}
	}

	@Override
	public void requestOrderStatus(Map<String, Object> map) {
		if (updateOrderStatusPresenter != null) {
			// The loading dialog is shown only when a request is actually sent, and both
			// responseOrderStatusData and responseOrderStatusFail dismiss it.
			showLoadDialog();
			updateOrderStatusPresenter.requestOrderStatus(map);
		}
	}

	@Override
	public void responseOrderStatusData(UpdateOrderStatusData updateOrderStatusData) {
		dismissDialog();
		dealOrderStatus(updateOrderStatusData);
	}

	private void dealOrderStatus(UpdateOrderStatusData updateOrderStatusData) {
		// Three checks must pass: non-null reply, code "0000" and a true data flag; each failure
		// shows a toast and leaves status unchanged.
		if (updateOrderStatusData == null) {
			ToastUtil.showToast("数据异常");
			return;
		}
		if (!"0000".equals(updateOrderStatusData.getCode())) {
			ToastUtil.showToast(updateOrderStatusData.getMsg());
			return;
		}
		if (!updateOrderStatusData.isDatas()) {
			ToastUtil.showToast(updateOrderStatusData.getMsg());
			return;
		}
		// Worked trace: at status 9 a drag sends scene 1; success sets status 12, so the next drag
		// sends scene 2, success sets 15, and the drag after that sends scene 3 and opens the
		// receipt screen.
		if (status == 9) {
			VoicePlayUtil.getInstance().start(mContext, PlayStatus.ReachingPassengerStartPoint);
			tvStatus.setText("确认乘客已上车");
			setDest("确认乘客已上车");
			titleView.setTitle("去接乘客");
			DriverWebSocketManager.getInstance().setScene(1);
			UpdateDriverLocationUtil.getInstance().updateDriverStatus("2");
			UpdateDriverLocationUtil.getInstance().updateType("2");
			EventBus.getDefault().post(new Event(1008),"updateStatusToList");
			// Status advances only after the server confirms, so a failed request lets the driver
			// retry the same step.
			status = 12;
		}  else if (status == 12) {
			VoicePlayUtil.getInstance().start(mContext, PlayStatus.ConfrimBoarding);
			tvStatus.setText("到达目的地");
			titleView.setTitle("前往目的地");
			if(specialCarDriverOrderTopLayout!=null) {
				specialCarDriverOrderTopLayout.setPassengerInfo();
			}
			calculateToDestRoutes();
			// Reads dataBean without a null check, relying on the detail having loaded before a
			// status-12 step can succeed.
			setDest(dataBean.getDestination());
			DriverWebSocketManager.getInstance().setScene(2);
			status = 15;
			EventBus.getDefault().post(new Event(1008),"updateStatusToList");
		} else if (status == 15) {
			EventBus.getDefault().post(new Event(1008),"updateStatusToList");
			VoicePlayUtil.getInstance().start(mContext, PlayStatus.ArrivePassengerDest);
			Bundle bundle = new Bundle();
			bundle.putString("orderId", orderId);
			// The socket is stopped before the screen finishes so it does not keep running for a
			// completed order.
			DriverWebSocketManager.getInstance().stopConnect();
			turnAndFinish(DriverInitiateReceiptActivity.class, bundle);
		}
		// Runs for every successful reply, including statuses outside 9, 12 and 15, which refresh
		// the layout and toast the message without changing state.
		if(specialCarDriverOrderTopLayout!=null) {
			specialCarDriverOrderTopLayout.setData(dataBean);
		}
		ToastUtil.showToast(updateOrderStatusData.getMsg());
	}

	/**
	 * Same route drawing as calculateRoutes, but it also passes the path's duration and distance
	 * to the top layout as destination figures.
	 */
	private void calculateToDestRoutes() {
		RouteSearch routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(new CustomRouteSearchListener(){

			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
				super.onDriveRouteSearched(driveRouteResult, code);
				if (code == AMapException.CODE_AMAP_SUCCESS) {
					if (driveRouteResult != null) {
						DrivePath drivePath = driveRouteResult.getPaths().get(0);
						if (drivingRouteOverlay != null) {
							drivingRouteOverlay.removeFromMap();
						}
						drivingRouteOverlay = new DrivingRouteOverLay(mContext, mAMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
						drivingRouteOverlay.setNodeIconVisibility(false);
						drivingRouteOverlay.setIsColorfulline(true);

						drivingRouteOverlay.removeFromMap();
						drivingRouteOverlay.addToMap(true);
						drivingRouteOverlay.zoomToSpan();

						if(specialCarDriverOrderTopLayout!=null) {
							specialCarDriverOrderTopLayout.setDestDistance(drivePath.getDuration(), drivePath.getDistance());
						}
					}
				}
			}
		});

		if (dataBean != null) {
			RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
					new LatLonPoint(dataBean.getDepartureLatitude(), dataBean.getDepartureLongitude()), new LatLonPoint(dataBean.getDestinationLatitude(), dataBean.getDestinationLongitude()));
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null,
					null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
			routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		}
	}

	@Override
	public void responseOrderStatusFail() {
		dismissDialog();
		ToastUtil.showToast("更新订单状态失败");
	}

	@Override
	public void onDragReleasedListener() {
		// Coordinates and area id are sent only when a location is known; otherwise the request
		// carries only order and user fields.
		Map<String, Object> map = new HashMap<>();
		//获取当前司机经纬度以及cityId
		if(mMyLocation!= null) {
			map.put("latitude", mMyLocation.latitue);
			map.put("longitude", mMyLocation.longitude);
			map.put("areaId", mMyLocation.cityCode);
		}

		map.put("name", LoginTask.getUserInfo2().getUsername());
		map.put("orderId", orderId);
		map.put("personId", LoginTask.getUserInfo2().personid);
		map.put("phone", LoginTask.getUserInfo2().mobile);
		map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
		// Maps status to scene: 9 to 1, 12 to 2 and 15 to 3; any other status sends no scene key,
		// but the request still goes out.
		if (status == 9) {
			map.put("scene", 1);
		}  else if (status == 12) {
			map.put("scene", 2);
		} else if (status == 15) {
			map.put("scene", 3);
		}
		requestOrderStatus(map);
	}

	@Override
	public void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId) {
		Map<String, Object> map = new HashMap<>();
		map.put("customerOrderNo", orderId);
		map.put("phoneNoA", driverPhone);
		map.put("phoneNoB", passengerPhone);
		map.put("recordingEnabled", false);
		requestVirtualPhone(map);
	}

	@Subscriber(tag = "finishDriverOrderActivity")
	private void finishActivity(Event event) {
		if (event.getCode() == 1001) {
			finish();
		}
	}

	@Subscriber(tag = "noticeOrderStatus")
	private void updateStatus(Event event) {
		if (event.getCode() == 1002) {
			Object data = event.getData();
			if (data instanceof Integer) {
				int updateStatus = (int) data;
				if (updateStatus == 12) {
					titleView.setTitle("前往目的地");
					tvStatus.setText("确认乘客已上车");
					setDest("确认乘客已上车");
					UpdateDriverLocationUtil.getInstance().updateDriverStatus("2");
					UpdateDriverLocationUtil.getInstance().updateType("2");
					status = 12;
				} else if (updateStatus == 15) {
					if(specialCarDriverOrderTopLayout!=null) {
						specialCarDriverOrderTopLayout.setPassengerInfo();
					}
					tvStatus.setText("到达目的地");
					calculateToDestRoutes();
					// Reads dataBean without a null check, relying on the detail having loaded
					// before status 15 is announced.
					setDest(dataBean.getDestination());
					status = 15;
				}
			}
			// Event 1008 is posted for every 1002 event, even when the data matched no status
			// branch.
			EventBus.getDefault().post(new Event(1008),"updateStatusToList");
		}
	}

	/**
	 * Writes the text into the top layout when it is bound; it is used both for plain step text
	 * and for the destination name.
	 */
	public void setDest(String txt) {
		if(specialCarDriverOrderTopLayout!=null) {
			specialCarDriverOrderTopLayout.setText(txt);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent without a non-empty orderId is ignored and the current order stays; otherwise
		// the order is replaced and reloaded through the same request as at start-up.
		Bundle bundle = intent.getExtras();
		if (bundle != null && !TextUtils.isEmpty(bundle.getString("orderId"))) {
			orderId = bundle.getString("orderId");
			requestData();
		}
	}

	//接收推送消息
	class ReceiverPushReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action and the extra key are the same string; an empty payload is dropped before
			// parsing.
			if ("push_passenger_receive".equals(intent.getAction())) {
				String dataJson = intent.getStringExtra("push_passenger_receive");
				if (TextUtils.isEmpty(dataJson)) {
					return;
				}
				try {
					DriverPushOrderData pushOrderData = FastJsonUtil.jsonString2Bean(dataJson, DriverPushOrderData.class);
					// Without parsed data or its extra block there is no status to check, so the
					// broadcast is dropped.
					if (pushOrderData == null||pushOrderData.getExtra()==null) {
						return;
					}
					String status = pushOrderData.getExtra().getStatus();
					// 订单取消类状态
					if ("320".equals(status) || "420".equals(status)||"321".equals(status)||"421".equals(status)
							||"322".equals(status)||"422".equals(status)||"323".equals(status)||"423".equals(status)) {
						EventBus.getDefault().post(new Event(20000),"cancelOrder");
						ToastUtil.showToast("订单已被取消");
						finish();
					}
				} catch (Exception e) {
					// 推送数据解析失败时忽略
				}
			}
		}
	}


}
