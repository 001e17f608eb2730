/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS verification
 * code, types a new password and submits all three to the server. The code button checks the phone
 * format and asks NewYzmHelper to send a code under key "F" while a countdown runs. The submit
 * button checks the inputs, and Forget hashes the password twice with MD5 and posts it to the
 * changePwd endpoint with the same "F" key and the tenant taken from the base URL. Both click
 * paths write the shared phone field from the current text, so each one uses what is typed at that
 * moment.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.helper.ForgetHelper;
import com.allatia.yaqi.helper.NewYzmHelper;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import com.allatia.yaqi.ui.widget.SafeKeyboard;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.PwdCheckUtil;
import com.allatia.yaqi.utils.UrlUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity implements View.OnClickListener{

    private EditText et_phone_forget;
    private EditText et_yanzhengma;
    private EditText et_mima;
    private ImageView iv_back;
    private ImageView iv_phone;
    private ImageView iv_password;
    private Button bt_forget;
    private String phone;
    /**
     * True while the password is masked; each tap on iv_password flips it and switches the input
     * type to match.
     */
    private boolean isFind = true;
    private CountDownTextView tv_yazm;
    /**
     * Sends the verification-code request; its yzem call takes the phone, the code key and the
     * tenant id.
     */
    private NewYzmHelper newYzmHelper;
    private InputMethodManager mInputMethodManager;
    private ForgetHelper forgetHelper;
    private SafeKeyboard safeKeyboard;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {
        initView();
        mInputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        forgetHelper = new ForgetHelper(this);
        newYzmHelper = new NewYzmHelper(this);
        iv_back.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_password.setOnClickListener(this);
        // The countdown view sends its own click here, so the phone check and the send happen
        // before startCountDown is called.
        tv_yazm.setOnStateChangeListener(new CountDownTextView.OnStateChangeListener() {
            @Override
            public void onCountStart() {

            }

            @Override
            public void onCountFinish() {
                // Puts back the idle background once the countdown ends, undoing the selected
                // background set when the code was sent.
                tv_yazm.setBackgroundResource(R.drawable.shape_yzm);

            }

            @Override
            public void onClick() {
                phone = et_phone_forget.getText().toString().trim();

                // An invalid number sends nothing and starts no countdown; focus moves back to the
                // phone field.
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)){
                    newYzmHelper.yzem(phone,"F", UrlUtils.tenantId(HttpConfig.URL));
                    tv_yazm.setBackgroundResource(R.drawable.shape_yzm_select);
                    tv_yazm.startCountDown();
                }else {
                    et_phone_forget.requestFocus();
                    Toast.makeText(ForgetActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        et_phone_forget = (EditText) findViewById(R.id.et_phone);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhema);
        et_mima = (EditText) findViewById(R.id.et_mima);
        iv_back = (ImageView) findViewById(R.id.iv_forget);
        iv_phone = (ImageView) findViewById(R.id.iv_phone_delete);
        iv_password = (ImageView) findViewById(R.id.iv_password_delete);
        tv_yazm = (CountDownTextView) findViewById(R.id.bt_yzm);
        bt_forget = (Button) findViewById(R.id.bt_forget);

        // The secure keyboard is built only on Lollipop or later; on older versions safeKeyboard
        // stays null and the password field keeps the normal input method.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //获取主布局view
            final View rootView = findViewById(R.id.main_root);
            //加载Keyboard容器view
            LinearLayout keyboardContainerView = (LinearLayout) findViewById(R.id.keyboardViewPlace);
            //加载键盘布局
            View keyboardLetter = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_containor, null);

            //初始化键盘实例
            int keyboardlayoutid = R.layout.layout_keyboard_containor;
            // The inflated layout is never attached; it is inflated only to read the id of its
            // safeKeyboardLetter view for the SafeKeyboard constructor.
            int keyboardConterViewid = keyboardLetter.findViewById(R.id.safeKeyboardLetter).getId();
            safeKeyboard = new SafeKeyboard(this.getApplicationContext(), keyboardContainerView, keyboardlayoutid, keyboardConterViewid, rootView);

            //键盘注册使用安全键盘的EditText
            safeKeyboard.putEditText(et_mima.getId(),et_mima);

        }
        et_phone_forget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the phone field holds text, so it hides again
                // once the field is emptied.
                if (s.length()>0){
                    iv_phone.setVisibility(View.VISIBLE);
                }else {
                    iv_phone.setVisibility(View.GONE);
                }
            }
        });

        et_mima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the password field and its show/hide icon.
                if (s.length()>0){
                    iv_password.setVisibility(View.VISIBLE);
                }else {
                    iv_password.setVisibility(View.GONE);
                }
            }
        });

        bt_forget.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                phone = et_phone_forget.getText().toString().trim();
                String password = et_mima.getText().toString().trim();
                String code = et_yanzhengma.getText().toString().trim();

                // Checks run in this order: all three fields non-empty, then a length of 6 to 16,
                // then the letter/digit check. Text is trimmed before counting, so " abc12 "
                // counts as 5 characters and gets the length message.
                if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)){
                        if(password.length()>= 6 && password.length() <= 16){
                            if(PwdCheckUtil.isLetterDigit(password)){
                                Forget(phone,password,code);
                            }else{
                                Toast.makeText(ForgetActivity.this, "请输入正确的密码格式", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast toast = Toast.makeText(ForgetActivity.this.getApplicationContext(), "请输入6-16位密码", Toast.LENGTH_LONG);
                            toast.show();
                        }
                }
                else {
                    Toast.makeText(ForgetActivity.this, "请输入完整信息", Toast.LENGTH_LONG).show();
                }
            }
        });

        et_phone_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone_forget.setFocusable(true);
                et_phone_forget.setFocusableInTouchMode(true);
                et_phone_forget.requestFocus();
                et_phone_forget.findFocus();
                // SHOW_FORCED opens the system keyboard even though the field was only clicked.
                mInputMethodManager.showSoftInput(et_phone_forget, InputMethodManager.SHOW_FORCED);

            }
        });

        et_yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_yanzhengma.setFocusable(true);
                et_yanzhengma.setFocusableInTouchMode(true);
                et_yanzhengma.requestFocus();
                et_yanzhengma.findFocus();
                mInputMethodManager.showSoftInput(et_yanzhengma, InputMethodManager.SHOW_FORCED);
            }
        });

        // Unlike the phone and code fields, no showSoftInput call is made here.
        et_mima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_mima.setFocusable(true);
                et_mima.setFocusableInTouchMode(true);
                et_mima.requestFocus();
                et_mima.findFocus();
            }
        });
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_forget:
                finish();
                break;
            case R.id.iv_phone_delete:
                // Setting empty text also fires the watcher, which hides the icon as well.
                et_phone_forget.setText("");
                iv_phone.setVisibility(View.GONE);
                break;
            case R.id.iv_password_delete:
                et_mima.setFocusable(false);
                et_phone_forget.setFocusable(false);
                et_yanzhengma.setFocusable(false);
                // When masked (isFind true), the field switches to visible-password input and the
                // icon changes; the else branch restores class text plus password variation.
                if (isFind){
                    iv_password.setBackgroundResource(R.drawable.login_find);
                    et_mima.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isFind = false;
                }else{
                    iv_password.setBackgroundResource(R.drawable.login_not_find);
                    et_mima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isFind = true;
                }
                break;
        }
    }

    private void Forget(String phone,String password,String code){
        //密码两次MD5加盐后上传
        String md5Password = MD5Util.Md5Encode(password).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(md5Password + "<ZY>" + md5Password).toUpperCase();

        JSONObject jsonObject = new JSONObject();
        // If a put throws, the error is only printed and the request still goes out with the
        // fields added so far.
        try {
            jsonObject.put("loginname",phone);
            jsonObject.put("codeKey","F");
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive","Y");
            jsonObject.put("platformtype","WYC-P");
            jsonObject.put("newPwd",password_md5);
            jsonObject.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON string to the base URL plus the changePwd path; HttpCallBack receives the
        // raw response text.
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/user-center/uc/changePwd.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onSuccess(String jsonResult, int tag) {
                // The response must be a JSON object with a "msg" string. That message is shown
                // and the screen closes, whatever the message says.
                JsonObject jsonObject = new JsonParser().parse(jsonResult).getAsJsonObject();
                String msg = jsonObject.get("msg").getAsString();
                ToastUtils.showShort(msg);
                mContext.finish();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(Call call, Exception e, int code) {

            }
        });
    }

}
