/*
 * Lets the user set a withdrawal password. Two password fields and an SMS code field copy their
 * text into fields through text watchers. A countdown button requests a code for the logged-in
 * user's phone, and the confirm button validates, hashes and posts everything. The mode passed to
 * newInstance decides what happens after success: go on to ReflectFragment, or post an event and
 * go back. Views are bound in onCreateView and unbound in onDestroyView, and every server outcome
 * the observer reports dismisses the loading dialog the request opened.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.ui.widget.SafeKeyboard;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PwdCheckUtil;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * title:添加提现密码
 */
public class SettingWithdrawFragment extends BaseFragment {

    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;

    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass_again)
    EditText etPassAgain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_change_yzm)
    EditText etChangeYzm;
    @BindView(R.id.bt_change_yzm)
    CountDownTextView btChangeYzm;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    private BankBean bankBean;
    /**
     * Mode from newInstance. 1 goes on to ReflectFragment after success, 2 posts a "set" event and
     * pops, and any other value stays on this page.
     */
    private int from;
    /**
     * These three fields start null and are only set by their text watchers, so they stay null
     * until the user types. TextUtils.isEmpty in setWithdraw treats that null the same as an empty
     * string.
     */
    private String password;    //提现密码
    private String passwords;    //确认提现密码

    private String code;    //验证码

    private App app;
    private SafeKeyboard safeKeyboard;


    /**
     * Packs the bank entry under "detail" and the mode under "from". onCreate reads them back with
     * the same keys, so the keys must stay in sync.
     */
    public static SettingWithdrawFragment newInstance(BankBean bankBean, int from) {
        SettingWithdrawFragment fragment = new SettingWithdrawFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putSerializable("detail", bankBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, bankBean stays null and from stays 0, so a successful save takes
        // neither navigation branch.
        if (getArguments() != null) {
            bankBean = (BankBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_withdraw;
    }

    private NewYzmHelper newYzmHelper;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {


        // Attaches the secure keyboard to the password fields. Below API 21 nothing is attached
        // and safeKeyboard stays null.
        initView();
        app = (App) getActivity().getApplication();
        newYzmHelper = new NewYzmHelper(mActivity);

        // 标题
        tvTitleName.setText("设置提现密码");

        // 点击返回上个页面
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                pop();
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });

        // 提现密码输入
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so the field always mirrors the current
                // text, including an empty string after clearing.
                password = String.valueOf(s);
            }
        });

        // 提现密码再次输入
        etPassAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwords = String.valueOf(s);
            }
        });

        // 验证码输入
        etChangeYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = String.valueOf(s);
            }
        });


        // 发送验证码
        btChangeYzm.setOnStateChangeListener(new CountDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {

            }

            @Override
            public void onCountFinish() {

            }

            @Override
            public void onClick() {
                // Reads the phone from the cached login info on each click rather than once at
                // setup.
                LoginBeanss.DatasBean userinfo = LoginTask.getUserInfo2();
                String phone = userinfo.mobile;

                btChangeYzm.startCountDown();
                // Asks the helper to send a code of type "T" for the tenant derived from the
                // configured base URL, after the countdown has started.
                newYzmHelper.yzem(phone, "T", UrlUtils.tenantId(HttpConfig.URL));
                tvPhone.setText(new StringBuffer().append("短信验证码将发送给").append(phone));
            }
        });

        // 确认设置
        btSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {

                setWithdraw();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        // Repeats the RequiresApi requirement at run time. The keyboard is hosted in the
        // activity's keyboardViewPlace container with main_root as its root view, so both ids must
        // exist in the host activity layout.
        if (Build.VERSION.SDK_INT >= 21) {
            View rootView = mActivity.findViewById(R.id.main_root);
            LinearLayout ll_keyboard_place = (LinearLayout) mActivity.findViewById(R.id.keyboardViewPlace);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_containor, null);
            // The layout is inflated here only to look up the id of safeKeyboardLetter, which is
            // passed to SafeKeyboard together with the same layout resource.
            safeKeyboard = new SafeKeyboard(mActivity.getApplicationContext(), ll_keyboard_place, R.layout.layout_keyboard_containor, view.findViewById(R.id.safeKeyboardLetter).getId(), rootView);
            // Only the two password fields are registered with the secure keyboard; the code field
            // keeps the normal input method.
            safeKeyboard.putEditText(etPass.getId(), etPass);
            safeKeyboard.putEditText(etPassAgain.getId(), etPassAgain);
        }
    }

    /**
     * 设置提现密码
     */
    private void setWithdraw() {
        // Values from the cached login: personid, mobile and lasttenantid go into the body, and
        // tokenid is passed as the first API argument.
        LoginBeanss.DatasBean userinfo = LoginTask.getUserInfo2();
        String personid = userinfo.personid;
        String token = userinfo.tokenid;
        String phone = userinfo.mobile;
        String tenantid = userinfo.lasttenantid;

        // Checks run in order and stop at the first failure with a toast: empty fields, then
        // length 6 to 16 inclusive, then letters and digits only, then equality. For example
        // "abc12" fails on length, while "abc123" passes the length check.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("提现密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(passwords)) {
            ToastUtils.showShort("确认提现密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showShort("提现密码请输入6-16位字符");
            return;
        }
        if (passwords.length() < 6 || passwords.length() > 16) {
            ToastUtils.showShort("确认提现密码请输入6-16位字符");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit(password)) {
            ToastUtils.showShort("提现密码请输入英文字母和数字");
            return;
        }
        if (!PwdCheckUtil.isLetterDigit(passwords)) {
            ToastUtils.showShort("确认提现密码请输入英文字母和数字");
            return;
        }


        // Each input is hashed the same two-step way: uppercase MD5 of the text, then uppercase
        // MD5 of that hash, the "<ZY>" literal and the hash again. Equal inputs give equal hashes,
        // so the comparison below is a match check, and only password1 is sent.
        String password1 = MD5Util.Md5Encode(password).toUpperCase();
        password1 = MD5Util.Md5Encode(password1 + "<ZY>" + password1).toUpperCase();
        String password2 = MD5Util.Md5Encode(passwords).toUpperCase();
        password2 = MD5Util.Md5Encode(password2 + "<ZY>" + password2).toUpperCase();

        if (!password1.equals(password2)) {
            ToastUtils.showShort("两次提现密码不一致");
            return;
        }


        JSONObject object = new JSONObject();
        try {
            // Sends "2" when DriverRoleUtil reports a type above 0, and "1" otherwise; for
            // example, type 0 gives "1".
            object.put("type", DriverRoleUtil.getInstance().getType() > 0 ? "2" : "1");
            object.put("personid", personid);
            object.put("withdrawalPassword", password1);
            object.put("driverPhone", phone);
            object.put("tenantid", tenantid);
            object.put("verificationCode", code);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the call. onSuccess, onFailure and onCodeError each dismiss it, so it
        // closes on every outcome the observer reports.
        loadingDialog.show();
        // The JSON text is sent as an application/json body, while the token travels as a separate
        // argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().addWithdrawalPassword(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Shows whatever message the server returned before navigating.
                        ToastUtils.showShort(t.getMsg());
                        loadingDialog.dismiss();
                        // from 1 pushes ReflectFragment with the same bank entry and mode 3. from
                        // 2 posts Event(0) under the "set" tag and returns to the previous page.
                        if (from == 1) {
                            start(ReflectFragment.newInstance(bankBean, 3));
                        }
                        else if (from == 2) {
                            EventBus.getDefault().post(new Event(0), "set");
                            pop();
                        }

                        KeyboardUtils.hideSoftInput(mActivity);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // Keeps the base handling of an error reply and also closes the dialog.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returns; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        unbinder.unbind();
    }
}
