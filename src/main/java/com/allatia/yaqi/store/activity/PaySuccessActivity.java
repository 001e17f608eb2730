/*
 * Shows the result screen after a store payment and sends the user onward. It reads the order bean
 * from the intent and, for limited-time orders, a set of fare extras. That flag picks which of two
 * layouts is visible and triggers a server request for the order's fee information. If the request
 * returns code "0000" with data, a button appears with the bonus amount and leads to
 * PayMentActivity with the fare extras. The title back button, the bottom back button and the
 * hardware back key all open StoreActivity and finish this screen.
 */
package com.allatia.yaqi.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.LimitTimeSaleOrderBean;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderSubmitBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.activity.PayMentActivity;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.activity_pay_success_btn_ok)
    KdButton btnOk;
    @BindView(R.id.activity_pay_success_ll_show_common_order_success_after_layout)
    LinearLayout llShowCommonOrderSuccessAfterLayout;
    @BindView(R.id.activity_pay_success_ll_show_limited_sale_pay_success)
    KdLinearLayout llShowLimitedSalePaySuccess;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_to)
    Button btTo;
    private OrderSubmitBean.DatasBean orderBean;
    private boolean isFromLimitedTime;//是否是限时购买的订单标识
    private String orderId;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;
    /**
     * Fee data from the most recent getOrderFee response, set only when that response's code is
     * "0000".
     */
    private LimitTimeSaleOrderBean.DatasBean datasBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initEventAndData() {
        // getExtra must run before showUIByOrderType, because the layout choice reads
        // isFromLimitedTime. orderBean must be non-null for the amount label, while the btTo
        // handler checks it before use.
        getExtra();
        showUIByOrderType();
        tvTitleName.setText("支付成功");
        tvMoney.setText(new StringBuffer()
                .append("实付  ")
                .append("¥")
                .append(orderBean.getPrice()));
        ibTitleBack.setOnClickListener(v -> {
            ActivityUtils.startActivity(StoreActivity.class);
            finish();
        });
        btBack.setOnClickListener(v -> {
            ActivityUtils.startActivity(StoreActivity.class);
            finish();
        });
        btTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (orderBean != null) {
                bundle.putString("order_no", orderBean.getOrderNo());
            }
            ActivityUtils.startActivity1(this, DetailsActivity.class, bundle, false);
        });
    }

    /**
     * @description: 按订单类型显示对应的布局
     */
    private void showUIByOrderType() {
        // Exactly one of the two layouts is visible: limited-time orders hide the common layout
        // and show the limited-sale one.
        llShowCommonOrderSuccessAfterLayout.setVisibility(isFromLimitedTime? View.GONE:View.VISIBLE);
        llShowLimitedSalePaySuccess.setVisibility(isFromLimitedTime? View.VISIBLE:View.GONE);
    }

    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = (OrderSubmitBean.DatasBean) intent.getSerializableExtra("order_data");

            // 限时订单
            isFromLimitedTime = intent.getBooleanExtra("isFromLimitedTime", false);
            if (isFromLimitedTime) {
                // orderBean is read above, before this call, because requestData sends its order
                // number. The fare fields read after this call are not part of the request.
                requestData();
                orderId = intent.getStringExtra("memberOrderIdsss");
                thankFee = intent.getStringExtra("thankFee");
                price = intent.getStringExtra("price");
                ruleType = intent.getStringExtra("ruleType");
                areaId = intent.getStringExtra("areaId");
                endAreaId = intent.getStringExtra("endAreaId");
            }

        }
    }

    /**
     * 请求限时订单的费用信息
     */
    private void requestData() {
        // Each key is added only when its source exists, so a missing order or user gives a body
        // without that key. A JSONException is logged, and the request is still sent with whatever
        // was built.
        JSONObject jsonObject = new JSONObject();
        try {
            if (null != orderBean) {
                jsonObject.put("orderId", orderBean.getOrderNo());
            }
            LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
            if (null != userInfo) {
                jsonObject.put("userId", userInfo.getUserid());
            }
            Log.e("devlog", "请求的蚕食是--->" + jsonObject.toString());
        } catch (JSONException e) {
            Log.e("devlog", "e--->" + e);
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/mall/order/getOrderFee.htm", jsonObject.toString(),
                new HttpCallBack() {
                    // Error and failure are ignored, so in those cases this code never makes btnOk
                    // visible.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        LimitTimeSaleOrderBean limitTimeSaleOrderBean = new Gson().fromJson(response, LimitTimeSaleOrderBean.class);
                        dealData(limitTimeSaleOrderBean);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * @description: 获取赠送的优豆数并刷新UI
     */
    private void dealData(LimitTimeSaleOrderBean limitTimeSaleOrderBean) {
        // Example: code "0000" with a giveBean of 20 gives the label "已获取20优豆, 前往抵扣车费". Any other
        // code, or null datas, leaves the button untouched.
        if (null == limitTimeSaleOrderBean) {
            return;
        }
        String code = limitTimeSaleOrderBean.getCode();
        if ("0000".equals(code)) {
            datasBean = limitTimeSaleOrderBean.getDatas();
            if (datasBean != null) {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(String.format(Locale.getDefault(), "已获取%s优豆, 前往抵扣车费", datasBean.getGiveBean()));
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods through PaySuccessActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it opens StoreActivity instead of returning to the previous
        // screen; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ActivityUtils.startActivity(StoreActivity.class);
            finish();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * @description: 查看自己的商城订单, 并传入订单类型标识 isFromLimitedTime
     */
    @OnClick(R.id.activity_pay_success_tv_mall_order)
    public void goMallOrder() {
        Bundle bundle = new Bundle();
        // Uses orderBean's order number directly, so this relies on the "order_data" extra being
        // present. The limited-time fields are passed on under the keys they were read with.
        bundle.putString("order_no", orderBean.getOrderNo());
        bundle.putBoolean("isFromLimitedTime", isFromLimitedTime);
        bundle.putString("memberOrderIdsss", orderId);
        bundle.putString("thankFee", thankFee);
        bundle.putString("price", price);
        bundle.putString("ruleType", ruleType);
        bundle.putString("areaId", areaId);
        bundle.putString("endAreaId", endAreaId);

        ActivityUtils.startActivity1(this, DetailsActivity.class, bundle, false);

    }

    /**
     * @description: 前往抵扣车费, 打开支付界面并且退出当前界面
     */
    @OnClick(R.id.activity_pay_success_btn_ok)
    public void goPayCarFare() {
        // Starts PayMentActivity in a new task with the fare fields in a bundle, then finishes, so
        // returning from payment does not come back to this screen.
        Intent payMentIntent = new Intent(PaySuccessActivity.this, PayMentActivity.class);
        payMentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("memberOrderIdsss", orderId);
        bundle.putString("thankFee", thankFee);
        bundle.putString("price", price);
        bundle.putString("ruleType", ruleType);
        bundle.putString("areaId", areaId);
        bundle.putString("endAreaId", endAreaId);
        bundle.putBoolean("isFromLimitedTime", isFromLimitedTime);
        payMentIntent.putExtras(bundle);
        startActivity(payMentIntent);
        finish();
    }

    /**
     * Closes this screen when code 1 is posted under "finishDetailActivity".
     */
    @Subscriber(tag = "finishDetailActivity")
    private void finishActivity(Event event) {
        if (event.getCode() == 1) {
            finish();
        }
    }
}
