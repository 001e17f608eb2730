/*
 * Shows the detail page for one product and lets the user add it to the cart or go to order
 * confirmation. It fetches the product by the id in the launching intent, fills the price, stock,
 * freight and promotion views, and renders the HTML description in a WebView. The user picks a
 * spec and a quantity in a bottom popup. initEventAndData sets the call order: intent extras,
 * popup builders, views, the detail request, then the cart badge request for logged-in users. When
 * opened from a limited-time sale, a second request supplies a countdown that starts once the
 * product image has loaded, and buying is blocked after it ends. Two EventBus subscribers close
 * the page on pay and finish events.
 */
package com.allatia.yaqi.store.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.listener.OnLoadImageListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.AddressListBean;
import com.allatia.yaqi.store.bean.BannerBean;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.ProductDetailBean;
import com.allatia.yaqi.store.bean.ShoppingCartListBean;
import com.allatia.yaqi.store.bean.SitesBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.store.widget.popupwindow.CommonPopupWindow;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.fragment.limitedtime.bean.FlashSaleBean;
import com.allatia.yaqi.ui.widget.CustomScrollView;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.IsQQUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.CountDownTimerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Implementing OnCountDownFinish lets the countdown view report its end through onCountDownFinish,
 * which is what flips isFinishCountDown while the page is open.
 */
public class ProductDetailActivity extends BaseActivity implements CountDownTimerView.OnCountDownFinish {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_shoppingcart)
    ImageView ivShoppingcart;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_product_sales_volume)
    TextView tvProductSalesVolume;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_product_freight)
    TextView tvProductFreight;
    @BindView(R.id.tv_freight_describe)
    TextView tvFreightDescribe;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_send_arch)
    TextView tvSendArch;
    @BindView(R.id.tv_give_bean)
    TextView tvGiveBean;
    @BindView(R.id.ll_give_bean)
    LinearLayout llGiveBean;
    @BindView(R.id.rl_product_parameter)
    RelativeLayout rlProductParameter;
    @BindView(R.id.web_product_detail)
    WebView webProductDetail;
    @BindView(R.id.tv_add_shopping_car)
    TextView tvAddShoppingCar;
    @BindView(R.id.tv_add_shopping_car_size)
    TextView tvAddShoppingCarSize;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.csv_product)
    CustomScrollView csvProduct;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_mome)
    TextView tvMome;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    /**
     * This is the spec and quantity popup used by add-to-cart, buy-now and the spec row. Its
     * confirm button picks its action from its own label, which the click branches set before
     * showing it.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Read from the intent in initView and sent as the key of the detail request, so initView has
     * to run before initData.
     */
    private String product_id;
    private RecyclerView tvPopList;
    private CommonAdapter commonAdapter;
    private TextView tvFinish;
    private TextView tvNoMsg;
    private TextView tvNumber;
    /**
     * Stays null until the detail request succeeds. The two promotion click branches check it
     * first, while addShoppingCar and creatOrder read it directly.
     */
    private ProductDetailBean productDetailBean;
    /**
     * Parsed from the detail's stock string and used as the upper bound for the popup's + button.
     */
    private int stock;
    @BindView(R.id.rl_product_activity)
    RelativeLayout rlProductActivity;
    /**
     * Assigned by both initPopupwindowSalesPromotion and initPopupwindowGiveBean. The second one
     * runs later, so its instance is the one kept, and its text views are the ones stored in
     * tvSalesDate, tvSalesMessage, tvTitle1 and tvConent.
     */
    private CommonPopupWindow salesPromotionPopupWindow;
    private TextView tvSalesDate;
    private TextView tvSalesMessage;
    private BannerBean bannerBean;
    private List<BannerBean.DatasBean> datas = new ArrayList<>();
    /**
     * goods_id, title, image_url and message are filled from the detail response and read by
     * showPopWindow to build the shared link, card title, thumbnail and description.
     */
    private String goods_id;
    private String title;
    private String image_url;
    private String message;
    /**
     * Spec options of the current product. The popup adapter draws from this list, and an entry
     * whose isCheck is 1 is the selected spec read by addShoppingCar and creatOrder.
     */
    private List<ProductDetailBean.DatasBean.SpecBean> specList = new ArrayList<>();
    private TextView tv_title_pop;
    private TextView tvTitle1;
    private TextView tvConent;
    private boolean isFinishCountDown;//是否已经结束

    @BindView(R.id.activity_product_detail_count_down_timer)
    CountDownTimerView countDownTimerView;

    @BindView(R.id.activity_product_detail_ll_bottom_limited_sale_root)
    RelativeLayout llBottomLimitedSalRoot;//限时抢购倒计时
    @BindView(R.id.activity_product_detail_tv_snap_up_tip)
    TextView tvSnapUpTip;
    @BindView(R.id.activity_product_detail_tv_limited_time_offer_tip)
    TextView tvLimitedTimeOfferTip;

    /**
     * Set from the intent. When true, the page fetches the countdown, shows the limited-sale bar
     * and refuses add or buy after the end. The string fields below are then forwarded to the cart
     * and order screens.
     */
    private boolean isFromLimitedTime;
    private String limitTimeAllProduceIds;
    private String orderId;
    /**
     * Raw countdown string from the flash-sale response. It stays null if that request fails, if
     * datas comes back as a string, or if the request is never made.
     */
    private String countDownTime;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field and attaches onViewClicked to the ids
        // listed in its @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {

        // The popup builders run before initView and initData because the click handlers use
        // fields such as tvFinish, tvNumber and tvSalesMessage, and only the builders'
        // getChildView callbacks assign those fields.
        getExtra();
        initPopupwindow();
        initPopupwindowSalesPromotion();

        initPopupwindowGiveBean();

        initView();
        initData();
        if (LoginTask.isLogin()) {
            // 已登录时获取购物车数量
            getShoppingCarList();
        }
    }

    /**
     * limitTimeAllProduceIds is read whatever the flag is. The order, fee, price, rule and area
     * extras, and the countdown request, only apply when isFromLimitedTime is true. Extras that
     * are missing leave their strings null, and those nulls are passed on unchanged to the cart
     * and order screens.
     */
    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromLimitedTime = intent.getBooleanExtra("isFromLimitedTime", false);
            limitTimeAllProduceIds = intent.getStringExtra("limitTimeAllProduceIds");
            if (isFromLimitedTime) {
                orderId = intent.getStringExtra("memberOrderIdsss");
                thankFee = intent.getStringExtra("thankFee");
                price = intent.getStringExtra("price");
                ruleType = intent.getStringExtra("ruleType");
                areaId = intent.getStringExtra("areaId");
                endAreaId = intent.getStringExtra("endAreaId");

                // The countdown fetch starts here, ahead of the detail request, so that
                // countDownTime is in place when the head image finishes loading and setCountTime
                // reads it.
                requestCountData();
            }
        }
    }

    /**
     * Posts an empty JSON object "{}" to the time-limit endpoint and keeps only the countdown from
     * its datas. Error and failure callbacks do nothing, which leaves countDownTime null and means
     * no countdown is shown.
     */
    private void requestCountData() {
        JSONObject jsonObject = new JSONObject();
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/mall/product/getTimeLimitRecommendedProduct.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    Object o = jsonObject1.opt("datas");
                    // When datas is a JSON string rather than an object, Gson is not asked to map
                    // it onto FlashSaleBean's DatasBean object, and countDownTime keeps its
                    // previous value.
                    if(!(o instanceof String)){
                        FlashSaleBean flashSaleBean = new Gson().fromJson(response, FlashSaleBean.class);
                        if (flashSaleBean != null) {
                            FlashSaleBean.DatasBean datasBean = flashSaleBean.getDatas();
                            if (null != datasBean) {
                                countDownTime = datasBean.getCountdown();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initView() {
        // mutate() gives each background its own drawable state, so changing its alpha does not
        // alter other views that share the same drawable. The top bar starts fully transparent and
        // the bottom bar fully opaque.
        llTop.getBackground().mutate().setAlpha(0);
        rlButton.getBackground().mutate().setAlpha(255);
        // Keeps the cart badge drawn above its siblings. It starts invisible until
        // getShoppingCarList reports a non-empty cart.
        tvAddShoppingCarSize.bringToFront();
        product_id = getIntent().getStringExtra("product_id");
        tvAddShoppingCarSize.setVisibility(View.INVISIBLE);
        // Fades the top bar in as the page scrolls. Below 100 its alpha stays 0. From 100 to 859
        // it is (scrollY - 100) / 3 in integer division, so 400 gives 100 and 859 gives 253. From
        // 860 on it is 255.
        csvProduct.setScrolListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY < 100) {
                    llTop.getBackground().mutate().setAlpha(0);
                } else if (scrollY >= 100 && scrollY < 860) {
                    llTop.getBackground().mutate().setAlpha((scrollY - 100) / 3);
                } else {
                    llTop.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Fetches the product detail while the loading dialog shows, and every callback dismisses that
     * dialog. On success it refreshes specList, keeps the id, image, name and activity name for
     * sharing, then fills the page and the WebView.
     */
    private void initData() {
        loadingDialog.show();
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/product/getProductDetil.htm", JSONUtil.getProductDetailJson(product_id), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                // specList is cleared before the refill so a repeated response does not append
                // duplicate specs. The popup adapter was built over this same list.
                specList.clear();
                Log.e("product_detail", response);
                productDetailBean = new Gson().fromJson(response, ProductDetailBean.class);
                goods_id = productDetailBean.getDatas().getId();
                image_url = productDetailBean.getDatas().getHeadImg();
                title = productDetailBean.getDatas().getName();

                message = productDetailBean.getDatas().getActivity().getName();
                specList.addAll(productDetailBean.getDatas().getSpec());

                // setCountTime runs only from onResourceReady, so the countdown bar appears with
                // the picture. If the image fails to load, the countdown is never started.
                GlideLoadUtils.load(ProductDetailActivity.this, productDetailBean.getDatas().getHeadImg(), ivProductPic, new OnLoadImageListener() {
                    @Override
                    public void onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setCountTime();
                    }
                });

                tvTitle.setText(productDetailBean.getDatas().getName());
                tvMome.setText(productDetailBean.getDatas().getName());
                tvProductPrice.setText("¥" + productDetailBean.getDatas().getPrice());
                // Exact text comparison: only a market price of "0.00" blanks the strike price. A
                // value of "12.50", for example, is shown as "¥12.50".
                if (productDetailBean.getDatas().getMarketPrice().equals("0.00")) {
                    tvOldPrice.setText("");
                } else {
                    tvOldPrice.setText("¥" + productDetailBean.getDatas().getMarketPrice());
                }
                tvProductSalesVolume.setText("销量：" + productDetailBean.getDatas().getSales());
                // stock must be an integer string. A value such as "5.0" would make parseInt throw
                // NumberFormatException inside this callback.
                stock = Integer.parseInt(productDetailBean.getDatas().getStock());
                tvStock.setText("库存：" + productDetailBean.getDatas().getStock());
                // A courier type of 1 shows free shipping. Any other value shows the postage, so
                // "10" becomes "运费：¥10元".
                if (productDetailBean.getDatas().getCourierType() == 1) {
                    tvProductFreight.setText("运费：包邮");
                } else {
                    tvProductFreight.setText("运费：¥" + productDetailBean.getDatas().getPostage() + "元");
                }
                tvFreightDescribe.setText(productDetailBean.getDatas().getFreightDescribe());
                // The give-bean row is hidden only when the amount is exactly "0.00"; any other
                // text shows it.
                if (productDetailBean.getDatas().getGiveBean().equals("0.00")) {
                    llGiveBean.setVisibility(View.GONE);
                } else {
                    llGiveBean.setVisibility(View.VISIBLE);
                }
                tvSendArch.setText(productDetailBean.getDatas().getText());
                tvActivity.setText(productDetailBean.getDatas().getActivity().getName());

                // Makes inline images fit the screen width. For example, "<img src=a>" becomes
                // "<img style=max-width:100%;height:auto src=a>". A null detail would throw here.
                String content = productDetailBean.getDatas().getDetail().replace("<img", "<img style=max-width:100%;height:auto");
                // Single-column layout and overview mode fit the description to the WebView width.
                // JavaScript and DOM storage are enabled before the content is loaded.
                webProductDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webProductDetail.getSettings().setLoadWithOverviewMode(true);
                webProductDetail.getSettings().setJavaScriptEnabled(true);
                webProductDetail.getSettings().setDomStorageEnabled(true);
                // With a null base URL, relative links in the description have no site to resolve
                // against. The markup is loaded as UTF-8 HTML.
                webProductDetail.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Starts the limited-sale countdown from countDownTime. A positive value shows the bar (only
     * when opened from a limited-time sale) and passes the raw string to the timer. Zero or a
     * negative value marks the sale as ended at once, so "0" blocks add and buy. A non-numeric
     * value throws in Long.valueOf and is ignored, which leaves the bar hidden and the sale open.
     * Null or empty does nothing.
     */
    private void setCountTime() {
        if (!TextUtils.isEmpty(countDownTime)) {
            try {
                if (Long.valueOf(countDownTime) > 0) {
                    llBottomLimitedSalRoot.setVisibility(isFromLimitedTime ? View.VISIBLE : View.GONE);
                    countDownTimerView.setTime(countDownTime);
                    // Registering this activity makes onCountDownFinish set isFinishCountDown when
                    // the timer runs out.
                    countDownTimerView.setOnCountDownFinish(this);
                    countDownTimerView.setTextSize(32);
                }else{
                    isFinishCountDown = true;
                }
            } catch (Exception e) {
                //抛出数值转换异常，不作处理
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_msg, R.id.rl_product_activity, R.id.rl_select,
            R.id.rl_product_parameter, R.id.tv_add_shopping_car, R.id.tv_buy_now, R.id.tv_give_bean,
            R.id.iv_shoppingcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sharing needs a logged-in user; otherwise the login screen opens instead.
            case R.id.iv_share:
                if (LoginTask.isLogin()) {
                    showPopWindow(view);
                } else {
                    ActivityUtils.startActivity1(mContext, LoginActivity.class, null, true);
                }
                break;
            // Opens the cart and passes along every limited-time extra so the cart can continue
            // the same sale flow. The product id list travels under the key "ids" there, not under
            // its name here.
            case R.id.iv_shoppingcart:
                if (LoginTask.isLogin()) {
                    Intent intent = new Intent(this, ActivityShoppingCar.class);
                    intent.putExtra("isFromLimitedTime", isFromLimitedTime);
                    intent.putExtra("ids", limitTimeAllProduceIds);
                    intent.putExtra("memberOrderIdsss", orderId);
                    intent.putExtra("thankFee", thankFee);
                    intent.putExtra("price", price);
                    intent.putExtra("ruleType", ruleType);
                    intent.putExtra("areaId", areaId);
                    intent.putExtra("endAreaId", endAreaId);
                    startActivity(intent);
                } else {
                    ActivityUtils.startActivity1(mContext, LoginActivity.class, null, true);
                }
                break;
            // The confirm label is set before the ended-sale check. Any label other than "确定"
            // makes the popup's confirm button call addShoppingCar.
            case R.id.tv_add_shopping_car:
                tvFinish.setText("加入购物车");
                if (isFromLimitedTime && isFinishCountDown) {
                    ToastUtil.showToast("该活动已结束");
                    return;
                }
                showAddShoppingCarPop(view);
                break;
            // This branch checks for an ended sale before touching the label. It then sets "确定",
            // which makes the popup's confirm button call creatOrder.
            case R.id.tv_buy_now:
                if (isFromLimitedTime && isFinishCountDown) {
                    ToastUtil.showToast("该活动已结束");
                    return;
                }
                tvFinish.setText("确定");
                showAddShoppingCarPop(view);
                break;
            // Fills the shared promotion popup with the give-bean text, builds the message from
            // the detail's bean amount, and clears the date line.
            case R.id.tv_give_bean:
                if (productDetailBean == null) {
                    break;
                }
                tvTitle1.setText("赚豆活动");
                tvConent.setText("送豆活动");
                // Both promotion entries read productDetailBean, so they do nothing until it has
                // loaded.
                tvSalesMessage.setText("购买商品并及时确定收货（无退货），平台将赠送" + productDetailBean.getDatas().getGiveBean() + "豆。");
                tvSalesDate.setText("");
                showPromotionPopupWindow(view);
                break;
            // Reuses the same popup for the product activity, filling title, column, description
            // and date from the detail's activity object.
            case R.id.rl_product_activity:
                if (productDetailBean == null) {
                    break;
                }
                tvTitle1.setText(productDetailBean.getDatas().getActivity().getTitle());
                tvConent.setText(productDetailBean.getDatas().getActivity().getColumn());
                tvSalesMessage.setText(productDetailBean.getDatas().getActivity().getDescribe());
                tvSalesDate.setText(productDetailBean.getDatas().getActivity().getDateTime());
                showPromotionPopupWindow(view);
                break;
            // The spec row opens the same popup in add-to-cart mode.
            case R.id.rl_select:
                tvFinish.setText("加入购物车");
                showAddShoppingCarPop(view);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the spec list and its title only when the product has specs; otherwise it shows the
     * empty-message view. It then opens the popup at the bottom and dims the activity window to
     * half alpha behind it.
     */
    private void showAddShoppingCarPop(View view) {
        if (specList.size() == 0) {
            tvPopList.setVisibility(View.GONE);
            tv_title_pop.setVisibility(View.GONE);
            tvNoMsg.setVisibility(View.VISIBLE);
        } else {
            tvPopList.setVisibility(View.VISIBLE);
            tv_title_pop.setVisibility(View.VISIBLE);
            tvNoMsg.setVisibility(View.GONE);
        }

        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * Opens whichever popup salesPromotionPopupWindow holds at the bottom and dims the window the
     * same way as the cart popup. The caller has filled its texts just before.
     */
    private void showPromotionPopupWindow(View view) {
        salesPromotionPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the spec and quantity popup. getChildView stores the popup's title, confirm, empty,
     * list and quantity views in fields, and showAddShoppingCarPop, onViewClicked, addShoppingCar
     * and creatOrder all use them.
     */
    private void initPopupwindow() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_add_shoppingcar)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        tv_title_pop = (TextView) view.findViewById(R.id.tv_title_pop);
                        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                        tvNoMsg = (TextView) view.findViewById(R.id.tv_null);
                        tvPopList = (RecyclerView) view.findViewById(R.id.rv_pop_list);
                        ImageView ivNumberSubtract = (ImageView) view.findViewById(R.id.iv_number_subtract);
                        ImageView ivNumberAdd = (ImageView) view.findViewById(R.id.iv_number_add);
                        tvNumber = (TextView) view.findViewById(R.id.tv_number);
                        // The quantity is parsed back from tvNumber's text on every tap, so that
                        // text is the only place the count lives. It never goes below 1: at 1 a
                        // tap changes nothing, and at 3 it becomes 2.
                        ivNumberSubtract.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int number = Integer.parseInt(tvNumber.getText().toString());
                                if (number > 1) {
                                    number--;
                                    tvNumber.setText("" + number);
                                }
                            }
                        });
                        // Increments are capped by stock. With stock 5 and 5 shown, the next value
                        // 6 is refused with a toast and the text stays at 5. With stock 0, every
                        // increment is refused.
                        ivNumberAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int number = Integer.parseInt(tvNumber.getText().toString());
                                number++;

                                if (number > stock) {
                                    ToastUtils.showShort("数量超出范围");
                                } else {
                                    tvNumber.setText("" + number);
                                }
                            }
                        });
                        // Spec chips are laid out in a two-column vertical staggered grid.
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        tvPopList.setLayoutManager(manager);
                        tvPopList.setHasFixedSize(true);
                        // Each row is drawn from specList. The entry whose isCheck is 1 gets the
                        // red border and the others get the grey border.
                        commonAdapter = new CommonAdapter<ProductDetailBean.DatasBean.SpecBean>(mContext, R.layout.item_pop_produce_classes, specList) {
                            @Override
                            public void convert(ViewHolder holder, ProductDetailBean.DatasBean.SpecBean apec, final int position) {
                                final TextView textView = holder.getView(R.id.tv_product_classify);
                                if (specList.get(position).getIsCheck() == 1) {
                                    textView.setBackgroundResource(R.drawable.background_red_gary_border);
                                } else {
                                    textView.setBackgroundResource(R.drawable.background_gary_border);
                                }
                                textView.setText(specList.get(position).getName() + "：" + specList.get(position).getValue());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Single selection: every entry is cleared first, then
                                        // only the tapped one is checked and the whole list is
                                        // redrawn. Tapping the chip that is already selected keeps
                                        // it selected.
                                        for (ProductDetailBean.DatasBean.SpecBean bean : specList) {
                                            bean.setIsCheck(0);
                                        }
                                        specList.get(position).setIsCheck(1);
                                        commonAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                        tvPopList.setAdapter(commonAdapter);
                        // The label set by the opening click decides the action: "确定" goes to
                        // order confirmation, and anything else adds to the cart.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tvFinish.getText().toString().equals("确定")) {
                                    creatOrder();
                                } else {
                                    addShoppingCar();
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * Uses the id of the checked spec, or the last checked one if several are checked. A product
     * with specs needs a selection. A product without specs sends an empty spec id. The popup
     * closes before the request starts.
     */
    private void addShoppingCar() {
        String specid = "";
        for (ProductDetailBean.DatasBean.SpecBean datasBean : specList) {
            if (datasBean.getIsCheck() == 1) {
                specid = datasBean.getId();
            }
        }
        if (specList.size() > 0) {
            if (specid.equals("")) {
                ToastUtil.showToast("规格不能为空！");
                return;
            }

        }
        popupWindow.dismiss();
        loadingDialog.show();
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/shoppingCart/addShoppingCart.htm", JSONUtil.appShoppingCartJson(productDetailBean.getDatas().getId(), tvNumber.getText().toString(), specid), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                Log.e("product_detail", response);
                JsonParser jsonParser = new JsonParser();
                // The code is read as a string, and only an exact "0000" shows the success toast
                // and refreshes the badge. Any other code gives no message. A response without a
                // code field would throw here.
                String code = jsonParser.parse(response).getAsJsonObject().get("code").getAsString();
                if (code.equals("0000")) {
                    ToastUtil.showToast("添加购物车成功");
                    getShoppingCarList();
                }
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Refreshes the cart badge under the loading dialog. It is called from initEventAndData for
     * logged-in users, after a successful add, and from onRestart.
     */
    private void getShoppingCarList() {
        loadingDialog.show();
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/shoppingCart/getShoppingCartList.htm", JSONUtil.getShoppingCartListJson(0), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                Log.e("product_detail", response);
                ShoppingCartListBean shoppingCartListBean = new Gson().fromJson(response, ShoppingCartListBean.class);
                // The badge counts the entries in datas, not the summed quantities. Three lines
                // show "3", and an empty list hides the badge.
                if (shoppingCartListBean.getDatas().size() > 0) {
                    tvAddShoppingCarSize.setVisibility(View.VISIBLE);
                    tvAddShoppingCarSize.setText("" + shoppingCartListBean.getDatas().size());
                } else {
                    tvAddShoppingCarSize.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * The promotion popup built here closes through the salesPromotionPopupWindow field when its
     * confirm button is tapped. Because initPopupwindowGiveBean assigns that field again right
     * after, the tap acts on whatever instance the field holds at that moment.
     */
    private void initPopupwindowSalesPromotion() {
        salesPromotionPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_sales_promotion)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
                        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                salesPromotionPopupWindow.dismiss();
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * Builds the promotion popup that stays in salesPromotionPopupWindow. Its date, message, title
     * and content views are stored in fields so both promotion click branches can fill them before
     * showing it.
     */
    private void initPopupwindowGiveBean() {
        salesPromotionPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_sales_promotion)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        tvSalesDate = (TextView) view.findViewById(R.id.tv_date);
                        tvSalesMessage = (TextView) view.findViewById(R.id.tv_message);
                        tvTitle1 = (TextView) view.findViewById(R.id.tv_title);
                        tvConent = (TextView) view.findViewById(R.id.tv_content);
                        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                salesPromotionPopupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * Validates the selection and hands off to ProductOrderActivity; it does not post anything
     * itself. A quantity above the detail's stock is refused, for example 6 against a stock of 5.
     * A product with specs needs one checked.
     */
    private void creatOrder() {
        if (Integer.parseInt(tvNumber.getText().toString()) > Integer.parseInt(productDetailBean.getDatas().getStock())) {
            ToastUtil.showToast("上购买数量不能大于库存数量！");
            return;
        }
        String specid = "";
        for (ProductDetailBean.DatasBean.SpecBean datasBean : specList) {
            if (datasBean.getIsCheck() == 1) {
                specid = datasBean.getId();
            }
        }
        if (specList.size() > 0) {
            if (specid.equals("")) {
                ToastUtil.showToast("规格不能为空！");
                return;
            }

        }

        // The popup closes only after both checks pass, so a refused quantity or a missing spec
        // leaves it open for correction.
        popupWindow.dismiss();
        Intent intent = new Intent(this, ProductOrderActivity.class);
        intent.putExtra("spec_id", specid);
        intent.putExtra("goods_id", productDetailBean.getDatas().getId());
        intent.putExtra("goods_num", tvNumber.getText().toString());
        intent.putExtra("entrance", "1");//1: 商品购买

        // The limited-time extras read in getExtra are passed on as received, nulls included, so
        // the order screen can continue the sale flow.
        intent.putExtra("isFromLimitedTime", isFromLimitedTime);
        intent.putExtra("memberOrderIdsss", orderId);
        intent.putExtra("thankFee", thankFee);
        intent.putExtra("price", price);
        intent.putExtra("ruleType", ruleType);
        intent.putExtra("areaId", areaId);
        intent.putExtra("endAreaId", endAreaId);

        startActivity(intent);
    }

    private void getAddress() {
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/address/getAddressList.htm", JSONUtil.getShoppingCartListJson(0), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                Log.e("product_detail", response);
                AddressListBean sitesBean = new Gson().fromJson(response, AddressListBean.class);
                if (sitesBean.getDatas().size() > 0) {
                    for (SitesBean bean : sitesBean.getDatas()) {
                        if (bean.isDefault.equals("1")) {
                            String id1 = bean.id;
                        }
                    }
                }

            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * EventBus subscriber on the tag "pay_result". Only code 2 closes this page; other codes are
     * ignored.
     */
    @Subscriber(tag = "pay_result")
    private void onPayResult(Event event) {
        if (event.getCode() == 2) {
            finish();
        }
    }

    /**
     * Opens a share sheet as tall as App.SCREEN_HEIGHT. The shared web card links to
     * URLConfig.share_goods plus "?goodsId=" and goods_id, so an id of 42 ends with "?goodsId=42".
     * The card also carries the head image, product name and activity name kept by initData.
     */
    public void showPopWindow(View view) {
        int height = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        // The last argument makes the PopupWindow focusable, so key and touch input go to the
        // sheet while it is open.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        StringBuffer sb = new StringBuffer();
        String url_web = String.valueOf(sb.append(URLConfig.share_goods).append("?goodsId=").append(goods_id));
        final UMWeb umWeb = new UMWeb(url_web);
        UMImage image = new UMImage(this, image_url);
        umWeb.setThumb(image);
        umWeb.setTitle(title);
        umWeb.setDescription(message);
        ImageView iv_share = (ImageView) contentView.findViewById(R.id.iv_share);
        LinearLayout ll_share = (LinearLayout) contentView.findViewById(R.id.ll_share);
        // The backdrop icon's background is set to alpha 100 of 255 to dim the page, while the
        // option row is kept fully opaque.
        iv_share.getBackground().setAlpha(100);
        ll_share.getBackground().mutate().setAlpha(255);
        // Tapping the backdrop or the close icon dismisses the sheet; the isShowing check keeps a
        // second tap from dismissing again.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weCat = (LinearLayout) contentView.findViewById(R.id.ll_weCat);
        // NoMultiClickListener routes taps through onNoMultiClick. Each target checks first that
        // its app is installed, and closes the sheet only after the share has been started.
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(ProductDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb)
                            .setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }
            }
        });


        LinearLayout ll_wxCircle = (LinearLayout) contentView.findViewById(R.id.ll_wxCircle);
        // Same flow as the previous target, sending the card to SHARE_MEDIA.WEIXIN_CIRCLE.
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(ProductDetailActivity.this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_QQ = (LinearLayout) contentView.findViewById(R.id.ll_QQ);
        // Here the install check goes through IsQQUtils.isQQClientAvailable before sharing to
        // SHARE_MEDIA.QQ.
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                } else {
                    new ShareAction(ProductDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb)
                            .setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }

            }
        });
        LinearLayout ll_face = (LinearLayout) contentView.findViewById(R.id.ll_face);
        // This option is hidden, so the sheet offers three share targets.
        ll_face.setVisibility(View.GONE);

    }

    /**
     * Share outcome callbacks. All four are empty, so start, result, error and cancel give no
     * feedback to the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Refreshes the badge when the user comes back from another screen such as the cart, where
     * entries may have changed. Unlike initEventAndData, this call does not check login first.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getShoppingCarList();
    }

    /**
     * EventBus subscriber on the tag "finishActivity". Only code 1 closes this page.
     */
    @Subscriber(tag = "finishActivity")
    private void finishActivity(Event event) {
        if (event.getCode() == 1) {
            finish();
        }
    }

    /**
     * Called by the countdown view when it ends. From then on, add and buy show the ended toast if
     * the page was opened from a limited-time sale.
     */
    @Override
    public void onCountDownFinish() {
        isFinishCountDown = true;
    }

}
