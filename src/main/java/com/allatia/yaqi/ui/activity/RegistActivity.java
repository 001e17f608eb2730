/*
 * Registration screen that collects a phone number, an SMS verification code, a password and an
 * optional invitation code, then submits them to the user-center service. initEventAndData runs
 * initView first so the view fields exist before any listener is attached to them. Tapping the
 * countdown button validates the phone format and calls checkPhone, whose success callback starts
 * the countdown. Tapping register checks the fields and the agreement checkbox, then regist hashes
 * the password and posts the form; on success it shows the server message and opens LoginActivity.
 * Both flows refresh the shared phone field from the input before using it.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.bean.ResultBean;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.ui.widget.SafeKeyboard;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.UrlUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity implements View.OnClickListener{
    private EditText et_phone;
    private EditText et_yzm;
    private EditText et_mima;
    private EditText et_invitateCode;
    private CountDownTextView bt_yzm;
    private Button bt_regist;
    private ImageView iv_back;
    private ImageView iv_phone_delete;
    private ImageView iv_password_delete;
    private ImageView iv_delete;
    private LinearLayout ll_tk;
    private CheckBox rb_ruler;
    private boolean isCheck = true;
    /**
     * Password-visibility state, read and flipped by the iv_password_delete click. It starts
     * false, so the first tap applies the hidden password input type and sets it true, and the
     * second tap makes the text visible again.
     */
    private boolean isFind;
    /**
     * Last trimmed phone number read from et_phone. checkPhone sends this value rather than
     * reading the field itself, so the caller must refresh it first, as the countdown click does.
     */
    private String phone;
    public static String yanzhema;
    /**
     * System input service, fetched after initView; the field click listeners use it to force the
     * soft keyboard open.
     */
    private InputMethodManager mInputMethodManager;
    /**
     * Custom keyboard for the password field; it is created only on API 21 and above and stays
     * null otherwise.
     */
    private SafeKeyboard safeKeyboard;


    @Override
    protected int getLayout() {
        return R.layout.activity_regist;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {
        initView();
        mInputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        iv_back.setOnClickListener(this);
        iv_phone_delete.setOnClickListener(this);
        iv_password_delete.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        ll_tk.setOnClickListener(this);
        //开始倒计时
        bt_yzm.setOnStateChangeListener(new CountDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {
            }
            @Override
            public void onCountFinish() {
                bt_yzm.setBackgroundResource(R.drawable.shape_yzm);
            }
            @Override
            public void onClick() {
                bt_yzm.setBackgroundResource(R.drawable.shape_yzm_select);
                //判断手机号格式是否正确,发送验证码
                phone = et_phone.getText().toString().trim();
                // Only a number that passes PhoneFormatCheckUtils triggers the send request;
                // otherwise focus returns to the phone field and a long toast asks for a valid
                // number.
                boolean isPhone = PhoneFormatCheckUtils.isPhoneLegal(phone);
                if (isPhone == true){
                    checkPhone();
                }else {
                    et_phone.requestFocus();
                    Toast.makeText(RegistActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
            }
        });
        rb_ruler.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                isCheck = !isCheck;
            }
        });

        bt_regist.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                phone = et_phone.getText().toString().trim();
                String password = et_mima.getText().toString().trim();
                String invitateCode = et_invitateCode.getText().toString().trim();
                String code = et_yzm.getText().toString().trim();
                // Phone, code and password must all be non-empty after trimming. The invitation
                // code may be blank and is sent as an empty string.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)){
                    Toast.makeText(RegistActivity.this,"请输入完整信息",Toast.LENGTH_SHORT).show();
                }else {
                    // The agreement is read from the checkbox's own checked state, and
                    // registration proceeds only when it is ticked.
                    if (!rb_ruler.isChecked()){
                        Toast.makeText(RegistActivity.this, "请先同意注册协议", Toast.LENGTH_SHORT).show();
                    }else {
                        regist(phone,password,code,invitateCode);
                    }
                }
            }
        });

        // Each field's click handler makes the field focusable again and requests focus, because
        // the visibility toggle in onClick turns focusability off for all four fields.
        et_phone.setOnClickListener(v -> {
            et_phone.setFocusable(true);
            et_phone.setFocusableInTouchMode(true);
            et_phone.requestFocus();
            et_phone.findFocus();
            mInputMethodManager.showSoftInput(et_phone, InputMethodManager.SHOW_FORCED);
        });
        // Unlike the other fields, the password field does not force the system soft input. On API
        // 21+ it is registered with the SafeKeyboard in initView.
        et_mima.setOnClickListener(v -> {
            et_mima.setFocusable(true);
            et_mima.setFocusableInTouchMode(true);
            et_mima.requestFocus();
            et_mima.findFocus();
        });
        et_yzm.setOnClickListener(v -> {
            et_yzm.setFocusable(true);
            et_yzm.setFocusableInTouchMode(true);
            et_yzm.requestFocus();
            et_yzm.findFocus();
            mInputMethodManager.showSoftInput(et_yzm, InputMethodManager.SHOW_FORCED);

        });
        et_invitateCode.setOnClickListener(v -> {
            et_invitateCode.setFocusable(true);
            et_invitateCode.setFocusableInTouchMode(true);
            et_invitateCode.requestFocus();
            et_invitateCode.findFocus();
            mInputMethodManager.showSoftInput(et_invitateCode, InputMethodManager.SHOW_FORCED);
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yzm = (EditText) findViewById(R.id.et_yanzhema);
        et_mima = (EditText) findViewById(R.id.et_mima);
        et_invitateCode = (EditText) findViewById(R.id.et_invitateCode);
        bt_yzm = (CountDownTextView) findViewById(R.id.bt_yzm);
        bt_regist = (Button) findViewById(R.id.bt_regist);
        iv_back = (ImageView) findViewById(R.id.iv_fanhui);
        iv_phone_delete = (ImageView) findViewById(R.id.iv_phone_delete);
        iv_password_delete = (ImageView) findViewById(R.id.iv_password_delete);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        ll_tk = (LinearLayout) findViewById(R.id.ll_tiaokuan);
        rb_ruler = (CheckBox) findViewById(R.id.rb_rule);
        // Sets the register button's background drawable to full opacity (255).
        bt_regist.getBackground().setAlpha(255);
        // 设置自定义键盘
        if (Build.VERSION.SDK_INT >= 21) {
            // 键盘布局所在的根布局
            View rootView = findViewById(R.id.main_root);
            // 键盘放置的容器
            LinearLayout keyboardContainer = (LinearLayout) findViewById(R.id.keyboardViewPlace);
            // The keyboard layout is inflated only to look up the id of its safeKeyboardLetter
            // view. That id is passed to SafeKeyboard along with the container and the screen
            // root.
            View v = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_containor, null);
            safeKeyboard = new SafeKeyboard(getApplicationContext(),keyboardContainer, R.layout.layout_keyboard_containor, v.findViewById(R.id.safeKeyboardLetter).getId(), rootView);
            // 新添要使软键盘生效的editor
            safeKeyboard.putEditText(et_mima.getId(), et_mima);
        }

        // Each of the three watchers shows its clear icon while its field has text and hides it
        // once the field is empty again, for example after the clear icon empties it.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    iv_phone_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_phone_delete.setVisibility(View.GONE);
                }
            }
        });

        et_mima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    iv_password_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_password_delete.setVisibility(View.GONE);
                }
            }
        });

        et_invitateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    iv_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Handles the back arrow, the two clear icons, the visibility icon and the agreement link, all
     * registered in initEventAndData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_fanhui:
                // Back opens the login screen explicitly and then finishes this one.
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.iv_phone_delete:
                et_phone.setText("");
                iv_phone_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_password_delete:
                // All four fields lose focusability before the input type changes. The click
                // listeners set in initEventAndData restore it when a field is tapped.
                et_mima.setFocusable(false);
                et_phone.setFocusable(false);
                et_yzm.setFocusable(false);
                et_invitateCode.setFocusable(false);
                // Each tap switches the input type between the visible-password and password
                // variations, swaps the icon drawable and flips isFind.
                if (isFind){
                    //如果选中，显示密码
                    iv_password_delete.setBackgroundResource(R.drawable.login_find);
                    et_mima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isFind = false;
                }else {
                    iv_password_delete.setBackgroundResource(R.drawable.login_not_find);
                    //否则隐藏密码
                    et_mima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isFind = true;
                }
                break;
            case R.id.iv_delete:
                et_invitateCode.setText("");
                iv_delete.setVisibility(View.GONE);
                break;
            case R.id.ll_tiaokuan:
                // The agreement page opens in LoadWebActivity, which receives the URL and the
                // title under the keys url and title.
                Bundle newBundle = new Bundle();
                newBundle.putString("url", URLConfig.url_user_agreement);
                newBundle.putString("title", "用户协议");
                turn(LoadWebActivity.class,newBundle);
                break;
        }
    }

    /**
     * Builds the send-code request from the current phone field; regist later sends the same
     * codeKey value.
     */
    private void checkPhone() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("codeKey","R");
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive", "Y");
            jsonObject.put("platformtype","WYC-P");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL+"/user-center/uc/checkAndSendVerificationCode.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSuccess(String response, int id){
                // The countdown starts only in the success callback, not at the moment the button
                // is tapped.
                bt_yzm.startCountDown();
            }
            @Override
            public void onFailed() {

            }
        });
    }

    private void regist(String phone, String password, final String code, String invitateCode){
        // The password is hashed twice. H is the upper-case MD5 of the raw text, and the value
        // sent is the upper-case MD5 of H + "<ZY>" + H. ReviseActivity.changePwd uses the same
        // scheme, so the two must change together.
        String md5_password = MD5Util.Md5Encode(password).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(md5_password + "<ZY>" + md5_password).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("loginFrom","APP");
            jsonObject.put("tenantId",UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive","Y");
            jsonObject.put("platformtype","WYC-P");
            jsonObject.put("roleName", "passenger");
            jsonObject.put("mobile",phone);
            jsonObject.put("codeKey", "R");
            jsonObject.put("code",code);
            // The phone number doubles as the username.
            jsonObject.put("username",phone);
            jsonObject.put("invitateCode", invitateCode);
            jsonObject.put("invitateRoleType", "1");
            jsonObject.put("pwd",password_md5);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL+"/user-center/uc/mobileRegister.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id){
                // The response body is mapped to ResultBean and its msg is shown whatever it says;
                // then LoginActivity is opened through startActivity1.
                ResultBean resultBean = new Gson().fromJson(response, ResultBean.class);
                ToastUtils.showShort(resultBean.msg);
                ActivityUtils.startActivity1(mContext, LoginActivity.class, null, true);
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
