/*
 * Shows one matched passenger order to a driver and lets the driver accept or decline it.
 * initEventAndData reads the passenger and driver order ids from the intent extras. It fills the
 * bound trip views through getMember and wires the two buttons. Accepting passes camera and
 * storage permission checks, then getVerifyToken; depending on the server reply the order is
 * confirmed at once by DriverSure or only after an RPSDK face verification, whose pass or fail is
 * also recorded by addAuthentication. Declining calls DriverNo; DriverSure and DriverNo share
 * loadingDialog and open HomeActivity on success.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.DriverAndMemberBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 匹配到乘客
 */
public class MessageDriverActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{
    
    
    /**
     * Title back button; unlike the hardware back key handled in onKeyDown, it opens HomeActivity
     * instead of finishing this screen.
     */
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    /**
     * Set in getMember to 乘客尾号 followed by the last four characters of the passenger's phone.
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.ib_pess)
    ImageView ibPess;
    @BindView(R.id.ib_pess_1)
    ImageView ibPess1;
    /**
     * The trip views from here to tvPassengerMoney are filled only when the driverMemberInfo reply
     * carries code 0000; otherwise they keep the layout's text.
     */
    @BindView(R.id.tv_passenger_start)
    TextView tvPassengerStart;
    @BindView(R.id.tv_passenger_start_range)
    TextView tvPassengerStartRange;
    @BindView(R.id.tv_passenger_end)
    TextView tvPassengerEnd;
    @BindView(R.id.tv_passenger_end_range)
    TextView tvPassengerEndRange;
    @BindView(R.id.tv_passenger_time)
    TextView tvPassengerTime;
    @BindView(R.id.tv_passenger_num)
    TextView tvPassengerNum;
    @BindView(R.id.tv_passenger_money)
    TextView tvPassengerMoney;
    /**
     * Decline button, wired to DriverNo with no permission or verification step.
     */
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Accept button; its click starts the permission and verification chain set up in
     * initEventAndData.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    
    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }
    
    @Override
    protected void initEventAndData() {
        // Starts HomeActivity without calling finish, so this screen stays on the back stack
        // beneath it.
        ibTitleBack.setOnClickListener(v -> {
            Intent intent = new Intent(MessageDriverActivity.this, HomeActivity.class);
            mContext.startActivity(intent);
        });
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle; a missing key only yields a null id.
        Bundle bundle = intent.getExtras();
        String memberOrderId = bundle.getString("memberOrderId");//乘客的订单id
        String driverOrderId = bundle.getString("driverOrderId");//余乘司机订单id
       
        //获取乘客数据
            getMember(memberOrderId);
       
        //确认拼车
        tvSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Posted under the tag finishActivity on every tap, before any permission check,
                // so subscribers to that tag receive it even when acceptance goes no further.
                EventBus.getDefault().post("aaa", "finishActivity");
                // When the camera permission is missing, checkPermission requests it and returns
                // false, and this tap ends there; onPermissionsGranted is empty, so the driver
                // taps again after granting.
                if (!checkPermission()) {} else {
                    // On API 22 and above, write access to external storage is also needed: if not
                    // held it is requested and this tap ends; otherwise, and on API 21 and below,
                    // getVerifyToken runs directly.
                    if (Build.VERSION.SDK_INT > 21) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MessageDriverActivity.this, PERMISSIONS_STORAGE,
                                    REQUEST_PERMISSION_CODE);
                        } else {
                            getVerifyToken(memberOrderId, driverOrderId);
                        }
                    } else {
                        getVerifyToken(memberOrderId, driverOrderId);
                    }}
                // 确定接单应先获取实人认证token，验证通过调用接单接口，
                // 实人认证没通过，调失败认证接口，显示弹窗

            }
        });
        //放弃拼车
        tvNo.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                DriverNo(memberOrderId, driverOrderId);
            }
        });
    }
    
    /**
     * 实人认证前置条件获取token
     */
    private void getVerifyToken(String memberOrderId, String driverOrderId) {
        // The user info is dereferenced without a check, so a logged-in user is a precondition;
        // tokenid travels as the request token, not inside the body.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        final String token = userInfo.tokenid;
        final String identificationNumber = LoginTask.getIdCrid();
        final String name = LoginTask.getPersonName();
        final String personid = userInfo.personid;
        final String tenantid = userInfo.lasttenantid;
        
        // All values are strings, so put cannot throw here; a null value removes its key instead
        // of writing null, so a missing name or id number is simply absent from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identificationNumber", identificationNumber);
            jsonObject.put("name", name);
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("personid", personid);
            jsonObject.put("orderId", memberOrderId);
            jsonObject.put("driverOrderId", driverOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Sends both order ids with the driver's identity; the reply data is either no_verify or a
        // token that is handed to RPSDK.start.
        RetrofitFactory.getInstance().API().getVerifyToken(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<String> t) {
                        // The data must be non-null, or equals throws. The reply "no_verify"
                        // means the server waives identity verification, so the order is confirmed
                        // straight away.
                        String verifyToken = t.getData();
                        if (verifyToken.equals("no_verify")) {
                            DriverSure(memberOrderId, driverOrderId);
                        } else {
                            // RPSDK.start runs the verification on this activity and calls back
                            // with an audit state plus two strings that are only logged.
                            RPSDK.start(verifyToken, MessageDriverActivity.this, (auditss, s, s1) -> {
                                Log.e("auditss", "auditss---" + String.valueOf(auditss));
                                Log.e("auditss", "s---" + s);
                                Log.e("auditss", "s1---" + s1);
    
                                // Pass confirms the order and records AUDIT_PASS as two
                                // independent requests, so the record is sent even if confirmation
                                // fails. Fail records AUDIT_FAIL and offers a retry dialog. The
                                // in-audit, not-verified and exception states do nothing, leaving
                                // the driver on this screen.
                                if (auditss == RPSDK.AUDIT.AUDIT_PASS) {
                                    //认证通过
                                    DriverSure(memberOrderId, driverOrderId);
                                    addAuthentication(memberOrderId, "AUDIT_PASS");
            
                                } else if (auditss == RPSDK.AUDIT.AUDIT_FAIL) {
                                    //认证失败
                                    addAuthentication(memberOrderId, "AUDIT_FAIL");
                                    dialog(memberOrderId, driverOrderId);
            
                                } else if (auditss == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                                    //审核中
                                } else if (auditss == RPSDK.AUDIT.AUDIT_NOT) {
                                    //未认证
                                } else if (auditss == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                                    //异常
                                }
        
                            });
                        }
                    }
    
                    // Nothing happens on failure here; no loading dialog was shown for this
                    // request, so there is none to dismiss.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
    
                    }
                });
    }
    
    
    /**
     * 失败弹窗Token
     */
    private void dialog(String memberOrderId, String driverOrderId) {
        // show comes before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        
        View inflate = View.inflate(mContext, R.layout.dialog, null);
        dialog.setContentView(inflate);
        TextView message = inflate.findViewById(R.id.message);
        message.setText("实人认证失败请重试！");
        TextView yes = inflate.findViewById(R.id.yes);
       yes.setText("重试");
        // Retry asks for a fresh verification token with the same order ids, running the whole
        // check again, then closes the dialog.
        yes.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                getVerifyToken(memberOrderId, driverOrderId);
                dialog.dismiss();
            }
        });
        TextView no = (TextView) inflate.findViewById(R.id.no);
        no.setText("取消");
        // Cancel only closes the dialog; the driver stays on this screen and can accept again or
        // decline.
        no.setOnClickListener(v -> {
            dialog.cancel();
        });
        
    }
    
    /**
     * 添加认证结果
     */
    private void addAuthentication(String memberOrderId, String auditResult) {
        // Records a verification outcome for the passenger order; auditResult is AUDIT_PASS or
        // AUDIT_FAIL from getVerifyToken's callback.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        final String token = userInfo.tokenid;
        final String personid = userInfo.personid;
        final String tenantid = userInfo.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", memberOrderId);
            jsonObject.put("personid", personid);
            jsonObject.put("result", auditResult);
            jsonObject.put("tenantid", tenantid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Both callbacks are empty, so the outcome record never changes the screen, whether it
        // succeeds or fails.
        RetrofitFactory.getInstance().API().addAuthentication(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                    
                    }
                
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    
                    }
                });
    }
    
    /**
     * 获取乘客信息
     */
    
    private void getMember(String orderid) {
        JSONObject object = new JSONObject();
        try {
            // Only the passenger order id is sent; unlike the other requests this goes through
            // HttpUtils with a raw URL and no token argument.
            object.put("memberOrderId", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/driverMemberInfo.htm", object.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            
            }
        
            @Override
            public void onSuccess( String response, int id) {
                // fastjson maps the raw reply; the code field must be present because equals is
                // called on it, and any code other than 0000 leaves the views unchanged.
                DriverAndMemberBean algorithmBean = JSON.parseObject(response, DriverAndMemberBean.class);
                if (algorithmBean.code.equals("0000")) {
                    DriverAndMemberBean.DatasBean datas = algorithmBean.getDatas();
                    DriverAndMemberBean.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBO = datas.driverMatchAlgorithmBO;
                    tvPassengerStart.setText(driverMatchAlgorithmBO.getDeparture());
                    tvPassengerEnd.setText(driverMatchAlgorithmBO.getDestination());
                    tvPassengerStartRange.setText(driverMatchAlgorithmBO.getDepartureDdistance());
                    tvPassengerEndRange.setText(driverMatchAlgorithmBO.getDestinationDdistance());
                    tvPassengerMoney.setText(driverMatchAlgorithmBO.getDriverPrice());
                    // Date and time are joined by two spaces; the seat count gets the 人 suffix, so
                    // 2 seats shows as 2人.
                    tvPassengerTime.setText(driverMatchAlgorithmBO.getAppointmentDate()+"  "+driverMatchAlgorithmBO.getAppointmentTime());
                    tvPassengerNum.setText(driverMatchAlgorithmBO.getSeatCount()+"人");
                    String initiatorPhone = driverMatchAlgorithmBO.initiatorPhone;
                    // Keeps the last four characters of the phone: an 11-digit number ending in
                    // 5678 gives 乘客尾号5678. A phone shorter than four characters makes substring
                    // throw.
                    tvTitleName.setText(new StringBuffer().append("乘客尾号").append(initiatorPhone.substring(initiatorPhone.length() - 4)));
                }
            }
            
            @Override
            public void onFailed() {
            
            }
        });
    }
    
    /**
     * POST确认拼车
     */
    private void DriverSure(String memberOrderId, String driverOrderId) {
        LoggUtil.e(getClass().getSimpleName() + "-------->");
        // Shown before the request is built; each callback of the observer below dismisses it, so
        // success, failure and code errors all clear it.
        loadingDialog.show();
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        final String token = userInfo.tokenid;
        final String personid = userInfo.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("driverOrderId", driverOrderId);
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Confirms the pairing of the two orders for this user; on success the server's message is
        // toasted and HomeActivity opened.
        RetrofitFactory.getInstance().API().giveMember(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext,true,false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        Intent intent = new Intent(MessageDriverActivity.this, HomeActivity.class);
                        mContext.startActivity(intent);
                    }
                    
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }
                
                    // super.onCodeError runs first so BaseObserver's own handling of a non-success
                    // code still happens, then the loading dialog closes.
                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                      
                    }
                });
    }
    
    /**
     * POST放弃拼车
     */
    private void DriverNo(String memberOrderId, String driverOrderId) {
        // Same request body, loading dialog handling and navigation as DriverSure, but sent to
        // refuseMember to decline the passenger.
        loadingDialog.show();
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        final String token = userInfo.tokenid;
        final String personid = userInfo.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("driverOrderId", driverOrderId);
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().refuseMember(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext,true,false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        Intent intent = new Intent(MessageDriverActivity.this, HomeActivity.class);
                        mContext.startActivity(intent);
                    }
                    
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }
                    
                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back finishes this screen, unlike the title button which opens HomeActivity;
        // every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up through the window's decor view, so it must come after
        // super.onCreate; each bound id is required and a missing one throws.
        ButterKnife.bind(this);
    }
    
    /**
     * Request code given to EasyPermissions for the camera request; the callbacks below receive it
     * but never check it.
     */
    private static final int RC_CAMERA_PERMISSION = 0x01;
    
    //检查权限
    private boolean checkPermission() {
        // Only the camera is checked here; storage is checked separately in the accept click
        // handler.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Already have permission
            return true;
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要相机权限", RC_CAMERA_PERMISSION, perms);
            return false;
        }
    }
    
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    
    }
    
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request, whatever its request code.
        ToastUtils.showShort("相机权限申请失败,请到应用管理中开启权限");
    }
}
