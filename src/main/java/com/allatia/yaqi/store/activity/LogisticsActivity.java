/*
 * Shows shipping details for one order. initEventAndData reads the order number from the starting
 * intent, sets up the title bar and the list, then calls getOrderDetail, which posts the logged-in
 * user's id and the order number as JSON together with the user's token. The response fills the
 * receiver, carrier, tracking-number and send-time text views. It also appends the order's goods
 * to listBeans, which a CommonAdapter wrapped in a HeaderAndFooterWrapper draws in rvLogistics.
 * listBeans must exist before the response arrives, because onSuccess adds to it and the adapter
 * reads from it.
 */
package com.allatia.yaqi.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.allatia.yaqi.store.bean.OrderDetailsBean;
import com.allatia.yaqi.utils.GlideLoadUtils;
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

/**
 * 物流界面
 */

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
/**
 * Built on the first successful response and reused afterwards, so rvLogistics is given an adapter
 * once.
 */
private HeaderAndFooterWrapper<OrderDetailsBean.GoodsListBean> wrapper;
    /**
     * The adapter keeps this same list, so items added here show up after notifyDataSetChanged.
     */
    private List<OrderDetailsBean.GoodsListBean> listBeans;
    /**
     * Read from the extra "orders_no". It stays null when the intent has no extras, and
     * JSONObject.put with a null value then leaves the "no" key out of the request.
     */
    private String order_no;

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order_no = extras.getString("orders_no");
        }

        Log.e("order_noss" , "order_no---" + order_no);
       // Created before the request is sent, so onSuccess always has a list to append to.
       listBeans = new ArrayList<>();
        tvTitleName.setText("物流信息");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A default LinearLayoutManager lays the goods out in one vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvLogistics.setLayoutManager(layoutManager);
        getOrderDetail();
    }
//获取订单详情
    private void getOrderDetail() {
        // Both values come from the stored login. The token is passed to the API call as its own
        // argument, while the user id goes into the JSON body.
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String token = userInfo2.tokenid;
        String userid = userInfo2.userid ;
        JSONObject object = new JSONObject();
        try {
            object.put("userid",userid);
            object.put("no",order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON text as the raw request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // compose(setThread()) applies the base activity's thread transformer before the
        // BaseObserver subscribes.
        RetrofitFactory.getInstance().API().getOrderDetail(token,requestBody)
                .compose(setThread()).subscribe(new BaseObserver<OrderDetailsBean>(mContext) {
            @Override
            protected void onSuccess(HttpResult<OrderDetailsBean> t) throws Exception {
                OrderDetailsBean data = t.getData();
                List<OrderDetailsBean.GoodsListBean> list = data.goods_list;
                // Appends to the list the adapter already holds and keeps any earlier entries.
                listBeans.addAll(list);

                tvName.setText(data.receive_user);
                tvLocation.setText(data.receive_attr);
                tvPhone.setText(data.receive_phone);
                tvLogisticsCompany.setText(data.deliver_com);
                tvNumber.setText(data.deliver_no);
                tvSendTime.setText(data.deliverTime);

                // Only the first response builds the adapter and wrapper; later responses go
                // straight to the refresh.
                if (wrapper == null) {
                    CommonAdapter<OrderDetailsBean.GoodsListBean> adapter = new CommonAdapter<OrderDetailsBean.GoodsListBean>(mContext, R.layout.item_order_list, listBeans) {
                        @Override
                        protected void convert(ViewHolder holder, OrderDetailsBean.GoodsListBean extendBean, int position) {
                            ImageView iv = holder.getView(R.id.iv_order_pic);
                            GlideLoadUtils.load(LogisticsActivity.this, extendBean.goods_img, iv);
                            holder.setText(R.id.tv_order_name, extendBean.goods_name);
                            holder.setText(R.id.tv_order_style, extendBean.goods_spec_name);
                            // Price and quantity are passed to setText as they come in the
                            // response, with no formatting.
                            holder.setText(R.id.tv_order_money,extendBean.goods_price);
                            holder.setText(R.id.tv_order_num, extendBean.goods_num);
                        }
                    };
                    wrapper = new HeaderAndFooterWrapper<>(adapter);

                    rvLogistics.setAdapter(wrapper);
                }
                // Refreshes the wrapper, which reads listBeans through the inner adapter, so the
                // goods just added are drawn.
                wrapper.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by resource id from this activity's views once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }
}
