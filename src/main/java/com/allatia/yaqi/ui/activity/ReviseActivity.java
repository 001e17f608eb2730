/*
 * Change-password screen with three fields: the current password, the new password and its
 * confirmation. Each field has a clear icon that is shown while the field holds text. On API 21+
 * all three fields are bound to a SafeKeyboard. Pressing the submit button runs a chain of checks
 * in onClick. Only if every check passes does changePwd hash both passwords and post them with the
 * user's account id; success shows the server message and opens HomeActivity.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.helper.ReviseHelper;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.widget.SafeKeyboard;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.PwdCheckUtil;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviseActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_revise;
    /**
     * Each clear icon pairs with a field in order: iv_phone_delete clears the current password,
     * iv_oldPassword_delete clears the new password, and iv_newPasssword_delete clears the
     * confirmation.
     */
    private ImageView iv_phone_delete;
    private ImageView iv_oldPassword_delete;
    private ImageView iv_newPasssword_delete;
    /**
     * The view ids differ from the field names: et_revise_oldPassword is bound to et__revise_phone
     * and holds the current password, et_revise_newPassword holds the new password, and
     * et_revise_password holds the confirmation.
     */
    private EditText et_revise_oldPassword;
    private EditText et_revise_newPassword;
    private EditText et_revise_password;
    private Button bt_revise;
    private ReviseHelper reviseHelper;

    @Override
    protected int getLayout() {
        return R.layout.activity_revise;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initEventAndData() {
        // Views are bound first so the click registrations below find non-null fields.
        initView();
        iv_revise.setOnClickListener(this);
        reviseHelper = new ReviseHelper(this);
        iv_phone_delete.setOnClickListener(this);
        iv_oldPassword_delete.setOnClickListener(this);
        iv_newPasssword_delete.setOnClickListener(this);
        bt_revise.setOnClickListener(this);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        iv_revise = (ImageView)findViewById(R.id.iv_revise);
        iv_phone_delete = (ImageView)findViewById(R.id.iv_phone_delete);
        iv_oldPassword_delete = (ImageView)findViewById(R.id.iv_old_Password_delete);
        iv_newPasssword_delete = (ImageView)findViewById(R.id.iv_new_Password_delete);
        et_revise_oldPassword = (EditText)findViewById(R.id.et__revise_phone);
        et_revise_newPassword = (EditText)findViewById(R.id.et__revise_mima);
        et_revise_password = (EditText)findViewById(R.id.et_revise_password);
        bt_revise = (Button)findViewById(R.id.bt_revise);
        // 设置自定义键盘
        if (Build.VERSION.SDK_INT >= 21) {
            // 键盘布局所在的根布局
            View rootView = findViewById(R.id.main_root);
            // 键盘放置的容器
            LinearLayout keyboardContainer = (LinearLayout) findViewById(R.id.keyboardViewPlace);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_keyboard_containor, null);
            // A local SafeKeyboard instance; here all three password fields use it, not just one.
            SafeKeyboard safeKeyboard = new SafeKeyboard(getApplicationContext(),keyboardContainer, R.layout.layout_keyboard_containor, v.findViewById(R.id.safeKeyboardLetter).getId(), rootView);
            // 新添要使软键盘生效的editor
            safeKeyboard.putEditText(et_revise_oldPassword.getId(), et_revise_oldPassword);
            safeKeyboard.putEditText(et_revise_newPassword.getId(), et_revise_newPassword);
            safeKeyboard.putEditText(et_revise_password.getId(), et_revise_password);
        }

        // The three watchers below each toggle the clear icon that belongs to their field,
        // following the pairing described at the field declarations.
        et_revise_oldPassword.addTextChangedListener(new TextWatcher() {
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

        et_revise_newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    iv_oldPassword_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_oldPassword_delete.setVisibility(View.GONE);
                }
            }
        });

        et_revise_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    iv_newPasssword_delete.setVisibility(View.VISIBLE);
                }else {
                    iv_newPasssword_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_revise:
                // The back arrow only finishes, returning to whatever screen started this one.
                finish();
                break;
            case R.id.iv_phone_delete:
                et_revise_oldPassword.setText("");
                iv_phone_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_old_Password_delete:
                et_revise_newPassword.setText("");
                iv_oldPassword_delete.setVisibility(View.GONE);
                break;
            case R.id.iv_new_Password_delete:
                et_revise_password.setText("");
                iv_newPasssword_delete.setVisibility(View.GONE);
                break;
            case R.id.bt_revise:
                String oldPassword = et_revise_oldPassword.getText().toString().trim();
                String newPassword = et_revise_newPassword.getText().toString().trim();
                String password = et_revise_password.getText().toString().trim();
                // Checks run in this order and stop at the first failure: any empty field, new
                // equal to current (clears new and confirmation), confirmation shorter than 6,
                // current shorter than 6, new differing from confirmation (clears confirmation),
                // then the format check. For example, current abc123 with new abc123 is rejected
                // as unchanged before any length is looked at.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)){
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                }else if (newPassword.equals(oldPassword)){
                    Toast.makeText(this, "新密码和旧密码一致，请重新输入", Toast.LENGTH_SHORT).show();
                    et_revise_password.setText("");
                    et_revise_newPassword.setText("");
                }else if (password.length() < 6){
                    Toast.makeText(this, "请输入6-16位新密码", Toast.LENGTH_SHORT).show();
                }else if (oldPassword.length() < 6){
                    Toast.makeText(this, "请正确输入旧密码", Toast.LENGTH_SHORT).show();
                }else if (!newPassword.equals(password)){
                    Toast.makeText(this, "新密码和确认密码不一致", Toast.LENGTH_SHORT).show();
                    et_revise_password.setText("");
                }else {
                    //判断密码是否安全
                    boolean letterDigit_newPassword = PwdCheckUtil.isLetterDigit(newPassword);
                    boolean letterDigit_password = PwdCheckUtil.isLetterDigit(password);
                    // Both strings must pass PwdCheckUtil.isLetterDigit before any request is
                    // made.
                    if (letterDigit_newPassword && letterDigit_password){
                        changePwd(oldPassword,newPassword);
                    }else {
                        Toast.makeText(this, "请输入正确的密码格式", Toast.LENGTH_SHORT).show();
                    }
                }

            break;
        }
    }

    /**
     * Both passwords go through the same double MD5 as registration: H is the upper-case MD5 of
     * the text, and the value sent is the upper-case MD5 of H + "<ZY>" + H.
     */
    private void changePwd(String oldPassword, String newPassword){
        String MD5_oldPassword = MD5Util.Md5Encode(oldPassword).toUpperCase();
        String oldPassword_md5 = MD5Util.Md5Encode(MD5_oldPassword + "<ZY>" + MD5_oldPassword).toUpperCase();
        String MD5_password = MD5Util.Md5Encode(newPassword).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(MD5_password + "<ZY>" + MD5_password).toUpperCase();
        JSONObject jsonObject = new JSONObject();
        try {
            // The account id is read from the user info returned by LoginTask.getUserInfo2().
            jsonObject.put("accountid", LoginTask.getUserInfo2().accountId);
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
            jsonObject.put("exclusive", "Y");
            jsonObject.put("platformtype","WYC-P");
            jsonObject.put("newPwd", password_md5);
            jsonObject.put("oldPwd", oldPassword_md5);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL+ "/user-center/uc/changePwd.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error shows a retry toast and stays on this screen.
                ToastUtils.showShort("修改失败，请稍后重试");
            }

            @Override
            public void onSuccess(String response, int id){
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The reply is parsed as a generic JSON object; only its msg field is read and
                // shown before HomeActivity is opened.
                JsonObject jsonObjectJ =  parser.parse(response).getAsJsonObject();  //创建JsonObject对象
                String msg = jsonObjectJ.get("msg").getAsString();
                ToastUtils.showShort(msg);
                ActivityUtils.startActivity1(mContext, HomeActivity.class, null, true);
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
