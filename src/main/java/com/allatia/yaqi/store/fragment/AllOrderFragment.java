/*
 * Shows the signed-in user's orders (request type 0) as a paged list with pull-to-refresh, and
 * handles the action buttons on each order. getAllOrder appends each successful page to list, and
 * the adapter is built on that same list, so every change to list is followed by a notify on
 * footerWrapper. Pull-to-refresh, a successful cancel or delete, and a "refush" event with code 1
 * all reset the list the same way: increment mRequestId, set mCount to 1, clear list, then reload.
 * Each row sets its button labels from the order status, and the click handlers branch on those
 * labels.
 */
package com.allatia.yaqi.store.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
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
import com.allatia.yaqi.store.activity.LogisticsActivity;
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

public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.rlv_all)
    RecyclerView rlvAll;
    @BindView(R.id.wrl_all)
    SwipeRefreshLayout wrlAll;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    /**
     * Orders from every page loaded since the last reset. The adapter renders this same instance,
     * so it must be changed in place, never replaced.
     */
    private List<OrderBean.OrdersBean> list;
    /**
     * Null until the first non-empty page arrives and created only once. This is why every reset
     * path null-checks it before notifying.
     */
    private HeaderAndFooterWrapper<OrderBean.OrdersBean> footerWrapper;
    /**
     * Page number sent as perPage by the next getAllOrder call. It starts at 1 and rises by one
     * after each successful page: three scroll loads send 1, 2, then 3.
     */
    private int mCount = 1;
    /**
     * Counts resets. Every reset increments it, and getAllOrder responses captured under an older
     * value are dropped.
     */
    private int mRequestId;
    private String id;
    private int number;
    /**
     * The last goods row inflated by the adapter. Once it is non-null, every later bind clears the
     * row's goods container before refilling it.
     */
    private View view;
    private int price;
    /**
     * Cancel reason chosen in the cancel popup and read by cancelOrder. It keeps its last value
     * from one popup to the next.
     */
    private String reason;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * Sets up the list, scroll-to-end paging and pull-to-refresh, then starts the first load with
     * the spinner already showing. Whichever of onSuccess or onFailure answers turns the spinner
     * off.
     */
    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlvAll.setLayoutManager(layoutManager);
        wrlAll.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        wrlAll.setRefreshing(true);

        // When the listener reports the end of the list, the next page is requested. currentPage
        // is not used because mCount already tracks the page.
        rlvAll.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getAllOrder();
            }
        });

        wrlAll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter is incremented first so that a response still in flight for the old
                // list is dropped in onSuccess; a late page 3 cannot land after the fresh page 1.
                mRequestId++;
                mCount = 1;
                if (null != list) {

                    // Clearing and notifying at once empties the screen while the first page
                    // reloads.
                    list.clear();
                    if (null != footerWrapper) {
                        footerWrapper.notifyDataSetChanged();
                    }
                }
                getAllOrder();
            }
        });


        getAllOrder();
    }

    /**
     * Loads page mCount for the current user and merges it into list. The request id is captured
     * here and compared in onSuccess. Example: with mRequestId at 0, a refresh moves it to 1, so a
     * reply captured with 0 returns early and touches neither mCount nor list.
     */
    private void getAllOrder() {
        final int requestId = mRequestId;
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            // The body carries the list kind (type 0), the user id and the page number under the
            // key perPage.
            object.put("type", 0);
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
                        if (requestId != mRequestId) {
                            return;
                        }
                        if (wrlAll.isRefreshing()) {
                            wrlAll.setRefreshing(false);
                        }
                        // The page advances only on success. After a failure mCount stays the
                        // same, so the next scroll asks for the same page again.
                        mCount++;
                        List<OrderBean.OrdersBean> orderBeans = t.getData().orders;
                        list.addAll(orderBeans);
                        // The size is checked after appending, so the empty placeholder shows only
                        // when no order has been loaded at all. An empty later page leaves the
                        // existing rows on screen.
                        if (list.size() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                            if (null != footerWrapper) {
                                footerWrapper.notifyDataSetChanged();
                            }
                        } else {
                            rlNull.setVisibility(View.GONE);
                            // The adapter and its wrapper are built once and reused for all later
                            // pages and resets.
                            if (null == footerWrapper) {
                                CommonAdapter<OrderBean.OrdersBean> commonAdapter = new CommonAdapter<OrderBean.OrdersBean>(mContext, R.layout.item_all_order, list) {
                                    @Override
                                    protected void convert(ViewHolder holder, OrderBean.OrdersBean orderBean, int position) {
                                        // A holder marked not recyclable stays out of the recycled
                                        // pool, so the texts and visibilities set for one status
                                        // never carry over to another order's row.
                                        holder.setIsRecyclable(false);
                                        final String order_no = orderBean.order_no;
                                        id = orderBean.id;
                                        number = position;
                                        final String status = orderBean.status;
                                        Button bt_fk = holder.getView(R.id.bt_fukuan);
                                        final Button bt_cancel = holder.getView(R.id.bt_cancel_order);

                                        // The status sets the labels. 0 keeps the layout's own
                                        // button texts. 1 hides the button bar. 2 shows
                                        // view-logistics and confirm-receipt. 3 shows
                                        // view-logistics and hides the pay button. 6 and 7 show
                                        // delete-order and hide the pay button. 8, 9 and 10 hide
                                        // both the pay button and the bar. Any other status leaves
                                        // tv_status unset.
                                        if (status.equals("0")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                        } else if (status.equals("1")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.getView(R.id.ll_bt).setVisibility(View.GONE);
                                        } else if (status.equals("2")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.setText(R.id.bt_cancel_order, "查看物流");
                                            holder.setText(R.id.bt_fukuan, "确认收货");
                                        } else if (status.equals("3")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.setText(R.id.bt_cancel_order, "查看物流");
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                        } else if (status.equals("6")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                            holder.setText(R.id.bt_cancel_order, "删除订单");
                                        } else if (status.equals("7")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.setText(R.id.bt_cancel_order, "删除订单");
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                        } else if (status.equals("8")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                            holder.getView(R.id.ll_bt).setVisibility(View.GONE);
                                        } else if (status.equals("9")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                            holder.getView(R.id.ll_bt).setVisibility(View.GONE);
                                        } else if (status.equals("10")) {
                                            holder.setText(R.id.tv_status, orderBean.statusname);
                                            holder.getView(R.id.bt_fukuan).setVisibility(View.GONE);
                                            holder.getView(R.id.ll_bt).setVisibility(View.GONE);
                                        }


                                        // The pay button branches on its own text. Confirm-receipt
                                        // opens DetailsActivity for this order number, and any
                                        // other text starts payment.
                                        bt_fk.setOnClickListener(new NoMultiClickListener() {
                                            @Override
                                            public void onNoMultiClick(View v) {
                                                if (bt_fk.getText().toString().equals("确认收货")) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("order_no", order_no);
                                                    ActivityUtils.startActivity1(mContext, DetailsActivity.class, bundle, false);
                                                } else {
                                                    // The order is looked up at the adapter position
                                                    // minus the wrapper's header count, while the price
                                                    // comes from the bound order. Both go to
                                                    // PatternOfPaymentActivity in the order_data extra.
                                                    OrderBean.OrdersBean ordersBean = list.get(position-footerWrapper.getHeadersCount());
                                                    OrderSubmitBean.DatasBean orderSubmitBean = new OrderSubmitBean.DatasBean();
                                                    orderSubmitBean.setOrderId(ordersBean.id);
                                                    orderSubmitBean.setPrice(orderBean.total);
                                                    orderSubmitBean.setOrderNo(ordersBean.order_no);
                                                    Intent intent = new Intent(mContext, PatternOfPaymentActivity.class);
                                                    intent.putExtra("order_data",orderSubmitBean);
                                                    startActivity(intent);
                                                }
                                            }
                                        });


                                        // The second button also branches on its text.
                                        // Cancel-order opens the reason popup. View-logistics
                                        // opens LogisticsActivity with the extra key orders_no.
                                        // Any other text, such as delete-order, asks for
                                        // confirmation before deleting.
                                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (bt_cancel.getText().toString().equals("取消订单")) {
                                                    popCancelOrder(v, order_no);
                                                } else if (bt_cancel.getText().toString().equals("查看物流")) {
                                                    Bundle bundle1 = new Bundle();
                                                    bundle1.putString("orders_no", order_no);
                                                    ActivityUtils.startActivity1(mContext, LogisticsActivity.class, bundle1, false);
                                                } else {
                                                    deleteDialog(order_no);
                                                }

                                            }
                                        });

                                        Log.e("order_nosss", "order_no--" + order_no + "  status--" + status);

                                        String num = orderBean.goods_num;
                                        String money = orderBean.total;
                                        // Wraps goods_num in the count text, so a goods_num of 3
                                        // shows 共3件商品.
                                        holder.setText(R.id.tv_num, new StringBuffer().append("共").append(num).append("件商品"));
                                        holder.setText(R.id.tv_money, money);

                                        LinearLayout ll_item = holder.getView(R.id.ll_item);

                                        // Removes the rows from an earlier bind so the goods are
                                        // not listed twice. The check reads the shared view field,
                                        // not this container.
                                        if (view != null) {
                                            ll_item.removeAllViews();
                                        }

                                        // Adds one row per goods entry. Each row is inflated
                                        // without being attached, then inserted at index i, so the
                                        // rows keep the server's order.
                                        for (int i = 0; i < list.get(position).goods_list.size(); i++) {
                                            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, ll_item, false);
                                            OrderBean.OrdersBean.GoodsListBean goodsListBean = list.get(position).goods_list.get(i);
                                            ImageView iv_pic = view.findViewById(R.id.iv_order_pic);
                                            TextView tv_name = view.findViewById(R.id.tv_order_name);
                                            TextView tv_style = view.findViewById(R.id.tv_order_style);
                                            TextView tv_moey = view.findViewById(R.id.tv_order_money);
                                            TextView tv_num = view.findViewById(R.id.tv_order_num);

                                            GlideLoadUtils.load(AllOrderFragment.this, goodsListBean.goods_img, iv_pic);
                                            tv_name.setText(goodsListBean.goods_name);
                                            tv_style.setText(goodsListBean.goods_spec_name);
                                            tv_moey.setText(goodsListBean.goods_price);
                                            tv_num.setText(goodsListBean.goods_num);
                                            ll_item.addView(view, i);

                                            // Tapping any goods row opens the order details, the
                                            // same screen as the confirm-receipt branch.
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("order_no", order_no);
                                                    ActivityUtils.startActivity1(mContext, DetailsActivity.class, bundle, false);

                                                }
                                            });

                                        }


                                    }
                                };
                                // The RecyclerView is given the header/footer wrapper, not the
                                // adapter itself, which is why positions are offset by the header
                                // count when mapped back to list.
                                footerWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                                rlvAll.setAdapter(footerWrapper);
                            }
                            footerWrapper.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (wrlAll.isRefreshing()) {
                            wrlAll.setRefreshing(false);
                        }
                        if (null != footerWrapper) {
                            footerWrapper.notifyDataSetChanged();
                        }
                        ToastUtils.showShort("加载失败");
                    }
                });
    }


    /**
     * Shows a focusable, full-width, screen-tall popup at the bottom of the window holding view,
     * where the user picks a reason and confirms. Confirming dismisses the popup and calls
     * cancelOrder, which reads the reason field that the radio group sets.
     */
    private void popCancelOrder(View view, final String order_no) {
        int height = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancel_order, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView iv_order = contentView.findViewById(R.id.iv_order);
        // Alpha 100 out of 255 makes the image's background partly see-through.
        iv_order.getBackground().setAlpha(100);

//点击取消，退出原因选择界面
        iv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        TextView tv_no = contentView.findViewById(R.id.tv_cancel_no);
        final TextView tv_yes = contentView.findViewById(R.id.tv_cancel_sure);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RadioGroup rgCancelOrder = contentView.findViewById(R.id.rg_cancel_order);
        final RadioButton rb_1 = contentView.findViewById(R.id.rb_noopsyche);
        final RadioButton rb_2 = contentView.findViewById(R.id.rb_time);
        final RadioButton rb_3 = contentView.findViewById(R.id.rb_road);
        final RadioButton rb_4 = contentView.findViewById(R.id.rb_money);

        // Each selection overwrites reason with the chosen button's label. If nothing is picked in
        // this popup, the earlier value, or null, is sent.
        rgCancelOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                popupWindow.dismiss();
                cancelOrder(order_no);

            }
        });

    }

    /**
     * Posts the order number, tenant, user and reason. org.json drops a key whose value is null,
     * so describe is left out of the body until a reason has been chosen. On success it shows the
     * server message and reloads from page 1 under a new request id. Failures are silent.
     */
    private void cancelOrder(String order_no) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String tenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;
        JSONObject object = new JSONObject();
        try {
            object.put("no", order_no);
            object.put("tenantid", tenantid);
            object.put("userid", userid);
            object.put("describe", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().cancelOrder(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        ToastUtils.showShort(t.getMsg());
                        if (list != null) {
                            list.clear();
                        }
                        mRequestId++;
                        mCount = 1;
                        getAllOrder();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Asks for confirmation in an AlertDialog whose content is replaced by the dialog_login
     * layout. show() runs before setContentView so the dialog does not overwrite the custom layout
     * when it installs its own content. Confirm deletes and closes the dialog; cancel only closes
     * it.
     */
    private void deleteDialog(final String order_no) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView message = view.findViewById(R.id.message);
        message.setText("确定删除订单？删除之后将无法恢复。");

        TextView confirm = view.findViewById(R.id.yes);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF0000"));
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                deleteOrder(order_no);
                dialog.dismiss();
            }
        });

        TextView cancel = view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * Sends only the order number and the user id. The loading dialog opened here is closed in
     * both onSuccess and onFailure. Success also shows the server message and reloads from page 1
     * under a new request id.
     */
    private void deleteOrder(String order_no) {
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String lasttenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;

        JSONObject object = new JSONObject();
        try {
            object.put("no", order_no);
            object.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().deleteStoreOrder(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        if (list != null) {
                            list.clear();
                        }
                        mRequestId++;
                        mCount = 1;
                        getAllOrder();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }
                });


    }

    /**
     * Listens on the event-bus tag refush. Only code 1 triggers the reset-and-reload used by
     * pull-to-refresh; other codes are ignored.
     */
    @Subscriber(tag = "refush")
    private void onRefreshEvent(Event event) {
        if (event.getCode() == 1) {
            if (list != null) {
                list.clear();
            }
            mRequestId++;
            mCount = 1;
            getAllOrder();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Unbinding after super.onDestroyView nulls the bound view fields, so the fragment stops
     * referring to the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
