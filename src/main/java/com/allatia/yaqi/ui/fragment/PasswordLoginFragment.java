/*
 * Runs a passenger password login screen. A login tap first hashes the password and posts it to
 * the password-login endpoint. The returned token and ids are then passed to getUserInfo, which
 * fetches the profile, and from there to getMember, which fetches member data. Only after all
 * three calls succeed is the session stored through LoginTask, and the user is routed to a page
 * chosen by the "tag" intent extra. The device id is read only if READ_PHONE_STATE is granted, and
 * is sent with the login request.
 */
package com.allatia.yaqi.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.LoginNewBean;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.ForgetActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.activity.RegistActivity;
import com.allatia.yaqi.ui.activity.WelfareActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.widget.SafeKeyboard;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PasswordLoginFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.tv_wangji)
    TextView tvWangji;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    /**
     * Released in onDestroyView; it is set in onCreateView, which must run before any bound view
     * is touched.
     */
    Unbinder unbinder;
    private InputMethodManager mInputMethodManager;
    /**
     * True while the password is masked; each tap on ivFind flips it and switches the field's
     * input type.
     */
    private boolean isFind = true;

    /**
     * Copied from the launching intent; activityId and url are forwarded to the dividend pages,
     * and tag selects the page opened after login.
     */
    private String activityId, url, tag;
    private String startTime, endTime, type;
    private App app;
    /**
     * Stays null when the phone-state permission is missing; Login tries to read it again before
     * building the request.
     */
    private String IMEI;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {


        // getPermissions returns false whenever it has to ask for the permission, so on first
        // launch this read is skipped and IMEI stays null.
        if (getPermissions()) {
            //需要动态申请权限的方法
            TelephonyManager telephonyManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephonyManager.getDeviceId();
        }


        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 255 is full opacity for the button background.
        btLogin.getBackground().setAlpha(255);

        activityId = mActivity.getIntent().getStringExtra("activityId");
        url = mActivity.getIntent().getStringExtra("url");
        tag = mActivity.getIntent().getStringExtra("tag");
        startTime = mActivity.getIntent().getStringExtra("startTime");
        endTime = mActivity.getIntent().getStringExtra("endTime");
        type = mActivity.getIntent().getStringExtra("type");

        app = (App) getActivity().getApplication();

        // Re-reads "tag" from the extras bundle; when the intent has no extras, tag keeps the
        // value from getStringExtra.
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("tag");
        }

        initView();

        ivBack.setOnClickListener(v -> pop());

        // Tapping the verification-code link pops this fragment, the same as the back button.
        tvYzm.setOnClickListener(v -> pop());

        tvZhuce.setOnClickListener(v -> {
            ActivityUtils.startActivity1(mContext, RegistActivity.class, null, false);
        });

        // 登录
        btLogin.setOnClickListener(view -> {
            String phone = etZhanghao.getText().toString().trim();
            String password = etPassword.getText().toString().trim();

            // The values are trimmed first, so input made only of spaces counts as empty and is
            // stopped here without a network call.
            if (phone.isEmpty() || password.isEmpty()) {
                Toast.makeText(mContext, "输入的账号或密码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Login(phone, password);
            }
        });


        ivLoginDelete.setOnClickListener(v -> {
            etZhanghao.setText("");
            ivLoginDelete.setVisibility(View.GONE);
        });

        // Both fields lose focusability before the input type changes; their own click listeners
        // restore it when the user taps them again.
        ivFind.setOnClickListener(v -> {
            etPassword.setFocusable(false);
            etZhanghao.setFocusable(false);
            if (isFind) {
                ivFind.setBackgroundResource(R.drawable.login_find);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                isFind = false;
            } else {
                ivFind.setBackgroundResource(R.drawable.login_not_find);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                isFind = true;
            }
        });

        // Focusability may have been removed by the eye toggle, so it is restored before focus is
        // requested and the system keyboard is forced open.
        etZhanghao.setOnClickListener(v -> {
            etZhanghao.setFocusable(true);
            etZhanghao.setFocusableInTouchMode(true);
            etZhanghao.requestFocus();
            etZhanghao.findFocus();
            mInputMethodManager.showSoftInput(etZhanghao, InputMethodManager.SHOW_FORCED);
        });
        // Unlike the account field, no system keyboard is shown here; on API 21 and above the
        // password field is attached to SafeKeyboard in initView.
        etPassword.setOnClickListener(v -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            etPassword.findFocus();
        });

        tvWangji.setOnClickListener(v -> {
            ActivityUtils.startActivity(ForgetActivity.class);
        });
    }

    // 自定义软键盘
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        // The keyboard container and root view are looked up in the host activity, so its layout
        // must contain main_root and keyboardViewPlace. The keyboard layout is inflated only to
        // obtain the safeKeyboardLetter id passed to SafeKeyboard.
        if (Build.VERSION.SDK_INT >= 21) {
            View rootView = mActivity.findViewById(R.id.main_root);
            LinearLayout keyboardContainer = (LinearLayout) mActivity.findViewById(R.id.keyboardViewPlace);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_containor, null);
            SafeKeyboard safeKeyboard = new SafeKeyboard(mActivity.getApplicationContext(),
                    keyboardContainer, R.layout.layout_keyboard_containor, inflate.findViewById(R.id.safeKeyboardLetter).getId(),
                    rootView);
            safeKeyboard.putEditText(etPassword.getId(), etPassword);
        }

        etZhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the account field has text; its click handler
                // also hides it after clearing.
                if (editable.length() > 0) {
                    ivLoginDelete.setVisibility(View.VISIBLE);
                } else {
                    ivLoginDelete.setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The show/hide icon is visible only while the password field has text.
                if (editable.length() > 0) {
                    ivFind.setVisibility(View.VISIBLE);
                } else {
                    ivFind.setVisibility(View.GONE);
                }
            }
        });


    }

    @SuppressLint("MissingPermission")
    private void Login(String account, String password) {
        // Retries the device-id read at login time, so a permission granted after the screen
        // opened is still used.
        if (IMEI == null && ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephonyManager.getDeviceId();
        }
        // Two MD5 rounds: the password hash is upper-cased to 32 hex characters and written twice
        // around the literal "<ZY>", giving a 68-character string. That string is hashed and
        // upper-cased again, so the server receives a 32-character digest and never the plain
        // password.
        String md5Password = MD5Util.Md5Encode(password).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(md5Password + "<ZY>" + md5Password).toUpperCase();

        JSONObject jsonObject = new JSONObject();
        // A JSONException only prints a stack trace, so the request is still sent with whatever
        // fields were put before the failure.
        try {
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("loginFrom", "APP");
            jsonObject.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive", "Y");
            jsonObject.put("roleName", "passenger");
            jsonObject.put("loginName", account);
            jsonObject.put("password", password_md5);
            jsonObject.put("firstLoginDeviceId", IMEI);                //设备唯一识别码

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The success callback parses the body into LoginNewBean and passes its msg, access token,
        // user, account and tenant ids to the profile request. onError only shows a toast, and
        // onFailed does nothing.
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/user-center/uc/pwdLogin.htm",
                jsonObject.toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String data, int id) {

                        LoginNewBean loginNewBean = new Gson().fromJson(data, LoginNewBean.class);

                        getUserInfo(loginNewBean.msg, loginNewBean.datas.accessToken, loginNewBean.datas.userId,
                                loginNewBean.datas.accountId, loginNewBean.datas.tenantid);
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        ToastUtils.showShort("登录失败，请稍后重试");
                    }

                    @Override
                    public void onFailed() {

                    }
                });

    }


    // 获取用户信息
    private void getUserInfo(String msg, String accessToken, String userId, String accountId, String tenantid) {

        // Same typename and platform as the login's passenger role; the platform value "WYC-P" is
        // set on App again after a default-route login.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
            object.put("tenantid", tenantid);
            object.put("typename", "passenger");
            object.put("platform", "WYC-P");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                object.toString());

        // The access token is passed separately from the JSON body. compose applies the activity's
        // thread transformer before subscribe, and onFailure does nothing.
        RetrofitFactory.getInstance()
                .API()
                .getUserInfo(accessToken, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<UserInfo>(mContext, true, true) {
                    @Override
                    protected void onSuccess(HttpResult<UserInfo> userInfo) {

                        UserInfo info = userInfo.getData();
                        String personid = info.personid;


                        // Stores a record holding only the token, together with the ID-card
                        // number, before the member lookup. The full profile record is stored
                        // later, in getMember's success callback.
                        LoginBeanss.DatasBean datasBean = new LoginBeanss.DatasBean();
                        datasBean.setTokenid(accessToken);

                        LoginTask.setIdCarid(info.getIdcard());
                        LoginTask.onLogin2(datasBean);

                        // Profile fields read here are carried through to getMember, which stores
                        // them only once the member call succeeds.
                        getMember(msg, accessToken, userId, accountId, tenantid, personid,
                                info.personname, info.mobile, info.username,
                                info.useraccount, info.invitationcode);
                    }


                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * Final step of the login chain. It posts the person and device token to the member endpoint,
     * and on success saves the complete session and navigates. The msg argument is the login
     * response's message, shown only on the default route.
     */
    public void getMember(String msg, String accessToken, String userid, String accountId,
                          String tenantid, String personid, String personname, String mobile,
                          String username, String useraccount, String invitationcode) {

        String device_token = LoginTask.getToken();
        JSONObject object_user = new JSONObject();
        try {
            object_user.put("personid", personid);
            object_user.put("tenantid", tenantid);
            object_user.put("name", personname);
            object_user.put("phone", mobile);

            object_user.put("deviceToken", device_token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-networkcar/member/findMemberInfo.htm",
                object_user.toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String data, int id) {
                        // The stored DatasBean is built from parameters captured from the profile
                        // response; the member response body itself is not read.
                        app.setShow(true);

                        LoginBeanss.DatasBean datasBean = new LoginBeanss.DatasBean();
                        datasBean.setPersonid(personid);
                        datasBean.setUsername(username);
                        datasBean.setUseraccount(useraccount);
                        datasBean.setPersonname(personname);
                        datasBean.setMobile(mobile);
                        datasBean.setInvitationcode(invitationcode);
                        datasBean.setTokenid(accessToken);
                        datasBean.setUserid(userid);
                        datasBean.setAccountId(accountId);
                        datasBean.setLasttenantid(tenantid);

                        LoginTask.onLogin2(datasBean);


                        // Tag values "1" to "4" each open a specific activity. Any other non-null
                        // value stores the session but opens nothing, and the default home route
                        // with its role setup runs only when tag is null.
                        if (tag != null) {
                            switch (tag) {
                                case "1":  // 邀请有优惠

                                    ActivityUtils.startActivity1(mContext, InvitationActivity.class, null, true);

                                    break;
                                case "2":  //福利倒水
                                    ActivityUtils.startActivity1(mContext, WelfareActivity.class, null, true);

                                    break;
                                case "3": //分红
                                    // Cases "3" and "4" forward the ids and url read in
                                    // initEventAndData and finish the login activity. Case "4"
                                    // also passes type and the time range.
                                    Intent intent = new Intent(mContext, FenHongActivity.class);
                                    intent.putExtra("activityId", activityId);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    mActivity.finish();

                                    break;
                                case "4": //分润

                                    Intent intent1 = new Intent(mContext, FenRunActivity.class);
                                    intent1.putExtra("activityId", activityId);
                                    intent1.putExtra("url", url);
                                    intent1.putExtra("type", type);

                                    intent1.putExtra("startTime", startTime);
                                    intent1.putExtra("endTime", endTime);

                                    startActivity(intent1);
                                    mActivity.finish();

                                    break;
                            }
                        } else {
                            ToastUtils.showShort(msg);
                            // Marks the session as passenger, with role 0 in both LoginTask and
                            // DriverRoleUtil, before the events go out, so subscribers see the
                            // passenger state.
                            app.setPlatform("WYC-P");
                            LoginTask.setTypeName("passenger");
                            LoginTask.setUserRole(0);
                            DriverRoleUtil.getInstance().setType(0);

                            // Posts on two event tags: "pop" with code 1, then "loginSuccess" with
                            // code 105.
                            EventBus.getDefault().post(new Event(1), "pop");
                            EventBus.getDefault().post(new Event(105), "loginSuccess");

                            Intent intent1 = new Intent(mContext, HomeActivity.class);
                            // mActivity is null-checked because this runs in an asynchronous
                            // callback.
                            if (mActivity != null) {
                                mActivity.startActivity(intent1);
                                mActivity.finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // The session stored after the profile request stays in place when this
                        // member call fails; only a toast is shown.
                        ToastUtils.showShort("获取会员信息失败，请稍后重试");
                    }

                    @Override
                    public void onFailed() {

                    }
                });

    }


    /**
     * Returns true only when READ_PHONE_STATE is already granted. Otherwise it requests the
     * permission with code 111 and returns false. When a rationale should be shown, the request
     * goes through the fragment; otherwise it goes through the activity.
     */
    private boolean getPermissions() {
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                Manifest.permission.READ_PHONE_STATE)) {
            this.requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        } else
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the base class's inflated view; the listeners set up in
        // initEventAndData and initView rely on these fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after popping this fragment.
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings so no view references are held after the view is gone.
        unbinder.unbind();
    }

}
