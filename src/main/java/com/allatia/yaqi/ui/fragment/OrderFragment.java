/*
 * Shows one ride order on an AMap map, either as a new draft to submit or as an existing order
 * followed through its states. With no order number in the passed FoundOrderBean, it plans a
 * driving route and asks the server for a price. The user then picks a time, passenger count and
 * thank fee, and the order is submitted as a passenger appointment or as a driver trip. With an
 * order number, it waits for the first location fix and then loads the order detail. The detail's
 * status decides the panels, markers, radar circles, driver-location service, path and charge
 * polling, and the payment and evaluation dialogs. Push broadcasts, EventBus events and location
 * callbacks all lead back into getOrderDetail, getDrivePath or a new route search, and share
 * foundOrderBean, the price fields and the isAppointed and isGetRealTimeCharge flags.
 */
package com.allatia.yaqi.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.MapBaseFragment;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.bean.LatLngBean;
import com.allatia.yaqi.bean.MakeDriverOrderBean;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.bean.ThankBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.http.bean.AddOrderBean;
import com.allatia.yaqi.http.bean.ChargeBean;
import com.allatia.yaqi.http.bean.CouponBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.OrderDetailBean;
import com.allatia.yaqi.service.GetDriverLocationService;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.MessageOrderActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.widget.ChooseToggleButton;
import com.allatia.yaqi.ui.widget.EvaDialog;
import com.allatia.yaqi.ui.widget.NumberPicker;
import com.allatia.yaqi.ui.widget.PayDialog;
import com.allatia.yaqi.ui.widget.StarBar;
import com.allatia.yaqi.ui.widget.TimePicker;
import com.allatia.yaqi.ui.widget.YqProgressDialog;
import com.allatia.yaqi.ui.windmill.searchOrder.DriverSearchOrderActivity;
import com.allatia.yaqi.utils.ArithUtils;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.LatLngUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.RxScheduler;
import com.allatia.yaqi.utils.WeakHandler;
import com.allatia.yaqi.utils.map.LocationTask;
import com.allatia.yaqi.utils.map.MapUtil;
import com.allatia.yaqi.utils.map.MyCarTask;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.map.RouteTask;
import com.allatia.yaqi.utils.map.view.CarInfoWindowAdapter;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.utils.user.OrderTask;
import com.allatia.yaqi.widget.TitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单界面
 */
public class OrderFragment extends MapBaseFragment
        implements RouteTask.OnRouteCalculateListener, AMap.OnMapLoadedListener, OnLocationGetListener, AMap.OnMyLocationChangeListener, TitleView.OnLeftTitleClickListener {
    private static final int DURATION_ORDER_CAR = 2000;
    /**
     * Tag set as the object of the smoothly moving car marker built in moveOrderCar.
     */
    public static final String MARKER_ORDER_CAR = "marker_car_order";
    public static final int STATE_NORMAL = 0;
    private static final int ZOOM = 15;
    /**
     * The four paddings are used only by moveCameraBounds. The bottom one is 320dp against 60dp on
     * the other sides, so the framed start and end points stay in the upper part of the map.
     */
    private static final int PADDING_BOUNDS_LEFT = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_RIGHT = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_TOP = SizeUtils.dp2px(60);
    private static final int PADDING_BOUNDS_BOTTOM = SizeUtils.dp2px(320);
    /**
     * FROM_HOME and FROM_LIST are the two named values of from. The literal 2 is also tested
     * elsewhere: it gives the trip-publishing layout, with a default of four seats and no price
     * row.
     */
    private static final int FROM_HOME = 0;
    private static final int FROM_LIST = 1;
    /**
     * Set by addSTMarkerToMap. onGetOrderDetail adds the start and end markers only while this is
     * null, and updateMarkerState switches its info window.
     */
    private Marker mStartMarker;
    /**
     * Overwritten by refreshUi on each location or regeocode result and by every order detail. It
     * is the radar centre and the origin for the driver distance in onDriverLocationGet.
     */
    private LatLng mStartPoint;
    /**
     * 司机位置记录
     */
    private ArrayList<LatLngBean> driverPosList;
    /**
     * Set true by onCarRunning. The 5-second charge loop disposes itself on the first tick after
     * this turns false.
     */
    private boolean isGetRealTimeCharge = false;
    /**
     * Becomes true when the first route result arrives, so the 800 ms timer in initMsg shows the
     * loading dialog only for slower route searches.
     */
    private boolean isRouteCal = false;
    /**
     * True in the appointed and ongoing states. It gates the background trimming of the route line
     * in moveOrderCar and onMyLocationChange, and both re-check it inside their background work.
     */
    private boolean isAppointed = false;
    /**
     * True when the fragment opens on an existing order. The first location change then scans the
     * whole route line instead of its first quarter, and clears the flag.
     */
    private boolean isHalfWay = false;
    /**
     * Order number, taken from the arguments or returned when an appointment order is created. It
     * is used for cancel, drive path and detail requests.
     */
    private String mSn;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.cv_main_finish_cardview)
    CardView mCvMainFinishCardview;
    @BindView(R.id.et_main_location)
    public EditText mEtLocation;
    @BindView(R.id.et_main_dest)
    EditText mEtMainDest;
    @BindView(R.id.et_person_num)
    EditText mEtPersonNum;
    @BindView(R.id.mv_main_map)
    public YaqiMapView mMapView;
    /**
     * Taken from mMapView in initAMap. It must exist before the route callback, the markers and
     * the radar use it.
     */
    private AMap mAMap;
    /**
     * Created on the first driver position by makeMoveCar. Later positions reuse it through
     * startOrderCar.
     */
    private SmoothMoveMarker mCarMarker;
    /**
     * Latest order detail. getOrderDetail prefers its sn over mSn, and the cancel, charge and
     * payment paths read from it.
     */
    private OrderDetailBean mMsg;
    /**
     * Updated on every my-location change. The existing-order branch of initMsg polls until it is
     * non-null before loading the order detail.
     */
    private LatLng mNowLocation;
    /**
     * Either the planned route from the route search or the server drive path. It is trimmed from
     * the front as the car moves along it, and replaced whenever a new path is drawn.
     */
    private Polyline mOrderLine;
    @BindView(R.id.ll_main_call)
    LinearLayout mLlMainCall;
    @BindView(R.id.ll_main_reserve)
    public LinearLayout mLlMainReserve;
    @BindView(R.id.ctb_main_toggle)
    public ChooseToggleButton mToggleButton;
    @BindView(R.id.tv_main_reserve)
    public TextView mTvMainReserve;
    @BindView(R.id.btn_driver_cancel)
    Button mBtnDriverCancel;
    @BindView(R.id.tv_main_car_star)
    TextView mTvMainCarStar;
    @BindView(R.id.tv_main_car_id)
    TextView mTvMainCarId;
    @BindView(R.id.tv_main_car_name)
    TextView mTvMainCarName;
    @BindView(R.id.tv_main_car_type)
    TextView mTvMainCarType;
    @BindView(R.id.tv_msg_coming)
    public TextView mTvMsgComing;
    @BindView(R.id.tv_msg_appointment)
    public TextView mTvAppointmentMsg;
    @BindView(R.id.tv_order_info_start)
    TextView mTvOrderInfoStart;
    @BindView(R.id.tv_order_info_end)
    TextView mTvOrderInfoEnd;
    @BindView(R.id.ll_msg_finished)
    LinearLayout mLlMsgFinished;
    @BindView(R.id.ll_msg_canceled)
    LinearLayout mLlMsgCanceled;
    @BindView(R.id.tv_order_car_id)
    TextView mTvOrderCarId;
    @BindView(R.id.tv_order_info_time)
    TextView mTvOrderInfoTime;
    @BindView(R.id.tv_order_driver_car_model)
    TextView mTvOrderDriverCarModel;
    @BindView(R.id.tv_order_driver_name)
    TextView mTvOrderDriverName;
    @BindView(R.id.tv_order_distinct)
    TextView mTvOrderDistinct;
    @BindView(R.id.tv_order_distinct_price)
    TextView mTvOrderDistinctPrice;
    @BindView(R.id.tv_order_duration)
    TextView mTvOrderDuration;
    @BindView(R.id.tv_order_duration_price)
    TextView mTvOrderDurationPrice;
    @BindView(R.id.tv_order_cut)
    TextView mTvOrderCut;
    @BindView(R.id.tv_order_cut_price)
    TextView mTvOrderCutPrice;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.ll_main_driver)
    public LinearLayout mLlMainDriver;
    @BindView(R.id.btn_driver_call)
    Button mBtnDriverCall;
    @BindView(R.id.btn_goto_eva)
    Button mBtnGotoEva;
    @BindView(R.id.btn_main_cancel_order)
    public Button mBtnCancelOrder;
    @BindView(R.id.cv_main_cardview)
    CardView mCardView;
    @BindView(R.id.ll_main_cancel)
    LinearLayout mLlMainCancel;
    @BindView(R.id.fl_dialog_bg)
    public FrameLayout mFlDialogBg;
    @BindView(R.id.ll_eva)
    public LinearLayout mLlEva;
    @BindView(R.id.ll_main_order)
    public LinearLayout mLlMainOrder;
    @BindView(R.id.tv_order_fee_detail)
    TextView mTvFeeDetail;
    @BindView(R.id.ib_locate)
    public ImageButton mIbLocation;
    @BindView(R.id.btn_main_call)
    Button mBtnMainCall;
    @BindView(R.id.ll_pay)
    public LinearLayout mLlPay;
    @BindView(R.id.tv_pay_driver_name)
    TextView tvPayDriverName;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_detail)
    TextView tvPayDetail;
    @BindView(R.id.tv_pay_wechat)
    TextView tvPayWechat;
    @BindView(R.id.tv_pay_zfb)
    TextView tvPayZfb;
    @BindView(R.id.tv_pay_yue)
    TextView tvPayYue;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    @BindView(R.id.et_eva_content)
    EditText etEvaContent;
    @BindView(R.id.sb_eva_star)
    StarBar sbEvaStar;
    @BindView(R.id.rv_eva)
    RecyclerView rvEva;
    @BindView(R.id.btn_eva_commit)
    Button btnEvaCommit;
    @BindView(R.id.ib_eva_close)
    ImageButton ibEvaClose;
    @BindView(R.id.tv_eva_fee_detail)
    TextView tvEvaFeeDetail;
    @BindView(R.id.tv_home_price)
    TextView mTvHomePrice;
    @BindView(R.id.tv_home_price_old)
    TextView mTvHomePriceOld;
    @BindView(R.id.rb_pay_wechat)
    RadioButton rbPayWechat;
    @BindView(R.id.rb_pay_balance)
    RadioButton rbPayBalance;
    @BindView(R.id.rb_pay_alipay)
    RadioButton rbPayAlipay;
    @BindView(R.id.tv_pay_cut)
    TextView tvPayCut;
    @BindView(R.id.rl_pay_coupon)
    RelativeLayout rlPayCoupon;
    @BindView(R.id.rl_pay_balance)
    RelativeLayout rlPayBalance;
    @BindView(R.id.rl_pay_wechat)
    RelativeLayout rlPayWechat;
    @BindView(R.id.rl_pay_alipay)
    RelativeLayout rlPayAlipay;
    @BindView(R.id.rl_order_title)
    RelativeLayout mRlOrderTitle;
    @BindView(R.id.tv_intercity)
    TextView tvIntercity;
    @BindView(R.id.tv_indoor)
    TextView tvIndoor;
    @BindView(R.id.tv_order_invoice)
    TextView mTvOrderInvoice;
    @BindView(R.id.tv_order_driver_info)
    TextView mTvOrderDriverInfo;
    @BindView(R.id.ib_order_back)
    ImageButton mIbOrderBack;

    /**
     * Set in onCreateView and released last in onDestroyView, after the views are no longer
     * touched.
     */
    Unbinder unbinder;

    @BindView(R.id.fragment_order_title_view)
    TitleView titleView;
    /**
     * Order draft passed in the arguments. Pickers, rule switches and address selections write
     * into it, and it is sent as the body of the appointment order.
     */
    FoundOrderBean foundOrderBean;
    private int from = FROM_HOME;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    /**
     * Each radar circle grows from 10 m to 1500 m over 2400 ms, and a new one starts every 800 ms,
     * so about 2400 / 800 = 3 circles overlap at once.
     */
    private int minRadius = 10;

    private int maxRadius = 1500;

    private int addRadarDuration = 800;

    private int animDuration = 2400;
    /**
     * Circles still animating. Each removes itself when its animation ends, and clearCircle
     * removes whatever is left.
     */
    private List<Circle> listCircle = new ArrayList<>();
    private boolean showRadar = false;
    /**
     * Posts the repeating radar runnable. Its callbacks are cleared when the radar restarts and in
     * onDestroyView.
     */
    private final Handler mRadarHandler = new Handler();
    @BindView(R.id.tv_order_diver_head)
    ImageView mIvOrderDiverHead;
    @BindView(R.id.tv_thanks)
    TextView mTvThanks;

    /**
     * Chosen thank fee as text. It is empty until chosen and "0" after a preset is deselected;
     * getPrice treats empty as zero, and the appointment bundle sends empty as "0".
     */
    private String thank_fee = "";
    /**
     * Created by onArrive4Pay. The coupon event and the WeChat success receiver act on it only
     * after that.
     */
    private PayDialog mPayDialog;

    /**
     * Packs the order draft, the entry mode and the city id into the arguments, which onCreate
     * unpacks under the same keys.
     */
    public static OrderFragment newInstance(FoundOrderBean foundOrderBean,int from,String cid) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail",foundOrderBean);
        args.putInt("from",from);
        args.putString("city",cid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The map view must get onCreate with the saved state before it is used. The matching
     * onResume, onPause, onSaveInstanceState and onDestroy calls are forwarded below.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMapView.onCreate(savedInstanceState);

    }

    /**
     * City id from the arguments, passed to the address picker screens.
     */
    private String mCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            foundOrderBean = (FoundOrderBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
            mCity = getArguments().getString("city");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Integer value of a custom thank fee typed in the "other" dialog.
     */
    private int fee_thank = 0;
    /**
     * thanks is the numeric thank fee, cost the server fee without it, and fee = cost + thanks is
     * what the price label shows. A cost of 0.0 blocks submitting a FROM_HOME order.
     */
    private double thanks;
    private double cost;
    String time;
    String date;
    private LocationTask mLocationTask;
    private RouteTask mOrderRouteTask;
    /**
     * option and optionTime1..3 remember the last picker positions, so each picker reopens on the
     * previous choice.
     */
    int option = 0;
    int optionTime1 = 0;
    int optionTime2 = 0;
    int optionTime3 = 0;
    /**
     * ruleType and areaId come from the last price response and are only forwarded in the bundle
     * to MessageOrderActivity.
     */
    private String ruleType;
    private String areaId;

    private OrderTask mSnTask;
    /**
     * driverFee is the driver price from the last price response, sent with the appointment order.
     * mile_driver is the route length in kilometres from the route search, and stays 0 until a
     * route arrives.
     */
    private String driverFee;
    float mile_driver;

    /**
     * Seat count, set by the passenger picker or the mode defaults. The call button accepts only 1
     * to 4.
     */
    int personNum;

    private double fee;
    /**
     * Order matters here. Time() opens the time picker at once; the rule colours and listeners are
     * set up; then the location, regeocode and route singletons get this fragment as listener;
     * initAMap runs before initMsg, because initMsg's callbacks draw on mAMap.
     */
    @Override
    protected void initEventAndData() {
        titleView.setOnLeftTitleClickListener(this);
        Time();
        this.setFragmentAnimator(new DefaultNoAnimator());
        initUI();

        // FROM_LIST sets no default, so personNum stays 0 and the call button refuses until a
        // count is picked.
        if(from==FROM_HOME){
            mEtPersonNum.setText("1");
            personNum = 1;
        }else if(from == 2){
            mEtPersonNum.setText("4");
            personNum = 4;
        }
        // 初始化部分布局数据
        if(foundOrderBean!=null){
            // Rule "1" highlights tvIndoor and "2" highlights tvIntercity. equals is called on
            // ruleType, so a draft must arrive with it set.
            if(foundOrderBean.ruleType.equals("1")){
                tvIndoor.setTextColor(Color.parseColor("#FF9058"));
                tvIntercity.setTextColor(Color.parseColor("#000000"));
            }else if(foundOrderBean.ruleType.equals("2")){
                tvIntercity.setTextColor(Color.parseColor("#FF9058"));
                tvIndoor.setTextColor(Color.parseColor("#000000"));
            }
        }
        // 选择计价规则
        tvIntercity.setOnClickListener(v -> {

            // Switching the rule updates the draft and re-prices only when the DriverRoleUtil type
            // is 0. Before the route arrives, mile_driver is still 0 and is priced as "0.0".
            foundOrderBean.ruleType = "2";

            tvIntercity.setTextColor(Color.parseColor("#FF9058"));
            tvIndoor.setTextColor(Color.parseColor("#000000"));
            if(DriverRoleUtil.getInstance().getType() == 0){

                    getPrice(mile_driver);

            }

        });
        tvIndoor.setOnClickListener(v -> {
            foundOrderBean.ruleType = "1";

            tvIndoor.setTextColor(Color.parseColor("#FF9058"));
            tvIntercity.setTextColor(Color.parseColor("#000000"));
            if(DriverRoleUtil.getInstance().getType() == 0){

                getPrice(mile_driver);

            }
        });

        // LocationTask reports to onLocationGet and RegeocodeTask to onReGeocodeGet, and both end
        // in refreshUi. The RouteTask listener registered on this fragment is the empty
        // onRouteCalculate; routes are handled by the lambda in initMsg.
        mLocationTask = LocationTask.getInstance(mContext);
        mLocationTask.setOnLocationGetListener(this);

        RegeocodeTask mReGeocodeTask = RegeocodeTask.getInstance(mContext);
        mReGeocodeTask.setOnLocationGetListener(this);

        RouteTask mRouteTask = RouteTask.getInstance(mContext);
        mRouteTask.addRouteCalculateListener(this);

        initAMap();

        initMsg();

        mTvThanks.setOnClickListener(v->{
            popThank(v);
        });

    }
    /*感谢费选项的选中状态*/
    private int tag_five = 0;
    /**
     * The four tags record which thank-fee option is selected. At most one is 1 at a time, they
     * restore the icon when the popup reopens, and they are forwarded to MessageOrderActivity.
     */
    private int tag_ten = 0;
    private int tag_twenty = 0;
    private int tag_other = 0;
    private void popThank(View view){
        int height1;
           // The popup is as tall as the screen, so its dimmed background view covers the map and
           // closes it on tap.
           height1 = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_thanks,null);
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, height1,true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);

        ImageView iv_five = (ImageView) contentView.findViewById(R.id.iv_five);
        ImageView iv_ten = (ImageView) contentView.findViewById(R.id.iv_ten);
        ImageView iv_twenty= (ImageView) contentView.findViewById(R.id.iv_twenty);
        ImageView iv_other = (ImageView) contentView.findViewById(R.id.iv_other);

        /*恢复选中状态*/
        if(tag_five==1){
            // Only one tag can be 1, so the first match restores the single checked icon.
            iv_five.setImageResource(R.drawable.five_check);
        }else if(tag_ten==1){
            iv_ten.setImageResource(R.drawable.ten_check);
        }else if(tag_twenty==1){
            iv_twenty.setImageResource(R.drawable.twenty_check);
        }else if(tag_other==1){
            iv_other.setImageResource(R.drawable.other_check);
        }
        ImageView iv_share = (ImageView) contentView.findViewById(R.id.iv_thank);
        // The background alpha is 100 out of 255. Tapping this view or the close icon only
        // dismisses; the fee is unchanged.
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        ImageView iv_close= (ImageView) contentView.findViewById(R.id.iv_cha);
        iv_close.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_five = (LinearLayout) contentView.findViewById(R.id.ll_five);
        ll_five.setOnClickListener(v -> {
            // Presets toggle. Tapping the selected one resets thank_fee to "0", fee to cost and
            // all tags; any other tap sets fee = cost + 5. For example, cost 32.5 with the five
            // option gives 37.5 on the price label. The ten and twenty options below follow the
            // same rule.
            if(tag_five==1){
                thank_fee = "0";
                fee = cost + 0d;
                mTvThanks.setText("添加感谢费");

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_five = 0;
                tag_ten = 0;
                tag_twenty = 0;
                tag_other = 0;
                iv_five.setImageResource(R.drawable.five);
            }else{
                thank_fee = "5";
                fee = cost + 5d;
                mTvThanks.setText("5元感谢费");

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_five = 1;
                tag_ten = 0;
                tag_twenty = 0;
                tag_other = 0;
                iv_five.setImageResource(R.drawable.five_check);
            }

        });
        LinearLayout ll_ten = (LinearLayout) contentView.findViewById(R.id.ll_ten);
        ll_ten.setOnClickListener(v -> {
            if(tag_ten==1){
                thank_fee = "0";
                fee = cost + 0d;
                mTvThanks.setText("添加感谢费");

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_ten = 0;
                tag_five = 0;
                tag_twenty = 0;
                tag_other = 0;
                iv_ten.setImageResource(R.drawable.ten);
            }else{
                thank_fee = "10";
                fee = cost + 10d;
                mTvThanks.setText(String.format(Locale.getDefault(),"%d元感谢费",10));

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_ten = 1;
                tag_five = 0;
                tag_twenty = 0;
                tag_other = 0;
                iv_ten.setImageResource(R.drawable.ten_check);
            }
        });
        LinearLayout ll_twenty = (LinearLayout) contentView.findViewById(R.id.ll_twenty);
        ll_twenty.setOnClickListener(v -> {
            if(tag_twenty==1){
                thank_fee = "0";
                fee = cost + 0d;
                mTvThanks.setText("添加感谢费");

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_ten = 0;
                tag_five = 0;
                tag_twenty = 0;
                tag_other = 0;
                iv_twenty.setImageResource(R.drawable.twenty);
            }else{
                thank_fee = "20";
                fee = cost + 20d;
                mTvThanks.setText(String.format(Locale.getDefault(),"%d元感谢费",20));

                mTvHomePrice.setText(String.valueOf(fee));
                popupWindow.dismiss();

                tag_ten = 0;
                tag_five = 0;
                tag_twenty = 1;
                tag_other = 0;
                iv_twenty.setImageResource(R.drawable.twenty_check);
            }
        });

        LinearLayout ll_other = (LinearLayout) contentView.findViewById(R.id.ll_other);
        ll_other.setOnClickListener(v -> {
                // The "other" tag and icon are set before the value is entered, and the dialog's
                // cancel button leaves them set and thank_fee unchanged.
                tag_ten = 0;
                tag_five = 0;
                tag_twenty = 0;
                tag_other = 1;
                iv_other.setImageResource(R.drawable.other_check);

                popupWindow.dismiss();

                final EditText et = new EditText(mActivity);
                // Digits only, at most two characters, so the parsed value is 0 to 99. Above 25,
                // the previous thank_fee is restored with a toast. For example, "12" gives fee =
                // cost + 12, and "30" is refused.
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                //设置输入框中EditText的最大输入长度
                InputFilter[] filters = {new InputFilter.LengthFilter(2)};
                et.setFilters(filters);
                new AlertDialog.Builder(mActivity).setTitle("添加感谢费")
                        .setView(et)
                        .setPositiveButton("确定", (dialog, which) -> {
                            String lastThankFee = thank_fee;
                            thank_fee = et.getText().toString().trim();
                            // thank_fee has already been replaced by the trimmed text, so an empty
                            // entry leaves it empty while the label and fee stay as before.
                            if (thank_fee.length() > 0) {
                                fee_thank = Integer.parseInt(thank_fee);
                                if (fee_thank > 25) {
                                    thank_fee = lastThankFee;
                                    ToastUtils.showShort("最多添加25元感谢费");
                                } else if (fee_thank == 0) {
                                    // Zero clears the label and tag_other, but thank_fee stays "0"
                                    // and fee becomes cost.
                                    mTvThanks.setText("添加感谢费");
                                    thanks = Double.parseDouble(String.valueOf(this.fee_thank));
                                    fee = cost + thanks;
                                    mTvHomePrice.setText(String.valueOf(fee));
                                    tag_other = 0;
                                } else {
                                    mTvThanks.setText(this.fee_thank + "元感谢费");
                                    thanks = Double.parseDouble(String.valueOf(this.fee_thank));
                                    fee = cost + thanks;
                                    mTvHomePrice.setText(String.valueOf(fee));
                                }
                            }
                        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();

        });
    }

    /**
     * Chooses the flow by whether the draft already has an order number.
     */
    @SuppressLint("CheckResult")
    private void initMsg(){
        // New order: fill in both addresses, wire the call button, and start the route search that
        // leads to pricing.
        if(TextUtils.isEmpty(foundOrderBean.sn)){
            this.mEtLocation.setText(foundOrderBean.departure);
            this.mEtMainDest.setText(foundOrderBean.destination);

            mBtnMainCall.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    // Checks run in order: a time must be chosen (the reserve text still equals
                    // the default string), the user must be logged in, and the seat count must be
                    // 1 to 4. Then FROM_HOME submits an appointment order and every other mode
                    // calls driverOrder. Without login, LoginActivity opens instead.
                    if(mTvMainReserve.getText().toString().equals(getString(R.string.reserve))){
                        ToastUtils.showShort("请先选择预约时间");
                    }else {
                        if(LoginTask.isLogin()){
                            if(personNum<=4&&personNum!=0){
                                if(from == FROM_HOME){
                                    // String.valueOf(cost) is "0.0" only when cost is zero, that
                                    // is, no price has arrived yet or the server returned fee 0.
                                    if(String.valueOf(cost).equals("0.0")){
                                        ToastUtils.showShort("没有计价规则匹配,请联系客服");
                                    }else {
                                        makeAppointmentOrder(foundOrderBean);
                                    }
                                }else {
                                    driverOrder(foundOrderBean);
                                }
                            }else {
                                ToastUtils.showShort("请输入正确的乘车人数");
                            }
                        }else{
                            ActivityUtils.startActivity1(mActivity, LoginActivity.class,null,true);
                        }
                    }
                }

            });
            // 规划路线后查询价格
            mOrderRouteTask = RouteTask.getInstance(mContext);
            // If the route comes back within 800 ms, isRouteCal is already true and the loading
            // dialog is never shown.
            YqProgressDialog.getInstance(mActivity).setCanceledOnTouchOutside(false);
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
            // Handles every route result from this singleton, including the re-searches after an
            // address change. It takes the first path, converts metres to kilometres (12345 m
            // gives 12.345f), draws the line and both markers, frames them, slides the card in,
            // and re-prices for FROM_HOME when the DriverRoleUtil type is 0.
            mOrderRouteTask.addRouteCalculateListener(result -> {
                LatLonPoint startPos = result.getStartPos();
                LatLonPoint targetPos = result.getTargetPos();

                // Takes path 0 without a size check, so the result must contain at least one path.
                DrivePath drivePath = result.getPaths().get(0);
                mile_driver = drivePath.getDistance() / 1000f;


                mOrderLine = addLine2Map(drivePath);

                addSTMarkerToMap(startPos, targetPos);
                moveCameraBounds(LatLngUtil.getLatLng(startPos), LatLngUtil.getLatLng(targetPos));
                isRouteCal = true;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                animShowUi();
                if (from == FROM_HOME&&DriverRoleUtil.getInstance().getType() == 0) {
                    getPrice(mile_driver);
                }
            });

            mOrderRouteTask.search(new LatLonPoint(foundOrderBean.departureLatitude, foundOrderBean.departureLongitude),
                    new LatLonPoint(foundOrderBean.destinationLatitude, foundOrderBean.destinationLongitude));
        }else{
            // Existing order: a 200 ms interval waits for the first location fix, then disposes
            // itself and loads the order detail once. The subscription is also kept in
            // mDisposables so it ends with the fragment.
            this.mSn = foundOrderBean.sn;
            isHalfWay = true;
            Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        Disposable disposable;
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if(mNowLocation!=null){
                                disposable.dispose();
                                getOrderDetail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 在地图上添加Marker
     *
     * @param startPos
     * @param targetPos
     */
    private void addSTMarkerToMap(LatLonPoint startPos, LatLonPoint targetPos) {
        // The start marker is kept in mStartMarker but the end marker is not. Anchor (0.5, 1)
        // places the bottom centre of each pin image on the coordinate.
        mStartMarker = mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_start))
                .position(new LatLng(startPos.getLatitude(), startPos.getLongitude()))
                .anchor(0.5f, 1));
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end))
                .position(new LatLng(targetPos.getLatitude(), targetPos.getLongitude()))
                .anchor(0.5f, 1));
    }

    /**
     * Publishes a driver trip from the draft with common route "2" and the seat count as
     * vacancies. On success it opens DriverSearchOrderActivity with the returned bean and finishes
     * this screen; each failure path only dismisses the loading dialog.
     */
    private void driverOrder(FoundOrderBean foundOrderBean){
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String token = dataBean.tokenid;
        String tenantId = dataBean.lasttenantid;
        String initiatorId = dataBean.personid;
        String departure = foundOrderBean.departure;
        double departureLongitude = foundOrderBean.departureLongitude;
        double departureLatitude = foundOrderBean.departureLatitude;
        String destination = foundOrderBean.destination;
        double destinationLatitude = foundOrderBean.destinationLatitude;
        double destinationLongitude = foundOrderBean.destinationLongitude;
        String appointmentDate = foundOrderBean.appointmentDate;
        String appointmentTime = foundOrderBean.appointmentTime;
        MakeDriverOrderBean makeDriverOrderBean = new MakeDriverOrderBean();
        makeDriverOrderBean.setTenantid(tenantId);
        makeDriverOrderBean.setInitiatorId(initiatorId);
        makeDriverOrderBean.setCommonRoute("2");
        makeDriverOrderBean.setDeparture(departure);
        makeDriverOrderBean.setDepartureLongitude(departureLongitude);
        makeDriverOrderBean.setDepartureLatitude(departureLatitude);
        makeDriverOrderBean.setRuleType(foundOrderBean.ruleType);
        makeDriverOrderBean.setAreaId(foundOrderBean.areaId);
        makeDriverOrderBean.setDestination(destination);
        makeDriverOrderBean.setDestinationLongitude(destinationLongitude);
        makeDriverOrderBean.setDestinationLatitude(destinationLatitude);
        makeDriverOrderBean.setAppointmentDate(appointmentDate);
        makeDriverOrderBean.setAppointmentTime(appointmentTime);
        makeDriverOrderBean.setVacancyCount(personNum);
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .makeDriverOrder(token, makeDriverOrderBean)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<AddDriverOrderBean>(mContext,false,false) {
                    @Override
                    protected void onSuccess(HttpResult<AddDriverOrderBean> t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        AddDriverOrderBean addDriverOrderBean = t.getData();
                        Bundle bundle = new Bundle();
                        bundle.putInt("from",FROM_HOME);
                        bundle.putSerializable("data",addDriverOrderBean);
                        turnAndFinish(DriverSearchOrderActivity.class,bundle);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult<AddDriverOrderBean> t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    /*获取价格*/
    final void getPrice(float mile_driver) {

        // Mileage is sent with one decimal, so 12.345 km becomes "12.3". The seat count is read
        // from the text field rather than personNum; the two are kept equal by the pickers.
        DecimalFormat df = new DecimalFormat("#0.0");
        String mile_price = df.format(mile_driver);
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantId = datasBean.lasttenantid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("areaId", foundOrderBean.areaId);
            object.put("endAreaId", foundOrderBean.endAreaId);
            object.put("mile", mile_price);
            object.put("number", mEtPersonNum.getText().toString());
            object.put("tenantid", tenantId);
            object.put("type", "1");
            object.put("ruleType", foundOrderBean.ruleType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        loadingDialog.show();
        RetrofitFactory.getInstance().API()
                .getPrice(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<ThankBean>(mContext,true,true) {
                    @Override
                    protected void onSuccess(HttpResult<ThankBean> t) {
                        // The result replaces cost and driverFee. thanks is re-read from
                        // thank_fee, so a price change keeps the chosen thank fee: cost 30 with
                        // thank_fee "5" shows 35.0.
                        ruleType = t.getData().ruleType;
                        areaId = t.getData().areaId;
                        loadingDialog.dismiss();
                        LogUtils.d(t.toString());
                        cost = t.getData().fee;
                        thanks = TextUtils.isEmpty(thank_fee) ? 0d : Double.parseDouble(thank_fee);
                        fee = cost + thanks;
                        driverFee = t.getData().driverPrice;
                        mTvHomePrice.setText(String.valueOf(fee));
                        // Posted as sticky events, so a subscriber registered later still receives
                        // the latest price and rule type.
                        EventBus.getDefault().postSticky(t.getData(),"price");
                        EventBus.getDefault().postSticky(foundOrderBean.ruleType,"ruleType");

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        LogUtils.d(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    // On error the label is cleared but cost keeps its previous value.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        super.onError(e);
                        mTvHomePrice.setText("");
                        ToastUtils.showShort("没有计价规则匹配，请联系客服");
                    }
                });
    }


    private void initUI() {
        // Choosing a count sets personNum and the field, and re-prices when the DriverRoleUtil
        // type is 0. The position callback only remembers where the picker stood.
        mEtPersonNum.setOnClickListener(v -> {
            numberPicker = NumberPicker.getInstance(mContext,mActivity);
            numberPicker.setOnItemSelectedListener(new NumberPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String num) {
                    personNum = Integer.parseInt(num);
                    mEtPersonNum.setText(num);
                    if(DriverRoleUtil.getInstance().getType() == 0){
                        getPrice(mile_driver);
                    }
                }

                @Override
                public void onItemSelected(int position) {
                    option = position;
                }
            });
            numberPicker.show(option);
        });
        // 订单推送广播
        mOrderPushReceiver = new OrderPushReceiver();
        // The order push receiver is unregistered in onDestroyView. The WeChat receiver is handed
        // to the activity helper and only closes the pay dialog.
        IntentFilter filter = new IntentFilter("com.allatia.action.receive_push");
        mActivity.registerReceiverNotExported(mOrderPushReceiver, filter);
        // 微信支付成功广播
        mActivity.addBroadcastReceiver(new WeChatPaySucReceiver(), "com.allatia.action.we_chat_pay_suc");
        // Both address fields open SelectTakeCarAddressActivity with the city, rule type and
        // current departure point. Type 1 is used for the destination and type 3 for the
        // departure.
        mEtMainDest.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("city", mCity);
            bundle.putInt("type",1);
            bundle.putString("ruleType", foundOrderBean.ruleType);
            bundle.putParcelable("data",new LatLonPoint(foundOrderBean.departureLatitude,foundOrderBean.departureLongitude));
            turn(SelectTakeCarAddressActivity.class,bundle);
        });

        mEtLocation.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("city", mCity);
            bundle.putInt("type",3);
            bundle.putString("ruleType", foundOrderBean.ruleType);
            bundle.putParcelable("data",new LatLonPoint(foundOrderBean.departureLatitude,foundOrderBean.departureLongitude));
            turn(SelectTakeCarAddressActivity.class,bundle);
        });

        // Mode 2 publishes a trip rather than ordering one, so the price row is hidden and the
        // button is relabelled.
        if (from == 2) {
            llMoney.setVisibility(View.GONE);
            mBtnMainCall.setText("发布行程");
        }
        mTvHomePrice.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
            }
        });

        // A chosen time is split with the device time zone into "yyyy-MM-dd" and "HH:mm" and
        // stored in the draft; five past two in the afternoon gives "14:05". It then opens the
        // passenger picker, the same chain as Time().
        mLlMainReserve.setOnClickListener(v -> {
            timePicker = TimePicker.getInstance(mContext);
            timePicker.setOnItemSelectedListener(new TimePicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(long mills, String timeStr) {
                    mTvMainReserve.setText(timeStr);
                    SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd");
                    date = aDate.format(mills);
                    SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
                    time = aTime.format(mills);
                    foundOrderBean.appointmentDate = date;
                    foundOrderBean.appointmentTime = time;
                    getNum();

                }
                @Override
                public void onItemSelected(int option1, int option2, int option3) {
                    optionTime1 = option1;
                    optionTime2 = option2;
                    optionTime3 = option3;
                }
            });
            timePicker.show(optionTime1, optionTime2, optionTime3);
        });

        mIbLocation.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                moveCamera(mNowLocation);
            }
        });
        // Draws a line through the old price text.
        mTvHomePriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间线

        // Cancelling from the waiting state asks once, then calls cancelOrder with mSn.
        mBtnCancelOrder.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("确定要取消订单吗?")
                        .setPositiveButton("确定", (dialog, which) -> cancelOrder(mSn))
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            }
        });

        // Refused while the order is "ongoing". Otherwise the server's cancel rule text becomes
        // the title of a second dialog, and confirming it calls cancelOrder. mMsg must already be
        // loaded, because its status is read first.
        mBtnDriverCancel.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (mMsg.status.equals("ongoing")) {
                    ToastUtils.showShort("该订单无法取消");
                    return;
                }
                HashMap<String, String> params = RetrofitFactory.getParams(true, "memberId");
                params.put("sn", mSn);

                RetrofitFactory.getInstance().API()
                        .orderCancelRule(params)
                        .compose(mActivity.setThread())
                        .subscribe(new BaseObserver(mContext, false, false) {
                            @Override
                            protected void onSuccess(HttpResult t) {
                                new android.support.v7.app.AlertDialog.Builder(mContext).setTitle(t.getMsg())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                cancelOrder(mSn);
                                            }
                                        })
                                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                        .create()
                                        .show();
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("fialss", "price1--" + e.toString());
                            }
                        });
            }
        });
        // setCompoundDrawables uses the drawable bounds as given, so each icon is sized explicitly
        // to 8dp here.
        Drawable dBlue = mContext.getResources().getDrawable(R.drawable.shape_point_blue);
        Drawable dOrange = mContext.getResources().getDrawable(R.drawable.shape_point_orange);
        Drawable dTime = mContext.getResources().getDrawable(R.drawable.icon_time);
        int dp = SizeUtils.dp2px(8);
        dBlue.setBounds(0, 0, dp, dp);
        dOrange.setBounds(0, 0, dp, dp);
        dTime.setBounds(0, 0, dp, dp);
        mTvOrderInfoStart.setCompoundDrawables(dBlue, null, null, null);
        mTvOrderInfoStart.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        mTvOrderInfoEnd.setCompoundDrawables(dOrange, null, null, null);
        mTvOrderInfoEnd.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        mTvOrderInfoTime.setCompoundDrawables(dTime, null, null, null);
        mTvOrderInfoTime.setCompoundDrawablePadding(SizeUtils.dp2px(10));
    }
    /*时间选择器*/
    private void Time(){
        // Opens the time picker when the screen starts. A selection fills the draft's date and
        // time and chains into getNum for the seat count.
        timePicker = TimePicker.getInstance(mContext);
        timePicker.setOnItemSelectedListener(new TimePicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(long mills, String timeStr) {
                mTvMainReserve.setText(timeStr);
                SimpleDateFormat aDate = new SimpleDateFormat("yyyy-MM-dd");
                date = aDate.format(mills);
                SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
                time = aTime.format(mills);
                foundOrderBean.appointmentDate = date;
                foundOrderBean.appointmentTime = time;
                getNum();

            }
            @Override
            public void onItemSelected(int option1, int option2, int option3) {
                optionTime1 = option1;
                optionTime2 = option2;
                optionTime3 = option3;
            }
        });
        timePicker.show(optionTime1, optionTime2, optionTime3);
    }

    private void getNum(){
        // Drivers (type not 0) get the picker opened at position 4, passengers at the last
        // remembered position. Only passengers trigger a re-price.
        numberPicker = NumberPicker.getInstance(mContext,mActivity);
        numberPicker.setOnItemSelectedListener(new NumberPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String num) {
                personNum = Integer.parseInt(num);
                mEtPersonNum.setText(num);
                if(DriverRoleUtil.getInstance().getType() == 0){
                    getPrice(mile_driver);
                }
            }

            @Override
            public void onItemSelected(int position) {
                option = position;
            }
        });

        if(DriverRoleUtil.getInstance().getType() == 0){
            numberPicker.show(option);
        }else {
            numberPicker.show(4);
        }
    }

    private void initAMap() {
        // Reuses an existing map object. Zoom starts at 15, zoom buttons and rotation are off, and
        // map-loaded, camera and my-location callbacks all go to this fragment.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setLogoBottomMargin(-100);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM));
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMyLocationChangeListener(this);
        mMarkAdapter = new CarInfoWindowAdapter(mContext);
        mAMap.setInfoWindowAdapter(mMarkAdapter);
    }

    /**
     * 卡片从底部向上滑入显示
     */
    private void animShowUi() {
        // The card starts one card height below its place and slides to 0 over 300 ms. Before
        // layout the height is 0, so the card simply appears.
        mCardView.setVisibility(View.VISIBLE);
        ObjectAnimator oaIn = ObjectAnimator.ofFloat(mCardView, "translationY", mCardView.getHeight(), 0);
        oaIn.setInterpolator(new DecelerateInterpolator());
        oaIn.setDuration(300);
        oaIn.start();
    }

    /**
     * 获取订单详情,根据结果更新界面
     */
    private void getOrderDetail() {
        // Uses the sn of the loaded detail when there is one, otherwise mSn. The result is passed
        // through orderDetailHandler, so onGetOrderDetail runs as a handler message.
        String sn = mMsg == null || TextUtils.isEmpty(mMsg.sn) ? mSn : mMsg.sn;
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("sn", sn);
        LogUtils.d(params);
        RetrofitFactory.getInstance().API()
                .getOrderDetail(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<OrderDetailBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderDetailBean> t) {
                        OrderDetailBean orderDetail = t.getData();
                        Message msg = Message.obtain();
                        msg.obj = orderDetail;
                        orderDetailHandler.sendMessage(msg);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onCodeError(HttpResult<OrderDetailBean> t) {
                        LogUtils.d(t.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Unpacks the detail and applies it. Returning false marks the message as not fully handled by
     * this callback.
     */
    private WeakHandler orderDetailHandler = new WeakHandler(msg -> {
        OrderDetailBean orderDetail = (OrderDetailBean) msg.obj;
        onGetOrderDetail(orderDetail);
        return false;
    });

    /**
     * Single place where the order status is turned into UI. The start and end markers are drawn
     * once. The driver-location service intent carries the sn; it is started in "prepare" and
     * "pickUp" and stopped in "appointed" and the final states.
     */
    private void onGetOrderDetail(OrderDetailBean orderDetail) {
        this.mMsg = orderDetail;
        String status = orderDetail.status;
        LatLng mTargetPoint;
            mTargetPoint = new LatLng(orderDetail.destinationLatitude, orderDetail.destinationLongitude);
            mStartPoint = new LatLng(orderDetail.departureLatitude, orderDetail.departureLongitude);
        if (mStartMarker == null) {
            addSTMarkerToMap(LatLngUtil.getPoint(mStartPoint), LatLngUtil.getPoint(mTargetPoint));
        }
        final Intent driverIntent = new Intent(mActivity, GetDriverLocationService.class);
        driverIntent.putExtra("sn",mMsg.sn);
        switch (status) {
            // Waiting for a driver: only the cancel panel stays. The camera centres on the start,
            // and the planned line is removed. After 500 ms the spinning info window is shown on
            // the UI thread, because the delayed task runs on an IO thread. The radar then starts.
            case "pending":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.VISIBLE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mStartPoint, ZOOM));
                mDisposables.add(RxScheduler.doDelay(new RxScheduler.IOTask() {
                    @Override
                    public void doOnIOThread() {
                        mActivity.runOnUiThread(() -> updateMarkerState(mStartMarker, MARKER_SPING));
                    }
                }, 500));

                if (mOrderLine != null) {
                    mOrderLine.remove();
                }
                animShowUi();
                showRadar(mStartPoint);
                break;
            // A driver took the order: show the driver, the arrival banner and the driver path,
            // start position tracking, and stop the radar.
            case "prepare":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.VISIBLE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                if (mNowLocation != null) {
                    moveCamera(mNowLocation);
                }
                onOrderAccept(orderDetail);
                animShowUi();
                mActivity.startService(driverIntent);
                getDrivePath();
                showRadar = false;
                clearCircle();
                break;
            // The driver waits at the pickup point. This turns on line trimming, shows the arrival
            // time and stops the location service. The path is fetched only if no line is drawn
            // yet.
            case "appointed":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.VISIBLE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                isAppointed = true;
                onCarAppoint(orderDetail);
                showDriverInfo(orderDetail);
                hideAppointmentMsg();
                mActivity.stopService(driverIntent);
                if (mOrderLine == null) {
                    getDrivePath();
                }
                break;
            // The driver is on the way to the pickup. Tracking restarts, the path is refreshed,
            // and the radar stops if it is still running.
            case "pickUp":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.VISIBLE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                showDriverInfo(orderDetail);
                if (mNowLocation != null) {
                    moveCamera(mNowLocation);
                }
                hideAppointmentMsg();
                mActivity.startService(driverIntent);
                getDrivePath();
                showRadar = false;
                clearCircle();
                break;
            // Trip under way: frame the current location and destination and start the 5-second
            // charge polling.
            case "ongoing":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.VISIBLE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                isAppointed = true;
                hideAppointmentMsg();
                showDriverInfo(orderDetail);
                onCarRunning(mTargetPoint);
                if (mOrderLine == null) {
                    getDrivePath();
                }
                break;
            // Trip ended. Clearing the two flags stops line trimming and ends the charge loop on
            // its next tick.
            case "arrived":
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.VISIBLE);
                hideAppointmentMsg();
                showDriverInfo(orderDetail);
                if (mOrderLine == null) {
                    getDrivePath();
                }
                isAppointed = false;
                isGetRealTimeCharge = false;
                break;
            // Opens the pay dialog and hides all order panels.
            case "pendingPayment":
                onArrive4Pay(orderDetail.driverName, orderDetail.sn);
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.GONE);
                isAppointed = false;
                break;
            // Paying, cancelled and finished orders all stop tracking, polling and the radar, hide
            // the controls and show the summary card.
            case "inPayment":
            case "canceledByDriver":
            case "canceledByMember":
            case "finished":
                mActivity.stopService(driverIntent);
                isGetRealTimeCharge = false;
                isAppointed = false;
                showRadar = false;
                mLlMainReserve.setVisibility(View.GONE);
                mLlMainCall.setVisibility(View.GONE);
                mToggleButton.setVisibility(View.GONE);
                mLlMainOrder.setVisibility(View.GONE);
                mLlMainCancel.setVisibility(View.GONE);
                mLlMainDriver.setVisibility(View.GONE);
                mIbLocation.setVisibility(View.GONE);
                onOrderFinish(orderDetail);
                break;
        }
        // Some states do not slide the card in themselves, so this makes sure it becomes visible
        // after any status.
        if (mCardView.getVisibility() != View.VISIBLE) {
            animShowUi();
        }
    }

    /**
     * Slides the appointment banner down by its own height over 200 ms, and hides it only when the
     * animation ends.
     */
    private void hideAppointmentMsg() {
        if (mTvAppointmentMsg.getVisibility() == View.VISIBLE) {
            ObjectAnimator oaOut = ObjectAnimator.ofFloat(mTvAppointmentMsg, "translationY", 0, mTvAppointmentMsg.getHeight());
            oaOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mTvAppointmentMsg.setVisibility(View.GONE);
                }
            });
            oaOut.setDuration(200);
            oaOut.start();
        }
    }


    /**
     * 获取定位
     */
    private void getMyLocation() {
        // 定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location is requested every 2000 ms without moving the camera, and the blue dot is not
        // drawn. Each fix reaches onMyLocationChange. This is enabled from onMapLoaded.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.mark_my_location));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
    }


    /**
     * mAMap.clear() removes every overlay, so the new route search redraws the line and markers
     * through the listener in initMsg, which also re-prices. mOrderRouteTask is set only in the
     * new-order branch of initMsg.
     */
    @Subscriber(tag = "distinct_map")
    public void onDistinctSelected(PoitemBean poiItem) {
        KeyboardUtils.hideSoftInput(mActivity);
        if (poiItem != null) {
            mAMap.clear();
            foundOrderBean.endAreaId = poiItem.getCityCode();
            mEtMainDest.setText(poiItem.getAddressName());
            foundOrderBean.destinationLongitude = poiItem.getLongitude();
            foundOrderBean.destinationLatitude = poiItem.getLatitude();
            foundOrderBean.destination = poiItem.getAddressName();
            mOrderRouteTask.search(new LatLonPoint(foundOrderBean.departureLatitude, foundOrderBean.departureLongitude),
                    new LatLonPoint(foundOrderBean.destinationLatitude, foundOrderBean.destinationLongitude));
            loadingDialog.show();
        }
    }

    /**
     * Same as the destination case, but for the departure point and areaId.
     */
    @Subscriber(tag = "dep_map")
    public void onDepSelected(PoitemBean poiItem) {
        KeyboardUtils.hideSoftInput(mActivity);
        if (poiItem != null) {
            mAMap.clear();
            foundOrderBean.areaId = poiItem.getCityCode();
            mEtLocation.setText(poiItem.getAddressName());
            foundOrderBean.areaId = poiItem.getCityCode();
            foundOrderBean.departure = poiItem.getAddressName();
            foundOrderBean.departureLatitude = poiItem.getLatitude();
            foundOrderBean.departureLongitude = poiItem.getLongitude();
            mOrderRouteTask.search(new LatLonPoint(foundOrderBean.departureLatitude, foundOrderBean.departureLongitude),
                    new LatLonPoint(foundOrderBean.destinationLatitude, foundOrderBean.destinationLongitude));
            loadingDialog.show();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Stops location updates and the driver-location service when the fragment is destroyed.
        mLocationTask.onDestroy();
        mActivity.stopService(new Intent(mActivity, GetDriverLocationService.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Location display is turned on only once the map has loaded.
     */
    @Override
    public void onMapLoaded() {
        getMyLocation();
    }

    @Override
    public void onNoMultiCameraChangeFinish(CameraPosition cameraPosition) {

    }

    public SmoothMoveMarker makeMoveCar(List<LatLng> latLngList, String obj) {
        // The car moves along the given points over a total duration of 2, then stops. The string
        // object tags the underlying marker for the info window adapter.
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mAMap);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car_nearby));
        smoothMarker.setPoints(latLngList);
        smoothMarker.setTotalDuration(2);
        Marker carMarker = smoothMarker.getMarker();
        carMarker.setObject(obj);
        carMarker.setAnchor(0.5f, 0.5f);
        smoothMarker.startSmoothMove();
        return smoothMarker;
    }

    /**
     * Both the location and the reverse-geocode callbacks land in refreshUi, which moves the start
     * point, fills the address field and centres the camera.
     */
    @Override
    public void onLocationGet(PositionEntity entity) {
        LogUtils.d("定位成功" + entity.toString());
        refreshUi(entity);
    }

    private void refreshUi(PositionEntity entity) {
        mStartPoint = new LatLng(entity.latitue, entity.longitude);
        mEtLocation.setText(entity.address);
        LatLng latLng = new LatLng(entity.latitue, entity.longitude);
        moveCamera(latLng);
    }

    @Override
    public void onReGeocodeGet(PositionEntity entity) {
            mEtLocation.setText(entity.address);
            refreshUi(entity);
    }

    /**
     * Completes the draft and submits it. The exclusive price is cost without the thank fee, which
     * goes separately as text; mileage has one decimal. On success the sn is saved through
     * OrderTask, and MessageOrderActivity opens with fee including thanks and the tag states.
     */
    private void makeAppointmentOrder(FoundOrderBean poiItem) {
        loadingDialog.show();
        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();
        String tenantId = dataBean.lasttenantid;
        String token = dataBean.tokenid;
        String personId = dataBean.personid;
        String name = dataBean.personname;
        String initiatorPhone = dataBean.mobile;
        DecimalFormat df = new DecimalFormat("#0.0");
        String miles = df.format(mile_driver);
        poiItem.setTenantid(tenantId);
        poiItem.setInitiatorId(personId);
        poiItem.setInitiatorName(name);
        poiItem.setInitiatorPhone(initiatorPhone);
        poiItem.setSeatCount(personNum);
        poiItem.setExclusivePrice(String.valueOf(cost));
        poiItem.setThankFee(thank_fee);
        poiItem.setMile(miles);
        poiItem.setDriverPrice(driverFee);

        RetrofitFactory.getInstance().API()
                .makeAppointmentOrder(token, poiItem)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<AddOrderBean>(mContext,true, true) {
                    @Override
                    protected void onSuccess(HttpResult<AddOrderBean> t) {
                        OrderFragment.this.loadingDialog.dismiss();
                        if (mSnTask == null) {
                            mSnTask = OrderTask.getInstance(mContext);
                        }
                        OrderFragment.this.mSn = t.getData().sn;
                        mSnTask.saveSn(OrderFragment.this.mSn);
                        Bundle bundle = new Bundle();
                        bundle.putString("departure",poiItem.departure);
                        bundle.putString("destination",poiItem.destination);
                        bundle.putString("orderId",t.getData().orderId);
                        // An empty thank fee is forwarded as "0", but the order body above sends
                        // thank_fee exactly as it is.
                        if(thank_fee.equals("")){
                            bundle.putString("thankFee","0");
                        }else {
                            bundle.putString("thankFee",thank_fee);
                        }
                        bundle.putString("date",poiItem.appointmentDate);
                        bundle.putString("time",poiItem.appointmentTime);
                        bundle.putString("price",String.valueOf(fee));
                        bundle.putInt("personNum",poiItem.seatCount);
                        bundle.putInt("tag_five",tag_five);
                        bundle.putInt("tag_ten",tag_ten);
                        bundle.putInt("tag_twenty",tag_twenty);
                        bundle.putInt("tag_other",tag_other);
                        bundle.putString("ruleType",ruleType);
                        bundle.putString("areaId",areaId);
                        LoggUtil.e("乘客发布行程---->");
                        turnAndFinish(MessageOrderActivity.class,bundle);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        OrderFragment.this.loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult<AddOrderBean> t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        super.onError(e);
                        // A response that cannot be parsed also gets a failure toast.
                        if (e instanceof JsonSyntaxException){
                            ToastUtils.showShort("您发布的行程失败");
                        }
                    }
                });
    }

    private void onOrderFinish(OrderDetailBean data) {
        // Hides earlier info windows and adds a new pair of start and end pins taken from the
        // final detail.
        if(mStartMarker!=null){
            mStartMarker.hideInfoWindow();
        }
        if(mCarMarker!=null){
            mCarMarker.getMarker().hideInfoWindow();
        }
        LatLng startPoint = new LatLng(data.departureLatitude, data.departureLongitude);
        LatLng endPoint = new LatLng(data.destinationLatitude, data.destinationLongitude);
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_start))
                .position(startPoint)
                .anchor(0.5f, 1));
        mAMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end))
                .position(endPoint)
                .anchor(0.5f, 1));
        // createDate is read as epoch milliseconds and formatted in the device locale.
        String time = TimeUtils.date2String(new Date(data.createDate), new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()));
        mTvOrderInfoTime.setText(time);
        mTvOrderInfoStart.setText(data.departure);
        mTvOrderInfoEnd.setText(data.destination);
        // A finished order shows the driver, the car and the fare breakdown. Without
        // orderMemberCharge, both fee lines show zero. Any other final status shows the cancelled
        // panel instead.
        if ("finished".equals(data.status)) {
            mTvOrderDriverName.setText(data.driverName);
            mTvOrderDriverInfo.setText(new StringBuffer().append(data.driverScore).append(" ").append(data.driverOrderQuantity).append("单"));
            mTvOrderCarId.setText(data.carNumber);
            mTvOrderDriverCarModel.setText(new StringBuffer().append(data.carColour).append("·").append(data.carModel));
            mTvOrderDistinct.setText(new StringBuffer().append("里程费(").append(data.mileage).append("公里)"));
            if (data.orderMemberCharge != null) {
                mTvOrderDistinctPrice.setText(new StringBuilder().append(data.orderMemberCharge.mileageFee).append("元"));
                mTvOrderDurationPrice.setText(new StringBuilder().append(data.orderMemberCharge.durationFee).append("元"));
            } else {
                mTvOrderDistinctPrice.setText("0元");
                mTvOrderDurationPrice.setText("0元");
            }
            mTvOrderDuration.setText(new StringBuilder().append("时长费(").append(data.duration).append("分钟)"));
            mTvOrderCutPrice.setText(new StringBuilder().append("-").append(data.couponDiscount).append("元"));
            String amount = "" + data.memberAmount;
            SpannableStringBuilder strBuilder = SpannableStringBuilder.valueOf(amount);
            // The amount digits are drawn at 55dp (the true flag means dip), and the currency
            // character stays at the normal size.
            strBuilder.setSpan(new AbsoluteSizeSpan(55, true), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.append("元");
            mTvOrderAmount.setText(strBuilder);
            // Slides the summary card out, then opens the evaluation dialog. A successful
            // evaluation slides the card back in.
            mBtnGotoEva.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    ObjectAnimator oaOut = ObjectAnimator.ofFloat(mCvMainFinishCardview, "translationY", 0, mCvMainFinishCardview.getHeight());
                    oaOut.setInterpolator(new DecelerateInterpolator());
                    oaOut.setDuration(300);
                    oaOut.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            EvaDialog evaDialog = new EvaDialog(mContext, mLlEva, mFlDialogBg,
                                    mMsg.sn, from, OrderFragment.this);
                            evaDialog.setOnEvaSucListener(() -> {
                                mCvMainFinishCardview.setVisibility(View.VISIBLE);
                                ObjectAnimator oaIn1 = ObjectAnimator.ofFloat(mCvMainFinishCardview, "translationY", mCvMainFinishCardview.getHeight(), 0);
                                oaIn1.setDuration(300);
                                oaIn1.start();
                            });
                            evaDialog.show();
                        }
                    });
                    oaOut.start();
                }
            });
        } else {
            mTvOrderDriverName.setVisibility(View.GONE);
            mTvOrderDriverInfo.setVisibility(View.GONE);
            mTvOrderCarId.setVisibility(View.GONE);
            mTvOrderDriverCarModel.setVisibility(View.GONE);
            mLlMsgFinished.setVisibility(View.GONE);
            mLlMsgCanceled.setVisibility(View.VISIBLE);
        }
        mCvMainFinishCardview.setVisibility(View.VISIBLE);
        ObjectAnimator oaIn = ObjectAnimator.ofFloat(mCvMainFinishCardview, "translationY", mCvMainFinishCardview.getHeight(), 0);
        oaIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(startPoint);
                builder.include(endPoint);
                LatLngBounds build = builder.build();
                // The camera is framed after the card has finished sliding, so its measured height
                // plus 60dp can be reserved at the bottom. The top padding is 60dp from home and
                // 105dp from other entries.
                int paddingBottom = mCvMainFinishCardview.getHeight() + SizeUtils.dp2px(60);
                int paddingTop;
                if (from == FROM_HOME) {
                    paddingTop = SizeUtils.dp2px(60);
                } else {
                    paddingTop = SizeUtils.dp2px(60+45);
                }
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(build,
                        SizeUtils.dp2px(60), SizeUtils.dp2px(60), paddingTop, paddingBottom));
            }
        });
        oaIn.setDuration(300);
        oaIn.start();

        // From the order list, the title bar is made visible and slides down by its own height.
        // post() waits for layout so the height is known.
        if (from == FROM_LIST) {
            mRlOrderTitle.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    ToastUtils.showShort(String.valueOf(mRlOrderTitle.getHeight()));
                }
            });
            mRlOrderTitle.setVisibility(View.VISIBLE);
            mRlOrderTitle.post(() -> {
                ObjectAnimator oaInTrans = ObjectAnimator.ofFloat(mRlOrderTitle, "translationY", 0, mRlOrderTitle.getHeight());
                oaInTrans.setDuration(300);
                oaInTrans.start();
            });
        }
    }


    private void cancelOrder(String sn) {
        // Uses the token and memberId from getUserInfo1, not from the store used when creating
        // orders. Success stops tracking and pops this fragment; a code error shows the server
        // message.
        HashMap<String, String> hashMap = new HashMap<>();
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        hashMap.put("sn", sn);
        hashMap.put("token", userInfo.token);
        hashMap.put("memberId", "" + userInfo.memberId);

        RetrofitFactory.getInstance().API()
                .cancelOrder(hashMap)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        mActivity.stopService(new Intent(mActivity, GetDriverLocationService.class));
                        pop();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    protected void onCodeError(HttpResult t) {
                        ToastUtils.showShort(t.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void onOrderAccept(OrderDetailBean bean) {
        // Stops the spinning state and hides the start marker's window before the driver is shown.
        mMarkAdapter.setSping(false);
        mStartMarker.hideInfoWindow();
        showDriverInfo(bean);
        // Real-time orders drop the coming banner in from above. Any other type slides the
        // appointment banner up from below.
        if(bean.type.equals("realTime")){
            mTvMsgComing.setVisibility(View.VISIBLE);
            ObjectAnimator oaOut = ObjectAnimator.ofFloat(mTvMsgComing, "translationY", -mTvMsgComing.getHeight(), 0);
            oaOut.setDuration(200);
            oaOut.start();
        }else {
            mTvAppointmentMsg.setVisibility(View.VISIBLE);
            ObjectAnimator oaOut = ObjectAnimator.ofFloat(mTvAppointmentMsg, "translationY", mTvAppointmentMsg.getHeight(), 0);
            oaOut.setDuration(200);
            oaOut.start();
        }
    }


    private void showDriverInfo(OrderDetailBean bean) {
        // Fills the driver card, loads the head image as a circle with a default avatar, and wires
        // the call button to the driver's username.
        mTvMainCarStar.setText(new StringBuilder().append(bean.driverScore).append("  ").append(bean.driverOrderQuantity).append("单"));
        mTvMainCarId.setText(bean.carNumber);
        mTvMainCarName.setText(bean.driverName);
        mTvMainCarType.setText(new StringBuilder().append(bean.carColour).append("·").append(bean.carModel));
        GlideLoadUtils.loadCirCleImg(this, bean.driverHeadImg, R.drawable.default_avatar, mIvOrderDiverHead);
        mBtnDriverCall.setOnClickListener(v -> CallPhoneUtils.callPhone(mContext, bean.driverUsername));
    }

    private MyCarTask mMyCarTask;

    @Subscriber(tag = "driver_location")
    public void onDriverLocationGet(LatLngBean data) {
        // The first fix is only stored. Each later fix is appended and removed again in one step,
        // so moveOrderCar gets the newest fix and the list stays at one element.
        if (driverPosList == null) {
            driverPosList = new ArrayList<>();
            driverPosList.add(data);
        } else {
            driverPosList.add(data);
            moveOrderCar(driverPosList.remove(driverPosList.size() - 1));
        }
        // Only while the info window shows the coming state: distance in km from mStartPoint, and
        // an ETA of km × 1.4 minutes rounded to a whole number, so 2.0 km shows "3". The colour
        // span starts at index 2, after the two-character prefix.
        if ("marker_coming".equals(mMarkAdapter.getObj())) {
            float distance = AMapUtils.calculateLineDistance(mStartPoint, new LatLng(data.latitude, data.longitude)) / 1000;
            DecimalFormat df = new DecimalFormat("#.#");
            SpannableStringBuilder distanceBuilder = SpannableStringBuilder.valueOf("距您" + df.format(distance) + "公里");
            distanceBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_blue)),
                    2, distanceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMarkAdapter.setCarDistance(distanceBuilder);
            DecimalFormat time = new DecimalFormat("#");
            mMarkAdapter.setCarTime(time.format(distance * 1.4) + "分钟");
            mMarkAdapter.hideComingPb();
        }
    }

    /**
     * 司机正在往上车点移动ing~
     *
     * @param data
     */
    private void moveOrderCar(LatLngBean data) {
        // MyCarTask keeps the previous and current car location, and the car animates from one to
        // the other. The first call builds the marker and, while the status is "pickUp", shows the
        // coming info window.
        if (mMyCarTask == null) {
            mMyCarTask = MyCarTask.getInstance(data);
        } else {
            mMyCarTask.updateCars(data);
        }
        List<LatLng> bounds = new ArrayList<>();
        bounds.add(mMyCarTask.getCar().preLoc);
        bounds.add(mMyCarTask.getCar().nowLoc);
        if (mCarMarker == null) {
            mCarMarker = makeMoveCar(bounds, MARKER_ORDER_CAR);
            if (mMsg != null && "pickUp".equals(mMsg.status)) {
                updateMarkerState(mCarMarker.getMarker(), MARKER_COMING);
            }
        } else {
            startOrderCar(bounds);
        }
        // Runs on an IO thread while isAppointed. It finds the first run of line points within 5 m
        // of the car and drops everything up to the last point of that run. If points 3 to 5 are
        // close, indices 0 to 5 are removed. Nothing is emitted when no point is close.
        Observable.create((ObservableOnSubscribe<List<LatLng>>) e -> {
            if (isAppointed) {
                if (mOrderLine != null && mCarMarker != null) {
                    List<LatLng> points = mOrderLine.getPoints();
                    LatLng position = mCarMarker.getMarker().getPosition();
                    boolean flag = false;
                    int latestP = -1;
                    for (int i = 0; i < points.size(); i++) {
                        LatLng point = points.get(i);
                        float distance = AMapUtils.calculateLineDistance(point, position);
                        if (distance < 5) {
                            flag = true;
                            latestP = i;
                        } else if (flag) {
                            break;
                        }
                    }
                    if (flag) {
                        for (int i = 0; i <= latestP; i++) {
                            points.remove(0);
                        }
                        e.onNext(points);
                    }
                }
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LatLng>>() {
                    Disposable disposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<LatLng> list) {
                        // The flag and line are checked again on the main thread, because the
                        // state may change during the background scan. One result is expected, so
                        // the observer disposes itself.
                        if (isAppointed && list != null && mOrderLine != null) {
                            mOrderLine.setPoints(list);
                        }
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startOrderCar(List<LatLng> bounds) {
        // The running animation is stopped before the points are replaced, so the car restarts
        // from the new previous location.
        mCarMarker.stopMove();
        mCarMarker.setPoints(bounds);

        mCarMarker.startSmoothMove();
    }

    /**
     * Centres at zoom 15 with animation. moveCameraBounds instead frames two points using the
     * fixed paddings.
     */
    private void moveCamera(LatLng latLng) {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    private void moveCameraBounds(LatLng startPoint, LatLng targetPoint) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint).include(targetPoint);
        LatLngBounds bounds = builder.build();
        mAMap.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(bounds, PADDING_BOUNDS_LEFT, PADDING_BOUNDS_RIGHT, PADDING_BOUNDS_TOP, PADDING_BOUNDS_BOTTOM));
    }

    private void onCarAppoint(OrderDetailBean orderDetail) {
        LogUtils.d("onCarAppoint");
        updateMarkerState(mStartMarker, MARKER_ARRIVE);
        // Both dates are in milliseconds, so 90000 ms between preparation and arrival gives 90
        // seconds to the adapter.
        int seconds = (int) ((orderDetail.arrivalDepartureDate - orderDetail.prepareDate) / 1000);
        mMarkAdapter.setArriveTime(seconds);
        moveCamera(mNowLocation);
        animHideMsg();
    }

    /**
     * The server returns points as "longitude,latitude" strings, so index 1 is the latitude:
     * "116.4,39.9" becomes LatLng(39.9, 116.4). The list is reshaped by MapUtil.formatLine on a
     * computation thread and drawn on the main thread, replacing any existing line.
     */
    private void getDrivePath() {
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("sn", mSn);
        RetrofitFactory.getInstance().API()
                .getDrivePath(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<String>>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<List<String>> t) {
                        List<String> data = t.getData();
                        LogUtils.d(data.toString());
                        List<LatLng> path = new ArrayList<>();
                        for (String s : data) {
                            String[] split = s.split(",");
                            path.add(new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0])));
                        }
                        Observable.just(path)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.computation())
                                .map(new Function<List<LatLng>, List<LatLng>>() {
                                    @Override
                                    public List<LatLng> apply(List<LatLng> latLngs) {
                                        LogUtils.d(latLngs);
                                        List<LatLng> list = MapUtil.formatLine(latLngs);
                                        LogUtils.d(list);
                                        return list;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<LatLng>>() {
                                    Disposable disposable;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                        mDisposables.add(d);
                                    }

                                    @Override
                                    public void onNext(List<LatLng> list) {
                                        if (mOrderLine != null) {
                                            mOrderLine.remove();
                                        }
                                        mOrderLine = addLine2Map(list);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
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

    private void animHideMsg() {
        // Slides the coming banner up by its height and leaves it INVISIBLE, which keeps its
        // layout space.
        ObjectAnimator oaOut = ObjectAnimator.ofFloat(mTvMsgComing, "translationY", 0, -mTvMsgComing.getHeight());
        oaOut.setDuration(200);
        oaOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvMsgComing.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        oaOut.start();
    }

    /**
     * Joins the polylines of all steps, in order, into one list of points.
     */
    private Polyline addLine2Map(DrivePath drivePath) {
        List<LatLng> lines = new ArrayList<>();
        List<DriveStep> steps = drivePath.getSteps();
        for (DriveStep step : steps) {
            List<LatLonPoint> points = step.getPolyline();
            for (LatLonPoint latLonPoint : points) {
                lines.add(LatLngUtil.getLatLng(latLonPoint));
            }
        }
        return addLine2Map(lines);
    }

    private Polyline addLine2Map(List<LatLng> lines) {
        // Draws the route 30dp wide with the bg_line texture.
        return mAMap.addPolyline(new PolylineOptions()
                .addAll(lines)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.bg_line))
                .width(SizeUtils.dp2px(30)));
    }

    private void onCarRunning(LatLng target) {
        moveCameraBounds(mNowLocation, target);
        // Each call starts its own interval at time 0, firing every 5 s. Every interval keeps
        // fetching the charge until isGetRealTimeCharge is false, then disposes itself.
        isGetRealTimeCharge = true;
        Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isGetRealTimeCharge) {
                            getRealTimeCharge();
                        } else {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getRealTimeCharge() {
        String sn = mMsg.sn;
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> params = new HashMap<>();
        params.put("sn", sn);
        params.put("memberId", userInfo.memberId);
        params.put("token", userInfo.token);
        RetrofitFactory.getInstance().API()
                .getCharge(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<ChargeBean>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<ChargeBean> t) {
                        // Switches the car's window to the running state and fills in the
                        // remaining distance, remaining time and current amount from the response.
                        ChargeBean data = t.getData();
                        if (mCarMarker != null) {
                            updateMarkerState(mCarMarker.getMarker(), MARKER_RUNNING);
                        }
                        SpannableStringBuilder distanceBuilder = SpannableStringBuilder.valueOf("距离终点"
                                + data.surplusDistance + "公里");
                        mMarkAdapter.setRunningDistance(distanceBuilder);
                        SpannableStringBuilder timeBuilder = SpannableStringBuilder.valueOf("预计行驶"
                                + data.surplusDuration + "分钟");
                        mMarkAdapter.setTvRunningTime(timeBuilder);
                        mMarkAdapter.setTvRunningPrice(data.amount + "元");
                        mMarkAdapter.hideRunningPb();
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


    private void onArrive4Pay(String driverName,String sn) {
        if (mCarMarker != null) {
            mCarMarker.getMarker().hideInfoWindow();
        }
        // The pay dialog gets the coupon discount from mMsg, so the order detail must already be
        // loaded. After payment an evaluation dialog opens, and when it succeeds the detail is
        // reloaded, which normally reaches the finished summary.
        mPayDialog = new PayDialog(mContext, driverName, mLlPay, mFlDialogBg, sn, from, OrderFragment.this,mMsg.couponDiscount);
        mPayDialog.setOnPaySuc(new PayDialog.OnPaySucListener() {
            @Override
            public void onPaySuc() {
                EvaDialog evaDialog = new EvaDialog(mContext, mLlEva, mFlDialogBg, sn, from, OrderFragment.this);
                evaDialog.setOnEvaSucListener(() -> {
                    getOrderDetail();
                });
                evaDialog.show();
            }

            @Override
            public void onCouponClick(CouponFragment couponFragment) {
                // A chosen coupon comes back through the "Coupon" event below.
                mActivity.loadRootFragment(R.id.fl_container,couponFragment);
            }
        });
        mPayDialog.show(mMapView);
        mIbLocation.setVisibility(View.INVISIBLE);
    }

    @Subscriber(tag = "Coupon")
    public void onCouponSelected(CouponBean coupon) {
        // Forwards the coupon to the open pay dialog. mPayDialog exists only after onArrive4Pay.
        if (coupon != null) {
            mPayDialog.couponSelected(coupon);
        }
    }

    class WeChatPaySucReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a WeChat payment, the pay dialog is closed if it is showing.
            if ("com.allatia.action.we_chat_pay_suc".equals(intent.getAction())) {
                if (mPayDialog != null) {
                    if (mPayDialog.isShow()) {
                        mPayDialog.dismiss();
                    }
                }
            }
        }
    }

    private OrderPushReceiver mOrderPushReceiver;

    class OrderPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.allatia.action.receive_push".equals(intent.getAction())) {
                // Reads the JSON text from the "msg" extra and hands it to onSnPush.
                String msg = intent.getStringExtra("msg");
                onSnPush(msg);
            }
        }
    }

    /**
     * 处理订单推送消息
     *
     * @param snPush
     */
    public void onSnPush(String snPush) {
        // Status pushes in the listed states reload the detail through mPushHandler with code 0. A
        // driver cancellation uses code 1 and closes the screen. Other statuses are ignored, and a
        // path push re-fetches the drive path. Missing keys or bad JSON are logged and ignored.
        LogUtils.d(snPush);
        try {
            JSONObject object = new JSONObject(snPush);
            String pushType = object.getString("pushType");
            if ("changeOrderStaus".equals(pushType) || "receiveOrder".equals(pushType)) {
                String orderStatus = object.getString("orderStatus");
                if (TextUtils.isEmpty(orderStatus)) {
                    return;
                }
                switch (orderStatus) {
                    case "pickUp":
                    case "prepare":
                    case "appointed":
                    case "arrived":
                    case "ongoing":
                    case "pendingPayment":
                        mPushHandler.sendEmptyMessage(0);
                        break;
                    case "canceledByDriver":
                        mPushHandler.sendEmptyMessage(1);
                        break;
                }
            } else if ("changeOrderPath".equals(pushType)) {
                getDrivePath();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0 reloads the order detail. Code 1 shows a toast and pops the fragment.
     */
    private WeakHandler mPushHandler = new WeakHandler(msg -> {
        switch (msg.what) {
            case 0:
                getOrderDetail();
                break;
            case 1:
                ToastUtils.showShort("司机取消了订单");
                pop();
                break;
        }
        return false;
    });

    private void updateMarkerState(Marker marker, String obj) {
        LogUtils.d(obj);
        if (marker == null) {
            return;
        }
        // Returns early when the adapter already shows this state. Otherwise the window is hidden
        // and shown again, so it is rebuilt for the new object tag.
        if (mMarkAdapter.getLastObj().equals(obj)) {
            return;
        }
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
        marker.setObject(obj);
        marker.showInfoWindow();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // While isAppointed, a background scan looks for the first route point within 15 m of the
        // user. It scans the whole line when there are 4 or fewer points or on the first fix after
        // opening mid-order, and the first quarter otherwise: 40 points means 10 are checked. A
        // match moves the car marker there.
        mNowLocation = new LatLng(location.getLatitude(), location.getLongitude());
        if (isAppointed) {
            Observable.create((ObservableOnSubscribe<LatLng>) e -> {
                if (isAppointed) {
                    if (mOrderLine != null) {
                        List<LatLng> points = mOrderLine.getPoints();
                        int length;
                        if (points.size() <= 4) {
                            length = points.size();
                        } else if (isHalfWay) {
                            length = points.size();
                            isHalfWay = false;
                        } else {
                            length = points.size() / 4;
                        }
                        for (int i = 0; i < length; i++) {
                            LatLng linePoint = points.get(i);
                            float distance = AMapUtils.calculateLineDistance(mNowLocation, linePoint);
                            if (distance < 15) {
                                e.onNext(linePoint);
                                break;
                            }
                        }
                    }
                }
                e.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LatLng>() {
                        Disposable mDisposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable = d;
                            mDisposables.add(mDisposable);
                        }

                        @Override
                        public void onNext(LatLng linePoint) {
                            moveOrderCar(new LatLngBean(linePoint.latitude, linePoint.longitude));
                            mDisposable.dispose();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onRouteCalculate(DriveRouteResult result) {
    }

    private void showRadar(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Restarting clears old circles and pending posts. Each run adds one circle and re-posts
        // itself after 800 ms until showRadar turns false.
        showRadar = true;
        clearCircle();
        Handler addHander = mRadarHandler;
        addHander.removeCallbacksAndMessages(null);
        addHander.post(new Runnable() {

            @Override
            public void run() {
                if (showRadar) {

                    final Circle circle = mAMap.addCircle(new CircleOptions()
                            .center(latLng)
                            .radius(minRadius)
                            .strokeColor(Color.argb(0, 100, 149, 237))
                            .fillColor(Color.argb(60, 135, 206, 250))
                            .strokeWidth(3));
                    listCircle.add(circle);

                    //扩散动画
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.addUpdateListener(animation -> {
                        float value = animation.getAnimatedFraction();
                        // Radius grows linearly, 10 + (1500 − 10) × f, while alpha fades as (1 −
                        // f) × 60. At f = 0.5 that is 755 m with alpha 30.
                        circle.setRadius(ArithUtils.add(minRadius, ArithUtils.mul(ArithUtils.sub(maxRadius, minRadius), value)));
                        circle.setFillColor(Color.argb((int) ArithUtils.mul(ArithUtils.sub(1.0, value), 60.0), 135, 206, 250));
                        if (mMapView != null) {
                            mMapView.invalidate();
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            listCircle.remove(circle);
                            circle.remove();
                        }
                    });
                    valueAnimator.setDuration(animDuration);
                    valueAnimator.start();
                    addHander.postDelayed(this, addRadarDuration);
                }
            }
        });
    }

    /**
     * Removes every circle still on the map and empties the list. Their running animators later
     * call remove on circles that are already gone.
     */
    private void clearCircle() {
        if (listCircle != null) {
            for (Circle circle : listCircle) {
                circle.remove();
            }
            listCircle.clear();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver registered in initUI is released here. Stopping the radar and its handler
        // keeps posted runnables from reaching the map after the map view is destroyed.
        mActivity.unregisterReceiver(mOrderPushReceiver);

        mMarkAdapter.setSping(false);
        isAppointed = false;
        showRadar = false;
        mRadarHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
        unbinder.unbind();
    }

    private TimePicker timePicker;
    private NumberPicker numberPicker;

    @Override
    public boolean onBackPressedSupport() {
        // Any open picker is closed, then the whole activity finishes. Returning true means the
        // back press is consumed here.
        if (timePicker!=null&&timePicker.isShow()) {
            timePicker.dissmiss();
        }
        if (numberPicker != null && numberPicker.isShow()) {
            numberPicker.dismiss();
        }
        finishActivity();
        return true;
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    private CarInfoWindowAdapter mMarkAdapter;
    /**
     * State tags set as marker objects and compared with the adapter's last object to decide which
     * info window to show.
     */
    private static final String MARKER_SPING = "marker_sping";
    private static final String MARKER_COMING = "marker_coming";
    private static final String MARKER_RUNNING = "marker_running";
    private static final String MARKER_ARRIVE = "marker_arrive";

    /**
     * ButterKnife binds after the base class has inflated the layout, and the returned Unbinder is
     * kept for onDestroyView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLeftTitleClickListener() {
        if(mActivity!=null){
            mActivity.finish();
        }
    }
}
