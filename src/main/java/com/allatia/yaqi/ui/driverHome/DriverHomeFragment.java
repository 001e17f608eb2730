/*
 * Runs the driver home screen in two modes, chosen by the role type in DriverRoleUtil. Type 3
 * shows a ride-share layout: a departure and destination form, saved common routes and a row for
 * trips in progress. Types 1 and 2 show a listen-for-orders panel, the driver's detail card and a
 * card for a pushed order. The fragment is the view for many presenters: the requestX methods
 * forward a parameter map to their presenter, and most responseX callbacks check for a "0000" code
 * before they change widgets or open another screen. Shared fields carry state from one callback
 * to the next, and broadcast receivers and EventBus subscribers bring push messages and selections
 * from other screens into the same flow.
 */
package com.allatia.yaqi.ui.driverHome;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.bean.DriverPushOrderData;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.cache.DriverCacheDataUtil;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.cache.ExpressCarDriverCacheData;
import com.allatia.yaqi.cache.SpecialCarDriverCacheData;
import com.allatia.yaqi.dialog.DialogSelectCarModel;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.loader.GlideImageLoader;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.service.UpdateDriverLBSService;
import com.allatia.yaqi.service.UpdateDriverPosService;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.RoadActivity;
import com.allatia.yaqi.ui.driverHome.adapter.CommonRouteAdapter;
import com.allatia.yaqi.ui.driverHome.bean.BannerInfoData;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;
import com.allatia.yaqi.ui.driverHome.bean.DriverDetailInfoData;
import com.allatia.yaqi.ui.driverHome.bean.DriverListenerOrderData;
import com.allatia.yaqi.ui.driverHome.bean.DriverOrderingData;
import com.allatia.yaqi.ui.driverHome.bean.DriverPublishTravelData;
import com.allatia.yaqi.ui.driverHome.bean.DriverSponsorOrderData;
import com.allatia.yaqi.ui.driverHome.bean.LbsLocationData;
import com.allatia.yaqi.ui.driverHome.bean.TraverDetailData;
import com.allatia.yaqi.ui.driverHome.constant.VehicleType;
import com.allatia.yaqi.ui.driverHome.contract.AddDriverLocationInformationContract;
import com.allatia.yaqi.ui.driverHome.contract.BannerContract;
import com.allatia.yaqi.ui.driverHome.contract.ChangWindmillDriverContract;
import com.allatia.yaqi.ui.driverHome.contract.CloseListenOrderContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverDetailInfoContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverOrderingContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverPublishTravelContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverSponsorOrderContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverStartListenOrderContract;
import com.allatia.yaqi.ui.driverHome.contract.DriverVehicleListenOrderContract;
import com.allatia.yaqi.ui.driverHome.contract.FetchRouteContract;
import com.allatia.yaqi.ui.driverHome.contract.GetLbsnodesContract;
import com.allatia.yaqi.ui.driverHome.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverHome.contract.ReportDriverPositionContract;
import com.allatia.yaqi.ui.driverHome.contract.TravelsDriverContract;
import com.allatia.yaqi.ui.driverHome.listener.MyOnLocationGetListener;
import com.allatia.yaqi.ui.driverHome.presenter.AddDriverLocationInformationPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.BannerPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.ChangWindmillDriverPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.CloseListenOrderPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverCertificationPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverDetailInfoPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverOrderingPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverPublishTravelPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverSponsorOrderPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverStartListenOrderPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.DriverVehicleListenOrderPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.FetchRoutePresenter;
import com.allatia.yaqi.ui.driverHome.presenter.FetchUserDriverTypesPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.GetLbsnodesPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.OrderDetailPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.ReportDriverPositionPresenter;
import com.allatia.yaqi.ui.driverHome.presenter.TravelsDriverPresenter;
import com.allatia.yaqi.ui.driverHome.widget.DriverOrderConnectView;
import com.allatia.yaqi.ui.driverHome.widget.SpecialCarOrderInfoLayout;
import com.allatia.yaqi.ui.driverHome.widget.SpecialCarTopLayout;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.mine.bean.AuthData;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;
import com.allatia.yaqi.ui.mine.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.windmill.callCar.CallCarActivity;
import com.allatia.yaqi.ui.windmill.searchOrder.DriverSearchOrderActivity;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;
import com.allatia.yaqi.utils.DriverListenerOrderStatusUtils;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.PlayStatus;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.VoicePlayUtil;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.webSocket.DriverWebSocketManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements every presenter contract and every widget listener it uses, so each presenter is
 * built with this fragment as its view and each callback arrives here. Most interface methods come
 * in pairs: a requestX that forwards to the presenter and a responseX or failure method that
 * handles the reply.
 */
public class DriverHomeFragment extends BaseFragment implements AMap.OnMyLocationChangeListener,
        BannerContract.PV, DriverOrderingContract.PV, FetchRouteContract.PV,
        BaseQuickAdapter.OnItemClickListener, DriverSponsorOrderContract.PV, DriverPublishTravelContract.PV,
        DriverOrderConnectView.OnStartConnectOrderListener, DriverOrderConnectView.OnStopConnectOrderListener,
        CloseListenOrderContract.PV, DriverVehicleListenOrderContract.PV, DriverStartListenOrderContract.PV,
        ReportDriverPositionContract.PV, AddDriverLocationInformationContract.PV,
        DriverDetailInfoContract.PV, OrderDetailContract.PV, DriverOrderConnectView.OnGrabOrderListener,
        EasyPermissions.PermissionCallbacks,
        DriverOrderConnectView.OnDownTimeFinishListener, TravelsDriverContract.PV, FetchUserDriverTypesContract.PV, DriverOrderConnectView.OnDownTimeMinuteListener, DialogSelectCarModel.OnSelectExpressTrainListener, DialogSelectCarModel.OnSelectSpecialCarlListener, ChangWindmillDriverContract.PV, DialogSelectCarModel.OnSelectWindmillListener, DriverCertificationContract.PV, GetLbsnodesContract.PV {
    private static final int RC_LOCATION_PERMISSION = 1;
    /**
     * Holds the last banner payload that dealBannerData accepted. initBanner reads its records to
     * turn a tapped banner position into an activity type, and does nothing while this is null.
     */
    private BannerInfoData.DatasBean activityListBean;
    private AddDriverLocationInformationPresenter addDriverLocationInformationPresenter;
    /**
     * address, cityCode, currentLatitude and currentLongitude hold the trip's departure.
     * onCenterChanged fills them first from the located position. onDepSelected can replace them,
     * and onCityCode can replace the city code. onDistinctSelected sends them as the start of a
     * new trip.
     */
    private String address;
    @BindView(R.id.banner)
    Banner banner;
    private BannerPresenter bannerPresenter;
    @BindView(R.id.fragment_driver_card_view)
    CardView cardView;
    private ChangWindmillDriverPresenter changWindmillDriverPresenter;
    private String cityCode;
    private CloseListenOrderPresenter closeListenOrderPresenter;
    private CommonRouteAdapter commonRouteAdapter;
    private DialogSelectCarModel dialogSelectCarModel;
    private DriverCertificationPresenter driverCertificationPresenter;
    private DriverDetailInfoPresenter driverDetailInfoPresenter;
    /**
     * dealDriverListenerStatus sets driverId, vehicleId and vehicleNo from the listen-status
     * reply. startListenerOrder and closeConnectOrder send them, and the connect-order push sends
     * driverId. Until the first listen-status reply arrives, those requests carry nulls.
     */
    private String driverId;
    @BindView(R.id.fragment_driver_driver_connect_order)
    DriverOrderConnectView driverOrderConnectView;
    private DriverOrderingPresenter driverOrderingPresenter;
    private DriverPublishTravelPresenter driverPublishTravelPresenter;
    private DriverSponsorOrderPresenter driverSponsorOrderPresenter;
    private DriverStartListenOrderPresenter driverStartListenOrderPresenter;
    /**
     * Written by the connect-order push receiver before it asks for the order's detail, so
     * dealOrderDetailData can pass this distance, together with orderAllDistance, to the order
     * card.
     */
    private String driverToMemberDistance;
    /**
     * Set when the car-type dialog opens. dealDriverType returns without acting while this is
     * null, and for status 4 it reads the per-type driver records from it.
     */
    private DriverTypeData.DatasBean driverTypeData;
    private DriverVehicleListenOrderPresenter driverVehicleListenOrderPresenter;
    /**
     * startTime and endTime are used only in onItemClick, to compare the current time of day with
     * a saved route's departure time.
     */
    private Date endTime;
    @BindView(R.id.fragment_driver_et_main_dest)
    EditText etMainDest;
    @BindView(R.id.fragment_driver_et_main_location)
    EditText etMainLocation;
    @BindView(R.id.et_person_num)
    EditText etPersonNum;
    private FetchRoutePresenter fetchRoutePresenter;
    private FetchUserDriverTypesPresenter fetchUserDriverTypesPresenter;
    private GetLbsnodesPresenter getLbsnodesPresenter;
    /**
     * Stays false until 300 ms after the first reverse-geocode result. While it is false, a
     * geocode result also overwrites the departure fields through onCenterChanged. After that,
     * only mMyLocation is refreshed, so a departure picked through onDepSelected is not
     * overwritten by later geocode results.
     */
    private boolean isCanChange = false;
    private double currentLatitude;
    @BindView(R.id.fragment_driver_ll_ordering)
    RelativeLayout llOrdering;
    @BindView(R.id.fragment_driver_ll_add_route)
    LinearLayout llRoute;
    private double currentLongitude;
    /**
     * mMyLocation is the latest reverse-geocoded position and is replaced on every result.
     * mStartPosition is the departure captured by onCenterChanged. It stays null until the first
     * location resolves, which is why selectStartLocation and selectDest ignore taps until then.
     */
    public PositionEntity mMyLocation;
    private PositionEntity mStartPosition;
    private String orderAllDistance;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * The pushed order's id. The grab and countdown-finish handlers pass it to
     * DriverOrderActivity, and the push receiver uses it in the detail request and the websocket
     * setup.
     */
    private String orderId;
    private PushDriverConnectOrderReceiver pushDriverConnectOrderReceiver;
    private ReceiverPushReceiver receiverPushReceiver;
    private ReportDriverPositionPresenter reportDriverPositionPresenter;
    @BindView(R.id.fragment_driver_rl_common_route)
    RelativeLayout rlCommonRoute;
    @BindView(R.id.fragment_driver_rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.fragment_driver_rl_special_car_root)
    KdRelativeLayout rlSpecialCarRoot;
    /**
     * The type picked in the car-type dialog (1, 2 or 3). It is kept so the certification reply,
     * which arrives later, can pass it to AuthenActivity.
     */
    private int roleType;
    @BindView(R.id.fragment_driver_special_car_order_info)
    SpecialCarOrderInfoLayout specialCarOrderInfoLayout;
    @BindView(R.id.fragment_driver_special_car_layout)
    SpecialCarTopLayout specialCarTopLayout;
    private Date startTime;
    @BindView(R.id.fragment_driver_special_car_card_view)
    CardView topCardView;
    private TravelsDriverPresenter travelsDriverPresenter;
    @BindView(R.id.fragment_driver_tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.fragment_driver_tv_indoor)
    TextView tvIndoor;
    @BindView(R.id.fragment_driver_tv_intercity)
    TextView tvIntercity;
    @BindView(R.id.tv_main_reserve)
    TextView tvMainReserve;
    @BindView(R.id.tv_order_num)
    AppCompatTextView tvOrderNum;
    @BindView(R.id.fragment_driver_tv_special_car_order_num)
    AppCompatTextView tvSpecialCarOrderNum;
    @BindView(R.id.fragment_driver_tv_vehicle_type)
    KdTextView tvVehicleType;
    Unbinder unbinder;
    /**
     * The order id from the listen-status reply. The in-trip banner, the order-detail lookup that
     * picks the websocket scene, and goTrip all use it. goTrip shows an error toast when it is
     * empty.
     */
    private String updateStatusOrderId;
    @BindView(R.id.fragment_driver_v_in_city_bottom_line)
    View vInCityBottomLine;
    @BindView(R.id.fragment_driver_v_intercity_bottom_line)
    View vInterCityBottomLine;
    private String vehicleId;
    private String vehicleNo;
    @BindView(R.id.fragment_driver_windmill_recycler_view)
    RecyclerView windmillRecyclerView;
    /**
     * dealBannerData fills bannerImgs and bannerIconImgs together, one entry per kept record.
     * Index i in either list therefore matches banner position i.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private List<String> bannerIconImgs = new ArrayList<>();
    /**
     * Set to "1" by selectIndoor and to "2" by selectInterCity. The default matches the in-city
     * tab. It is sent on to CallCarActivity and SelectTakeCarAddressActivity.
     */
    private String ruleType = "1";
    private List<CommonRouteData.DatasBean> commonRouteList = new ArrayList<>();
    /**
     * Stays -1 until a form field is tapped. selectStartLocation sets it to 2 and selectDest sets
     * it to 0. responseDriverPublishTravel opens the address picker only when it is not -1, and
     * passes it on as "type".
     */
    private int publishType = -1;
    /**
     * switchRole sets this from the role type (1 SPECIALCAR, 2 EXPRESSTRAIN, 3 WINDMILL).
     * switchTopTitle reads it to pick the label and which blocks are visible. If the role type is
     * none of these, the previous value stays.
     */
    private VehicleType vehicleType = VehicleType.WINDMILL;
    /**
     * Receives the single fix requested by startLocation. A null fix or a non-success error code
     * is dropped. A successful fix is reverse-geocoded through RegeocodeTask, and the resulting
     * PositionEntity drives the updates below.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
                regeocodeTask.search(amapLocation.getLatitude(), amapLocation.getLongitude());
                regeocodeTask.setOnLocationGetListener(new MyOnLocationGetListener() {
                    @Override
                    public void onReGeocodeGet(PositionEntity entity) {
                        if (!isCanChange) {
                            // Only the results that arrive before isCanChange flips become the
                            // departure shown in the form.
                            onCenterChanged(entity);
                        }
                        mMyLocation = entity;
                        // When the entity is non-null, its coordinates go to
                        // UpdateDriverLocationUtil as strings for the position services to use.
                        if (mMyLocation != null) {
                            //设定当前的经纬度
                            UpdateDriverLocationUtil.getInstance().updateLocation(String.valueOf(mMyLocation.latitue), String.valueOf(mMyLocation.longitude));
                        }
                        // App.cityCode keeps the last non-empty city code, so an entity with an
                        // empty code leaves the earlier value in place.
                        if (entity != null && !TextUtils.isEmpty(entity.cityCode)) {
                            App.cityCode = entity.cityCode;
                        }
                        // The position is also handed to LoginTask, but only when it is non-null.
                        if (mMyLocation != null) {
                            LoginTask.Location(mMyLocation);
                        }
                        // The flag is set after a 300 ms delay rather than at once, so a result
                        // delivered inside that window still updates the departure fields.
                        new Handler().postDelayed(() -> isCanChange = true, 300);
                    }
                });
            }
        }
    };

    /**
     * BaseFragment inflates this layout, and onCreateView then binds the ButterKnife fields to it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver;
    }

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static DriverHomeFragment newInstance() {
        DriverHomeFragment fragment = new DriverHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the int under "tag" in the arguments bundle.
     */
    public static DriverHomeFragment newInstance(int tag) {
        DriverHomeFragment fragment = new DriverHomeFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the int under "tag" and the string under "json" in the arguments bundle.
     */
    public static DriverHomeFragment newInstance(int tag, String json) {
        DriverHomeFragment fragment = new DriverHomeFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers with EventBus and registers the receiver for "push_driver_connect_order" when the
     * fragment is created. destroy unregisters both and nulls the receiver. The passenger-push
     * receiver is registered separately, in initEventAndData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        pushDriverConnectOrderReceiver = new PushDriverConnectOrderReceiver();
        IntentFilter intentFilter = new IntentFilter("push_driver_connect_order");
        // Registration is skipped when the fragment has no host activity yet.
        if (mActivity != null) {
            mActivity.registerReceiverNotExported(pushDriverConnectOrderReceiver, intentFilter);
        }
    }

    /**
     * The order of steps matters. initPresenter must run before initData and getBannerInfo,
     * because each request method quietly skips its call when its presenter is null. initAdapter
     * must run before initListener, which sets the click listener on the adapter. hideTitleLayout
     * hides the in-progress rows until a reply shows them. Location comes last.
     */
    @Override
    protected void initEventAndData() {
        registerReceiver();
        initView();
        initPresenter();
        initAdapter();
        initData();
        getBannerInfo();
        initListener();
        hideTitleLayout();
        hasLocationPermission();
    }

    /**
     * Starts locating at once if both location permissions are already held; otherwise it asks for
     * them. Because of the annotation, EasyPermissions calls this method again after a grant for
     * RC_LOCATION_PERMISSION.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public void hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission), RC_LOCATION_PERMISSION, perms);
        }
    }

    /**
     * Listens for "push_passenger_receive" broadcasts, which ReceiverPushReceiver turns into
     * order-cancel handling. It is paired with unRegisterReceiver, which destroy calls.
     */
    private void registerReceiver() {
        receiverPushReceiver = new ReceiverPushReceiver();
        IntentFilter intentFilter = new IntentFilter("push_passenger_receive");
        if (mActivity != null) {
            mActivity.registerReceiverNotExported(receiverPushReceiver, intentFilter);
        }
    }

    public void unRegisterReceiver() {
        if (mActivity != null) {
            mActivity.unregisterReceiver(receiverPushReceiver);
        }
    }

    /**
     * Calls switchRole each time the fragment becomes visible, so the layout, listen status and
     * trip counts are requested again when the driver comes back from another screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        switchRole();
    }

    /**
     * Type 3 switches to the ride-share layout, hides the special-car cards, fetches trips in
     * progress and saved routes, and stops the position service. Types 1 and 2 run the same steps
     * and differ only in vehicleType, which later picks the role code and the label. They hide the
     * trips row, ask for the listen status and the driver detail, and start the position service.
     * Any other type changes nothing before switchTopTitle.
     */
    public void switchRole() {
        if (DriverRoleUtil.getInstance().getType() == 3) {
            vehicleType = VehicleType.WINDMILL;
            topCardView.setVisibility(View.GONE);
            rlSpecialCarRoot.setVisibility(View.GONE);
            getDriverInfo();
            stopService();
        } else if (DriverRoleUtil.getInstance().getType() == 1) {
            vehicleType = VehicleType.SPECIALCAR;
            llOrdering.setVisibility(View.GONE);
            requestSpecialCarOrder();
            requestDriverDetailInfo();
            startService();
        } else if (DriverRoleUtil.getInstance().getType() == 2) {
            vehicleType = VehicleType.EXPRESSTRAIN;
            llOrdering.setVisibility(View.GONE);
            requestSpecialCarOrder();
            requestDriverDetailInfo();
            startService();
        }
        switchTopTitle();
    }

    /**
     * Does nothing for type 3. Type 1 sends "driver" as the role code, and any other type sends
     * "motorman". The reply fills the top card through dealDriverDetailInfo.
     */
    public void requestDriverDetailInfo() {
        if (DriverRoleUtil.getInstance().getType() == 3) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("driverid", LoginTask.getUserInfo2().personid);
        map.put("roletypecode", DriverRoleUtil.getInstance().getType() == 1 ? "driver" : "motorman");
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("deviceToken", LoginTask.getToken());
        requestDriverDetailInfo(map);
    }

    /**
     * Takes driverid from the cached express-car data for type 2 and from the cached special-car
     * data for type 1. If the role has no cache, the key is left out of the request. The reply is
     * handled by dealDriverListenerStatus, which sets the id and vehicle fields.
     */
    private void requestSpecialCarOrder() {
        Map<String, Object> map = new HashMap<>();
        ExpressCarDriverCacheData expressCarDriverCacheData = DriverCacheDataUtil.getInstance().getExpressCarDriverCacheData();
        SpecialCarDriverCacheData specialCarDriverCacheData = DriverCacheDataUtil.getInstance().getSpecialCarDriverCacheData();
        String driverId = null;
        if (expressCarDriverCacheData != null && DriverRoleUtil.getInstance().getType() == 2) {
            driverId = expressCarDriverCacheData.getDriverid();
        }
        if (specialCarDriverCacheData != null && DriverRoleUtil.getInstance().getType() == 1) {
            driverId = specialCarDriverCacheData.getDriverid();
        }
        if (driverId != null) {
            map.put("driverid", driverId);
        }
        map.put("roletypecode", DriverRoleUtil.getInstance().getType() == 1 ? "driver" : "motorman");
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("deviceToken", LoginTask.getToken());
        requestDriverVehicleListenOrder(map);
    }

    private void initView() {
        KdScreenAdapter.getInstance().scaleView(specialCarOrderInfoLayout, 690, 538, 30, 450);
        KdScreenAdapter.getInstance().scaleView(topCardView, 690, 162, 30, 287, 30, 0);
    }

    /**
     * Wires the route list clicks and the five connect-view events (start, stop, grab, countdown
     * end, countdown tick) to this fragment.
     */
    private void initListener() {
        commonRouteAdapter.setOnItemClickListener(this);
        driverOrderConnectView.setOnStartConnectOrderListener(this);
        driverOrderConnectView.setOnStopConnectOrderListener(this);
        driverOrderConnectView.setOnGrabOrderListener(this);
        driverOrderConnectView.setOnDownTimeFinishListener(this);
        driverOrderConnectView.setOnDownTimeMinuteListener(this);
    }

    /**
     * The adapter is built over commonRouteList itself, so dealCommonRouteData refreshes the list
     * by changing that same object and calling notifyDataSetChanged.
     */
    private void initAdapter() {
        commonRouteAdapter = new CommonRouteAdapter(R.layout.item_routes_list, commonRouteList);
        windmillRecyclerView.setAdapter(commonRouteAdapter);
    }

    /**
     * Each presenter gets this fragment as its view. destroy later unbinds each presenter that is
     * not null.
     */
    private void initPresenter() {
        getLbsnodesPresenter = new GetLbsnodesPresenter(this);
        changWindmillDriverPresenter = new ChangWindmillDriverPresenter(this);
        driverCertificationPresenter = new DriverCertificationPresenter(this);
        fetchUserDriverTypesPresenter = new FetchUserDriverTypesPresenter(this);
        travelsDriverPresenter = new TravelsDriverPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
        driverDetailInfoPresenter = new DriverDetailInfoPresenter(this);
        addDriverLocationInformationPresenter = new AddDriverLocationInformationPresenter(this);
        reportDriverPositionPresenter = new ReportDriverPositionPresenter(this);
        driverStartListenOrderPresenter = new DriverStartListenOrderPresenter(this);
        driverVehicleListenOrderPresenter = new DriverVehicleListenOrderPresenter(this);
        closeListenOrderPresenter = new CloseListenOrderPresenter(this);
        driverPublishTravelPresenter = new DriverPublishTravelPresenter(this);
        driverSponsorOrderPresenter = new DriverSponsorOrderPresenter(this);
        bannerPresenter = new BannerPresenter(this);
        driverOrderingPresenter = new DriverOrderingPresenter(this);
        fetchRoutePresenter = new FetchRoutePresenter(this);
    }

    /**
     * Both requests read the logged-in user, so they are skipped when nobody is logged in.
     */
    private void getDriverInfo() {
        if (LoginTask.isLogin()) {
            getDriverOrderIng();
            getRoad();
        }
    }

    /**
     * The divider is transparent with a scaled height of 20, so it works only as a vertical gap
     * between route cards.
     */
    public void initData() {
        ((App) mActivity.getApplication()).setPlatform("WYC-FD");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        windmillRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ResourceUtil.getColor(getContext(), R.color.transparent))
                .size(KdScreenAdapter.getInstance().scaleY(20))
                .build());
        windmillRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shows the loading dialog. Both publish callbacks dismiss it. When user info is missing, only
     * "type" is sent.
     */
    private void requestPublishPermission() {
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        if (dataBean != null) {
            map.put("personid", dataBean.personid);
            map.put("tenantid", dataBean.lasttenantid);
        }
        map.put("type", "2");
        requestDriverPublishTravel(map);
    }

    /**
     * Returns early when there is no payload or no records. A tap looks up the record at the same
     * position. Activity type 0 opens the invitation screen. Type 1 opens a web page with the icon
     * URL. Type 3 opens FenRunActivity with the activity id, dates and, if present, the share
     * type. Any other type opens FenHongActivity.
     */
    private void initBanner() {
        if (activityListBean == null) {
            return;
        }
        List<BannerInfoData.DatasBean.RecordsBean> recordsBeanList = activityListBean.getRecords();
        if (recordsBeanList == null || recordsBeanList.isEmpty()) {
            return;
        }
        KdScreenAdapter.getInstance().scaleView(banner, 750, 420);
        banner.setImages(bannerImgs)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(position -> {
                    // The click lambda uses recordsBeanList as it was read when initBanner ran,
                    // the records list that dealBannerData trimmed to match the images.
                    BannerInfoData.DatasBean.RecordsBean recordBean = recordsBeanList.get(position);
                    if (recordBean == null) {
                        return;
                    }
                    if (recordBean.getActivityType() == 0) {
                        ActivityUtils.startActivity1(mContext, InvitationActivity.class, null, false);
                    } else if (recordBean.getActivityType() == 1) {
                        // If the icon list has no entry for this position, a type-1 tap does
                        // nothing. Types 3 and others still open their screen, just without a URL.
                        if (bannerIconImgs == null || position >= bannerIconImgs.size()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerIconImgs.get(position));
                        bundle.putString("title", "锦鲤活动");
                        turn(LoadWebActivity.class, bundle);
                    } else if (recordBean.getActivityType() == 3) {
                        Intent intent = new Intent(getActivity(), FenRunActivity.class);
                        intent.putExtra("activityId", recordBean.getActivityId());
                        if (bannerIconImgs != null && position < bannerIconImgs.size()) {
                            intent.putExtra("url", bannerIconImgs.get(position));
                        }
                        intent.putExtra("startTime", recordBean.getStartDate());
                        intent.putExtra("endTime", recordBean.getEndDate());

                        if (recordBean.getShareBO() != null) {
                            intent.putExtra("type", String.valueOf(recordBean.getShareBO().getType()));
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), FenHongActivity.class);
                        intent.putExtra("activityId", recordBean.getActivityId());
                        if (bannerIconImgs != null && position < bannerIconImgs.size()) {
                            intent.putExtra("url", bannerIconImgs.get(position));
                        }
                        startActivity(intent);
                    }
                })
                .start();
    }

    /**
     * Asks for banner records with imageType "3". The reply goes through responseBannerData to
     * dealBannerData.
     */
    private void getBannerInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("imageType", "3");
        requestBannerInfo(map);
    }

    /**
     * With no user info, no request is sent and the route list keeps its current contents.
     */
    private void getRoad() {
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        if (dataBean != null) {
            map.put("userId", dataBean.userid);
            map.put("tenantid", dataBean.lasttenantid);
            requestRouteInfo(map);
        }
    }

    /**
     * Asks for all trips this person started (not paged). dealDriverOrderingData shows their
     * count. The user info is read without a null check; getDriverInfo checks isLogin before
     * calling this.
     */
    private void getDriverOrderIng() {
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String personId = dataBean.personid;
        String tenantId = dataBean.lasttenantid;

        Map<String, Object> map = new HashMap<>();
        map.put("initiatorId", personId);
        map.put("pagable", false);
        map.put("sourceJudgement", 1);
        map.put("tenantid", tenantId);
        map.put("type", 1);
        requestDriverOrdering(map);
    }

    /**
     * Receives a destination picked on another screen, posted with the tag "distinct_home". It
     * acts only for role 3. It builds a trip from the current departure fields, the picked point,
     * ruleType and cityCode, then opens CallCarActivity with from = 2 and the departure city taken
     * from mStartPosition.
     */
    @Subscriber(tag = "distinct_home")
    public void onDistinctSelected(PoitemBean poiItem) {
        KeyboardUtils.hideSoftInput(mActivity);
        if (DriverRoleUtil.getInstance().getType() != 3) {
            return;
        }
        FoundOrderBean foundOrderBean = new FoundOrderBean();
        foundOrderBean.departure = address;
        foundOrderBean.departureLongitude = currentLongitude;
        foundOrderBean.departureLatitude = currentLatitude;
        foundOrderBean.destination = poiItem.getAddressName();
        foundOrderBean.destinationLatitude = poiItem.getLatitude();
        foundOrderBean.destinationLongitude = poiItem.getLongitude();
        foundOrderBean.setRuleType(ruleType);
        foundOrderBean.setAreaId(cityCode);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        bundle.putString("city", mStartPosition.city);
        bundle.putSerializable("data", foundOrderBean);
        turn(CallCarActivity.class, bundle);
    }

    /**
     * Orders a trip from a saved route in one tap. onItemClick has already set appointmentDate,
     * and the other fields are copied from the route. The loading dialog shown here is dismissed
     * by the sponsor-order success and failure callbacks.
     */
    private void driverOrder(CommonRouteData.DatasBean dataBean) {
        showLoadDialog();
        LoginBeanss.DatasBean loginData = LoginTask.getUserInfo2();
        Map<String, Object> map = new HashMap<>();
        if (loginData != null) {
            map.put("tenantid", loginData.lasttenantid);
            map.put("initiatorId", loginData.personid);
        }
        if (dataBean != null) {
            map.put("departureLongitude", dataBean.getDepartureLongitude());
            map.put("departureLatitude", dataBean.getDepartureLatitude());
            map.put("destinationLongitude", dataBean.getDestinationLongitude());
            map.put("destinationLatitude", dataBean.getDestinationLatitude());
            map.put("vacancyCount", dataBean.getPersonCount());
            map.put("appointmentTime", dataBean.getDepartureTime());
            map.put("appointmentDate", dataBean.getAppointmentDate());
            map.put("departure", dataBean.getStartingPosition());
            map.put("destination", dataBean.getEndingPosition());
        }
        map.put("commonRoute", "2");
        driverSponsorOrderPresenter.requestDriverSponsorOrder(map);
    }

    /**
     * Receives a departure picked elsewhere, with the tag "dep_home". It replaces the form text,
     * address and coordinates, and writes the city into mMyLocation. A null item only hides the
     * keyboard.
     */
    @Subscriber(tag = "dep_home")
    public void onDepSelected(PoitemBean poiItem) {
        KeyboardUtils.hideSoftInput(mActivity);
        if (poiItem != null) {
            etMainLocation.setText(poiItem.getAddressName());
            address = poiItem.getAddressName();
            currentLatitude = poiItem.getLatitude();
            currentLongitude = poiItem.getLongitude();
            mMyLocation.city = poiItem.city;
        }
    }

    /**
     * Posted under the "cityCode" tag. onCenterChanged can overwrite it later, and
     * onDistinctSelected sends it as the area id.
     */
    @Subscriber(tag = "cityCode")
    public void onCityCode(String code) {
        cityCode = code;
    }

    /**
     * Each call creates a new client and asks for one high-accuracy fix with address details, with
     * mock locations refused. The result arrives in mLocationListener.
     */
    public void startLocation() {
        Context applicationContext = getActivity().getApplicationContext();
        AMapLocationClient mLocationClient =new AMapLocationClient(applicationContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
        mLocationOption.setNeedAddress(true);//返回逆地理地址信息
        mLocationOption.setOnceLocation(true);//单次定位
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    /**
     * Copies the geocoded entity into the departure fields and keeps it as mStartPosition. The
     * text field is null-checked because the asynchronous result can arrive after the views are
     * unbound.
     */
    private void onCenterChanged(PositionEntity entity) {
        mStartPosition = entity;
        if (etMainLocation != null) {
            etMainLocation.setText(entity.address);
        }
        address = entity.address;
        cityCode = entity.cityCode;
        currentLongitude = entity.longitude;
        currentLatitude = entity.latitue;
    }

    /**
     * An event with code 1 empties the route list and fetches it again. Other codes are ignored.
     */
    @Subscriber(tag = "addRoad")
    private void addRoad(Event event){
        if(event.getCode()==1){
            if(commonRouteList!=null){
                commonRouteList.clear();
            }
            getRoad();
        }
    }

    /**
     * An event with code 1 fetches the trips in progress again, which refreshes the count row.
     */
    @Subscriber(tag = "Driverorder")
    private void onDriverOrderChanged(Event event){
        if(event.getCode()== 1){
            getDriverOrderIng();
        }
    }

    /**
     * Binds the ButterKnife fields to the root view built by BaseFragment. The unbinder is
     * released in destroy.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Teardown is tied to the view going away, not to the fragment being destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    /**
     * Unregisters both receivers and stops the LBS and position services. It then closes dialogs,
     * leaves EventBus, unbinds each presenter and the ButterKnife views, and stops the connect
     * view's animations and messages. Each presenter is null-checked so teardown still works when
     * initPresenter did not run.
     */
    public void destroy() {
        unRegisterReceiver();
        stopLBSService();
        stopService();
        dismissLoadDialog();
        dismissSelectCarModelDialog();
        EventBus.getDefault().unregister(this);
        if (getLbsnodesPresenter != null) {
            getLbsnodesPresenter.unBindView();
        }
        if (changWindmillDriverPresenter != null) {
            changWindmillDriverPresenter.unBindView();
        }
        if (driverCertificationPresenter != null) {
            driverCertificationPresenter.unBindView();
        }
        if (fetchUserDriverTypesPresenter != null) {
            fetchUserDriverTypesPresenter.unBindView();
        }
        if (mActivity != null && pushDriverConnectOrderReceiver != null) {
            mActivity.unregisterReceiver(pushDriverConnectOrderReceiver);
            pushDriverConnectOrderReceiver = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (reportDriverPositionPresenter != null) {
            reportDriverPositionPresenter.unBindView();
        }
        if (driverStartListenOrderPresenter != null) {
            driverStartListenOrderPresenter.unBindView();
        }
        if (driverVehicleListenOrderPresenter != null) {
            driverVehicleListenOrderPresenter.unBindView();
        }
        if (closeListenOrderPresenter != null) {
            closeListenOrderPresenter.unBindView();
        }
        if (bannerPresenter != null) {
            bannerPresenter.unBindView();
        }
        if (driverOrderingPresenter != null) {
            driverOrderingPresenter.unBindView();
        }
        if (fetchRoutePresenter != null) {
            fetchRoutePresenter.unBindView();
        }
        if (driverSponsorOrderPresenter != null) {
            driverSponsorOrderPresenter.unBindView();
        }
        if (driverPublishTravelPresenter != null) {
            driverPublishTravelPresenter.unBindView();
        }
        if (driverOrderConnectView != null) {
            driverOrderConnectView.stopConnectOrderingAnim();
            driverOrderConnectView.stopGrabOrderingAnim();
            driverOrderConnectView.removeMsg();
        }
        if (addDriverLocationInformationPresenter != null) {
            addDriverLocationInformationPresenter.unBindView();
        }
        if (driverDetailInfoPresenter != null) {
            driverDetailInfoPresenter.unBindView();
        }
        if (orderDetailPresenter != null) {
            orderDetailPresenter.unBindView();
        }
        if (travelsDriverPresenter != null) {
            travelsDriverPresenter.unBindView();
        }
    }

    /**
     * Banner autoplay runs only while the fragment is started; onStop pauses it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * The go-to-work, off-work and manage buttons all open RoadActivity.
     */
    @OnClick(R.id.fragment_driver_tv_go_work_route)
    public void goWorkRoute() {
        turn(RoadActivity.class);
    }

    @OnClick(R.id.fragment_driver_tv_off_work_route)
    public void offWorkRoute() {
        turn(RoadActivity.class);
    }

    /**
     * Tapping the trips-in-progress row opens the trip list.
     */
    @OnClick(R.id.fragment_driver_ll_ordering)
    public void showOrders() {
        turn(OrdersActivity.class);
    }

    /**
     * Switches to the intercity tab. It sets ruleType to "2" and moves the underline and the
     * highlight color. selectIndoor does the reverse and sets "1".
     */
    @OnClick(R.id.fragment_driver_tv_intercity)
    public void selectInterCity() {
        vInterCityBottomLine.setVisibility(View.VISIBLE);
        vInCityBottomLine.setVisibility(View.GONE);
        ruleType = "2";
        tvIndoor.setTextColor(ColorUtil.getColor(getContext(), R.color.limited_time_more_text_color));
        tvIntercity.setTextColor(ColorUtil.getColor(getContext(), R.color.driver_select_city_area));
    }

    @OnClick(R.id.fragment_driver_tv_indoor)
    public void selectIndoor() {
        vInterCityBottomLine.setVisibility(View.GONE);
        vInCityBottomLine.setVisibility(View.VISIBLE);
        ruleType = "1";
        tvIndoor.setTextColor(ColorUtil.getColor(getContext(), R.color.driver_select_city_area));
        tvIntercity.setTextColor(ColorUtil.getColor(getContext(), R.color.limited_time_more_text_color));
    }

    /**
     * Ignored until a location is known. A logged-in driver's tap checks publish permission first,
     * with publishType 2, and opens the address picker only if that check passes. Logged-out users
     * go to login.
     */
    @OnClick(R.id.fragment_driver_et_main_location)
    public void selectStartLocation() {
        if (mStartPosition == null) {
            return;
        }
        if (LoginTask.isLogin()) {
            publishType = 2;
            requestPublishPermission();
        } else {
            ActivityUtils.startActivity1(mActivity, LoginActivity.class, null, true);
        }
    }

    /**
     * Same flow as selectStartLocation, but with publishType 0.
     */
    @OnClick(R.id.fragment_driver_et_main_dest)
    public void selectDest() {
        if (mStartPosition == null) {
            return;
        }
        if (LoginTask.isLogin()) {
            publishType = 0;
            requestPublishPermission();
        } else {
            ActivityUtils.startActivity1(mActivity, LoginActivity.class, null, true);
        }
    }

    @OnClick(R.id.fragment_driver_tv_guanli)
    public void managerRoute() {
        turn(RoadActivity.class);
    }

    /**
     * Like the other requestX methods, this forwards the map only when the presenter exists;
     * otherwise the call is dropped and no reply comes.
     */
    @Override
    public void requestBannerInfo(Map<String, Object> map) {
        if (bannerPresenter != null) {
            bannerPresenter.requestBannerInfo(map);
        }
    }

    @Override
    public void responseBannerData(BannerInfoData bannerInfoData) {
        dealBannerData(bannerInfoData);
    }

    /**
     * Accepts only a "0000" reply with a non-empty record list, so a failed reload keeps the
     * current banner. For example, with records [A with image, B with an empty image list, C with
     * image]: i=0 adds A; at i=1, B is removed and i goes back to 0, so the next pass reads C at
     * index 1. The images end as [A, C] and the records as [A, C].
     */
    private void dealBannerData(BannerInfoData bannerInfoData) {
        if (bannerInfoData == null || !"0000".equals(bannerInfoData.getCode())) {
            return;
        }
        BannerInfoData.DatasBean dataBean = bannerInfoData.getDatas();
        if (dataBean == null) {
            return;
        }
        List<BannerInfoData.DatasBean.RecordsBean> bannerList = dataBean.getRecords();
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        activityListBean = dataBean;
        // A reload replaces the images; a record without an image leaves the list, so the
        // banner's positions stay those of the records.
        bannerImgs.clear();
        bannerIconImgs.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            BannerInfoData.DatasBean.RecordsBean recordBean = bannerList.get(i);
            if (recordBean == null) {
                bannerList.remove(i--);
                continue;
            }
            List<BannerInfoData.DatasBean.RecordsBean.ImageBOListBean> imgList = recordBean.getImageBOList();
            // A record counts as having an image only if its first ImageBOList entry exists. Only
            // that first entry's image and icon URLs are used.
            if (imgList == null || imgList.isEmpty() || imgList.get(0) == null) {
                bannerList.remove(i--);
                continue;
            }
            bannerImgs.add(imgList.get(0).getImageUrl());
            bannerIconImgs.add(imgList.get(0).getIconUrl());
        }
        initBanner();
    }

    @Override
    public void requestDriverOrdering(Map<String, Object> map) {
        if (driverOrderingPresenter != null) {
            driverOrderingPresenter.requestDriverOrdering(map);
        }
    }

    @Override
    public void responseDriverOrderingData(DriverOrderingData driverOrderingData) {
        dealDriverOrderingData(driverOrderingData);
    }

    /**
     * A null reply changes nothing. An empty or missing list hides the row. For n trips, the text
     * shows n, for example 2 gives "2个进行中的行程". The row is made visible only for role 3, so other
     * roles get the text but no row.
     */
    private void dealDriverOrderingData(DriverOrderingData driverOrderingData) {
        if (driverOrderingData == null) {
            return;
        }
        List<DriverOrderingData.DatasBean> list = driverOrderingData.getDatas();
        if (list == null || list.isEmpty()) {
            llOrdering.setVisibility(View.GONE);
            return;
        }
        int orderSize = list.size();
        tvOrderNum.setText(String.format(Locale.getDefault(), "%d个进行中的行程", orderSize));
        if (DriverRoleUtil.getInstance().getType() == 3) {
            llOrdering.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestRouteInfo(Map<String, Object> map) {
        if (fetchRoutePresenter != null) {
            fetchRoutePresenter.requestRouteInfo(map);
        }
    }

    @Override
    public void responseRouteData(CommonRouteData commonRouteData) {
        dealCommonRouteData(commonRouteData);
    }

    /**
     * An empty or missing list shows the add-route block and relabels the button, but leaves the
     * current list as it is. A non-empty list replaces the whole list, hides the block and sets
     * the label to manage.
     */
    private void dealCommonRouteData(CommonRouteData commonRouteData) {
        if (commonRouteData == null) {
            return;
        }
        List<CommonRouteData.DatasBean> list = commonRouteData.getDatas();
        if (list == null || list.isEmpty()) {
            llRoute.setVisibility(View.VISIBLE);
            tvGuanli.setText("添加路线");
            return;
        }
        commonRouteList.clear();
        tvGuanli.setText("管理");
        llRoute.setVisibility(View.GONE);
        commonRouteList.addAll(list);
        commonRouteAdapter.notifyDataSetChanged();
    }

    /**
     * Picks today's or tomorrow's date for a saved route's departure time, then orders it through
     * driverOrder. Both times are parsed with the same "HH:mm" format, so they fall on the same
     * base day and subtracting them compares only times of day.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonRouteData.DatasBean dataBean = commonRouteList.get(position);
        if (dataBean == null) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
        String dates = simpleDateFormat.format(date);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        String date_next = simpleDateFormat.format(c.getTime());
        String  nowTime = aTime.format(date);
        try {
            startTime = aTime.parse(nowTime);
            endTime = aTime.parse(dataBean.getDepartureTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For example, at 08:00 a route leaving at 07:15 gives a negative difference, so the date
        // is tomorrow. A route leaving at 08:00 gives 0, so the date is today.
        if (endTime.getTime() - startTime.getTime() >= 0) {  //不跨天
            dataBean.appointmentDate = dates;
        } else {  //跨天
            dataBean.appointmentDate = date_next;
        }
        driverOrder(dataBean);
    }

    @Override
    public void requestDriverSponsorOrder(Map<String, Object> map) {
        if (driverSponsorOrderPresenter != null) {
            driverSponsorOrderPresenter.requestDriverSponsorOrder(map);
        }
    }

    /**
     * The loading dialog shown by driverOrder is closed here as well as inside
     * dealDriverSponsorOrderData.
     */
    @Override
    public void responseDriverSponsorOrderData(DriverSponsorOrderData driverSponsorOrderData) {
        dealDriverSponsorOrderData(driverSponsorOrderData);
        dismissLoadDialog();
    }

    @Override
    public void responseDriverSponsorOrderFail(Exception e) {
        dismissLoadDialog();
        ToastUtil.showToast("服务器异常");
    }

    /**
     * A reply with another code shows the server's message and keeps the form. On success it
     * clears the destination, passenger count and reservation label, then opens
     * DriverSearchOrderActivity with from = 0 and the order converted by getData.
     */
    private void dealDriverSponsorOrderData(DriverSponsorOrderData driverSponsorOrderData) {
        dismissLoadDialog();
        if (driverSponsorOrderData == null) {
            return;
        }
        if (!"0000".equals(driverSponsorOrderData.getCode())) {
            ToastUtils.showShort(driverSponsorOrderData.getMsg());
            return;
        }
        etMainDest.setText("");
        etPersonNum.setText("");
        tvMainReserve.setText("预约时间");
        AddDriverOrderBean addDriverOrderBean = getData(driverSponsorOrderData.getDatas());
        Bundle bundle = new Bundle();
        bundle.putInt("from", 0);
        bundle.putSerializable("data", addDriverOrderBean);
        turn(DriverSearchOrderActivity.class, bundle);
    }

    /**
     * Copies the sponsored order's fields into the request bean DriverSearchOrderActivity expects.
     * Null input gives an empty bean, so the next screen still gets an object.
     */
    private AddDriverOrderBean getData(DriverSponsorOrderData.DatasBean dataBean) {
        AddDriverOrderBean addDriverOrderBean = new AddDriverOrderBean();
        if (dataBean == null) {
            return addDriverOrderBean;
        }
        addDriverOrderBean.setAppointmentDate(dataBean.getAppointmentDate());
        addDriverOrderBean.setAppointmentTime(dataBean.getAppointmentTime());
        addDriverOrderBean.setDepartureLatitude(dataBean.getDepartureLatitude());
        addDriverOrderBean.setDeparture(dataBean.getDeparture());
        addDriverOrderBean.setDepartureLongitude(dataBean.getDepartureLongitude());
        addDriverOrderBean.setDestination(dataBean.getDestination());
        addDriverOrderBean.setDestinationLatitude(dataBean.getDestinationLatitude());
        addDriverOrderBean.setDestinationLongitude(dataBean.getDestinationLongitude());
        addDriverOrderBean.setInitiatorId(dataBean.getInitiatorId());
        addDriverOrderBean.setOrderId(dataBean.getOrderId());
        addDriverOrderBean.setTenantid(dataBean.getTenantid());
        addDriverOrderBean.setVacancyCount(dataBean.getVacancyCount());
        return addDriverOrderBean;
    }

    @Override
    public void requestDriverPublishTravel(Map<String, Object> map) {
        if (driverPublishTravelPresenter != null) {
            driverPublishTravelPresenter.requestDriverPublishTravel(map);
        }
    }

    /**
     * Publishing is allowed only when the code is "0000" and datas is true. The address picker
     * then opens only if the host is HomeActivity, a field was tapped (publishType is not -1) and
     * the departure is known. For a "0000" reply with datas false, the server's message is shown.
     * Any other code only closes the dialog.
     */
    @Override
    public void responseDriverPublishTravel(DriverPublishTravelData driverPublishTravelData) {
        dismissLoadDialog();
        if (driverPublishTravelData == null) {
            return;
        }
        if (driverPublishTravelData.getCode().equals("0000")) {
            if (driverPublishTravelData.isDatas()) {
                HomeActivity homeActivity = getMainActivity();
                if (homeActivity != null && publishType != -1 && mStartPosition != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", mStartPosition.city);
                    bundle.putInt("type", publishType);
                    bundle.putString("ruleType", ruleType);
                    bundle.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                    turn(SelectTakeCarAddressActivity.class, bundle);
                }
            } else {
                ToastUtils.showShort(driverPublishTravelData.getMsg());
            }
        }
    }

    @Override
    public void responseDriverPublishTravelFail(Exception e) {
        dismissLoadDialog();
        ToastUtil.showToast("行程发布失败");
    }

    /**
     * Returns null when the host is not HomeActivity. responseDriverPublishTravel then skips
     * navigation.
     */
    public HomeActivity getMainActivity() {
        if (mActivity instanceof HomeActivity) {
            return (HomeActivity) mActivity;
        }
        return null;
    }

    /**
     * Sets the label for the current mode. Ride-share mode also hides the order-connect panel,
     * uses a white background and shows the form card, route header and route list. The other two
     * modes hide those and use the settings background color.
     */
    private void switchTopTitle() {
        if (vehicleType == VehicleType.WINDMILL) {
            tvVehicleType.setText("顺风车");
            driverOrderConnectView.setVisibility(View.GONE);
        } else if (vehicleType == VehicleType.SPECIALCAR) {
            tvVehicleType.setText("专车");
        } else if (vehicleType == VehicleType.EXPRESSTRAIN) {
            tvVehicleType.setText("快车");
        }
        rlRoot.setBackgroundColor(vehicleType == VehicleType.WINDMILL ? 0xffffffff : ResourceUtil.getColor(getContext(), R.color.setting_body_bg_color));
        cardView.setVisibility(vehicleType == VehicleType.WINDMILL ? View.VISIBLE : View.GONE);
        rlCommonRoute.setVisibility(vehicleType == VehicleType.WINDMILL ? View.VISIBLE : View.GONE);
        windmillRecyclerView.setVisibility(vehicleType == VehicleType.WINDMILL ? View.VISIBLE : View.GONE);
    }

    /**
     * The connect view's start and stop toggles end up in startListenerOrder and
     * closeConnectOrder.
     */
    @Override
    public void onStartConnectOrderListener() {
        startListenerOrder();
    }

    @Override
    public void onStopConnectOrderListener() {
        closeConnectOrder();
    }

    /**
     * Sends the ids last set by dealDriverListenerStatus, with the user name, to turn listening
     * off.
     */
    private void closeConnectOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverid", driverId);
        map.put("drivername", LoginTask.getUserInfo2().getUsername());
        map.put("vehicleid", vehicleId);
        map.put("vehicleno", vehicleNo);
        requestCloseListenOrder(map);
    }

    @Override
    public void requestCloseListenOrder(Map<String, Object> map) {
        if (closeListenOrderPresenter != null) {
            closeListenOrderPresenter.requestCloseListenOrder(map);
        }
    }

    /**
     * A null reply or another code only shows a toast, so the panel keeps its state. On success it
     * stops the position service, plays the stop prompt, puts the panel into stopped state and
     * hides the pending-order card.
     */
    @Override
    public void responseCloseListenOrderData(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtil.showToast("更新听单状态失败");
            return;
        }
        if (!"0000".equals(baseBean.getCode())) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        stopService();
        VoicePlayUtil.getInstance().start(mContext, PlayStatus.StopOrder);
        if (driverOrderConnectView != null) {
            driverOrderConnectView.stopListenerOrder();
        }
        if (specialCarOrderInfoLayout != null) {
            specialCarOrderInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request resets the connect panel, so a toggle that was already switched goes back
     * to match the server.
     */
    @Override
    public void responseCloseListenOrderFail() {
        if (driverOrderConnectView != null) {
            driverOrderConnectView.resetStatus();
        }
        ToastUtil.showToast("更新听单状态失败");
    }

    @Override
    public void requestDriverVehicleListenOrder(Map<String, Object> map) {
        if (driverVehicleListenOrderPresenter != null) {
            driverVehicleListenOrderPresenter.requestDriverVehicleListenOrder(map);
        }
    }

    @Override
    public void responseDriverVehicleListenOrderData(DriverListenerOrderData driverListenerOrderData) {
        dealDriverListenerStatus(driverListenerOrderData);
    }

    /**
     * Handles the listen-status reply. Code "0000" with data is required; a missing body shows a
     * toast. The ids, vehicle fields and order id are saved for later requests. Then status "A"
     * means an order is in progress, and any other status goes to the connect panel.
     */
    private void dealDriverListenerStatus(DriverListenerOrderData driverListenerOrderData) {
        if (driverListenerOrderData == null) {
            return;
        }
        if (!"0000".equals(driverListenerOrderData.getCode())) {
            ToastUtil.showToast(driverListenerOrderData.getMsg());
            return;
        }
        DriverListenerOrderData.DatasBean dataBean = driverListenerOrderData.getDatas();
        if (dataBean == null) {
            ToastUtil.showToast("获取听单状态数据异常");
            return;
        }
        String status = dataBean.getStatus();
        vehicleId = dataBean.getVehicleid();
        vehicleNo = dataBean.getVehicleno();
        driverId = dataBean.getDriverid();
        String brand = dataBean.getBrand();
        String vehicleColor = dataBean.getVehiclecolor();
        updateStatusOrderId = dataBean.getOrderId();
        // Vehicle number, color and brand go to UpdateDriverLocationUtil before the status check,
        // so both branches use them.
        UpdateDriverLocationUtil.getInstance().updateVehicleInfo(vehicleNo, vehicleColor, brand);
        // Status "A" always hides the connect panel. The in-trip banner, LBS start and websocket
        // setup happen only if the reply also carries an order id.
        if ("A".equals(status)) {
            driverOrderConnectView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(updateStatusOrderId)) {
                reportDriverLocation();
                tvSpecialCarOrderNum.setText(String.format("你有一个正在进行的订单"));
                hideTitleLayout();
                rlSpecialCarRoot.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", updateStatusOrderId);
                // The order's own status, separate from the listen status, picks the websocket
                // scene: 9 or 12 gives scene 1, 15 gives scene 2, and anything else leaves the
                // socket alone. A failure is only logged.
                RequestManager.getOrderDetail(true, map, new RequestCallBack<CommonOrderDetailData>() {
                    @Override
                    public void onSuccess(CommonOrderDetailData commonOrderDetailData) {
                        if (commonOrderDetailData == null || commonOrderDetailData.getDatas() == null || !"0000".equals(commonOrderDetailData.getCode())) {
                            return;
                        }
                        int status = commonOrderDetailData.getDatas().getStatus();
                        LoggUtil.e("请求订单详情status--->" + status);
                        if (status == 9 || status == 12) {
                            DriverWebSocketManager.getInstance().setOrderId(updateStatusOrderId);
                            DriverWebSocketManager.getInstance().setScene(1);
                            DriverWebSocketManager.getInstance().startConnect();
                        } else if (status == 15) {
                            DriverWebSocketManager.getInstance().setOrderId(updateStatusOrderId);
                            DriverWebSocketManager.getInstance().setScene(2);
                            DriverWebSocketManager.getInstance().startConnect();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        LoggUtil.e("请求订单详情失败在首页");
                    }
                });
            }
        } else {
            // Any status other than "A" is passed to the connect panel. "Y" also hides the in-trip
            // banner and repeats what a successful start-listen does (LBS node request, position
            // service, type "3", driver status "1"), so reopening the screen while listening
            // restores the same state.
            driverOrderConnectView.setOrderStatus(status);
            if ("Y".equals(status)) {
                rlSpecialCarRoot.setVisibility(View.GONE);
                reportDriverLocation();
                startService();
                UpdateDriverLocationUtil.getInstance().updateType("3");
                UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
            }
        }
    }

    @Override
    public void responseDriverVehicleListenOrderFail() {
        ToastUtil.showToast("获取听单状态失败");
    }

    @Override
    public void requestDriverStartListenOrder(Map<String, Object> map) {
        if (driverStartListenOrderPresenter != null) {
            driverStartListenOrderPresenter.requestDriverStartListenOrder(map);
        }
    }

    @Override
    public void responseDriverStartListenOrderData(BaseBean driverStartListenerOrderData) {
        dealDriverStartOrder(driverStartListenerOrderData);
    }

    /**
     * A null reply or another code shows a toast and keeps the panel as it was. On success it
     * plays the start prompt, sets location type "3" and driver status "1", starts the position
     * service, sets the panel to "Y" and requests the LBS node.
     */
    private void dealDriverStartOrder(BaseBean driverStartListenerOrderData) {
        if (driverStartListenerOrderData == null) {
            ToastUtil.showToast("司机听单异常");
            return;
        }
        if (!"0000".equals(driverStartListenerOrderData.getCode())) {
            ToastUtil.showToast(driverStartListenerOrderData.getMsg());
            return;
        }
        VoicePlayUtil.getInstance().start(mContext, PlayStatus.StartOrder);
        UpdateDriverLocationUtil.getInstance().updateType("3");
        UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
        startService();
        driverOrderConnectView.setOrderStatus("Y");
        reportDriverLocation();
    }

    @Override
    public void responseDriverStartListenOrderContractFail() {
        ToastUtil.showToast("司机听单失败");
    }

    @Override
    public void requestReportDriverPosition(Map<String, Object> map) {

    }

    @Override
    public void responseReportDriverPositionData(CommonRouteData commonRouteData) {

    }

    /**
     * Forwards to the location-information presenter, if it exists, like the other request
     * methods.
     */
    @Override
    public void requestDriverLocationInfo(Map<String, Object> map) {
        if (addDriverLocationInformationPresenter != null) {
            addDriverLocationInformationPresenter.requestDriverLocationInfo(map);
        }
    }

    /**
     * Sends the ids from the last listen-status reply and the user name to start listening. The
     * reply is handled by dealDriverStartOrder.
     */
    private void startListenerOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("driverid", driverId);
        map.put("drivername", LoginTask.getUserInfo2().username);
        map.put("vehicleid", vehicleId);
        map.put("vehicleno", vehicleNo);
        requestDriverStartListenOrder(map);
    }

    /**
     * This map-taking overload is the one the no-argument requestDriverDetailInfo calls after it
     * has built the map.
     */
    @Override
    public void requestDriverDetailInfo(Map<String, Object> map) {
        if (driverDetailInfoPresenter != null) {
            driverDetailInfoPresenter.requestDriverDetailInfo(map);
        }
    }

    @Override
    public void responseDriverDetailInfoData(DriverDetailInfoData driverDetailInfoData) {
        dealDriverDetailInfo(driverDetailInfoData);
    }

    /**
     * Any reply without the "0000" code leaves the top card hidden. On success the card becomes
     * visible and the detail data is handed to SpecialCarTopLayout.
     */
    private void dealDriverDetailInfo(DriverDetailInfoData driverDetailInfoData) {
        if (driverDetailInfoData == null) {
            return;
        }
        if (!"0000".equals(driverDetailInfoData.getCode())) {
            return;
        }
        DriverDetailInfoData.DatasBean dataBean = driverDetailInfoData.getDatas();
        topCardView.setVisibility(View.VISIBLE);
        specialCarTopLayout.setData(dataBean);
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        if (orderDetailPresenter != null) {
            orderDetailPresenter.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        dealOrderDetailData(commonOrderDetailData);
    }

    /**
     * Shows a pushed order. The card gets the detail plus the two distances the push receiver
     * stored earlier. Then the new-order prompt plays, and the panel starts its countdown and
     * enters receive mode. A reply without the code or data starts no countdown.
     */
    private void dealOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        if (commonOrderDetailData == null || !"0000".equals(commonOrderDetailData.getCode())) {
            return;
        }
        if (commonOrderDetailData.getDatas() == null) {
            return;
        }
        if (specialCarOrderInfoLayout != null) {
            specialCarOrderInfoLayout.setData(commonOrderDetailData, driverToMemberDistance, orderAllDistance);
        }
        VoicePlayUtil.getInstance().start(mContext, PlayStatus.NewOrder);
        if (driverOrderConnectView != null) {
            driverOrderConnectView.startDownTime();
            driverOrderConnectView.receiveOrder();
        }
    }

    @Subscriber(tag = "pushMsg")
    public void onMessageEvent(Event event) {
    }

    /**
     * Passes each countdown tick to the order card, but only while it is visible, so a hidden card
     * is not updated.
     */
    @Override
    public void onDownTimeMinuteListener(int second) {
        if (specialCarOrderInfoLayout != null && specialCarOrderInfoLayout.getVisibility() == View.VISIBLE) {
            specialCarOrderInfoLayout.setTvDownTime(second);
        }
    }

    /**
     * Stops both the position service and the LBS service.
     */
    public void stopAllService() {
        stopService();
        stopLBSService();
    }

    /**
     * An event with code 20000 under "cancelOrder" puts the driver back to listening. It clears
     * the receive flag, sets driver status "1" and type "1", restarts the position service and
     * resets the panel when the panel exists, and hides the order and in-trip cards.
     */
    @Subscriber(tag = "cancelOrder")
    private void requestAgain(Event event) {
        if (event.getCode() == 20000) {
            DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(false);
            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
            UpdateDriverLocationUtil.getInstance().updateType("1");
            if (driverOrderConnectView != null) {
                startService();
                driverOrderConnectView.resetStatus();
            }
            if (specialCarOrderInfoLayout != null) {
                specialCarOrderInfoLayout.setVisibility(View.GONE);
            }
            if (rlSpecialCarRoot != null) {
                rlSpecialCarRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the countdown ends, the order is handed off the same way as a grab, just without
     * stopping the countdown. It sets type "1" and driver status "2", hides the panel and card,
     * and opens DriverOrderActivity with the pushed order id.
     */
    @Override
    public void onDownTimeFinishListener() {
        UpdateDriverLocationUtil.getInstance().updateType("1");
        UpdateDriverLocationUtil.getInstance().updateDriverStatus("2");
        if (driverOrderConnectView != null) {
            driverOrderConnectView.setVisibility(View.GONE);
        }
        if (specialCarOrderInfoLayout != null) {
            specialCarOrderInfoLayout.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        turn(DriverOrderActivity.class, bundle);
    }

    /**
     * Hides both the trips-in-progress row and the in-trip banner. Later replies show them again
     * when they apply.
     */
    public void hideTitleLayout() {
        llOrdering.setVisibility(View.GONE);
        rlSpecialCarRoot.setVisibility(View.GONE);
    }

    /**
     * Looks up the in-progress order before opening a screen. A missing order id shows a toast and
     * sends no request. A failed lookup does nothing.
     */
    @OnClick(R.id.fragment_driver_tv_special_car_go_order)
    public void goTrip() {
        if (!TextUtils.isEmpty(updateStatusOrderId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", updateStatusOrderId);
            RequestManager.getOrderDetail(true, map, new RequestCallBack<CommonOrderDetailData>() {
                @Override
                public void onSuccess(CommonOrderDetailData commonOrderDetailData) {
                    // A missing body or order status 1 counts as no order: it clears the receive
                    // flag, hides the banner, sets the panel to "N" and shows a toast.
                    if (commonOrderDetailData == null || commonOrderDetailData.getDatas() == null || commonOrderDetailData.getDatas().getStatus() == 1) {
                        DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(false);
                        if (rlSpecialCarRoot != null) {
                            rlSpecialCarRoot.setVisibility(View.GONE);
                        }
                        if (driverOrderConnectView != null) {
                            driverOrderConnectView.setOrderStatus("N");
                        }
                        ToastUtil.showToast("该订单不存在");
                        return;
                    }
                    int status = commonOrderDetailData.getDatas().getStatus();
                    Bundle bundle = new Bundle();
                    // Statuses 9, 12, 15 and 18 set the receive flag; every other status clears
                    // it. Then 9, 12 or 15 opens DriverOrderActivity, and 18 or 19 opens the
                    // receipt screen. Status 19 opens the receipt with the flag cleared, and other
                    // statuses open nothing.
                    if (status == 9 || status == 12 || status == 15 || status == 18) {
                        DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(true);
                    } else {
                        DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(false);
                    }
                    if (status == 9 || status == 12 || status == 15) {
                        bundle.putString("orderId", updateStatusOrderId);
                        turn(DriverOrderActivity.class, bundle);
                    }
                    if (status == 18 || status == 19) {
                        bundle.putString("orderId", updateStatusOrderId);
                        turn(DriverInitiateReceiptActivity.class, bundle);
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });

        } else {
            ToastUtil.showToast("订单号异常");
        }
    }

    /**
     * Start and stop use the same service class. A call without a host activity does nothing.
     * Starting a service that is already running delivers another start command; it does not
     * create a second instance.
     */
    public void startService() {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, UpdateDriverPosService.class);
            mActivity.startService(intent);
        }
    }

    public void stopService() {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, UpdateDriverPosService.class);
            mActivity.stopService(intent);
        }
    }

    @Override
    public void requestTravelsDriver(Map<String, Object> map) {
        if (travelsDriverPresenter != null) {
            travelsDriverPresenter.requestTravelsDriver(map);
        }
    }

    /**
     * Updates only the vehicle number, color and brand that the location utility reports. Any
     * failure shows the same driver-detail toast.
     */
    @Override
    public void responseTravelsDriverData(TraverDetailData traverDetailData) {
        if (traverDetailData == null) {
            ToastUtil.showToast("获取司机详情失败");
            return;
        }
        if (!"0000".equals(traverDetailData.getCode())) {
            ToastUtil.showToast(traverDetailData.getMsg());
            return;
        }
        TraverDetailData.DatasBean dataBean = traverDetailData.getDatas();
        if (dataBean == null) {
            ToastUtil.showToast("获取司机详情失败");
            return;
        }
        UpdateDriverLocationUtil.getInstance().updateVehicleInfo(dataBean.getVehicleno(), dataBean.getVehiclecolor(), dataBean.getBrand());
    }

    @Override
    public void responseTravelsDriverFail() {
        ToastUtil.showToast("获取司机详情失败");
    }

    /**
     * On grab, the countdown stops, type becomes "1" and driver status "2", the panel and card are
     * hidden, and DriverOrderActivity opens with the pushed order id.
     */
    @Override
    public void onGrabOrderListener() {
        UpdateDriverLocationUtil.getInstance().updateType("1");
        UpdateDriverLocationUtil.getInstance().updateDriverStatus("2");
        if (driverOrderConnectView != null) {
            driverOrderConnectView.setVisibility(View.GONE);
            driverOrderConnectView.stopDownTime();
        }
        if (specialCarOrderInfoLayout != null) {
            specialCarOrderInfoLayout.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        turn(DriverOrderActivity.class, bundle);
    }

    /**
     * Public entry that runs the same role-dependent refresh as becoming visible.
     */
    public void changDriver() {
        switchRole();
    }

    /**
     * Fetches the driver types available to this person. The reply opens the car-type dialog.
     */
    @OnClick(R.id.fragment_driver_tv_role_switch)
    public void roleSwitch() {
        Map<String, Object> map = new HashMap<>();
        map.put("personid", LoginTask.getUserInfo2().personid);
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        requestUserDriverTypes(map);
    }

    /**
     * The loading dialog appears only when the request is really sent. Both the data and failure
     * callbacks dismiss it.
     */
    @Override
    public void requestUserDriverTypes(Map<String, Object> map) {
        if (fetchUserDriverTypesPresenter != null) {
            showLoadDialog();
            fetchUserDriverTypesPresenter.requestUserDriverTypes(map);
        }
    }

    @Override
    public void responseUserDriverTypesData(DriverTypeData driverTypeData) {
        dismissLoadDialog();
        dealDriverTypeData(driverTypeData);
    }

    /**
     * Needs a "0000" reply with data before the dialog opens; otherwise it shows the server
     * message or a data-error toast.
     */
    private void dealDriverTypeData(DriverTypeData driverTypeData) {
        if (driverTypeData == null) {
            return;
        }
        if (!"0000".equals(driverTypeData.getCode())) {
            ToastUtil.showToast(driverTypeData.getMsg());
            return;
        }
        DriverTypeData.DatasBean dataBean = driverTypeData.getDatas();
        if (dataBean == null) {
            ToastUtil.showToast("服务器数据异常");
            return;
        }
        showSelectCarModelDialog(dataBean);
    }

    @Override
    public void responseUserDriverTypesFail() {
        dismissLoadDialog();
        ToastUtil.showToast("获取司机身份种类数据异常");
    }

    /**
     * Stores the types before creating the dialog, because dealDriverType reads driverTypeData
     * when a choice comes back. A new dialog is built on each call and listens through the three
     * select callbacks.
     */
    private void showSelectCarModelDialog(DriverTypeData.DatasBean dataBean) {
        driverTypeData = dataBean;
        dialogSelectCarModel = new DialogSelectCarModel(getContext());
        dialogSelectCarModel.show();
        dialogSelectCarModel.setData(dataBean);
        dialogSelectCarModel.setOnSelectExpressTrainListener(this);
        dialogSelectCarModel.setOnSelectSpecialCarlListener(this);
        dialogSelectCarModel.setOnSelectWindmillListener(this);
    }

    public void dismissSelectCarModelDialog() {
        if (dialogSelectCarModel != null && dialogSelectCarModel.isShowing()) {
            dialogSelectCarModel.dismiss();
        }
    }

    /**
     * The express option maps to type 2, special car to type 1 (1594) and ride-share to type 3
     * (1652). Each passes the option's status to dealDriverType.
     */
    @Override
    public void onSelectExpressTrainListener(int status) {
        dealDriverType(2, status);
    }

    @Override
    public void onSelectSpecialCarlListener(int status) {
        dealDriverType(1, status);
    }

    /**
     * Status 1 means the driver can switch now. Type 1 or 2 switches right away, while type 3
     * first uploads the device token and switches in that reply. Statuses 2 and 3 start a
     * real-name certification check. Status 4 opens AuthenActivity with tag "3" and the matching
     * record's driver id; for example, type 2 takes it from the motorman record. Other statuses
     * only store roleType.
     */
    private void dealDriverType(int type, int status) {
        dismissSelectCarModelDialog();
        if (driverTypeData == null) {
            return;
        }
        roleType = type;
        if (status == 1) {
            if (type == 1 || type == 2) {
                DriverRoleUtil.getInstance().setType(type);
                LoginTask.setUserRole(type);
                switchRole();
            } else if (type == 3) {
                uploadDriverToken();
            }
        } else if (status == 3) {
            driverCertification();
        } else if (status == 2) {
            driverCertification();
        } else if (status == 4) {
            String driverId = null;
            if (driverTypeData.getDriver() != null && type == 1) {
                driverId = driverTypeData.getDriver().getDriverid();
            }
            if (driverTypeData.getMotorman() != null && type == 2) {
                driverId = driverTypeData.getMotorman().getDriverid();
            }
            if (driverTypeData.getFreedriver() != null && type == 3) {
                driverId = driverTypeData.getFreedriver().getDriverid();
            }
            dismissSelectCarModelDialog();
            turnAuth("3", type, driverId);
        }
    }

    /**
     * Asks whether the person already has certification details. responseDriverCertificationData
     * then opens AuthenActivity with roleType.
     */
    public void driverCertification() {
        dismissSelectCarModelDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("personid", LoginTask.getUserInfo2().personid);
        requestDriverCertification(map);
    }

    /**
     * Sends the person's name, phone and device token to register as a ride-share driver. The role
     * changes only in responseChangWindmillDriverData.
     */
    private void uploadDriverToken() {
        LoginTask.getUserInfo2();
        Map<String, Object> map = new HashMap<>();
        map.put("personid", LoginTask.getUserInfo2().personid);
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("name", LoginTask.getUserInfo2().personname);
        map.put("phone", LoginTask.getUserInfo2().mobile);
        map.put("deviceToken", LoginTask.getToken());
        changWindmillDriver(map);
    }

    @Override
    public void onSelectWindmillListener(int status) {
        dealDriverType(3, status);
    }

    /**
     * The tag picks AuthenActivity's mode. This fragment passes "1", "2" or "3", along with the
     * role and a driver id that may be empty or null.
     */
    private void turnAuth(String tag, int role, String driverId) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putInt("role", role);
        bundle.putString("driverId", driverId);
        turn(AuthenActivity.class, bundle);
    }


    @Override
    public void requestDriverCertification(Map<String, Object> map) {
        if (driverCertificationPresenter != null) {
            showLoadDialog();
            driverCertificationPresenter.requestDriverCertification(map);
        }
    }

    /**
     * Opens the auth screen with tag "1" when no certification details exist and "2" when some do.
     * Either way it passes the role from the dialog and an empty driver id.
     */
    @Override
    public void responseDriverCertificationData(AuthData authData) {
        dismissLoadDialog();
        if (authData == null) {
            ToastUtil.showToast("实名认证数据异常");
            return;
        }
        if (!"0000".equals(authData.getCode())) {
            ToastUtil.showToast(authData.getMsg());
            return;
        }
        AuthData.DatasBean dataBean = authData.getDatas();
        if (dataBean == null || dataBean.getCertificationDetail() == null || dataBean.getCertificationDetail().isEmpty()) {
            turnAuth("1", roleType, "");
        } else {
            turnAuth("2", roleType, "");
        }
    }

    @Override
    public void responseDriverCertificationFail() {
        dismissLoadDialog();
        ToastUtil.showToast("实名认证失败");
    }

    @Override
    public void changWindmillDriver(Map<String, Object> map) {
        if (changWindmillDriverPresenter != null) {
            changWindmillDriverPresenter.changWindmillDriver(map);
        }
    }

    /**
     * Any reply that did not fail, whatever its code, closes the dialog, sets role 3 in both
     * DriverRoleUtil and LoginTask, and rebuilds the screen. A failure only shows a toast and
     * keeps the old role.
     */
    @Override
    public void responseChangWindmillDriverData(BaseBean baseBean) {
        dismissSelectCarModelDialog();
        DriverRoleUtil.getInstance().setType(3);
        LoginTask.setUserRole(3);
        switchRole();
    }

    @Override
    public void responseChangWindmillDriverFail() {
        ToastUtil.showToast("司机token上传失败");
    }

    @Override
    public void requestLbsnodesContract(Map<String, Object> map) {
        if (getLbsnodesPresenter != null) {
            getLbsnodesPresenter.requestLbsnodesContract(map);
        }
    }

    @Override
    public void responseGetLbsnodesData(LbsLocationData lbsLocationData) {
        dealLbsLocationData(lbsLocationData);
    }

    /**
     * Needs a "0000" reply with data. The node's ip and port are written to App before the start
     * intent for UpdateDriverLBSService is sent.
     */
    private void dealLbsLocationData(LbsLocationData lbsLocationData) {
        if (lbsLocationData == null) {
            return;
        }
        if (!"0000".equals(lbsLocationData.getCode())) {
            return;
        }
        if (lbsLocationData.getDatas() == null) {
            return;
        }
        String ip = lbsLocationData.getDatas().getIp();
        String port = lbsLocationData.getDatas().getPort();
        App.ip = ip;
        App.port = port;
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, UpdateDriverLBSService.class);
            mActivity.startService(intent);
        }
    }

    public void stopLBSService() {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, UpdateDriverLBSService.class);
            mActivity.stopService(intent);
        }
    }

    /**
     * Only asks for the LBS node address. The LBS service starts after the reply arrives, in
     * dealLbsLocationData.
     */
    public void reportDriverLocation() {
        Map<String, Object> map = new HashMap<>();
        map.put("a", "aa");
        requestLbsnodesContract(map);
    }

    /**
     * Starts locating once the location request code is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_LOCATION_PERMISSION) {
            startLocation();
        }
    }

    /**
     * A denial only shows a toast telling the driver to enable the permission in app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_LOCATION_PERMISSION) {
            ToastUtils.showShort("定位权限申请失败,请到应用管理中开启权限");
        }
    }

    /**
     * 收到推送
     */
    class ReceiverPushReceiver extends BroadcastReceiver {
        /**
         * Handles passenger pushes only for roles 1 and 2, and ignores an empty payload. If the
         * pushed status is one of eight listed codes, the driver goes back to listening. Any other
         * status is ignored, as are JSON parse errors, which are caught and dropped.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("push_passenger_receive".equals(intent.getAction())) {
                String json = intent.getStringExtra("push_passenger_receive");
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                if (DriverRoleUtil.getInstance().getType() != 1 && DriverRoleUtil.getInstance().getType() != 2) {
                    return;
                }
                try {
                    DriverPushOrderData driverPushOrderData = FastJsonUtil.jsonString2Bean(json, DriverPushOrderData.class);
                    if (driverPushOrderData != null && driverPushOrderData.getExtra() != null) {
                        String status = driverPushOrderData.getExtra().getStatus();
                        // Only these exact strings trigger the reset. For example, "321" resets
                        // the panel, while "324" or "320 " (with a space) does nothing.
                        if ("320".equals(status) ||
                                "420".equals(status) ||
                                "321".equals(status) ||
                                "421".equals(status) ||
                                "322".equals(status) ||
                                "422".equals(status) ||
                                "323".equals(status) ||
                                "423".equals(status)) {
                            ToastUtil.showToast("订单已被取消");
                            // Unlike the "cancelOrder" event, this path also closes the websocket
                            // and stops the countdown before resetting the panel. The position
                            // service is restarted only when the panel exists.
                            DriverWebSocketManager.getInstance().stopConnect();
                            DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(false);
                            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");
                            UpdateDriverLocationUtil.getInstance().updateType("1");
                            if (driverOrderConnectView != null) {
                                startService();
                                driverOrderConnectView.stopDownTime();
                                driverOrderConnectView.resetStatus();
                            }
                            if (specialCarOrderInfoLayout != null) {
                                specialCarOrderInfoLayout.setVisibility(View.GONE);
                            }
                            if (rlSpecialCarRoot != null) {
                                rlSpecialCarRoot.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Handles "push_driver_connect_order" broadcasts, which announce a new order for the driver.
     * It is registered in onCreate and unregistered in destroy. The payload is parsed as
     * DriverPushOrderData; an empty payload or a parse error is dropped.
     */
    class PushDriverConnectOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("push_driver_connect_order".equals(intent.getAction())) {
                String msg = intent.getStringExtra("push_driver_connect_order");
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                try {
                    DriverPushOrderData driverPushOrderData = FastJsonUtil.jsonString2Bean(msg, DriverPushOrderData.class);
                    if (driverPushOrderData != null && driverPushOrderData.getExtra() != null) {
                        // The id and both distances are stored before the detail request, so
                        // dealOrderDetailData and the grab and countdown handlers read the values
                        // for this order.
                        orderId = driverPushOrderData.getExtra().getMemberOrderId();
                        driverToMemberDistance = driverPushOrderData.getExtra().getDriverToMemberDistance();
                        orderAllDistance = driverPushOrderData.getExtra().getOrderAllDistance();
                        Map<String, Object> map = new HashMap<>();
                        map.put("source", "1");
                        map.put("driverId", driverId);
                        map.put("orderId", orderId);
                        requestOrderDetail(map);
                        // The websocket is pointed at the new order with scene 1 right away,
                        // without waiting for the detail reply.
                        DriverWebSocketManager.getInstance().setOrderId(orderId);
                        DriverWebSocketManager.getInstance().setScene(1);
                        DriverWebSocketManager.getInstance().startConnect();
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
