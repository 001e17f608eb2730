/*
 * Shows the user's orders of list type 2, page by page, in a pull-to-refresh list whose rows open
 * the order's details. getSendList posts the user id, the type and the page counter mCount, then
 * appends each accepted reply to list. The adapter, built on the first non-empty page, reads that
 * list directly. Pull-to-refresh and a 'refush' event with code 1 clear the list, redraw at once,
 * reset mCount to 1 and bump mRequestId, so a reply to an earlier request is ignored instead of
 * appended.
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
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.activity.DetailsActivity;
import com.allatia.yaqi.store.bean.Event;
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
import org.simple.eventbus.Subscriber;

public class SendFragment extends BaseFragment {
    @BindView(R.id.rlv_send)
    RecyclerView rlvSend;
    @BindView(R.id.wrl_send)
    SwipeRefreshLayout wrlSend;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    Unbinder unbinder;
    /**
     * Null until the first non-empty reply builds it, then reused. Every clear of list must be
     * followed by a notify to redraw.
     */
    private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
    /**
     * The adapter reads this same instance, so it is only cleared and appended to.
     */
    private List<OrderBean.OrdersBean> list;
    /**
     * Last inflated goods row. convert uses it only as a flag that rows have been built before.
     */
    private View view;
    /**
     * Page number sent as 'perPage': 1 after a reset, plus one for each accepted reply.
     */
    private int mCount = 1;
    /**
     * Bumped on each reload. A reply whose captured value differs is dropped.
     */
    private int mRequestId;
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvSend.setLayoutManager(layoutManager);
        wrlSend.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue)
        );
        // Turns the spinner on for the first load; both reply handlers turn it off.
        wrlSend.setRefreshing(true);
        // Load-more fetches the page held in mCount; currentPage is not used.
        rlvSend.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getSendList();
            }
        });
        wrlSend.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bumping before the clear means a page still in flight is discarded on arrival.
                // For example, a page-2 reply captured at id 0 is ignored once the id is 1.
                mRequestId++;
                mCount = 1;
                if (list != null) {
                    list.clear();
                }
                // Redraws the now-empty list right away, so old rows vanish while page 1 loads.
                if (footerWrapper != null) {
                    footerWrapper.notifyDataSetChanged();
                }
                getSendList();
            }
        });
        getSendList();
    }

    private void getSendList() {
        // Captured to detect a reload that happens during the request.
        final int requestId = mRequestId;
        LoginBeanss.DatasBean info2 = LoginTask.getUserInfo2();
        String token = info2.tokenid;
        String userid = info2.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            // Same body as the other order list, except for type 2.
            object.put("type", 2);
            object.put("perPage", mCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getOrderList(token, requestBody)
                .compose(mActivity.<HttpResult<OrderBean>>setThread())
                .subscribe(new BaseObserver<OrderBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderBean> t) throws Exception {
                        // A stale reply leaves mCount, the spinner and the list untouched.
                        if (requestId != mRequestId) {
                            return;
                        }
                        if (wrlSend.isRefreshing()) {
                            wrlSend.setRefreshing(false);
                        }
                        // Advances even for an empty page. For example, once pages 1 and 2 are
                        // accepted, the next load asks for 3.
                        mCount++;
                        List<OrderBean.OrdersBean> orderBeans = t.getData().orders;
                        list.addAll(orderBeans);
                        // With nothing loaded since the last reset, the placeholder shows. The
                        // adapter is not notified here because the reset paths already did so.
                        if (list.size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                        } else {
                            rlNull.setVisibility(View.GONE);
                            // The first non-empty reply creates the adapter over list; later
                            // replies only notify.
                            if (footerWrapper == null) {
                                CommonAdapter<OrderBean.OrdersBean> commonAdapter = new CommonAdapter<OrderBean.OrdersBean>(mContext, R.layout.item_send, list) {
                                    @Override
                                    protected void convert(ViewHolder holder, OrderBean.OrdersBean orderBean, int position) {
                                        // Final so the row click listeners below can capture it.
                                        final String order_no = orderBean.order_no;
                                        number = position;
                                        String num = orderBean.goods_num;
                                        String money = orderBean.total;
                                        holder.setText(R.id.tv_num, new StringBuffer()
                                                .append("共")
                                                .append(num)
                                                .append("件商品"));
                                        holder.setText(R.id.tv_money, money);
                                        final LinearLayout ll_item = holder.getView(R.id.ll_item);
                                        // A recycled holder still holds the previous order's goods
                                        // rows, so they are removed. This is skipped while no row
                                        // has ever been inflated.
                                        if (view != null) {
                                            ll_item.removeAllViews();
                                        }
                                        // Builds one row per goods item, inserted at index i. A
                                        // tap on any row opens DetailsActivity with this order's
                                        // number.
                                        for (int i = 0; i < list.get(position).goods_list.size(); i++) {
                                            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, ll_item, false);
                                            final OrderBean.OrdersBean.GoodsListBean goodsListBean = list.get(position).goods_list.get(i);
                                            ImageView iv_pic = view.findViewById(R.id.iv_order_pic);
                                            TextView tv_name = view.findViewById(R.id.tv_order_name);
                                            TextView tv_style = view.findViewById(R.id.tv_order_style);
                                            TextView tv_moey = view.findViewById(R.id.tv_order_money);
                                            TextView tv_num = view.findViewById(R.id.tv_order_num);
                                            GlideLoadUtils.load(SendFragment.this, goodsListBean.goods_img, iv_pic);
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
                                                    ActivityUtils.startActivity1(mActivity, DetailsActivity.class, bundle, false);
                                                }
                                            });
                                        }
                                    }
                                };
                                footerWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                                rlvSend.setAdapter(footerWrapper);
                            }
                            footerWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A failure only stops the spinner; the list and the placeholder stay as
                        // they were.
                        if (wrlSend.isRefreshing()) {
                            wrlSend.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Handles events tagged 'refush'. Only code 1 reloads, repeating the pull-to-refresh reset.
     */
    @Subscriber(tag = "refush")
    private void onRefreshEvent(Event event) {
        if (event.getCode() == 1) {
            if (list != null) {
                list.clear();
            }
            if (footerWrapper != null) {
                footerWrapper.notifyDataSetChanged();
            }
            mRequestId++;
            mCount = 1;
            getSendList();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. Calling it a second time throws.
        unbinder.unbind();
    }
}
