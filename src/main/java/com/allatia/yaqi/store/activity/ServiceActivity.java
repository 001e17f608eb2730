/*
 * Shows the refund and after-sale order list with pull-to-refresh and load-more paging. Every load
 * calls getOrderList with a fixed type of 4 and the current page counter, and appends the returned
 * orders to one shared list that backs the adapter. A request-generation counter lets a refresh
 * discard answers to requests sent before it. Each row builds its goods entries by hand inside a
 * LinearLayout, and its check button opens DetailsActivity for that order.
 */
package com.allatia.yaqi.store.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.OrderBean;
import com.allatia.yaqi.utils.GlideLoadUtils;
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

/*
    退款/售后列表页面
 */

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_service)
    SwipeRefreshLayout srlService;
    /**
     * Shared with the adapter by reference. Loads append to it and a refresh clears it, so both
     * changes show up through notifyDataSetChanged.
     */
    private List<OrderBean.OrdersBean> list;
    /**
     * The page number for the next request. It starts at 1, is sent under the key "perPage", and
     * goes up only when a response is accepted.
     */
    private int mCount = 1;
    private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
    /**
     * The refresh generation. Each request captures it, and a response counts only if it still
     * matches.
     */
    private int mRequestId;
    /**
     * Holds the goods row inflated most recently in any list row. Once it is non-null, each later
     * bind empties its item container first.
     */
    private View view;

    @Override
    protected int getLayout() {
        return R.layout.activity_service;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        tvTitleName.setText("退款/售后");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvService.setLayoutManager(layoutManager);

        // The page number the listener passes in is ignored. Paging follows mCount instead.
        rvService.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                //加载更多
                getAllOrder(4);
            }
        });

        srlService.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Shows the spinner for the first load. A matching success or failure turns it off.
        srlService.setRefreshing(true);
        srlService.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh bumps the generation, resets to page 1, and clears the rows before
                // asking again. Any response still in flight from the old generation is then
                // dropped.
                mRequestId++;
                mCount = 1;
                if (list != null) {
                    list.clear();
                }
                // Redraws the emptied list at once, so old rows don't stay on screen while the new
                // first page loads.
                if (footerWrapper != null) {
                    footerWrapper.notifyDataSetChanged();
                }
                getAllOrder(4);
            }
        });

        getAllOrder(4);
    }

    private void getAllOrder(int type) {
        // Example: a load-more sent with id 0 is still pending when the user refreshes, which sets
        // the id to 1. When its response arrives, 0 != 1, so it neither appends to the cleared
        // list nor advances mCount.
        final int requestId = mRequestId;
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("type", type);
            object.put("perPage", mCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getOrderList(token, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver<OrderBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderBean> t) throws Exception {
                        // Stale responses return before touching the spinner, so they can't stop
                        // the newer request's spinner.
                        if (requestId != mRequestId) {
                            return;
                        }

                        if (srlService.isRefreshing()) {
                            srlService.setRefreshing(false);
                        }

                        // mCount advances on every accepted response, even one with no orders, so
                        // the next load asks for the following page.
                        mCount++;
                        OrderBean data = t.getData();
                        List<OrderBean.OrdersBean> orderBeans = data.orders;
                        list.addAll(orderBeans);

                        // The empty view shows only when no orders have been loaded at all. An
                        // empty later page leaves the existing rows in place.
                        if (list.size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                        } else {
                            rlNull.setVisibility(View.GONE);

                            // The adapter and wrapper are built once, on the first non-empty
                            // result, and reuse the same list afterwards.
                            if (footerWrapper == null) {
                                CommonAdapter<OrderBean.OrdersBean> commonAdapter =
                                        new CommonAdapter<OrderBean.OrdersBean>(mContext, R.layout.item_service, list) {
                                            @Override
                                            protected void convert(ViewHolder holder, OrderBean.OrdersBean o, final int position) {
                                                Log.e("ppppp", "position---" + position);
                                                // Copied into a final local, so each click listener
                                                // opens the order that was bound when the listener
                                                // was set.
                                                final String order_no = o.order_no;
                                                holder.setText(R.id.tv_style, o.statusname);

                                                // The listener is replaced on every bind, so a
                                                // recycled holder never opens the order it showed
                                                // before.
                                                holder.getView(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("order_no", order_no);
                                                        ActivityUtils.startActivity1(mContext, DetailsActivity.class, bundle, false);
                                                    }
                                                });


                                                LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
                                                // Recycled holders still contain the goods views of
                                                // their previous order. Without this clear, goods
                                                // rows would pile up as the user scrolls.
                                                if (view != null) {
                                                    ll_item.removeAllViews();
                                                }
                                                // Inflates one item_order_list row per goods entry,
                                                // without attaching it, and fills in image, name,
                                                // spec and count. Price and currency sign are hidden
                                                // as on the refund page.
                                                for (int i = 0; i < list.get(position).goods_list.size(); i++) {
                                                    view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, ll_item, false);

                                                    OrderBean.OrdersBean.GoodsListBean goodsListBean = list.get(position).goods_list.get(i);

                                                    ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
                                                    TextView tv_name = (TextView) view.findViewById(R.id.tv_order_name);
                                                    TextView tv_style = (TextView) view.findViewById(R.id.tv_order_style);
                                                    TextView tv_moey = (TextView) view.findViewById(R.id.tv_order_money);
                                                    TextView tv_fuhao = (TextView) view.findViewById(R.id.tv_fuhao);
                                                    tv_moey.setVisibility(View.GONE);
                                                    tv_fuhao.setVisibility(View.GONE);

                                                    TextView tv_num = (TextView) view.findViewById(R.id.tv_order_num);

                                                    GlideLoadUtils.load(ServiceActivity.this, goodsListBean.goods_img, iv_pic);
                                                    tv_name.setText(goodsListBean.goods_name);
                                                    tv_style.setText(goodsListBean.goods_spec_name);
                                                    tv_num.setText(goodsListBean.goods_num);

                                                    // Adding at index i keeps the goods in the same
                                                    // order as goods_list.
                                                    ll_item.addView(view, i);
                                                }

                                            }
                                        };
                                footerWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                                rvService.setAdapter(footerWrapper);
                            }
                            footerWrapper.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only the current generation may turn off the spinner. A failed stale
                        // request must not stop a newer refresh indicator.
                        if (requestId == mRequestId && srlService.isRefreshing()) {
                            srlService.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
