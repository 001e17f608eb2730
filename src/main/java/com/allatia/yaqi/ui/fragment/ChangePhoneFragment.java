/*
 * Changes the signed-in user's mobile number after a code is verified for the new number.
 * initEventAndData reads the cached login data, shows the current number, and wires three buttons:
 * one requests a code, one starts the change, and one goes back. When the cached real-name status
 * is "Y", auth_changePhone first sends the name, identity card number and new phone to a
 * third-party check, and calls updatePhone only if that check passes. When the status is empty,
 * updatePhone is called directly. On success updatePhone caches the new number and opens
 * HomeActivity.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParser;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 更换手机号
 */
public class ChangePhoneFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_change_yzm)
    EditText etChangeYzm;
    @BindView(R.id.bt_change)
    Button btChange;
    @BindView(R.id.bt_change_yzm)
    CountDownTextView btChangeYzm;
    Unbinder unbinder;
    /**
     * Sends the code requests started from btChangeYzm.
     */
    private NewYzmHelper newYzmHelper;
    private String realnamestatusbythree;
    private String ids;
    private String name;
    private String code_auth;
    private App app;
    private String platform;
    /**
     * Set to "Y" or "F", together with memo, from the third-party check result in
     * auth_changePhone.
     */
    private String status;
    private String memo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void initEventAndData() {
        app = (App) getActivity().getApplication();
        platform = app.getPlatform();
        // Read once at setup; this value decides at click time which change path runs.
        realnamestatusbythree = LoginTask.getStatus();
        ids = LoginTask.getIdCrid();
        name = LoginTask.getPersonName();
        newYzmHelper = new NewYzmHelper(mActivity);
        //设置标题
        tvTitleName.setText("手机号码");
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        // The old number is captured here and later sent as mobile in updatePhone alongside the
        // new one.
        String phone_old = datasBean.mobile;
        tvPhone.setText(phone_old);
        //变更手机号码
        btChange.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                String phone_new = etNewPhone.getText().toString().trim();
                String code = etChangeYzm.getText().toString().trim();
                // Both inputs are trimmed first, so text made only of spaces counts as empty and
                // shows this toast.
                if (phone_new.isEmpty() || code.isEmpty()) {
                    Toast.makeText(mContext, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // "Y" routes through the third-party check and an empty status goes straight
                    // to updatePhone; any other value leaves the click without effect or message.
                    if (realnamestatusbythree.equals("Y")) {
                        boolean phoneLegal = PhoneFormatCheckUtils.isPhoneLegal(phone_new);
                        if (phoneLegal) {
                            auth_changePhone(phone_old, phone_new, code);
                        } else {
                            ToastUtils.showShort("请输入正确的手机号");
                        }
                    } else if (realnamestatusbythree.equals("")) {
                        boolean phoneLegal = PhoneFormatCheckUtils.isPhoneLegal(phone_new);
                        if (phoneLegal) {
                            updatePhone(phone_old, phone_new, code);
                        } else {
                            ToastUtils.showShort("请输入正确的手机号");
                        }
                    }
                }
            }
        });
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
                // Also hides the soft keyboard, since an input field may still hold focus.
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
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
                // The countdown starts only for a valid number, and the code is requested with key
                // "C", the same value updatePhone later sends as codeKey.
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    //开始倒计时
                    btChangeYzm.startCountDown();
                    //获取验证码
                    newYzmHelper.yzem(phone, "C", UrlUtils.tenantId(HttpConfig.URL));
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
            }
        });


    }

    /**
     * Checks that name, card and new phone belong together, sending the cached token as a header.
     * updatePhone runs only when the reply has code 200 and business code 0, and the verification
     * code is passed through unchanged.
     */
    private void auth_changePhone(String old_phone, String phone_change, String code_change) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token1 = datasBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("username", name);
            object.put("card", ids);
            object.put("phone", phone_change);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postString().url(HttpConfig.new_url_three)
                .addHeader("loginfrom", "APP")
                .addHeader("api-version", "1.0")
                .addHeader("appCode", "YOUR_APP_CODE")
                .addHeader("token", token1)
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Only timeouts produce a message; other request errors end here with
                        // none.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("服务器连接超时");
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // value is read before code is checked; a response without a value
                        // object is reported as a failed change.
                        ThreeAuthBean authBean = JSON.parseObject(s, ThreeAuthBean.class);
                        ThreeAuthBean.ValueBean value = authBean.getValue();
                        if (value == null) {
                            ToastUtils.showShort("变更失败");
                            return;
                        }
                        int code = authBean.getCode();
                        int bizcode = value.getBizCode();
                        Log.e("code_auth", "code---" + code + " bizcode---" + bizcode);
                        // A code other than 200 ends the callback with no message. With 200,
                        // business code 0 continues to updatePhone, while any other value, e.g. 3,
                        // sets status to "F" and shows the mismatch toast.
                        if (code == 200) {
                            if (code == 200 && bizcode == 0) {
                                status = "Y";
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

    /**
     * Posts the change as JSON built from cached account data to the user center's updateMobile
     * endpoint.
     */
    private void updatePhone(String old_phone, String phone, String code) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userid = datasBean.userid;
        String lasttenantid = datasBean.lasttenantid;
        JSONObject object = new JSONObject();
        try {
            object.put("accountId", LoginTask.getUserInfo2().accountId);
            object.put("appCode", "YOUR_APP_CODE");
            object.put("userid", userid);
            object.put("tenantId", lasttenantid);
            object.put("loginFrom", "APP");
            object.put("mobile", old_phone);
            object.put("newMoblieNum", phone);
            // A positive driver role type sends the free-driver role name and any other value
            // sends the passenger role; e.g. type 0 gives passenger.
            object.put("roleName", DriverRoleUtil.getInstance().getType() > 0 ? UserRole.FREEDRIVER.getUserRole() : UserRole.PASSENGER.getUserRole());
            object.put("code", code);
            object.put("exclusive", "Y");
            object.put("codeKey", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The number is checked again before sending, so an invalid one produces only a toast and
        // no request.
        boolean phoneLegal = PhoneFormatCheckUtils.isPhoneLegal(phone);
        if (phoneLegal) {
            HttpUtils.postRequest(mContext, HttpConfig.URL + "/user-center/uc/updateMobile.htm", object.toString(), new HttpCallBack() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onSuccess(String response, int id) {
                    //变更手机号成功后本地缓存手机号
                    LoginTask.changePhone(phone);
                    opDrawer = false;
                    // The toast shows the msg string from the server's JSON reply rather than
                    // fixed text.
                    String msg = new JsonParser().parse(response).getAsJsonObject().get("msg").getAsString();
                    ToastUtils.showShort(msg);
                    ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
                }

                @Override
                public void onFailed() {


                }
            });
        } else {
            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and reports the back press handled; unlike the title back button, it
        // does not hide the keyboard.
        pop();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views inside the root view returned by the base class, so the fields used in
        // initEventAndData are set; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
