/*
 * Builds the confirm-order screen: it reads product and order extras from the launching intent,
 * looks up the user's default shipping address, then asks the server to price the order for that
 * address and shows the goods list, total, postage and bonus beans. The address lookup always runs
 * first, because its callbacks call initData with the chosen addressId (or an empty one), so the
 * order preview depends on it. Submitting joins the listed goods into pipe-separated fields, posts
 * the order and, on success, opens the payment screen with the extras this screen received.
 * Event-bus events can close the screen, swap in a picked address or reload the addresses.
 */
package com.allatia.yaqi.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.config.HttpConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.AddressListBean;
import com.allatia.yaqi.store.bean.CreateOrderBean;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderSubmitBean;
import com.allatia.yaqi.store.bean.SitesBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.CommonUtil;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.store.widget.popupwindow.CommonPopupWindow;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.Subscriber;

/**
 * 确认订单
 */
public class ProductOrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_default_address)
    TextView tvDefault;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_product_order)
    RecyclerView rvProductOrder;
    @BindView(R.id.ll_set_shipping_address)
    LinearLayout llSetShippingAddress;
    @BindView(R.id.ll_sales_promotion)
    LinearLayout llSalesPromotion;
    @BindView(R.id.tv_send_bean)
    TextView tvSendBean;
    @BindView(R.id.ll_shipping_type)
    LinearLayout llShippingType;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.ll_other_order_msg)
    LinearLayout llOtherOrderMsg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.et_memo)
    EditText etMemo;
    private CommonAdapter commonAdapter;
    /**
     * Backing list shared with the adapter by reference, so initData refills it in place and then
     * calls notifyDataSetChanged rather than creating a new list.
     */
    private List<CreateOrderBean.DatasBean.GoodslistBean> goodslist=new ArrayList<>();
    private CreateOrderBean.DatasBean datasBean;
    private String goods_id;
    private String goods_num;
    private String spec_id;
    /**
     * Empty string means no address is chosen; orderSubmit refuses to post while it is empty, and
     * getAddress resets it to empty when no default address is found.
     */
    private String addressId="";
    private CommonPopupWindow salesPromotionPopupWindow;
    private TextView tvTitle1;
    private TextView tvMessage,tvContent,tvDate;
    /**
     * The "1" default is overwritten in getExtra by the intent value, which is null when the
     * launching intent has no "entrance" extra; the value is sent unchanged with the submitted
     * order.
     */
    private String entrance="1";//从哪个界面进入页面的
    private String orderId;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;
    /**
     * Only forwarded to the payment screen; nothing in this class branches on it.
     */
    private boolean isFromLimitedTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_order;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: extras must be read before getAddress, whose callback calls initData with
        // goods_id, goods_num and spec_id, and the popup's text views must exist before initData
        // fills them.
        getExtra();
        initPopupwindowSalesPromotion();
        initView();
        getAddress();
        // The adapter is created after the address request has been sent; initData's callback
        // calls commonAdapter.notifyDataSetChanged, so this depends on initAdapter having run
        // before that response arrives.
        initAdapter();

    }

    /**
     * All values are read once per launch; "memberOrderIdsss", "thankFee", "price", "ruleType",
     * "areaId" and "endAreaId" are not used here and are only passed on to the payment screen
     * after a successful submit.
     */
    private void getExtra() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("memberOrderIdsss");
        thankFee = intent.getStringExtra("thankFee");
        price = intent.getStringExtra("price");
        ruleType = intent.getStringExtra("ruleType");
        areaId = intent.getStringExtra("areaId");
        endAreaId = intent.getStringExtra("endAreaId");
        isFromLimitedTime = intent.getBooleanExtra("isFromLimitedTime", false);
        spec_id = intent.getStringExtra("spec_id");
        goods_id = intent.getStringExtra("goods_id");
        goods_num = intent.getStringExtra("goods_num");
        entrance=intent.getStringExtra("entrance");
    }

    private void initView() {
        tvTitle.setText("确认订单");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvProductOrder.setLayoutManager(mLayoutManager);
        // Nested scrolling is off and the height is set by hand in initData, so the list expands
        // inside the page layout instead of scrolling on its own.
        rvProductOrder.setNestedScrollingEnabled(false);
        rvProductOrder.setHasFixedSize(true);
    }

    private void initData() {
        // Clearing first keeps a reload (for example after an address change) from appending the
        // same goods twice.
        goodslist.clear();
        loadingDialog.show();
        // Requests the order preview for the current address and the single product from the
        // intent; the memo is sent empty because it only matters on submit.
        HttpUtils.postRequest(this, HttpConfig.URL+"/mall/order/postOrderDetail.htm",
                JSONUtil.creatOrderJson(addressId, goods_id,goods_num,"",spec_id),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("product_detail",response );
                        CreateOrderBean createOrderBean = new Gson().fromJson(response, CreateOrderBean.class);
                        // An empty goods list leaves every view untouched, so totals and postage
                        // keep their previous text.
                        if (createOrderBean.getDatas().getGoodslist().size()>0){
                            goodslist.addAll(createOrderBean.getDatas().getGoodslist());
                            Log.e("goodslistSize", "goodslist---" + goodslist.size());
                            commonAdapter.notifyDataSetChanged();
                            //商品总价
                            tvPrice.setText("¥"+createOrderBean.getDatas().getTotal());
                            //商品数量
                            tvSum.setText("合"+createOrderBean.getDatas().getNum()+"件");
                            //商品赠送的优惠
                            if (createOrderBean.getDatas().getGiveBean().equals("0.00")||createOrderBean.getDatas().getGiveBean().equals("0")){
                                // Only the exact strings "0.00" and "0" count as no bonus; any
                                // other text, such as "0.0", shows the promotion row.
                                llSalesPromotion.setVisibility(View.GONE);
                            }else {
                                llSalesPromotion.setVisibility(View.VISIBLE);
                            }
                            tvSendBean.setText("送"+createOrderBean.getDatas().getGiveBean()+"U豆");
                            // Lists of one or two items keep their layout height; with three items
                            // the height becomes CommonUtil.dip2px(3 * 124), i.e. dip2px(372), one
                            // fixed row height per item.
                            if (goodslist.size()>2){
                                ViewGroup.LayoutParams layoutParams = rvProductOrder.getLayoutParams();
                                layoutParams.height = CommonUtil.dip2px(goodslist.size()*124);
                                rvProductOrder.setLayoutParams(layoutParams);
                            }
                            //物流费用
                            if (!createOrderBean.getDatas().getPostage().equals("0")){
                                // Only the exact string "0" shows the free-shipping label; any
                                // other value, including "0.00", is shown as a price.
                                tvExpressPrice.setText("¥"+createOrderBean.getDatas().getPostage());
                            }else {
                                tvExpressPrice.setText("免运费");
                            }
                            // These text views belong to the promotion popup and are assigned in
                            // its child-view callback; without an activity in the response, the
                            // popup keeps whatever it showed before.
                            if (createOrderBean.getDatas().getActivity()!=null){
                                //限时活动的优惠详情
                                tvTitle1.setText(createOrderBean.getDatas().getActivity().getTitle());
                                tvContent.setText(createOrderBean.getDatas().getActivity().getColumn());
                                tvMessage.setText(createOrderBean.getDatas().getActivity().getDescribe());
                                tvDate.setText(createOrderBean.getDatas().getActivity().getDateTime());
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();

                    }
                });
    }

    private void initAdapter() {
        // Binds each goods row from the shared goodslist; because the row views are reused, every
        // visibility branch sets both states explicitly.
        commonAdapter=new CommonAdapter<CreateOrderBean.DatasBean.GoodslistBean>(mContext,R.layout.item_product_order,goodslist) {
            @Override
            public void convert(ViewHolder holder, final CreateOrderBean.DatasBean.GoodslistBean datas, int position) {
                holder.setText(R.id.tv_product_mome,datas.getGoods_name());
                holder.setText(R.id.tv_product_price,"¥"+datas.getGoods_price());
                holder.setText(R.id.tv_product_num, "X"+datas.getGoods_num());
                if (datas.getGoods_spec().equals("")){
                    // INVISIBLE rather than GONE keeps the spec line's space so rows without a
                    // spec keep the same height as the fixed 124-per-row list height.
                    holder.getView(R.id.tv_product_type).setVisibility(View.INVISIBLE);
                }else {
                    holder.getView(R.id.tv_product_type).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_product_type, datas.getGoods_spec());
                // Both "0.00" and "0" hide the bonus row, matching the page total.
                if (datas.getGive_bean().equals("0.00")||datas.getGive_bean().equals("0")){
                    holder.getView(R.id.ll_sales_promotion).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.ll_sales_promotion).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_send_bean, "送"+datas.getGive_bean()+"U豆");
                ImageView imageView = holder.getView(R.id.iv_product);
                GlideLoadUtils.load(ProductOrderActivity.this,datas.getGoods_img(),imageView);
                // Tapping the product name opens its detail page keyed by goods id; the final
                // datas parameter lets the listener keep the row's bean.
                holder.getView(R.id.tv_product_mome).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(ProductOrderActivity.this,ProductDetailActivity.class);
                        intent.putExtra("product_id", datas.getGoods_id());
                        startActivity(intent);
                    }
                });
            }
        };
        rvProductOrder.setAdapter(commonAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The numeric id in this list has no case in the switch below, so clicks on it do nothing
     * here.
     */
    @OnClick({R.id.iv_back, R.id.ll_set_shipping_address,R.id.ll_shipping_type,R.id.tv_submit_order,2131297654})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_set_shipping_address:
                // Opens the address settings screen with type "order"; the chosen address is
                // expected back as a code-3 "pay_result" event handled in onPayResult.
                Intent intent=new Intent(this, SettingActivity.class);
                intent.putExtra("type", "order");
                startActivity(intent);
                break;
            case R.id.tv_submit_order:
                orderSubmit();
                break;
            case R.id.ll_shipping_type:
                // The shipping-type row opens the promotion popup, whose texts come from the last
                // initData response.
                showPromotionPopupWindow(view);
                break;
        }
    }

    /**
     * 获取地址
     */
    private void getAddress() {
        // Fetches the address list and picks the first entry whose isDefault is "1"; every path
        // that gets a response or an error ends in one initData call, while onFailed stops here
        // and loads no order preview.
        HttpUtils.postRequest(this, HttpConfig.URL+"/mall/address/getAddressList.htm",
                JSONUtil.getShoppingCartListJson(0),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error still loads the order preview, using whatever addressId
                        // holds at that moment.
                        initData();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        Log.e("product_detail",response );

                        AddressListBean sitesBean = new Gson().fromJson(response, AddressListBean.class);

                        if (sitesBean.getDatas().size()>0){
                            for (SitesBean data : sitesBean.getDatas()) {
                                // Non-default entries hide the address views and show the prompt;
                                // if a later entry is the default, its branch shows the address
                                // again and returns, so the prompt only stays when no entry is
                                // default.
                                if (data.isDefault.equals("1")){
                                    tvPhone.setText(data.name+"  "+data.phone);
                                    tvLocation.setText(data.province+data.city+data.area+data.detail);
                                    tvDefault.setVisibility(View.GONE);
                                    tvPhone.setVisibility(View.VISIBLE);
                                    tvLocation.setVisibility(View.VISIBLE);
                                    addressId=data.id;
                                    Log.e("addressIdsss","addressId--"+addressId);
                                    initData();
                                    return;
                                }else {
                                    tvDefault.setVisibility(View.VISIBLE);
                                    tvPhone.setVisibility(View.GONE);
                                    tvLocation.setVisibility(View.GONE);
                                }
                            }

                        }else {
                            tvDefault.setVisibility(View.VISIBLE);
                            tvPhone.setVisibility(View.GONE);
                            tvLocation.setVisibility(View.GONE);
                        }
                        // Reached only when no default address was found, so the preview is priced
                        // without an address and submitting is blocked until one is picked.
                        addressId="";
                        initData();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }


    //提交订单
    private void orderSubmit() {
        // Guards against posting without an address: addressId is empty until getAddress finds a
        // default or a code-3 event supplies one.
        if (addressId.equals("")){
            ToastUtil.showToast("地址不能为空！");
            return;
        }
        String goodsid="";
        String goodsNum="";
        String specid="";
        // Joins the goods into parallel pipe-separated strings in list order: items with ids 5 and
        // 8, counts 1 and 2, and specs 3 and 4 give "5|8", "1|2" and "3|4", so position k in each
        // string describes the same item.
        for (CreateOrderBean.DatasBean.GoodslistBean bean : goodslist) {
             if (goodsid.equals("")){
                 goodsid=bean.getGoods_id();
                 goodsNum = bean.getGoods_num();
                 specid=bean.getSpec_id();
             }else {
                 goodsid=goodsid+"|"+bean.getGoods_id();
                 goodsNum = goodsNum+"|"+bean.getGoods_num();
                 specid=specid+"|"+bean.getSpec_id();
             }
        }
        Log.e("order", JSONUtil.creatOrderJson(addressId, goodsid,goodsNum,etMemo.getText().toString(),specid));
        loadingDialog.show();
        // Unlike the logged preview body, the posted body is built with creatOrderJson2, which
        // also carries the entrance value from the launching intent.
        HttpUtils.postRequest(this, HttpConfig.URL+"/mall/order/orderPost.htm",
                JSONUtil.creatOrderJson2(addressId, goodsid,goodsNum,etMemo.getText().toString(),specid,entrance),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("product_detail",response );

                        final OrderSubmitBean orderSubmitBean = new Gson().fromJson(response, OrderSubmitBean.class);
                        // Only the code "0000" opens payment; any other code just closes the
                        // loading dialog, and the user stays on this screen.
                        if (orderSubmitBean.getCode().equals("0000")){
                            Intent intent = new Intent(ProductOrderActivity.this, PatternOfPaymentActivity.class);
                            intent.putExtra("order_data", orderSubmitBean.getDatas());
                            intent.putExtra("isFromLimitedTime", isFromLimitedTime);
                            // The intent's order extras received in getExtra are passed on
                            // unchanged alongside the server's order data.
                            intent.putExtra("memberOrderIdsss", orderId);
                            intent.putExtra("thankFee", thankFee);
                            intent.putExtra("price", price);
                            intent.putExtra("ruleType", ruleType);
                            intent.putExtra("areaId", areaId);
                            intent.putExtra("endAreaId", endAreaId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 显示popupWindow
     */
    private void showPromotionPopupWindow(View view) {
        salesPromotionPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity behind the popup while it is shown.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }
    /**
     * 初始化促销活动
     */
    private void initPopupwindowSalesPromotion() {
        // Built once at startup; the child-view callback captures the text views that initData
        // later fills with the activity's title, column, description and date.
        salesPromotionPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_sales_promotion)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        tvTitle1 = (TextView) view.findViewById(R.id.tv_title);
                        tvMessage = (TextView) view.findViewById(R.id.tv_message);
                        tvContent = (TextView) view.findViewById(R.id.tv_content);
                        tvDate = (TextView) view.findViewById(R.id.tv_date);
                        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The finish button only closes the popup; it does not change the
                                // window alpha set in showPromotionPopupWindow.
                                salesPromotionPopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
    }
    /**
     * Handles "pay_result" events from the event bus: code 2 closes this screen, code 3 carries a
     * picked SitesBean address, and code 4 reloads the address list; other codes are ignored.
     */
    @Subscriber(tag = "pay_result")
    private void onPayResult(Event event) {
        switch (event.getCode()){
            case 2:
                finish();
                break;
            case 3:
                // The event data is cast straight to SitesBean, so a code-3 event must carry one;
                // the picked address replaces the default one and the preview is reloaded for it.
                SitesBean data = (SitesBean) event.getData();
                tvPhone.setText(data.name+"  "+data.phone);
                tvLocation.setText(data.province+data.city+data.area+data.detail);
                tvDefault.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvLocation.setVisibility(View.VISIBLE);
                addressId=data.id;
                initData();
                break;
            case 4:
                getAddress();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields above; the views are only usable through these fields after
        // this call.
        ButterKnife.bind(this);
    }

    @Subscriber(tag = "finishActivity")
    private void finishActivity(Event event) {
        // Only code 1 closes the screen; other codes sent with the "finishActivity" tag are
        // ignored.
        int code = event.getCode();//事件码
        if (code == 1) {
            finish();
        }
    }
}
