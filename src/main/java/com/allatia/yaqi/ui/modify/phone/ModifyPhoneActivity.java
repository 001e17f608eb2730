/*
 * Lets a signed-in user replace their mobile number in two steps: request an SMS code for the new
 * number, then submit the number with that code. Three presenters carry the requests, and their
 * answers come back through the PV callbacks in this class. When the stored real-name status is Y,
 * submitting first runs a phone real-name check, and only a passing result leads to the update; an
 * empty status updates directly. A successful update writes the number into LoginTask and closes
 * the screen.
 */
package com.allatia.yaqi.ui.modify.phone;

import android.os.CountDownTimer;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.modify.phone.bean.VerificationCodeData;
import com.allatia.yaqi.ui.modify.phone.contract.ModifyPhoneAuthContract;
import com.allatia.yaqi.ui.modify.phone.contract.SendVerificationCodeContract;
import com.allatia.yaqi.ui.modify.phone.contract.UpdatePhoneContract;
import com.allatia.yaqi.ui.modify.phone.presenter.ModifyPhoneAuthPresenter;
import com.allatia.yaqi.ui.modify.phone.presenter.SendVerificationCodePresenter;
import com.allatia.yaqi.ui.modify.phone.presenter.UpdatePhonePresenter;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, SendVerificationCodeContract.PV, UpdatePhoneContract.PV, ModifyPhoneAuthContract.PV {

    @BindView(R.id.activity_modify_phone_title_view)
    TitleView titleView;
    @BindView(R.id.activity_modify_phone_et_phone)
    KdEditText etPhone;
    @BindView(R.id.activity_modify_phone_et_verification_code)
    KdEditText etVerificationCode;
    @BindView(R.id.activity_modify_phone_btn_fetch_verification_code)
    KdButton btnFetchVerificationCode;

    /**
     * Captured by modifyPhone and reused by updatePhone, which can run later from the auth
     * callback.
     */
    private String verificationCode;
    private String phone;//新手机号
    private String oldPhone;//旧手机号
    /**
     * Set when an update request is built and cleared when it fails, so only a resubmit of a
     * number already sent is rejected.
     */
    private String newPhone;//最终新手机号
    /**
     * Read once in initData. Y routes the submit through the auth check and empty skips it. Any
     * other value makes the submit do nothing beyond showing and hiding the loading dialog.
     */
    private String realnamestatusbythree;//实名认证状态

    /**
     * Countdown length in seconds, so the timer runs for 60000 ms.
     */
    private static final int totalDownTimer = 60;

    private CountDownTimer countDownTimer;
    private SendVerificationCodePresenter sendVerificationCodePresenter;
    private UpdatePhonePresenter updatePhonePresenter;
    private ModifyPhoneAuthPresenter modifyPhoneAuthPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initPresenter();
        initListener();
    }

    private void initData() {
        oldPhone = LoginTask.getUserInfo2().mobile;
        realnamestatusbythree = LoginTask.getStatus();
    }

    private void initTimer(){
        // Ticks every second, and the label shows whole seconds left by integer division, so 59999
        // ms remaining shows 59s. onFinish restores the label and makes the button tappable again.
        countDownTimer = new CountDownTimer(totalDownTimer*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnFetchVerificationCode.setClickable(false);
                btnFetchVerificationCode.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnFetchVerificationCode.setClickable(true);
                btnFetchVerificationCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * Nulling the reference after cancel makes a repeat call, such as the one from onDestroy, a
     * no-op.
     */
    public void cancelTimer(){
        if(countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initPresenter() {
        modifyPhoneAuthPresenter = new ModifyPhoneAuthPresenter(this);
        updatePhonePresenter = new UpdatePhonePresenter(this);
        sendVerificationCodePresenter = new SendVerificationCodePresenter(this);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }


    @Override
    public void sendVerificationCode(Map<String, Object> appMsgs) {
        if(sendVerificationCodePresenter!=null){
            sendVerificationCodePresenter.sendVerificationCode(appMsgs);
        }
    }

    @Override
    public void responseSendVerificationCodeData(VerificationCodeData bean) {
        // A null response, a non-0000 code and a false datas flag each restore the fetch button,
        // which the click handler disabled before the request. Only a response that passes all
        // three starts the countdown.
        if(bean == null){
            btnFetchVerificationCode.setClickable(true);
            btnFetchVerificationCode.setText("获取验证码");
            ToastUtil.showToast("验证码发送失败");
            return;
        }

        if(!"0000".equals(bean.getCode())){
            btnFetchVerificationCode.setClickable(true);
            btnFetchVerificationCode.setText("获取验证码");
            ToastUtil.showToast(bean.getCode());
            return;
        }

        if(!bean.isDatas()){
            btnFetchVerificationCode.setText("获取验证码");
            btnFetchVerificationCode.setClickable(true);
            ToastUtil.showToast(bean.getCode());
            return;
        }

        initTimer();
        ToastUtil.showToast("验证码已发送");
    }

    @Override
    public void responseSendVerificationCodeFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the screen is destroyed.
        // Each presenter is then told to unbind from this view.
        cancelTimer();
        if(sendVerificationCodePresenter!=null){
            sendVerificationCodePresenter.unBindView();
        }
        if(updatePhonePresenter!=null){
            updatePhonePresenter.unBindView();
        }
        if(modifyPhoneAuthPresenter!=null){
            modifyPhoneAuthPresenter.unBindView();
        }
    }

    @OnClick(R.id.activity_modify_phone_btn_fetch_verification_code)
    public void sendVerificationCode() {
        // This local shadows the phone field, so requesting a code does not change the number that
        // modifyPhone later submits. The user may edit the field between the two taps.
        String phone = Objects.requireNonNull(etPhone.getText()).toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtil.showToast("请检查输入的手机号是否有误!");
            return;
        }

        // Only this step compares the input with the current number; submitting compares it with
        // newPhone instead.
        if (phone.equals(oldPhone)) {
            ToastUtil.showToast("新手机号与之前手机号一致");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("appCode", "YOUR_APP_CODE");
        map.put("codeKey", "C");
        map.put("exclusive", "Y");
        map.put("tenantId", UrlUtils.tenantId(HttpConfig.URL));
        // Disabled before sending so repeated taps cannot issue a second request. An error handled
        // in responseSendVerificationCodeData, or the end of the countdown, enables it again.
        btnFetchVerificationCode.setClickable(false);
        sendVerificationCode(map);
    }

    @OnClick(R.id.activity_modify_phone_btn_ok)
    public void modifyPhone() {
        phone = Objects.requireNonNull(etPhone.getText()).toString();
        verificationCode = Objects.requireNonNull(etVerificationCode.getText()).toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            ToastUtil.showToast("请检查输入的手机号是否有误!");
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        if(phone.equals(newPhone)){
            ToastUtil.showToast("不能更换相同的手机号码");
            return;
        }

        // The dialog opened here is closed by whichever callback answers, or at once when the
        // status matches neither branch.
        showLoadDialog();
        if("Y".equals(realnamestatusbythree)){
            auth_changePhone();
        }else if(TextUtils.isEmpty(realnamestatusbythree)){
            updatePhone();
        }else {
            dismissDialog();
        }

    }

    private void auth_changePhone() {
        Map<String,Object> map = new HashMap<>();
        map.put("username", LoginTask.getPersonName());
        map.put("card",LoginTask.getIdCrid());
        map.put("phone",phone);
        checkPhoneAuth(map);
    }

    private void updatePhone() {
        // Recorded before the request so the success callback can store the number the server
        // accepted.
        newPhone = phone;
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", LoginTask.getUserInfo2().accountId);
        map.put("appCode", "YOUR_APP_CODE");
        map.put("userid", LoginTask.getUserInfo2().userid);
        map.put("tenantId", LoginTask.getUserInfo2().lasttenantid);
        map.put("loginFrom", "APP");
        // The server receives both the old number and the new one, plus the code the user entered.
        map.put("mobile", oldPhone);
        map.put("newMoblieNum", phone);
        // A positive driver type submits the free-driver role; any other type submits passenger.
        String roleName = (DriverRoleUtil.getInstance().getType()>0? UserRole.FREEDRIVER : UserRole.PASSENGER).getUserRole();
        map.put("roleName", roleName);
        map.put("code", verificationCode);
        map.put("exclusive", "Y");
        map.put("codeKey", "C");
        updatePhone(map);
    }

    @Override
    public void updatePhone(Map<String, Object> appMsgs) {
        dismissDialog();
        if(updatePhonePresenter!=null){
            updatePhonePresenter.updatePhone(appMsgs);
        }
    }

    @Override
    public void responseUpdatePhoneData(BaseBean bean) {
        dismissDialog();
        if(bean == null){
            newPhone = null;
            ToastUtil.showToast("更新手机号失败");
            return;
        }
        if(!"0000".equals(bean.getCode())){
            newPhone = null;
            ToastUtil.showToast(bean.getMsg());
            return;
        }

        // newPhone still holds the value set in updatePhone, since only the failure paths clear
        // it.
        LoginTask.changePhone(newPhone);
        ToastUtils.showShort("修改手机号成功");
        finish();
    }

    @Override
    public void responseUpdatePhoneFail() {
        dismissDialog();
        newPhone = null;
        ToastUtil.showToast("更新手机号失败");
    }

    /**
     * 手机号实名认证接口
     */
    @Override
    public void checkPhoneAuth(Map<String,Object> map) {
        if(modifyPhoneAuthPresenter!=null){
            modifyPhoneAuthPresenter.checkPhoneAuth(map);
        }
    }


    @Override
    public void responseModifyPhoneAuthData(ThreeAuthBean bean) {
        dismissDialog();

        // Both levels must report 0: the outer code for the call and bizCode inside value for the
        // auth itself. Either failure shows the server message, or a fixed text when no response
        // object arrived.
        if(bean !=null && bean.getCode() == 0){
            //bizCode 为 0 时更新手机号
            if((bean.getValue()!=null && bean.getValue().getBizCode() == 0)){
                updatePhone();
            }else {
                ToastUtil.showToast(bean.getMessage());
            }
        }else {
            if(bean !=null){
                ToastUtil.showToast(bean.getMessage());
            }else {
                ToastUtil.showToast("手机号实名认证失败");
            }
        }
    }

    @Override
    public void responseModifyPhoneAuthFail() {
        dismissDialog();
        ToastUtil.showToast("手机号实名认证失败");
    }

}
