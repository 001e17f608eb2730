/*
 * Runs the passenger screen for booking a special car on an AMap map. It tracks the device
 * location and keeps a marker fixed at the map centre, whose reverse-geocoded address fills the
 * pickup field. Pickup and destination can also come back from the search screen as event-bus
 * events. Once both are known, a chain of callbacks runs: a driving route search, then a fare
 * request, then the fare dialog, then publishing the order, then uploading the passenger location,
 * then opening the take-car screen. The steps hand data to each other through the fields
 * mStartPosition, mEndPosition, futurePrices, futureIncome and orderId. initEventAndData must
 * create the presenters and the map before any of these callbacks can act.
 */
package com.allatia.yaqi.ui.specialCar;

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
import com.allatia.yaqi.ui.mapSearch.MapSearchActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.specialCar.bean.AroundDriverData;
import com.allatia.yaqi.ui.specialCar.bean.NearlyDriverListData;
import com.allatia.yaqi.ui.specialCar.bean.PublishSpecialCarOrderData;
import com.allatia.yaqi.ui.specialCar.contract.AroundDriverLocationsListContract;
import com.allatia.yaqi.ui.specialCar.contract.CalculateFareContract;
import com.allatia.yaqi.ui.specialCar.contract.NearbyDriverListContract;
import com.allatia.yaqi.ui.specialCar.contract.SpecialCarPassengerPublishOrderContract;
import com.allatia.yaqi.ui.specialCar.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.specialCar.presenter.AroundDriverLocationsListPresenter;
import com.allatia.yaqi.ui.specialCar.presenter.CalculateFarePresenter;
import com.allatia.yaqi.ui.specialCar.presenter.NearbyDriverListPresenter;
import com.allatia.yaqi.ui.specialCar.presenter.SpecialCarPassengerPublishOrderPresenter;
import com.allatia.yaqi.ui.specialCar.presenter.UploadPassengerLocationPresenter;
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

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SpecialCarFragment extends MapBaseFragment implements AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener, DialogStroke.OnReserveSpecialListener, DialogChooseRider.OnTakeCarListener,
        SpecialCarPassengerPublishOrderContract.PV, AroundDriverLocationsListContract.PV,
        DialogStroke.OnFeeClickListener, CalculateFareContract.PV, EasyPermissions.PermissionCallbacks, UploadPassengerLocationContract.PV, NearbyDriverListContract.PV {

    private static final int RC_LOCATION_PERMISSION = 1;
    /**
     * Zoom level used both for the initial camera and for every later recentring in moveCamera.
     */
    private static final int ZOOM = 15;
    private Unbinder unbinder;
    /**
     * Stays false until the first own-location address arrives, plus 300 ms. While false, camera
     * moves do not reverse-geocode the centre, and each own-location fix writes its address into
     * the pickup field instead.
     */
    private boolean isCanChange = false;
    /**
     * Makes onMyLocationChange move the camera only for the first fix, so later fixes every 2 s do
     * not pull the map away from where the user panned.
     */
    private boolean firstLocation = true;
    /**
     * Pinned to the screen centre by pixels, so it stays still while the map pans under it; its
     * map position is what gets reverse-geocoded as pickup.
     */
    private Marker mCenterMarker;
    /**
     * Drawn by hand on each fix, because showMyLocation turns off the built-in location indicator.
     */
    private Marker mMyLocationMarker;
    private AMap mAMap;

    @BindView(R.id.fragment_special_car_map_view)
    YaqiMapView mapView;
    @BindView(R.id.fragment_special_car_et_go_transport)
    AppCompatEditText etGoTransportPlace;
    @BindView(R.id.fragment_special_car_tv_select_time)
    AppCompatTextView tvSelectTime;
    @BindView(R.id.fragment_special_car_tv_now)
    AppCompatTextView tvNow;
    @BindView(R.id.fragment_special_car_v_now_line)
    View vNowLine;
    @BindView(R.id.fragment_special_car_v_time_line)
    View vTimeLine;
    @BindView(R.id.fragment_special_car_et_destination)
    AppCompatEditText etDestination;
    @BindView(R.id.fragment_special_card_view)
    CardView cardView;
    /**
     * Pickup point, set either by a reverse-geocoded centre or own location, or by a search-screen
     * event of type 1.
     */
    private PositionEntity mStartPosition;
    /**
     * Destination, set only by a search-screen event of type 2; takeCar does nothing while it is
     * null.
     */
    private PositionEntity mEndPosition;
    /**
     * Last reverse-geocoded own location; while null, centre changes and the re-locate button are
     * ignored.
     */
    private PositionEntity mMyLocation;
    private State state = State.PLACE;
    private DialogStroke dialogStroke;
    private SpecialCarPassengerPublishOrderPresenter specialCarPassengerPublishOrderPresenter;
    /**
     * Fee and driver price from the latest successful fare reply, later sent unchanged with
     * publishOrder.
     */
    private String futurePrices;
    private AroundDriverLocationsListPresenter aroundDriverLocationsListPresenter;
    private String futureIncome;
    private List<NearlyDriverListData.DatasBean> nearlyDriverList;
    private NearbyDriverListPresenter nearbyDriverListPresenter;
    private List<List<AroundDriverData.DatasBean>> trackList;
    private CalculateFarePresenter calculateFarePresenter;
    private UploadPassengerLocationPresenter uploadPassengerLocationPresenter;
    /**
     * Stored when the publish reply arrives, and read once the location upload succeeds, to open
     * the take-car screen for that order.
     */
    private String orderId;
    /**
     * City of the last own-location address, passed to the search screen; it is null until the
     * first reverse geocode returns.
     */
    private String mCity;

    public SpecialCarFragment() {
    }

    /**
     * 上传位置
     * @param params
     */
    @Override
    public void uploadPassengerLocation(Map<String, Object> params) {
        if (uploadPassengerLocationPresenter != null) {
            uploadPassengerLocationPresenter.uploadPassengerLocation(params);
        }
    }

    /**
     * Last step of the booking chain, reached after dealPublishOrder uploads the location. "0000"
     * is the success code checked by every reply handler here.
     */
    @Override
    public void responsePassengerLocationData(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!"0000".equals(baseBean.getCode())) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        //跳转到叫车界面
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        dismissStrokeDialog();
        etDestination.setText("");
        turn(TakeCarActivity.class,bundle);
    }

    @Override
    public void responsePassengerLocationFail() {
        ToastUtil.showToast("乘客轨迹发布失败");
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static SpecialCarFragment newInstance() {

        Bundle args = new Bundle();

        SpecialCarFragment fragment = new SpecialCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_car;
    }

    /**
     * Order matters: presenters and the map must exist before initListener registers callbacks
     * that call into them.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initPresenter();
        initAMap();
        initListener();
    }
    /**
     * EasyPermissions calls this method again by itself once RC_LOCATION_PERMISSION is granted, so
     * it also acts as the post-grant check.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public void hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Already have permission
            LoggUtil.e("有权限----1111----专车");
        } else {
            // Do not have permissions, request them now
            LoggUtil.e("没有权限----1111----专车");
            EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission),
                    RC_LOCATION_PERMISSION, perms);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initPresenter() {
        aroundDriverLocationsListPresenter = new AroundDriverLocationsListPresenter(this);
        nearbyDriverListPresenter = new NearbyDriverListPresenter(this);
        uploadPassengerLocationPresenter = new UploadPassengerLocationPresenter(this);
        calculateFarePresenter = new CalculateFarePresenter(this);
        specialCarPassengerPublishOrderPresenter = new SpecialCarPassengerPublishOrderPresenter(this);
    }

    /**
     * 界面布局初始化
     */
    private void initView() {
        // Scales the bottom card through the project's screen adapter with the given fixed sizes.
        KdScreenAdapter.getInstance().scaleView(cardView, 718, 235, 16, 0, 0, 30);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Views are bound in onCreateView, so mapView is non-null here and can receive the saved
     * state.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The AMap view needs every lifecycle step forwarded to it: onCreate here, and onResume,
        // onPause and onDestroyView below.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Tears down in reverse of setup: the map view, then the ButterKnife bindings, then all five
     * presenters, so late network replies are not sent to a dead view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(uploadPassengerLocationPresenter != null){
            uploadPassengerLocationPresenter.unBindView();
        }
        if(nearbyDriverListPresenter != null){
            nearbyDriverListPresenter.unBindView();
        }
        if(calculateFarePresenter != null){
            calculateFarePresenter.unBindView();
        }
        if(specialCarPassengerPublishOrderPresenter != null){
            specialCarPassengerPublishOrderPresenter.unBindView();
        }
        if(aroundDriverLocationsListPresenter != null){
            aroundDriverLocationsListPresenter.unBindView();
        }
    }

    private void initListener() {
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Also called again from onPermissionsGranted, which reapplies the same map type, UI settings
     * and zoom to the map from the same view.
     */
    private void initAMap() {
        mAMap = mapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);//定位按钮
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setLogoBottomMargin(-100);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
    }


    /**
     * The centre marker is added only here, after the map is laid out, so that the measured width
     * and height used to place it are real. Until then onNoMultiCameraChangeFinish returns at
     * once.
     */
    @Override
    public void onMapLoaded() {
        showMyLocation();
        addCenterMark();
    }

    /**
     * 请求附近的司机信息
     */
    private void requestNearbyDriverList() {
        Map<String, Object> params = new HashMap<>();
        params.put("distance", 0);
        if (mMyLocation != null) {
            params.put("latitude", String.valueOf(mMyLocation.latitue));
            params.put("longitude", String.valueOf(mMyLocation.longitude));
        }
        requestNearbyDriverList(params);
    }

    /**
     * Fires when a camera move ends. Reverse-geocoding the new centre and bouncing the marker
     * happen only after the marker exists, own location is known and isCanChange is true.
     */
    @Override
    public void onNoMultiCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        if (mCenterMarker != null) {
            if (mMyLocation == null) {
                return;
            }
            if (isCanChange) {

                // Shared task instance: each camera stop replaces its listener, so only the latest
                // listener receives the address.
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

    /**
     * Called about every 2000 ms, as set in showMyLocation. Each fix starts a new reverse geocode,
     * whose result updates mMyLocation and mCity.
     */
    @Override
    public void onMyLocationChange(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocation) {
            moveCamera(latLng);
            firstLocation = false;
        }
        if (mMyLocationMarker == null) {
            //设置需要更新的Marker属性
            mMyLocationMarker = mAMap.addMarker(new MarkerOptions().position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.blue_locaiton_icon)));
        } else {
            mMyLocationMarker.setPosition(latLng);
        }
        RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
        regeocodeTask.search(location.getLatitude(), location.getLongitude());
        regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity positionEntity) {

            }

            @Override
            public void onReGeocodeGet(PositionEntity positionEntity) {
                // Before the first camera-driven update is allowed, the own address also becomes
                // the pickup, so the field is filled right after launch.
                if (!isCanChange) {
                    onCenterChanged(positionEntity);

                }
                mMyLocation = positionEntity;
                mCity = positionEntity.city;
                LoginTask.Location(mMyLocation);
                // Enabling centre updates 300 ms later lets the first camera move, made by
                // moveCamera on the first fix, finish without its result overwriting the pickup.
                new Handler().postDelayed(() -> isCanChange = true, 300);
            }


        });

    }

    /**
     * isJumpAnimator blocks a second bounce while one runs. The flag is cleared 300 ms after the
     * animation ends, which also keeps againLocation from acting during that time.
     */
    public void startJumpAnimation() {
        if (mCenterMarker != null) {
            if (isJumpAnimator) {
                return;
            }
            isJumpAnimator = true;
            new Thread(() -> {
                try {
                    // The short sleep before reading the marker position lets the camera settle
                    // after the move that triggered the bounce.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                final LatLng markerLatlng = mCenterMarker.getPosition();
                Point markerPoint = mAMap.getProjection().toScreenLocation(
                        markerLatlng);
                // The lift is done in screen pixels and converted back to a LatLng, so the bounce
                // height is the same 50 dp at any zoom.
                markerPoint.y -= SizeUtils.dp2px(50);
                final LatLng target = mAMap.getProjection().fromScreenLocation(
                        markerPoint);
                final Animation animation = new TranslateAnimation(target);
                // rises to the target at the midpoint and falls back
                animation.setInterpolator(input -> (float) (0.5 - 2 * (0.5 - input) * (0.5 - input)));
                // Traced values of the curve: input 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5 and
                // 1 gives 0. The marker therefore ends where it started, with the peak at about
                // 150 ms of the 300 ms.
                animation.setDuration(300);
                mCenterMarker.setAnimation(animation);
                mCenterMarker.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        RxScheduler.doDelay(() -> {
                            isJumpAnimator = false;
                        }, 300);
                    }
                });
                mCenterMarker.startAnimation();
            }).start();

        }
    }

    private void moveCamera(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    /**
     * The only way the map feeds the pickup point: it replaces mStartPosition and shows its
     * address, but does not start a route search.
     */
    private void onCenterChanged(PositionEntity positionEntity) {
        mStartPosition = positionEntity;
        etGoTransportPlace.setText(positionEntity.address);
    }

    /**
     * The rotate-no-centre type keeps locating without moving the camera, so only
     * onMyLocationChange decides when to recentre. Hiding the built-in indicator leaves
     * mMyLocationMarker as the single own-location icon.
     */
    private void showMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.blue_locaiton_icon));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
    }

    /**
     * 创建定位标记
     */
    private void addCenterMark() {
        MarkerOptions markerOptions = new MarkerOptions();
        // A vertical anchor of 1.2 puts the anchor point below the icon's bottom edge, so the pin
        // is drawn slightly above the true centre.
        markerOptions.anchor(0.5f, 1.2f);
        markerOptions.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.new_mark_start));
        mCenterMarker = mAMap.addMarker(markerOptions);
        // Pixel positioning ties the marker to the screen, not the map; its geographic position
        // changes as the camera moves.
        mCenterMarker.setPositionByPixels(mapView.getMeasuredWidth() / 2, mapView.getMeasuredHeight() / 2);
        mCenterMarker.setClickable(false);
        mCenterMarker.setToTop();
    }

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

    /**
     * Closes the fare dialog so it does not outlive the fragment, and releases the map and the
     * publish and fare presenters again as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissStrokeDialog();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (specialCarPassengerPublishOrderPresenter != null) {
            specialCarPassengerPublishOrderPresenter.unBindView();
        }
        if (calculateFarePresenter != null) {
            calculateFarePresenter.unBindView();
        }
    }

    @OnClick(R.id.fragment_special_car_fusion)
    public void entryWelfareCenter() {
        turn(WelfareCenterActivity.class);
    }

    @OnClick(R.id.fragment_special_car_iv_security)
    public void entrySecurityCenter() {
        turn(MySecurityCenterActivity.class);
    }

    /**
     * Recentres on the last geocoded own location at the standard zoom. This is ignored during a
     * bounce or before the first address arrives.
     */
    @OnClick(R.id.fragment_special_car_iv_re_location)
    public void againLocation() {
        if (isJumpAnimator) {
            return;
        }
        if (mMyLocation == null) {
            return;
        }
        LatLng latLng = new LatLng(mMyLocation.latitue, mMyLocation.longitude);
        moveCamera(latLng);
    }

    @OnClick(R.id.fragment_special_car_tv_now)
    public void selectPlace() {
        state = State.PLACE;
        switchTitle();
    }

    /**
     * The two tabs swap colours, and only the active tab shows its underline; the state field is
     * read only here.
     */
    private void switchTitle() {
        tvNow.setTextColor(state == State.PLACE ? ResourceUtil.getColor(getContext(), R.color.text_yzm) : ResourceUtil.getColor(getContext(), R.color.limited_time_more_text_color));
        tvSelectTime.setTextColor(state == State.PLACE ? ResourceUtil.getColor(getContext(), R.color.limited_time_more_text_color) : ResourceUtil.getColor(getContext(), R.color.text_yzm));
        vNowLine.setVisibility(state == State.PLACE ? View.VISIBLE : View.GONE);
        vTimeLine.setVisibility(state == State.PLACE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.fragment_special_car_tv_select_time)
    public void selectTime() {
        state = State.RESERVE;
        switchTitle();
    }

    @OnClick(R.id.fragment_special_car_tv_add_number)
    public void selectReserveTime() {
    }

    /**
     * A new dialog is built for each fare reply. Its reserve and fee listeners lead to
     * onReserveSpecialListener and onFeeClickListener.
     */
    private void showStrokeDialog(CalculateFareData calculateFareData) {
        if (calculateFareData == null || calculateFareData.getDatas() == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        dialogStroke = new DialogStroke(getActivity(), 0);
        dialogStroke.show();
        dialogStroke.setData(calculateFareData);
        dialogStroke.setOnReserveSpecialListener(this);
        dialogStroke.setOnFeeClickListener(this);
    }

    /**
     * Does nothing when no dialog was ever created or it is already closed, so it can be called
     * from several places.
     */
    public void dismissStrokeDialog() {
        if (dialogStroke != null && dialogStroke.isShowing()) {
            dialogStroke.dismiss();
        }
    }

    @Override
    public void onTakeCarListener() {
    }

    /**
     * The destination field opens the search screen instead of taking typed text; type 2 comes
     * back to showAddress as the destination.
     */
    @OnClick(R.id.fragment_special_car_et_destination)
    public void selectDest() {
        if (!LoginTask.isLogin()) {
            turn(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city", mCity);
        bundle.putInt("type", 2);
        bundle.putInt("fromClick", 1);
        turn(MapSearchActivity.class, bundle);
    }

    /**
     * Type 1 marks the result as pickup. The city may still be null if no own-location address has
     * arrived yet.
     */
    @OnClick(R.id.fragment_special_car_et_go_transport)
    public void selectStartPos() {
        if (!LoginTask.isLogin()) {
            turn(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("city", mCity);
        bundle.putInt("type", 1);
        bundle.putInt("fromClick", 1);
        turn(MapSearchActivity.class, bundle);
    }

    /**
     * Receives positions from the event bus. Only tag 1 is handled, and type 1 or 2 decides which
     * end is set. Each accepted event retries takeCar, which waits until both ends exist.
     */
    @Subscriber
    private void showAddress(PositionEntity positionEntity) {
        if (positionEntity == null) {
            return;
        }
        if (positionEntity.getTag() != 1) {
            return;
        }
        if (positionEntity.getType() == 1) {
            mStartPosition = positionEntity;
            etGoTransportPlace.setTextColor(ResourceUtil.getColor(getContext(), R.color.mine_text_color));
            etGoTransportPlace.setText(positionEntity.address);
            takeCar();
        }
        if (positionEntity.getType() == 2) {
            etDestination.setTextColor(ResourceUtil.getColor(getContext(), R.color.mine_text_color));
            etDestination.setText(positionEntity.address);
            mEndPosition = positionEntity;
            takeCar();
        }
    }

    /**
     * Step one of booking: a driving route between pickup and destination, whose first path sets
     * the distance and duration sent for the fare. A non-success code or a null result ends the
     * chain quietly.
     */
    public void takeCar() {
        if (mStartPosition == null || mEndPosition == null) {
            return;
        }
        RouteSearch routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(new CustomRouteSearchListener() {

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                super.onDriveRouteSearched(driveRouteResult, errorCode);
                // Only the first of the returned paths is used for the fare.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null) {
                        LoggUtil.e("size--->" + driveRouteResult.getPaths().size());
                        DrivePath drivePath = driveRouteResult.getPaths()
                                .get(0);

                        // Metres to kilometres as a float: 12500 m gives 12.5.
                        float mile = drivePath.getDistance() / 1000;
                        long totalTime = drivePath.getDuration();
                        Map<String, Object> params = new HashMap<>();
                        //设置一系列乘客线上发布初始化参数
                        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
                        if(userInfo != null){
                            params.put("tenantid", userInfo.lasttenantid);
                            params.put("userId",userInfo.userid);
                        }
                        params.put("areaId",mStartPosition.cityCode);
                        params.put("driverType","0");
                        // Seconds to whole minutes by long division: 1830 s gives 30, and anything
                        // under 60 s gives 0.
                        params.put("duration",totalTime / 60);
                        params.put("mile",mile);
                        params.put("endAreaId",mEndPosition.cityCode);
                        params.put("ruleType","1");
                        String currentTime = TimeUtil.getCurrentTime();
                        params.put("time",currentTime);
                        params.put("type","1");
                        calculateFare(params);
                    }
                }
            }
        });
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(mStartPosition.latitue,
                mStartPosition.longitude), new LatLonPoint(mEndPosition.latitue, mEndPosition.longitude));
        // No via points, no avoid areas and no avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Reached only from the fare dialog, which appears only after takeCar ran with both positions
     * set, so both are non-null here. The price fields are the last values dealFareData stored.
     */
    public void publishOrder() {
        Map<String, Object> params = new HashMap<>();
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        if (userInfo != null) {
            params.put("tenantid", userInfo.lasttenantid);
            params.put("memberPhone", userInfo.getMobile());
            params.put("memberName", userInfo.getUsername());
            params.put("memberId", userInfo.personid);
        }
        params.put("orderType", 0);
        params.put("departure", mStartPosition.address);
        params.put("departureLatitude", mStartPosition.latitue);
        params.put("departureLongitude", mStartPosition.longitude);
        params.put("destination", mEndPosition.address);
        params.put("destinationLatitude", mEndPosition.latitue);
        params.put("destinationLongitude", mEndPosition.longitude);
        params.put("futurePrices", futurePrices);
        params.put("futureIncome", futureIncome);
        requestSpecialCarPassengerPublishOrder(params);
    }

    /**
     * 专车发布订单
     * @param params
     */
    @Override
    public void requestSpecialCarPassengerPublishOrder(Map<String, Object> params) {
        if(specialCarPassengerPublishOrderPresenter != null){
            specialCarPassengerPublishOrderPresenter.requestSpecialCarPassengerPublishOrder(params);
        }
    }

    @Override
    public void responseSpecialCarPassengerPublishOrderData(String data) {
        dealPublishOrder(data);
    }

    /**
     * 发布订单结果处理
     * @param data
     */
    private void dealPublishOrder(String data) {
        if(TextUtils.isEmpty(data)){
            ToastUtil.showToast("服务器异常");
            return;
        }
        PublishSpecialCarOrderData publishSpecialCarOrderData = FastJsonUtil.jsonString2Bean(data, PublishSpecialCarOrderData.class);
        if(publishSpecialCarOrderData == null){
            ToastUtil.showToast("发布订单失败");
            return;
        }
        if(!"0000".equals(publishSpecialCarOrderData.getCode())){
            ToastUtil.showToast(publishSpecialCarOrderData.getMsg());
            return;
        }
        PublishSpecialCarOrderData.DatasBean datas = publishSpecialCarOrderData.getDatas();
        Map<String, Object> params = new HashMap<>();
        if(mStartPosition != null){
            params.put("latitude",mStartPosition.latitue);
            params.put("longitude",mStartPosition.longitude);
        }
        //乘客是否在行程中
        params.put("memberStatus","1");
        params.put("mobile",LoginTask.getUserInfo2().mobile);
        if(datas != null){
            orderId = datas.getOrderId();
            params.put("orderId",orderId);
        }
        //专车订单
        params.put("orderType","0");
        params.put("personId",LoginTask.getUserInfo2().personid);
        params.put("userId",LoginTask.getUserInfo2().userid);
        params.put("userName",LoginTask.getUserInfo2().username);
        uploadPassengerLocation(params);
    }

    @Override
    public void responseSpecialCarPassengerPublishOrderFail() {
        ToastUtil.showToast("发布订单失败");
    }

    /**
     * Login is checked again because the session may have ended while the dialog was open; the
     * dialog is closed before publishing.
     */
    @Override
    public void onReserveSpecialListener() {
        if (!LoginTask.isLogin()) {
            turn(LoginActivity.class);
            return;
        }
        dismissStrokeDialog();
        publishOrder();
    }

    /**
     * 请求车费信息
     *
     * @param params
     */
    @Override
    public void calculateFare(Map<String, Object> params) {
        if (calculateFarePresenter != null) {
            calculateFarePresenter.calculateFare(params);
        }
    }

    @Override
    public void responseCalculateFareData(CalculateFareData calculateFareData) {
        dealFareData(calculateFareData);
    }

    /**
     * 车费信息结果处理
     *
     * @param calculateFareData
     */
    private void dealFareData(CalculateFareData calculateFareData) {
        if (calculateFareData == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!"0000".equals(calculateFareData.getCode())) {
            ToastUtil.showToast(calculateFareData.getMsg());
            return;
        }
        CalculateFareData.DatasBean datas = calculateFareData.getDatas();
        if (datas != null) {
            futurePrices = datas.getFee();
            futureIncome = datas.getDriverPrice();
        }
        //显示车费
        showStrokeDialog(calculateFareData);
    }

    /**
     * 车费点击事件
     *
     * @param data
     * @param tag
     */
    @Override
    public void onFeeClickListener(CalculateFareData data, int tag) {
        // Passes the fare data to the estimate screen together with the dialog's tag, with
        // driverType fixed to 0.
        Bundle bundle = new Bundle();
        bundle.putInt("driverType", 0);
        bundle.putInt("tag", tag);
        bundle.putSerializable("data", data);
        turn(EstimatedCostActivity.class, bundle);
    }

    @Override
    public void responseCalculateFareFail() {
        ToastUtil.showToast("计算车费异常");
    }

    /**
     * 请求附近的司机列表
     *
     * @param params
     */
    @Override
    public void requestNearbyDriverList(Map<String, Object> params) {
        if (nearbyDriverListPresenter != null) {
            nearbyDriverListPresenter.requestNearbyDriverList(params);
        }
    }

    /**
     * 附近司机列表数据处理
     *
     * @param nearlyDriverListData
     */
    @Override
    public void responseNearbyDriverListData(NearlyDriverListData nearlyDriverListData) {
        dealNearbyDriverListData(nearlyDriverListData);
    }

    /**
     * A non-empty list of nearby drivers leads to a second request for driver locations around the
     * pickup point. A missing, failed or empty reply stops here.
     */
    private void dealNearbyDriverListData(NearlyDriverListData nearlyDriverListData) {
        if (nearlyDriverListData == null) {
            return;
        }
        if (!"0000".equals(nearlyDriverListData.getCode())) {
            return;
        }
        if (nearlyDriverListData.getDatas() == null || nearlyDriverListData.getDatas().isEmpty()) {
            return;
        }
        nearlyDriverList = nearlyDriverListData.getDatas();
        Map<String, Object> params = new HashMap<>();
        params.put("driverType", "1");
        if (mStartPosition != null) {
            params.put("latitude", mStartPosition.latitue);
            params.put("longitude", mStartPosition.longitude);
        }
        requestAroundDriverLocationsList(params);
    }

    @Override
    public void responseNearbyDriverListFail() {

    }

    /**
     * 请求周围司机位置信息
     *
     * @param params
     */
    @Override
    public void requestAroundDriverLocationsList(Map<String, Object> params) {
        if (aroundDriverLocationsListPresenter != null) {
            aroundDriverLocationsListPresenter.requestAroundDriverLocationsList(params);
        }
    }

    @Override
    public void responseAroundDriverLocationsListData(AroundDriverData aroundDriverData) {

    }

    private void dealAroundDriverData(AroundDriverData aroundDriverData) {
        if (aroundDriverData == null) {
            return;
        }
        if (!"0000".equals(aroundDriverData)) {
            return;
        }
        if (aroundDriverData.getDatas() == null || aroundDriverData.getDatas().isEmpty()) {
            return;
        }
        trackList = aroundDriverData.getDatas();
    }


    /**
     * After a grant, the map setup and listener registration run again, so the map picks up
     * location updates without reopening the screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LoggUtil.e("onPermissionsGranted----专车-->" + requestCode);
        if (requestCode == RC_LOCATION_PERMISSION) {
            LoggUtil.e("没有权限----1111----专车");
            initAMap();
            initListener();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LoggUtil.e("onPermissionsDenied----专车-->" + requestCode);
        if (requestCode == RC_LOCATION_PERMISSION) {
            ToastUtils.showShort("定位权限申请失败,请到应用管理中开启权限");

        }

    }

    /**
     * PLACE is the "now" tab and RESERVE the time tab; set by selectPlace and selectTime.
     */
    private enum State {
        PLACE, RESERVE;
    }

}
