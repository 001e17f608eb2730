/*
 * Collects a vehicle photo, a driving licence photo, plate number, engine number, brand, colour
 * and registration date, then submits them as a new vehicle, a resubmission or an edit. The `from`
 * argument chooses the mode. Modes 2 and 3 prefill the form from an AuthDriverBean and send the
 * submit button to again() or editVehicle() by its label; every other value sends it to addFree().
 * Photos pass through selectPhoto, onActivityResult and uploadImage, which store the uploaded URLs
 * in uploadUrl_1 and uploadUrl_2, and a licence upload also runs recognition that can fill the
 * text fields. Dates move between the picker, the text field and the yyyyMMdd integer nowDate_s,
 * which each submit path compares with today.
 */
package com.allatia.yaqi.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.AuthDriverBean;
import com.allatia.yaqi.bean.GetImageBean;
import com.allatia.yaqi.helper.UploadHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.CarBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.widget.YqProgressDialog;
import com.allatia.yaqi.utils.AliOssUtil;
import com.allatia.yaqi.utils.CameraUtils;
import com.allatia.yaqi.utils.CropPhotoUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.ImageUtil;
import com.allatia.yaqi.utils.KeyboardUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AuthenThirdFragment extends BaseFragment {
    private YqProgressDialog dialog;
    /**
     *认证车主
     */
    @BindView(R.id.tv_title_name) TextView tvTitleName;
    @BindView(R.id.tv_title_other) TextView tvTitleOther;
    @BindView(R.id.ib_title_back) ImageButton ibTitleBack;
    /*
        1、车辆照片
        2、行驶证照片
        3、车牌号
        4、发动机号
        5、车辆型号（品牌）
        6、车辆颜色
        7、行驶证注册日期
     **/

    /**
     * 车辆照片
     */
    @BindView(R.id.rl_auth_car) RelativeLayout rlAuthCar;
    /**
     * Every path that loads an image into this view (the handler, onActivityResult and
     * uploadImage) makes it visible first.
     */
    @BindView(R.id.iv_auth_car) ImageView ivAuthCar;
    /**
     * 拍摄行驶证照片
     */
    @BindView(R.id.rl_auth_license) RelativeLayout rlAuthLicense;
    @BindView(R.id.iv_auth_license) ImageView ivAuthLicense;
    /**
     * 车牌号
     */
    @BindView(R.id.et_auth_plate_no) EditText etAuthPlateNo;
    /**
     * 发动机号
     */
    @BindView(R.id.et_auth_driver_number) EditText etAuthDriverNumber;
    /**
     * 车辆型号（品牌）
     */
    @BindView(R.id.et_auth_plate_model) EditText etAuthPlateModel;
    /**
     * 车辆颜色
     */
    @BindView(R.id.et_auth_plate_color) EditText etAuthPlateColor;
    /**
     * 行驶证注册日期
     */
    @BindView(R.id.et_auth_driver_date) EditText etAuthDriverDate;
    /**
     * 认证
     */
    @BindView(R.id.btn_auth) Button btnAuth;
    Unbinder unbinder;
    /**
     * Local URIs returned by CropPhotoUtils.cropPhoto for the vehicle and licence slots. They are
     * kept in fields so that a later CROP_PIC_1 or CROP_PIC_2 result can show and upload the same
     * image again.
     */
    private Uri imageUri_1, imageUri_2;
    /**
     * Request codes passed to CameraUtils and matched in onActivityResult. Codes ending in _1
     * belong to the vehicle photo and codes ending in _2 to the licence. The six values must stay
     * distinct because the switch tells the flows apart by them alone.
     */
    private static final int TAKE_PHOTO_1 = 0;
    private static final int TAKE_PHOTO_2 = 1;
    private static final int CHOOSE_ALB_1 = 2;
    private static final int CHOOSE_ALB_2 = 3;
    private static final int CROP_PIC_1 = 4;
    private static final int CROP_PIC_2 = 5;
    private KeyboardUtil keyboardUtil;
    /**
     * Today's date, read once from Calendar in initEventAndData, with a zero-based month (January
     * is 0). The picker opens on it when the date field is empty, and each submit path turns it
     * into the yyyyMMdd integer it compares against.
     */
    private int year, month, day;
    private DatePickerDialog date;
    /**
     * The last date confirmed in the picker, with a one-based month. nowDate_s is the same date as
     * a yyyyMMdd integer and is also set by image recognition. It stays 0 until one of those
     * happens, and then the future-date check in the submit paths passes.
     */
    private int year_pick,month_pick,day_pick,nowDate_s;
    /**
     * Strings shared between methods. date_now is the last picked date as yyyy-MM-dd, and date_ing
     * is the date last loaded, recognised or read from the field. url_car and url_ing are the
     * server image URLs from the prefill, uploadUrl_1 and uploadUrl_2 the URLs of new uploads, and
     * vehicleid the id sent on edit and resubmit.
     */
    private String nowDate,date_now,date_ing,url_car,url_ing,driverNum,plateNo,model,color,uploadUrl_1,uploadUrl_2,vehicleid,driverId;
    /**
     * Chooses the addFree branch: 1 or 2 goes through RequestManager.addVehicleAndBinding, and any
     * other value, including the default 0, goes through the addFree API.
     */
    private int role;
    private InputMethodManager mInputMethodManager;
    /**
     * The prefill source, read from the detail argument. initEventAndData dereferences it when
     * from is 2 or 3, so those modes need a factory that stores detail.
     */
    private AuthDriverBean authDriverBean;
    /**
     * The mode read from the arguments, 0 when absent. Mode 2 resubmits and mode 3 edits. Modes 2,
     * 3 and 4 make back pop the fragment instead of opening HomeActivity.
     */
    private int from = 0;
    /**
     * Built without an explicit Looper, so handleMessage runs on the looper of the thread that
     * constructs this fragment. The download threads in initEventAndData post their bitmaps here,
     * so the image views are set on that thread and not on the workers. what 0 targets the vehicle
     * photo and what 1 the licence.
     */
    private Handler handler = new Handler() {//创建handle实例并实现handleMessage(Message msg)方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    Log.e("bitmap","bitmap--"+bitmap);
                    ivAuthCar.setVisibility(View.VISIBLE);
                    ivAuthCar.setImageBitmap(bitmap);
                    break;
                case 1:
                    Bitmap bitmap_1 = (Bitmap) msg.obj;
                    Log.e("bitmap","bitmap--"+bitmap_1);
                    ivAuthLicense.setVisibility(View.VISIBLE);
                    ivAuthLicense.setImageBitmap(bitmap_1);
                    break;
            }
        }
    };
    /**
     * Empty public constructor; the newInstance factories supply arguments through setArguments.
     */
    public AuthenThirdFragment() { }

    /**
     * Factory for adding a vehicle. It stores neither detail nor from, so from reads as 0 and the
     * submit button calls addFree, where role picks the endpoint.
     */
    public static AuthenThirdFragment newInstance(int role,String driverId) {
        AuthenThirdFragment fragment = new AuthenThirdFragment();
        Bundle args = new Bundle();
        args.putString("driverId", driverId);
        args.putInt("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 修改车辆信息
     */
    public static AuthenThirdFragment newInstance(AuthDriverBean detail,int from) {
        // Leaves role and driverId unset, so onCreate reads role as 0 and driverId as null.
        AuthenThirdFragment fragment = new AuthenThirdFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail",detail);
        args.putInt("from",from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores every argument onCreate reads: the prefill detail, the mode, role and driverId.
     */
    public static AuthenThirdFragment newInstance(AuthDriverBean detail,int from,int role ,String driverId) {
        AuthenThirdFragment fragment = new AuthenThirdFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail",detail);
        args.putInt("from",from);
        args.putInt("role",role);
        args.putString("driverId",driverId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads role and driverId from the arguments when the host activity's intent carries extras.
     * Whenever arguments exist, it then reads detail and from and overwrites role and driverId
     * again. Both blocks take their values from the arguments, so the second block decides the
     * final state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity()!=null && getActivity().getIntent() != null){
            Bundle bundle = getActivity().getIntent().getExtras();
            if(bundle != null){
               this.role = getArguments().getInt("role");
               this.driverId =  getArguments().getString("driverId");
                LoggUtil.e("role--->"+role);
                LoggUtil.e("driverId--->"+driverId);
            }
        }

        if (getArguments() != null && getArguments()!= null) {
            authDriverBean = (AuthDriverBean)getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
            role = getArguments().getInt("role");
            driverId = getArguments().getString("driverId");
            LoggUtil.e("role-333-->"+role);
            LoggUtil.e("driverId-3333333-->"+driverId);
        }
    }
    @Override protected int getLayoutId() {
        return R.layout.fragment_authen_third;
    }



    /**
     * Runs after the views are bound. It fills the form in modes 2 and 3, wires the click
     * listeners and records today's date. Last, it picks the submit handler by reading back the
     * button label set at the top, so the label strings and the comparisons at the end must stay
     * in step.
     */
    @SuppressLint("ClickableViewAccessibility") @Override protected void initEventAndData() {
        mInputMethodManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(from == 2 || from == 3){
            if(from == 2){
                btnAuth.setText("重新提交认证");
            }else if(from == 3){
                btnAuth.setText("变更保存");
            }
            // Copies the prefill into fields as well as views, so the date picker and the edit and
            // resubmit requests can later use date_ing and vehicleid.
            plateNo = authDriverBean.vehicleDetailBO.vehicleno;
            model = authDriverBean.vehicleDetailBO.brand;
            color = authDriverBean.vehicleDetailBO.vehiclecolor;
            driverNum = authDriverBean.vehicleDetailBO.engineid;
            date_ing = authDriverBean.vehicleDetailBO.registrationdate;
            Log.e("date_ing","date_ing---"+date_ing);
            vehicleid = authDriverBean.vehicleDetailBO.vehicleid;
            etAuthPlateNo.setText(plateNo);
            etAuthPlateModel.setText(model);
            etAuthPlateColor.setText(color);
            etAuthDriverNumber.setText(driverNum);
            etAuthDriverDate.setText(date_ing);

            /** 车辆照片*/
            List<AuthDriverBean.VehicleDetailBOBean.DocumentListBeanX> list = authDriverBean.getVehicleDetailBO().getDocumentList();
            if (list != null && list.size() != 0){
                List<AuthDriverBean.VehicleDetailBOBean.DocumentListBeanX.DocumentListBean> list_1 =
                        authDriverBean.getVehicleDetailBO().getDocumentList().get(0).getDocumentList();
                if (list_1!=null && list_1.size()!=0) {
                    url_car = authDriverBean.getVehicleDetailBO().getDocumentList().get(0).getDocumentList().get(0).getFileurl();
                    Log.e("url_opposite", "url_opposite--" + url_car);
                    // ImageUtil.getBitmap runs on a new thread, and the bitmap goes back through
                    // handler with what 0. An IOException only prints its stack trace and leaves
                    // the view unchanged.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Bitmap bmp = ImageUtil.getBitmap(url_car);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = bmp;
                                handler.sendMessage(msg);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }

                /** 行驶证照片*/
                List<AuthDriverBean.VehicleDetailBOBean.DocumentListBeanX.DocumentListBean> list_2 =
                        authDriverBean.getVehicleDetailBO().getDocumentList().get(1).getDocumentList();
                if (list_2!=null && list_2.size()!=0) {
                    url_ing = authDriverBean.getVehicleDetailBO().getDocumentList().get(1).getDocumentList().get(0).getFileurl();
                    // The same download for the licence image, posted with what 1 so that
                    // handleMessage fills ivAuthLicense.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Bitmap bmp = ImageUtil.getBitmap(url_ing);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = bmp;
                                handler.sendMessage(msg);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    Log.e("url_face", "url_face--" + url_ing);
                }
            }
        }

        tvTitleName.setText("车主认证");
        // Uses the same routing as onBackPressedSupport: modes 2, 3 and 4 pop back, every other
        // mode opens HomeActivity, and the keyboard is hidden either way.
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                if(from == 2 || from == 3 || from == 4){
                    pop();
                }else {
                    ActivityUtils.startActivity(HomeActivity.class);
                }
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });

        // Both photo areas open the same chooser; the argument 0 or 1 picks the request codes, and
        // so the image slot that receives the result.
        rlAuthCar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                /** 车辆照片*/
                selectPhoto(0);
            }
        });


        rlAuthLicense.setOnClickListener(v -> {
            /** 拍摄行驶证照片*/
            selectPhoto(1);
        });

        // A tap on the date field turns off focusability for these four fields. Each of their
        // click listeners therefore turns it back on, requests focus and forces the soft keyboard
        // open before typing can resume.
        etAuthDriverNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAuthDriverNumber.setFocusable(true);
                etAuthDriverNumber.setFocusableInTouchMode(true);
                etAuthDriverNumber.requestFocus();
                etAuthDriverNumber.findFocus();
                mInputMethodManager.showSoftInput(etAuthDriverNumber,InputMethodManager.SHOW_FORCED);
            }
        });
        etAuthPlateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAuthPlateNo.setFocusable(true);
                etAuthPlateNo.setFocusableInTouchMode(true);
                etAuthPlateNo.requestFocus();
                etAuthPlateNo.findFocus();
                mInputMethodManager.showSoftInput(etAuthPlateNo,InputMethodManager.SHOW_FORCED);
            }
        });

        etAuthPlateColor.setOnClickListener(v -> {
            etAuthPlateColor.setFocusable(true);
            etAuthPlateColor.setFocusableInTouchMode(true);
            etAuthPlateColor.requestFocus();
            etAuthPlateColor.findFocus();
            mInputMethodManager.showSoftInput(etAuthPlateColor,InputMethodManager.SHOW_FORCED);
        });
        etAuthPlateModel.setOnClickListener(v ->{ etAuthPlateModel.setFocusable(true);
            etAuthPlateModel.setFocusableInTouchMode(true);
            etAuthPlateModel.requestFocus();
            etAuthPlateModel.findFocus();
            mInputMethodManager.showSoftInput(etAuthPlateModel,InputMethodManager.SHOW_FORCED);
        });
        // Today's date as of setup; the submit paths compare against these values and do not read
        // the clock again.
        Calendar calendar = Calendar.getInstance(); // 当前日期
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The field is not focusable, so a tap reaches the click listener and opens the picker
        // instead of the keyboard.
        etAuthDriverDate.setFocusable(false);
        etAuthDriverDate.setOnClickListener(v -> {

            // Turns off focusability on the four text fields while the picker is in use; their own
            // click listeners restore it.
            etAuthDriverNumber.setFocusable(false);
            etAuthPlateColor.setFocusable(false);
            etAuthPlateModel.setFocusable(false);
            etAuthPlateNo.setFocusable(false);

            // Chooses the picker's start date. An empty field gives today. A picked date that
            // differs from date_ing gives the last pick; month_pick is one-based, hence the minus
            // 1. Otherwise date_ing is parsed by position as yyyy-MM-dd: 2019-07-15 gives 2019,
            // month index 6 and day 15. That last branch needs date_ing in that format.
            if (etAuthDriverDate.getText().length() > 0) {
                if (date_now != null && !date_now.equals(date_ing)){
                    date = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, null, year_pick, month_pick
                            - 1, day_pick );
                }else {
                    int years_pick =  Integer.parseInt(date_ing.substring(0,4));
                    int months_pick = Integer.parseInt(date_ing.substring(5,7));
                    int days_pick = Integer.parseInt(date_ing.substring(8,date_ing.length()));
                    Log.e("nowDate","years_pick--"+years_pick+"  months_pick--"+months_pick+"  day_pick--"+days_pick);
                    date = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, null, years_pick, months_pick
                            - 1, days_pick );
                }
            }  else {
                date = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, null, year, month, day);
            }

            // On confirm, builds date_now as yyyy-MM-dd with month and day padded to two digits;
            // the four branches cover every mix of values below 10 and at or above 10. For
            // example, year 2021, picker month 2 and day 5 give 2021-03-05, then nowDate 20210305
            // and nowDate_s 20210305. date_ing stays unchanged until a submit reads the field
            // back.
            date.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> {
                DatePicker datePicker = date.getDatePicker();
                year_pick = datePicker.getYear();
                month_pick = datePicker.getMonth() + 1;
                day_pick = datePicker.getDayOfMonth();
                if (month_pick >= 10 && day_pick >= 10) {
                    date_now = year_pick + "-" + month_pick + "-" + day_pick;
                } else if (month_pick < 10 && day_pick>=10) {
                    date_now = year_pick + "-0" + month_pick + "-" +day_pick ;
                } else if (day_pick < 10 && month_pick>=10) {
                    date_now = year_pick +"-" + month_pick + "-0" + day_pick;
                }else if (month_pick < 10 && day_pick<10){
                    date_now = year_pick +"-0" + month_pick + "-0" + day_pick;
                }
                nowDate = date_now.replace("-","");
                nowDate_s = Integer.parseInt(nowDate);
                Log.e("nowDate","nowDate--"+nowDate);
                etAuthDriverDate.setText(date_now);
            });
            // The cancel listener does nothing beyond the dialog's own dismissal, so the previous
            // date and field text remain.
            date.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // Blocks focus inside the picker so its spinner fields cannot take keyboard input;
            // values change only by scrolling.
            date.getDatePicker().setDescendantFocusability(
                    DatePicker.FOCUS_BLOCK_DESCENDANTS);
            date.show();
        });
        // Picks the submit action from the label set at the top. The resubmit label calls again
        // and the edit label calls editVehicle. Any other label, including the layout's own text
        // in mode 0 or 4, calls addFree.
        if(btnAuth.getText().equals("重新提交认证")){
            btnAuth.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View view) {
                    again();
                }
            });
        }else if(btnAuth.getText().equals("变更保存")){
            btnAuth.setOnClickListener(v -> {
                editVehicle();
            });
        }else {
            btnAuth.setOnClickListener(new NoMultiClickListener() {
                @Override
                public void onNoMultiClick(View view) {
                    addFree();
                }
            });
        }

    }

    //编辑车辆
    private void editVehicle(){
        // Sends the edited vehicle to the editVehicle API. Session values come from
        // LoginTask.getUserInfo2. Today is formatted from year, month and day as yyyyMMdd: year
        // 2024, month 0 and day 9 give 20240109. It is compared with nowDate_s to refuse a
        // registration date later than today.
        LoginBeanss.DatasBean loginBean = LoginTask.getUserInfo2();
        String tenantid = loginBean.lasttenantid;
        String token = loginBean.tokenid;
        String userId = loginBean.userid;
        String personId = loginBean.personid;
        String userName = loginBean.personname;
        String year_s = year+"";
        String month_y;
        String day_y;
        int month_s = month+1;
        if(month_s>=10){
            month_y = String.valueOf(month_s);
        }else {
            month_y = "0"+month_s;
        }
        if(day>=10){
            day_y = day+"";
        }else {
            day_y = "0"+day;
        }
        int now_s = Integer.parseInt(year_s+month_y+day_y);
        Log.e("tokenssss","token---"+token);
        // The text fields are read into the shared fields before validation, so date_ing holds the
        // field text even when a check below fails.
        plateNo = etAuthPlateNo.getText().toString().trim();
        driverNum = etAuthDriverNumber.getText().toString().trim();
        model = etAuthPlateModel.getText().toString().trim();
        color = etAuthPlateColor.getText().toString().trim();
        date_ing = etAuthDriverDate.getText().toString().trim();
        // The checks run in this order and stop at the first empty value with a toast. Photos are
        // not required here, because the request falls back to url_car and url_ing.
        if(TextUtils.isEmpty(plateNo)){
            ToastUtils.showShort("请填写车牌号");
            return;
        }
        if(TextUtils.isEmpty(model)){
            ToastUtils.showShort("请填写车品牌");
            return;
        }
        if(TextUtils.isEmpty(color)){
            ToastUtils.showShort("请填写车颜色");
            return;
        }
        if(TextUtils.isEmpty(driverNum)){
            ToastUtils.showShort("请填写车发动机号");
            return;
        }
        if(TextUtils.isEmpty(date_ing)){
            ToastUtils.showShort("请填写行驶证注册日期");
            return;
        }
        if(nowDate_s>now_s){
            ToastUtils.showShort("填写的日期大于当前日期,请填写正确的行驶证日期");
            return;
        }

        // Builds two document groups, vehiclephoto and then drivingLicense, each holding one img
        // entry with seqnum 1. The category checks compare against the value just set and always
        // pass. A new upload URL is sent when present; otherwise the prefill URL is sent, which is
        // null if the prefill had no such image.
        List<CarBean.DocumentlistBean> list = new ArrayList<>();
        CarBean carBean = new CarBean();
        CarBean.DocumentlistBean listBean_1 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean listBean_2 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_1 = new CarBean.DocumentlistBean.DocumentListBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_2 = new CarBean.DocumentlistBean.DocumentListBean();
        listBean_1.setDoccategory("vehiclephoto");
        if (listBean_1.getDoccategory().equals("vehiclephoto")) {
            documentListsBean_1.setDoctype("img");
            documentListsBean_1.setSeqnum("1");
            if (uploadUrl_1!=null){
                documentListsBean_1.setFileurl(uploadUrl_1);
            }else {
                documentListsBean_1.setFileurl(url_car);
            }

            Log.e("url_car","url_car--"+url_car+"  uploadUrl_1--"+uploadUrl_1);
            documentListsBean_1.setDescribed("车辆照片");
            documentListsBean_1.setSourcetitle("安卓APP");
            documentListsBean_1.setSourcecode("A");
            listBean_1.setDocumentList(documentListsBean_1);
        }
        listBean_2.setDoccategory("drivingLicense");
        if (listBean_2.getDoccategory().equals("drivingLicense")) {
            documentListsBean_2.setDoctype("img");
            documentListsBean_2.setSeqnum("1");
            if (uploadUrl_2!=null){
                documentListsBean_2.setFileurl(uploadUrl_2);
            }else {
                documentListsBean_2.setFileurl(url_ing);
            }

            Log.e("url_car","url_ing--"+url_ing+"  uploadUrl_2--"+uploadUrl_2);
            documentListsBean_2.setDescribed("行驶证照片");
            documentListsBean_2.setSourcetitle("安卓APP");
            documentListsBean_2.setSourcecode("A");
            listBean_2.setDocumentList(documentListsBean_2);
        }
        list.add(listBean_1);
        list.add(listBean_2);
        // Unlike addFree, this request sends the operator, the vehicle role id and the vehicleid
        // from the prefill. editVehicle also sets personid, which again does not.
        carBean.setOperatorid(personId);
        carBean.setOperator(userName);
        carBean.setVehicleroleid("freevehicle");
        carBean.setVehicleid(vehicleid);
        carBean.setTenantid(tenantid);
        carBean.setUserid(userId);
        carBean.setVehicleno(plateNo);
        carBean.setEngineid(driverNum);
        carBean.setBrand(model);
        carBean.setVehiclecolor(color);
        carBean.setRegistrationdate(date_ing);
        carBean.setPersonid(personId);
        carBean.setDocumentlist(list);
        // All three callbacks dismiss the loading dialog. On success an Event(0) tagged authen is
        // posted and the fragment pops back.
        loadingDialog.show();
        RetrofitFactory.getInstance().API().editVehicle(token,carBean)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        EventBus.getDefault().post(new Event(0), "authen");
                        pop();

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }





    //重新提交认证
    private void again(){
        // Uses the same validation, fallbacks and request body as editVehicle but sends them to
        // againFree. The only difference is that personid is not set. On success it also posts
        // Event(0) tagged authen and pops.
        LoginBeanss.DatasBean loginBean = LoginTask.getUserInfo2();
        String tenantid = loginBean.lasttenantid;
        String token = loginBean.tokenid;
        String userId = loginBean.userid;
        String personId = loginBean.personid;
        String userName = loginBean.personname;
        String year_s = year+"";
        String month_y;
        String day_y;
        int month_s = month+1;
        if(month_s>=10){
            month_y = String.valueOf(month_s);
        }else {
            month_y = "0"+month_s;
        }
        if(day>=10){
            day_y = day+"";
        }else {
            day_y = "0"+day;
        }
        // Today as yyyyMMdd: year 2023, month 10 and day 3 become months "11" and days "03", so
        // now_s is 20231103.
        int now_s = Integer.parseInt(year_s+month_y+day_y);
        Log.e("tokenssss","token---"+token);
        plateNo = etAuthPlateNo.getText().toString().trim();
        driverNum = etAuthDriverNumber.getText().toString().trim();
        model = etAuthPlateModel.getText().toString().trim();
        color = etAuthPlateColor.getText().toString().trim();
        date_ing = etAuthDriverDate.getText().toString().trim();
        if(TextUtils.isEmpty(plateNo)){
            ToastUtils.showShort("请填写车牌号");
            return;
        }
        if(TextUtils.isEmpty(model)){
            ToastUtils.showShort("请填写车品牌");
            return;
        }
        if(TextUtils.isEmpty(color)){
            ToastUtils.showShort("请填写车颜色");
            return;
        }
        if(TextUtils.isEmpty(driverNum)){
            ToastUtils.showShort("请填写车发动机号");
            return;
        }
        if(TextUtils.isEmpty(date_ing)){
            ToastUtils.showShort("请填写行驶证注册日期");
            return;
        }
        if(nowDate_s>now_s){
            ToastUtils.showShort("填写的日期大于当前日期,请填写正确的行驶证日期");
            return;
        }

        List<CarBean.DocumentlistBean> list = new ArrayList<>();
        CarBean carBean = new CarBean();
        CarBean.DocumentlistBean listBean_1 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean listBean_2 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_1 = new CarBean.DocumentlistBean.DocumentListBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_2 = new CarBean.DocumentlistBean.DocumentListBean();
        listBean_1.setDoccategory("vehiclephoto");
        if (listBean_1.getDoccategory().equals("vehiclephoto")) {
            documentListsBean_1.setDoctype("img");
            documentListsBean_1.setSeqnum("1");
            if (uploadUrl_1!=null){
                documentListsBean_1.setFileurl(uploadUrl_1);
            }else {
                documentListsBean_1.setFileurl(url_car);
            }

            Log.e("url_car","url_car--"+url_car+"  uploadUrl_1--"+uploadUrl_1);
            documentListsBean_1.setDescribed("车辆照片");
            documentListsBean_1.setSourcetitle("安卓APP");
            documentListsBean_1.setSourcecode("A");
            listBean_1.setDocumentList(documentListsBean_1);
        }
        listBean_2.setDoccategory("drivingLicense");
        if (listBean_2.getDoccategory().equals("drivingLicense")) {
            documentListsBean_2.setDoctype("img");
            documentListsBean_2.setSeqnum("1");
            // As in editVehicle, when there is no new upload the request falls back to the server
            // URL read at prefill.
            if (uploadUrl_2!=null){
                documentListsBean_2.setFileurl(uploadUrl_2);
            }else {
                documentListsBean_2.setFileurl(url_ing);
            }

            Log.e("url_car","url_ing--"+url_ing+"  uploadUrl_2--"+uploadUrl_2);
            documentListsBean_2.setDescribed("行驶证照片");
            documentListsBean_2.setSourcetitle("安卓APP");
            documentListsBean_2.setSourcecode("A");
            listBean_2.setDocumentList(documentListsBean_2);
        }
        list.add(listBean_1);
        list.add(listBean_2);
        carBean.setOperatorid(personId);
        carBean.setOperator(userName);
        carBean.setVehicleroleid("freevehicle");
        carBean.setVehicleid(vehicleid);
        carBean.setTenantid(tenantid);
        carBean.setUserid(userId);
        carBean.setVehicleno(plateNo);
        carBean.setEngineid(driverNum);
        carBean.setBrand(model);
        carBean.setVehiclecolor(color);
        carBean.setRegistrationdate(date_ing);
        carBean.setDocumentlist(list);
        loadingDialog.show();
        RetrofitFactory.getInstance().API().againFree(token,carBean)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        EventBus.getDefault().post(new Event(0), "authen");
                        pop();

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * Submits a new vehicle. Unlike the other two paths it requires both uploads to have produced
     * URLs and sends only uploadUrl_1 and uploadUrl_2 as documents. It then sends either a binding
     * map or a CarBean, depending on role.
     */
    private void addFree(){
        LoginBeanss.DatasBean loginBean = LoginTask.getUserInfo2();
        String tenantid = loginBean.lasttenantid;
        String token = loginBean.tokenid;
        String userId = loginBean.userid;
        String personId = loginBean.personid;
        String personName=loginBean.personname;
        String year_s = year+"";
        String month_y;
        String day_y;
        int month_s = month+1;
        if(month_s>=10){
            month_y = String.valueOf(month_s);
        }else {
            month_y = "0"+month_s;
        }
        if(day>=10){
            day_y = day+"";
        }else {
            day_y = "0"+day;
        }
        int now_s = Integer.parseInt(year_s+month_y+day_y);
        Log.e("tokenssss","token---"+token);
        plateNo = etAuthPlateNo.getText().toString().trim();
        driverNum = etAuthDriverNumber.getText().toString().trim();
        model = etAuthPlateModel.getText().toString().trim();
        color = etAuthPlateColor.getText().toString().trim();
        date_ing = etAuthDriverDate.getText().toString().trim();
        // Photos are checked first, so a form with no photos reports the missing vehicle photo
        // before any empty text field.
        if(TextUtils.isEmpty(uploadUrl_1)){
            ToastUtils.showShort("车辆照片不许为空");
            return;
        }
        if(TextUtils.isEmpty(uploadUrl_2)){
            ToastUtils.showShort("行驶证照片不许为空");
            return;
        }
        if(TextUtils.isEmpty(plateNo)){
            ToastUtils.showShort("请填写车牌号");
            return;
        }
        if(TextUtils.isEmpty(model)){
            ToastUtils.showShort("请填写车品牌");
            return;
        }
        if(TextUtils.isEmpty(color)){
            ToastUtils.showShort("请填写车颜色");
            return;
        }
        if(TextUtils.isEmpty(driverNum)){
            ToastUtils.showShort("请填写车发动机号");
            return;
        }
        if(TextUtils.isEmpty(date_ing)){
            ToastUtils.showShort("请填写行驶证注册日期");
            return;
        }
        Log.e("nowDate_s","nowDate_s----"+nowDate_s+"   now_s---"+now_s);
        if(nowDate_s>now_s){
            ToastUtils.showShort("填写的日期大于当前日期,请填写正确的行驶证日期");
            return;
        }

        List<CarBean.DocumentlistBean> list = new ArrayList<>();
        CarBean carBean = new CarBean();
        CarBean.DocumentlistBean listBean_1 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean listBean_2 = new CarBean.DocumentlistBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_1 = new CarBean.DocumentlistBean.DocumentListBean();
        CarBean.DocumentlistBean.DocumentListBean documentListsBean_2 = new CarBean.DocumentlistBean.DocumentListBean();
        listBean_1.setDoccategory("vehiclephoto");
        if (listBean_1.getDoccategory().equals("vehiclephoto")) {
            documentListsBean_1.setDoctype("img");
            documentListsBean_1.setSeqnum("1");
            documentListsBean_1.setFileurl(uploadUrl_1);
            documentListsBean_1.setDescribed("车辆照片");
            documentListsBean_1.setSourcetitle("安卓APP");
            documentListsBean_1.setSourcecode("A");
            listBean_1.setDocumentList(documentListsBean_1);
        }
        listBean_2.setDoccategory("drivingLicense");
        if (listBean_2.getDoccategory().equals("drivingLicense")) {
            documentListsBean_2.setDoctype("img");
            documentListsBean_2.setSeqnum("1");
            documentListsBean_2.setFileurl(uploadUrl_2);
            documentListsBean_2.setDescribed("行驶证照片");
            documentListsBean_2.setSourcetitle("安卓APP");
            documentListsBean_2.setSourcecode("A");
            listBean_2.setDocumentList(documentListsBean_2);
        }
        list.add(listBean_1);
        list.add(listBean_2);
        carBean.setPersonid(personId);
        carBean.setTenantid(tenantid);
        carBean.setUserid(userId);
        carBean.setVehicleno(plateNo);
        carBean.setEngineid(driverNum);
        carBean.setBrand(model);
        carBean.setVehiclecolor(color);
        carBean.setRegistrationdate(date_ing);
        carBean.setDocumentlist(list);
        // The dialog is shown before the branch, and each callback in both branches dismisses it.
        loadingDialog.show();


        // Roles 1 and 2 send the fields as a map to RequestManager.addVehicleAndBinding, together
        // with driverId and personname. roletypecode is motormanvehicle for role 2 and
        // drivervehicle for role 1.
        if(role == 1||role == 2){
            //添加车辆后直接绑定通用那套
            Map<String, Object> map = new HashMap<>();
            map.put("brand", model);
            map.put("engineid", driverNum);
            map.put("registrationdate", date_ing);
            map.put("vehiclecolor", color);
            map.put("vehicleno", plateNo);
            map.put("documentlist", list);
            map.put("tenantid", tenantid);
            map.put("userid", userId);
            map.put("personname", personName);
            map.put("driverid", driverId);
            map.put("roletypecode", role == 2 ? "motormanvehicle" : "drivervehicle");
            // A response counts as success only when it is non-null and its code is 0000. A null
            // body returns silently, and any other code shows the server message. On success an
            // Event(1) tagged pop is posted before HomeActivity is started.
            RequestManager.addVehicleAndBinding(true, map, new RequestCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (data == null) {
                        return;
                    }
                    String code = data.getCode();
                    if (!"0000".equals(code)) {
                        ToastUtil.showToast(data.getMsg());
                        return;
                    }

                    EventBus.getDefault().post(new Event(1), "pop");
                    ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
                }

                @Override
                public void onFail(Exception e) {
                    LoggUtil.e("请求失败了---->");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast("认证异常");
                }
            });

        }else {  //车主端
            // Other roles send the CarBean to the addFree API. On success it posts Event(1) tagged
            // pop, calls LoginTask.cleanDriver and starts HomeActivity; the failure callbacks only
            // dismiss the dialog.
            RetrofitFactory.getInstance().API().addFree(token,carBean)
                    .compose(mActivity.setThread())
                    .subscribe(new BaseObserver(mContext) {
                        @Override
                        protected void onSuccess(HttpResult t) throws Exception {
                            loadingDialog.dismiss();
                            EventBus.getDefault().post(new Event(1), "pop");
                            LoginTask.cleanDriver();
                            ActivityUtils.startActivity1(mActivity, HomeActivity.class,null,true);
                        }
                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            loadingDialog.dismiss();
                        }

                        @Override protected void onCodeError(HttpResult t) throws Exception {
                            super.onCodeError(t);
                            loadingDialog.dismiss();
                        }
                    });
        }

    }


    /**
     * code 0 is the vehicle photo and code 1 the license.
     */
    private void selectPhoto(final int code) {
        // which is the chosen item (0 for camera, 1 for album) and code is the slot. Together they
        // pick TAKE_PHOTO_1, TAKE_PHOTO_2, CHOOSE_ALB_1 or CHOOSE_ALB_2 as the request code.
        new AlertDialog.Builder(mContext).setItems(new String[] { "拍摄照片", "从相册选择" },
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (code == 0) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenThirdFragment.this, TAKE_PHOTO_1);
                                } else {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenThirdFragment.this, TAKE_PHOTO_2);
                                }
                                break;
                            case 1:
                                if (code == 0) {
                                    CameraUtils.choiceFromAlbum(AuthenThirdFragment.this, CHOOSE_ALB_1);
                                } else {
                                    CameraUtils.choiceFromAlbum(AuthenThirdFragment.this, CHOOSE_ALB_2);
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Handles the six request codes. For a camera or album result, the returned Uri (null when no
     * Intent came back) goes to CropPhotoUtils.cropPhoto with a name for the slot, and the Uri it
     * returns is shown and uploaded at once. A CROP_PIC result shows and uploads the stored Uri
     * again. A result other than RESULT_OK changes nothing, so a cancelled pick keeps the previous
     * upload URL.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri dataUri = null;
        if (data != null) {
            dataUri = data.getData();
        }
        switch (requestCode) {
            case TAKE_PHOTO_1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_1 = CropPhotoUtils.cropPhoto(this, dataUri, "CarPic");
                    ivAuthCar.setImageURI(imageUri_1);

                    uploadImage(CROP_PIC_1, imageUri_1);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_1----" + imageUri_1);
                }
                break;
            case CHOOSE_ALB_1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_1 = CropPhotoUtils.cropPhoto(this, dataUri, "CarPic");
                    ivAuthCar.setImageURI(imageUri_1);
                    uploadImage(CROP_PIC_1, imageUri_1);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_1----" + imageUri_1);
                }
                break;
            case CROP_PIC_1:
                if (resultCode == Activity.RESULT_OK) {
                    ivAuthCar.setImageURI(imageUri_1);
                    uploadImage(CROP_PIC_1, imageUri_1);
                }
                break;
            case TAKE_PHOTO_2:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_2 = CropPhotoUtils.cropPhoto(this, dataUri, "license");
                    ivAuthLicense.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_2----" + imageUri_2);
                }
                break;
            case CHOOSE_ALB_2:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_2 = CropPhotoUtils.cropPhoto(this, dataUri, "license");
                    ivAuthLicense.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_2----" + imageUri_2);
                }
                break;
            case CROP_PIC_2:
                if (resultCode == Activity.RESULT_OK) {
                    ivAuthLicense.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);
                }
                break;
        }
    }

    /**
     * Resolves the Uri to a file path, uploads it with UploadHelper.uploadImage and uses the
     * returned string at once. That string is both the URL the submit paths send and the Glide
     * source for the preview. Only the licence slot goes on to getImageRecognition; any id other
     * than the two crop codes changes nothing but the log line.
     */
    private void uploadImage(int id, Uri imageUri) {
        if (id == CROP_PIC_1) {
            String path_1 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
            uploadUrl_1 = UploadHelper.uploadImage(path_1);
            ivAuthCar.setVisibility(View.VISIBLE);
            GlideLoadUtils.load(this, uploadUrl_1, ivAuthCar);
        } else if (id == CROP_PIC_2) {
            String path_2 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
            uploadUrl_2 = UploadHelper.uploadImage(path_2);
            ivAuthLicense.setVisibility(View.VISIBLE);
            GlideLoadUtils.load(this, uploadUrl_2, ivAuthLicense);
            getImageRecognition(uploadUrl_2,"face","3");
        }

        Log.e("imgUri", "imgUri---" + uploadUrl_1 + "   uploadUrl_2--" + uploadUrl_2);
    }
    /**
     * Posts the image URL, configure and type as a JSON body, with the session token. On success
     * with a vehicleBO it overwrites the date, plate, brand and engine fields but never the
     * colour. A failure is ignored and leaves the form as typed.
     */
    private void getImageRecognition(String url,String configure,String type){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image", url);
            jsonObject.put("configure", configure);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().getImageRecognition(LoginTask.getUserInfo2().tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<GetImageBean>(mContext, false, false) {

                    @Override protected void onSuccess(HttpResult<GetImageBean> t) throws Exception {
                        GetImageBean getImageBean = t.getData();
                       if(getImageBean.vehicleBO!=null){
                           // registerDate is taken as yyyyMMdd. 20190715 gets a dash at index 4
                           // and then at index 7, so date_ing and the field become 2019-07-15 and
                           // nowDate_s becomes 20190715. The inserts need at least seven
                           // characters, and parseInt needs digits only.
                           String date_first = getImageBean.vehicleBO.registerDate;
                           String date = new StringBuffer(date_first).insert(4, "-").toString();
                           date_ing = new StringBuffer(date).insert(7,"-").toString();
                           nowDate_s = Integer.parseInt(date_first);
                           Log.e("shijian","date----"+date +"  firstDate---"+date_first);
                           etAuthDriverDate.setText(date_ing);
                           etAuthPlateNo.setText(getImageBean.vehicleBO.plateNum);
                           etAuthPlateModel.setText(getImageBean.vehicleBO.model);
                           etAuthDriverNumber.setText(getImageBean.vehicleBO.engineNum);


                       }

                    }

                    @Override protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /**
     * Uses the same routing as the title-bar back button. Returning true reports the press as
     * handled, so the default back handling does not also run.
     */
    @Override public boolean onBackPressedSupport() {
        if(from == 2 || from == 3 || from == 4){
            pop();
        }else {
            ActivityUtils.startActivity(HomeActivity.class);
        }
        KeyboardUtils.hideSoftInput(mActivity);
        return true;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(AuthenThirdFragment.this, rootView);
        return rootView;
    }

    /**
     * Unbinds after the base teardown; the bound view fields must not be used after this point.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
