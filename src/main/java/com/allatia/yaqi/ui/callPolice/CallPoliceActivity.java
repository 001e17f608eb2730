/*
 * Lets the user place an emergency call, then reports the alarm to the server with their position.
 * On start it reads an optional PoliceBean, sets up the map and requests one AMap location fix;
 * that fix is reverse-geocoded and its coordinates are recorded. Once the map loads, the
 * my-location layer keeps refreshing the displayed address. Confirming the dialog dials the number
 * and registers MyPhoneListener. When the call ends, postAlarm sends the user profile,
 * role-dependent fields, the latest address and the recorded coordinates. onDestroy releases the
 * map, the location client and the phone listener.
 */
package com.allatia.yaqi.ui.callPolice;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.PoliceBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.ResultBean;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报警页：打开页面时调用高德地图定位，只定位一次
 * 定位成功之后，调用逆地理编码反查位置
 * 首次定位成功后记录经纬度，3s后不再更新
 */
public class CallPoliceActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener {

    @BindView(R.id.activity_call_police_title_view)
    TitleView titleView;
    @BindView(R.id.activity_call_police_map_view)
    YaqiMapView mapView;

    @BindView(R.id.activity_call_police_tv_current_position)
    KdTextView tvCurrentPosition;

    private AMap mAMap;

    /**
     * Zoom level applied once to the camera in initAMap; later location updates do not move or
     * re-zoom the camera.
     */
    private static final int ZOOM = 15;
    //高德定位的客户端
    private AMapLocationClient mLocationClient;
    /**
     * Order context from the "data" extra. It is null when the page opens without it, and
     * postAlarm then sends empty strings for the counterpart and order keys.
     */
    private PoliceBean policeBean;
    /**
     * Filled from the first reverse-geocoded fix only; both stay 0.0 if no fix has been geocoded
     * when the alarm is posted.
     */
    private double longitude;
    private double latitue;
    /**
     * Latest address from the my-location layer's reverse geocoding. It is null until the first
     * result and is sent in the alarm as is.
     */
    private String address;

    /**
     * Created in the field initializer, so it posts to the thread that builds the activity; it is
     * used only to flip isCanChange after a delay.
     */
    private Handler handler = new Handler();
    /**
     * Receives the single fix requested in startLocation. A null result or any error code other
     * than LOCATION_SUCCESS is ignored, so the coordinates stay unset.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功，逆地理编码获取位置信息
                    RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
                    regeocodeTask.search(amapLocation.getLatitude(), amapLocation.getLongitude());
                    regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                        @Override
                        public void onLocationGet(PositionEntity positionEntity) {

                        }

                        @Override
                        public void onReGeocodeGet(PositionEntity positionEntity) {
                            // Only results that arrive before the 3000 ms delay has elapsed record
                            // coordinates. For example, a result at t=0 stores its longitude and
                            // latitude and schedules isCanChange=true for t=3000; a later result
                            // only replaces mMyLocation.
                            if (!isCanChange) {
                                onCenterChanged(positionEntity);
                            }
                            mMyLocation = positionEntity;
                            handler.postDelayed(() -> {
                                isCanChange = true;
                            }, 3000);
                        }
                    });

                }
            }
        }
    };
    /**
     * Last reverse-geocoded result of the one-shot location request.
     */
    public PositionEntity mMyLocation;
    /**
     * False until 3 s after the first geocoded fix; while false, onCenterChanged may overwrite the
     * coordinates.
     */
    private boolean isCanChange;
    /**
     * Created on the first confirmed call and reused for later ones; when non-null, onDestroy
     * unregisters it.
     */
    private MyPhoneListener mPhoneListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_call_police;
    }

    @Override
    protected void initEventAndData() {
        // getExtraValue runs first so policeBean is set before any alarm can be posted. initAMap
        // registers the listeners that later enable the my-location layer, while startLocation
        // requests the separate one-shot fix.
        getExtraValue();

        initView();
        initAMap();
        startLocation();
        initListener();
    }

    private void getExtraValue() {
        // A missing extras bundle, or no "data" key, leaves policeBean null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            policeBean = (PoliceBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the saved state forwarded here, so mapView must already be bound when
        // super.onCreate returns.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 初始化地图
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

        // onMapLoaded enables the my-location layer, whose updates then arrive in
        // onMyLocationChange and drive the address label.
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMyLocationChangeListener(this);
    }

    public void startLocation() {
        // A fresh client is created per call; the one held in mLocationClient is the one stopped
        // and destroyed in onDestroy.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void initView() {
        KdScreenAdapter.getInstance().scaleView(mapView, 690, 260, 30, 50);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void onMapLoaded() {
        showMyLocation();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Runs for each my-location update, about every 2000 ms as set in showMyLocation. Each
        // geocoded result overwrites address and the label, unlike the coordinates, which come
        // only from the first fix.
        RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
        regeocodeTask.search(location.getLatitude(), location.getLongitude());
        regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity positionEntity) {

            }

            @Override
            public void onReGeocodeGet(PositionEntity positionEntity) {
                showCurrentPos(positionEntity);
            }
        });
    }

    private void showCurrentPos(PositionEntity positionEntity) {
        // A null result keeps the previous address and label.
        if (positionEntity == null) {
            return;
        }
        address = positionEntity.address;
        tvCurrentPosition.setText(positionEntity.address);
    }

    /**
     * 显示当前位置
     */
    private void showMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The layer follows and rotates with the device without recentering the camera;
        // showMyLocation(false) below hides the marker.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(false);
        // Centers the icon on the reported position.
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.blue_locaiton_icon));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Enabling the layer is what starts the onMyLocationChange callbacks.
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle calls; the null check covers a view that
        // was never bound.
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Besides the map and location client, the phone listener is unregistered with
        // LISTEN_NONE, so a call ending after the page closes no longer triggers postAlarm.
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if(null!=mLocationClient){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (null != mPhoneListener) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * 记录位置的经纬度
     */
    private void onCenterChanged(PositionEntity posEntity) {
        // A null result leaves the previously recorded coordinates unchanged.
        if (posEntity == null) {
            return;
        }

        longitude = posEntity.longitude;
        latitue = posEntity.latitue;
    }

    @OnClick(R.id.activity_call_police_btn_alarm)
    public void alarm() {
        showDialog();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定拨打报警电话吗？");
        builder.setMessage("随意报警将承担法律责任");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            // Dials only if CALL_PHONE is already granted. Otherwise getPermissions only requests
            // it, and this confirm ends without calling or registering the listener.
            if (getPermissions()) {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why CALL_PHONE must be granted first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Service.TELEPHONY_SERVICE);
                // Reusing one instance keeps onDestroy able to unregister the same listener that
                // was registered.
                if (mPhoneListener == null) {
                    mPhoneListener = new MyPhoneListener();
                }
                // postAlarm runs from MyPhoneListener when the call state returns to IDLE after a call.
                tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        });
        builder.setNegativeButton("取消", (d, which) -> {
            d.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 检查拨打电话权限，未授权时申请
     */
    private boolean getPermissions() {
        // Example: if already granted, it returns true and the caller dials. If denied, a request
        // with code 111 is issued and false is returned even if the user grants it in that prompt,
        // so the user must confirm again.
        boolean canCall = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            canCall = true;
        } else {
            // The permission is requested; if a rationale is due, a hint is shown first.
            // canCall stays false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                // The hint appears only when the system reports that a rationale is due, typically
                // after an earlier denial.
                Toast.makeText(mContext, "需要拨打电话权限才能报警", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 111);
        }
        return canCall;
    }

    private void postAlarm() {
        // User profile source for tenant, user id, person id, account, name and mobile.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        //身份证
        String idCard = LoginTask.getIdCrid();
        String tenantId = userInfo.lasttenantid;
        String userId = userInfo.userid;
        String memberId = userInfo.personid;
        String memberLoginName = userInfo.useraccount;
        String personName = userInfo.personname;
        JSONObject object = new JSONObject();

        // The role decides two things: type is "2" only for role 0 and "1" otherwise, and role 3
        // selects the driver-side keys. For example, role 3 gives type "1", driver fields from the
        // user and member fields from policeBean. Role 0 gives type "2", member fields from the
        // user and driver fields from policeBean.
        int roleType = DriverRoleUtil.getInstance().getType();
        String type = "1";
        if (DriverRoleUtil.getInstance().getType() == 0) {
            type = "2";
        }

        try {

            if (roleType == 3) {

                // Without an order context, the counterpart and order keys are still sent, as
                // empty strings.
                if (policeBean != null) {
                    object.put("memberPhone", policeBean.phone_member);
                    object.put("memberName", policeBean.name_member);
                    object.put("orderId", policeBean.orderId_member);
                    object.put("routeId", policeBean.orderId_driver);
                } else {
                    object.put("memberPhone", "");
                    object.put("memberName", "");
                    object.put("routeId", "");
                    object.put("orderId", "");
                }
                object.put("tenantid", tenantId);
                object.put("userId", userId);
                object.put("type", type);
                object.put("driverType", "1");
                object.put("driverId", memberId);
                object.put("alarmPhone", userInfo.mobile);
                object.put("driverAddress", address);
                object.put("driverLoginName", memberLoginName);
                // Coordinates come from the first fix and the address from the latest layer
                // update, so they may describe different moments.
                object.put("driverLongitude", longitude);
                object.put("driverLatitude", latitue);
                object.put("driverPhone", userInfo.mobile);
                object.put("driverName", personName);
                object.put("driverIdcard", idCard);

            } else {
                if (policeBean != null) {
                    object.put("driverPhone", policeBean.phone_driver);
                    object.put("driverName", policeBean.name_driver);
                    object.put("orderId", policeBean.orderId_member);
                    object.put("routeId", policeBean.orderId_driver);
                } else {
                    object.put("driverPhone", "");
                    object.put("driverName", "");
                    object.put("orderId", "");
                    object.put("routeId", "");
                }

                object.put("tenantid", tenantId);
                // driverType is "1" in both branches, whatever the role.
                object.put("driverType", "1");
                object.put("userId", userId);
                object.put("type", type);
                object.put("memberId", memberId);
                object.put("alarmPhone", userInfo.mobile);
                object.put("memberAddress", address);
                object.put("memberLoginName", memberLoginName);
                object.put("memberLongitude", longitude);
                object.put("memberLatitude", latitue);
                object.put("memberPhone", userInfo.mobile);
                object.put("memberName", personName);
                object.put("memberIdcard", idCard);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is posted to the alarm endpoint under HttpConfig.URL. Errors and failures
        // produce no feedback.
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-networkcar/alarm/addAlarm.htm", object.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                String code = resultBean.getCode();
                String msg = resultBean.getMsg();
                // Only code "0000" shows the server message; any other code shows nothing.
                if ("0000".equals(code)) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Registered in showDialog right after the call is started. An IDLE report that follows an
     * off-hook call triggers a postAlarm request.
     */
    class MyPhoneListener extends PhoneStateListener {

        /**
         * Set by OFFHOOK and cleared by the matching IDLE that posts the alarm. Each completed
         * call therefore posts once, and an IDLE with no earlier OFFHOOK is ignored.
         */
        private boolean mInCall;

        /*
         * 电话状态改变时调用此方法。
         * String incomingNumber:来电号码，第一个参数是电话当前的状态
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            //当无任何方式呼叫电话时激发
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                mInCall = true;
            } else if (state == TelephonyManager.CALL_STATE_IDLE && mInCall) {
                mInCall = false;
                postAlarm();
            }
        }
    }
}
