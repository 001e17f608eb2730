/*
 * Runs the passenger home tab: a map with a pin fixed at screen center, whose reverse-geocoded
 * address becomes the departure shown in the location field. Device location updates set the
 * departure until isCanChange turns true; after that only camera moves do, and both paths go
 * through onCenterChanged, which sets mStartPosition and cityCode. Tapping an address field checks
 * with the server through isPublish before opening the address picker. A picked destination,
 * delivered on the "distinct_home" event, opens the call-car screen. Each time the tab becomes
 * visible, a logged-in user's in-progress and unpaid orders are fetched.
 */
package com.allatia.yaqi.ui.passengerHome;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.annotation.CheckLogin;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.MapBaseFragment;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.bean.IsPushBean;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.OrderDetailBean;
import com.allatia.yaqi.http.bean.SnBean;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.ui.widget.ProgressDialog;
import com.allatia.yaqi.ui.windmill.callCar.CallCarActivity;
import com.allatia.yaqi.ui.windmill.passengerHome.bean.PassengerOrderNumData;
import com.allatia.yaqi.ui.windmill.passengerHome.contract.WindmillPassengerOrderNumContract;
import com.allatia.yaqi.ui.windmill.passengerHome.presenter.WindmillPassengerOrderNumPresenter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.utils.ColorUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.RxScheduler;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 乘客首页
 */
public class HomeFragment extends MapBaseFragment implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener,WindmillPassengerOrderNumContract.PV,EasyPermissions.PermissionCallbacks {
    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Application object, cast in initEventAndData; its show flag makes dealOrderNum raise the
     * unpaid-order dialog once and then clear the flag.
     */
    private App app;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // mMapView is already bound here because onCreateView ran ButterKnife.bind on the root
        // view.
        super.onViewCreated(view, savedInstanceState);
        // The AMap view needs each lifecycle call forwarded; onResume, onPause and onDestroyView
        // forward the rest.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        app = (App) mActivity.getApplication();
        app.setPlatform("WYC-P");
        // Must exist before any order-count reply arrives, because dealOrderNum appends to status
        // with no null check.
        status = new ArrayList<>();
        initPresenter();
        llOrdering.setOnClickListener(v -> {
            ActivityUtils.startActivity1(mActivity, OrdersActivity.class, null, false);
        });

        // ruleType follows the selected tab, "2" for intercity and "1" for in-city. Both isPublish
        // and onDistinctSelected send the current value; the underlines and text colours only
        // mirror it.
        tvIntercity.setOnClickListener(v -> {
            vCrossCityBottomLine.setVisibility(View.VISIBLE);
            vInCityBottomLine.setVisibility(View.GONE);
            ruleType = "2";
            tvIntercity.setTextColor(ColorUtil.getColor(getContext(), R.color.text_yzm));
            tvIndoor.setTextColor(ColorUtil.getColor(getContext(), R.color.limited_time_more_text_color));
        });

        tvIndoor.setOnClickListener(v -> {
            vCrossCityBottomLine.setVisibility(View.GONE);
            vInCityBottomLine.setVisibility(View.VISIBLE);
            ruleType = "1";
            tvIndoor.setTextColor(ColorUtil.getColor(getContext(), R.color.text_yzm));
            tvIntercity.setTextColor(ColorUtil.getColor(getContext(), R.color.limited_time_more_text_color));
        });

        // Both address fields act only once a start position exists, which needs a reverse
        // geocode, so taps before that are dropped with no feedback. A logged-out user goes to
        // login instead. The number passed to isPublish becomes the picker's "type" extra: 0 for
        // the destination field, 2 for this departure field.
        mEtMainDest.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                if(mStartPosition==null){
                    return;
                }
                if(LoginTask.isLogin()){
                    isPublish(0);
                }else{
                    ActivityUtils.startActivity1(mActivity,LoginActivity.class,null,false);
                }
            }
        });

        mEtLocation.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                if(mStartPosition==null){
                    return;
                }
                if(LoginTask.isLogin()){
                    isPublish(2);
                }else{
                    ActivityUtils.startActivity1(mActivity,LoginActivity.class,null,false);
                }
            }
        });

        // Ignored while the center pin is jumping, so isJumpAnimator also gates recentering. Does
        // nothing until the first device fix has been geocoded into mMyLocation.
        ivLocation.setOnClickListener(v -> {
            if(isJumpAnimator){
                return;
            }
            if(mMyLocation!=null){
                moveCamera(new LatLng(mMyLocation.latitue, mMyLocation.longitude));
            }
        });

        initAMap();
    }

    /**
     * Zoom level for the initial camera and every recenter, so moveCamera also undoes any pinch
     * zoom.
     */
    private static final int ZOOM = 15;
    private AMap mAMap;

    /**
     * Last reverse-geocoded device position, replaced on every location update. The recenter
     * button reads it, and the camera-change handler waits until it is non-null.
     */
    public PositionEntity mMyLocation;

    /**
     * Departure shown in the location field. Only onCenterChanged writes it, and isPublish and
     * onDistinctSelected read it.
     */
    private PositionEntity mStartPosition;
    private WindmillPassengerOrderNumPresenter presenter;
    /**
     * City code of the departure, from onCenterChanged or a picked departure; sent as the order's
     * areaId.
     */
    private String cityCode;
    private String ruleType = "1";

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.ll_ordering)
    RelativeLayout llOrdering;

    /**
     * Created in initEventAndData and detached in destroy(); requestWindmillPassengerOrderNum
     * skips the request while it is null.
     */
    private void initPresenter() {
        presenter = new WindmillPassengerOrderNumPresenter(this);
    }

    /**
     * Asks the server whether this user may publish before opening the address picker. The loading
     * dialog is dismissed on all three callback paths. The picker opens only when code is "0000"
     * and datas is true. A "0000" with datas false shows the server message, and any other code
     * just closes the dialog. Only from values 0 and 2 lead anywhere.
     */
    private void isPublish(int from) {
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is printed and the request is still sent with whatever
        // fields were added.
        try {
            jsonObject.put("personid", datasBean.personid);
            jsonObject.put("tenantid", datasBean.lasttenantid);
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/isPublish.htm",
                jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                IsPushBean isPushBean = new Gson().fromJson(response, IsPushBean.class);
                String code = isPushBean.code;
                boolean isPush = isPushBean.datas;
                if ("0000".equals(code)) {
                    if(isPush){
                        if (from == 0||from==2) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("city", mStartPosition.city);
                            bundle1.putInt("type", from);
                            bundle1.putString("ruleType", ruleType);
                            bundle1.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                            turn(SelectTakeCarAddressActivity.class, bundle1);
                        }
                    }else {
                        ToastUtils.showShort(isPushBean.msg);
                    }
                }
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * One unpaged request for the passenger's orders. The reply comes back through the presenter
     * into responseWindmillPassengerOrderNumData. Both ids come from the stored login info, so
     * callers check LoginTask.isLogin() first.
     */
    private void getMemberOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("initiatorId", LoginTask.getUserInfo2().personid);
        map.put("pagable", false);
        map.put("sourceJudgement", 1);
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("type", 1);
        requestWindmillPassengerOrderNum(map);
    }

    /**
     * Holds the status-4 entries collected by dealOrderNum; dialog() shows its size as the number
     * of unpaid orders.
     */
    private List<Integer> status ;
    private void dialog() {
        // setContentView runs after show(), so R.layout.dialog replaces the built-in AlertDialog
        // content. The three views are then looked up in that inflated layout.
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View inflate = View.inflate(mContext, R.layout.dialog, null);
        dialog.setContentView(inflate);
        TextView message = inflate.findViewById(R.id.message);
        message.setText(new StringBuffer().append("您有").append(status.size()).append("个订单未支付"));
        TextView yes = inflate.findViewById(R.id.yes);
        yes.setText("去支付");
        // Confirm opens the order list and dismisses; the other button cancels. Neither changes
        // status or the app's show flag.
        yes.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                ActivityUtils.startActivity1(mActivity, OrdersActivity.class, null, false);
                dialog.dismiss();
            }
        });
        TextView no = inflate.findViewById(R.id.no);
        no.setText("取消");
        no.setOnClickListener(v -> dialog.cancel());
    }

    //检查是否有进行中的订单并显示
    private void getDoingOrder() {
        // Only the success path acts: it shows a recovery progress dialog and waits for a start
        // position. Failures are passed to BaseObserver or ignored.
        HashMap<String, String> map = RetrofitFactory.getParams(true);
        RetrofitFactory.getInstance().API().getOrderDoing(map)
                .compose(mActivity.setThread()).subscribe(new BaseObserver<SnBean>(mContext, false, true) {
            @Override
            protected void onSuccess(HttpResult<SnBean> t) {
                ProgressDialog dialog = new ProgressDialog();
                dialog.show(mContext, true, mActivity.getString(R.string.order_recovery));
                Handler handler = new Handler();
                // Waits 2000ms, then checks every 500ms until a start position exists, reposting
                // this same Runnable. For example, if the geocode lands at 3.2s, the checks run at
                // 2.0, 2.5, 3.0 and 3.5s, and the dialog closes at 3.5s. The checks stop once the
                // dialog is cancelled or the tab is gone.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mStartPosition != null) {
                            dialog.cancle();
                            OrderDetailBean bean = new OrderDetailBean();
                            bean.sn = t.getData().sn;
                        } else if (isAdded() && dialog.isShowing()) {
                            handler.postDelayed(this, 500);
                        }
                    }
                }, 2000);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Order on each visit: the in-progress order check, then super, then a pin jump if the
        // marker exists, then the order-count refresh. Both requests run again on every return to
        // the tab, not only the first.
        if(LoginTask.isLogin()){
            getDoingOrder();
        }
        super.onSupportVisible();
        if (mCenterMarker != null) {
            startJumpAnimation();
        }
        if (LoginTask.isLogin()) {
            getMemberOrder();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * The pin stays at screen center, so the new target becomes the departure once the
     * camera-change handler geocodes it.
     */
    private void moveCamera(LatLng point) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
    }

    @BindView(R.id.mv_main_map)
    YaqiMapView mMapView;

    /**
     * Runs at startup and again after a location permission grant. The map is fetched only once,
     * while settings, listeners and the ZOOM reset are applied each time.
     */
    private void initAMap() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSetting = mAMap.getUiSettings();
        uiSetting.setZoomControlsEnabled(false);
        uiSetting.setMyLocationButtonEnabled(false);
        uiSetting.setRotateGesturesEnabled(false);
        uiSetting.setLogoBottomMargin(-100);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));

        mAMap.setOnMapLoadedListener(this);
        // Camera changes are routed to this fragment and handled by onNoMultiCameraChangeFinish.
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
    }

    private void showMyLocation() {
        // Location updates arrive every 2000 ms without re-centering the camera.
        // showMyLocation(false) hides the built-in dot, so onMyLocationChange draws its own blue
        // marker.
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
     * The pin is fixed to the map view's pixel center rather than a coordinate, so it stays put
     * while the map pans, and its coordinate is whatever lies under that point. Anchor y 1.2 lifts
     * the icon so its bottom sits 0.2 icon heights above the center. Called from onMapLoaded, so
     * mCenterMarker stays null until then.
     */
    private void addCenterMark() {
        MarkerOptions centerMarkerOptions = new MarkerOptions();
        centerMarkerOptions.anchor(0.5f, 1.2f);
        centerMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.new_mark_start));
        mCenterMarker = mAMap.addMarker(centerMarkerOptions);
        mCenterMarker.setPositionByPixels(mMapView.getMeasuredWidth() / 2, mMapView.getMeasuredHeight() / 2);
        mCenterMarker.setClickable(false);
        mCenterMarker.setToTop();
    }

    private Marker mCenterMarker;

    @Override
    public void onNoMultiCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        if (mCenterMarker != null && mMyLocation != null && isCanChange) {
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
            regeocodeTask.search(target.latitude, target.longitude);
            startJumpAnimation();
        }

    }

    //拖动地图跳动
    public void startJumpAnimation() {
        if (mCenterMarker != null) {
            if (isJumpAnimator) return;

            isJumpAnimator = true;
            handler.postDelayed(() -> {
                // Converts the pin's coordinate to screen pixels, subtracts 50 dp from y, and
                // converts back, so the lift is 50 dp at any zoom.
                LatLng latLng = mCenterMarker.getPosition();
                Point point = mAMap.getProjection().toScreenLocation(latLng);
                point.y -= SizeUtils.dp2px(50);
                LatLng target = mAMap.getProjection().fromScreenLocation(point);
                Animation animation = new TranslateAnimation(target);
                // f(x)=0.5−2(0.5−x)² gives f(0)=0, f(0.25)=0.375, f(0.5)=0.5 and f(1)=0. The pin
                // rises to half the 50 dp, about 25 dp, at 150 ms, and lands back where it started
                // at 300 ms.
                animation.setInterpolator(input -> {
                    //模拟重加速度的interpolator
                    return (float) (0.5 - (0.5 - input) * 2.0 * (0.5 - input));
                });
                animation.setDuration(300);
                mCenterMarker.setAnimation(animation);
                mCenterMarker.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // The flag clears 300 ms after landing, so one jump blocks the next for
                        // about 20+300+300 = 620 ms.
                        RxScheduler.doDelay(() -> isJumpAnimator = false, 300);
                    }
                });
                mCenterMarker.startAnimation();
            }, 20);


        }
    }

    @Override
    public void onMapLoaded() {
        // Location display must start here, and the pin can only be added after the map has
        // loaded.
        showMyLocation();
        addCenterMark();
    }

    /**
     * Destination picked for this tab. It acts only when DriverRoleUtil's type is 0 and expects
     * mStartPosition to be set, which isPublish already required. The departure comes from
     * mStartPosition and cityCode, the destination and endAreaId from the POI, and ruleType from
     * the tab.
     */
    @Subscriber(tag = "distinct_home")
    public void onDistinctSelected(PoitemBean poiItem) {
        if(DriverRoleUtil.getInstance().getType()!=0){
            return;
        }
        KeyboardUtils.hideSoftInput(mActivity);

        String endAreaId = poiItem.getCityCode();
        FoundOrderBean bean = new FoundOrderBean();
        bean.departure = mStartPosition.address;
        bean.departureLatitude = mStartPosition.latitue;
        bean.departureLongitude = mStartPosition.longitude;
        bean.destination = poiItem.addressName;
        bean.destinationLatitude = poiItem.getLatitude();
        bean.destinationLongitude = poiItem.getLongitude();
        bean.setRuleType(ruleType);
        bean.setAreaId(cityCode);
        bean.setEndAreaId(endAreaId);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 0);
        bundle.putString("city", mStartPosition.city);
        bundle.putSerializable("data", bean);
        turn(CallCarActivity.class, bundle);
    }

    /**
     * Sets the field text and cityCode straight from the picked POI, then moves the camera there.
     * The geocode of that camera target later goes through onCenterChanged, which replaces both
     * and sets mStartPosition.
     */
    @Subscriber(tag = "dep_home")
    public void onDepSelected(PoitemBean poiItem) {
        KeyboardUtils.hideSoftInput(mActivity);
        this.cityCode = poiItem.getCityCode();
        mEtLocation.setText(poiItem.getAddressName());
        moveCamera(new LatLng(poiItem.latitude, poiItem.longitude));
    }


    /**
     * Only the first fix moves the camera; later fixes, every 2000 ms, just move the own-location
     * marker, so a user's panning is not undone.
     */
    private boolean firstLocation = true;
    private Marker mMyLocationMarker;

    @Override
    public void onMyLocationChange(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocation) {
            moveCamera(latLng);
            firstLocation = false;
        }
        // The marker is created on the first fix and moved on each later one.
        if (mMyLocationMarker == null) {
            mMyLocationMarker = mAMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon)));
        } else {
            mMyLocationMarker.setPosition(latLng);
        }
        //逆编码定位
        RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
        regeocodeTask.search(location.getLatitude(), location.getLongitude());
        regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity positionEntity) {

            }

            @Override
            public void onReGeocodeGet(PositionEntity positionEntity) {
                // Before isCanChange, the device fix sets the departure; after that, only the map
                // center does.
                if (!isCanChange) {
                    onCenterChanged(positionEntity);
                }
                mMyLocation = positionEntity;
                // App.cityCode keeps its previous value when the geocode has no city code.
                if(positionEntity != null && !TextUtils.isEmpty(positionEntity.cityCode)) {
                    App.cityCode = positionEntity.cityCode;
                }
                LoginTask.Location(mMyLocation);
                // Camera changes that finish within 300 ms of the first geocoded fix are still
                // ignored, including the first-fix camera move.
                handler.postDelayed(() -> isCanChange = true, 300);
            }
        });
    }

    //初始化自动回到当前位置
    private Handler handler = new Handler();
    /**
     * False until 300 ms after the first geocoded fix. It decides whether the device or the map
     * center sets the departure.
     */
    private boolean isCanChange = false;

    /**
     * The only writer of mStartPosition. It also overwrites cityCode, including one set by
     * onDepSelected.
     */
    private void onCenterChanged(PositionEntity addressResult) {
        mStartPosition = addressResult;
        this.cityCode = addressResult.cityCode;
        // A reply can come after the tab's view is gone.
        if (mEtLocation != null) {
            mEtLocation.setText(addressResult.address);
        }

    }

    /**
     * Code 1 refreshes the order list and count; other codes are ignored.
     */
    @Subscriber(tag = "order")
    private void paySuccess(Event event) {
        if (event.getCode() == 1) {
            getMemberOrder();
        }

    }


    /**
     * 按钮
     */
    // Widget
    @BindView(R.id.et_main_dest)
    EditText mEtMainDest;
    @BindView(R.id.et_main_location)
    EditText mEtLocation;
    @BindView(R.id.fragment_home_v_in_city_bottom_line)
    View vInCityBottomLine;  //同城底部下划线
    @BindView(R.id.fragment_home_v_cross_city_bottom_line)
    View vCrossCityBottomLine; //跨城底部下划线
    @BindView(R.id.iv_location)
    AppCompatImageView ivLocation; //定位
    @BindView(R.id.tv_indoor)
    AppCompatTextView tvIndoor;
    @BindView(R.id.tv_intercity)
    AppCompatTextView tvIntercity;

    /**
     * 简洁版的生命周期
     */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        // AMap's MapView needs each lifecycle call forwarded: onResume and onPause here, onCreate
        // in onViewCreated, and onDestroy in onDestroyView.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // destroy() has already unbound ButterKnife in onDestroyView, which nulls mMapView, so
        // this usually skips a second destroy.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super builds the root view; all @BindView fields are null until this runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before super and before unbinding, while mMapView is still
        // bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
        destroy();
    }


    @BindView(R.id.fragment_home_iv_pop)
    KdImageView ivPop;

    //进入安全中心
    @CheckLogin
    @OnClick(R.id.fragment_home_iv_pop)
    public void entrySecurityCenter() {
        turn(MySecurityCenterActivity.class);
    }

    /**
     * Unbinding nulls the bound views, which is why onCenterChanged and onDestroy null-check them.
     * The presenter is detached through unBindView.
     */
    public void destroy() {
        if (unbinder != null)
            unbinder.unbind();
        if (presenter != null) {
            presenter.unBindView();
        }
    }


    //进入福利中心
    @OnClick(R.id.ll_main_wel)
    public void entryWelfareCenter() {
        turn(WelfareCenterActivity.class);
    }


    @Override
    public void requestWindmillPassengerOrderNum(Map<String, Object> map) {
        // Guards against calls before initPresenter or after the presenter is gone.
        if (presenter != null)
            presenter.requestWindmillPassengerOrderNum(map);
    }

    @Override
    public void responseWindmillPassengerOrderNumData(PassengerOrderNumData passengerOrderNumData) {
        dealOrderNum(passengerOrderNumData);
    }

    /**
     * Ignored unless the code is "0000". The in-progress bar is hidden for an empty list;
     * otherwise it shows the count, for example 3 entries gives "3个进行中的行程". Entries with status 4
     * go into status, and the unpaid dialog opens only when the app's show flag is set, which is
     * then cleared.
     */
    private void dealOrderNum(PassengerOrderNumData passengerOrderNumData) {
        if (passengerOrderNumData != null && "0000".equals(passengerOrderNumData.getCode())) {
            List<PassengerOrderNumData.DatasBean> datas = passengerOrderNumData.getDatas();
            if (datas == null || datas.isEmpty()) {
                llOrdering.setVisibility(View.GONE);
            } else {
                llOrdering.setVisibility(View.VISIBLE);

                tvOrderNum.setText(String.format(Locale.getDefault(), "%d个进行中的行程", datas.size()));
            }

            if (datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    PassengerOrderNumData.DatasBean datasBean = datas.get(i);
                    int orderStatus = datasBean.getStatus();
                    if (orderStatus == 4) {
                        status.add(orderStatus);
                    }
                }
            }

            if (status.size() > 0 && app.getShow()) {
                dialog();
                app.setShow(false);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reruns initAMap for the location request only; other request codes are ignored.
        if (requestCode == RC_LOCATION_PERMISSION) {
            initAMap();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_LOCATION_PERMISSION){
            ToastUtils.showShort("定位权限申请失败,请到应用管理中开启权限");
        }
    }

    /**
     * Request code that ties the grant and deny callbacks and the annotated check together.
     */
    private static final int RC_LOCATION_PERMISSION = 1;


    /**
     * Returns true only when both coarse and fine location are granted. The annotation also lets
     * EasyPermissions run it once request 1 is granted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        return EasyPermissions.hasPermissions(mActivity, perms);
    }

}
