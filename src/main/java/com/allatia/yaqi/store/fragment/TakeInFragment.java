/*
 * Shows the signed-in user's orders requested with type 3 as a paged, pull-to-refresh list, and
 * lets the user confirm receipt of each order or open its logistics and detail screens.
 * initEventAndData wires scroll-to-end paging and swipe refresh, and both lead into getTakeInList.
 * That method posts the user id, the type and a page counter, then appends the returned orders to
 * one shared list that backs the adapter. Every reset bumps mRequestId so that late responses from
 * an earlier round are dropped. A "refush" event with code 1 reloads the list from page 1.
 */
package com.allatia.yaqi.store.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.activity.DetailsActivity;
import com.allatia.yaqi.store.activity.LogisticsActivity;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderBean;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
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
import org.simple.eventbus.Subscriber;

public class TakeInFragment extends BaseFragment {

    @BindView(R.id.rlv_take_in)
    RecyclerView rlvTakeIn;
    @BindView(R.id.wrl_take_in)
    SwipeRefreshLayout wrlTakeIn;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    Unbinder unbinder;

    /**
     * Created once in initEventAndData and refilled in place rather than reassigned, because the
     * adapter built in onSuccess holds this same reference and only sees changes made to it.
     */
    private List<OrderBean.OrdersBean> list;
    /**
     * Stays null until the first response that leaves the list non-empty, which is why every
     * notify call on it is null-checked.
     */
    private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
    /**
     * Page counter sent under the key "perPage": it starts at 1, is reset to 1 on refresh and
     * advances after each accepted success. For example, the first load sends 1, success makes it
     * 2, and the next scroll to the end sends 2.
     */
    private int mCount = 1;
    /**
     * Generation counter compared in onSuccess to reject responses that belong to a round started
     * before the latest reset.
     */
    private int mRequestId;
    private int number;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_take_in;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvTakeIn.setLayoutManager(layoutManager);

        wrlTakeIn.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Turns the spinner on for the first load at the end of this method; onSuccess or
        // onFailure turns it off.
        wrlTakeIn.setRefreshing(true);

        //设置上啦加载更多
        rlvTakeIn.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's currentPage is ignored; the page number sent always comes from
                // mCount.
                getTakeInList();

            }
        });
        //设置下拉刷新更多
        wrlTakeIn.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Bumped before clearing so that a request still in flight from the previous round
                // fails the generation check and cannot append its old page onto the emptied list.
                mRequestId++;
                mCount = 1;
                if (list != null) {
                    list.clear();
                }
                if (footerWrapper != null) {
                    // Notifies right after clearing so the RecyclerView stops showing rows for
                    // items that were removed while the first page reloads.
                    footerWrapper.notifyDataSetChanged();
                }
                getTakeInList();
            }
        });


        getTakeInList();
    }

    /**
     * 获取待收货订单列表
     */
    private void getTakeInList() {
        // Captures the generation at send time. For example, a load-more starts with 0, the user
        // then pulls to refresh and the counter becomes 1; when the load-more response arrives, 0
        // != 1 and it is discarded.
        final int requestId = mRequestId;

        // The token goes into the call itself and only the user id goes into the JSON body.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();

        try {
            object.put("userid",userid);
            object.put("type",3);
            object.put("perPage",mCount);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.
                create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API()
                .getOrderList(token,requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<OrderBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderBean> t) throws Exception {
                        if(requestId != mRequestId){
                            return;
                        }
                        //完成刷新
                        if(wrlTakeIn.isRefreshing()){
                            wrlTakeIn.setRefreshing(false);
                        }
                        // Advanced only here, so a page that failed is requested again with the
                        // same number on the next scroll to the end.
                        mCount ++;

                        List<OrderBean.OrdersBean> orderBeans = t.getData().orders;
                        list.addAll(orderBeans);


                        // The list can only be empty after appending when the first page returned
                        // no orders, so the placeholder is shown instead of rows.
                        if(list.size() == 0){
                            rlNull.setVisibility(View.VISIBLE);
                            if (footerWrapper != null) {
                                footerWrapper.notifyDataSetChanged();
                            }
                        }else{
                            rlNull.setVisibility(View.GONE);
                            if (footerWrapper == null) {
                                // Built only once and bound to the shared list; later pages skip
                                // this block and reach the notify below.
                                CommonAdapter<OrderBean.OrdersBean> commonAdapter = new CommonAdapter<OrderBean.OrdersBean>(mContext,R.layout.item_take_in,list) {
                                    @Override
                                    protected void convert(ViewHolder holder, final OrderBean.OrdersBean orderBean, int position) {
                                        // Copied into a final local so the click listeners created
                                        // below can use it.
                                        final String order_no = orderBean.order_no;
                                        number = position;
                                        String num = orderBean.goods_num;
                                        String money = orderBean.total;
                                        //确认收货
                                        holder.getView(R.id.bt_sure).setOnClickListener(new NoMultiClickListener() {
                                            @Override
                                            public void onNoMultiClick(View v) {
                                                confirmReceiveGoods(orderBean.order_no);

                                            }
                                        });
                                        //物流信息
                                        holder.getView(R.id.bt_logistics).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //物流
                                                Bundle bundle = new Bundle();
                                                bundle.putString("orders_no",order_no);
                                                ActivityUtils.startActivity1(mContext, LogisticsActivity.class,bundle,false);

                                            }
                                        });
                                        //数量
                                        holder.setText(R.id.tv_num,new StringBuffer().append("共").append(num).append("件商品"));
                                        //总价
                                        holder.setText(R.id.tv_money,money);
                                        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
                                        // A recycled holder can still hold goods rows from the
                                        // order it showed before. Once any row has been inflated,
                                        // the field is non-null and the container is emptied
                                        // before it is rebuilt.
                                        if (view!=null){
                                            ll_item.removeAllViews();
                                        }
                                        // Adds one inflated row per goods entry, at index i in
                                        // list order, and any row's click opens DetailsActivity
                                        // with this order's number.
                                        for (int i = 0; i < list.get(position).goods_list.size(); i++) {
                                            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, ll_item, false);
                                            OrderBean.OrdersBean.GoodsListBean goodsListBean = list.get(position).goods_list.get(i);

                                            ImageView iv_pic = view.findViewById(R.id.iv_order_pic);
                                            TextView tv_name = view.findViewById(R.id.tv_order_name);
                                            TextView tv_style = view.findViewById(R.id.tv_order_style);
                                            TextView tv_moey = view.findViewById(R.id.tv_order_money);
                                            TextView tv_num = view.findViewById(R.id.tv_order_num);
                                            // Passes the fragment rather than the context, so the
                                            // image load follows this fragment.
                                            GlideLoadUtils.load(TakeInFragment.this,goodsListBean.goods_img,iv_pic);
                                            tv_name.setText(goodsListBean.goods_name);
                                            tv_style.setText(goodsListBean.goods_spec_name);
                                            tv_moey.setText(goodsListBean.goods_price);
                                            tv_num.setText(goodsListBean.goods_num);

                                            ll_item.addView(view, i);
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("order_no", order_no);
                                                    ActivityUtils.startActivity1(mActivity, DetailsActivity.class, bundle,false);
                                                }
                                            });
                                        }

                                    }
                                };
                                footerWrapper=new HeaderAndFooterWrapper<>(commonAdapter);
                                rlvTakeIn.setAdapter(footerWrapper);

                            }
                            footerWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if(wrlTakeIn.isRefreshing()){
                            wrlTakeIn.setRefreshing(false);
                        }
                        // The placeholder appears only when nothing has loaded; if a later page
                        // fails, earlier pages stay on screen and mCount is left unchanged.
                        if(list.size() == 0){
                            rlNull.setVisibility(View.VISIBLE);
                            if (footerWrapper != null) {
                                footerWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * 确认收货
     */
    private void confirmReceiveGoods(String no){
        // Shown before the request is sent and dismissed in both onSuccess and onFailure.
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        // The tenant id comes from the stored lasttenantid value.
        String tenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("no", no);
            object.put("tenantid", tenantid);
            object.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.
                create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .confirmReceiveGoods(token,requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        // Shows the server's message text and then opens StoreActivity.
                        ToastUtils.showShort(t.getMsg());
                        ActivityUtils.startActivity(StoreActivity.class);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }
                });
    }

    private View view;
    @Subscriber(tag = "refush")
    private void onRefreshEvent(Event event){
        // Only code 1 triggers a reload; like onRefresh, it bumps the generation and restarts at
        // page 1.
        if(event.getCode() == 1){
            if(list != null){
                list.clear();
            }
            mRequestId++;
            mCount = 1;
            getTakeInList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds only after the base class has inflated the layout, and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binding, which throws if it has
        // already been unbound.
        unbinder.unbind();
    }
}
