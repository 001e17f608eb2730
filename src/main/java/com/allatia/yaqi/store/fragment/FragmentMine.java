/*
 * Shows the store's personal page: the user's avatar and name, four order-count badges, and
 * shortcuts to support, settings and the order lists. On setup a logged-in user gets getUserInfo,
 * which fetches the profile and then starts the first badge count through countStatus. countStatus
 * also runs on swipe-to-refresh and on a "refush" event with code 1. Both requests read the user
 * id and token from the saved login data. The four order shortcuts open the same order screen with
 * tags 0 to 3.
 */
package com.allatia.yaqi.store.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.store.activity.ServiceActivity;
import com.allatia.yaqi.store.activity.SettingActivity;
import com.allatia.yaqi.store.activity.StoreOrderActivity;
import com.allatia.yaqi.store.bean.CountStatusBean;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.ui.widget.NumImageView;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FragmentMine extends BaseFragment {


    @BindView(R.id.iv_payment)
    NumImageView ivPayment;
    @BindView(R.id.iv_send)
    NumImageView ivSend;
    @BindView(R.id.iv_take)
    NumImageView ivTake;
    @BindView(R.id.iv_service)
    NumImageView ivService;
    @BindView(R.id.cv_main_cardview)
    CardView cvMainCardview;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_store_order)
    LinearLayout llStoreOrder;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_take)
    LinearLayout llTake;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    Unbinder unbinder;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout srlMine;
    /**
     * Profile from the last successful getUserInfo response; null until then.
     */
    private UserInfo mUserInfo;
    private App app;
    /**
     * Last counts received from countStatus, shown on ivPayment, ivSend, ivTake and ivService in
     * that order.
     */
    private int waitPay, payNotDeliver, alreadyDeliver, countRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_mine;
    }

    @Override
    protected void initEventAndData() {
        // The application object supplies the platform string that getUserInfo sends.
        app = (App) mActivity.getApplication();
        // getUserInfo also starts the first count and installs the swipe listener, so a logged-out
        // user gets neither the profile, the count nor a working refresh from here.
        if (LoginTask.isLogin()) {
            //获取用户信息
            getUserInfo();
        }
        llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a call to the number held in the setting_phone string resource.
                CallPhoneUtils.callPhone(mActivity, mContext.getString(R.string.setting_phone));
            }
        });
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(mActivity, SettingActivity.class);
            }
        });
        llStoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each order entry opens the same order screen with a "tag" string: 0 here, then
                // 1, 2 and 3 for the payment, send and take entries below.
                Bundle bundle = new Bundle();
                bundle.putString("tag", "0");
                ActivityUtils.startActivity1(mActivity, StoreOrderActivity.class, bundle, false);
            }
        });
        llPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                ActivityUtils.startActivity1(mActivity, StoreOrderActivity.class, bundle, false);

            }
        });
        llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "2");
                ActivityUtils.startActivity1(mActivity, StoreOrderActivity.class, bundle, false);
            }
        });
        llTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "3");
                ActivityUtils.startActivity1(mActivity, StoreOrderActivity.class, bundle, false);

            }
        });
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ServiceActivity.class);

            }
        });
    }





    private void getUserInfo() {
        // Reads tenant, user id and token from the saved login data. The token is passed to the
        // call separately from the JSON body.
        LoginBeanss.DatasBean loginBean = LoginTask.getUserInfo2();
        String tenantid = loginBean.lasttenantid;
        String userId = loginBean.userid;
        String token = loginBean.tokenid;
        // Any positive role type sends FREEDRIVER as typename; zero or below sends PASSENGER.
        int type = DriverRoleUtil.getInstance().getType();
        UserRole role = type > 0 ? UserRole.FREEDRIVER : UserRole.PASSENGER;
        String platform = app.getPlatform();

        JSONObject jsonObject = new JSONObject();
        // On a JSONException the trace is printed and the body is sent with whatever fields were
        // put before it.
        try {
            jsonObject.put("userid", userId);
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("typename", role.getUserRole());
            jsonObject.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as application/json, and compose hands the call to the activity's
        // setThread transformer.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance()
                .API()
                .getUserInfo(token, body)
                .compose(mActivity.<HttpResult<UserInfo>>setThread())
                .subscribe(new BaseObserver<UserInfo>(mContext, true, true) {

                    @Override
                    protected void onSuccess(HttpResult<UserInfo> t) throws Exception {
                        mUserInfo = t.getData();
                        String url_head = mUserInfo.photourl;
                        String moile = mUserInfo.mobile;
                        //加载头像信息
                        GlideLoadUtils.loadCirCleImg(FragmentMine.this, url_head, R.drawable.header, ivHeader);
                        // Without a short name the label shows 尾号 plus the last four characters of
                        // the mobile number, so a mobile ending in 5678 shows 尾号5678.
                        if (TextUtils.isEmpty(mUserInfo.shortname)) {
                            tvName.setText(new StringBuffer().append("尾号").append(moile.substring(moile.length() - 4, moile.length())));
                        } else {
                            tvName.setText(mUserInfo.shortname);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
        //统计各用户的状态
        srlMine.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // The spinner is shown before the count request, and the count response turns it off.
        srlMine.setRefreshing(true);
        // Login is checked again here: a logged-in user gets the first count, otherwise the login
        // screen is opened.
        if (LoginTask.isLogin()) {
            countStatus();
        } else {
            ActivityUtils.startActivity1(mContext, LoginActivity.class, null, true);
        }
        // Swipe-to-refresh reruns only the count, not the profile request.
        srlMine.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                countStatus();
            }
        });

    }

    /**
     * Sends only the user id in the body, with the token passed alongside. It runs from the first
     * load, a swipe or an event, and each call sends its own request without checking for one in
     * flight.
     */
    private void countStatus() {

        LoginBeanss.DatasBean loginBean = LoginTask.getUserInfo2();
        String userId = loginBean.userid;
        String token = loginBean.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance()
                .API()
                .countStatus(token, body)
                .compose(mActivity.<HttpResult<CountStatusBean>>setThread())
                .subscribe(new BaseObserver<CountStatusBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<CountStatusBean> t) throws Exception {
                        // Stops the spinner started by getUserInfo or by the swipe gesture before
                        // applying the new counts.
                        if (srlMine.isRefreshing()) {
                            srlMine.setRefreshing(false);
                        }
                        CountStatusBean countStatusBean = t.getData();
                        waitPay = countStatusBean.waitPay;
                        payNotDeliver = countStatusBean.payNotDeliver;
                        alreadyDeliver = countStatusBean.alreadyDeliver;
                        countRefund = countStatusBean.countRefund;
                        // waitPay goes to the payment badge, payNotDeliver to send, alreadyDeliver
                        // to take and countRefund to service.
                        ivPayment.setNum(waitPay);
                        ivSend.setNum(payNotDeliver);
                        ivTake.setNum(alreadyDeliver);
                        ivService.setNum(countRefund);
                    }

                    // On failure the spinner stops, and the badges keep their previous numbers.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        srlMine.setRefreshing(false);
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Handles events with the "refush" tag. Code 1 recounts the badges, and any other code is
     * ignored.
     */
    @Subscriber(tag = "refush")
    private void onRefreshEvent(Event event) {
        if (event.getCode() == 1) {
            countStatus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views from the view the base class returns. The unbind in
        // onDestroyView leaves those fields null afterward.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
