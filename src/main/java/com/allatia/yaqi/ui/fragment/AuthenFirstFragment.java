/*
 * Runs the first step of driver identity verification: it collects a name, an ID number and front
 * and back ID-card photos, saves them, checks the identity remotely and records the result. A
 * first submit goes through getCountByIdCard to next(); a resubmit goes through again(). Both save
 * the two photo documents, then call auth(), which calls submitRealNameAuthentication, and each
 * step starts only from the previous step's success callback. Photos return through
 * onActivityResult to uploadImage, which fills the upload URLs that submission requires. The
 * `from` value chooses prefilling, what happens after success and back behaviour, and a side panel
 * changes the bound phone number.
 */
package com.allatia.yaqi.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.bean.AuthDriverBean;
import com.allatia.yaqi.bean.GetImageBean;
import com.allatia.yaqi.bean.IdBean;
import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.helper.UploadHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.utils.AliOssUtil;
import com.allatia.yaqi.utils.CameraUtils;
import com.allatia.yaqi.utils.CropPhotoUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.IdCarUtil;
import com.allatia.yaqi.utils.ImageUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements TitleView's left-click callback so the title view's back control leaves the screen
 * like the back key; the listener is attached at the end of initEventAndData.
 */
public class AuthenFirstFragment extends BaseFragment implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_auth_first_name)
    EditText etAuthFirstName;
    @BindView(R.id.et_auth_first_id)
    EditText etAuthFirstId;
    @BindView(R.id.et_auth_phone)
    EditText etAuthPhone;
    /**
     * Tapping this container opens the front-side photo chooser; ivAuthCardOne shows the chosen
     * image, or the saved front image when editing.
     */
    @BindView(R.id.rl_auth_card_one)
    RelativeLayout rlAuthCardOne;
    @BindView(R.id.iv_auth_card_one)
    ImageView ivAuthCardOne;
    /**
     * Tapping this container opens the back-side photo chooser; ivAuthCardTwo shows the chosen
     * image, or the saved back image when editing.
     */
    @BindView(R.id.rl_auth_card_two)
    RelativeLayout rlAuthCardTwo;
    @BindView(R.id.iv_auth_card_two)
    ImageView ivAuthCardTwo;
    /**
     * Its label also acts as a mode flag: when the text reads 重新提交 (resubmit), a click runs
     * again(); any other text runs getCountByIdCard().
     */
    @BindView(R.id.btn_auth_first)
    Button btnAuthFirst;
    @BindView(R.id.fragment_authen_first_title_view)
    TitleView titleView;
    @BindView(R.id.bt_ziliao)
    Button btZiliao;
    /**
     * Link that opens the phone-change panel; it is hidden after a successful identity check, and
     * when editing with login status N.
     */
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * Phone-change panel with the new number, the verification code and the confirm button; it is
     * shown by tvChange and hidden by ivPhone, ivQuxiao or a successful update.
     */
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.iv_quxiao)
    ImageView ivQuxiao;
    @BindView(R.id.et_change_yzm)
    EditText etChangeYzm;
    @BindView(R.id.bt_change_yzm)
    CountDownTextView btChangeYzm;
    @BindView(R.id.bt_change)
    Button btChange;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_country)
    TextView tvLoginCountry;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views are only usable between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Created in initEventAndData; it requests the SMS code used by the phone-change panel.
     */
    private NewYzmHelper newYzmHelper;

    /**
     * Camera request codes for the front (suffix 1) and back (suffix 2) of the card; selectPhoto
     * also takes them as its side selector, so both album and camera choices key off these two
     * values.
     */
    private static final int TAKE_PHOTO_1 = 0;  // 拍照
    private static final int TAKE_PHOTO_2 = 1;  // 拍照

    /**
     * Album request codes; onActivityResult maps CHOOSE_ALB_1 to the same front side as
     * TAKE_PHOTO_1, and CHOOSE_ALB_2 to the back.
     */
    private static final int CHOOSE_ALB_1 = 3; //注册的选择相册
    private static final int CHOOSE_ALB_2 = 4; //注册的选择相册
    /**
     * These are never request codes: onActivityResult passes them to uploadImage only to say which
     * side the cropped image belongs to (6 front, 7 back).
     */
    private static final int CROP_PIC_1 = 6;        // 裁剪图片
    private static final int CROP_PIC_2 = 7;        // 裁剪图片
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;

    /**
     * Cropped image URIs returned by CropPhotoUtils for the front and back sides.
     */
    private Uri imageUri_1;
    private Uri imageUri_2;
    /**
     * Local file paths resolved from those URIs just before upload.
     */
    private String path_1;
    private String path_2;
    /**
     * Remote URLs of the front and back images. next() and again() refuse to submit while either
     * is empty; uploadImage sets them, or the saved documents prefill them when from is 1.
     */
    private String uoloadUrl_1;
    private String uoloadUrl_2;
    /**
     * Result of the latest identity check: A for a match and F for a mismatch, set by auth() and
     * auth_changePhone().
     */
    private String status = "";
    private String name;
    private String idCard;
    private int bizcode;
    /**
     * Server message from the latest check.
     */
    private String memo;
    /**
     * Code string of the last realNameAuthentication reply; the flow continues only when it equals
     * 0000.
     */
    private String code_auth = "";
    /**
     * isFinish, activityId and mLinkUrl come from the host activity's intent in onCreate. When
     * isFinish is true and the ID lookup returns s001, the user is sent to FenHongActivity with
     * the other two values.
     */
    private boolean isFinish;
    private String activityId;
    private String mLinkUrl;
    private App app;
    /**
     * Login status from LoginTask. Y makes a phone change pass the identity check first, an empty
     * string updates the phone directly, and N (with from 1) makes the identity fields read-only.
     * It must be non-null, because equals is called on it.
     */
    private String auth;
    /**
     * Currently bound phone number; it is shown in the form and replaced after a successful phone
     * change.
     */
    private String mobile;
    /**
     * Saved driver details passed through newInstance; they are read only when from is 1, where
     * personname, idcard and the documents prefill the form.
     */
    private AuthDriverBean authDriverBean;
    /**
     * Categories of the saved documents, collected in the order of getDocumentlist(), so index i
     * here refers to document i there.
     */
    private String doccategory_1;
    private String doccategory_2;
    private List<String> doccategorys;
    /**
     * URLs of the saved front and back images; the prefill loads them on worker threads.
     */
    private String url_face;
    private String url_opposite;
    /**
     * Receives bitmaps loaded on worker threads and puts them into the image views. The Handler is
     * bound to the looper of the thread that builds the fragment, so the views are changed there
     * and not on the loading thread. Message what 0 carries the back image and what 1 the front
     * image.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    Log.e("bitmap", "bitmap--" + bitmap);
                    ivAuthCardTwo.setVisibility(View.VISIBLE);
                    ivAuthCardTwo.setImageBitmap(bitmap);
                    break;
                case 1:
                    Bitmap bitmap_1 = (Bitmap) msg.obj;
                    Log.e("bitmap", "bitmap--" + bitmap_1);
                    ivAuthCardOne.setVisibility(View.VISIBLE);
                    ivAuthCardOne.setImageBitmap(bitmap_1);
                    break;
            }
        }
    };
    /**
     * Entry mode from newInstance. 1 means editing saved data: fields are prefilled, success pops
     * back and back navigation pops. On success, 2 (also set by a from_first event) starts
     * AuthenSecondFragment with mode 3, and any other value starts it with mode 2. Only 0 runs
     * ID-card recognition after a front-photo upload.
     */
    private int from = 0;


    /**
     * Packs the saved details and the entry mode into the arguments bundle; onCreate reads them
     * back from there, so they come through when the fragment is recreated.
     */
    public static AuthenFirstFragment newInstance(AuthDriverBean detail, int from) {
        AuthenFirstFragment fragment = new AuthenFirstFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's extras carry the reward-page fields; without extras, isFinish stays
        // false and the two strings stay null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            isFinish = bundle.getBoolean("isFinish");
            activityId = bundle.getString("activityId");
            mLinkUrl = bundle.getString("url");
        }
        // Arguments are absent when the fragment is built without newInstance; then from stays 0
        // and authDriverBean stays null.
        if (getArguments() != null) {
            authDriverBean = (AuthDriverBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
            Log.e("ftommm", "from--" + from);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authen_first;
    }

    /**
     * Wires up the views once the layout exists: title, back button, prefill for edit mode, photo
     * pickers, submit and the phone-change panel. The login status and phone are read from
     * LoginTask first, because the prefill branch and the phone handlers depend on `auth` and
     * `mobile`.
     */
    @Override
    protected void initEventAndData() {
        doccategorys = new ArrayList<>();
        newYzmHelper = new NewYzmHelper(mActivity);
        app = (App) getActivity().getApplication();
        auth = LoginTask.getStatus();
        mobile = LoginTask.getMobile();
        etAuthPhone.setText(mobile);
        // Drawable alpha runs from 0 to 255, so 10 leaves this button's background almost
        // transparent.
        btZiliao.getBackground().setAlpha(10);

        tvTitleName.setText("车主认证");
        // With from 1 the back button posts a pop event with code 1 and returns to the previous
        // fragment; otherwise it posts the same event and opens HomeActivity. The keyboard is
        // hidden in both cases.
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (from == 1) {
                    EventBus.getDefault().post(new Event(1), "pop");
                    pop();
                } else {
                    EventBus.getDefault().post(new Event(1), "pop");

                    ActivityUtils.startActivity(HomeActivity.class);
                }
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        // Edit mode: the form is prefilled from the saved details, so authDriverBean and its
        // freeDriverBO must be non-null here.
        if (from == 1) {
            // With status N the name, ID and phone fields stop taking focus and the phone-change
            // link disappears.
            if (auth.equals("N")) {
                etAuthPhone.setFocusable(false);
                etAuthFirstId.setFocusable(false);
                etAuthFirstName.setFocusable(false);
                tvChange.setVisibility(View.GONE);
            }


            name = authDriverBean.freeDriverBO.personname;
            idCard = authDriverBean.freeDriverBO.idcard;
            etAuthFirstName.setText(name);
            etAuthFirstId.setText(idCard);
            etAuthPhone.setText(mobile);
            // Changing the label sends later submit clicks to again() instead of
            // getCountByIdCard().
            btnAuthFirst.setText("重新提交");
            List<AuthDriverBean.DocumentlistBean> list = authDriverBean.getDocumentlist();
            // The categories are collected first and then scanned; for each match, the images are
            // read from the document at the same index i. An empty or missing list leaves both
            // upload URLs unset, so a resubmit then needs new photos.
            if (list != null && list.size() != 0) {
                for (int y = 0; y < list.size(); y++) {
                    doccategory_2 = authDriverBean.getDocumentlist().get(y).doccategory;

                    doccategorys.add(doccategory_2);
                }

                Log.e("doccategorys", "doccategorys-" + doccategorys.toString());

                for (int i = 0; i < doccategorys.size(); i++) {


                    // Back side: the first file's URL is treated as already uploaded, so a
                    // resubmit without a new back photo still passes the check in again(). The
                    // bitmap is loaded on a new thread and handed to the handler as message 0.
                    if (doccategorys.get(i).equals("idcardpicturetwo")) {
                        List<AuthDriverBean.DocumentlistBean.DocumentListBeanXX> list_1 = authDriverBean.getDocumentlist().get(i).getDocumentList();
                        if (list_1 != null && list_1.size() != 0) {
                            url_opposite = authDriverBean.getDocumentlist().get(i).getDocumentList().get(0).getFileurl();
                            uoloadUrl_2 = url_opposite;
                            Log.e("url_opposite", "url_opposite--" + url_opposite);
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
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

                    // Front side: handled as above, but the bitmap is posted as message 1 so it
                    // lands in ivAuthCardOne.
                    if (doccategorys.get(i).equals("idcardpictureone")) {

                        List<AuthDriverBean.DocumentlistBean.DocumentListBeanXX> list_2 = authDriverBean.getDocumentlist().get(i).getDocumentList();

                        if (list_2 != null && list_2.size() != 0) {
                            url_face = authDriverBean.getDocumentlist().get(i).getDocumentList().get(0).getFileurl();
                            uoloadUrl_1 = url_face;
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Bitmap bitmap = ImageUtil.getBitmap(url_face);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = bitmap;
                                        handler.sendMessage(msg);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();

                            Log.e("url_face", "url_face--" + url_face);
                        }


                    }


                }

            }
        }


        // Both containers open the same chooser; the side code passed to selectPhoto decides which
        // request codes are used.
        rlAuthCardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_auth_card_one:
                        selectPhoto(TAKE_PHOTO_1);

                        break;

                }

            }
        });

        rlAuthCardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_auth_card_two:
                        selectPhoto(TAKE_PHOTO_2);

                        break;

                }

            }
        });

        // The label check picks the path: a resubmit skips the ID-number lookup and goes straight
        // to the save and check chain.
        btnAuthFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnAuthFirst.getText().equals("重新提交")) {
                    again();

                } else {
                    // 开户信息

                    getCountByIdCard();
                }

            }
        });

        // Opens the phone-change panel with the current number shown and both inputs cleared, so
        // values typed earlier are dropped.
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llChangePhone.setVisibility(View.VISIBLE);


                llChangePhone.setClickable(true);
                rlPhone.setFocusable(false);
                ivPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(mobile);
                etNewPhone.setText("");
                etChangeYzm.setText("");


            }
        });
        // The icon and the cancel control (below) both close the panel without changing anything.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llChangePhone.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);

            }
        });
        ivQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llChangePhone.setVisibility(View.GONE);
                ivPhone.setVisibility(View.GONE);

            }
        });


        // Only the click callback acts. A valid number starts the countdown and requests a code of
        // type C for the tenant taken from the base URL; an invalid one shows a toast and no
        // countdown runs.
        btChangeYzm.setOnStateChangeListener(new CountDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {

            }

            @Override
            public void onCountFinish() {

            }

            @Override
            public void onClick() {

                String phone = etNewPhone.getText().toString().trim();
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    btChangeYzm.startCountDown();

                    newYzmHelper.yzem(phone, "C", UrlUtils.tenantId(HttpConfig.URL));

                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }


            }
        });


        // Both inputs must be non-empty. Verified users (Y) go through auth_changePhone, which
        // checks the new number against the name and ID before updating. Users with an empty
        // status update directly. Any other status does nothing after the empty check.
        btChange.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                String phone_new = etNewPhone.getText().toString().trim();
                String code = etChangeYzm.getText().toString().trim();
                if (phone_new.isEmpty() || code.isEmpty()) {
                    Toast.makeText(mContext, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("Auth", "auth*--" + auth);

                    if (auth.equals("Y")) {

                        if (PhoneFormatCheckUtils.isPhoneLegal(phone_new)) {


                            auth_changePhone(mobile, phone_new, code);


                        } else {
                            ToastUtils.showShort("请输入正确的手机号");

                        }
                    } else if (auth.equals("")) {

                        if (PhoneFormatCheckUtils.isPhoneLegal(phone_new)) {


                            updatePhone(mobile, phone_new, code);


                        } else {
                            ToastUtils.showShort("请输入正确的手机号");

                        }

                    }

                }
            }
        });

        titleView.setOnLeftTitleClickListener(this);

    }


    /**
     * Posts the phone change to the user centre. On success it updates the stored login data, the
     * `mobile` field and the form, and closes the panel. Failures and errors produce no message.
     * personid is added only when the stored status is Y.
     */
    private void updatePhone(String old_phone, String phone, String code) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String isCertification = LoginTask.getStatus();
        String userId = datasBean.userid;
        String tenantId = datasBean.lasttenantid;
        String personId = datasBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("accountId", LoginTask.getUserInfo2().accountId);
            // codeKey is C, the same key that the countdown click uses when it requests the SMS
            // code.
            object.put("appCode", "YOUR_APP_CODE");
            object.put("userid", userId);
            object.put("tenantId", tenantId);
            object.put("loginFrom", "APP");
            object.put("mobile", old_phone);
            object.put("newMoblieNum", phone);
            // Sends the passenger role when DriverRoleUtil's type is 0 and the free-driver role
            // for any other type.
            object.put("roleName", DriverRoleUtil.getInstance().getType() == 0 ? UserRole.PASSENGER.getUserRole() : UserRole.FREEDRIVER.getUserRole());
            object.put("code", code);
            object.put("exclusive", "Y");
            object.put("codeKey", "C");
            if (isCertification.equals("Y")) {
                object.put("personid", personId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The format is checked again here; an invalid number shows a toast and no request is
        // sent.
        if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {

            HttpUtils.postRequest(mContext, HttpConfig.URL + "/user-center/uc/updateMobile.htm", object.toString(), new HttpCallBack() {
                @Override
                public void onSuccess(String response, int id) {
                    KeyboardUtils.hideSoftInput(mActivity);
                    LoginTask.changePhone(phone);
                    mobile = phone;
                    etAuthPhone.setText(phone);
                    ivPhone.setVisibility(View.GONE);
                    llChangePhone.setVisibility(View.GONE);


                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });


        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();


        }


    }


    /**
     * Runs the identity check with the form's name and ID and the new phone number. Only a reply
     * with code 200 and bizCode 0 continues to updatePhone, which receives the original number and
     * the verification code. Code 200 with another bizCode sets status F and shows a mismatch
     * toast. Any other code changes nothing and shows nothing.
     */
    private void auth_changePhone(String old_phone, String phone_change, String code_change) {

        String ids = etAuthFirstId.getText().toString().trim();
        String name = etAuthFirstName.getText().toString().trim();


        if (TextUtils.isEmpty(name) || name.length() == 0) {
            ToastUtils.showShort("请填写姓名");


        } else if (TextUtils.isEmpty(ids) || ids.length() == 0) {
            ToastUtils.showShort("请填写身份证号码");

        } else {
            LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
            String token = datasBean.tokenid;
            JSONObject object = new JSONObject();
            try {
                object.put("username", name);
                object.put("card", ids);
                object.put("phone", phone_change);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.postString()
                    .url(HttpConfig.new_change_phone_url)
                    .addHeader("loginfrom", "APP")
                    .addHeader("api-version", "1.0")
                    .addHeader("appCode", "YOUR_APP_CODE")
                    .addHeader("token", token)
                    .mediaType(MediaType.parse("application/json"))
                    .content(object.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            // Only timeouts are reported to the user; other errors pass silently.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showShort("服务器连接超时");
                            }

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // The reply is parsed into ThreeAuthBean, and its nested value
                            // supplies bizCode and the message used below.
                            ThreeAuthBean authBean = JSON.parseObject(s, ThreeAuthBean.class);
                            ThreeAuthBean.ValueBean value = authBean.getValue();
                            int code = authBean.getCode();
                            int bizcode = value.getBizCode();
                            Log.e("code_auth", "code---" + code + " bizcode---" + bizcode);

                            if (code == 200) {
                                if (code == 200 && bizcode == 0) {

                                    status = "A";

                                    memo = value.getMessage();

                                    updatePhone(old_phone, phone_change, code_change);

                                } else {
                                    status = "F";
                                    memo = value.getMessage();
                                    ToastUtils.showShort("身份证与手机信息不匹配，变更失败");
                                }


                            }


                        }
                    });
        }
    }


    /**
     * Validates the ID number, then asks the server about it before anything is saved. Code 0000
     * continues to next(). Code s001 shows the server message and, if the host was opened with
     * isFinish, replaces it with FenHongActivity. Other codes show the server message, or a
     * generic error when there is none.
     */
    private void getCountByIdCard() {

        // 获取身份证前的判断

        String ids = etAuthFirstId.getText().toString().trim();

        // A ParseException from the validator is only printed; the method then falls through to
        // the empty check and the request.
        try {
            if (!IdCarUtil.IDCardValidate(ids)) {
                ToastUtils.showShort("请输入正确的身份证号");

                return;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShort("身份证不能为空");
            return;
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
                object.put("idcard", ids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent with the session token from the stored login data; the JSON body carries the
            // last tenant and the ID number.
            OkHttpUtils.postString()
                    .url(HttpConfig.URL + "/tz-party/yaqiperson/getCountByIdCard.htm")
                    .addHeader("api-version", "1.0")
                    .addHeader("loginfrom", "APP")
                    .addHeader("token", LoginTask.getUserInfo2().tokenid)
                    .addHeader("appCode", "YOUR_APP_CODE")
                    .mediaType(MediaType.parse("application/json"))
                    .content(object.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            ToastUtils.showShort("网路错误，请稍后再试");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil.showToast("服务器返回错误");
                                return;
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                if ("0000".equals(code)) {
                                    next();
                                } else if ("s001".equals(code)) {
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                    // 去分红页面
                                    if (isFinish) {
                                        // The host is cast to AuthenActivity. It is finished after
                                        // the reward page starts, so pressing back does not return
                                        // to this form.
                                        final AuthenActivity authenActivity = (AuthenActivity) mActivity;
                                        if (authenActivity != null) {
                                            Intent intent = new Intent(authenActivity, FenHongActivity.class);
                                            intent.putExtra("url", mLinkUrl);
                                            intent.putExtra("activityId", activityId);
                                            authenActivity.startActivity(intent);
                                            authenActivity.finish();
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(jsonObject.optString("msg", "服务器返回错误"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * Checks the name, the ID number and both upload URLs in that order, stopping at the first gap
     * with a toast and dismissing the loading dialog. Then it saves the front (idcardpictureone,
     * uoloadUrl_1) and the back (idcardpicturetwo, uoloadUrl_2) as two documents in one batch
     * call, keyed to the stored person, tenant and user. auth() is called only when the save
     * succeeds.
     */
    private void next() {
        if (TextUtils.isEmpty(etAuthFirstName.getText().toString().trim()) || etAuthFirstName.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("请填写姓名");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(etAuthFirstId.getText().toString().trim()) || etAuthFirstId.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("请填写身份证号码");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(uoloadUrl_1)) {
            ToastUtils.showShort("请上传身份证正面照");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(uoloadUrl_2)) {
            ToastUtils.showShort("请上传身份证反面照");
            loadingDialog.dismiss();

        } else {
            LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
            String tenantid = datasBean.lasttenantid;
            String token = datasBean.tokenid;
            String userId = datasBean.userid;
            String personId = datasBean.personid;
            List<IdBean> idBeans = new ArrayList<>();
            IdBean idBean1 = new IdBean();
            IdBean idBean2 = new IdBean();
            // 身份证控件1 数组
            IdBean.DocumentListBean listBean_1 = new IdBean.DocumentListBean();
            IdBean.DocumentListBean listBean_2 = new IdBean.DocumentListBean();
            List<IdBean.DocumentListBean> list_1 = new ArrayList<>();
            List<IdBean.DocumentListBean> list_2 = new ArrayList<>();

            idBean1.setDoccategory("idcardpictureone");
            idBean1.setKeyid(personId);
            idBean1.setTenantid(tenantid);
            idBean1.setUserid(userId);
            // The category was set just above, so this branch runs every time; each document holds
            // one image with sequence number 1.
            if (idBean1.getDoccategory().equals("idcardpictureone")) {
                listBean_1.setDoctype("img");
                listBean_1.setSeqnum("1");
                listBean_1.setFileurl(uoloadUrl_1);
                listBean_1.setDescribed("身份证正面照");
                listBean_1.setSourcetitle("安卓APP");
                listBean_1.setSourcecode("A");

            }

            list_1.add(listBean_1);


            idBean1.setDocumentList(list_1);


            // 身份证控件2
            idBean2.setDoccategory("idcardpicturetwo");
            idBean2.setKeyid(personId);
            idBean2.setTenantid(tenantid);
            idBean2.setUserid(userId);
            if (idBean2.getDoccategory().equals("idcardpicturetwo")) {
                listBean_2.setDoctype("img");
                listBean_2.setSeqnum("1");
                listBean_2.setFileurl(uoloadUrl_2);
                listBean_2.setDescribed("身份证反面照");
                listBean_2.setSourcetitle("安卓APP");
                listBean_2.setSourcecode("A");

            }

            list_2.add(listBean_2);
            idBean2.setDocumentList(list_2);


            // Front comes first and back second; the batch call sends both in one request.
            idBeans.add(idBean1);
            idBeans.add(idBean2);
            //一次提交2个

            RetrofitFactory.getInstance()
                    .API()
                    .batchSaveDocumentWithCategory(token, idBeans)
                    .compose(mActivity.setThread())
                    .subscribe(new BaseObserver(mContext) {
                        @Override
                        protected void onSuccess(HttpResult t) throws Exception {

                            auth();

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        @Override
                        protected void onCodeError(HttpResult t) throws Exception {
                            super.onCodeError(t);

                        }
                    });

        }
    }


    /**
     * Resubmit path for edit mode: the same checks and the same two-document batch save as next(),
     * followed by auth(), but without the ID-number lookup that getCountByIdCard runs first. The
     * upload URLs may still be the ones prefilled from the saved documents.
     */
    private void again() {
        if (TextUtils.isEmpty(etAuthFirstName.getText().toString().trim()) || etAuthFirstName.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("请填写姓名");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(etAuthFirstId.getText().toString().trim()) || etAuthFirstId.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("请填写身份证号码");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(uoloadUrl_1)) {
            ToastUtils.showShort("请上传身份证正面照");
            loadingDialog.dismiss();

        } else if (TextUtils.isEmpty(uoloadUrl_2)) {
            ToastUtils.showShort("请上传身份证反面照");
            loadingDialog.dismiss();

        } else {
            LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
            String tenantid = datasBean.lasttenantid;
            String token = datasBean.tokenid;
            String userId = datasBean.userid;
            String personId = datasBean.personid;
            List<IdBean> idBeans = new ArrayList<>();
            IdBean idBean1 = new IdBean();
            IdBean idBean2 = new IdBean();
            // 身份证控件1 数组
            IdBean.DocumentListBean listBean_1 = new IdBean.DocumentListBean();
            IdBean.DocumentListBean listBean_2 = new IdBean.DocumentListBean();
            List<IdBean.DocumentListBean> list_1 = new ArrayList<>();
            List<IdBean.DocumentListBean> list_2 = new ArrayList<>();
            idBean1.setDoccategory("idcardpictureone");
            idBean1.setKeyid(personId);
            idBean1.setTenantid(tenantid);
            idBean1.setUserid(userId);
            if (idBean1.getDoccategory().equals("idcardpictureone")) {
                listBean_1.setDoctype("img");
                listBean_1.setSeqnum("1");
                listBean_1.setFileurl(uoloadUrl_1);
                listBean_1.setDescribed("身份证正面照");
                listBean_1.setSourcetitle("安卓APP");
                listBean_1.setSourcecode("A");

            }
            list_1.add(listBean_1);
            idBean1.setDocumentList(list_1);
            // 身份证控件2
            idBean2.setDoccategory("idcardpicturetwo");
            idBean2.setKeyid(personId);
            idBean2.setTenantid(tenantid);
            idBean2.setUserid(userId);
            if (idBean2.getDoccategory().equals("idcardpicturetwo")) {
                listBean_2.setDoctype("img");
                listBean_2.setSeqnum("1");
                listBean_2.setFileurl(uoloadUrl_2);
                listBean_2.setDescribed("身份证反面照");
                listBean_2.setSourcetitle("安卓APP");
                listBean_2.setSourcecode("A");
            }
            list_2.add(listBean_2);
            idBean2.setDocumentList(list_2);
            idBeans.add(idBean1);
            idBeans.add(idBean2);
            //一次提交2个
            RetrofitFactory.getInstance()
                    .API()
                    .batchSaveDocumentWithCategory(token, idBeans)
                    .compose(mActivity.setThread())
                    .subscribe(new BaseObserver(mContext) {
                        @Override
                        protected void onSuccess(HttpResult t) throws Exception {
                            auth();

                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        @Override
                        protected void onCodeError(HttpResult t) throws Exception {
                            super.onCodeError(t);

                        }
                    });

        }
    }


    /**
     * Sends the name, the ID number and the phone from the stored login data (not the form field)
     * to the identity check. On code 0000 the boolean datas sets status A, which also locks the
     * form and hides the phone-change link, or status F. In both cases the result goes to
     * submitRealNameAuthentication. Other codes show the server message; an empty body and
     * non-timeout errors do nothing.
     */
    private void auth() {
        String ids = etAuthFirstId.getText().toString().trim();
        String name = etAuthFirstName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.length() == 0) {
            ToastUtils.showShort("请填写姓名");


        } else if (TextUtils.isEmpty(ids) || ids.length() == 0) {
            ToastUtils.showShort("请填写身份证号码");

        } else {
            LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
            String phone = datasBean.mobile;
            String token = datasBean.tokenid;
            JSONObject object = new JSONObject();
            try {
                object.put("idName", name);
                object.put("idCard", ids);
                object.put("mobile", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.postString()
                    .url(HttpConfig.new_url_three)
                    .addHeader("loginfrom", "APP")
                    .addHeader("api-version", "1.0")
                    .addHeader("token", token)
                    .addHeader("appCode", "YOUR_APP_CODE")
                    .mediaType(MediaType.parse("application/json"))
                    .content(object.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showShort("服务器连接超时");
                            }


                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LoggUtil.e("司机认证第一步---->" + s);
                            if (TextUtils.isEmpty(s)) {

                                return;
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.getString("code");
                                // Here the outcome of the check is carried by datas, not by the
                                // code, so a 0000 reply can still record a failed match.
                                if ("0000".equals(code)) {
                                    boolean isSuccess = jsonObject.getBoolean("datas");
                                    if (isSuccess) {

                                        status = "A";
                                        tvChange.setVisibility(View.GONE);
                                        etAuthPhone.setFocusable(false);
                                        etAuthFirstId.setFocusable(false);
                                        etAuthFirstName.setFocusable(false);

                                        // 认证成功时候,设置更换手机号不可用
                                    } else {
                                        status = "F";
                                    }

                                    String memo = jsonObject.getString("msg");
                                    submitRealNameAuthentication(ids, name, phone, status, memo);
                                } else {
                                    String msg = jsonObject.getString("msg");
                                    ToastUtil.showToast(msg);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Stores the check result for the person with certification way 3 on platform WYC-P, and shows
     * the loading dialog until the reply arrives. The `status` and `memo` used here are the
     * parameters, which hide the fields of the same name. Only code 0000 with status A moves on.
     * Status F shows the memo, and any other code shows a network error toast.
     */
    private void submitRealNameAuthentication(String id, String name, String phone, String status, String memo) {

        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String tenantid = datasBean.lasttenantid;
        String createduserid = datasBean.userid;
        String tokenid = datasBean.tokenid;
        JSONObject object = new JSONObject();

        try {
            object.put("personid", personid);
            object.put("tenantid", tenantid);
            object.put("certificationway", "3");//认证方式
            object.put("platform", "WYC-P");//平台
            object.put("status", status);//认证状态
            object.put("createduserid", createduserid);
            object.put("mobile", phone);
            object.put("personname", name);
            object.put("idcard", id);
            object.put("memo", memo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed in both onError and onResponse, so it closes whatever the
        // outcome.
        loadingDialog.show();

        OkHttpUtils.postString()

                .url(HttpConfig.URL + "/tz-party/yaqiperson/realNameAuthentication.htm")
                .addHeader("loginfrom", "APP")
                .addHeader("api-version", "1.0")
                .addHeader("token", tokenid)
                .addHeader("appCode", "YOUR_APP_CODE")
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        loadingDialog.dismiss();

                        ToastUtils.showShort("网路错误，请稍后再试");

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        loadingDialog.dismiss();

                        BaseBean authBean = JSON.parseObject(s, BaseBean.class);
                        code_auth = authBean.getCode();
                        // From 1 posts an authen event with code 0 and pops back. From 2 saves the
                        // name, relabels the button and starts AuthenSecondFragment with mode 3.
                        // Any other value does the same with mode 2.
                        if (code_auth.equals("0000")) {
                            if (status.equals("A")) {
                                if (from == 1) {
                                    EventBus.getDefault().post(new Event(0), "authen");
                                    pop();

                                } else if (from == 2) {
                                    btnAuthFirst.setText("重新提交");
                                    LoginTask.setPersonName(etAuthFirstName.getText().toString());
                                    // A new, empty AuthDriverBean is passed, so the next step
                                    // opens without saved details.
                                    AuthDriverBean authDriverBean = new AuthDriverBean();
                                    start(AuthenSecondFragment.newInstance(authDriverBean, 3));
                                } else {
                                    btnAuthFirst.setText("重新提交");
                                    LoginTask.setPersonName(etAuthFirstName.getText().toString());
                                    AuthDriverBean authDriverBean = new AuthDriverBean();
                                    start(AuthenSecondFragment.newInstance(authDriverBean, 2));
                                }
                                KeyboardUtils.hideSoftInput(mActivity);
                            } else {

                                ToastUtils.showShort(memo);
                            }
                        } else {
                            ToastUtils.showShort(("网路错误，请稍后再试"));
                        }


                    }
                });
    }


    /**
     * Shows a two-item chooser. Item 0 launches the camera with the side's photo request code, and
     * item 1 launches the album with CHOOSE_ALB_1 or CHOOSE_ALB_2. A code other than the two photo
     * codes makes both items do nothing.
     */
    private void selectPhoto(final int code) {
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:  // 拍照
                                if (code == TAKE_PHOTO_1) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenFirstFragment.this, TAKE_PHOTO_1);
                                } else if (code == TAKE_PHOTO_2) {
                                    CameraUtils.takePhoto(mContext, mActivity, AuthenFirstFragment.this, TAKE_PHOTO_2);
                                }
                                break;
                            case 1:  // 选择相册
                                if (code == TAKE_PHOTO_1) {
                                    CameraUtils.choiceFromAlbum(AuthenFirstFragment.this, CHOOSE_ALB_1);
                                } else if (code == TAKE_PHOTO_2) {
                                    CameraUtils.choiceFromAlbum(AuthenFirstFragment.this, CHOOSE_ALB_2);
                                }
                                break;
                            default:
                                break;

                        }

                    }
                }).show();


    }

    /**
     * Resolves the cropped URI to a file path, uploads it through UploadHelper and keeps the
     * returned URL, which next() and again() require. It then shows the image from that URL. Only
     * the front side with from 0 sends the URL to recognition to prefill the name and ID; the back
     * side never does.
     */
    private void uploadImage(int id, Uri imageUri) {
        Log.e("id_url", "id--" + id);
        if (id == CROP_PIC_1) {
            path_1 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
            uoloadUrl_1 = UploadHelper.uploadImage(path_1);
            ivAuthCardOne.setVisibility(View.VISIBLE);

            GlideLoadUtils.load(this, uoloadUrl_1, ivAuthCardOne);

            if (from == 0) {
                getImageRecognition(uoloadUrl_1, "face", "1");
            }

        } else if (id == CROP_PIC_2) {
            path_2 = AliOssUtil.getRealFilePath(App.getContext(), imageUri);
            uoloadUrl_2 = UploadHelper.uploadImage(path_2);
            ivAuthCardTwo.setVisibility(View.VISIBLE);

            GlideLoadUtils.load(this, uoloadUrl_2, ivAuthCardTwo);
        }


    }

    /**
     * Maps the request code to a side. Camera and album results for the same side are both cropped
     * under the name headPic and uploaded. For example, a back-side album pick arrives as 4, is
     * cropped into imageUri_2 and is uploaded as 7. Results other than RESULT_OK are ignored. A
     * missing intent leaves dataUri null, and that null is passed to the crop helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri dataUri = null;
        if (data != null) {
            dataUri = data.getData();
        }
        switch (requestCode) {
            case TAKE_PHOTO_1:
                // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_1 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCardOne.setImageURI(imageUri_1);
                    uploadImage(CROP_PIC_1, imageUri_1);

                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_1----" + imageUri_1);

                }
                break;
            case TAKE_PHOTO_2:
                // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    imageUri_2 = CropPhotoUtils.cropPhoto(this, dataUri, "headPic");
                    ivAuthCardTwo.setImageURI(imageUri_2);
                    uploadImage(CROP_PIC_2, imageUri_2);

                    Log.e("dataUriss", "dataUris---" + dataUri + "  imageUri_2----" + imageUri_2);
                }
                break;
            // The front album case sets no preview URI here; uploadImage still shows the image
            // through Glide after the upload.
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
            default:
                break;
        }

    }

    /**
     * Sends the image URL with configure and type (face and 1 when called from uploadImage) to the
     * recognition API. If the result contains idCardBO, its name and num overwrite the name and ID
     * fields, replacing anything already typed. Failures are not reported.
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
        RetrofitFactory.getInstance()
                .API()
                .getImageRecognition(LoginTask.getUserInfo2().tokenid, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<GetImageBean>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<GetImageBean> t) throws Exception {
                        GetImageBean getImageBean = t.getData();
                        if (getImageBean.idCardBO != null) {
                            etAuthFirstName.setText(getImageBean.idCardBO.name);
                            etAuthFirstId.setText(getImageBean.idCardBO.num);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * An event tagged from_first with code 0 switches the fragment to mode 2, so a later
     * successful check opens AuthenSecondFragment with mode 3; other codes are ignored.
     */
    @Subscriber(tag = "from_first")
    private void onFromFirst(Event event) {
        if (event.getCode() == 0) {

            from = 2;


        }


    }

    /**
     * Consumes the back key every time: edit mode pops this fragment, and any other mode finishes
     * the host activity.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (from == 1) {
            pop();
        } else {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
        return true;
    }

    /**
     * Binds the annotated views to the root view built by the base class and keeps the unbinder
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Releases the view bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Behaves like the title back button, except that outside edit mode it finishes the host
     * activity instead of opening HomeActivity. A pop event with code 1 is posted in both branches
     * before leaving.
     */
    @Override
    public void onLeftTitleClickListener() {

        if (from == 1) {
            EventBus.getDefault().post(new Event(1), "pop");
            pop();
        } else {
            EventBus.getDefault().post(new Event(1), "pop");

            if (mActivity != null) {
                mActivity.finish();
            }
        }
        KeyboardUtils.hideSoftInput(mActivity);

    }
}
