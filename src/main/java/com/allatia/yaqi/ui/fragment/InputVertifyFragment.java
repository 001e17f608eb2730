/*
 * Drives a phone-number login by SMS code. initEventAndData reads the target-screen extras from
 * the host activity's intent and the phone from the fragment arguments. It then wires the
 * countdown resend button and the code entry box, and starts a code request. A completed code goes
 * to yzmLogin, whose success calls getUserInfo with the returned token, which in turn calls
 * getMember, each step passing its values on as arguments. getMember saves the full login record
 * through LoginTask and then opens a screen chosen by tag, or HomeActivity when tag is null.
 */
package com.allatia.yaqi.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.allatia.yaqi.helper.NewYzmHelper;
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
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.activity.FenRunActivity;
import com.allatia.yaqi.ui.activity.InvitationActivity;
import com.allatia.yaqi.ui.activity.WelfareActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.widget.CountsDownTextView;
import com.allatia.yaqi.ui.widget.SecurityCodeView;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class InputVertifyFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the phone and initEventAndData reads it back.
     */
    private static final String PHONE = "phone";
    private String mPhone;
    @BindView(R.id.ib_vertify_back)
    ImageButton mIbVertifyBack;
    @BindView(R.id.ib_vertify_close)
    ImageButton mIbVertifyClose;
    @BindView(R.id.tv_vertify_phone)
    TextView mTvVertifyPhone;
    @BindView(R.id.cdtv_vertify_countdown)
    CountsDownTextView mCdtvVertifyCountdown;
    @BindView(R.id.scv_vertify)
    SecurityCodeView mScvVertify;
    @BindView(R.id.tv_time)
    TextView tvTime;
    Unbinder unbinder;
    /**
     * Last full code taken from the entry box; the type-2 retry in yzmLogin resends this same
     * value.
     */
    private String verifiCode;
    /**
     * These extras are copied from the host activity's intent in initEventAndData and forwarded by
     * getMember to FenHongActivity or FenRunActivity.
     */
    private String activityId;
    private String url;
    private String tag;
    private String startTime;
    private String endTime;
    private String type;
    private App app;
    /**
     * Device id sent as firstLoginDeviceId; stays null until READ_PHONE_STATE is granted and it is
     * read in initEventAndData or yzmLogin.
     */
    private String IMEI;

    private NewYzmHelper newYzmHelper;
    /**
     * Set once the retry after a type-2 login reply has been made, so such replies cause at most
     * one extra login request per fragment instance.
     */
    private boolean isFirst;

    /**
     * The phone goes into the arguments bundle so it is kept when Android re-creates the fragment;
     * mPhone stays null if no arguments were set.
     */
    public static InputVertifyFragment newInstance(String phone) {
        InputVertifyFragment fragment = new InputVertifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_vertify;
    }

    /**
     * The state listener is registered before mCdtvVertifyCountdown.click() is called at the end,
     * so it is already in place when click() runs; the code keyboard is shown last.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected void initEventAndData() {
        // True only when READ_PHONE_STATE is already granted. On a first run the request is only
        // started, and IMEI is read at login once it is granted.
        if (getPermissions()) {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephonyManager.getDeviceId();
        }
        app = (App) getActivity().getApplication();
        activityId = mActivity.getIntent().getStringExtra("activityId");
        url = mActivity.getIntent().getStringExtra("url");
        tag = mActivity.getIntent().getStringExtra("tag");
        startTime = mActivity.getIntent().getStringExtra("startTime");
        endTime = mActivity.getIntent().getStringExtra("endTime");
        type = mActivity.getIntent().getStringExtra("type");
        // When the intent carries any extras, tag is read again from that bundle, replacing the
        // value read from the intent just above.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            tag = extras.getString("tag");
        }
        newYzmHelper = new NewYzmHelper(mActivity);
        if (getArguments() != null) {
            mPhone = getArguments().getString(PHONE);
        }
        // Starts the countdown and shows the sent-to-phone text at once; onClick repeats both
        // steps on each resend.
        mCdtvVertifyCountdown.startCountDown();
        mTvVertifyPhone.setVisibility(View.VISIBLE);
        mTvVertifyPhone.setText(getString(R.string.input_vertify_sended) + " " + mPhone);
        mCdtvVertifyCountdown.setOnStateChangeListener(new CountsDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {
            }

            @Override
            public void onCountFinish() {
                // The null checks cover a countdown that finishes after unbind has cleared the
                // view fields.
                if (mTvVertifyPhone != null)
                    mTvVertifyPhone.setVisibility(View.GONE);
                if (tvTime != null)
                    tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onClick() {
                // On each resend press, restores the labels hidden by onCountFinish, restarts the
                // countdown and requests a new code with key "L" and the tenant derived from
                // HttpConfig.URL, the same values yzmLogin sends with the login.
                mTvVertifyPhone.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                mTvVertifyPhone.setText(getString(R.string.input_vertify_sended) + " " + mPhone);
                mCdtvVertifyCountdown.startCountDown();
                newYzmHelper.yzem(mPhone, "L", UrlUtils.tenantId(HttpConfig.URL));
            }
        });
        mScvVertify.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The code is kept in verifiCode so a type-2 reply can retry the login with it.
                verifiCode = mScvVertify.getEditContent();
                yzmLogin(verifiCode);
                mScvVertify.hideKeyMap();
            }

            @Override
            public void deleteContent(boolean isDelete) {
            }
        });
        // Back and close do the same thing: pop this fragment and hide the code keyboard.
        mIbVertifyBack.setOnClickListener(v -> {
            pop();
            mScvVertify.hideKeyMap();
        });
        mIbVertifyClose.setOnClickListener(v -> {
            pop();
            mScvVertify.hideKeyMap();
        });
        mCdtvVertifyCountdown.click();
        mScvVertify.showKeyMap();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before onDestroy and its unbind nulls this field, hence the check.
        if (mCdtvVertifyCountdown != null) {
            mCdtvVertifyCountdown.destroy();
        }
    }

    /**
     * Only a reply with code "0000" counts as success. datas.type 1 continues to getUserInfo,
     * passing the reply msg along to be shown later on the home path; type 2 triggers the single
     * retry guarded by isFirst; null datas or any other type ends with no message. Any other code,
     * an error or a failure shows the login-failed toast.
     */
    @SuppressLint("MissingPermission")
    private void yzmLogin(String yzm) {
        // Reads the device id here if the permission was granted after initEventAndData ran, for
        // example in answer to the request getPermissions started.
        if (IMEI == null && ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephonyManager.getDeviceId();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mPhone);
            jsonObject.put("codeKey", "L");
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("loginFrom", "APP");
            jsonObject.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive", "Y");
            jsonObject.put("roleName", "passenger");
            jsonObject.put("code", yzm);
            // When IMEI is null, JSONObject.put removes the key, so firstLoginDeviceId is left out
            // of the body.
            jsonObject.put("firstLoginDeviceId", IMEI);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mActivity, HttpConfig.URL + "/user-center/uc/verifiCodeLoginNew.htm",
                jsonObject.toString(), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("登录失败");
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        LoginNewBean loginNewBean = new Gson().fromJson(response, LoginNewBean.class);
                        if (loginNewBean != null && "0000".equals(loginNewBean.code)) {
                            if (loginNewBean.datas != null) {
                                if (loginNewBean.datas.type == 1) {
                                    getUserInfo(loginNewBean.msg, loginNewBean.datas.accessToken, loginNewBean.datas.userId,
                                            loginNewBean.datas.accountId, loginNewBean.datas.tenantid);
                                } else if (loginNewBean.datas.type == 2) {
                                    // retry the login once
                                    if (!isFirst) {
                                        isFirst = true;
                                        yzmLogin(verifiCode);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast("登录失败");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showToast("登录失败");
                    }
                });
    }

    /**
     * Fetches the profile for the passenger type on platform "WYC-P", sending the token as its own
     * argument to the API call and the ids in a JSON body.
     */
    private void getUserInfo(String msg, String token, String userId, String accountId, String tenantid) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
            object.put("tenantid", tenantid);
            object.put("typename", "passenger");
            object.put("platform", "WYC-P");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getUserInfo(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<UserInfo>(mContext, true, true) {
                    @Override
                    protected void onSuccess(HttpResult<UserInfo> t) {
                        UserInfo userInfo = t.getData();
                        // Saves a record holding only the token through LoginTask.onLogin2 before
                        // getMember runs; getMember later calls onLogin2 again with the full
                        // record.
                        LoginBeanss.DatasBean datasBean = new LoginBeanss.DatasBean();
                        datasBean.setTokenid(token);
                        LoginTask.onLogin2(datasBean);
                        LoginTask.setIdCarid(userInfo.getIdcard());
                        // The profile values are passed on as arguments; getUserInfo keeps nothing
                        // in fields.
                        getMember(msg, token, userId, accountId, tenantid,
                                userInfo.personid, userInfo.personname, userInfo.mobile, userInfo.username, userInfo.useraccount, userInfo.invitationcode);

                    }

                    // On failure nothing further happens: no toast, and getMember is not called.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    /**
     * Sends person and device-token data to findMemberInfo. The reply body is not read: reaching
     * onSuccess is enough to finish the login. onError shows the login-failed toast; onFailed does
     * nothing.
     */
    public void getMember(String msg, String token, String userId, String accountId, String tenantid,
                          String personid, String personName, String phone, String username, String useraccount, String invitationcode) {
        // Device token already held by LoginTask, sent as deviceToken.
        String device_token = LoginTask.getToken();
        JSONObject object_user = new JSONObject();
        try {
            object_user.put("personid", personid);
            object_user.put("tenantid", tenantid);
            object_user.put("name", personName);
            object_user.put("phone", phone);
            object_user.put("deviceToken", device_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-networkcar/member/findMemberInfo.htm",
                object_user.toString(), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast("登录失败");
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // The countdown is stopped since the screen is about to be left; the null
                        // check covers a reply arriving after the views were unbound.
                        app.setShow(true);
                        if (mCdtvVertifyCountdown != null)
                            mCdtvVertifyCountdown.destroy();
                        // This full record replaces the token-only one saved in getUserInfo.
                        LoginBeanss.DatasBean datasBean = new LoginBeanss.DatasBean();
                        datasBean.setPersonid(personid);
                        datasBean.setUsername(username);
                        datasBean.setUseraccount(useraccount);
                        datasBean.setPersonname(personName);
                        datasBean.setMobile(phone);
                        datasBean.setInvitationcode(invitationcode);
                        datasBean.setTokenid(token);
                        datasBean.setUserid(userId);
                        datasBean.setAccountId(accountId);
                        datasBean.setLasttenantid(tenantid);
                        LoginTask.onLogin2(datasBean);

                        // "1" and "2" open InvitationActivity or WelfareActivity through
                        // ActivityUtils.startActivity1. "3" and "4" open FenHongActivity or
                        // FenRunActivity with the stored extras and finish the host. Any other
                        // non-null value opens nothing and leaves this screen showing.
                        if (tag != null) {
                            switch (tag) {
                                case "1":
                                    ActivityUtils.startActivity1(mContext, InvitationActivity.class, null, true);
                                    break;
                                case "2":
                                    ActivityUtils.startActivity1(mContext, WelfareActivity.class, null, true);
                                    break;
                                case "3":
                                    Intent intent = new Intent(mContext, FenHongActivity.class);
                                    intent.putExtra("activityId", activityId);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    mActivity.finish();
                                    break;
                                // Case "4" forwards type, startTime and endTime in addition to the
                                // extras case "3" sends.
                                case "4":
                                    Intent intent1 = new Intent(mContext, FenRunActivity.class);
                                    intent1.putExtra("activityId", activityId);
                                    intent1.putExtra("url", url);
                                    intent1.putExtra("type", type);
                                    intent1.putExtra("startTime", startTime);
                                    intent1.putExtra("endTime", endTime);
                                    startActivity(intent1);
                                    mActivity.finish();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // With no tag this is a plain passenger login: show the server's msg,
                            // set platform "WYC-P", type name "passenger" and role 0 in both
                            // LoginTask and DriverRoleUtil, post the "loginSuccess" (event 105)
                            // and "pop" (event 1) EventBus messages, then open HomeActivity and
                            // finish the host.
                            ToastUtils.showShort(msg);
                            app.setPlatform("WYC-P");
                            LoginTask.setTypeName("passenger");
                            LoginTask.setUserRole(0);
                            DriverRoleUtil.getInstance().setType(0);
                            EventBus.getDefault().post(new Event(105), "loginSuccess");
                            EventBus.getDefault().post(new Event(1), "pop");
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            if (mActivity != null) {
                                mActivity.startActivity(intent);
                                mActivity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * Returns true only when READ_PHONE_STATE is granted now. Otherwise it starts a request with
     * code 111 and returns false without waiting for the answer. When a rationale should be shown
     * it uses the fragment's own requestPermissions, so the result comes back to the fragment;
     * otherwise it uses ActivityCompat on the host activity, which receives the result.
     */
    private boolean getPermissions() {
        boolean isPermissionOk = false;
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            isPermissionOk = true;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        }
        return isPermissionOk;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown before unbind nulls the field; after this, callbacks that touch
        // views rely on their own null checks.
        if (mCdtvVertifyCountdown != null)
            mCdtvVertifyCountdown.destroy();
        if (unbinder != null)
            unbinder.unbind();
    }
}
