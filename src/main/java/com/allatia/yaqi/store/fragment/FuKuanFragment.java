/*
 * Shows the user's orders of list type 1, page by page, in a pull-to-refresh list, and lets each
 * order be paid or cancelled. getFuKuanList posts the user id, the type and the page counter
 * mCount, then appends each accepted page to list, which the lazily built adapter reads directly.
 * Pull-to-refresh, a successful cancel and a 'refush' event with code 1 all clear list, reset
 * mCount to 1 and bump mRequestId, so replies to older requests are dropped. Cancelling goes
 * through popCancelOrder, which stores the chosen reason in a field that cancelOrder then sends
 * with the order number.
 */
package com.allatia.yaqi.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.activity.DetailsActivity;
import com.allatia.yaqi.store.activity.PatternOfPaymentActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderBean;
import com.allatia.yaqi.store.bean.OrderSubmitBean;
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

public class FuKuanFragment extends BaseFragment {
    @BindView(R.id.rlv_fukuan)
    RecyclerView rlvFukuan;
    @BindView(R.id.wrl_fukuan)
    SwipeRefreshLayout wrlFukuan;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    Unbinder unbinder;
    /**
     * Next page number to request, sent as 'perPage'. It starts at 1, goes up by one after each
     * accepted reply and returns to 1 on every reload.
     */
    private int mCount = 1;
    /**
     * Generation counter for list loads. Each request captures it, and its reply is ignored if a
     * reload has bumped it since. For example, a page-3 reply captured at 0 that arrives after a
     * refresh set it to 1 is dropped.
     */
    private int mRequestId;
    /**
     * Built once, on the first non-empty reply, and reused afterwards. It stays null while no
     * order has been loaded.
     */
    private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
    /**
     * The adapter reads this same instance, so it is only cleared and appended to and never
     * replaced.
     */
    private List<OrderBean.OrdersBean> list;
    /**
     * Last inflated goods row. convert uses it only as a flag that some row has been inflated
     * before.
     */
    private View view;
    /**
     * Kept between popups, so confirming without a new pick sends the previous reason, or no
     * reason while the field is still null.
     */
    private String reason;//取消订单原因
    private String id;//订单id
    private int price;//订单总价
    private int sort;
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fukuan;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvFukuan.setLayoutManager(layoutManager);
        wrlFukuan.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue)
        );
        // Shows the spinner for the first load; the success and failure handlers turn it off.
        wrlFukuan.setRefreshing(true);
        // Paging is driven by mCount, so the currentPage passed in is not used.
        rlvFukuan.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getFuKuanList();
            }
        });
        wrlFukuan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bumping the id first means a page still in flight is discarded when it returns,
                // so it cannot append old orders after the clear.
                mRequestId++;
                mCount = 1;
                if (list != null) {
                    list.clear();
                }
                getFuKuanList();
            }
        });
        getFuKuanList();
    }

    private void popCancelOrder(View v, String order_no) {
        // The popup spans the full width and the stored screen height and is focusable, so it
        // takes touches until it is dismissed.
        int height1 = App.SCREEN_HEIGHT;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_order, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, height1, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
//取消按钮设置背景透明度
        ImageView iv_order = inflate.findViewById(R.id.iv_order);
        // Alpha 100 out of 255 makes the close icon's background partly transparent.
        iv_order.getBackground().setAlpha(100);
        iv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_no = inflate.findViewById(R.id.tv_cancel_no);
        TextView tv_yes = inflate.findViewById(R.id.tv_cancel_sure);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RadioGroup rgCancelOrder = inflate.findViewById(R.id.rg_cancel_order);
        RadioButton rb_1 = inflate.findViewById(R.id.rb_noopsyche);
        RadioButton rb_2 = inflate.findViewById(R.id.rb_time);
        RadioButton rb_3 = inflate.findViewById(R.id.rb_road);
        RadioButton rb_4 = inflate.findViewById(R.id.rb_money);
        //选中项的文字作为取消原因
        rgCancelOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matching by id finds which of the four buttons was checked. An id that matches
                // none leaves reason unchanged.
                if (rb_1.getId() == checkedId) {
                    reason = rb_1.getText().toString();
                } else if (rb_2.getId() == checkedId) {
                    reason = rb_2.getText().toString();
                } else if (rb_3.getId() == checkedId) {
                    reason = rb_3.getText().toString();
                } else if (rb_4.getId() == checkedId) {
                    reason = rb_4.getText().toString();
                }
                Log.e("reasoooo", "reason---" + reason);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request is sent. The request uses whatever reason
                // the field holds at this moment.
                popupWindow.dismiss();
                cancelOrder(order_no);
            }
        });
    }

    /*取消订单*/
    private void cancelOrder(String order_no) {
        // Token, tenant id and user id all come from the stored login info, read at call time.
        LoginBeanss.DatasBean info2 = LoginTask.getUserInfo2();
        String token = info2.tokenid;
        String tenantid = info2.lasttenantid;
        String userid = info2.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("no", order_no);
            object.put("tenantid", tenantid);
            object.put("userid", userid);
            // If reason is still null, Android's JSONObject.put removes the 'describe' key instead
            // of storing a null.
            object.put("describe", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // On success the server message is toasted and the list reloads from page 1, so the
        // cancelled order drops out.
        RetrofitFactory.getInstance().API().cancelOrder(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        ToastUtils.showShort(t.getMsg());
                        // Same reset as pull-to-refresh: clear the list, bump the id so older
                        // replies are ignored, and restart at page 1.
                        if (list != null) {
                            list.clear();
                        }
                        mRequestId++;
                        mCount = 1;
                        getFuKuanList();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /*代付款*/
    private void getFuKuanList() {
        // Captured so the reply can tell whether a reload happened while it was in flight.
        final int requestId = mRequestId;
        LoginBeanss.DatasBean info2 = LoginTask.getUserInfo2();
        String token = info2.tokenid;
        String userid = info2.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            // This list requests type 1; SendFragment sends the same body with type 2.
            object.put("type", 1);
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
                        // A reply from before the latest reload is dropped without touching the
                        // page counter, the list or the spinner.
                        if (requestId != mRequestId) {
                            return;
                        }
                        if (wrlFukuan.isRefreshing()) {
                            wrlFukuan.setRefreshing(false);
                        }
                        // The counter advances only for accepted replies, even empty ones. For
                        // example, after pages 1 and 2 succeed, the next load sends 3.
                        mCount++;
                        List<OrderBean.OrdersBean> orderBeans = t.getData().orders;
                        list.addAll(orderBeans);
                        Log.e("sizaaa", "listtSize---" + list.size());
                        // The list is empty only when nothing has loaded since the last reset. The
                        // placeholder then shows, and an existing adapter is refreshed so it draws
                        // no rows.
                        if (list.size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                            if (footerWrapper != null) {
                                footerWrapper.notifyDataSetChanged();
                            }
                        } else {
                            rlNull.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty reply and bound to
                            // list itself, so later pages only need the notify below.
                            if (footerWrapper == null) {
                                CommonAdapter<OrderBean.OrdersBean> commonAdapter = new CommonAdapter<OrderBean.OrdersBean>(mContext, R.layout.item_fukuan, list) {
                                    @Override
                                    protected void convert(ViewHolder holder, OrderBean.OrdersBean orderBean, int position) {
                                        String order_no = orderBean.order_no;
                                        String id = orderBean.id;
                                        // The cast truncates toward zero, so '12.99' gives 12. The
                                        // value is only logged, and a non-numeric total throws
                                        // NumberFormatException.
                                        int price = (int) Double.parseDouble(orderBean.total);
                                        Log.e("iddddd", "id---" + id + "   price---" + price);
                                        number = position;
                                        String num = orderBean.goods_num;
                                        String money = orderBean.total;
                                        holder.setText(R.id.tv_num, new StringBuffer()
                                                .append("共")
                                                .append(num)
                                                .append("件商品"));
                                        holder.setText(R.id.tv_money, money);
                                        // The pay button hands PatternOfPaymentActivity an
                                        // OrderSubmitBean under 'order_data'. It holds this
                                        // order's id, its total as a string and its order number.
                                        holder.getView(R.id.bt_fukuan).setOnClickListener(new NoMultiClickListener() {
                                            @Override
                                            public void onNoMultiClick(View v) {
                                                OrderSubmitBean.DatasBean orderSubmitBean = new OrderSubmitBean.DatasBean();
                                                orderSubmitBean.setOrderId(id);
                                                orderSubmitBean.setPrice(orderBean.total);
                                                orderSubmitBean.setOrderNo(order_no);
                                                Intent intent = new Intent(mContext, PatternOfPaymentActivity.class);
                                                intent.putExtra("order_data", orderSubmitBean);
                                                startActivity(intent);
                                            }
                                        });
                                        holder.getView(R.id.bt_cancel_order).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The popup is anchored on the tapped button, and
                                                // the cancel it leads to uses this row's order
                                                // number.
                                                popCancelOrder(v, order_no);
                                            }
                                        });
                                        final LinearLayout ll_item = holder.getView(R.id.ll_item);
                                        // Recycled holders still carry the goods rows of the order
                                        // they showed before, so those rows are removed. This is
                                        // skipped until some row has been inflated, since view
                                        // starts null.
                                        if (view != null) {
                                            ll_item.removeAllViews();
                                        }
                                        // Builds one row per goods item, added at index i so rows
                                        // keep the item order. Tapping any row opens
                                        // DetailsActivity for the whole order.
                                        for (int i = 0; i < list.get(position).goods_list.size(); i++) {
                                            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, ll_item, false);
                                            final OrderBean.OrdersBean.GoodsListBean goodsListBean = list.get(position).goods_list.get(i);
                                            ImageView iv_pic = view.findViewById(R.id.iv_order_pic);
                                            TextView tv_name = view.findViewById(R.id.tv_order_name);
                                            TextView tv_style = view.findViewById(R.id.tv_order_style);
                                            TextView tv_moey = view.findViewById(R.id.tv_order_money);
                                            TextView tv_num = view.findViewById(R.id.tv_order_num);
                                            GlideLoadUtils.load(FuKuanFragment.this, goodsListBean.goods_img, iv_pic);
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
                                // No header or footer is added to the wrapper in this class.
                                footerWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                                rlvFukuan.setAdapter(footerWrapper);
                            }
                            footerWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // onDestroyView unbinds the views, which sets this field to null, so a
                        // failure that arrives after that returns early.
                        if (wrlFukuan == null) {
                            return;
                        }
                        wrlFukuan.setRefreshing(false);
                        // A failure shows the empty placeholder only when nothing is loaded;
                        // orders already loaded stay on screen.
                        if (list.size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                            if (footerWrapper != null) {
                                footerWrapper.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Reloads from page 1 when an event tagged 'refush' with code 1 is posted; other codes are
     * ignored.
     */
    @Subscriber(tag = "refush")
    private void onRefreshEvent(Event event) {
        if (event.getCode() == 1) {
            if (list != null) {
                list.clear();
            }
            mRequestId++;
            mCount = 1;
            getFuKuanList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated, and keeps the unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three bound views to null. It must run once per bind, because a
        // second unbind throws.
        unbinder.unbind();
    }
}
