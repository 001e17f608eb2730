/*
 * Lets the user pick a reason for cancelling the order given by orderId and sends that reason to
 * the server. The role from DriverRoleUtil decides both the labels and the call. With type 0 the
 * layout's labels stay, and each row sends its own fixed reason through cancelDriver. With a
 * positive type, tv1 and tv3 to tv7 are relabelled and the rows send those texts through
 * cancelPassenger. Both cancel methods include the fragment's status and show loadingDialog until
 * the reply. On success each posts an order event and returns to HomeActivity.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class ReasonFragment extends BaseFragment {


    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    /**
     * Title bar views; initEventAndData hides the title name.
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    /**
     * Each ll row is the click target and the tv inside it carries the label; there is no row 2,
     * and tv8 is never relabelled.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.tv_8)
    TextView tv8;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Both come from the arguments bundle; status is passed unchanged into every cancel request
     * body.
     */
    private String orderId;
    private String status;

    public ReasonFragment() {
        // Required empty public constructor
    }

    /**
     * The keys orderId and status must match the ones read in onCreate.
     */
    public static ReasonFragment newInstance(String orderId,String status) {
        ReasonFragment reasonFragment = new ReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("status",status);
        reasonFragment.setArguments(bundle);
        return reasonFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null. The cancel bodies then omit those keys, because
        // JSONObject.put with a null value removes the mapping.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            status = getArguments().getString("status");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reason;
    }

    @Override
    protected void initEventAndData() {

        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });

        // Only the back button and the reason rows are used on this screen; the title name is
        // hidden.
        tvTitleName.setVisibility(View.GONE);
        // Only a positive type relabels. A negative type keeps the layout's labels, but the click
        // handlers compare with 0, so those rows still go through cancelPassenger.
        if (DriverRoleUtil.getInstance().getType()>0){
            tv1.setText("临时改变行程，不能去接乘客了");
            tv3.setText("乘客迟到，让我等太久");
            tv4.setText("乘客未提前告知，携带宠物或大量行李");
            tv5.setText("乘客临时要求改变行程");
            tv6.setText("乘客长时间未确定同行");
            tv7.setText("联系不上乘客");
        }

        // Each handler rereads the role at click time, so the branch follows the current
        // DriverRoleUtil value. For type 0 the reason sent is the literal written here, not the
        // label's text.
        ll1.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"行程有变，不需要用车了");
                }else{
                    // Writes the same string that is sent, so the label and the request carry
                    // identical text.
                    tv1.setText("临时改变行程，不能去接乘客了");
                    cancelPassenger(orderId,"临时改变行程，不能去接乘客了");
                }

            }
        });
        ll3.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"车主临时改变行程，不能来接我了");
                }else{
                    tv3.setText("乘客迟到，让我等太久");
                    cancelPassenger(orderId,"乘客迟到，让我等太久");
                }
            }
        });
        ll4.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"车主要求该改变价格或现金交易");
                }else{
                    tv4.setText("乘客未提前告知，携带宠物或大量行李");
                    cancelPassenger(orderId,"乘客未提前告知，携带宠物或大量行李");
                }
            }
        });
        ll5.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"车主迟到，让我等太久");
                }else{
                    tv5.setText("乘客临时要求改变行程");
                    cancelPassenger(orderId,"乘客临时要求改变行程");
                }
            }
        });
        ll6.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"根本联系不到车主");
                }else{
                    tv6.setText("乘客长时间未确定同行");
                    cancelPassenger(orderId,"乘客长时间未确定同行");
                }
            }
        });
        ll7.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"车主不能按照约定时间来接我");
                }else{
                    tv7.setText("联系不上乘客");
                    cancelPassenger(orderId,"联系不上乘客");
                }
            }
        });
        // Row 8 sends the same generic reason for both roles.
        ll8.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (DriverRoleUtil.getInstance().getType()==0){
                    cancelDriver(orderId,"其他原因");
                }else{
                    cancelPassenger(orderId,"其他原因");
                }
            }
        });
    }

    /**
     * Cancels the order with the given reason via the cancelDriver endpoint (initiatingLogo "1").
     */
    private void cancelDriver(String orderId, String str) {
        // The dialog is shown before any work, and each of the three callbacks below dismisses it.
        loadingDialog.show();
        // The token is passed to the endpoint call, while personid and lasttenantid go into the
        // JSON body as userId and tenantid.
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String token = userInfo2.tokenid;
        String personId = userInfo2.personid;
        String tenantid = userInfo2.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        // All keys are constants and all values are strings; a null value drops its key instead of
        // adding an entry.
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("userId", personId);
            jsonObject.put("cancelReason", str);
            // The value 1 marks this request as coming from the cancelDriver path; cancelPassenger
            // sends 2.
            jsonObject.put("initiatingLogo", "1");
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as raw application/json text built from the object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().cancelDriver(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        // Posts Event(1) under the order tag, which reaches only EventBus
                        // subscribers registered for that tag. It then starts HomeActivity with
                        // FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing
                        // HomeActivity in the task.
                        EventBus.getDefault().post(new Event(1),"order");
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // The order is left as it was, and only the dialog is closed.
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
     * Cancels the order with the given reason via the cancelPassenger endpoint (initiatingLogo "2").
     */
    private void cancelPassenger(String orderId, String str) {
        // Mirrors cancelDriver step for step; besides the endpoint and the initiatingLogo value,
        // only the event tag differs.
        loadingDialog.show();
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String token = userInfo2.tokenid;
        String personId = userInfo2.personid;
        String tenantid = userInfo2.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("userId", personId);
            jsonObject.put("cancelReason", str);
            jsonObject.put("initiatingLogo", "2");
            jsonObject.put("tenantid", tenantid);
            // status is sent exactly as received in the arguments, as in cancelDriver.
            jsonObject.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().cancelPassenger(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        // This path uses the Driverorder tag, so subscribers of the order tag are
                        // not notified of it.
                        EventBus.getDefault().post(new Event(1),"Driverorder");
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view, and binding follows because it needs that view; the
        // returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no code may touch them once the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
