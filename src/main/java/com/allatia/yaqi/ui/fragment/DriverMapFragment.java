/*
 * Shows one trip on a map for either side of a shared-ride order, and picks driver or passenger
 * cards from DriverRoleUtil's type and from server status codes. onCreate reads a DriverMapBean
 * and an entry code. initEventAndData then either fills the cards from the bean alone or fetches
 * the order pair from the server. That reply writes the order ids, phone numbers, fare fields and
 * the statusPass or statusDriver string, which later click handlers and animShowUi read. Trip
 * steps follow button labels: each tap posts the step for the current label, starts or stops a
 * location upload service, and its success callback relabels or disables the button until a
 * broadcast re-enables it. Route searches draw markers and fit the camera, navigation buttons open
 * the map SDK's route page from the last broadcast location, and arrival replies may open
 * share-reward dialogs or finish the hosting activity.
 */
package com.allatia.yaqi.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.MapBaseFragment;
import com.allatia.yaqi.bean.ArrivalFocusData;
import com.allatia.yaqi.bean.DriverAndMemberBean;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.bean.GetDriverLocationBean;
import com.allatia.yaqi.bean.MyLocation;
import com.allatia.yaqi.bean.PoliceBean;
import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.dialog.DialogDriverShareWelfare;
import com.allatia.yaqi.dialog.DialogPassengerShareWelfare;
import com.allatia.yaqi.dialog.LimitedTimeDialog;
import com.allatia.yaqi.dialog.ShareDialog;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.receiver.MyLocationBroadcastReceiver;
import com.allatia.yaqi.service.UpdateDriverLocationService;
import com.allatia.yaqi.service.UpdateMemberLocationService;
import com.allatia.yaqi.store.activity.ActivityShoppingCar;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.PayMentActivity;
import com.allatia.yaqi.ui.callPolice.CallPoliceActivity;
import com.allatia.yaqi.ui.fragment.flashsalemore.FlashSaleMoreActivity;
import com.allatia.yaqi.ui.fragment.limitedtime.bean.FlashSaleBean;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.widget.YqProgressDialog;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.IsQQUtils;
import com.allatia.yaqi.utils.LatLngUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.SericeUtil;
import com.allatia.yaqi.utils.map.RouteTask;
import com.allatia.yaqi.utils.map.view.CarInfoWindowAdapter;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 司机的页面、乘客的页面、拼车的页面
 */

public class DriverMapFragment extends MapBaseFragment implements RouteTask.OnRouteCalculateListener,
        INaviInfoCallback, AMap.OnMapLoadedListener, EasyPermissions.PermissionCallbacks,
        LimitedTimeDialog.OnFlashSaleListener, LimitedTimeDialog.OnMoreClickListener, LimitedTimeDialog.OnGoCalculateListener,ShareDialog.OnShareClick {
    public static final int STATE_NORMAL = 0;
    /**
     * Map view whose lifecycle is forwarded by hand from onViewCreated, onResume, onPause,
     * onSaveInstanceState and onDestroyView; initAMap takes its AMap once the view is bound.
     */
    @BindView(R.id.mv_driver_map)
    YaqiMapView mvDriverMap;
    /**
     * Filled by ButterKnife.bind in onCreateView and released in onDestroyView; ButterKnife's
     * unbind sets the bound fields back to null, so code that can run after teardown, such as
     * updateReceiver, checks them first.
     */
    Unbinder unbinder;
    /**
     * Opens the map SDK's route page. Its click listener is replaced in several places:
     * getDriverAndPassenger, the passenger arrival tap and the driver_message broadcast. The last
     * binding decides which route a tap starts.
     */
    @BindView(R.id.ib_navigation)
    ImageButton ibNavigation;
    @BindView(R.id.cv_driver_cardview)
    CardView cvDriverCardview;
    @BindView(R.id.cv_passenger_start)
    CardView cvPassengerStart;
    @BindView(R.id.tv_passenger_dep)
    TextView tvPassengerDep;
    @BindView(R.id.tv_passenger_dep_range)
    TextView tvPassengerDepRange;
    @BindView(R.id.tv_passenger_des)
    TextView tvPassengerDes;
    @BindView(R.id.tv_passenger_des_range)
    TextView tvPassengerDesRange;
    @BindView(R.id.tv_passenger_sj)
    TextView tvPassengerSj;
    @BindView(R.id.tv_passenger_number)
    TextView tvPassengerNumber;
    @BindView(R.id.tv_driver_money)
    TextView tvDriverMoney;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * Hint panel holding tvGo and tvTishi; shown for pickup statuses 5 and 11 and hidden once the
     * driver reports reaching the pickup or the passenger boards.
     */
    @BindView(R.id.ll_tishi)
    LinearLayout llTishi;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_member_weihao)
    TextView tvMemberWeihao;
    @BindView(R.id.iv_member_phone)
    ImageView ivMemberPhone;
    @BindView(R.id.iv_member_call)
    ImageView ivMemberCall;
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.tv_baojin)
    TextView tvBaojin;
    @BindView(R.id.tv_passenger_start)
    TextView tvPassengerStart;
    @BindView(R.id.tv_passenger_end)
    TextView tvPassengerEnd;
    @BindView(R.id.tv_passenger_start_range)
    TextView tvPassengerStartRange;
    @BindView(R.id.tv_passenger_end_range)
    TextView tvPassengerEndRange;
    @BindView(R.id.tv_passenger_money)
    TextView tvPassengerMoney;
    /**
     * Passenger step button whose label, 确定上车 (boarding) or 确定到达目的地 (arrival), selects the action
     * in its click handler. In the shown code it is made clickable again only by an order_message
     * broadcast.
     */
    @BindView(R.id.bt_passenger_sure)
    Button btPassengerSure;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_time_member)
    TextView tvTimeMember;
    @BindView(R.id.tv_passenger_num)
    TextView tvPassengerNum;
    @BindView(R.id.tv_drive_name)
    TextView tvDriveName;
    @BindView(R.id.tv_drive)
    TextView tvDrive;
    @BindView(R.id.cv_passenger_cardview)
    CardView cvPassengerCardview;
    @BindView(R.id.tv_passenger_phone)
    TextView tvPassengerPhone;
    @BindView(R.id.tv_passenger_starts)
    TextView tvPassengerStarts;
    @BindView(R.id.tv_passenger_ends)
    TextView tvPassengerEnds;
    @BindView(R.id.tv_passenger_time)
    TextView tvPassengerTime;
    @BindView(R.id.iv_phone_driver)
    ImageView ivPhoneDriver;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_passenger_deps)
    TextView tvPassengerDeps;
    @BindView(R.id.tv_passenger_deps_range)
    TextView tvPassengerDepsRange;
    @BindView(R.id.tv_passenger_dess_range)
    TextView tvPassengerDessRange;
    @BindView(R.id.tv_passenger_dess)
    TextView tvPassengerDess;
    @BindView(R.id.tv_passenger_times)
    TextView tvPassengerTimes;
    @BindView(R.id.tv_passenger_numbers)
    TextView tvPassengerNumbers;
    @BindView(R.id.tv_passenger_moneys)
    TextView tvPassengerMoneys;
    /**
     * Invitation button, greyed and disabled after dropByDriver succeeds, so this screen sends one
     * invitation.
     */
    @BindView(R.id.bt_yaoqing)
    Button btYaoqing;
    @BindView(R.id.ll_baojin)
    LinearLayout llBaoJin;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.cv_driver)
    CardView cvDriver;
    @BindView(R.id.cv_passenger)
    CardView cvPassenger;
    @BindView(R.id.iv_passenger_phone)
    ImageView ivPassengerPhone;
    @BindView(R.id.tv_cf_cancel)
    TextView tvCfCancel;
    @BindView(R.id.cv_driver_start)
    CardView cvDriverStart;
    /**
     * Payment button; for status 4 its text shows the prepay amount, and a tap opens
     * PayMentActivity with the fare fields.
     */
    @BindView(R.id.bt_fukuan)
    KdTextView btFukuan;
    @BindView(R.id.cv_member_cardview)
    CardView cvMemberCardview;
    @BindView(R.id.bt_driver_sure)
    Button btDriverSure;
    @BindView(R.id.ib_driver_back)
    ImageButton ibDriverBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cv_driver_cancel)
    CardView cvDriverCancel;
    @BindView(R.id.iv_driver_call)
    ImageView ivDriverCall;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pass_fee)
    TextView tvPassFee;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    /**
     * Driver step button whose label (出发并通知乘客, 到达乘客起点 or 到达乘客目的地) records which trip step comes
     * next; it is set from statusPass on load and advanced by the success callbacks of the step
     * requests.
     */
    @BindView(R.id.bt_spring)
    Button btSpring;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_passenger_baojin)
    LinearLayout llPassengerBaojin;
    @BindView(R.id.tv_passenger_baojin)
    TextView tvPassengerBaojin;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.iv_passenger_head)
    ImageView ivPassengerHead;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_colors)
    TextView tvCarColors;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_plate)
    TextView tvDriverPlate;
    @BindView(R.id.tv_driver_num)
    TextView tvDriverNum;
    @BindView(R.id.tv_sure_cancel)
    TextView tvSureCancel;
    /**
     * Card shown for cancelled orders; tvCancelTime below it names who cancelled, filled from the
     * cancel status codes.
     */
    @BindView(R.id.cv_cancel)
    CardView cvCancel;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    /**
     * Drawn underlined in initEventAndData; tapping it starts the same masked-number call as the
     * phone icons.
     */
    @BindView(R.id.tv_fee_yw)
    TextView tvFeeYw;
    @BindView(R.id.fragment_driver_map_iv_back)
    KdImageView ivBack;
    @BindView(R.id.tv_driver_moneys)
    TextView tvDriverMoneys;
    @BindView(R.id.ll_driver_baojin)
    LinearLayout llDriverBaojin;
    @BindView(R.id.tv_driver_baojin)
    TextView tvDriverBaojin;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_driver_auth)
    TextView tvDriverAuth;

    /**
     * Taken from the map view in initAMap before any route search starts; every marker, polyline
     * and camera move goes through it.
     */
    private AMap mAMap;
    /**
     * Last position from the location broadcast. getDriverAndPassenger puts an empty MyLocation
     * here when none has arrived, and every navigation handler reads its latLng as the route
     * start.
     */
    private MyLocation mMyLocation;

    /**
     * Order summary passed in through newInstance; its idMember and idDriver select what to load,
     * and the member_cancel broadcast may blank idMember.
     */
    private DriverMapBean driverMapBean;
    /**
     * Entry code from newInstance. The switch in initEventAndData and the branches in
     * getDriverAndPassenger, getMember, getDriver and animShowUi pick ids, JSON keys and cards
     * from it. Values outside the listed cases take the bean-only path.
     */
    private int from;
    /**
     * Route searchers for the passenger leg and the driver leg; each initMsg method reassigns one
     * from RouteTask.getInstance and adds a new result listener to it.
     */
    private RouteTask mOrderRouteTask;
    private RouteTask mOrderRouteTaskDriver;


    /**
     * Default zoom level, applied once in initAMap before any route has been fitted.
     */
    private static final int ZOOM = 15;
    /**
     * Pixel padding around fitted route bounds, converted from dp when the class is initialised.
     * The 320 dp bottom value keeps the route clear of the lower map area, where animShowUi slides
     * the cards in.
     */
    private static final int PADDING_BOUNDS_LEFT = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_RIGHT = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_TOP = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_BOTTOM = SizeUtils.dp2px(320);

    /**
     * Set true by the first route result. The 800 ms timers in the initMsg methods show a loading
     * dialog only while it is still false, so a route that returns within 800 ms shows no dialog.
     * Once true it stays true for every later search.
     */
    private boolean isRouteCal = false;

    //算路主类对象
    private RouteTask mRouteTask;
    /**
     * Passenger destination, set in getDriverAndPassenger and used as the end point by the
     * navigation handlers; it stays null until that reply arrives.
     */
    private LatLng destinationLatLng;
    /**
     * Reference to the track line drawn by getDriverLocation; each call adds a new line and
     * overwrites this reference.
     */
    private Polyline polyline;
    /**
     * Route end points for the two sides, parsed from server replies. getDriver and the cancelled
     * branch read the passenger destination pair as the third point of the driver route.
     */
    private double destinationLongitudePess;
    private double destinationLatitudePess;
    private double destinationLongitudeDriver;
    private double destinationLatitudeDriver;
    private double departureLatitudePess;
    private double departureLongitudePess;
    private double departureLongitudeDriver;
    private double departureLatitudeDriver;
    /**
     * The two numbers joined by getVirtualPhoneInfo: A comes from matchAlgorithmBO and B from
     * driverMatchAlgorithmBO in getDriverAndPassenger.
     */
    private String phoneNoA;//A端手机号
    private String phoneNoB;//B端手机号
    /**
     * Server status codes kept as strings. statusPass comes from driverMatchAlgorithmBO and
     * statusDriver from matchAlgorithmBO. Each getDriverAndPassenger reply fills one of them.
     * animShowUi checks statusDriver before statusPass, so a statusPass match decides the animated
     * card.
     */
    private String statusDriver;
    /**
     * Null until a reply sets it; the cancel screens opened from this fragment receive it as it
     * stands, null included.
     */
    private String statusPass;
    /**
     * Fare fields. price and thankFee are set by the status 4 passenger branch; ruleType, areaId
     * and endAreaId are set from every reply that has a passenger block. All are forwarded to
     * payment, the shop screens and the pricing page.
     */
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;
    /**
     * orderId and customerOrderNo both take the passenger block's order id; orderId goes to the
     * shop screens as memberOrderIdsss, and customerOrderNo goes to the masked-number service.
     */
    private String orderId;
    /**
     * Order ids returned by the server and used by the trip-step requests and alarms. Unlike the
     * bean's ids, they stay null on the bean-only and code 11 paths.
     */
    private String memberOrderId;
    private String driverOrderId;
    private String phone_member;
    private String phone_driver;
    private String name_member;
    private String name_driver;
    /**
     * Match token from getMember's reply, sent back with dropByDriver; it is null on the other
     * paths.
     */
    private String match;
    private String customerOrderNo;
    /**
     * Set to the passenger role name in memberArriveDestination before getShareData runs;
     * getShareData builds the share link with role=passenger when it matches and role=driver
     * otherwise, null included.
     */
    private String typeName;

    /**
     * Request code passed with the camera permission request in checkPermission.
     */
    private static final int RC_LOCATION_PERMISSION = 1;

    /**
     * Packs the bean and the entry code under the keys detail and from, which onCreate reads back;
     * keeping them in the arguments preserves them across fragment re-creation.
     */
    public static DriverMapFragment newInstance(DriverMapBean detail, int from) {

        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        args.putInt("from", from);
        DriverMapFragment fragment = new DriverMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before the view exists so initEventAndData can branch on them; without
     * arguments, driverMapBean stays null and from stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            driverMapBean = (DriverMapBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_map;
    }

    @Override
    protected void initEventAndData() {

        // Sets the paint flags directly to underline the fee label; the anti-alias call smooths
        // the text drawn with that paint.
        tvFeeYw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFeeYw.getPaint().setAntiAlias(true);//抗锯齿
        //注册广播进行更新我的位置
        mActivity.addBroadcastReceiver(new MyLocationBroadcastReceiver(myLocation -> {
            // Overwrites the stored location on each location broadcast; the navigation handlers
            // read it later as their start point.
            mMyLocation = myLocation;
        }), "com.allatia.action.get_locations");

        // Four separate updateReceiver instances, one per action. onReceive has branches for
        // driver_message, order_message and member_cancel, so member_message broadcasts are logged
        // and otherwise not acted on.
        mActivity.addBroadcastReceiver(new updateReceiver(), "driver_message");
        mActivity.addBroadcastReceiver(new updateReceiver(), "member_message");
        mActivity.addBroadcastReceiver(new updateReceiver(), "member_cancel");
        mActivity.addBroadcastReceiver(new updateReceiver(), "order_message");

        // The navigation singleton is set to use its built-in voice before any route page is
        // opened from this screen.
        AMapNavi mapNavi = AMapNavi.getInstance(mContext);
        mapNavi.setUseInnerVoice(true);//使用内置语音

        //初始化地图
        initAMap();
        // Codes 2, 5, 7 and 9 load by the passenger order id; codes 3, 4, 6, 8, 10 and 13 load by
        // the driver order id. Both go through getDriverAndPassenger. Codes 11 and 12 fetch each
        // side separately. Any other code, 0 and 1 included, fills the cards from the bean with no
        // network call.
        switch (from) {
            case 2:
            case 5:
            case 7:
            case 9:
                getDriverAndPassenger(driverMapBean.idMember);
                break;
            case 3:
            case 4:
            case 6:
            case 8:
            case 10:
            case 13:
                getDriverAndPassenger(driverMapBean.idDriver);
                break;
            case 11:
            case 12:
                getMember(driverMapBean.idMember);
                getDriver(driverMapBean.idDriver);
                break;
            default:
                // The bean-only path draws the passenger route and the driver route from
                // coordinates carried in the bean; the driver route's third point is the passenger
                // destination.
                initUI();
                initMsgPess();
                initMsgDriver();
                break;
        }

        // The back arrow and the system back key both finish the hosting activity rather than
        // popping this fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        //初始化算路主类对象
        mRouteTask = RouteTask.getInstance(mContext);
        // The fragment's own onRouteCalculate is empty, so drawing for route results comes from
        // the listeners added in the initMsg methods.
        mRouteTask.addRouteCalculateListener(this);

        //出发并通知乘客、到达乘客起点、到达乘客目的地、接乘客
        // 司机点击到达乘客起点后,启动骑着位置定位的后台服务
        btSpring.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Each tap runs the step for the current label. Example: 出发并通知乘客 sends
                // driverStart, whose success sets 到达乘客起点. The next tap sends arriveOrigin, whose
                // success sets 到达乘客目的地 and disables the button. A driver_message broadcast
                // re-enables it, and the next tap reports arrival. The drive type and the service
                // start happen as soon as the request is sent, not on its success.
                if (btSpring.getText().equals("出发并通知乘客")) {
                    driverStart();
                    LoginTask.setDriveType("1");
                    //出发，开启UpdateDriverLocationService
                    Intent driver = new Intent(mContext, UpdateDriverLocationService.class);
                    driver.putExtra("memberOderId", memberOrderId);
                    mActivity.startService(driver);
                } else if (btSpring.getText().equals("到达乘客起点")) {
                    arriveOrigin();
                    LoginTask.setDriveType("2");
                    // The service name is checked before starting, so the uploader started at
                    // departure is not sent a second start intent when the driver reports reaching
                    // the pickup.
                    if (!SericeUtil.isServiceRunning(getActivity(), "UpdateDriverLocationService")) {
                        Intent driver = new Intent(mContext, UpdateDriverLocationService.class);
                        driver.putExtra("memberOderId", memberOrderId);
                        mActivity.startService(driver);
                    }
                    // Hides the pickup hint at once, without waiting for arriveOrigin's reply.
                    llTishi.setVisibility(View.INVISIBLE);
                } else if (btSpring.getText().equals("到达乘客目的地")) {
                    // The uploader is stopped before the arrival request is sent, so it stops even
                    // when that request fails; the middle alarm is also shown at once.
                    mActivity.stopService(new Intent(mActivity, UpdateDriverLocationService.class));
                    llBaoJin.setVisibility(View.VISIBLE);
                    driverArriveDestination();
                }
            }
        });

        //乘客上车，确定到达目的地
        btPassengerSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                //乘客上车
                if (btPassengerSure.getText().equals("确定上车")) {
                    // Boarding starts the passenger-side uploader keyed by memberOrderId. That
                    // field must already be set by getDriverAndPassenger, or the request and the
                    // service both carry null.
                    PassengerSure();
                    //上车，开启UpdateMemberLocationService
                    Intent driver = new Intent(mContext, UpdateMemberLocationService.class);
                    driver.putExtra("memberOderId", memberOrderId);
                    mActivity.startService(driver);
                } else if (btPassengerSure.getText().equals("确定到达目的地")) {
                    // Arrival mirrors the driver side: stop the uploader, report arrival, then
                    // rebind navigation to run from the current location straight to
                    // destinationLatLng.
                    mActivity.stopService(new Intent(mActivity, UpdateMemberLocationService.class));
                    memberArriveDestination();
                    ibNavigation.setOnClickListener(new NoMultiClickListener() {
                        @Override
                        public void onNoMultiClick(View v) {
                            AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                    new AmapNaviParams(
                                            new Poi("", mMyLocation.latLng, ""),
                                            null,
                                            new Poi("", destinationLatLng, ""),
                                            AmapNaviType.DRIVER,
                                            AmapPageType.NAVI),
                                    DriverMapFragment.this);

                        }
                    });
                }
            }
        });

        //司机邀请乘客
        btDriverSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                LoggUtil.e("点击了顺路邀请乘客按钮");
                // A missing camera permission ends the tap after asking for it.
                // onPermissionsGranted is empty, so the driver has to tap again once permission is
                // granted.
                if(!checkPermission()){
                    return;
                }
                // On API levels above 21 a missing storage permission is requested and ends the
                // tap. On 21 and below verification starts straight after the camera check.
                if (Build.VERSION.SDK_INT > 21) {
                    // This request goes through the activity with its own request code, so its
                    // result reaches the activity, not this fragment's EasyPermissions callbacks,
                    // and verification waits for another tap.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, BaseActivity.PERMISSIONS_STORAGE, BaseActivity.REQUEST_PERMISSION_CODE);
                    } else {
                        getVerifyToken();
                    }
                } else {
                    getVerifyToken();
                }
            }
        });

        //取消行程
        tvQuxiao.setOnClickListener(v -> {
            // Cancels by the bean's passenger order id with the current statusPass, which is null
            // until a reply sets it.
            start(CancelOrderFragment.newInstance(driverMapBean.idMember, statusPass));
        });
        //取消顺路订单和行程
        tvSureCancel.setOnClickListener(v -> {
            start(CancelOrderFragment.newInstance(driverMapBean.idMember, statusPass));
        });
        tvCancel.setOnClickListener(v -> {
            LoggUtil.e("司机取消订单");
            // These two handlers use the server's memberOrderId instead of the bean id, so on the
            // bean-only path they pass null.
            start(CancelOrderFragment.newInstance(memberOrderId, statusPass));
        });
        tvCfCancel.setOnClickListener(v -> {
            start(CancelOrderFragment.newInstance(memberOrderId, statusPass));
        });
        //去付款
        btFukuan.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The member_cancel broadcast blanks the bean's idMember when from is 2; an empty id
            // then shows the cancelled-order toast instead of opening payment.
            if (!TextUtils.isEmpty(driverMapBean.idMember)) {
                bundle.putString("memberOrderIdsss", driverMapBean.idMember);
                bundle.putString("price", price);
                bundle.putString("thankFee", thankFee);
                bundle.putString("ruleType", ruleType);
                bundle.putString("areaId", areaId);
                bundle.putString("endAreaId", endAreaId);
                // PayMentActivity receives the order id under memberOrderIdsss, the same key the
                // shop screens get as an intent extra, along with the fare fields.
                ActivityUtils.startActivity1(mContext, PayMentActivity.class, bundle, false);
            } else {
                ToastUtils.showShort("司机已取消您的订单");
            }
        });

        //给乘客和司机拨打隐私保护电话
        ivPhoneDriver.setOnClickListener(v ->
                getVirtualPhoneInfo()
        );
        // Each phone icon asks the server for a masked number joining phoneNoA and phoneNoB and
        // dials that number, not the stored phone numbers.
        ivDriverPhone.setOnClickListener(v ->
                getVirtualPhoneInfo()
        );
        ivMemberPhone.setOnClickListener(v ->
                getVirtualPhoneInfo()
        );
        ivMemberCall.setOnClickListener(v ->
                getVirtualPhoneInfo()
        );
        ivPassengerPhone.setOnClickListener(v ->
                getVirtualPhoneInfo()
        );

        //司机窗口报警
        llBj.setOnClickListener(v ->
                turn(CallPoliceActivity.class)
        );
        // Driver-side alarm, sending the passenger's name and phone with the driver order id. The
        // three alarm handlers each fill a different set of PoliceBean fields, and the llBj
        // handler above passes no data.
        llDriverBaojin.setOnClickListener(v -> {
            PoliceBean policeBean = new PoliceBean();
            policeBean.setName_member(name_member);
            policeBean.setOrderId_driver(driverOrderId);
            policeBean.setPhone_member(phone_member);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", policeBean);
            turn(CallPoliceActivity.class, bundle);
        });
        //乘客窗口报警
        llPassengerBaojin.setOnClickListener(v -> {
            // Passenger-side alarm carrying the driver's name and phone and both order ids.
            // phone_driver is filled by the passenger branches for status 4, the in-progress
            // statuses and 9/27, but name_driver only by the in-progress branch for 5, 7, 8, 11
            // and 12.
            PoliceBean policeBean = new PoliceBean();
            policeBean.setName_driver(name_driver);
            policeBean.setPhone_driver(phone_driver);
            policeBean.setOrderId_member(memberOrderId);
            policeBean.setOrderId_driver(driverOrderId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", policeBean);
            turn(CallPoliceActivity.class, bundle);
        });
        //中部报警
        llBaoJin.setOnClickListener(v -> {
            // Middle alarm, shown after the driver reports arrival or for status 7; it carries
            // both order ids and the passenger's name and phone.
            PoliceBean policeBean = new PoliceBean();
            policeBean.setName_member(name_member);
            policeBean.setOrderId_driver(driverOrderId);
            policeBean.setPhone_member(phone_member);
            policeBean.setOrderId_member(memberOrderId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", policeBean);
            turn(CallPoliceActivity.class, bundle);
        });

        //查看计费规则司机
        tvMoney.setOnClickListener(v -> {
            //查看计费规则
            Bundle bundle = new Bundle();
            // Pricing page URL built by string concatenation; if no reply has set ruleType or
            // areaId yet, the query carries the literal text null.
            bundle.putString("url", URLConfig.url_price_rule + "?ruleType=" + ruleType + "&areaId=" + areaId);
            bundle.putString("title", "计费规则");
            turn(LoadWebActivity.class, bundle);
        });
        //查看计费规则乘客
        tvDriverMoneys.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", URLConfig.url_price_rule + "?ruleType=" + ruleType + "&areaId=" + areaId);
            bundle.putString("title", "计费规则");
            turn(LoadWebActivity.class, bundle);
        });

        //顺路邀请乘客
        btYaoqing.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The invitation uses the bean's two ids plus the match token that only getMember
                // sets.
                dropByDriver(driverMapBean.idDriver, driverMapBean.idMember);
            }
        });

        //费用样例
        tvFeeYw.setOnClickListener(v -> {
            // Both fee labels start the same masked-number call as the phone icons.
            getVirtualPhoneInfo();
        });

        tvPassFee.setOnClickListener(v -> {
            getVirtualPhoneInfo();
        });

    }

    //分享福利区域
    private DialogPassengerShareWelfare dialogPassengerShareWelfare;
    /**
     * Reward dialogs kept in fields so registerShare can update whichever is still showing and
     * onDestroyView can dismiss them.
     */
    private DialogDriverShareWelfare dialogDriverShareWelfare;
    private ShareDialog shareDialog;
    private String mShareContent;
    private String mSharePicture;
    private String mShareTitle;
    private String mShareUrl;
    /**
     * Becomes true after registerShare's request succeeds. While it is false, each share tap calls
     * registerShare again before opening the share sheet, so a failed registration is retried on
     * the next tap.
     */
    private boolean isShareSuccess = false ;
    /**
     * Passenger reward dialog showing the showFreeze amount. Its share tap opens the share sheet
     * at once, without waiting for registerShare's reply. Closing it dismisses the loading dialog,
     * posts Event(1) tagged order on EventBus and finishes the activity.
     */
    private void showPassengerShareWelfare(String showFreeze) {
        dialogPassengerShareWelfare = new DialogPassengerShareWelfare(getActivity());
        dialogPassengerShareWelfare.show();
        dialogPassengerShareWelfare.setData(showFreeze);
        dialogPassengerShareWelfare.setOnShareClickListener(() -> {
            if(!isShareSuccess){
                registerShare() ;
            }
            showShareDialog();
        });
        dialogPassengerShareWelfare.setOnPassengerCloseShareWelfareListener(() -> {
            loadingDialog.dismiss();
            if (dialogPassengerShareWelfare != null) {
                dialogPassengerShareWelfare.dismiss();
            }
            EventBus.getDefault().post(new Event(1),"order");
            finishActivity() ;
        });
    }


    /**
     * Driver counterpart of showPassengerShareWelfare; closing it finishes the activity without
     * posting the order event.
     */
    private void showDriverShareWelfare(String showFreeze) {
        dialogDriverShareWelfare = new DialogDriverShareWelfare(getActivity());
        dialogDriverShareWelfare.show();
        dialogDriverShareWelfare.setData(showFreeze);
        dialogDriverShareWelfare.setOnShareClickListener(() -> {
            if(!isShareSuccess){
                registerShare() ;
            }
            showShareDialog();
        });
        dialogDriverShareWelfare.setOnDriverCloseShareWelfareListener(() -> {
            if (dialogDriverShareWelfare != null) {
                dialogDriverShareWelfare.dismiss();
            }
            loadingDialog.dismiss();
            finishActivity() ;
        });
    }


    //调用友盟的分享
    private void showShareDialog() {
        // A new share sheet is built on each call, and only the latest one is kept for dismissal
        // in onDestroyView.
        shareDialog = new ShareDialog(getActivity());
        shareDialog.show();
        shareDialog.setOnShareClick(this);
    }

    /**
     * Tags 1, 2 and 3 pick a WeChat chat, WeChat moments and QQ; any other tag does nothing.
     */
    @Override
    public void onShareClick(int tag) {
        switch (tag) {
            case 1:
                wxShare();
                break;
            case 2:
                wxFriendShare();
                break;
            case 3:
                qqShare();
                break;
        }
    }
    /*分享的回调*/
    private UMShareListener umShareListener = new UMShareListener() {
        // All four share callbacks are empty, so the share outcome changes no state here;
        // isShareSuccess follows registerShare's reply instead.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /*qq分享*/
    private void qqShare() {

        // QQ sharing stops with a toast when the client is missing, before any media is built.
        if (!IsQQUtils.isQQClientAvailable(mContext)){
            ToastUtils.showShort("请先安装QQ");
            return;
        }
        LoggUtil.e("分享链接-->" +  mShareUrl);
        // All three share methods read the link, picture, title and content stored by
        // getShareData; if no arrival reply has been parsed, these are null.
        UMWeb umWeb = new UMWeb(mShareUrl);
        UMImage image = new UMImage(getActivity(), mSharePicture);
        umWeb.setThumb(image);
        umWeb.setTitle(mShareTitle);
        umWeb.setDescription(mShareContent);

        // The QQ share also sets text and a subject, which the two WeChat shares leave out.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb)
                .withText(mShareContent)
                .withSubject(mShareTitle)
                .setCallback(umShareListener).share();
    }
    /*微信朋友圈分享*/
    private void wxFriendShare() {

        // The moments share sends only the web media; the install check comes after the media is
        // built.
        UMWeb umWeb = new UMWeb(mShareUrl);
        UMImage image = new UMImage(getActivity(), mSharePicture);
        umWeb.setThumb(image);
        umWeb.setTitle(mShareTitle);
        umWeb.setDescription(mShareContent);
        if (!WeChatHelper.isWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
        } else {
            new ShareAction(getActivity())
                    .withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .share();
        }
    }
    /*微信好友分享*/
    private void wxShare() {
        // Same media as the moments share, sent to a single WeChat chat instead.
        UMWeb umWeb = new UMWeb(mShareUrl);
        UMImage image = new UMImage(getActivity(), mSharePicture);
        umWeb.setThumb(image);
        umWeb.setTitle(mShareTitle);
        umWeb.setDescription(mShareContent);
        if (!WeChatHelper.isWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
        } else {
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umWeb)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /*分享成功注册*/
    public void registerShare(){

        // Walks arrivalFocusData down to its RegisterBO block and returns silently at the first
        // null, so a share tap before any arrival reply sends nothing.
        if(arrivalFocusData == null){
            return ;
        }
        ArrivalFocusData.DatasBean innerData = arrivalFocusData.getDatas() ;
        if(innerData == null){
            return ;
        }
        ArrivalFocusData.DatasBean.RegisterBOBean registerBOBean = innerData.getRegisterBO() ;
        if(registerBOBean == null){
            return ;
        }
        // Marks the block as shared and posts it back as JSON; a successful reply may carry an
        // updated showFreeze amount for the dialog.
        registerBOBean.setIsShare(1);
        String json = FastJsonUtil.toJsonString(registerBOBean);
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;

        OkHttpUtils.postString()
                .url(HttpConfig.URL +"/yaqi-charging/charging/getMoreUfreeByShare.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .addHeader("token",token)
                .content(json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("数据异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        // An empty body counts as a server error and leaves isShareSuccess false,
                        // so the next share tap tries again.
                        if (TextUtils.isEmpty(response)) {
                            ToastUtil.showToast("服务器异常");
                            return;
                        }


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // 0000 is the success code checked by every JSON reply in this class.
                            if ("0000".equals(code)) {
                                isShareSuccess = true ;
                                JSONObject innerJSONObject = jsonObject.getJSONObject("datas");
                                if(innerJSONObject != null){
                                    // showFreeze may arrive as a string or as a number. Both
                                    // branches update the reward dialog that is showing for the
                                    // current role (type 0 uses the passenger dialog, any other
                                    // the driver dialog) and switch its image.
                                    Object object = innerJSONObject.get("showFreeze");
                                    if(object instanceof  String){
                                        String money = (String)object ;
                                        if(DriverRoleUtil.getInstance().getType() == 0){
                                            if(dialogPassengerShareWelfare != null && dialogPassengerShareWelfare.isShowing()){
                                                LoggUtil.e("乘客要切换图片了") ;
                                                dialogPassengerShareWelfare.setData(money);
                                                dialogPassengerShareWelfare.switchShareImg() ;
                                            }
                                        }else{
                                            if(dialogDriverShareWelfare != null && dialogDriverShareWelfare.isShowing()){
                                                LoggUtil.e("司机要切换图片了") ;
                                                dialogDriverShareWelfare.switchShareImg();
                                                dialogDriverShareWelfare.setData(money);
                                            }
                                        }

                                    }else{
                                        // The non-string branch casts to Number, so a JSON value
                                        // such as 3.5 reaches setData as the double 3.5.
                                        double money = ((Number) innerJSONObject.get("showFreeze")).doubleValue() ;
                                        if(DriverRoleUtil.getInstance().getType() == 0){
                                            if(dialogPassengerShareWelfare != null && dialogPassengerShareWelfare.isShowing()){
                                                LoggUtil.e("乘客要切换图片了") ;
                                                dialogPassengerShareWelfare.setData(money);
                                                dialogPassengerShareWelfare.switchShareImg() ;
                                            }
                                        }else{
                                            if(dialogDriverShareWelfare != null && dialogDriverShareWelfare.isShowing()){
                                                LoggUtil.e("司机要切换图片了") ;
                                                dialogDriverShareWelfare.switchShareImg();
                                                dialogDriverShareWelfare.setData(money);
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Asks the server for a masked number linking phoneNoA and phoneNoB for customerOrderNo, with
     * recording off, and dials the returned secretNo. The three values come from
     * getDriverAndPassenger; on other paths they are null, and JSONObject.put with a null value
     * leaves the key out.
     */
    private void getVirtualPhoneInfo() {

        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("customerOrderNo", customerOrderNo);
            object.put("phoneNoA", phoneNoA);
            object.put("phoneNoB", phoneNoB);
            object.put("recordingEnabled", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString().url(HttpConfig.virtualPhoneUrl)
                .addHeader("loginfrom", "APP")
                .addHeader("api-version", "1.0")
                .addHeader("appCode", "YOUR_APP_CODE")
                .addHeader("token", token)
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only timeouts produce a toast; other failures pass silently.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showShort("服务器连接超时");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // The reply is parsed twice: once with org.json to read the code, then with
                    // fastjson into VirtualPhoneData for the number.
                    if ("0000".equals(code)) {

                        VirtualPhoneData virtualPhoneData = JSON.parseObject(response, VirtualPhoneData.class);
                        if (virtualPhoneData != null) {

                            if (virtualPhoneData.getDatas() != null) {
                                VirtualPhoneData.DatasBean datasBean = virtualPhoneData.getDatas();
                                // Nothing is dialled when the reply has no datas block.
                                CallPhoneUtils.callPhone(getActivity(), datasBean.getSecretNo());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //顺路邀请乘客
    private void dropByDriver(String orderDriverId, String memberOrderId) {

        // The memberOrderId parameter shadows the field of the same name, so the request uses the
        // bean id passed from btYaoqing, not the server's id.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("driverOrderId", orderDriverId);
            object.put("memberOrderId", memberOrderId);
            object.put("match", match);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is dismissed on each outcome: success, failure and code error.
        loadingDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .dropByDriver(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        // On success the button is relabelled, greyed and disabled, so the same
                        // invitation is not sent twice from this screen.
                        btYaoqing.setText("顺路邀请已发送");
                        btYaoqing.setBackgroundColor(Color.parseColor("#9A9A9A"));
                        btYaoqing.setClickable(false);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();

                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();

                    }
                });
    }

    /**
     * Returns true when the camera permission is already held. Otherwise it starts the
     * EasyPermissions request with RC_LOCATION_PERMISSION and returns false, and the outcome
     * arrives through onPermissionsGranted or onPermissionsDenied.
     */
    private boolean checkPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(
                    DriverMapFragment.this
                    , "需要相机权限"//提示文案
                    , RC_LOCATION_PERMISSION//请求码
                    ,perms);
            return false;
        }
    }

    //乘客端请求司机位置
    private void getDriverLocation(String memberOrderId) {

        // Fetches the recorded driver track for a finished order (statuses 9 and 27) and draws it.
        // The reply has two lists of coordinates sent as strings, and only the toDestination list
        // is drawn and used for the camera.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String tenantId = dataBean.lasttenantid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantId);
            object.put("orderId", memberOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .getDriverLocation(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<GetDriverLocationBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<GetDriverLocationBean> t) {

                        // Each coordinate string goes through Double.parseDouble, so one malformed
                        // value throws inside the callback and nothing is drawn.
                        GetDriverLocationBean getDriverLocationBean = t.getData();
                        List<GetDriverLocationBean.DriverToMemberBean> driverToMemberBeanList = getDriverLocationBean.driverToMember;
                        List<GetDriverLocationBean.ToDestinationBean> toDestinationBeanList = getDriverLocationBean.toDestination;
                        List<LatLng> latLngsToMember = new ArrayList<>();
                        List<LatLng> latLngsToMembers = new ArrayList<>();
                        List<LatLng> latLngsToDes = new ArrayList<>();
                        for (int i = 0; i < driverToMemberBeanList.size(); i++) {
                            String laToMember = driverToMemberBeanList.get(i).latitude;
                            String loToMember = driverToMemberBeanList.get(i).longitude;
                            latLngsToMember.add(new LatLng(Double.parseDouble(laToMember), Double.parseDouble(loToMember)));
                        }
                        if (toDestinationBeanList.size() > 0) {
                            for (int y = 0; y < toDestinationBeanList.size(); y++) {
                                String laToDes = toDestinationBeanList.get(y).latitude;
                                String loToDes = toDestinationBeanList.get(y).longitude;
                                latLngsToDes.add(new LatLng(Double.parseDouble(laToDes), Double.parseDouble(loToDes)));
                            }

                        }

                        latLngsToMembers.addAll(latLngsToMember);
                        if (!latLngsToDes.isEmpty()) {
                            // The camera fits only the first and last recorded points; with a
                            // single point, both corners of the box are the same spot.
                            moveCameraBounds(latLngsToDes.get(0), latLngsToDes.get(latLngsToDes.size() - 1));
                        }
                        polyline = mAMap.addPolyline(new PolylineOptions().
                                addAll(latLngsToDes).width(10).color(Color.parseColor("#349AEE")));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Called for codes 11 and 12. Fetches the passenger side by memberOrderId; for code 11 it also
     * fills the passenger card, the match token and statusPass. On both codes it stores the
     * passenger coordinates and draws that route.
     */
    private void getMember(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint as getDriver; the two requests differ only in the key of the request body.
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/driverMemberInfo.htm", object.toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response, int id) {
                DriverAndMemberBean algorithmBean = JSON.parseObject(response, DriverAndMemberBean.class);
                if (algorithmBean.code.equals("0000")) {
                    DriverAndMemberBean.DatasBean datas = algorithmBean.getDatas();
                    DriverAndMemberBean.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBO = datas.driverMatchAlgorithmBO;
                    if (driverMatchAlgorithmBO != null) {

                        // The card, match token and statusPass are filled only for code 11; code
                        // 12 uses this reply just for coordinates.
                        if (from == 11) {
                            tvPassengerStart.setText(driverMatchAlgorithmBO.getDeparture());
                            tvPassengerEnd.setText(driverMatchAlgorithmBO.getDestination());
                            tvPassengerStartRange.setText(driverMatchAlgorithmBO.getDepartureDdistance());
                            tvPassengerEndRange.setText(driverMatchAlgorithmBO.getDestinationDdistance());
                            tvPassengerMoney.setText(driverMatchAlgorithmBO.getDriverPrice());
                            tvPassengerTime.setText(driverMatchAlgorithmBO.getAppointmentDate() + "  " + driverMatchAlgorithmBO.getAppointmentTime() + "出发");
                            tvPassengerNum.setText(driverMatchAlgorithmBO.getSeatCount() + "人");
                            String phone = driverMatchAlgorithmBO.initiatorPhone;
                            // Shows the last four characters of the phone: a phone ending in 1234
                            // shows 尾号1234. A phone shorter than four characters makes substring
                            // throw.
                            tvDriverPlate.setText(new StringBuffer().append("尾号").append(phone.substring(phone.length() - 4)));
                            match = driverMatchAlgorithmBO.match;
                            statusPass = String.valueOf(driverMatchAlgorithmBO.status);
                        }
                        // Coordinates arrive as strings and are parsed into the passenger fields,
                        // which getDriver reads as the third point of the driver route.
                        departureLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLatitude);
                        departureLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLongitude);
                        destinationLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLatitude);
                        destinationLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLongitude);
                        initMsgPessFrom2(departureLatitudePess, departureLongitudePess, destinationLatitudePess, destinationLongitudePess);
                    }

                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Called for codes 11 and 12 together with getMember. Fetches the driver side by driverOrderId
     * and fills the driver card for code 12. It then stores the driver coordinates, draws the
     * driver route through the passenger destination and animates the cards.
     */
    private void getDriver(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("driverOrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/driverMemberInfo.htm", object.toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response, int id) {
                DriverAndMemberBean algorithmBean = JSON.parseObject(response, DriverAndMemberBean.class);
                if (algorithmBean.code.equals("0000")) {
                    DriverAndMemberBean.DatasBean datas = algorithmBean.getDatas();
                    DriverAndMemberBean.DatasBean.MatchAlgorithmBOBean matchAlgorithmBOBean = datas.matchAlgorithmBO;
                    if (from == 12) {
                        tvDrive.setText(new StringBuffer().append(matchAlgorithmBOBean.vehicleno).append("  ").append(matchAlgorithmBOBean.colour));
                        String name = matchAlgorithmBOBean.initiatorName;
                        // Shows the first character of the driver's name followed by 师傅; an empty
                        // name makes substring throw.
                        tvDriveName.setText(new StringBuffer().append(name.substring(0, 1)).append("师傅"));
                        statusDriver = String.valueOf(matchAlgorithmBOBean.status);
                    }
                    departureLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLatitude);
                    departureLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLongitude);
                    destinationLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLatitude);
                    destinationLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLongitude);
                    // Reads the passenger destination written by getMember. Both requests start
                    // together, so if this reply arrives first those fields still hold 0.0 and the
                    // route's third point is at 0,0.
                    initMsgDriverFrom2(departureLatitudeDriver, departureLongitudeDriver,
                            destinationLatitudeDriver, destinationLongitudeDriver,
                            destinationLatitudePess, destinationLongitudePess);
                    animShowUi();

                }

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Main loader for codes 2 to 10 and 13. One request returns a passenger block
     * (driverMatchAlgorithmBO) and a driver block (matchAlgorithmBO). The reply sets ids, phones,
     * fare fields and one status string. statusPass then decides button labels, visible cards,
     * texts, route drawing and the navigation binding.
     */
    private void getDriverAndPassenger(String memberOrDriverOrderId) {

        // Gives the navigation handlers bound below a non-null location object until a location
        // broadcast replaces it.
        if (mMyLocation == null) {
            mMyLocation = new MyLocation();
        }

        JSONObject object = new JSONObject();
        try {
            // The id is sent under the key "memberOrderId" or "driverOrderId" depending on from.
            if (from == 2 || from == 5 || from == 7 || from == 9) {

                object.put("memberOrderId", memberOrDriverOrderId);

            } else if (from == 3 || from == 4 || from == 6 || from == 8 ||
                    from == 10 || from == 11 || from == 13) {

                object.put("driverOrderId", memberOrDriverOrderId);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/getOrderInfoByMemberId.htm", object.toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response, int id) {

                // Parsed with fastjson; only code 0000 proceeds, and failures and errors are
                // ignored.
                DriverAndMemberBean algorithmBean = JSON.parseObject(response, DriverAndMemberBean.class);
                if (algorithmBean.code.equals("0000")) {

                    DriverAndMemberBean.DatasBean datas = algorithmBean.getDatas();
                    DriverAndMemberBean.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBO = datas.driverMatchAlgorithmBO;
                    DriverAndMemberBean.DatasBean.MatchAlgorithmBOBean matchAlgorithmBOBean = datas.matchAlgorithmBO;
                    // Phone A is the driver block's initiator and phone B is the passenger
                    // block's; these two feed the masked-number request.
                    if (matchAlgorithmBOBean != null) {
                        phoneNoA = matchAlgorithmBOBean.initiatorPhone;
                    }
                    if (driverMatchAlgorithmBO != null) {
                        phoneNoB = driverMatchAlgorithmBO.initiatorPhone;
                        customerOrderNo = driverMatchAlgorithmBO.getOrderId();
                        ruleType = driverMatchAlgorithmBO.type;
                        areaId = driverMatchAlgorithmBO.areaId;
                        endAreaId = driverMatchAlgorithmBO.endAreaId;
                        orderId = driverMatchAlgorithmBO.getOrderId();
                    }
                    // memberOrderId comes from the passenger block and driverOrderId from the
                    // driver block; the trip-step requests and the alarms use both.
                    if (from != 11) {
                        if (driverMatchAlgorithmBO != null) {
                            memberOrderId = driverMatchAlgorithmBO.orderId;
                        }
                        if (matchAlgorithmBOBean != null) {
                            driverOrderId = matchAlgorithmBOBean.orderId;
                        }
                    }

                    // Picks one status: the passenger status when the passenger block exists,
                    // otherwise the driver status. Codes 2, 5, 7 and codes 3, 4, 6, 8, 9, 10 use
                    // the same rule. Code 13 reads only the driver status and needs the driver
                    // block to be present.
                    if (from == 2 || from == 5 || from == 7) {
                        if (driverMatchAlgorithmBO != null) {
                            statusPass = String.valueOf(driverMatchAlgorithmBO.status);
                        } else if (matchAlgorithmBOBean != null) {
                            statusDriver = String.valueOf(matchAlgorithmBOBean.status);

                        }

                    } else if (from == 3 || from == 4 || from == 6 || from == 8 || from == 9 || from == 10) {
                        if (driverMatchAlgorithmBO != null) {
                            statusPass = String.valueOf(driverMatchAlgorithmBO.status);
                        } else if (matchAlgorithmBOBean != null) {
                            statusDriver = String.valueOf(matchAlgorithmBOBean.status);
                        }
                    } else if (from == 13) {
                        statusDriver = String.valueOf(matchAlgorithmBOBean.status);
                    }

                    // Driver-side cancellations 24, 28 and 29 set the cancel label and draw the
                    // driver's own route with the passenger-style markers; that route's callback
                    // runs animShowUi, which shows cvCancel for these codes.
                    if (statusDriver != null &&
                            (statusDriver.equals("24") || statusDriver.equals("28") ||
                                    statusDriver.equals("29"))) {
                        if (statusDriver.equals("24")) {
                            tvCancelTime.setText("司机取消");
                        } else if (statusDriver.equals("28")) {
                            tvCancelTime.setText("乘客取消");
                        } else if (statusDriver.equals("29")) {
                            tvCancelTime.setText("系统取消");
                        } else if (statusDriver.equals("10")) {
                            tvCancelTime.setText("司机取消");
                        }
                        // These reads need the driver block, which is present whenever
                        // statusDriver was taken from it.
                        departureLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLatitude);
                        departureLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLongitude);
                        destinationLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLatitude);
                        destinationLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLongitude);
                        initMsgPessFrom2(departureLatitudeDriver, departureLongitudeDriver, destinationLatitudeDriver, destinationLongitudeDriver);
                    }
                    // The steps below run in order: labels, disabling, cancel text, track drawing,
                    // card texts, and last the routes and navigation binding, which read the
                    // labels set here. Example, statusPass 11 on the driver side: btSpring becomes
                    // 到达乘客起点, the in-progress branch fills tvPassengerPhone and the other trip
                    // labels, both routes are drawn, the pickup hint shows, and navigation offers
                    // the via-pickup dialog.
                    if (statusPass != null) {
                        // Maps the passenger status to the driver button's next step: 5 to depart,
                        // 11 to reach the pickup, 12 and 7 to reach the destination.
                        if (statusPass.equals("5")) {
                            btSpring.setText("出发并通知乘客");
                        } else if (statusPass.equals("11")) {
                            btSpring.setText("到达乘客起点");
                        } else if (statusPass.equals("12")) {
                            btSpring.setText("到达乘客目的地");
                        } else if (statusPass.equals("7")) {
                            btSpring.setText("到达乘客目的地");
                            llBaoJin.setVisibility(View.VISIBLE);
                            llPassengerBaojin.setVisibility(View.VISIBLE);
                        } else if (statusPass.equals("9") || statusPass.equals("27")) {
                            // Statuses 9 and 27 show the fee link and hide the confirm text, the
                            // call icon and the driver alarm.
                            tvPassFee.setVisibility(View.VISIBLE);
                            tvSure.setVisibility(View.GONE);
                            ivMemberCall.setVisibility(View.GONE);
                            llDriverBaojin.setVisibility(View.GONE);
                        }
                        // For 7 and 8 the passenger button moves to its arrival step and the
                        // passenger alarm shows.
                        if (statusPass.equals("7") || statusPass.equals("8")) {
                            btPassengerSure.setText("确定到达目的地");
                            llPassengerBaojin.setVisibility(View.VISIBLE);
                        }

                        // For 5, 11 and 7, when the passenger button shows one of its two steps,
                        // it is greyed and disabled until an order_message broadcast.
                        if ((statusPass.equals("5") || statusPass.equals("11") || statusPass.equals("7"))
                                && (btPassengerSure.getText().equals("确定上车") || btPassengerSure.getText().equals("确定到达目的地"))) {
                            btPassengerSure.setBackgroundColor(Color.parseColor("#9A9A9A"));
                            btPassengerSure.setClickable(false);
                            if (btPassengerSure.getText().equals("确定到达目的地")) {
                                llPassengerBaojin.setVisibility(View.VISIBLE);
                            }
                        }

                        // Status 12 keeps the driver's arrival button disabled until a
                        // driver_message broadcast.
                        if (statusPass.equals("12") && btSpring.getText().equals("到达乘客目的地")) {
                            btSpring.setBackgroundColor(Color.parseColor("#9A9A9A"));
                            btSpring.setClickable(false);
                        }
                        // Passenger-side cancel labels: 6, 10 and 13 map to passenger, driver and
                        // system cancellation texts.
                        switch (statusPass){
                            case "6":
                                tvCancelTime.setText("乘客取消");
                                break;
                            case "10":
                                tvCancelTime.setText("司机取消");
                                break;
                            case "13":
                                tvCancelTime.setText("系统取消");
                                break;
                        }
                        // Finished orders fetch and draw the recorded track, keyed by the
                        // memberOrderId set above from the passenger block.
                        if (statusPass.equals("9") || statusPass.equals("27")) {
                            getDriverLocation(memberOrderId);
                        }

                        // For status 4, role type 0 fills the prepay card from both blocks,
                        // including the price and thankFee used by payment. Other roles fill only
                        // the time and the passenger's last four digits.
                        if (statusPass.equals("4")) {
                            if (DriverRoleUtil.getInstance().getType() == 0) {
                                tvStart.setText(driverMatchAlgorithmBO.getDeparture());
                                tvEnd.setText(driverMatchAlgorithmBO.getDestination());
                                tvMoney.setText(driverMatchAlgorithmBO.getExclusivePrice());
                                tvTime.setText(new StringBuffer().append(driverMatchAlgorithmBO.getAppointmentDate()).append("  ").append(driverMatchAlgorithmBO.getAppointmentTime()));
                                tvPersonNum.setText(new StringBuffer().append(driverMatchAlgorithmBO.getSeatCount()).append("人"));
                                price = driverMatchAlgorithmBO.exclusivePrice;
                                thankFee = driverMatchAlgorithmBO.thankFee;
                                btFukuan.setText(new StringBuffer().append("确认并预付").append(driverMatchAlgorithmBO.getExclusivePrice()).append("元"));
                                tvCar.setText(matchAlgorithmBOBean.brand);
                                phone_driver = matchAlgorithmBOBean.initiatorPhone;
                                String name = matchAlgorithmBOBean.initiatorName;
                                tvDriverName.setText(new StringBuffer().append(name.substring(0, 1)).append("师傅"));
                                tvCarColors.setText(matchAlgorithmBOBean.colour);
                            } else {
                                tvTimeMember.setText(new StringBuffer().append(driverMatchAlgorithmBO.getAppointmentDate()).append("  ").append(driverMatchAlgorithmBO.getAppointmentTime()));
                                phone_member = driverMatchAlgorithmBO.initiatorPhone;
                                Log.e("phone_member", "phone_member---" + phone_member);
                                // Keeps the last four characters: substring from length minus 4 to
                                // the end.
                                String member_phone = phone_member.substring(phone_member.length() - 4, phone_member.length());
                                tvMemberPhone.setText(new StringBuffer().append("尾号").append(member_phone));
                            }
                        } else if (statusPass.equals("6") || statusPass.equals("10") || statusPass.equals("13")) {

                            //乘客取消行程和司机取消订单
                            if (DriverRoleUtil.getInstance().getType() == 0) {
                                // Cancelled orders draw the passenger route for role 0 and the
                                // driver route for other roles. The driver route's third point
                                // uses the passenger destination fields, which hold whatever an
                                // earlier reply left there, or 0.0.
                                departureLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLatitude);
                                departureLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLongitude);
                                destinationLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLatitude);
                                destinationLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLongitude);
                                initMsgPessFrom2(departureLatitudePess, departureLongitudePess, destinationLatitudePess, destinationLongitudePess);
                            } else {
                                departureLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLatitude);
                                departureLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLongitude);
                                destinationLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLatitude);
                                destinationLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLongitude);
                                initMsgDriverFrom2(departureLatitudeDriver, departureLongitudeDriver,
                                        destinationLatitudeDriver, destinationLongitudeDriver,
                                        destinationLatitudePess, destinationLongitudePess);
                                // The driver path calls animShowUi directly; the passenger path
                                // reaches it through the route callback in initMsgPessFrom2.
                                animShowUi();
                            }

                        } else if (statusPass.equals("5") || statusPass.equals("7") ||
                                statusPass.equals("11") || statusPass.equals("12") || statusPass.equals("8")) {

                            // In-progress statuses. Role 0 fills the driver card (first character
                            // plus 师傅, then plate, brand and colour) and keeps phone_driver and
                            // name_driver for the alarm. Other roles fill the passenger details,
                            // with status 8 using one set of labels and the rest another.
                            if (DriverRoleUtil.getInstance().getType() == 0) {
                                if (statusPass.equals("5")) {
                                    btPassengerSure.setVisibility(View.VISIBLE);
                                    btPassengerSure.setClickable(false);
                                } else if (statusPass.equals("8") || statusPass.equals("7")) {
                                    tvSureCancel.setVisibility(View.GONE);
                                }
                                String name = matchAlgorithmBOBean.initiatorName;
                                tvName.setText(new StringBuffer().append(name.substring(0, 1)).append("师傅"));
                                phone_driver = matchAlgorithmBOBean.initiatorPhone;
                                name_driver = matchAlgorithmBOBean.initiatorName;
                                tvCarName.setText(new StringBuffer().append(matchAlgorithmBOBean.vehicleno).append("  ").append(matchAlgorithmBOBean.brand).append("  ").append(matchAlgorithmBOBean.colour));
                            } else {
                                if (statusPass.equals("7")) {
                                    tvCfCancel.setVisibility(View.GONE);
                                }
                                if (statusPass.equals("8")) {
                                    phone_member = driverMatchAlgorithmBO.initiatorPhone;
                                    name_member = driverMatchAlgorithmBO.initiatorName;
                                    driverOrderId = matchAlgorithmBOBean.orderId;
                                    String member_phone = phone_member.substring(phone_member.length() - 4, phone_member.length());
                                    tvMemberWeihao.setText(new StringBuffer().append("尾号").append(member_phone));
                                    tvPassengerSj.setText(new StringBuffer().append(driverMatchAlgorithmBO.getAppointmentDate()).append("  ").append(driverMatchAlgorithmBO.getAppointmentTime()));
                                    tvPassengerNumber.setText(new StringBuffer().append(driverMatchAlgorithmBO.getSeatCount()).append("人"));
                                    tvPassengerDep.setText(driverMatchAlgorithmBO.getDeparture());
                                    tvPassengerDes.setText(driverMatchAlgorithmBO.getDestination());
                                    tvPassengerDepRange.setText(driverMatchAlgorithmBO.departureDdistance);
                                    tvPassengerDesRange.setText(driverMatchAlgorithmBO.destinationDdistance);
                                    tvDriverMoney.setText(driverMatchAlgorithmBO.driverPrice);
                                } else {
                                    phone_member = driverMatchAlgorithmBO.initiatorPhone;
                                    name_member = driverMatchAlgorithmBO.initiatorName;
                                    driverOrderId = matchAlgorithmBOBean.orderId;
                                    String member_phone = phone_member.substring(phone_member.length() - 4);
                                    tvPassengerPhone.setText(new StringBuffer().append("尾号").append(member_phone));
                                    tvPassengerStarts.setText(driverMatchAlgorithmBO.departure);
                                    tvPassengerEnds.setText(driverMatchAlgorithmBO.destination);
                                    tvPassengerMoneys.setText(driverMatchAlgorithmBO.driverPrice);
                                }
                            }
                        } else if (statusPass.equals("9") || statusPass.equals("27")) {

                            // Finished orders. Role 0 fills the passenger trip summary with the
                            // exclusive price; other roles fill the same labels as status 8 with
                            // the driver price. Both animate here, since no route search runs for
                            // these statuses.
                            if (DriverRoleUtil.getInstance().getType() == 0) {
                                tvDriverNum.setText(matchAlgorithmBOBean.vehicleno);
                                phone_driver = matchAlgorithmBOBean.initiatorPhone;
                                tvCarBrand.setText(new StringBuffer().append(matchAlgorithmBOBean.brand).append("  ").append(matchAlgorithmBOBean.colour));
                                tvPassengerTimes.setText(new StringBuffer().append(driverMatchAlgorithmBO.getAppointmentDate()).append("  ").append(driverMatchAlgorithmBO.getAppointmentTime()));
                                tvPassengerNumbers.setText(new StringBuffer().append(driverMatchAlgorithmBO.getSeatCount()).append("人"));
                                tvPassengerDeps.setText(driverMatchAlgorithmBO.getDeparture());
                                tvPassengerDess.setText(driverMatchAlgorithmBO.getDestination());
                                tvPassengerDepsRange.setText(driverMatchAlgorithmBO.departureDdistance);
                                tvPassengerDessRange.setText(driverMatchAlgorithmBO.destinationDdistance);
                                tvDriverMoneys.setText(driverMatchAlgorithmBO.exclusivePrice);

                                animShowUi();
                            } else {
                                phone_member = driverMatchAlgorithmBO.initiatorPhone;
                                name_member = driverMatchAlgorithmBO.initiatorName;
                                driverOrderId = matchAlgorithmBOBean.orderId;
                                String member_phone = phone_member.substring(phone_member.length() - 4, phone_member.length());
                                tvMemberWeihao.setText(new StringBuffer().append("尾号").append(member_phone));
                                tvPassengerSj.setText(new StringBuffer().append(driverMatchAlgorithmBO.getAppointmentDate()).append("  ").append(driverMatchAlgorithmBO.getAppointmentTime()));
                                tvPassengerNumber.setText(new StringBuffer().append(driverMatchAlgorithmBO.getSeatCount()).append("人"));
                                tvPassengerDep.setText(driverMatchAlgorithmBO.getDeparture());
                                tvPassengerDes.setText(driverMatchAlgorithmBO.getDestination());
                                tvPassengerDepRange.setText(driverMatchAlgorithmBO.departureDdistance);
                                tvPassengerDesRange.setText(driverMatchAlgorithmBO.destinationDdistance);
                                tvDriverMoney.setText(driverMatchAlgorithmBO.driverPrice);

                                animShowUi();

                            }

                        }

                        // For active statuses both routes are drawn: the passenger route, and the
                        // driver route through the passenger destination. The passenger pickup is
                        // the only waypoint offered to driver navigation.
                        if (statusPass.equals("4") || statusPass.equals("5") || statusPass.equals("7") || statusPass.equals("11")
                                || statusPass.equals("8") || statusPass.equals("12")) {
                            departureLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLatitude);
                            departureLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.departureLongitude);
                            destinationLatitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLatitude);
                            destinationLongitudePess = Double.parseDouble(driverMatchAlgorithmBO.destinationLongitude);

                            departureLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLatitude);
                            departureLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.departureLongitude);
                            destinationLatitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLatitude);
                            destinationLongitudeDriver = Double.parseDouble(matchAlgorithmBOBean.destinationLongitude);
                            initMsgPessFrom2(departureLatitudePess, departureLongitudePess, destinationLatitudePess, destinationLongitudePess);
                            initMsgDriverFrom2(departureLatitudeDriver, departureLongitudeDriver, destinationLatitudeDriver, destinationLongitudeDriver, destinationLatitudePess, destinationLongitudePess);
                            LatLng passengerDepartureLatLng = new LatLng(departureLatitudePess, departureLongitudePess);
                            List<Poi> listPoi = new ArrayList<>();
                            listPoi.add(new Poi("", passengerDepartureLatLng, ""));
                            // destinationLatLng is set here, so navigation handlers bound earlier
                            // would see null until this reply runs.
                            destinationLatLng = new LatLng(destinationLatitudePess, destinationLongitudePess);

                            // Status 4 draws the routes but leaves the navigation button
                            // unchanged.
                            if (statusPass.equals("5") || statusPass.equals("7") || statusPass.equals("11") || statusPass.equals("8") || statusPass.equals("12")) {

                                ibNavigation.setVisibility(View.VISIBLE);
                                // Arrival-stage labels hide llAll and make the navigation button
                                // transparent; earlier stages show llAll.
                                if (DriverRoleUtil.getInstance().getType() == 0) {
                                    if (btPassengerSure.getText().equals("确定到达目的地")) {
                                        ibNavigation.setBackgroundColor(Color.TRANSPARENT);
                                    } else {
                                        llAll.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    if (btSpring.getText().equals("到达乘客目的地")) {
                                        llAll.setVisibility(View.INVISIBLE);
                                        ibNavigation.setBackgroundColor(Color.TRANSPARENT);
                                    } else {
                                        llAll.setVisibility(View.VISIBLE);

                                    }
                                }
                                // Pickup stages show the hint. Passengers see the appointment time
                                // and pickup name. Drivers see the passenger's last four digits,
                                // the appointment time and the pickup name.
                                if (statusPass.equals("5") || statusPass.equals("11")) {
                                    if (DriverRoleUtil.getInstance().getType() == 0) {
                                        llAll.setVisibility(View.VISIBLE);
                                        llTishi.setVisibility(View.VISIBLE);
                                        tvGo.setText(new StringBuffer().append("请在").append(driverMatchAlgorithmBO.appointmentDate)
                                                .append(driverMatchAlgorithmBO.appointmentTime)
                                                .append("前往“").append(driverMatchAlgorithmBO.getDeparture()).append("”"));
                                        tvTishi.setText("司机将会准点到达起点接驾");
                                    } else {
                                        // phone_member was filled by the in-progress branch above,
                                        // so it is set whenever this driver path runs.
                                        String member_phone = phone_member.substring(phone_member.length() - 4);
                                        llTishi.setVisibility(View.VISIBLE);
                                        tvGo.setText(new StringBuffer().append("请前往").append("“")
                                                .append(driverMatchAlgorithmBO.getDeparture()).append("”"));
                                        tvTishi.setText(new StringBuffer().append("尾号").append(member_phone)
                                                .append("已预支付,").append(driverMatchAlgorithmBO.appointmentDate)
                                                .append(driverMatchAlgorithmBO.appointmentTime)
                                                .append("到达乘客起点"));
                                    }

                                } else if (statusPass.equals("12")) {
                                    llAll.setVisibility(View.INVISIBLE);
                                    ibNavigation.setBackgroundColor(Color.TRANSPARENT);
                                }
                                // For pickup stages, a driver not yet at the arrival step is asked
                                // how to route. Confirm goes via the pickup to the destination;
                                // cancel goes to the pickup alone. Passengers, and drivers already
                                // at the arrival step, go straight to the destination.
                                if (statusPass.equals("5") || statusPass.equals("11")) {

                                    ibNavigation.setOnClickListener(new NoMultiClickListener() {
                                        @Override
                                        public void onNoMultiClick(View v) {

                                            Log.e("LatLngsss", "departureLatitude---" + mMyLocation.latLng + "    destinationLatLng--" + String.valueOf(destinationLatLng));
                                            // Role type above 0 takes the driver path; type 0
                                            // falls to the direct route in the else branch.
                                            if (DriverRoleUtil.getInstance().getType() > 0) {
                                                if (btSpring.getText().equals("到达乘客目的地")) {

                                                    AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                                            new AmapNaviParams(
                                                                    new Poi("", mMyLocation.latLng, ""),    //起点
                                                                    null,       //途经点
                                                                    new Poi("", destinationLatLng, ""),     //终点
                                                                    AmapNaviType.DRIVER,    //导航类型，选填
                                                                    AmapPageType.NAVI),        //页面展示类型，选填
                                                            DriverMapFragment.this);
                                                } else {
                                                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                                                    dialog.show();
                                                    View view = View.inflate(mContext, R.layout.dialog_location, null);
                                                    dialog.setContentView(view);
                                                    ImageView iv_delete = view.findViewById(R.id.iv_location_delete);
                                                    iv_delete.setOnClickListener(v1 -> dialog.dismiss());
                                                    TextView confirm = (TextView) view.findViewById(R.id.yes);
                                                    confirm.setOnClickListener(new NoMultiClickListener() {
                                                        @Override
                                                        public void onNoMultiClick(View v) {

                                                            AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                                                    new AmapNaviParams(
                                                                            new Poi("", mMyLocation.latLng, ""),    //起点
                                                                            listPoi,       //途经点
                                                                            new Poi("", destinationLatLng, ""),     //终点
                                                                            AmapNaviType.DRIVER,    //导航类型，选填
                                                                            AmapPageType.NAVI),        //页面展示类型，选填
                                                                    DriverMapFragment.this);
                                                            dialog.dismiss();

                                                        }
                                                    });
                                                    TextView cancel = (TextView) view.findViewById(R.id.no);
                                                    // The cancel choice also starts navigation, ending
                                                    // at the pickup instead of the destination.
                                                    cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                                                    new AmapNaviParams(
                                                                            new Poi("", mMyLocation.latLng, ""),    //起点
                                                                            null,       //途经点
                                                                            new Poi("", passengerDepartureLatLng, ""),     //终点
                                                                            AmapNaviType.DRIVER,    //导航类型，选填
                                                                            AmapPageType.NAVI),        //页面展示类型，选填
                                                                    DriverMapFragment.this);
                                                            dialog.dismiss();
                                                        }
                                                    });

                                                }
                                            } else {
                                                AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                                        new AmapNaviParams(
                                                                new Poi("", mMyLocation.latLng, ""),    //起点
                                                                null,       //途经点
                                                                new Poi("", destinationLatLng, ""),     //终点
                                                                AmapNaviType.DRIVER,    //导航类型，选填
                                                                AmapPageType.NAVI),        //页面展示类型，选填
                                                        DriverMapFragment.this);
                                            }

                                        }
                                    });
                                } else {
                                    // Other active statuses bind navigation straight from the
                                    // current location to the destination.
                                    ibNavigation.setOnClickListener(new NoMultiClickListener() {
                                        @Override
                                        public void onNoMultiClick(View v) {

                                            AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                                    new AmapNaviParams(
                                                            new Poi("", mMyLocation.latLng, ""),    //起点
                                                            null,       //途经点
                                                            new Poi("",  destinationLatLng, ""),     //终点
                                                            AmapNaviType.DRIVER,    //导航类型，选填
                                                            AmapPageType.NAVI),        //页面展示类型，选填
                                                    DriverMapFragment.this);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }


    //乘客上车
    private void PassengerSure() {

        // Reports boarding with memberOrderId and the login's personid as userId.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .passengerSure(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        // On success the passenger moves to the arrival step. The label changes
                        // and the alarm shows, llAll and the hint are hidden, the button is greyed
                        // until order_message, and the cancel option is removed.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        llPassengerBaojin.setVisibility(View.VISIBLE);
                        btPassengerSure.setText("确定到达目的地");
                        llAll.setVisibility(View.INVISIBLE);
                        ibNavigation.setVisibility(View.VISIBLE);
                        ibNavigation.setBackgroundColor(Color.TRANSPARENT);

                        llTishi.setVisibility(View.INVISIBLE);
                        ibNavigation.setVisibility(View.VISIBLE);
                        btPassengerSure.setBackgroundColor(Color.parseColor("#9A9A9A"));
                        btPassengerSure.setClickable(false);
                        tvSureCancel.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    //乘客到达目的地
    private void memberArriveDestination() {

        // Reports passenger arrival, then either opens the reward dialog or leaves. Unlike the
        // other step requests, it sends userid rather than personid as userId, plus the stored
        // city code as areaid.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String userId = dataBean.userid;
        String cityCode = LoginTask.getCityCode();
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", memberOrderId);
            object.put("userId", userId);
            object.put("areaid", cityCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with the raw OkHttp helper; the whole reply string is handed to getShareData below.
        OkHttpUtils.postString().url(HttpConfig.URL + "/yaqi-free-ride/neworder/memberArriveDestination.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .addHeader("token", token)
                .content(object.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("数据异常");

            }

            @Override
            public void onResponse(String response, int id) {

                // The loading dialog is dismissed on every response, before the body is checked.
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToast("服务器异常");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if ("0000".equals(code)) {
                        // typeName is set before getShareData so the share link carries
                        // role=passenger.
                        typeName = UserRole.PASSENGER.getUserRole();
                        getShareData(response);
                        JSONObject innerObject = jsonObject.getJSONObject("datas");
                        if (innerObject != null) {
                            // showFreeze decides the exit. An empty string, or a number of 0 or
                            // less, posts Event(1) tagged order, shows the reply message and
                            // finishes. Otherwise the reward dialog opens, and a number such as 5
                            // is passed on as the text 5.0 through String.valueOf. A missing datas
                            // or showFreeze throws JSONException, which the empty catch swallows,
                            // leaving the screen open.
                            Object object = innerObject.get("showFreeze");
                            if (object instanceof String) {
                                String showFreeze = (String) object;
                                if (TextUtils.isEmpty(showFreeze)) {
                                    EventBus.getDefault().post(new Event(1),"order");
                                    // arrivalFocusData was just filled by getShareData from this
                                    // same reply.
                                    ToastUtils.showShort(arrivalFocusData.getMsg());
                                    finishActivity();
                                } else {
                                    showPassengerShareWelfare(showFreeze);
                                }
                            } else if (object instanceof Number) {
                                double showFreeze = ((Number) object).doubleValue();
                                if (showFreeze > 0) {
                                    showPassengerShareWelfare(String.valueOf(showFreeze));
                                } else {
                                    EventBus.getDefault().post(new Event(1),"order");
                                    ToastUtils.showShort(arrivalFocusData.getMsg());
                                    finishActivity();
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {

                }

            }
        });

    }

    //实名认证
    private void getVerifyToken() {
        // Runs identity verification before the driver accepts a passenger. The server returns
        // either the text no_verify, which goes straight to giveMember, or a token handed to
        // RPSDK.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;

        // The ID number and name come from stored login data, not from this screen.
        String identificationNumber = LoginTask.getIdCrid();
        String name = LoginTask.getPersonName();
        String personId = dataBean.personid;
        String tenantId = dataBean.lasttenantid;
        JSONObject object = new JSONObject();

        try {
            object.put("identificationNumber", identificationNumber);
            object.put("name", name);
            object.put("tenantid", tenantId);
            object.put("personid", personId);
            object.put("orderId", driverMapBean.idMember);
            object.put("driverOrderId", driverMapBean.idDriver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API()
                .getVerifyToken(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        // The reply data is turned into text with toString, so a null data field
                        // throws here.
                        String verifyToken = t.getData().toString();
                        if (verifyToken.equals("no_verify")) {
                            giveMember();
                        } else {

                            // Verification outcome: a pass accepts the passenger and then reports
                            // AUDIT_PASS; a fail reports AUDIT_FAIL and offers a retry. In-audit,
                            // not-verified and exception outcomes do nothing.
                            RPSDK.start(verifyToken, mActivity, (audit, s, s1) -> {
                                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                    giveMember();
                                    addAuthentication("AUDIT_PASS");
                                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                    addAuthentication("AUDIT_FAIL");
                                    dialog();
                                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    //实名认证失败提示
    private void dialog() {
        // Retry dialog: confirm requests a fresh token and runs verification again, and cancel
        // just closes it.
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog, null);
        dialog.setContentView(view);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText("实人认证失败请重试！");
        TextView confirm = (TextView) view.findViewById(R.id.yes);
        confirm.setText("重试");
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                getVerifyToken();
                dialog.dismiss();
            }
        });

        TextView cancel = (TextView) view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Empty, so a granted camera permission does not resume the tapped action.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort("相机权限申请失败,请到应用管理中开启权限");
    }

    //上报实人认证结果
    private void addAuthentication(String result) {

        // Reports the verification result against the passenger order id; both callbacks are
        // empty, so the report's outcome is not shown.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        String tenantId = dataBean.lasttenantid;
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", driverMapBean.idMember);
            object.put("personid", personId);
            object.put("result", result);
            object.put("tenantid", tenantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .addAuthentication(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });

    }

    //顺路接乘客
    private void giveMember() {
        // Accepts the passenger for this driver order; on success the hosting activity finishes.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        JSONObject object = new JSONObject();
        try {
            // Uses the bean's ids, the same ones getVerifyToken sent for verification.
            object.put("driverOrderId", driverMapBean.getIdDriver());
            object.put("memberOrderId", driverMapBean.getIdMember());
            object.put("userId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .giveMember(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        LoggUtil.e("点击了顺路接乘客的情况");
                        if(mActivity != null){
                            mActivity.finish();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });

    }

    //司机开始，通知乘客
    private void driverStart() {
        // Posts the departure step for memberOrderId. Only its success relabels btSpring, so a
        // failed request leaves the driver on the same step to try again.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .driverStart(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        btSpring.setText("到达乘客起点");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();

                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();

                    }
                });

    }

    //司机到达乘客起点
    private void arriveOrigin() {

        // Posts reaching the pickup. Success makes the navigation button transparent, hides llAll
        // and moves btSpring to the arrival label, greyed and disabled until driver_message.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .arriveOrigin(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        ibNavigation.setVisibility(View.VISIBLE);
                        ibNavigation.setBackgroundColor(Color.TRANSPARENT);
                        llAll.setVisibility(View.INVISIBLE);
                        btSpring.setText("到达乘客目的地");
                        btSpring.setBackgroundColor(Color.parseColor("#9A9A9A"));
                        btSpring.setClickable(false);

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });


    }


    //司机到达乘客目的地
    private void driverArriveDestination() {
        // Reports arrival at the passenger destination and, like memberArriveDestination, either
        // opens the driver reward dialog or finishes.
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        OkHttpUtils.postString().url(HttpConfig.URL + "/yaqi-free-ride/neworder/driverArriveDestination.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .addHeader("token", token)
                .content(object.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtil.showToast("数据异常");
            }

            @Override
            public void onResponse(String response, int id) {
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showToast("服务器异常");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if ("0000".equals(code)) {
                        // typeName is not set on this path, so unless memberArriveDestination ran
                        // first, getShareData builds the link with role=driver.
                        getShareData(response) ;
                        JSONObject innerJsonObject = jsonObject.getJSONObject("datas") ;
                        if(innerJsonObject != null){
                            Object object = innerJsonObject.get("showFreeze");
                            if (object instanceof String) {
                                String showFreeze = (String) object;
                                // Unlike the passenger path, no order event is posted before
                                // finishing.
                                if (TextUtils.isEmpty(showFreeze)) {
                                    ToastUtils.showShort(arrivalFocusData.getMsg());
                                    finishActivity() ;
                                } else {
                                    showDriverShareWelfare(showFreeze);
                                }
                            } else if (object instanceof Number) {
                                double showFreeze = ((Number) object).doubleValue() ;
                                if (showFreeze > 0) {
                                    showDriverShareWelfare(String.valueOf(showFreeze));
                                } else {
                                    ToastUtils.showShort(arrivalFocusData.getMsg());
                                    finishActivity() ;
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {

                }

            }
        });

    }

    /**
     * Last parsed arrival reply, read by registerShare and for the toast message shown when no
     * reward is offered.
     */
    private ArrivalFocusData arrivalFocusData ;
    /**
     * Parses an arrival reply. On code 0000 with a shareBO block, it stores the share text,
     * picture, title and link. The link gets the invite code, personid and role appended: a base
     * link L becomes L?invitedcode=<code>&personid=<id>&role=passenger or role=driver.
     */
    private void getShareData(String s) {

        if(TextUtils.isEmpty(s)){
            return ;
        }
        // arrivalFocusData is replaced even when the code is not 0000, so registerShare then finds
        // no usable block.
        arrivalFocusData = FastJsonUtil.jsonString2Bean(s,ArrivalFocusData.class) ;
        if("0000".equals(arrivalFocusData.getCode())){

            ArrivalFocusData.DatasBean dataBean = arrivalFocusData.getDatas() ;
            if(dataBean != null){
                ArrivalFocusData.DatasBean.ShareBOBean shareBOBean = dataBean.getShareBO() ;
                if(shareBOBean != null){
                    mShareContent = shareBOBean.getShareContent() ;
                    mSharePicture = shareBOBean.getSharePicture() ;
                    mShareTitle = shareBOBean.getShareTitle() ;

                    String shareUrl = shareBOBean.getShareUrl() ;
                    LoginBeanss.DatasBean loginData = LoginTask.getUserInfo2() ;
                    // A null typeName fails this comparison and takes the driver branch.
                    if(UserRole.PASSENGER.getUserRole().equals(typeName)){
                        mShareUrl = shareUrl + "?invitedcode="+loginData.invitationcode +"&personid="+loginData.personid+"&role=passenger";
                    }else{
                        mShareUrl = shareUrl + "?invitedcode="+loginData.invitationcode +"&personid="+loginData.personid +"&role=driver";
                    }

                }
            }
        }
    }

    /**
     * Bean-only path: fills the passenger card and the last four digits of memberPhone, then
     * animates. Distances get a km suffix, so 3.2 shows as 3.2km.
     */
    private void initUI() {
        tvPassengerTime.setText(driverMapBean.appointmentDate + "  " + driverMapBean.appointmentTime + "出发");
        tvPassengerStart.setText(driverMapBean.departurePess);
        tvPassengerEnd.setText(driverMapBean.destinationPess);
        tvPassengerNum.setText(driverMapBean.seatCount + "人");
        tvPassengerStartRange.setText(driverMapBean.departureDdistance + "km");
        tvPassengerEndRange.setText(driverMapBean.destinationDdistance + "km");
        tvPassengerMoney.setText(driverMapBean.driverPrive);
        phone_member = driverMapBean.memberPhone;
        tvDriverPlate.setText(new StringBuffer().append("尾号").append(phone_member.substring(phone_member.length() - 4, phone_member.length())));
        animShowUi();
    }

    /**
     * Configures the map once: normal tiles, no zoom buttons or rotation, and the default zoom,
     * with this fragment as load and camera listener. CarInfoWindowAdapter supplies the marker
     * info windows.
     */
    private void initAMap() {
        mAMap = mvDriverMap.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);//设置地图模式
        mAMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//设置禁用旋转手势
        mAMap.getUiSettings().setLogoBottomMargin(-100);//隐藏高德图标
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));//设置默认放大倍数
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        CarInfoWindowAdapter mMarkAdapter = new CarInfoWindowAdapter(mContext);
        mAMap.setInfoWindowAdapter(mMarkAdapter);
    }


    //司机停靠点定位   乘客今天出发
    private void initMsgPess() {

        // Bean-only passenger route. A progress dialog shows if no route has come back after 800
        // ms; on the result, start and end markers are added, the camera fits both points and the
        // dialog closes.
        mOrderRouteTask = RouteTask.getInstance(mContext);
        YqProgressDialog dialog = YqProgressDialog.getInstance(mContext);
        dialog.setCanceledOnTouchOutside(false);
        // Fires once after 800 ms and is delivered on the main thread so the dialog can be shown
        // from it.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!isRouteCal) dialog.show();
                    }
                });

        mOrderRouteTask.addRouteCalculateListener(result -> {
            LatLonPoint startPos = result.getStartPos();
            LatLonPoint targetPos = result.getTargetPos();
            addSTMarkerToMapPess(startPos, targetPos);
            moveCameraBounds(LatLngUtil.getLatLng(startPos), LatLngUtil.getLatLng(targetPos));
            isRouteCal = true;
            if (dialog.isShowing()) dialog.dismiss();
        });
        mOrderRouteTask.search(new LatLonPoint(driverMapBean.departureLatitudePess, driverMapBean.departureLongitudePess),
                new LatLonPoint(driverMapBean.destinationLatitudePess, driverMapBean.destinationLongitudePess));
    }

    //乘客一口价的计算线路出发  到达乘客起点 到达乘客目的   到达乘客目的地
    @SuppressLint("CheckResult")
    private void initMsgPessFrom2(double departureLatitudePess, double departureLongitudePess,
                                  double destinationLatitudePess, double destinationLongitudePess) {

        // Server-path passenger route. It works like initMsgPess but uses the inherited
        // loadingDialog and calls animShowUi once the route is drawn, so the cards slide in after
        // the camera move starts.
        mOrderRouteTask = RouteTask.getInstance(mContext);
        YqProgressDialog dialog = YqProgressDialog.getInstance(mContext);
        dialog.setCanceledOnTouchOutside(false);
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!isRouteCal) {
                            loadingDialog.show();

                        }
                    }
                });

        mOrderRouteTask.addRouteCalculateListener(result -> {
            LatLonPoint startPos = result.getStartPos();
            LatLonPoint targetPos = result.getTargetPos();
            addSTMarkerToMapPess(startPos, targetPos);
            moveCameraBounds(LatLngUtil.getLatLng(startPos), LatLngUtil.getLatLng(targetPos));
            isRouteCal = true;
          
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // animShowUi runs on every result delivered to this listener, after the markers and
            // the camera move.
            animShowUi();
        });
        mOrderRouteTask.search(new LatLonPoint(departureLatitudePess, departureLongitudePess),
                new LatLonPoint(destinationLatitudePess, destinationLongitudePess));
    }

    //司机的顺路定位  司机今天今天起点 目的地
    private void initMsgDriver() {

        // Bean-only driver route, searched with three points: the driver start, the driver
        // destination and the passenger destination. Markers and the camera use only the result's
        // start and target.
        mOrderRouteTaskDriver = RouteTask.getInstance(mContext);
        YqProgressDialog dialog = YqProgressDialog.getInstance(mContext);
        dialog.setCanceledOnTouchOutside(false);
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!isRouteCal) {
                            loadingDialog.show();
                        }
                    }
                });
        mOrderRouteTaskDriver.addRouteCalculateListener(result -> {
            LatLonPoint startPos = result.getStartPos();
            LatLonPoint targetPos = result.getTargetPos();
            addSTMarkerToMapDriver(startPos, targetPos);
            moveCameraBounds(LatLngUtil.getLatLng(startPos), LatLngUtil.getLatLng(targetPos));
            isRouteCal = true;
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
        mOrderRouteTaskDriver.search(
                new LatLonPoint(driverMapBean.departureLatitudeDriver, driverMapBean.departureLongitudeDriver),
                new LatLonPoint(driverMapBean.destinationLatitudeDriver, driverMapBean.destinationLongitudeDriver),
                new LatLonPoint(driverMapBean.destinationLatitudePess, driverMapBean.destinationLongitudePess));
    }

    //司机的顺路定位  司机到达乘客起点 到达乘客目的
    private void initMsgDriverFrom2(double departureLatitudeDriver, double departureLongitudeDriver,
                                    double destinationLatitudeDriver, double destinationLongitudeDriver,
                                    double destinationLatitudePess, double destinationLongitudePess) {

        // Server-path version of initMsgDriver with the coordinates passed in; it does not call
        // animShowUi, so its callers call it themselves.
        mOrderRouteTaskDriver = RouteTask.getInstance(mContext);
        YqProgressDialog dialog = YqProgressDialog.getInstance(mContext);
        dialog.setCanceledOnTouchOutside(false);
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!isRouteCal) {
                            loadingDialog.show();
                        }
                    }
                });
        mOrderRouteTaskDriver.addRouteCalculateListener(result -> {
            LatLonPoint startPos = result.getStartPos();
            LatLonPoint targetPos = result.getTargetPos();
            addSTMarkerToMapDriver(startPos, targetPos);
            moveCameraBounds(LatLngUtil.getLatLng(startPos), LatLngUtil.getLatLng(targetPos));
            isRouteCal = true;
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
        mOrderRouteTaskDriver.search(
                new LatLonPoint(departureLatitudeDriver, departureLongitudeDriver),
                new LatLonPoint(destinationLatitudeDriver, destinationLongitudeDriver),
                new LatLonPoint(destinationLatitudePess, destinationLongitudePess));
    }

    /**
     * Adds start and end pins anchored at the bottom centre, so the pin tip sits on the point;
     * each call adds new markers without removing earlier ones.
     */
    private void addSTMarkerToMapPess(LatLonPoint startPos, LatLonPoint targetPos) {
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_start))
                .position(new LatLng(startPos.getLatitude(), startPos.getLongitude()))
                .anchor(0.5f, 1f));
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end))
                .position(new LatLng(targetPos.getLatitude(), targetPos.getLongitude()))
                .anchor(0.5f, 1f));
    }

    /**
     * The driver leg uses the same driver pin icon at both ends.
     */
    private void addSTMarkerToMapDriver(LatLonPoint startPos, LatLonPoint targetPos) {
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end_driver))
                .position(new LatLng(startPos.getLatitude(), startPos.getLongitude()))
                .anchor(0.5f, 1f));
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end_driver))
                .position(new LatLng(targetPos.getLatitude(), targetPos.getLongitude()))
                .anchor(0.5f, 1f));
    }

    /**
     * Fits the camera, with animation, to the box spanning the two points, keeping the fixed
     * padding on each side.
     */
    private void moveCameraBounds(LatLng startPoint, LatLng targetPoint) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(targetPoint);
        LatLngBounds build = builder.build();
        mAMap.animateCamera(CameraUpdateFactory.
                newLatLngBoundsRect(build, PADDING_BOUNDS_LEFT, PADDING_BOUNDS_RIGHT, PADDING_BOUNDS_TOP, PADDING_BOUNDS_BOTTOM));
    }

    /**
     * Route and navigation-page callbacks required by the implemented interfaces; none of them
     * act, so those events are ignored here.
     */
    @Override
    public void onRouteCalculate(DriveRouteResult result) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    /**
     * Returning null gives the navigation page no custom views.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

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
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onNoMultiCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * The map view gets onCreate with the saved state here, after the base class has set up the
     * view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //执行mvDriverMap.onCreate(savedInstanceState)，实现地图生命周期管理
        mvDriverMap.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 执行不同状态下UI动画
     */
    private void animShowUi() {

        // Picks one card to slide up. Checks run in order (entry code 0 or 1, then statusDriver,
        // then statusPass), and each match overwrites oaIn. Only the last match animates; earlier
        // matched cards stay visible without sliding. Example: passenger status 9 with role 0
        // shows and slides cvPassenger.
        ObjectAnimator oaIn = null;

        //显示司机默认卡片
        if (from == 1 || from == 0) {
            cvDriverCardview.setVisibility(View.VISIBLE);
            // translationY runs from the card's height to 0, so the card rises from below; a card
            // not yet laid out has height 0 and appears without moving.
            oaIn = ObjectAnimator.ofFloat(cvDriverCardview, "translationY", cvDriverCardview.getHeight(), 0);
        }
        if (statusDriver != null) {
            if (statusDriver.equals("24") || statusDriver.equals("28")
                    || statusDriver.equals("29") || statusDriver.equals("10")) {

                cvCancel.setVisibility(View.VISIBLE);
                oaIn = ObjectAnimator.ofFloat(cvCancel, "translationY", cvCancel.getHeight(), 0);
            } else if (statusDriver.equals("21")) {

                cvPassengerCardview.setVisibility(View.VISIBLE);
                oaIn = ObjectAnimator.ofFloat(cvPassengerCardview, "translationY", cvPassengerCardview.getHeight(), 0);
            }
        }

        // A null or empty statusPass leaves the choice to the earlier checks.
        if (statusPass == null || statusPass.equals("")) {

        } else {
            if (statusPass.equals("4")) {
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    cvMemberCardview.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvMemberCardview, "translationY", cvMemberCardview.getHeight(), 0);
                } else {
                    cvDriverCancel.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvDriverCancel, "translationY", cvDriverCancel.getHeight(), 0);
                }

            } else if (statusPass.equals("6") || statusPass.equals("10") || statusPass.equals("13")) {

                cvCancel.setVisibility(View.VISIBLE);
                oaIn = ObjectAnimator.ofFloat(cvCancel, "translationY", cvCancel.getHeight(), 0);

            } else if (statusPass.equals("5") || statusPass.equals("7") || statusPass.equals("11") || statusPass.equals("12")) {

                if (DriverRoleUtil.getInstance().getType() == 0) {
                    cvPassengerStart.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvPassengerStart, "translationY", cvPassengerStart.getHeight(), 0);
                } else {
                    cvDriverStart.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvDriverStart, "translationY", cvDriverStart.getHeight(), 0);
                }
            } else if (statusPass.equals("8")) {
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    cvPassengerStart.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvPassengerStart, "translationY", cvPassengerStart.getHeight(), 0);
                } else {
                    cvDriver.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvDriver, "translationY", cvDriver.getHeight(), 0);
                }
            } else if (statusPass.equals("9") || statusPass.equals("27")) {
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    cvPassenger.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvPassenger, "translationY", cvPassenger.getHeight(), 0);
                } else {
                    cvDriver.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvDriver, "translationY", cvDriver.getHeight(), 0);
                }
            } else if (statusPass.equals("1") || "21".equals(statusDriver)) {
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    cvPassengerCardview.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvPassengerCardview, "translationY", cvDriverCardview.getHeight(), 0);
                } else {
                    cvDriverCardview.setVisibility(View.VISIBLE);
                    oaIn = ObjectAnimator.ofFloat(cvDriverCardview, "translationY", cvDriverCardview.getHeight(), 0);
                }

            }

        }

        // Decelerating 300 ms slide for the chosen card; nothing animates when no case matched.
        if (oaIn != null) {
            oaIn.setInterpolator(new DecelerateInterpolator());
            oaIn.setDuration(300);
            oaIn.start();
        }

    }

    /**
     * The map view's pause and resume follow the fragment's.
     */
    @Override
    public void onPause() {
        super.onPause();
        mvDriverMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //执行mvDriverMap.onResume()，实现地图生命周期管理
        mvDriverMap.onResume();
    }

    /**
     * Map view state is saved into the same bundle; the null check covers a save before binding or
     * after unbinding.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //执行mvDriverMap.onSaveInstanceState(outState)，实现地图生命周期管理
        if (mvDriverMap != null) mvDriverMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Destroys the map view, unbinds the views, then dismisses any dialogs still held so they do
     * not outlive the screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //执行mvDriverMap.onDestroy()，实现地图生命周期管理
        if (mvDriverMap != null) {
            mvDriverMap.onDestroy();
        }
        unbinder.unbind();
        if (dialogPassengerShareWelfare != null) {
            dialogPassengerShareWelfare.dismiss();
        }
        if(dialogDriverShareWelfare != null){
            dialogDriverShareWelfare.dismiss() ;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (limitedTimeDialog != null) {
            limitedTimeDialog.dismiss();
        }

    }

    /**
     * 返回键回调
     *
     * @return
     */
    @Override
    public boolean onBackPressedSupport() {
        // Back is consumed by finishing the activity, so the fragment stack is not popped.
        finishActivity();
        return true;//拦截返回事件
    }

    /**
     * The null check covers calls after the fragment has detached, such as late network callbacks.
     */
    public void finishActivity(){
        if(mActivity != null){
            mActivity.finish();
        }
    }

    /**
     * ButterKnife click binding on tv_quxiao; it requests the limited-time products with an empty
     * JSON body.
     */
    @OnClick({R.id.tv_quxiao})
    public void freeRide() {

        JSONObject jsonObject = new JSONObject() ;
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/mall/product/getTimeLimitRecommendedProduct.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response) ;
                    // A datas field of string type means nothing is on sale, and only a toast is
                    // shown.
                    Object obj = object.opt("datas") ;
                    if(obj instanceof String){
                        ToastUtils.showLong("商品已抢购完");
                    }else{
                        // Otherwise the reply is parsed with Gson into FlashSaleBean and passed to
                        // dealData.
                        FlashSaleBean flashSaleBean = new Gson().fromJson(response, FlashSaleBean.class) ;
                        dealData(flashSaleBean);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });


    }

    /**
     * A null bean shows the sold-out toast; a code other than 0000 shows nothing.
     */
    private void dealData(FlashSaleBean flashSaleBean) {

        if (flashSaleBean != null) {
            if ("0000".equals(flashSaleBean.getCode())) {
                showDialog(flashSaleBean);
            }
        } else {
            ToastUtils.showLong("商品已抢购完");
        }

    }

    private LimitedTimeDialog limitedTimeDialog;

    /**
     * The popup opens only when there is at least one product and a countdown that is neither
     * empty nor 0; each failed check shows the sold-out toast instead.
     */
    private void showDialog(FlashSaleBean flashSaleBean) {
        FlashSaleBean.DatasBean saleBean = flashSaleBean.getDatas();
        if (saleBean == null) {
            ToastUtils.showLong("商品已抢购完");
            return;

        }
        List<FlashSaleBean.DatasBean.ValueBean> list = saleBean.getValue();
        if (list == null || list.isEmpty()){
            ToastUtils.showLong("商品已抢购完");
            return;
        }

        if (TextUtils.isEmpty(saleBean.getCountdown()) || "0".equals(saleBean.getCountdown())) {
            ToastUtils.showLong("商品已抢购完");
        } else {
            // The dialog is sized by the product count and gets this fragment as its three
            // listeners.
            limitedTimeDialog = new LimitedTimeDialog(getActivity(), saleBean.getValue().size());
            limitedTimeDialog.show();
            limitedTimeDialog.setCanceledOnTouchOutside(true);
            limitedTimeDialog.setData(saleBean.getCountdown(),saleBean.getText(), saleBean.getValue());
            limitedTimeDialog.setOnFlashSaleListener(this);
            limitedTimeDialog.setOnMoreClickListener(this);
            limitedTimeDialog.setOnGoCalculateListener(this);
        }
    }

    /**
     * Opens product detail with the product id, all product ids from the popup, and the fare
     * fields with orderId under memberOrderIdsss.
     */
    @Override
    public void onFlashSaleListener(String id) {
        Intent intent;
        intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("product_id", id);
        intent.putExtra("isFromLimitedTime", true);
        if(limitedTimeDialog != null){
            intent.putExtra("limitTimeAllProduceIds", limitedTimeDialog.getAllProduceIds());
        }
        intent.putExtra("memberOrderIdsss" , orderId);
        intent.putExtra("thankFee" , thankFee);
        intent.putExtra("price" ,price);
        intent.putExtra("ruleType" , ruleType);
        intent.putExtra("areaId" , areaId);
        intent.putExtra("endAreaId" , endAreaId);
        startActivity(intent);

    }

    /**
     * Opens the full sale list with the same extras as onFlashSaleListener, minus a product id.
     */
    @Override
    public void onMoreClickListener() {
        Intent intent;
        intent = new Intent(getActivity(), FlashSaleMoreActivity.class);
        intent.putExtra("isFromLimitedTime", true);
        if(limitedTimeDialog != null){
            intent.putExtra("limitTimeAllProduceIds", limitedTimeDialog.getAllProduceIds());
        }

        intent.putExtra("memberOrderIdsss" , orderId);
        intent.putExtra("thankFee" , thankFee);
        intent.putExtra("price" ,price);
        intent.putExtra("ruleType" , ruleType);
        intent.putExtra("areaId" , areaId);
        intent.putExtra("endAreaId" , endAreaId);
        startActivity(intent);
    }

    /**
     * Opens the cart with the chosen ids plus the same fare extras.
     */
    @Override
    public void onGoCalculateListener(String ids) {

        Intent intent ;
        intent = new Intent(getActivity(), ActivityShoppingCar.class);
        intent.putExtra("isFromLimitedTime" , true);
        intent.putExtra("ids" ,ids);

        intent.putExtra("memberOrderIdsss" , orderId);
        intent.putExtra("thankFee" , thankFee);
        intent.putExtra("price" ,price);
        intent.putExtra("ruleType" , ruleType);
        intent.putExtra("areaId" , areaId);
        intent.putExtra("endAreaId" , endAreaId);
        startActivity(intent);


    }

    /**
     * Receiver for trip updates broadcast from elsewhere in the app; four instances are registered
     * through mActivity.addBroadcastReceiver.
     */
    class updateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("actionaaa", "action--" + intent.getAction());
            // driver_message rebinds navigation straight to the destination. If the driver is at
            // the arrival step, it also re-enables btSpring with the shape_1 background, shows the
            // middle alarm and hides the cancel link.
            if (intent.getAction() != null && "driver_message".equals(intent.getAction())) {
                // Views may already be unbound when a broadcast arrives, so each one is checked
                // for null first.
                if (ibNavigation != null) {
                    ibNavigation.setOnClickListener(new NoMultiClickListener() {
                        @Override
                        public void onNoMultiClick(View v) {

                            Log.e("LatLngsss", "departureLatitude---" + mMyLocation.latLng + "    destinationLatLng--" + String.valueOf(destinationLatLng));
                            AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                                    new AmapNaviParams(
                                            new Poi("", mMyLocation.latLng, ""),    //起点
                                            null,       //途经点
                                            new Poi("",  destinationLatLng, ""),     //终点
                                            AmapNaviType.DRIVER,    //导航类型，选填
                                            AmapPageType.NAVI),        //页面展示类型，选填
                                    DriverMapFragment.this);
                        }
                    });
                }
                if (btSpring != null) {
                    if (btSpring.getText().equals("到达乘客目的地")) {
                        btSpring.setBackground(getResources().getDrawable(R.drawable.shape_1));
                        btSpring.setClickable(true);
                        llBaoJin.setVisibility(View.VISIBLE);
                        tvCfCancel.setVisibility(View.GONE);
                    }
                }
            } else if (intent.getAction() != null && "order_message".equals(intent.getAction())) {

                // order_message re-enables the passenger button at either step and, at the arrival
                // step, shows the passenger alarm.
                if (btPassengerSure != null) {
                    if (btPassengerSure.getText().equals("确定上车") || btPassengerSure.getText().equals("确定到达目的地")) {
                        btPassengerSure.setBackground(getResources().getDrawable(R.drawable.shape_1));
                        btPassengerSure.setClickable(true);
                        if (btPassengerSure.getText().equals("确定到达目的地")) {
                            llPassengerBaojin.setVisibility(View.VISIBLE);

                        }
                    }
                }
            } else if (intent.getAction() != null && "member_cancel".equals(intent.getAction())) {
                // member_cancel blanks the bean's passenger id for code 2, so the pay button then
                // shows the cancelled-order toast.
                if (from == 2)   driverMapBean.idMember = "";

            }
        }
    }

}
