/*
 * Lets a logged-in user reset their withdrawal password by entering a new password twice plus an
 * SMS verification code, then posting a hashed password to the server. initEventAndData wires the
 * screen: three text watchers copy the inputs into fields, the countdown button requests a code
 * for the stored mobile number, and the confirm button runs setWithdraw. setWithdraw validates the
 * copied values, hashes both entries, compares the hashes, builds a JSON body and sends it through
 * Retrofit, closing the fragment on success. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView, so the views are usable only between those two calls.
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
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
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

public class ForgetWithdrawFragment extends BaseFragment {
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
     * Created only on API 21 and above in initView, and attached only to the two password fields;
     * the verification code field keeps the system keyboard.
     */
    private SafeKeyboard safeKeyboard;
    /**
     * These three values are set by the text watchers and stay null until the first edit;
     * setWithdraw's TextUtils.isEmpty checks treat null and "" alike.
     */
    private String password;
    private String passwords;
    private String code;

    private App app;

    /**
     * Sends the SMS verification code request when the countdown button is clicked.
     */
    private NewYzmHelper newYzmHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_withdraw;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {
        // Attaches the safe keyboard before the listeners are added, so both password fields are
        // already registered with it when input starts.
        initView();
        app = (App) getActivity().getApplication();
        newYzmHelper = new NewYzmHelper(mActivity);
        tvTitleName.setText("重置提现密码");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Leaving by the back button also hides any open soft keyboard, so it does not
                // stay over the previous screen.
                pop();
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the stored copy, so setWithdraw always sees the latest text
                // without reading the EditText itself.
                password = String.valueOf(s);
            }
        });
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
        btChangeYzm.setOnStateChangeListener(new CountDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {

            }

            @Override
            public void onCountFinish() {

            }

            @Override
            public void onClick() {
                // The number comes from the cached login data, not from user input, so the code
                // always goes to the account's own mobile.
                LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
                String phone = datasBean.mobile;
                // The countdown starts before the request is made, so it runs whether or not the
                // request succeeds.
                btChangeYzm.startCountDown();
                // The tenant id argument is derived from HttpConfig.URL, not from the login data
                // used later in setWithdraw.
                newYzmHelper.yzem(phone, "T", UrlUtils.tenantId(HttpConfig.URL));
                tvPhone.setText(new StringBuffer().append("短信验证码将发送给").append(phone));
            }
        });

        btSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                setWithdraw();
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        // Repeats the API 21 requirement at runtime; on older devices safeKeyboard stays null and
        // nothing is attached.
        if (Build.VERSION.SDK_INT >= 21) {
            View view;
            View rootView = mActivity.findViewById(R.id.main_root);
            LinearLayout keyboardContainer = (LinearLayout) mActivity.findViewById(R.id.keyboardViewPlace);
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_containor, null);
            // The inflated view is used only to look up the id of safeKeyboardLetter; it is not
            // added to any parent here.
            safeKeyboard = new SafeKeyboard(mActivity.getApplicationContext(), keyboardContainer, R.layout.layout_keyboard_containor, view.findViewById(R.id.safeKeyboardLetter).getId(), rootView);
            safeKeyboard.putEditText(etPass.getId(), etPass);
            safeKeyboard.putEditText(etPassAgain.getId(), etPassAgain);
        }
    }

    private void setWithdraw() {
        // Reads the person id, token, phone and tenant id before any check, even though a failed
        // check discards them.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String token = datasBean.tokenid;
        String phone = datasBean.mobile;
        String tenantid = datasBean.lasttenantid;

        // Checks run in a fixed order and stop at the first failure with one toast: empty fields,
        // then length 6 to 16 inclusive, then letters and digits only. For example "ab12" passes
        // the empty check but fails the length check at 4 characters.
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

        // Each password is hashed in two rounds: the uppercase MD5 hex of the text, then the
        // uppercase MD5 hex of that value joined to itself with "<ZY>" between the copies.
        String password_1 = MD5Util.Md5Encode(password).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(password_1 + "<ZY>" + password_1).toUpperCase();

        String password_2 = MD5Util.Md5Encode(passwords).toUpperCase();
        String password2_md5 = MD5Util.Md5Encode(password_2 + "<ZY>" + password_2).toUpperCase();
        // Both entries go through the same deterministic hashing, so equal hashes mean equal typed
        // passwords; a mismatch stops here.
        if (!password_md5.equals(password2_md5)) {
            ToastUtils.showShort("两次提现密码不一致");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The role type is mapped to the request's type field: 0 becomes "1", and any other
            // value becomes "2".
            if (DriverRoleUtil.getInstance().getType() == 0) {
                object.put("type", "1");
            } else {
                object.put("type", "2");
            }
            object.put("personid", personid);
            object.put("withdrawalPassword", password_md5);
            object.put("driverPhone", phone);
            object.put("tenantid", tenantid);
            object.put("verificationCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is shown before the call, and each of the three callbacks below
        // dismisses it.
        loadingDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The token is sent as a separate argument, not in the body; setThread is applied as the
        // thread-switching transformer.
        RetrofitFactory.getInstance().API().addWithdrawalPassword(token, body).compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // On success the server's message is shown, then the fragment is popped
                        // and the soft keyboard hidden, as on the back button.
                        ToastUtils.showShort(t.getMsg());
                        loadingDialog.dismiss();
                        pop();
                        KeyboardUtils.hideSoftInput(mActivity);

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures only close the dialog, so the user stays on
                        // the form with their input intact.
                        loadingDialog.dismiss();

                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // The base class handles the error code first, then the dialog is closed.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the view
     * references.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding after the view is destroyed clears the bound views; handlers that touch them
        // after this point would find them null.
        unbinder.unbind();
    }


}
