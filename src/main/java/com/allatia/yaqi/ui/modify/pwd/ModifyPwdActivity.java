/*
 * Validates the three password fields of a change-password screen, hashes the old and new
 * passwords, and sends them with account and tenant fields through ModifyPwdPresenter. The
 * presenter is created in initEventAndData and unbound in onDestroy. Between those two calls, a
 * tap on the OK button runs commit, which shows a loading dialog and starts the request. The reply
 * comes back through responseModifyPwdData or responseModifyPwdFail, and each of them dismisses
 * that dialog before showing a toast.
 */
package com.allatia.yaqi.ui.modify.pwd;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.modify.pwd.contract.ModifyPwdContract;
import com.allatia.yaqi.ui.modify.pwd.presenter.ModifyPwdPresenter;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.utils.PwdCheckUtil;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,ModifyPwdContract.PV{

    @BindView(R.id.activity_modify_pwd_et_original_pwd)
    KdEditText etOriginalPwd;

    @BindView(R.id.activity_modify_pwd_et_new_pwd)
    KdEditText etNewPwd;

    @BindView(R.id.activity_modify_pwd_et_confirm_pwd)
    KdEditText etConfirmPwd;

    @BindView(R.id.activity_modify_pwd_title_view)
    TitleView titleView;

    /**
     * Null until initEventAndData runs; requestModifyPwd and onDestroy both check it, so without a
     * presenter nothing is sent and nothing is unbound.
     */
    private ModifyPwdPresenter modifyPwdPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initEventAndData() {
        initPresenter();
        initListener();
    }

    private void initPresenter(){
        modifyPwdPresenter = new ModifyPwdPresenter(this);
    }

    private void initListener(){
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @OnClick(R.id.activity_modify_pwd_btn_ok)
    public void commit(){
        confirmModifyPwd();
    }

    /**
     * The first failing check shows its toast and returns, so each tap produces at most one
     * message; empty fields are reported before any rule on length or content.
     */
    private void confirmModifyPwd(){
        String originalPwd = etOriginalPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        if(TextUtils.isEmpty(originalPwd)){
            ToastUtil.showToast("请输入原始密码");
            return;
        }
        if(TextUtils.isEmpty(newPwd)){
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            ToastUtil.showToast("请输入确认密码");
            return;
        }
        // Bounds are inclusive: passwords of 6 or 16 characters pass, while 5 or 17 characters are
        // rejected.
        if(newPwd.length()<6 || newPwd.length()>16){
            ToastUtil.showToast("请输入6-16位新密码");
            return;
        }
        if(!(newPwd.equals(confirmPwd))){
            ToastUtil.showToast("新密码与确认密码不一致");
            return;
        }
        // Compared as plain text before hashing, after the new and confirm fields are already
        // known to match.
        if(originalPwd.equals(newPwd)){
            ToastUtil.showToast("原始密码不能与新密码一致");
            return;
        }
        if(!PwdCheckUtil.isLetterDigit(newPwd)){
            ToastUtil.showToast("密码必须包含数字和字母");
            return;
        }
        // Passwords are sent as MD5(MD5 + "<ZY>" + MD5), upper-cased
        String MD5_oldPassword = MD5Util.Md5Encode(originalPwd).toUpperCase();
        String oldPassword_md5 = MD5Util.Md5Encode(MD5_oldPassword+"<ZY>"+MD5_oldPassword).toUpperCase();

        String MD5_password = MD5Util.Md5Encode(newPwd).toUpperCase();
        String password_md5 =MD5Util.Md5Encode(MD5_password+"<ZY>"+MD5_password).toUpperCase();
        Map<String,Object> map = new HashMap<>();
        map.put("accountid", LoginTask.getUserInfo2().accountId);
        map.put("appCode","YOUR_APP_CODE");
        map.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
        map.put("exclusive","Y");
        map.put("platformtype","WYC-P");
        map.put("newPwd",password_md5);
        map.put("oldPwd",oldPassword_md5);
        requestModifyPwd(map);
    }

    @Override
    public void requestModifyPwd(Map<String, Object> map) {
        // The loading dialog is shown only when the request is actually handed to the presenter,
        // so no dialog is left open if the presenter was never created.
        if(modifyPwdPresenter!=null){
            showLoadDialog();
            modifyPwdPresenter.requestModifyPwd(map);
        }
    }

    @Override
    public void responseModifyPwdData(String response) throws JSONException {
        // Dismissed before parsing, so the dialog still closes when a malformed body or a missing
        // code or msg key makes the JSON calls throw; the presenter catches that exception.
        dismissDialog();
        if(TextUtils.isEmpty(response)){
            ToastUtil.showToast("服务器异常");
            return;
        }
        JSONObject jsonObject = new JSONObject(response);
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        // Only the exact code "0000" counts as success; the server's msg is shown in both cases,
        // and on success LoginActivity is passed to turnAndFinish.
        if("0000".equals(code)){
            ToastUtil.showToast(msg);
            turnAndFinish(LoginActivity.class);
        }else{
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void responseModifyPwdFail() {
        dismissDialog();
        ToastUtil.showToast("修改密码失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's reference makes any reply that arrives after destruction return
        // without reaching this activity.
        if(modifyPwdPresenter!=null){
            modifyPwdPresenter.unBindView();
        }
    }
}
