/*
 * Runs the ride-hailing home screen on an AMap map. The device location is tracked every 2 seconds
 * and reverse-geocoded, and the point under a fixed centre marker becomes the pickup, while
 * pickups and destinations chosen elsewhere arrive as EventBus PositionEntity events. Once both
 * ends are known, a driving route is searched and its duration and distance go to the fare
 * presenter, and a good reply opens a fare dialog. Confirming the dialog publishes the order, a
 * good publish uploads the passenger position with the new order id, and a good upload opens the
 * take-car screen. mStartPos, mEndPos, the fare values and orderId carry state between these
 * asynchronous steps.
 */
package com.allatia.yaqi.ui.expressTrain;

import android.Manifest;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.base.MapBaseFragment;
import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.dialog.DialogChooseRider;
import com.allatia.yaqi.dialog.DialogStroke;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.listener.CustomRouteSearchListener;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.estimatedCost.EstimatedCostActivity;
import com.allatia.yaqi.ui.expressTrain.contract.CalculateFareContract;
import com.allatia.yaqi.ui.expressTrain.contract.PublishOrderContract;
import com.allatia.yaqi.ui.expressTrain.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.expressTrain.presenter.CalculateFarePresenter;
import com.allatia.yaqi.ui.expressTrain.presenter.PublishOrderPresenter;
import com.allatia.yaqi.ui.expressTrain.presenter.UploadPassengerLocationPresenter;
import com.allatia.yaqi.ui.mapSearch.MapSearchActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.specialCar.bean.PublishSpecialCarOrderData;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.RxScheduler;
import com.allatia.yaqi.utils.TimeUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:
 * 快车界面
 */
public class ExpressTrainFragment extends MapBaseFragment implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener, DialogStroke.OnReserveSpecialListener, DialogChooseRider.OnTakeCarListener,CalculateFareContract.PV, EasyPermissions.PermissionCallbacks, DialogStroke.OnFeeClickListener, PublishOrderContract.PV, UploadPassengerLocationContract.PV {
    @BindView(R.id.fragment_express_train_et_go_transport)
    AppCompatEditText etGoTransportPlace;
    @BindView(R.id.fragment_express_train_et_destination)
    AppCompatEditText etDestination;
    @BindView(R.id.fragment_express_train_card_view)
    CardView cardView;
    @BindView(R.id.fragment_express_train_tv_now)
    AppCompatTextView tvNow;
    @BindView(R.id.fragment_express_train_tv_select_time)
    AppCompatTextView tvSelectTime;
    @BindView(R.id.fragment_express_train_v_now_line)
    View vNowLine;
    @BindView(R.id.fragment_express_train_v_time_line)
    View vTimeLine;
    @BindView(R.id.fragment_express_train_map_view)
    YaqiMapView mapView;
    private static final int ZOOM = 15;
    private AMap mAMap;
    private Marker mCenterMarker;
    /**
     * Starts false and is set 300 ms after the first reverse-geocode of the device location. While
     * it is false, camera moves are not geocoded and the device address is the pickup; once it is
     * true, only the centre marker or the search screen sets the pickup.
     */
    private boolean isCanChange = false;
    /**
     * 首次定位
     */
    private boolean firstLocation = true;
    /**
     * 我的真实位置
     */
    public PositionEntity mMyLocation;
    /**
     * Draws the device position, because showMyLocation hides AMap's own location icon.
     */
    private Marker mMyLocationMarker;
    private Unbinder unbinder;
    private CalculateFarePresenter calculateFarePresenter;
    private PublishOrderPresenter publishOrderPresenter;
    private UploadPassengerLocationPresenter uploadPassengerLocationPresenter;
    /**
     * Fee and driver price from the latest fare reply, sent unchanged by publishOrder.
     */
    private String futurePrices;
    private String futureIncome;
    /**
     * Destination end, set by showAddress or goCallCar; calculateCarFare needs it and mStartPos.
     */
    private PositionEntity mEndPos;
    private PositionEntity mStartPos;
    private String mCity;
    /**
     * Kept from the publish reply so responsePassengerLocationData can pass it to the take-car
     * screen.
     */
    private String orderId;

    public static ExpressTrainFragment newInstance() {

        Bundle args = new Bundle();

        ExpressTrainFragment fragment = new ExpressTrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_train;
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView; showAddress receives no events until this
        // runs.
        EventBus.getDefault().register(this);
        initView();
        initPresenter();
        initAMap();
        initListener();
    }

    /**
     * EasyPermissions calls this again once the location permissions are granted. With both
     * permissions held it repeats the map setup and listeners; otherwise it asks for them with the
     * rationale string under RC_LOCATION_PERMISSION.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public void hasLocationPermission(){
        String[] perms = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)){
            initAMap();
            initListener();
        }else {
            // 没权限的情况下需要申请权限。
            EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission),
                    RC_LOCATION_PERMISSION,perms);
        }
    }

    /**
     * Each presenter gets this fragment as its view and answers through the matching response
     * methods; onDestroy unbinds all three.
     */
    private void initPresenter() {
        uploadPassengerLocationPresenter = new UploadPassengerLocationPresenter(this);
        publishOrderPresenter = new PublishOrderPresenter(this);
        calculateFarePresenter = new CalculateFarePresenter(this);
    }

    private void initView() {
        KdScreenAdapter.getInstance().scaleView(cardView,718,235,16,0,0,30);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation so the @BindView fields and @OnClick handlers
        // attach to this view; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The AMap view must get onCreate with the saved state; resume, pause and destroy are
        // forwarded to it the same way below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null){
            mapView.onDestroy();
        }
        // Cleared so that the next view's first location fix adds a new marker to the new map
        // instead of moving one that belonged to the destroyed map.
        mMyLocationMarker = null;
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Sends map-loaded, camera and location callbacks to this fragment; initAMap must run first
     * because mAMap is read here.
     */
    private void initListener() {
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
    }

    private void initAMap() {
        mAMap = mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-100);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
        // After a tab switch the view, and with it the map, is made again: only the first fix moves
        // the camera, so the new map starts where the device was last found, not at its default centre.
        if (mMyLocation != null) {
            moveCamera(new LatLng(mMyLocation.latitue, mMyLocation.longitude));
        }
    }

    @Override
    public void onMapLoaded() {
        // Both steps need a loaded map, and addCenterMark reads the map view's measured size to
        // put the marker at its centre.
        showMyLocation();
        addCenterMark();
    }

    @Override
    public void onNoMultiCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is the point under the centre marker. Nothing happens until that
        // marker exists, a geocoded device location is known and isCanChange is set, so camera
        // moves caused by the first fix don't replace the pickup. After that, each settled pan
        // geocodes the new centre into the pickup and bounces the marker.
        final LatLng latLng = cameraPosition.target;
        if (mCenterMarker != null && mMyLocation != null) {
            if (isCanChange) {
                RegeocodeTask regeocodeTask = RegeocodeTask.getInstance(mContext);
                regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                    @Override
                    public void onLocationGet(PositionEntity positionEntity) {

                    }

                    @Override
                    public void onReGeocodeGet(PositionEntity positionEntity) {
                        onCenterChanged(positionEntity);
                        LogUtils.d(positionEntity.city);
                    }
                });
                regeocodeTask.search(latLng.latitude, latLng.longitude);
                startJumpAnimation();
            }
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Runs on each location update. Only the first one moves the camera, so later fixes don't
        // pull the map away from where the user has panned.
        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        if (firstLocation) {
                moveCamera(latLng);
            firstLocation = false;
        }
        if (mMyLocationMarker == null) {
            mMyLocationMarker = mAMap.addMarker(new MarkerOptions().
                    position(latLng).
                    anchor(0.5f, 0.5f).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon)));
        } else {
            mMyLocationMarker.setPosition(latLng);
        }
        // Each fix starts a new reverse-geocode. Its reply refreshes mMyLocation, the app-wide
        // city code and mCity, which the search screens receive.
        RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
        regeocodeTask.search(location.getLatitude(), location.getLongitude());
        regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity positionEntity) {

            }

            @Override
            public void onReGeocodeGet(PositionEntity positionEntity) {
                // Before the centre is allowed to change, the device address fills the pickup
                // field.
                if (!isCanChange) {
                    onCenterChanged(positionEntity);
                }
                LoggUtil.e("onReGeocodeGet---->"+positionEntity);
                mMyLocation = positionEntity;
                App.cityCode = positionEntity.cityCode;
                mCity = positionEntity.city;
                //定位成功后记录位置
                LoginTask.Location(mMyLocation);
                //延迟后才允许中心点改变
                new Handler().postDelayed(() -> isCanChange = true, 300);
            }
        });
    }

    /**
     * Returns at once if there is no centre marker or a bounce is already running. The target is
     * the marker's screen point raised by 50 dp and converted back to map coordinates, so the
     * bounce has the same screen height at any zoom.
     */
    public void startJumpAnimation() {
        if (mCenterMarker == null || isJumpAnimator) {
            return;

        }
        new Thread(() -> {
            isJumpAnimator = true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LatLng latLng = mCenterMarker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= SizeUtils.dp2px(50f);
            LatLng targetLatLng = mAMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(targetLatLng);
            // Output is 0.5 − 2(0.5 − t)²: t=0 gives 0, t=0.5 gives 0.5 and t=1 gives 0. The
            // marker rises halfway to the target (25 dp) at mid-time and lands back where it
            // started.
            animation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
            });
            //整个移动所需要的时间
            animation.setDuration(300);
            //设置动画
            mCenterMarker.setAnimation(animation);

            mCenterMarker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // The flag is cleared 300 ms after landing, so new bounces and againLocation
                    // stay blocked for that long.
                    RxScheduler.doDelay(() -> isJumpAnimator = false, 300);
                }
            });
            //开始动画
            mCenterMarker.startAnimation();
        }).start();
    }

    /**
     * Also resets the zoom to ZOOM, whatever zoom the user chose.
     */
    private void moveCamera(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    /**
     * Used by both device-location and centre-marker geocoding. The result becomes the pickup and
     * the app-wide city code.
     */
    private void onCenterChanged(PositionEntity positionEntity) {
        mStartPos = positionEntity;
        LoggUtil.e("中心点改变-----》"+positionEntity);
        //定位成功后记录城市码
        App.cityCode = positionEntity.cityCode;
        // A reply can come after the tab's view is gone.
        if (etGoTransportPlace != null) {
            etGoTransportPlace.setText(positionEntity.address);
        }

    }

    /**
     * 显示我的定位
     */
    private void showMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // In this mode updates arrive without the camera being recentred, which leaves every
        // camera move to moveCamera.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) ;
        //连续定位，每2秒一次
        myLocationStyle.interval(2000);
        // The default icon is hidden, and onMyLocationChange draws its own marker instead.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
    }

    private void addCenterMark() {
        MarkerOptions markerOption = new MarkerOptions();
        // A vertical anchor of 1.2 lifts the icon so its bottom sits 0.2 of its height above the
        // marked point.
        markerOption.anchor(0.5f, 1.2f);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.new_mark_start));
        mCenterMarker = mAMap.addMarker(markerOption);
        // Because it is fixed by pixels at the view centre, the marker stays put while the map
        // pans, and the camera target is always the point it marks.
        mCenterMarker.setPositionByPixels(mapView.getMeasuredWidth() / 2, mapView.getMeasuredHeight() / 2);
        mCenterMarker.setClickable(false);
        mCenterMarker.setToTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any shown fare dialog before teardown, so it is not left on the activity.
        dismissStrokeDialog();
        if (mapView != null){
            mapView.onDestroy();
        }
        // The null checks cover a destroy that happens before initPresenter has run.
        if (calculateFarePresenter != null){
            calculateFarePresenter.unBindView();
        }
        if (publishOrderPresenter != null){
            publishOrderPresenter.unBindView();
        }
        if (uploadPassengerLocationPresenter != null){
            uploadPassengerLocationPresenter.unBindView();
        }
    }

    @OnClick(R.id.fragment_express_train_tv_news_desc)
    public void entryWelfareCenter(){
        turn(WelfareCenterActivity.class);
    }

    @OnClick(R.id.fragment_express_train_iv_security_center)
    public void entrySecurityCenter(){
        turn(MySecurityCenterActivity.class);
    }

    @OnClick(R.id.fragment_express_train_iv_again_location)
    public void againLocation(){
        // Ignored while the centre marker bounces, and does nothing until a geocoded location
        // exists.
        if (!isJumpAnimator){
            if (mMyLocation != null){
                moveCamera(new LatLng(mMyLocation.latitue,mMyLocation.longitude));
            }
        }
    }

    /**
     * The selected tab; switchTitle is the only reader of this value in this code.
     */
    private State state = State.PLACE;
    @OnClick(R.id.fragment_express_train_tv_now)
    public void selectPlace(){
        state = State.PLACE;
        switchTitle();
    }

    private void switchTitle() {
        // The selected tab gets the text_yzm colour and its underline; the other tab gets the
        // muted colour and no line.
        tvNow.setTextColor(state == State.PLACE?ResourceUtil.getColor(getContext(),R.color.text_yzm):ResourceUtil.getColor(getContext(),R.color.limited_time_more_text_color));
        tvSelectTime.setTextColor(state == State.PLACE?ResourceUtil.getColor(getContext(),R.color.limited_time_more_text_color):ResourceUtil.getColor(getContext(),R.color.text_yzm));
        vNowLine.setVisibility(state == State.PLACE?View.VISIBLE:View.GONE);
        vTimeLine.setVisibility(state == State.PLACE?View.GONE:View.VISIBLE);
    }

    @OnClick(R.id.fragment_express_train_tv_select_time)
    public void selectTime(){
        state = State.RESERVE;
        switchTitle();
    }

    @OnClick(R.id.fragment_express_train_et_time_select)
    public void selectReserveTime(){

    }

    private DialogStroke dialogStroke;
    /**
     * Does nothing when no dialog has been created or it is already closed.
     */
    public void dismissStrokeDialog(){
        if (dialogStroke != null && dialogStroke.isShowing()){
            dialogStroke.dismiss();
        }
    }

    /**
     * Confirming in the fare dialog closes it and publishes an order built from the current ends
     * and fare.
     */
    @Override
    public void onReserveSpecialListener() {
        dismissStrokeDialog();
        publishOrder();
    }

    /**
     * The fare values are always set before this can run, because showStrokeDialog won't open the
     * dialog without fare data and dealFareData stores them first. A missing user or end just
     * leaves its keys out of the request.
     */
    private void publishOrder() {
        Map<String,Object> map = new HashMap<>();
        LoginBeanss.DatasBean login = LoginTask.getUserInfo2();
        if (login != null){
            map.put("tenantid",login.lasttenantid);
            map.put("memberPhone",login.getMobile());
            map.put("memberName",login.getUsername());
            map.put("memberId",login.personid);
        }
        map.put("orderType",2);
        if (mStartPos != null){
            map.put("departure",mStartPos.address);
            map.put("departureLatitude",mStartPos.latitue);
            map.put("departureLongitude",mStartPos.longitude);
        }
        if (mEndPos != null){
            map.put("destination",mEndPos.address);
            map.put("destinationLatitude",mEndPos.latitue);
            map.put("destinationLongitude",mEndPos.longitude);
        }
        map.put("futurePrices",futurePrices);
        map.put("futureIncome",futureIncome);
        requestPublishOrder(map);
    }

    @Override
    public void onTakeCarListener() {
        turn(TakeCarActivity.class);
    }

    /**
     * Login is required first. The type value 2 put here is the one showAddress treats as the
     * destination, and the current city is passed along.
     */
    @OnClick(R.id.fragment_express_train_et_destination)
    public void selectDest(){
        if (!LoginTask.isLogin()){
            turn(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city",mCity);
        bundle.putInt("type",2);
        bundle.putInt("fromClick",2);
        turn(MapSearchActivity.class,bundle);
    }

    /**
     * Same as selectDest, but type 1, which showAddress treats as the pickup.
     */
    @OnClick(R.id.fragment_express_train_et_go_transport)
    public void selectBoardingLocation(){
        if (!LoginTask.isLogin()){
            turn(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city",mCity);
        bundle.putInt("type",1);
        bundle.putInt("fromClick",2);
        turn(MapSearchActivity.class,bundle);
    }

    @Subscriber
    private void showAddress(PositionEntity positionEntity) {
        if (positionEntity != null){
            if (positionEntity.getTag() != 2){
                return;
            }
            if (positionEntity.getType() == 1){
                mStartPos = positionEntity;
                etGoTransportPlace.setText(positionEntity.address);
                calculateCarFare();
            }
            if (positionEntity.getType() == 2) {
                mEndPos = positionEntity;
                etDestination.setText(positionEntity.address);
                calculateCarFare();

            }
        }

    }

    /**
     * Returns until both ends exist. Otherwise it asks AMap for one default driving route between
     * them and, on success, sends the first path to the fare presenter.
     */
    private void calculateCarFare(){
        LoggUtil.e("mStartPos------>"+mStartPos);
        LoggUtil.e("mEndPos------>"+mEndPos);
        if (mStartPos == null || mEndPos == null){
            return;
        }
        RouteSearch routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(new CustomRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                super.onDriveRouteSearched(driveRouteResult, i);
                if (i == AMapException.CODE_AMAP_SUCCESS){
                    if (driveRouteResult != null){
                        DrivePath drivePath = driveRouteResult.getPaths().get(0);
                        Map<String,Object> map = new HashMap<>();
                        LoginBeanss.DatasBean login = LoginTask.getUserInfo2();
                        if (login != null){
                            map.put("tenantid",login.lasttenantid);
                            map.put("userId",login.userid);
                        }
                        LoggUtil.e("cityCode--->"+mStartPos.cityCode);
                        if (mStartPos != null){
                            // areaId takes the pickup's city code and falls back to App.cityCode
                            // when that is empty.
                            if (TextUtils.isEmpty(mStartPos.cityCode)){
                                map.put("areaId",App.cityCode);
                            }else {
                                map.put("areaId",mStartPos.cityCode);
                            }
                        }else {
                            map.put("areaId",App.cityCode);
                        }
                        map.put("driverType","2");
                        // Duration is divided by 60 and distance by 1000f. For example, a 1530 s,
                        // 4250 m route sends duration 25 and mile 4.25.
                        map.put("duration",drivePath.getDuration()/60);
                        map.put("mile",drivePath.getDistance()/1000f);
                        if (mEndPos != null){
                            map.put("endAreaId",mEndPos.cityCode);
                        }
                        map.put("ruleType","1");
                        map.put("time", TimeUtil.getCurrentTime());
                        map.put("type","1");
                        calculateFare(map);
                    }
                }
            }
        });
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(mStartPos.latitue,mStartPos.longitude),new LatLonPoint(mEndPos.latitue,mEndPos.longitude));
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    @Override
    public void calculateFare(Map<String, Object> map) {
        if (calculateFarePresenter != null){
            calculateFarePresenter.calculateFare(map);
        }
    }

    @Override
    public void responseCalculateFareData(CalculateFareData calculateFareData) {
        dealFareData(calculateFareData);
    }

    /**
     * A null body or any code other than "0000" shows a toast and stops. Otherwise the fee and
     * driver price are kept for publishOrder and the dialog opens.
     */
    private void dealFareData(CalculateFareData calculateFareData){
        if (calculateFareData == null){
            LoggUtil.e("2222222222");
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!"0000".equals(calculateFareData.getCode())){
            ToastUtil.showToast(calculateFareData.getMsg());
            return;
        }
        CalculateFareData.DatasBean datasBean = calculateFareData.getDatas();
        if (datasBean != null){
            futurePrices = datasBean.getFee();
            futureIncome = datasBean.getDriverPrice();
        }
        showStrokeDialog(calculateFareData);
    }
    @Override
    public void responseCalculateFareFail() {
        ToastUtil.showToast("计算车费异常");
    }

    /**
     * Each fare result creates a new dialog; only the latest is held in dialogStroke, so
     * dismissStrokeDialog closes just that one.
     */
    private void showStrokeDialog(CalculateFareData calculateFareData) {
        if (calculateFareData == null || calculateFareData.getDatas() == null){
            LoggUtil.e("33333333");
            ToastUtil.showToast("数据异常");
            return;
        }
        dialogStroke = new DialogStroke(getActivity(), 2);
        dialogStroke.show();
        dialogStroke.setData(calculateFareData);
        dialogStroke.setOnReserveSpecialListener(this);
        dialogStroke.setOnFeeClickListener(this);
    }

    /**
     * Opens the estimate details with the fare, driverType 2 and the tag the dialog reports.
     */
    @Override
    public void onFeeClickListener(CalculateFareData fareData, int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("driverType",2);
        bundle.putInt("tag",tag);
        bundle.putSerializable("data",fareData);
        turn(EstimatedCostActivity.class,bundle);
    }

    @Override
    public void requestPublishOrder(Map<String, Object> map) {
        if (publishOrderPresenter != null){
            publishOrderPresenter.requestPublishOrder(map);
        }
    }

    @Override
    public void responsePublishOrderData(String result) {
        dealPublishOrder(result);
    }

    @Override
    public void responsePublishOrderFail() {
        ToastUtil.showToast("发布订单失败");
    }

    /**
     * An empty reply, a null parse result or a code other than "0000" stops with a toast. On
     * success the order id is stored in orderId and uploaded together with the last geocoded
     * device location and the user fields.
     */
    private void dealPublishOrder(String result){
        if (TextUtils.isEmpty(result)){
            ToastUtil.showToast("fu服务器异常");
            return;
        }
        PublishSpecialCarOrderData orderData = FastJsonUtil.jsonString2Bean(result, PublishSpecialCarOrderData.class);
        if (orderData == null){
            ToastUtil.showToast("发布订单失败");
            return;
        }
        if (!"0000".equals(orderData.getCode())){
            ToastUtil.showToast(orderData.getMsg());
            return;
        }
        PublishSpecialCarOrderData.DatasBean datasBean = orderData.getDatas();
        Map<String,Object> map = new HashMap<>();
        if (mMyLocation != null){
            map.put("latitude",mMyLocation.latitue);
            map.put("longitude",mMyLocation.longitude);
        }
        map.put("memberStatus","1");
        map.put("mobile", LoginTask.getUserInfo2().mobile);
        if (datasBean != null){
            orderId = datasBean.getOrderId();
            map.put("orderId",datasBean.getOrderId());
        }
        map.put("orderType","2");
        map.put("personId",LoginTask.getUserInfo2().personid);
        map.put("userId",LoginTask.getUserInfo2().userid);
        map.put("userName",LoginTask.getUserInfo2().username);
        uploadPassengerLocation(map);
    }


    @Override
    public void uploadPassengerLocation(Map<String, Object> map) {
        if (uploadPassengerLocationPresenter != null){
            uploadPassengerLocationPresenter.uploadPassengerLocation(map);
        }
    }

    /**
     * The flow only finishes after the location upload succeeds: the dialog closes, the
     * destination field is cleared and the take-car screen opens with the stored orderId.
     */
    @Override
    public void responsePassengerLocationData(BaseBean baseBean) {
        if (baseBean == null){
            LoggUtil.e("1111111111111");
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!"0000".equals(baseBean.getCode())){
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        dismissStrokeDialog();
        etDestination.setText("");
        turn(TakeCarActivity.class,bundle);
    }

    @Override
    public void responsePassengerLocationFail() {
        ToastUtil.showToast("上传乘客位置失败");
    }

    /**
     * Request code shared by the permission request and both permission callbacks.
     */
    private static final int RC_LOCATION_PERMISSION = 1;
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
       // Repeats the map setup once location access is granted.
       if (requestCode == RC_LOCATION_PERMISSION){
           initAMap();
           initListener();
       }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_LOCATION_PERMISSION){
            ToastUtils.showShort("定位权限申请失败,请到应用管理中开启权限");
        }
    }

    private enum State {
        PLACE,
        RESERVE
    }

    /**
     * Builds a destination from a string pair: index 0 is the longitude and index 1 the latitude.
     * A null or empty array is ignored. A missing index or a non-numeric value throws inside the
     * try, and the call ends without a search.
     */
    public void goCallCar(String[] point){
        if (point == null||point.length == 0){
            return;
        }
        try {
            mEndPos = new PositionEntity();
            mEndPos.longitude = Double.parseDouble(point[0]);
            mEndPos.latitue = Double.parseDouble(point[1]);
            RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
            regeocodeTask.search(mEndPos.latitue, mEndPos.longitude);
            regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                @Override
                public void onLocationGet(PositionEntity positionEntity) {

                }

                @Override
                public void onReGeocodeGet(PositionEntity positionEntity) {
                    LoggUtil.e("转换后的--->"+positionEntity);
                    mEndPos.cityCode = positionEntity.cityCode;
                    mEndPos.address = positionEntity.address;
                    etDestination.setText(positionEntity.address);
                    if (mStartPos == null){
                        mStartPos = LoginTask.getLocation();
                    }
                    calculateCarFare();
                }
            });
        }catch (Exception e){

        }

    }
}
