/*
 * Shows the refund request page for one order: it loads that order's goods and total, then sends
 * the typed reason as a refund request. The order number comes from the launching intent and is
 * used as "no" in both requests, along with the logged-in user's id and token from LoginTask. The
 * order-details response fills the goods list and the money text. A successful refund posts a
 * "refund" event on the EventBus and closes the page.
 */
package com.allatia.yaqi.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderDetailsBean;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/*
    申请退款页面
 */

public class ReasonActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Backs the goods adapter. Each successful detail load appends goods_list to it, and nothing
     * here clears it, so a second load would show every row twice.
     */
    private List<OrderDetailsBean.GoodsListBean> listBeans;
    /**
     * Stays null until the first successful detail response builds the adapter. Its null check
     * keeps the RecyclerView adapter from being created again on later loads.
     */
    private HeaderAndFooterWrapper<OrderDetailsBean.GoodsListBean> wrapper;
    /**
     * Read from the "orders_no" extra and sent as "no" in both the detail request and the refund
     * request.
     */
    private String order_no;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private String reason;

    @Override
    protected int getLayout() {
        return R.layout.activity_reason;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, order_no stays null. JSONObject.put with a null value removes the key,
        // so the requests then carry no "no" field at all.
        if(bundle!=null) order_no = bundle.getString("orders_no");
        getOrderDetail();


        listBeans = new ArrayList<>();
        tvTitleName.setText("申请退款");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvOrder.setLayoutManager(layoutManager);


        btSubmit.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                initRefund();
            }
        });
    }

    private void getOrderDetail() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("no", order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both requests send the same JSON layout. The token goes as a separate API argument, not
        // inside the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getOrderDetail(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver<OrderDetailsBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderDetailsBean> t) throws Exception {
                        OrderDetailsBean orderDetailsBean = t.getData();
                        List<OrderDetailsBean.GoodsListBean> list = orderDetailsBean.goods_list;
                        listBeans.addAll(list);
                        // The total is shown exactly as the server sends it, with no formatting
                        // here.
                        tvMoney.setText(orderDetailsBean.total);

                        if (wrapper == null) {
                            CommonAdapter<OrderDetailsBean.GoodsListBean> commonAdapter =
                                    new CommonAdapter<OrderDetailsBean.GoodsListBean>(mContext, R.layout.item_order_list, listBeans) {

                                        @Override
                                        protected void convert(ViewHolder holder, OrderDetailsBean.GoodsListBean o, int position) {

                                            // The shared item layout has a currency sign and a
                                            // price, and both are hidden here because this page
                                            // shows only the order total.
                                            holder.getView(R.id.tv_fuhao).setVisibility(View.GONE);
                                            holder.getView(R.id.tv_order_money).setVisibility(View.GONE);

                                            ImageView iv_pic = (ImageView) holder.getView(R.id.iv_order_pic);
                                            GlideLoadUtils.load(ReasonActivity.this, o.goods_img, iv_pic);
                                            holder.setText(R.id.tv_order_name, o.goods_name);
                                            holder.setText(R.id.tv_order_style, o.goods_spec_name);
                                            holder.setText(R.id.tv_order_num, o.goods_num);
                                        }
                                    };
                            wrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            rvOrder.setAdapter(wrapper);
                        }
                        // Runs on every success, whether or not the adapter was just created, so
                        // rows added by addAll are always redrawn.
                        wrapper.notifyDataSetChanged();
                    }

                    // A failed detail load is ignored, which leaves an empty list and unset money
                    // text.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void initRefund() {
        // The dialog is shown before the request, and both callbacks dismiss it.
        loadingDialog.show();
        // The reason is trimmed and sent as "describe". Empty or blank input is still sent, as an
        // empty string.
        reason = etReason.getText().toString().trim();

        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("no", order_no);
            object.put("describe", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().initRefund(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        //退款成功，刷新列表
                        EventBus.getDefault().post(new Event(1),"refund");
                        // The page closes only after the event is posted, so subscribers can
                        // refresh while this page finishes.
                        finish();

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure the page stays open with the typed reason kept, so submit can
                        // be pressed again.
                        loadingDialog.dismiss();

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate.
        ButterKnife.bind(this);
    }

}
