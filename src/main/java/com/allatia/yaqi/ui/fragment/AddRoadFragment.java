/*
 * Screen for creating, editing or deleting a saved commute route. initEventAndData fills the form
 * from the route in the arguments when editing, starts a one-shot location fix and wires the tap
 * handlers. The number, route-type and time pickers each write both an EditText and a matching
 * field. The two address boxes open SelectTakeCarAddressActivity, and the choice comes back as a
 * sticky bus event tagged work or knock_off. The submit handlers check the EditTexts but send the
 * separate fields as JSON to the add, edit or delete endpoint; each success posts an addRoad event
 * and opens HomeActivity.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.GetRoutesBean;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.widget.NumberPicker;
import com.allatia.yaqi.ui.widget.WorkPicker;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.TimeUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.user.LoginTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * ButterKnife injects the views below in onCreateView and releases them in onDestroyView; the
 * values sent to the server live in the plain fields further down, not in these views.
 */
public class AddRoadFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.et_dep)
    EditText etDep;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.et_road)
    EditText etRoad;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreate; with no arguments it keeps its default 0, so the screen
     * opens in edit mode.
     */
    private int from; // 0=编辑常用路线，其他=添加路线
    /**
     * Latest reverse-geocoded position; each result replaces it and is also handed to
     * LoginTask.Location.
     */
    public PositionEntity mMyLocation;
    /**
     * Created in startLocaion; stopped, destroyed and set to null in onDestroyView.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Controls when the start position may be recorded: it stays false until 300 ms after the
     * first reverse-geocode result, so only results that arrive before then set mStartPosition.
     */
    private boolean isCanChange = false;
    private DistinctFragment distinctFragment;
    /**
     * Comes from the location fix; both address boxes ignore taps while it is null, and when no
     * city has been chosen yet its city seeds the address search.
     */
    private PositionEntity mStartPosition;
    /**
     * Each picker reference stays null until its box is first tapped; onBackPressedSupport checks
     * them in a fixed order.
     */
    private NumberPicker numberPicker;
    private WorkPicker workPicker;
    /**
     * Built once by initTimePicker on the first tap of the time box and reused after that, so its
     * preselected row comes from the box text at that first tap only.
     */
    private OptionsPickerView mTimePicker;
    /**
     * Zero-based row of the person count to preselect; it is kept between taps, so box text
     * outside 1 to 4 reuses the last row.
     */
    private int option = 0;
    /**
     * Hour row 0-23 and five-minute slot row 0-11 for the time picker; box text 07:30 makes them 7
     * and 6.
     */
    private int optionTime1 = 0;
    private int optionTime2 = 0;
    /**
     * Route-type row to preselect: 0 or 1, set from the box text on each tap and kept in step by
     * the picker's index callback.
     */
    private int optionWork = 0;
    /**
     * Used only for the early-morning check in the time picker: startTime is 00:00, endTime is
     * 05:00 and nowTime is the picked time, all parsed with the same HH:mm format.
     */
    private Date startTime, endTime, nowTime;
    /**
     * Null until the loaded route or a work address event supplies it; while it is null the
     * departure search uses the located city.
     */
    private String departureCity;//出发城市
    private String destinationCity;//目的地城市
    /**
     * This field and the five after it are the values sent on add and edit. They are set from the
     * route when editing and replaced by address events, while the validation only checks the
     * EditText text.
     */
    private String dep;
    private double dep_la;
    private double dep_lo;
    private String des;
    private double des_la;
    private double des_lo;
    /**
     * Sent as routeName; set by the route-type picker or from routesBean.routeName.
     */
    private String typeWork;
    /**
     * Departure time as HH:mm; written only when the picked time passes the 00:00–05:00 check.
     */
    private String time;
    /**
     * Parsed from the string the number picker returns, or copied from routesBean.personCount.
     */
    private int personNum;
    /**
     * Sent only by editRoute to name the route being changed; filled only in edit mode.
     */
    private String routesId;
    /**
     * The route as loaded; deletaRoutes sends these values unchanged.
     */
    private GetRoutesBean routesBean;

    /**
     * Stores the route under detail and the mode under from; pass 0 with a route to edit it, or
     * any other value to add a new one.
     */
    public static AddRoadFragment newInstance(GetRoutesBean detail, int from) {
        AddRoadFragment fragment = new AddRoadFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("detail", detail);
        extras.putInt("from", from);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no detail in the bundle this is null, and the form stays empty even in edit
            // mode.
            routesBean = (GetRoutesBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_road;
    }

    @Override
    protected void initEventAndData() {
        Log.e("from_routes", "from--" + from);
        // Edit mode also relabels the submit button, and the submit handler later tests that label
        // to choose between update and add.
        if (from == 0) { // 编辑常用路线  显示删除

            tvTitleName.setText("编辑常用路线");
            tvTitleOther.setText("删除");
            tvTitleOther.setVisibility(View.VISIBLE);
            btAdd.setText("保存");


            // Copies every stored value into the fields that add and edit send, so saving an
            // untouched form sends the stored coordinates, time and count again.
            if (routesBean != null) {
                departureCity = routesBean.departureCity;
                destinationCity = routesBean.destinationCity;
                dep = routesBean.startingPosition;
                des = routesBean.endingPosition;
                dep_la = routesBean.departureLatitude;
                dep_lo = routesBean.departureLongitude;
                des_la = routesBean.destinationLatitude;
                des_lo = routesBean.destinationLongitude;
                typeWork = routesBean.routeName;
                time = routesBean.departureTime;
                personNum = routesBean.personCount;
                routesId = routesBean.routesId;

                etDep.setText(routesBean.startingPosition);
                etDes.setText(routesBean.endingPosition);
                // personCount is an int; adding an empty string turns it into box text such as 3.
                etNum.setText(routesBean.personCount + "");
                etRoad.setText(routesBean.routeName);
                etTime.setText(routesBean.departureTime);

            }

            //删除路线按钮
            tvTitleOther.setOnClickListener(new com.allatia.yaqi.utils.NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View v) {
                    // Delete works from routesBean, not from the edited fields.
                    deletaRoutes();
                }
            });

        } else { // 添加路线  隐藏删除
            tvTitleName.setText("添加常用路线");
            tvTitleOther.setVisibility(View.GONE);
        }


        // Runs on every setup; until its first reverse-geocode result arrives, taps on the address
        // boxes do nothing.
        startLocaion();


        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picker instance is fetched and its listener replaced on each tap, so the
                // callbacks always write into this fragment's fields.
                numberPicker = NumberPicker.getInstance(mContext, mActivity);
                //点击选择人数
                numberPicker.setOnItemSelectedListener(new NumberPicker.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(String num) {
                        // Integer.parseInt throws on any string that is not a plain integer.
                        personNum = Integer.parseInt(num);

                        etNum.setText(num);
                    }

                    @Override
                    public void onItemSelected(int po) {
                        // The index callback keeps option in step, so the next opening preselects
                        // the same row.
                        option = po;
                    }
                });

                Log.e("etNum", "etNum---" + etNum.getText());

                // Maps box text back to a zero-based row: 1 gives 0, and so on up to 4, which
                // gives 3. Empty text gives 0, and any other text keeps the previous option.
                if (!etNum.getText().toString().equals("")) {

                    if (etNum.getText().toString().equals("1")) {
                        option = 0;
                    } else if (etNum.getText().toString().equals("2")) {
                        option = 1;
                    } else if (etNum.getText().toString().equals("3")) {
                        option = 2;
                    } else if (etNum.getText().toString().equals("4")) {
                        option = 3;
                    }
                } else {
                    option = 0;
                }


                Log.e("etNum", "etNum---" + etNum.getText() + "  option---" + option);
                numberPicker.show(option);
            }
        });


        etRoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workPicker = WorkPicker.getInstance(mActivity);
                //点击选择班别
                workPicker.setOnItemSelectedListener(new WorkPicker.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(String type) {
                        typeWork = type;
                        etRoad.setText(type);
                    }

                    @Override
                    public void onItemSelected(int option) {
                        optionWork = option;
                    }
                });

                // Text equal to the label tested here preselects row 0, any other non-empty text
                // row 1, and empty text row 0.
                if (!etRoad.getText().toString().equals("")) {
                    if (etRoad.getText().toString().equals("上班")) {
                        optionWork = 0;
                    } else {
                        optionWork = 1;
                    }
                } else {
                    optionWork = 0;
                }

                Log.e("etRoad", "etRoad---" + etRoad.getText() + "  optionWork---" + optionWork);
                workPicker.show(optionWork);
            }
        });

        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(mActivity);
                // Only the first tap builds the picker from the box text; later taps reuse it and
                // show it only if it is not already showing.
                if (mTimePicker == null) {

                    if (!etTime.getText().toString().equals("")) {
                        String time = etTime.getText().toString();
                        // Splits HH:mm at the colon, so 07:30 gives hour 07 and min 30; text
                        // without a colon makes indexOf return -1 and substring throw.
                        String hour = time.substring(0, time.indexOf(":")); // 截取小时
                        String min = time.substring(hour.length() + 1, time.length());// 截取分钟
                        Log.e("minssss", "min---" + min);

                        // parseInt turns 07 into 7, which is also the hour row.
                        optionTime1 = Integer.parseInt(hour);
                        // 根据 分钟 来决定传回用户选择的是几  （从0开始）
                        if (min.equals("00")) {
                            optionTime2 = 0;
                        } else if (min.equals("5") || min.equals("05")) {
                            optionTime2 = 1;
                        } else if (min.equals("10")) {
                            optionTime2 = 2;
                        } else if (min.equals("15")) {
                            optionTime2 = 3;
                        } else if (min.equals("20")) {
                            optionTime2 = 4;
                        } else if (min.equals("25")) {
                            optionTime2 = 5;
                        } else if (min.equals("30")) {
                            optionTime2 = 6;
                        } else if (min.equals("35")) {
                            optionTime2 = 7;
                        } else if (min.equals("40")) {
                            optionTime2 = 8;
                        } else if (min.equals("45")) {
                            optionTime2 = 9;
                        } else if (min.equals("50")) {
                            optionTime2 = 10;
                        } else if (min.equals("55")) {
                            optionTime2 = 11;
                        }
                    } else {
                        optionTime1 = 0;
                        optionTime2 = 0;
                    }


                    // Builds the picker with the rows worked out above; on a later tap this branch
                    // is skipped.
                    initTimePicker(optionTime1, optionTime2);
                    mTimePicker.show();
                } else {
                    if (!mTimePicker.isShowing()) {
                        mTimePicker.show();
                    }
                }

            }
        });

        etDep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the location fix has produced mStartPosition.
                if (mStartPosition == null) {
                    return;
                }
                // A city from an earlier choice or from the loaded route wins over the located
                // city. Type 8 here and 9 in the destination box tell the two searches apart, and
                // the located point goes along as data.
                if (departureCity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", departureCity);
                    bundle.putInt("type", 8);
                    bundle.putString("ruleType", null);
                    bundle.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                    turn(SelectTakeCarAddressActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", mStartPosition.city);
                    bundle.putInt("type", 8);
                    bundle.putString("ruleType", null);
                    bundle.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                    turn(SelectTakeCarAddressActivity.class, bundle);
                }
            }
        });

        etDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStartPosition == null) {
                    return;
                }
                // Same as the departure box but with destinationCity and type 9; the located start
                // point is still sent as data.
                if (destinationCity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", destinationCity);
                    bundle.putInt("type", 9);
                    bundle.putString("ruleType", null);
                    bundle.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                    turn(SelectTakeCarAddressActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", mStartPosition.city);
                    bundle.putInt("type", 9);
                    bundle.putString("ruleType", null);
                    bundle.putParcelable("data", new LatLonPoint(mStartPosition.latitue, mStartPosition.longitude));
                    turn(SelectTakeCarAddressActivity.class, bundle);
                }
            }
        });

        btAdd.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The mode is chosen from the button label, which only edit mode sets to the value
                // tested here.
                if (btAdd.getText().equals("保存")) {
                    updateRoutes();
                } else {
                    addRoute();
                }
            }
        });
    }


    /*添加路线*/
    private void addRoute() {
        // Checks each box in form order and stops with a toast at the first empty one; the JSON is
        // then built from the fields, not from the box text.
        if (TextUtils.isEmpty(etDep.getText())) {
            ToastUtils.showShort("起始点不能为空");
            return;
        }
        if (TextUtils.isEmpty(etDes.getText())) {
            ToastUtils.showShort("目的地不能为空");
            return;
        }
        if (TextUtils.isEmpty(etRoad.getText())) {
            ToastUtils.showShort("路线名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etTime.getText())) {
            ToastUtils.showShort("出发时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(etNum.getText())) {
            ToastUtils.showShort("可载人数不能为空");
            return;
        }


        // Tenant, user id and token come from the stored login; the token is passed as its own
        // argument and the rest goes in the body.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        // A JSONException skips the remaining puts, but the request is still sent with whatever
        // keys were added before it.
        try {
            object.put("departureLatitude", dep_la);
            object.put("departureLongitude", dep_lo);
            object.put("departureTime", time);
            object.put("destinationLatitude", des_la);
            object.put("userId", userId);
            object.put("destinationLongitude", des_lo);
            object.put("personCount", personNum);
            object.put("routeName", typeWork);
            object.put("startingPosition", dep);
            object.put("tenantid", tenantid);
            object.put("endingPosition", des);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sends the JSON text as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .addRoute(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<HttpResult>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Notifies subscribers of the addRoad tag before HomeActivity is started.
                        EventBus.getDefault().post(new Event(1), "addRoad");
                        ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /*删除路线*/
    private void deletaRoutes() {
        // Sends the route exactly as it was loaded, plus its routesId, ignoring any edits made on
        // the form, and reports success the same way as adding.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("departureLatitude", routesBean.departureLatitude);
            object.put("departureLongitude", routesBean.departureLongitude);
            object.put("departureTime", routesBean.departureTime);
            object.put("destinationLatitude", routesBean.destinationLatitude);
            object.put("userId", userId);
            object.put("destinationLongitude", routesBean.destinationLongitude);
            object.put("personCount", routesBean.personCount);
            object.put("routeName", routesBean.routeName);
            object.put("startingPosition", routesBean.startingPosition);
            object.put("tenantid", tenantid);
            object.put("endingPosition", routesBean.endingPosition);
            object.put("routesId", routesBean.routesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .deletaRoute(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<HttpResult>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        EventBus.getDefault().post(new Event(1), "addRoad");
                        ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /*修改路线*/
    private void updateRoutes() {
        // Uses the same checks and body as addRoute plus routesId, and sends them to editRoute
        // instead.
        if (TextUtils.isEmpty(etDep.getText())) {
            ToastUtils.showShort("起始点不能为空");
            return;
        }
        if (TextUtils.isEmpty(etDes.getText())) {
            ToastUtils.showShort("目的地不能为空");
            return;
        }
        if (TextUtils.isEmpty(etRoad.getText())) {
            ToastUtils.showShort("路线名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(etTime.getText())) {
            ToastUtils.showShort("出发时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(etNum.getText())) {
            ToastUtils.showShort("可载人数不能为空");
            return;
        }


        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("departureLatitude", dep_la);
            object.put("departureLongitude", dep_lo);
            object.put("departureTime", time);
            object.put("destinationLatitude", des_la);
            object.put("userId", userId);
            object.put("destinationLongitude", des_lo);
            object.put("personCount", personNum);
            object.put("routeName", typeWork);
            object.put("startingPosition", dep);
            object.put("tenantid", tenantid);
            object.put("endingPosition", des);
            object.put("routesId", routesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Handles success the same way as add and delete: an addRoad event, then HomeActivity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .editRoute(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<HttpResult>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        EventBus.getDefault().post(new Event(1), "addRoad");
                        ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * 选择返回的上班地址
     *
     * @param poiItem 数据
     */
    @Subscriber(tag = "work")
    private void work(PoitemBean poiItem) {

        // Receives the departure choice posted under the work tag; because onCreateView registers
        // sticky, a matching sticky event already posted is delivered at registration.
        Log.e("worksss", "进入");

        if (poiItem != null) {

            // The chosen city replaces departureCity, so the next departure search starts in that
            // city.
            departureCity = poiItem.getCity(); // 上班城市

            dep = poiItem.getAddressName();
            etDep.setText(dep);
            dep_lo = poiItem.getLongitude();
            dep_la = poiItem.getLatitude();

        }
    }


    /**
     * 选择返回的下班地址
     *
     * @param poiItem 数据
     */
    @Subscriber(tag = "knock_off")
    private void knockOff(PoitemBean poiItem) {
        // Destination counterpart of work, under the knock_off tag; here the city is read from the
        // bean's field directly.
        Log.e("knockOff", "进入");
        if (poiItem != null) {

            des = poiItem.getAddressName();
            destinationCity = poiItem.city;  //下班城市
            etDes.setText(des);
            des_lo = poiItem.getLongitude();
            des_la = poiItem.getLatitude();

        }
    }


    /*****************************************  高德地图定位 ************************************************************************/
    public void startLocaion() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        // 不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * Receives the one-shot fix; a successful fix is reverse-geocoded through RegeocodeTask, and
     * only that result changes any state.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null) {
                // Other codes are only logged, and mStartPosition stays null.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                    Log.i("citycode", "城市编码-------------" + amapLocation.getAdCode());

                    // A new RegeocodeTask is made for each fix and looks up the address for its
                    // latitude and longitude.
                    final RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
                    regeocodeTask.search(amapLocation.getLatitude(), amapLocation.getLongitude());
                    regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                        @Override
                        public void onLocationGet(PositionEntity positionEntity) {

                        }

                        @Override
                        public void onReGeocodeGet(PositionEntity positionEntity) {
                            // Only results that arrive before isCanChange flips record the start
                            // position; later results still refresh mMyLocation.
                            if (!isCanChange) {
                                onCenterChanged(positionEntity); // 记录起始位置
                            }
                            mMyLocation = positionEntity;
                            LoginTask.Location(mMyLocation);
                            // new Handler() binds to the looper of the thread running this
                            // callback; after 300 ms it closes the window in which mStartPosition
                            // can change.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isCanChange = true;
                                }
                            }, 300);

                        }
                    });

                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * 初始化时间选择器
     */
    private void initTimePicker(int option1, int option2) {
        // Builds a two-level picker: 24 hour rows from 0点 to 23点, each with the same 12 minute
        // rows from 0分 to 55分 in steps of five. It then preselects option1 and option2.
        mTimePicker = new OptionsPickerView<String>(mContext);
        final ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "点");
        }
        final ArrayList<ArrayList<String>> minList = new ArrayList<>();
        for (int i = 0; i < hourList.size(); i++) {
            ArrayList<String> minute = new ArrayList<>();
            for (int i1 = 0; i1 < 12; i1++) {//每5分钟一档
                minute.add(String.valueOf(i1 * 5) + "分");
            }
            minList.add(minute);
        }
        mTimePicker.setPicker(hourList, minList, true);

        mTimePicker.setCyclic(false); // 不循环
        mTimePicker.setCancelable(true); // 可取消
        // The preselected rows come from the earlier box text; for 07:30 that is hour 7, slot 6.
        mTimePicker.setSelectOptions(option1, option2);
        mTimePicker.setOnoptionsSelectsListener(new OptionsPickerView.OnOptionsSelectsListener() {


            @Override
            public void onOptionSelect(int options1, int options2) {
                // The rows are stored even when the time is rejected below.
                optionTime1 = options1;
                optionTime2 = options2;

                String hour = hourList.get(options1); // 点
                String min = minList.get(options1).get(options2); //分

                // Rows 7 and 6 give 7点 plus 30分, which makes 7点30分.
                String str = hour + min;


                // The label is parsed with hour and minute fields and then formatted as HH:mm, so
                // 7点30分 becomes 07:30 and 0点5分 becomes 00:05.
                SimpleDateFormat format = new SimpleDateFormat("HH点mm分", Locale.getDefault());

                SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");

                try {
                    long aTime = format.parse(str).getTime();
                    String picked = hourMinuteFormat.format(aTime);

                    // Both bounds and the pick are parsed with the same format, so they share a
                    // date and differ only in time of day.
                    startTime = hourMinuteFormat.parse("00:00");
                    endTime = hourMinuteFormat.parse("05:00");
                    nowTime = hourMinuteFormat.parse(picked);

                    Log.e("appointTimeStr", "nowTime---" + String.valueOf(nowTime) + "   startTime---" + String.valueOf(startTime) + "  endTime" + String.valueOf(endTime));
                    // TimeUtil.isEffectiveDate decides whether the pick falls in the 00:00–05:00
                    // window. If it does, only a toast is shown, and time and the box keep their
                    // previous values.
                    if (TimeUtil.isEffectiveDate(nowTime, startTime, endTime)) {
                        ToastUtils.showShort("0点到5点不能设置");
                    } else {
                        time = picked;
                        etTime.setText(time);
                    }

                } catch (ParseException e) {
                    // A parse failure is only printed, and time stays unchanged.
                    e.printStackTrace();
                }
            }
        });

    }


    /*记录返回位置*/
    private void onCenterChanged(PositionEntity entity) {
        // Records the position the address searches start from and that enables the address boxes.
        mStartPosition = entity;
    }


    @Override
    public boolean onBackPressedSupport() {
        // Only the first non-null picker in this order is dismissed. Every branch then pops the
        // fragment, and returning true marks the back press as handled.
        if (mTimePicker != null) {
            mTimePicker.dismiss();
            pop();
        } else if (numberPicker != null) {
            numberPicker.dismiss();
            pop();
        } else if (workPicker != null) {
            workPicker.dismiss();
            pop();
        } else {
            pop();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and sticky registration happen after the base view exists; onDestroyView undoes
        // both.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        //注册sticky
        EventBus.getDefault().registerSticky(AddRoadFragment.this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops bus events from writing into views that are being
        // released.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            // Stopping and destroying the client ends location updates; setting it to null keeps a
            // second teardown from touching it.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // The views bound in onCreateView must not be used after this point.
        unbinder.unbind();
    }
}
