/*
 * Shows one store order fetched by its order number and rebuilds the screen for the order's status
 * code. initEventAndData reads the extras, wires the click handlers and calls getOrderDetail. Its
 * success callback fills the text fields, shows or hides sections per status, relabels the buttons
 * and refreshes the goods list. Each button handler picks its action from the label it currently
 * shows, so the status branches decide what a tap does. Cancelling an order, or a "refund" event
 * with code 1, clears the shared goods list and fetches again. Back navigation posts a "refush"
 * event.
 */
package com.allatia.yaqi.store.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderDetailsBean;
import com.allatia.yaqi.store.bean.OrderSubmitBean;
import com.allatia.yaqi.ui.activity.PayMentActivity;
import com.allatia.yaqi.utils.CallPhoneUtils;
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
import org.simple.eventbus.Subscriber;

public class DetailsActivity extends BaseActivity{

    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_order_style)
    TextView tvOrderStyle;
    @BindView(R.id.bt_style)
    Button btStyle;
    @BindView(R.id.ll_refund_msg)
    LinearLayout llRefundMsg;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.ll_refuse_time)
    LinearLayout llRefuseTime;
    @BindView(R.id.ll_shi)
    LinearLayout llShi;
    @BindView(R.id.ll_fk)
    LinearLayout llFk;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_turnover)
    LinearLayout llTurnover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.ll_cuxiao)
    LinearLayout llCuxiao;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_cuxiao)
    TextView tvCuxiao;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_fk_time)
    TextView tvFkTime;
    @BindView(R.id.tv_found_time)
    TextView tvFoundTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_ask_time)
    TextView tvAskTime;
    @BindView(R.id.tv_refund_no)
    TextView tvRefundNo;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_turnover_time)
    TextView tvTurnoverTime;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_fk)
    Button btFk;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;


    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_bianhao)
    LinearLayout llBianhao;

    /**
     * Cancel reason taken from the checked radio button's text and sent as "describe" by
     * cancelOrder. It is never reset, so a later popup confirmed without a new choice sends the
     * earlier reason, or null if none was ever chosen.
     */
    private String reason;
    /**
     * Order number from the "order_no" extra; it is the key for every server call here and stays
     * null if the extra is missing.
     */
    private String order_no;
    /**
     * Backing list owned by the goods adapter. Refetches must clear and refill this same instance,
     * because the adapter keeps a reference to it.
     */
    private List<OrderDetailsBean.GoodsListBean> listBeans;
    /**
     * Built on the first successful fetch and reused afterwards; later fetches only call
     * notifyDataSetChanged.
     */
    private HeaderAndFooterWrapper<OrderDetailsBean.GoodsListBean> wrapper;
    /**
     * Order id and fetched total, filled by getOrderDetail and copied into the payment bean when
     * the pay button is tapped.
     */
    private String id;
    private String price;
    private String remark;
    /**
     * Limited-time carpool values copied from the extras in getExtra and passed on unchanged to
     * PayMentActivity by turnToPayMent.
     */
    private String ruleType;
    private String areaId;
    private String endAreaId;
    private String memebrOrderId;
    private boolean isFromLimitedTime;
    private String thankFee;
    /**
     * Price from the launching extras, kept apart from price, which holds the fetched order total.
     */
    private String prices;
    /**
     * Created with the activity, so its delayed runnables run on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.fragment_details;
    }

    /**
     * Reads the extras, sets up the title and list, wires the buttons and starts the first fetch.
     * order_no must be read before getOrderDetail runs, because the request body uses it.
     */
    @Override
    protected void initEventAndData() {
        getExtra();//获取限时拼车 已支付详情信息
        // Must exist before getOrderDetail, because the success callback appends into it.
        listBeans =new ArrayList<>();
        tvTitleName.setText("订单详情");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells listeners on the "refush" tag to reload before this screen closes.
                // onBackPressedSupport posts the same event.
                EventBus.getDefault().post(new Event(1),"refush");
                finish();
            }
        });

        LinearLayoutManager layoutManager =new LinearLayoutManager(mContext);
        rvDetails.setLayoutManager(layoutManager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_no = bundle.getString("order_no");
        }
        llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtils.callPhone(mContext, mContext.getString(R.string.setting_phone));
            }
        });

        getOrderDetail();

        // The label is "付款" unless the status branch relabels it. Status "2" switches it to
        // "确认收货", which routes the tap to confirmReceiveGoods instead of the payment screen.
        btFk.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // id and price come from the last successful fetch. A tap before the fetch returns
                // sends a null id and price.
                if (btFk.getText().toString().equals("付款")) {
                    //跳转至付款页面
                    OrderSubmitBean.DatasBean orderSubmitBean= new OrderSubmitBean.DatasBean();
                    orderSubmitBean.setOrderId(id);
                    orderSubmitBean.setPrice(price);
                    orderSubmitBean.setOrderNo(order_no);
                    Intent intent = new Intent(mContext, PatternOfPaymentActivity.class);
                    // The bean travels as an Intent extra, so putExtra only accepts it if it is
                    // Serializable or Parcelable.
                    intent.putExtra("order_data" ,orderSubmitBean);
                    startActivity(intent);
                }else if (btFk.getText().toString().equals("确认收货")){
                    confirmReceiveGoods(order_no);
                }
            }
        });

        // Routing by label: "取消订单" opens the cancel popup, "查看物流" (set for statuses "2" and "3")
        // opens logistics, and any other label opens the delete dialog. That includes "删除订单", set
        // for status "7".
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btCancel.getText().toString().equals("取消订单")){
                    popCancelOrder(v,order_no);
                }else if (btCancel.getText().toString().equals("查看物流")){
                    Bundle bundle = new Bundle();
                    // The logistics screen reads the key "orders_no", not this screen's
                    // "order_no".
                    bundle.putString("orders_no",order_no);
                    ActivityUtils.startActivity1(DetailsActivity.this,LogisticsActivity.class,bundle,false);
                }else {
                    deleteDialog(order_no);
                }
            }
        });

        // Only the "退款" label, set for status "1", does anything. The labels "已退款", "退款中", "同意退款"
        // and "拒绝退款" only display a state, and tapping them does nothing.
        btStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btStyle.getText().toString().equals("退款")){
                    //跳转添加详细退款原因
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("orders_no",order_no);
                    ActivityUtils.startActivity1(DetailsActivity.this,ReasonActivity.class,bundle1,false);
                }
            }
        });

    }

    /**
     * Copies the limited-time carpool values from the extras. getBoolean returns false when the
     * flag is absent, so the "支付车费" title action appears only when the caller set it to true.
     */
    private void getExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromLimitedTime = bundle.getBoolean("isFromLimitedTime");
            memebrOrderId = bundle.getString("memberOrderIdsss");
            prices = bundle.getString("price");
            thankFee = bundle.getString("thankFee");
            ruleType = bundle.getString("ruleType");
            areaId = bundle.getString("areaId");
            endAreaId = bundle.getString("endAreaId");
            if (isFromLimitedTime) {
                tvTitleOther.setVisibility(View.VISIBLE);
                tvTitleOther.setText("支付车费");
                tvTitleOther.setTextColor(Color.parseColor("#349AEE"));
                tvTitleOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到限时拼车已支付车费页面
                        turnToPayMent();
                    }
                });
            }
        }
    }

    /**
     * Posts "finishDetailActivity" first. After 50 ms on the main handler it starts
     * PayMentActivity with the same extras it was given, then finishes this screen. The new
     * activity therefore starts only after the event has been posted.
     */
    private void turnToPayMent() {
        EventBus.getDefault().post(new Event(1), "finishDetailActivity");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DetailsActivity.this, PayMentActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle1 = new Bundle();
                bundle1.putString("memberOrderIdsss", memebrOrderId);
                bundle1.putString("thankFee", thankFee);
                bundle1.putString("price", prices);
                bundle1.putString("ruleType", ruleType);
                bundle1.putString("areaId", areaId);
                bundle1.putString("endAreaId", endAreaId);
                bundle1.putBoolean("isFromLimitedTime", isFromLimitedTime);
                intent.putExtras(bundle1);
                startActivity(intent);
                finish();//结束订单详情
            }
        }, 50);
    }

    //-------------------------------------------获取订单详情-----------------------------------
    private void getOrderDetail() {
        // Fetches the order using the logged-in user's token in its own argument and a JSON body
        // of userid and the order number. A JSONException is only printed, and the request is
        // still sent with whatever was put.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject object =new JSONObject();
        try {
            object.put("userid",userid);
            object.put("no",order_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as raw JSON text with content type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getOrderDetail(token,requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver<OrderDetailsBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderDetailsBean> t) throws Exception {
                        // The callback first copies the goods and ids, then fills the fields
                        // common to all statuses, then runs one status branch, and finally
                        // refreshes the list.
                        OrderDetailsBean orderDetailsBean = t.getData();
                        List<OrderDetailsBean.GoodsListBean> list = orderDetailsBean.goods_list;
                        // Appends rather than replaces. Callers that refetch (cancelOrder, refund)
                        // clear the list first; without that, each refetch would repeat every
                        // item.
                        listBeans.addAll(list);
                        String status = orderDetailsBean.status;
                        id = orderDetailsBean.id;
                        // The payment bean gets the same total string that the text fields show.
                        price = orderDetailsBean.total;
                        remark = orderDetailsBean.remark;
                        tvName.setText(orderDetailsBean.receive_user);
                        tvLocation.setText(orderDetailsBean.receive_attr);
                        tvPhone.setText(orderDetailsBean.receive_phone);
                        // This is an exact string match, so only "0.00" hides the promotion row.
                        // For example "5.00" shows "送5.00U豆", and a value such as "0" would show
                        // "送0U豆". A row hidden here is never shown again by a later fetch.
                        if (orderDetailsBean.give_bean.equals("0.00")){
                            llCuxiao.setVisibility(View.GONE);
                        }  else {
                            tvCuxiao.setText(new StringBuffer().append("送").append(orderDetailsBean.give_bean).append("U豆"));
                        }
                        // Prefixes the currency sign to the server string, so postage "10.00"
                        // shows as "¥10.00". The same pattern is used for every amount below.
                        tvYunfei.setText(new StringBuffer().append("¥").append(orderDetailsBean.postage));
                        tvZongjia.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                        tvBianhao.setText(orderDetailsBean.order_no);
                        tvFoundTime.setText(orderDetailsBean.createdAt);
                        tvRemark.setText(orderDetailsBean.remark);
                        // The branches only hide or relabel views. Apart from the refund rows set
                        // VISIBLE, a view hidden by an earlier fetch stays hidden after a refetch.
                        // A status outside the listed codes keeps the layout defaults, with only
                        // the common fields filled in.
                        if (status.equals("0")){//待付款
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setVisibility(View.GONE);
                            llShi.setVisibility(View.GONE);
                            llFk.setVisibility(View.GONE);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }else if (status.equals("1")){//待发货
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setText("退款");
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            llBt.setVisibility(View.GONE);
                            // A non-empty refuse_type means a refused refund. Only then are the
                            // refusal and refund rows shown and filled. With an empty string these
                            // rows keep their current visibility.
                            if (!orderDetailsBean.refuse_type.equals("")){
                                llRefundMsg.setVisibility(View.VISIBLE);
                                llRefuseReason.setVisibility(View.VISIBLE);
                                llRefuseTime.setVisibility(View.VISIBLE);
                                tvRefuseReason.setText(orderDetailsBean.refuse_reason);
                                tvRefuseTime.setText(orderDetailsBean.refuseTime);
                                tvRefundReason.setText(orderDetailsBean.cancel_reason);
                                tvRefundMoney.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                                tvAskTime.setText(orderDetailsBean.toRefundTime);
                                tvRefundNo.setText(orderDetailsBean.refund_number);
                            }
                        }else if (status.equals("2")){//待收货
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setVisibility(View.GONE);
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            tvSendTime.setText(orderDetailsBean.deliverTime);
                            btCancel.setText("查看物流");
                            // Relabelling the two bottom buttons changes their click routing to
                            // logistics and to confirming receipt.
                            btFk.setText("确认收货");
                            llTurnover.setVisibility(View.GONE);
                        }else if (status.equals("3")){//已完成
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setVisibility(View.GONE);
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            tvSendTime.setText(orderDetailsBean.deliverTime);
                            tvTurnoverTime.setText(orderDetailsBean.completionTime);
                            btCancel.setText("查看物流");
                            btFk.setVisibility(View.GONE);
                        }else if (status.equals("6")){//已退款
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setText("已退款");
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            llBt.setVisibility(View.GONE);
                            llRefuseReason.setVisibility(View.GONE);
                            llRefuseTime.setVisibility(View.GONE);
                            llRefundMsg.setVisibility(View.VISIBLE);
                            tvRefundReason.setText(orderDetailsBean.cancel_reason);
                            tvRefundMoney.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvAskTime.setText(orderDetailsBean.toRefundTime);
                            tvRefundNo.setText(orderDetailsBean.refund_number);
                        }else if (status.equals("7")){//已取消
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            llShi.setVisibility(View.GONE);
                            btStyle.setVisibility(View.GONE);
                            btCancel.setText("删除订单");
                            btFk.setVisibility(View.GONE);
                            llFk.setVisibility(View.GONE);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                        } else if (status.equals("8")) {//退款中
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setText("退款中");
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            llBt.setVisibility(View.GONE);
                            llRefundMsg.setVisibility(View.VISIBLE);
                            llRefuseReason.setVisibility(View.GONE);
                            llRefuseTime.setVisibility(View.GONE);
                            tvRefundReason.setText(orderDetailsBean.cancel_reason);
                            tvRefundMoney.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvAskTime.setText(orderDetailsBean.toRefundTime);
                            tvRefundNo.setText(orderDetailsBean.refund_number);
                        }else if (status.equals("9")){//同意退款
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setText("同意退款");
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            llBt.setVisibility(View.GONE);
                            llRefundMsg.setVisibility(View.VISIBLE);
                            llRefuseReason.setVisibility(View.GONE);
                            llRefuseTime.setVisibility(View.GONE);
                            tvRefundReason.setText(orderDetailsBean.cancel_reason);
                            tvRefundMoney.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvAskTime.setText(orderDetailsBean.toRefundTime);
                            tvRefundNo.setText(orderDetailsBean.refund_number);
                        }else if (status.equals("10")){//拒绝退款
                            tvOrderStyle.setText(orderDetailsBean.statusname);
                            btStyle.setText("拒绝退款");
                            tvShi.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvFkTime.setText(orderDetailsBean.paymentTime);
                            llSend.setVisibility(View.GONE);
                            llTurnover.setVisibility(View.GONE);
                            llBt.setVisibility(View.GONE);
                            llRefundMsg.setVisibility(View.VISIBLE);
                            tvRefundReason.setText(orderDetailsBean.cancel_reason);
                            tvRefundMoney.setText(new StringBuffer().append("¥").append(orderDetailsBean.total));
                            tvAskTime.setText(orderDetailsBean.toRefundTime);
                            tvRefundNo.setText(orderDetailsBean.refund_number);
                        }
                        // The adapter is created once over listBeans and wrapped so header and
                        // footer support is available. Later fetches reuse it, and the notify call
                        // below redraws the refilled list.
                        if (wrapper==null){
                            CommonAdapter<OrderDetailsBean.GoodsListBean> adapter=new CommonAdapter<OrderDetailsBean.GoodsListBean>(mContext, R.layout.item_order_list, listBeans) {
                                @Override
                                protected void convert(ViewHolder holder, OrderDetailsBean.GoodsListBean goodsListBean, int position) {
                                    ImageView imageView = holder.getView(R.id.iv_order_pic);
                                    // Each row loads the goods image into iv_order_pic through the
                                    // Glide helper, then fills the name, spec, price and quantity
                                    // texts.
                                    GlideLoadUtils.load(DetailsActivity.this,goodsListBean.goods_img,imageView);
                                    holder.setText(R.id.tv_order_name,goodsListBean.goods_name);
                                    holder.setText(R.id.tv_order_style,goodsListBean.goods_spec_name);
                                    holder.setText(R.id.tv_order_money,goodsListBean.goods_price);
                                    holder.setText(R.id.tv_order_num,goodsListBean.goods_num);
                                }
                            };
                            wrapper=new HeaderAndFooterWrapper<>(adapter);
                            rvDetails.setAdapter(wrapper);
                        }
                        wrapper.notifyDataSetChanged();
                    }

                    // Failures do nothing here, so the screen keeps its previous content.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Opens a full-screen-height, focusable popup anchored at the bottom of the window that holds
     * the tapped view. The user picks a reason there and confirms with tv_cancel_sure.
     */
    private void popCancelOrder(View view, String order_no) {
        final int height = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_cancel_order, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView iv_order = (ImageView) contentView.findViewById(R.id.iv_order);
        // Drawable alpha runs from 0 to 255, so 100 makes the backdrop partly transparent. Tapping
        // the backdrop closes the popup like the "no" button does.
        iv_order.getBackground().setAlpha(100);
        iv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_no = (TextView) contentView.findViewById(R.id.tv_cancel_no);
        TextView tv_yes = (TextView) contentView.findViewById(R.id.tv_cancel_sure);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RadioGroup rgCancelOrder = (RadioGroup) contentView.findViewById(R.id.rg_cancel_order);
        RadioButton rb_1 = (RadioButton) contentView.findViewById(R.id.rb_noopsyche);
        RadioButton rb_2 = (RadioButton) contentView.findViewById(R.id.rb_time);
        RadioButton rb_3 = (RadioButton) contentView.findViewById(R.id.rb_road);
        RadioButton rb_4 = (RadioButton) contentView.findViewById(R.id.rb_money);
        // 选中项的文字作为取消原因
        rgCancelOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_1.getId() == checkedId) {
                    reason = rb_1.getText().toString();
                } else if (rb_2.getId()  == checkedId){
                    reason = rb_2.getText().toString();
                }else if (rb_3.getId()  == checkedId){
                    reason = rb_3.getText().toString();
                }else if (rb_4.getId()  == checkedId){
                    reason = rb_4.getText().toString();
                }
                Log.e("reasoooo","reason---"+reason);
            }
        });
        // Closes the popup before the request, so the cancel call runs with the reason as last
        // checked.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**取消订单**/
                popupWindow.dismiss();
                cancelOrder(order_no);
            }
        });
    }

    /**
     * Sends the order number, tenant id, user id and chosen reason. On success it shows the
     * server's message, clears the goods list and refetches, so the screen switches to the new
     * status without duplicate items.
     */
    private void cancelOrder(String order_no) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String tenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;
        JSONObject object =new JSONObject();
        try {
            object.put("no",order_no);
            object.put("tenantid",tenantid);
            object.put("userid",userid);
            object.put("describe",reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().cancelOrder(token,requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        ToastUtils.showShort(t.getMsg());
                        if (listBeans!=null){
                            listBeans.clear();
                        }
                        getOrderDetail();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    // ------------------------------------------------确认收货-------------------------------------------------
    private void confirmReceiveGoods(String no) {
        // Shows the loading dialog before the request and dismisses it on both success and
        // failure. On success it toasts the server message and opens StoreActivity, without
        // finishing this screen.
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String tenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;
        JSONObject object =new JSONObject();
        try {
            object.put("no",no);
            object.put("tenantid",tenantid);
            object.put("userid",userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().confirmReceiveGoods(token,requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        ActivityUtils.startActivity(StoreActivity.class);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Asks for confirmation before deleting. The custom layout is set only after show(), as the
     * existing note requires. Confirm starts deleteOrder and then dismisses the dialog; cancel
     * only closes it.
     */
    private void deleteDialog(String order_no) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();// 必须写在显示框属性的上边
        final View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView content = (TextView) view.findViewById(R.id.message);
        content.setText("确定删除订单？删除之后将无法恢复。");
        TextView confirm = (TextView) view.findViewById(R.id.yes);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF0000"));
        // Confirm is wrapped in NoMultiClickListener, and deleteOrder is called before the dialog
        // is dismissed.
        confirm.setOnClickListener(new NoMultiClickListener(){
            @Override
            public void onNoMultiClick(View v) {
                deleteOrder(order_no);
                dialog.dismiss();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    // ------------------------删除订单-------------------
    private void deleteOrder(String order_no) {
        // Sends only the order number and user id. On success it toasts the server message and
        // finishes this screen. On failure it only hides the loading dialog and stays open.
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String lasttenantid = datasBean.lasttenantid;
        String userid = datasBean.userid;
        JSONObject object =new JSONObject();
        try {
            object.put("no",order_no);
            object.put("userid",userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().deleteStoreOrder(token,requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Handles events on the "refund" tag. Only code 1 triggers a reload, which clears the list
     * first so the refetch does not duplicate items.
     */
    @Subscriber(tag = "refund")
    private void refund(Event event) {
        if (event.getCode()==1){
            if (listBeans!=null){
                listBeans.clear();
            }
            getOrderDetail();
        }
    }

    /**
     * Runs the default back handling, then posts "refush" with code 1, matching the title back
     * button.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        EventBus.getDefault().post(new Event(1),"refush");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
