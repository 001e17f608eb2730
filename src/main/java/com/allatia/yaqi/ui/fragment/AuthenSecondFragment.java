/*
 * Collects a driver's licence number, first-issue date, expiry date and photos of the licence's
 * back and front, then submits them as a driver certification. initEventAndData fills the form
 * according to the from argument (from the passed AuthDriverBean when from is 1, from the locally
 * saved driver when from is 3), wires two date pickers and two photo slots, and routes the submit
 * button by its label to onAgain (resubmission) or onNext (first submission). A photo goes through
 * selectPhoto, onActivityResult, CropPhotoUtils and uploadImage, which uploads it and calls
 * getImageRecognition; a recognised licence then overwrites the number and both dates. The dates
 * are kept both as yyyy-MM-dd strings and as yyyyMMdd integers (noewDate_s, noewDate_y). The
 * pickers, the prefill and the recognition all write these shared fields, and on submit they are
 * compared against today's date.
 */
package com.allatia.yaqi.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.AuthDriverBean;
import com.allatia.yaqi.bean.AuthSpecialCarDriverData;
import com.allatia.yaqi.bean.DocuListBean;
import com.allatia.yaqi.bean.GetImageBean;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.helper.UploadHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.ui.widget.YqProgressDialog;
import com.allatia.yaqi.utils.AliOssUtil;
import com.allatia.yaqi.utils.CameraUtils;
import com.allatia.yaqi.utils.CropPhotoUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.ImageUtil;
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

/**
 * description: 车主二级认证fragment
 */
public class AuthenSecondFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView; unbinding in onDestroyView clears them, which is
     * why the handler checks the two photo views for null before using them.
     */
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.et_auth_driver_car)
    EditText etAuthDriverCar;
    @BindView(R.id.et_auth_first_date)
    EditText etAuthFirstDate;
    @BindView(R.id.et_auth_date)
    EditText etAuthDate;
    @BindView(R.id.iv_auth_card)
    ImageView ivAuthCard;
    @BindView(R.id.iv_auth_card_two)
    ImageView ivAuthCardTwo;
    @BindView(R.id.btn_auth_second)
    Button btnAuthSecond;
    @BindView(R.id.rl_auth_card)
    RelativeLayout rlAuthCard;
    @BindView(R.id.rl_auth_card_two)
    RelativeLayout rlAuthCardTwo;

    @BindView(R.id.bt_change)
    Button btChange;
    @BindView(R.id.iv_quxiao)
    ImageView ivQuxiao;
    @BindView(R.id.tv_login_country)
    TextView tvLoginCountry;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_change_yzm)
    EditText etChangeYzm;
    @BindView(R.id.bt_change_yzm)
    CountDownTextView btChangeYzm;
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;

    /**
     * Request codes for the three photo slots. A slot n has a camera code TAKE_PHOTO_n, an album
     * code CHOOSE_ALB_n and a crop code CROP_PIC_n, and all nine values are distinct, so
     * onActivityResult can tell them apart. Slot 2 is the back photo shown in ivAuthCardTwo and
     * slot 3 is the front photo shown in ivAuthCard. Slot 1 has no view here, and uploadImage does
     * nothing for it.
     */
    private static final int TAKE_PHOTO_1 = 0;
    private static final int TAKE_PHOTO_2 = 1;
    private static final int TAKE_PHOTO_3 = 2;
    private static final int CHOOSE_ALB_1 = 3;
    private static final int CHOOSE_ALB_2 = 4;
    private static final int CHOOSE_ALB_3 = 5;

    private static final int CROP_PIC_1 = 6;
    private static final int CROP_PIC_2 = 7;
    private static final int CROP_PIC_3 = 8;

    /**
     * Uris returned by CropPhotoUtils.cropPhoto for each slot; they are kept so a later CROP_PIC_n
     * result can upload the same Uri again.
     */
    private Uri imageUri_1;
    private Uri imageUri_2;
    private Uri imageUri_3;

    /**
     * date is the first-issue picker and date_1 the expiry picker; each is rebuilt on every tap of
     * its field so that its starting day reflects the current state.
     */
    private DatePickerDialog date;
    private DatePickerDialog date_1;
    /**
     * Today's date, read once in initEventAndData; month is zero-based as Calendar returns it, so
     * onAgain and onNext add one before padding.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Last date confirmed in the first-issue picker, with a one-based month; these stay 0 until
     * the positive button is pressed.
     */
    private int year_pick;
    private int month_pick;
    private int day_pick;
    /**
     * Last date confirmed in the expiry picker, one-based month. The picker's else branch declares
     * locals of the same names, so prefilled dates never land in these fields.
     */
    private int year_pick1;
    private int month_pick1;
    private int day_pick1;
    private String platform;
    /**
     * date_now and dates_now hold the picked first-issue and expiry dates as yyyy-MM-dd; on submit
     * both are overwritten with the trimmed text of their fields.
     */
    private String date_now;
    private String dates_now;
    private InputMethodManager mInputMethodManager;

    private NewYzmHelper newYzmHelper;
    private String status = "";
    private String memo = "";
    private int bizcode;
    private String code_auth = "";
    private App app;
    private String auth;

    private String name;
    private String idCard;

    /**
     * URLs returned by UploadHelper for the back (2) and front (3) photos. onNext requires both;
     * onAgain also accepts url_opposite or url_jiashi in their place. uoloadUrl_1 is never
     * assigned in this class.
     */
    private String uoloadUrl_1;
    private String uoloadUrl_2;
    private String uoloadUrl_3;
    private String path_1;
    private String path_2;
    private String path_3;
    private String personName;
    private String mobile;
    private String idCarid;
    /**
     * id_driver is the licence number; date_first and date_second are the prefilled or recognised
     * first-issue and expiry dates in yyyy-MM-dd, which the pickers parse when their fields were
     * not changed by a pick.
     */
    private String id_driver;
    private String date_first;
    private String date_second;
    private YqProgressDialog dialog;
    /**
     * Mode taken from the arguments. 1 prefills from authDriverBean and resubmits, 3 prefills from
     * the locally saved driver and resubmits, and 1, 2 and 3 pop on the title back button; any
     * other value returns to HomeActivity.
     */
    private int from = 0;
    private String nowDae_1;
    /**
     * noewDate_y is the expiry as a yyyyMMdd integer and noewDate_s (below) the first-issue date
     * in the same form, e.g. "1234-05-06" becomes 12340506. Both stay 0 until a picker, the
     * recognition result or onAgain's fallback sets them.
     */
    private int noewDate_y;
    private String nowDate;
    private int noewDate_s;
    /**
     * url_opposite and url_jiashi are the first file URLs of the drivinglicense2 (back) and
     * drivinglicense1 (front) documents in authDriverBean, used when from is 1 and no new photo
     * was uploaded.
     */
    private String url_opposite;
    private String url_jiashi;
    private String url_face;
    private String id_1;
    /**
     * Categories collected in the same order as authDriverBean's documentlist, so index i here
     * refers to getDocumentlist().get(i).
     */
    private List<String> doccategorys;
    private String doccategory_1;
    private String doccategory_2;
    private String doccategory_3;
    /**
     * Read from the "detail" argument; initEventAndData only dereferences it when from is 1.
     */
    private AuthDriverBean authDriverBean;

    /**
     * Receives bitmaps decoded on worker threads and shows them on the thread whose looper this
     * Handler was created with. what 0 fills the back view and what 2 fills the front view; any
     * other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message can arrive after the view is destroyed and the bound views are cleared;
            // dropping it then avoids touching null views.
            if (ivAuthCard == null || ivAuthCardTwo == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    Log.e("bitmap", "bitmap--" + bitmap);
                    ivAuthCardTwo.setVisibility(View.VISIBLE);
                    ivAuthCardTwo.setImageBitmap(bitmap);
                    break;
                case 2:
                    Bitmap bitmap_2 = (Bitmap) msg.obj;
                    Log.e("bitmap", "bitmap--" + bitmap_2);
                    ivAuthCard.setVisibility(View.VISIBLE);
                    ivAuthCard.setImageBitmap(bitmap_2);
                    break;
                default:
                    break;
            }
        }
    };

    public AuthenSecondFragment() {
    }

    /**
     * Role from the arguments. In onNext, 1 or 2 sends the request through
     * RequestManager.applySpecialCarDriver, and any other value uses the driver API.
     */
    private int role = 0;

    /**
     * Factory for the prefilled modes; no "role" key is stored, so role reads back as 0 in
     * onCreate.
     */
    public static AuthenSecondFragment newInstance(AuthDriverBean detail, int from) {
        AuthenSecondFragment fragment = new AuthenSecondFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory carrying a role; no "detail" or "from" key is stored, so authDriverBean is null and
     * from is 0 after onCreate.
     */
    public static AuthenSecondFragment newInstance(int role, String driverId) {
        AuthenSecondFragment fragment = new AuthenSecondFragment();
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putString("driverId", driverId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments. The first block sets role only when the host activity's intent has
     * extras. The second block reads all three keys, where getInt yields 0 and getSerializable
     * yields null for keys the chosen factory did not store.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent() != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                role = getArguments().getInt("role");
                LoggUtil.e("role--->" + role);
            }
        }
        if (getArguments() != null) {
            authDriverBean = (AuthDriverBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
            role = getArguments().getInt("role");
            LoggUtil.e("role--11111->" + role);
        }
    }

    /**
     * Layout inflated by BaseFragment; it holds every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authen_second;
    }

    /**
     * Sets up the form. It caches login details from LoginTask, prefills according to from,
     * records today's date, and installs the click handlers for back, the licence field, both date
     * fields, both photo slots and the submit button.
     */
    @Override
    protected void initEventAndData() {
        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        doccategorys = new ArrayList<>();
        app = (App) getActivity().getApplication();
        platform = app.getPlatform();
        newYzmHelper = new NewYzmHelper(mActivity);
        auth = LoginTask.getStatus();
        personName = LoginTask.getPersonName();
        mobile = LoginTask.getMobile();
        idCarid = LoginTask.getIdCrid();
        Log.e("authhh", "auth--" + auth);
        // Keeps the keyboard hidden when the screen opens and resizes the window when it does
        // appear, so the form stays visible above it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Resubmission from a detail record: authDriverBean must be non-null here, so this mode
        // needs the factory that stores "detail".
        if (from == 1) {
            btnAuthSecond.setText("重新提交认证");
            AuthDriverBean.FreeDriverBOBean freeDriverBOBean = authDriverBean.freeDriverBO;
            id_driver = freeDriverBOBean.licenseid;
            etAuthDriverCar.setText(id_driver);
            date_first = freeDriverBOBean.getdriverlicensedate;
            date_second = freeDriverBOBean.driverlicenseoff;

            etAuthFirstDate.setText(date_first);
            etAuthDate.setText(date_second);
            Log.e("lengthhh", "DriverCar--" + etAuthDriverCar.getText());
            Log.e("lengthhh", "FirstDate--" + etAuthFirstDate.getText());
            Log.e("lengthhh", "Date--" + etAuthDate.getText());

            // Two passes. The first collects every document's category. The second looks up each
            // drivinglicense2 or drivinglicense1 entry by index and loads the first file of that
            // entry. For categories [drivinglicense1, drivinglicense2], i=0 loads the front with
            // what 2 and i=1 loads the back with what 0.
            List<AuthDriverBean.DocumentlistBean> list = authDriverBean.getDocumentlist();
            if (list != null && list.size() != 0) {
                for (int y = 0; y < list.size(); y++) {
                    doccategory_2 = authDriverBean.getDocumentlist().get(y).doccategory;
                    doccategorys.add(doccategory_2);
                }
                Log.e("doccategorys", "doccategorys-" + doccategorys.toString());
                for (int i = 0; i < doccategorys.size(); i++) {
                    if (doccategorys.get(i).equals("drivinglicense2")) {
                        List<AuthDriverBean.DocumentlistBean.DocumentListBeanXX> list_1 = authDriverBean.getDocumentlist().get(i).getDocumentList();
                        if (list_1 != null && list_1.size() != 0) {
                            url_opposite = authDriverBean.getDocumentlist().get(i).getDocumentList().get(0).getFileurl();
                            Log.e("url_opposite", "url_opposite--" + url_opposite);
                            // ImageUtil.getBitmap may do network or disk I/O, so it runs on a
                            // fresh thread, and the bitmap is handed to the handler rather than
                            // set here. On IOException nothing is shown.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        // The anonymous thread reads the url_opposite field when
                                        // it runs, not a copy taken when it was started.
                                        Bitmap bitmap = ImageUtil.getBitmap(url_opposite);
                                        Message msg = new Message();
                                        msg.what = 0;
                                        msg.obj = bitmap;
                                        handler.sendMessage(msg);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }.start();
                        }
                    }
                    if (doccategorys.get(i).equals("drivinglicense1")) {
                        List<AuthDriverBean.DocumentlistBean.DocumentListBeanXX> list_3 = authDriverBean.getDocumentlist().get(i).getDocumentList();
                        if (list_3 != null && list_3.size() != 0) {
                            url_jiashi = authDriverBean.getDocumentlist().get(i).getDocumentList().get(0).getFileurl();
                            Log.e("url_jiashi", "url_jiashi--" + url_jiashi);
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Bitmap bitmap = ImageUtil.getBitmap(url_jiashi);
                                        Message msg = new Message();
                                        msg.what = 2;
                                        msg.obj = bitmap;
                                        handler.sendMessage(msg);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    }
                }
            }
        } else if (from == 3) {
            // Resubmission from the driver that LoginTask.saveDriver stored. The saved upload URLs
            // are restored too, so onAgain's photo checks pass without a new upload; getUploadurl1
            // holds the front and getUploadurl2 the back, matching the argument order of
            // saveDriver.
            btnAuthSecond.setText("重新提交认证");
            date_first = LoginTask.getDriver().getdriverlicensedate;
            date_second = LoginTask.getDriver().driverlicenseoff;
            etAuthDriverCar.setText(LoginTask.getDriver().licenseid);
            etAuthFirstDate.setText(LoginTask.getDriver().getdriverlicensedate);
            etAuthDate.setText(LoginTask.getDriver().driverlicenseoff);
            uoloadUrl_3 = LoginTask.getUploadurl1();
            uoloadUrl_2 = LoginTask.getUploadurl2();
            GlideLoadUtils.load(this, LoginTask.getUploadurl1(), ivAuthCard);
            GlideLoadUtils.load(this, LoginTask.getUploadurl2(), ivAuthCardTwo);
        } else if (auth.equals("Y") || auth.equals("A")) {
            // Any other status leaves the form empty; for "Y" or "A" only the cached details are
            // logged.
            Log.e("status_1", "id_carid---" + idCarid + "   mobile--" + mobile + "   personName--" + personName);
        }
        // Today's date, used as the picker default and, after padding, as the yyyyMMdd bound in
        // onAgain and onNext.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        tvTitleName.setText("车主认证");
        // Title back: modes 2, 1 and 3 pop this fragment, and any other mode starts HomeActivity.
        // In both cases an Event(0) tagged "from_first" is posted and the keyboard is hidden.
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (from == 2 || from == 1 || from == 3) {
                    pop();
                } else {
                    ActivityUtils.startActivity(HomeActivity.class);
                }
                EventBus.getDefault().post(new Event(0), "from_first");
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        // The date fields make this field unfocusable when they are tapped, so tapping it restores
        // focus and forces the keyboard open.
        etAuthDriverCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAuthDriverCar.setFocusable(true);
                etAuthDriverCar.setFocusableInTouchMode(true);
                etAuthDriverCar.requestFocus();
                etAuthDriverCar.findFocus();
                /*弹出键盘*/
                mInputMethodManager.showSoftInput(etAuthDriverCar, InputMethodManager.SHOW_FORCED);
            }
        });

        // Kept unfocusable so a tap opens the picker instead of the keyboard; the same is done for
        // the expiry field.
        etAuthFirstDate.setFocusable(false);
        etAuthFirstDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus away from the licence field so its keyboard does not stay up behind
                // the picker.
                etAuthDriverCar.setFocusable(false);

                // Chooses the picker's start day. If the field has text and the last pick differs
                // from date_first, it reopens at that pick. Otherwise it parses date_first as
                // yyyy-MM-dd: chars 0-4 give the year, 5-7 the month and 8 to the end the day. So
                // "1234-05-06" opens at 1234, month index 4, day 6. An empty field opens at today.
                if (etAuthFirstDate.getText().length() > 0) {
                    Log.e("date_firsts", "date_firstssss--" + date_first);
                    Log.e("date_firsts", "date_now--" + date_now);
                    if (date_now != null && !date_now.equals(date_first)) {
                        date = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, year_pick, month_pick - 1, day_pick);
                    } else {
                        int years_pick = Integer.parseInt(date_first.substring(0, 4));
                        int months_pick = Integer.parseInt(date_first.substring(5, 7));
                        int days_pick = Integer.parseInt(date_first.substring(8, date_first.length()));
                        Log.e("nowDate", "years_pick--" + years_pick + "  months_pick--" + months_pick + "  day_pick--" + days_pick);
                        date = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, years_pick, months_pick - 1, days_pick);
                    }
                } else {
                    date = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, year, month, day);
                }

                // The dialog is built with a null date listener, so only this button records a
                // choice. The four branches zero-pad month and day into yyyy-MM-dd. For example, a
                // year Y, month 3 and day 5 give "Y-03-05", and removing the dashes gives the
                // integer stored in noewDate_s.
                date.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker datePicker = date.getDatePicker();
                        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                        year_pick = datePicker.getYear();
                        month_pick = datePicker.getMonth() + 1;
                        day_pick = datePicker.getDayOfMonth();
                        if (month_pick >= 10 && day_pick >= 10) {
                            date_now = year_pick + "-" + month_pick + "-" + day_pick;
                        } else if (month_pick < 10 && day_pick >= 10) {
                            date_now = year_pick + "-0" + month_pick + "-" + day_pick;
                        } else if (day_pick < 10 && month_pick >= 10) {
                            date_now = year_pick + "-" + month_pick + "-0" + day_pick;
                        } else if (month_pick < 10 && day_pick < 10) {
                            date_now = year_pick + "-0" + month_pick + "-0" + day_pick;
                        }
                        nowDate = date_now.replace("-", "");
                        noewDate_s = Integer.parseInt(nowDate);

                        Log.e("date_first", "date_first--" + date_first);
                        etAuthFirstDate.setText(date_now);
                    }

                });
                // Cancel leaves the field and every stored date as they were.
                date.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                // Blocking descendant focus stops the picker's inner text fields from taking
                // keyboard input, so only scrolling changes the date.
                date.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                date.show();
            }
        });

        etAuthDate.setFocusable(false);
        etAuthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAuthDriverCar.setFocusable(false);
                // Same start-day rule as the first-issue picker, using dates_now, the year_pick1
                // fields and date_second.
                if (etAuthDate.getText().length() > 0) {
                    Log.e("date_seconds", "date_second--" + date_second);
                    Log.e("date_seconds", "dates_now--" + dates_now);
                    if (dates_now != null && !dates_now.equals(date_second)) {
                        date_1 = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, year_pick1, month_pick1 - 1, day_pick1);
                    } else {
                        int year_pick1 = Integer.parseInt(date_second.substring(0, 4));
                        int month_pick1 = Integer.parseInt(date_second.substring(5, 7));
                        int day_pick1 = Integer.parseInt(date_second.substring(8, date_second.length()));
                        Log.e("nowDate", "year_pick1--" + year_pick1 + "  month_pick1++++" + month_pick1 + "  day_pick1--" + day_pick1);
                        date_1 = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, year_pick1, month_pick1 - 1, day_pick1);
                    }
                } else {
                    date_1 = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, null, year, month, day);
                }

                // Pads the picked expiry into yyyy-MM-dd in dates_now and stores its digits as
                // noewDate_y, which onAgain and onNext require to be no earlier than today.
                date_1.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker datePicker = date_1.getDatePicker();
                        year_pick1 = datePicker.getYear();
                        month_pick1 = datePicker.getMonth() + 1;
                        day_pick1 = datePicker.getDayOfMonth();
                        Log.e("shijian", "month_pick1---" + month_pick1 + "  day_pick1--" + day_pick1);
                        if (month_pick1 >= 10 && day_pick1 >= 10) {
                            dates_now = year_pick1 + "-" + month_pick1 + "-" + day_pick1;
                        } else if (month_pick1 < 10 && day_pick1 >= 10) {
                            dates_now = year_pick1 + "-0" + month_pick1 + "-" + day_pick1;
                        } else if (day_pick1 < 10 && month_pick1 >= 10) {
                            dates_now = year_pick1 + "-" + month_pick1 + "-0" + day_pick1;
                        } else if (day_pick1 < 10 && month_pick1 < 10) {
                            dates_now = year_pick1 + "-0" + month_pick1 + "-0" + day_pick1;
                        }
                        nowDae_1 = dates_now.replace("-", "");
                        noewDate_y = Integer.parseInt(nowDae_1);
                        Log.e("nowDate", "nowDate--" + nowDate);
                        etAuthDate.setText(dates_now);
                    }

                });
                date_1.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                date_1.show();
                date_1.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            }
        });

        // The back-photo area uses slot 2 and the front-photo area slot 3; the chosen image
        // returns through onActivityResult.
        rlAuthCardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(TAKE_PHOTO_2);
            }
        });

        rlAuthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(TAKE_PHOTO_3);
            }
        });

        // Dispatch depends on the button's current label. "重新提交认证" (set for modes 1 and 3, and
        // after a successful onNext) runs onAgain, "下一步" runs onNext, and any other label does
        // nothing.
        btnAuthSecond.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (btnAuthSecond.getText().equals("重新提交认证")) {
                    onAgain();
                } else if (btnAuthSecond.getText().equals("下一步")) {
                    onNext();
                }
            }
        });
    }

    /**
     * Resubmits the certification. It reads the fields, fills in missing integer dates from the
     * prefilled strings, validates them against today, builds a DocuListBean with back and front
     * documents, and posts it through again_driver.
     */
    private void onAgain() {
        /*重新提交时的处理*/
        loadingDialog.show();

        id_driver = etAuthDriverCar.getText().toString().trim();//驾驶证号
        date_now = etAuthFirstDate.getText().toString().trim();  //初次领证日期
        dates_now = etAuthDate.getText().toString().trim();  //有效期

        // When neither a picker nor recognition set the integers, the prefilled strings supply
        // them, e.g. "1234-05-06" becomes 12340506. date_first and date_second must be non-null
        // for this, which the prefill modes provide.
        if (noewDate_s == 0) {
            noewDate_s = Integer.parseInt(date_first.replace("-", ""));
        }
        if (noewDate_y == 0) {
            noewDate_y = Integer.parseInt(date_second.replace("-", ""));
        }

        // Builds today as yyyyMMdd. The zero-based month is incremented and both parts are padded
        // to two digits, so month index 2 and day 5 give yyyy0305. The fixed width makes the
        // integer comparisons below order dates correctly.
        String year_s = "" + year;
        int month_s = month + 1;
        String month_y;
        if (month_s >= 10) {
            month_y = String.valueOf(month_s);
        } else {
            month_y = "0" + month_s;
        }
        String day_y;
        if (day >= 10) {
            day_y = "" + day;
        } else {
            day_y = "0" + day;
        }
        int now_s = Integer.parseInt(year_s + month_y + day_y);
        Log.e("now_s", "now_s---" + now_s);
        Log.e("now_s", "noewDate_s---" + noewDate_s);
        Log.e("now_s", "noewDate_y---" + noewDate_y);

        // Checks run in a fixed order: number, first-issue date, expiry, back photo, front photo,
        // then the two date bounds. Each failure shows a toast, dismisses the loading dialog shown
        // above and returns before anything is sent.
        if (TextUtils.isEmpty(id_driver)) {
            ToastUtils.showShort("请填写驾驶证号");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(date_now)) {
            ToastUtils.showShort("请填写初次领证日期");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(dates_now)) {
            ToastUtils.showShort("请填写有效期");
            loadingDialog.dismiss();
            return;
        }
        // A photo counts as present if it was uploaded now or came with the detail record.
        if (TextUtils.isEmpty(uoloadUrl_2) && TextUtils.isEmpty(url_opposite)) {
            ToastUtils.showShort("请上传驾驶证反面照");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(uoloadUrl_3) && TextUtils.isEmpty(url_jiashi)) {
            ToastUtils.showShort("请上传驾驶证正面照");
            loadingDialog.dismiss();
            return;
        }

        // The first-issue date may not be after today and the expiry may not be before today; a
        // date equal to today passes both checks.
        if (noewDate_s > now_s) {
            ToastUtils.showShort("填写的日期大于当前日期,请填写正确驾驶证领取的时间");
            loadingDialog.dismiss();
            return;
        }

        if (noewDate_y < now_s) {
            ToastUtils.showShort("填写的日期小于当前日期,请填写正确驾驶证到期的时间");
            loadingDialog.dismiss();
            return;
        }
        Log.e("ceshi", "auth---" + auth + "  status---" + status);

        // Tenant, token, user and person ids come from the saved login; the token goes in the
        // request and the ids go in the body.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        String userId = datasBean.userid;
        String personId = datasBean.personid;

        id_1 = etAuthDriverCar.getText().toString().trim();//驾驶证号
        date_now = etAuthFirstDate.getText().toString().trim();  //初次领证日期
        dates_now = etAuthDate.getText().toString().trim();  //有效期

        // Two document entries are sent: drivinglicense2 (back) first, then drivinglicense1
        // (front), each holding one image with seqnum "1" and source code "A".
        List<DocuListBean.DocumentlistBean> list = new ArrayList<>();
        DocuListBean docuListBean = new DocuListBean();
        DocuListBean.DocumentlistBean listBean_2 = new DocuListBean.DocumentlistBean();
        DocuListBean.DocumentlistBean listBean_3 = new DocuListBean.DocumentlistBean();

        DocuListBean.DocumentlistBean.DocumentListBean documentListsBean_2 = new DocuListBean.DocumentlistBean.DocumentListBean();
        DocuListBean.DocumentlistBean.DocumentListBean documentListsBean_3 = new DocuListBean.DocumentlistBean.DocumentListBean();

        listBean_2.setDoccategory("drivinglicense2");
        if (listBean_2.getDoccategory().equals("drivinglicense2")) {
            documentListsBean_2.setDoctype("img");
            documentListsBean_2.setSeqnum("1");
            // Prefers a URL uploaded in this session and otherwise reuses the record's existing
            // one. The test is against null, not empty.
            if (uoloadUrl_2 != null) {
                documentListsBean_2.setFileurl(uoloadUrl_2);
            } else {
                documentListsBean_2.setFileurl(url_opposite);
            }

            documentListsBean_2.setDescribed("驾驶证反面照");
            documentListsBean_2.setSourcetitle("安卓APP");
            documentListsBean_2.setSourcecode("A");
            listBean_2.setDocumentList(documentListsBean_2);
        }

        listBean_3.setDoccategory("drivinglicense1");
        if (listBean_3.getDoccategory().equals("drivinglicense1")) {
            documentListsBean_3.setDoctype("img");
            documentListsBean_3.setSeqnum("1");
            if (uoloadUrl_3 != null) {
                documentListsBean_3.setFileurl(uoloadUrl_3);
            } else {
                documentListsBean_3.setFileurl(url_jiashi);
            }
            documentListsBean_3.setDescribed("驾驶证正面照");
            documentListsBean_3.setSourcetitle("安卓APP");
            documentListsBean_3.setSourcecode("A");

            listBean_3.setDocumentList(documentListsBean_3);
        }
        list.add(listBean_2);
        list.add(listBean_3);

        // In this body the party and operator are both the person id, and the role is
        // "freedriver".
        docuListBean.setPartyid(personId);
        docuListBean.setTenantid(tenantid);
        docuListBean.setPartyroleid("freedriver");
        docuListBean.setOperatorid(personId);
        docuListBean.setUserid(userId);
        docuListBean.setOperator(LoginTask.getPersonName());

        docuListBean.setLicenseid(id_driver);
        docuListBean.setGetdriverlicensedate(date_now);
        docuListBean.setDriverlicenseoff(dates_now);
        // For from == 3 the payload and both upload URLs are then saved through LoginTask, which
        // is where the from == 3 prefill reads them back.
        docuListBean.setDocumentlist(list);
        /*保存本地用于展示*/
        if (from == 3)
            LoginTask.saveDriver(docuListBean, uoloadUrl_3, uoloadUrl_2);
        // On success, from == 1 posts Event(0) tagged "authen" and pops back, and any other mode
        // opens AuthenThirdFragment with an empty bean and mode 4. Both failure paths only dismiss
        // the dialog, and onCodeError first runs BaseObserver's handling.
        RetrofitFactory.getInstance().API()
                .again_driver(token, docuListBean)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        Log.e("tttt", "t---" + t.getData().toString());
                        loadingDialog.dismiss();
                        if (from == 1) {
                            //返回认证主页面
                            EventBus.getDefault().post(new Event(0), "authen");
                            pop();
                        } else {
                            AuthDriverBean authDriverBean = new AuthDriverBean();
                            start(AuthenThirdFragment.newInstance(authDriverBean, 4));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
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
     * First submission. Unlike onAgain, both photos must have been uploaded in this session, and
     * the integer dates have no fallback from the prefilled strings. If the expiry was never
     * picked or recognised, noewDate_y is 0, which is below today, so the expiry toast stops the
     * request.
     */
    private void onNext() {
        loadingDialog.show();

        id_driver = etAuthDriverCar.getText().toString().trim();//驾驶证号
        date_now = etAuthFirstDate.getText().toString().trim();  //初次领证日期
        dates_now = etAuthDate.getText().toString().trim();  //有效期

        // Same yyyyMMdd construction for today as in onAgain, with padding to two digits for month
        // and day.
        String year_s = "" + year;
        String month_s = "" + (month + 1);
        String day_s = "" + day;
        String month_y;
        if (month + 1 >= 10) {
            month_y = month_s;
        } else {
            month_y = "0" + month_s;
        }
        String day_y;
        if (day >= 10) {
            day_y = day_s;
        } else {
            day_y = "0" + day_s;
        }
        int now_s = Integer.parseInt(year_s + month_y + day_y);
        Log.e("now_s", "now_s---" + now_s);

        if (TextUtils.isEmpty(id_driver)) {
            ToastUtils.showShort("请填写驾驶证号");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(date_now)) {
            ToastUtils.showShort("请填写初次领证日期");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(dates_now)) {
            ToastUtils.showShort("请填写有效期");
            loadingDialog.dismiss();
            return;
        }
        // Only URLs from uploadImage are accepted here; the record's existing URLs are not
        // consulted.
        if (TextUtils.isEmpty(uoloadUrl_2)) {
            ToastUtils.showShort("请上传驾驶证反面照");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(uoloadUrl_3)) {
            ToastUtils.showShort("请上传驾驶证正面照");
            loadingDialog.dismiss();
            return;
        }

        if (noewDate_s > now_s) {
            ToastUtils.showShort("填写的日期大于当前日期,请填写正确驾驶证领取的时间");
            loadingDialog.dismiss();
            return;
        }

        if (noewDate_y < now_s) {
            ToastUtils.showShort("填写的日期小于当前日期,请填写正确驾驶证到期的时间");
            loadingDialog.dismiss();
            return;
        }
        Log.e("ceshi", "auth---" + auth + "  status---" + status);

        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        String userId = datasBean.userid;
        String personId = datasBean.personid;

        id_1 = etAuthDriverCar.getText().toString().trim();//驾驶证号
        date_now = etAuthFirstDate.getText().toString().trim();  //初次领证日期
        dates_now = etAuthDate.getText().toString().trim();  //有效期

        // Same two document entries as onAgain, built only from this session's upload URLs.
        List<DocuListBean.DocumentlistBean> list = new ArrayList<>();
        DocuListBean docuListBean = new DocuListBean();
        DocuListBean.DocumentlistBean listBean_2 = new DocuListBean.DocumentlistBean();
        DocuListBean.DocumentlistBean listBean_3 = new DocuListBean.DocumentlistBean();

        DocuListBean.DocumentlistBean.DocumentListBean documentListsBean_2 = new DocuListBean.DocumentlistBean.DocumentListBean();
        DocuListBean.DocumentlistBean.DocumentListBean documentListsBean_3 = new DocuListBean.DocumentlistBean.DocumentListBean();

        listBean_2.setDoccategory("drivinglicense2");
        if (listBean_2.getDoccategory().equals("drivinglicense2")) {
            documentListsBean_2.setDoctype("img");
            documentListsBean_2.setSeqnum("1");
            documentListsBean_2.setFileurl(uoloadUrl_2);
            documentListsBean_2.setDescribed("驾驶证反面照");
            documentListsBean_2.setSourcetitle("安卓APP");
            documentListsBean_2.setSourcecode("A");

            listBean_2.setDocumentList(documentListsBean_2);
        }

        listBean_3.setDoccategory("drivinglicense1");
        if (listBean_3.getDoccategory().equals("drivinglicense1")) {
            documentListsBean_3.setDoctype("img");
            documentListsBean_3.setSeqnum("1");
            documentListsBean_3.setFileurl(uoloadUrl_3);
            documentListsBean_3.setDescribed("驾驶证正面照");
            documentListsBean_3.setSourcetitle("安卓APP");
            documentListsBean_3.setSourcecode("A");

            listBean_3.setDocumentList(documentListsBean_3);
        }
        list.add(listBean_2);
        list.add(listBean_3);

        // Compared with onAgain, this body carries typename "freedriver" and no operator fields.
        docuListBean.setPartyid(personId);
        docuListBean.setTenantid(tenantid);
        docuListBean.setUserid(userId);
        docuListBean.setTypename("freedriver");

        docuListBean.setLicenseid(id_driver);
        docuListBean.setGetdriverlicensedate(date_now);
        docuListBean.setDriverlicenseoff(dates_now);
        docuListBean.setDocumentlist(list);

        // Saves the payload and both URLs locally before the request, whatever its outcome, so the
        // from == 3 prefill shows this submission.
        LoginTask.saveDriver(docuListBean, uoloadUrl_3, uoloadUrl_2);
        // Role 1 or 2 sends a map instead of the bean. roletypecode is "motorman" for 2 and
        // "driver" for 1, and the expiry date goes under the key "driverlicenseon".
        if (role == 1 || role == 2) {
            /*特约司机or代驾司机车主认证*/
            Map<String, Object> map = new HashMap<>();
            map.put("userid", userId);
            map.put("personid", personId);
            map.put("roletypecode", role == 2 ? "motorman" : "driver");
            map.put("tenantid", tenantid);
            map.put("licenseid", id_driver);
            map.put("getdriverlicensedate", date_now);
            map.put("driverlicenseon", dates_now);
            map.put("documentlist", list);
            RequestManager.applySpecialCarDriver(true, map, new RequestCallBack<AuthSpecialCarDriverData>() {
                @Override
                public void onSuccess(AuthSpecialCarDriverData authSpecialCarDriverData) {
                    // The response is checked in steps. A null body, a code other than "0000"
                    // (which shows the server's message) and missing datas each stop with a toast.
                    // Only a complete response opens AuthenThirdFragment with the role and the
                    // returned driver id.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (authSpecialCarDriverData == null) {
                        ToastUtil.showToast("返回数据异常");
                        return;
                    }
                    if (!"0000".equals(authSpecialCarDriverData.getCode())) {
                        ToastUtil.showToast(authSpecialCarDriverData.getMsg());
                        return;
                    }
                    AuthSpecialCarDriverData.DatasBean datasBean = authSpecialCarDriverData.getDatas();
                    if (datasBean == null) {
                        ToastUtil.showToast("数据异常");
                        return;
                    }
                    AuthDriverBean authDriverBean = new AuthDriverBean();
                    start(AuthenThirdFragment.newInstance(authDriverBean, 4, role, datasBean.getDriverid()));
                }

                @Override
                public void onFail(Exception e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showLong("服务器异常");
                }
            });
        } else {
            // Other roles post the bean through the driver API. Success opens AuthenThirdFragment
            // in mode 4 and relabels the button, so a later press on this fragment goes to
            // onAgain.
            RetrofitFactory.getInstance().API()
                    .driver(token, docuListBean)
                    .compose(mActivity.setThread())
                    .subscribe(new BaseObserver(mContext) {
                        @Override
                        protected void onSuccess(HttpResult t) throws Exception {
                            loadingDialog.dismiss();
                            AuthDriverBean authDriverBean = new AuthDriverBean();
                            start(AuthenThirdFragment.newInstance(authDriverBean, 4));
                            btnAuthSecond.setText("重新提交认证");
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            loadingDialog.dismiss();
                        }

                        @Override
                        protected void onCodeError(HttpResult t) throws Exception {
                            super.onCodeError(t);
                            loadingDialog.dismiss();
                        }
                    });
        }

    }

    /**
     * code is TAKE_PHOTO_1..3. Camera results come back as TAKE_PHOTO_n and album
     * results as CHOOSE_ALB_n for the same slot.
     */
    private void selectPhoto(final int code) {
        // Shows a two-item list. Item 0 starts the camera with the slot's TAKE_PHOTO code and item
        // 1 starts the album with its CHOOSE_ALB code. A code outside TAKE_PHOTO_1..3 makes both
        // items do nothing.
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://拍照
                                if (code == TAKE_PHOTO_1) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenSecondFragment.this, TAKE_PHOTO_1);
                                } else if (code == TAKE_PHOTO_2) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenSecondFragment.this, TAKE_PHOTO_2);
                                } else if (code == TAKE_PHOTO_3) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenSecondFragment.this, TAKE_PHOTO_3);
                                }
                                break;
                            case 1://相册选择
                                if (code == TAKE_PHOTO_1) {
                                    CameraUtils.choiceFromAlbum(AuthenSecondFragment.this, CHOOSE_ALB_1);
                                } else if (code == TAKE_PHOTO_2) {
                                    CameraUtils.choiceFromAlbum(AuthenSecondFragment.this, CHOOSE_ALB_2);
                                } else if (code == TAKE_PHOTO_3) {
                                    CameraUtils.choiceFromAlbum(AuthenSecondFragment.this, CHOOSE_ALB_3);
                                }

                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * id is a CROP_PIC code. For slots 2 and 3 it resolves the Uri to a file path, uses the string
     * UploadHelper returns as the photo URL, shows that URL with Glide, and sends it for
     * recognition as "back" or "face" with type "2". CROP_PIC_1 and any other id change nothing
     * and only log.
     */
    private void uploadImage(int id, Uri imageUri) {
        Log.e("id_url", "id--" + id);
        switch (id) {
            case CROP_PIC_1:
                break;
            case CROP_PIC_2:
                path_2 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
                uoloadUrl_2 = UploadHelper.uploadImage(path_2);
                ivAuthCardTwo.setVisibility(View.VISIBLE);
                GlideLoadUtils.load(this, uoloadUrl_2, ivAuthCardTwo);
                getImageRecognition(uoloadUrl_2, "back","2");
                break;
            case CROP_PIC_3:
                path_3 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
                uoloadUrl_3 = UploadHelper.uploadImage(path_3);
                ivAuthCard.setVisibility(View.VISIBLE);
                GlideLoadUtils.load(this, uoloadUrl_3, ivAuthCard);
                getImageRecognition(uoloadUrl_3, "face","2");
                break;
            default:
                break;
        }

        Log.e("imgUrl", "uoloadUrl_1---" + uoloadUrl_1 + "  uoloadUrl_2---" + uoloadUrl_2 + "   uoloadUrl_3---" + uoloadUrl_3);
        Log.e("imgUri", "imageUri---" + imageUri + "  imageUri_1---" + imageUri_1 + "  imageUri_2---" + imageUri_2 + "   imageUri_3---" + imageUri_3);
    }

    /**
     * Camera and album results both pass the returned data Uri, which is null when data is null,
     * to CropPhotoUtils.cropPhoto. The Uri it returns is stored per slot, shown and uploaded at
     * once. A CROP_PIC result uploads the stored Uri again. Results that are not RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri dataUri = null;
        if (data != null) {
            dataUri = data.getData();
        }
        switch (requestCode) {
            /*拍照返回*/
            case TAKE_PHOTO_1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_1 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    uploadImage(CROP_PIC_1, imageUri_1);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_1----" + imageUri_1);
                }
                break;
            case TAKE_PHOTO_2:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_2 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCardTwo.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_2----" + imageUri_2);

                }
                break;
            case TAKE_PHOTO_3:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_3 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCard.setImageURI(imageUri_3);
                    uploadImage(CROP_PIC_3, imageUri_3);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_3----" + imageUri_3);

                }
                break;
            /*相册选择返回*/
            case CHOOSE_ALB_1:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_1 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    uploadImage(CROP_PIC_1, imageUri_1);
                }
                break;
            case CHOOSE_ALB_2:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_2 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCardTwo.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_2----" + imageUri_2);
                }
                break;
            case CHOOSE_ALB_3:
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_3 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCard.setImageURI(imageUri_3);
                    uploadImage(CROP_PIC_3, imageUri_3);
                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_3----" + imageUri_3);
                }
                break;
            case CROP_PIC_1:
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(requestCode, imageUri_1);


                }
                break;
            case CROP_PIC_2:
                if (resultCode == Activity.RESULT_OK) {
                    ivAuthCardTwo.setImageURI(imageUri_2);
                    uploadImage(requestCode, imageUri_2);

                }
                break;
            case CROP_PIC_3:
                if (resultCode == Activity.RESULT_OK) {
                    ivAuthCard.setImageURI(imageUri_3);
                    uploadImage(requestCode, imageUri_3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to read a licence photo. The JSON body carries the image URL, the side
     * ("back" or "face") and the type; a JSONException is only printed, and the body is sent with
     * whatever was put before it.
     */
    private void getImageRecognition(String url, String configure, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("image", url);
            object.put("configure", configure);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The request is sent with the login token. When the response contains driverLicenseBO,
        // the recognised fields overwrite the form; a failure is silently ignored.
        RetrofitFactory.getInstance().API()
                .getImageRecognition(LoginTask.getUserInfo2().tokenid, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<GetImageBean>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<GetImageBean> t) throws Exception {
                        GetImageBean getImageBean = t.getData();
                        if (getImageBean.driverLicenseBO != null) {
                            // The recognised archive number replaces whatever licence number was
                            // typed.
                            etAuthDriverCar.setText(getImageBean.driverLicenseBO.archiveNo);
                            String starDate = getImageBean.driverLicenseBO.issueDate;
                            String endDate = getImageBean.driverLicenseBO.endate;
                            // issueDate is expected as eight digits. A dash is inserted at index 4
                            // and then at index 7, so "12345678" becomes "1234-5678" and then
                            // "1234-56-78". The undashed digits go straight into noewDate_s.
                            String date = new StringBuffer(starDate).insert(4, "-").toString();
                            StringBuffer sb = new StringBuffer(date);
                            date_first = sb.insert(7, "-").toString();
                            noewDate_s = Integer.parseInt(starDate);
                            Log.e("shijian", "date----" + date + "  firstDate---" + date_first);

                            // The same two insertions turn endate into date_second, and its digits
                            // become noewDate_y. So recognition alone satisfies both date checks
                            // in onNext.
                            StringBuffer stringBuffer1 = new StringBuffer(endDate);
                           String enddate = stringBuffer1.insert(4, "-").toString();
                            StringBuffer sb1 = new StringBuffer(enddate);
                            date_second = sb1.insert(7, "-").toString();
                            noewDate_y = Integer.parseInt(endDate);
                            Log.e("shijian", "date----" + date + "  firstDate---" + date_second);

                            // Writing the fields together with date_first and date_second makes
                            // the pickers open at the recognised dates as long as no different
                            // pick is stored.
                            etAuthFirstDate.setText(date_first);
                            etAuthDate.setText(date_second);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Only a denied or empty result for request code CHOOSE_ALB_1 shows the toast asking the user
     * to grant the permission in settings; every result is still passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CHOOSE_ALB_1
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            ToastUtils.showShort("你拒绝了权限，该功能不可用,可在应用设置里授权拍照哦");
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hardware back: modes 2 and 1 pop, and every other mode, 3 included, starts HomeActivity.
     * Unlike the title button, no event is posted. Returning true consumes the press.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (from == 2 || from == 1) {
            pop();
        } else {
            ActivityUtils.startActivity(HomeActivity.class);
        }
        KeyboardUtils.hideSoftInput(mActivity);
        return true;
    }

    /**
     * Handle from ButterKnife.bind, kept so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment creates the root view, and ButterKnife then binds the fields above onto it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields once the view is gone, which the handler's null
        // check relies on for late bitmaps.
        unbinder.unbind();
    }
}
