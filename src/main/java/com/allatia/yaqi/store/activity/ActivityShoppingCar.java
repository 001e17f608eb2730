/*
 * Shows the user's shopping cart from the server and lets them tick items, change quantities,
 * delete items or go on to place an order. initEventAndData reads the incoming extras, sets up the
 * views, the adapter and pull-to-refresh, and then loads page 1. initData fills productList, which
 * both the adapter and every handler read and change in place. The row checkboxes, the quantity
 * buttons and select-all change fields on the list's items and then call countTatol, which
 * recomputes the total and the free-postage badges. The submit button joins the checked items' ids
 * with "|" and uses them either for the delete request or for the order request, depending on
 * which label the button shows.
 */
package com.allatia.yaqi.store.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.config.HttpConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.CreateOrderBean;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.InventoryBean;
import com.allatia.yaqi.store.bean.ShoppingCartListBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ActivityShoppingCar extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_product_order)
    RecyclerView rvProductOrder;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_have_shopping)
    LinearLayout llNotHaveShopping;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_free_postage)
    TextView tvFreePostage;
    /**
     * Built in initAdapter. Every network callback in initData calls notifyDataSetChanged on it,
     * so initEventAndData creates it before the first request is sent.
     */
    private CommonAdapter commonAdapter;
    /**
     * Backing rows for the list. The adapter gets this list and the handlers change it in place,
     * calling notifyDataSetChanged after each change so the rows are drawn again from it.
     */
    private List<ShoppingCartListBean.DatasBean> productList = new ArrayList<>();
    /**
     * Set to 1 on pull-to-refresh and incremented after each successful non-empty response. Only
     * the refresh path passes this field to initData; initEventAndData and delete both pass a
     * literal 1.
     */
    private int page;
    String goodsid = "";
    String goodsNum = "";
    String specid = "";

    /**
     * Filled from the "ids" extra. When isFromLimitedTime is set, initData keeps only the cart
     * items whose goods id occurs as a substring of this string.
     */
    private String produceIds = "";
    private boolean isFromLimitedTime;
    /**
     * These fields, from orderId through endAreaId, come from the incoming intent and are passed
     * on unchanged to ProductOrderActivity when an order is created.
     */
    private String orderId;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;
    /**
     * Becomes true in the submit handler when any item is checked. It is reset to false before the
     * delete or order path runs, so each tap scans the list again.
     */
    private boolean checkPtoduct = false;
    @BindView(R.id.iv_logistics2)
    ImageView ivLogistics2;
    @BindView(R.id.tv_free_postage2)
    TextView tvFreePostage2;
    @BindView(R.id.iv_logistics)
    ImageView ivLogistics;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initEventAndData() {
        // getExtra runs first because the filtering in initData depends on isFromLimitedTime and
        // produceIds. initAdapter must also run before initData, because the response callbacks
        // use commonAdapter.
        getExtra();
        initView();
        initAdapter();
        refresh();
        // Passing null instead of a RefreshLayout makes initData show the loading dialog, not the
        // pull-to-refresh animation.
        initData(null, 1);
    }

    private void getExtra() {
        Intent intent = getIntent();
        // A missing string extra comes back as null and replaces the empty default of produceIds.
        // initData checks that field with TextUtils.isEmpty, which treats null and empty the same
        // way.
        if (null != intent) {
            isFromLimitedTime = intent.getBooleanExtra("isFromLimitedTime",false);
            produceIds = intent.getStringExtra("ids");
            orderId = intent.getStringExtra("memberOrderIdsss");
            thankFee = intent.getStringExtra("thankFee");
            price = intent.getStringExtra("price");
            ruleType = intent.getStringExtra("ruleType");
            areaId = intent.getStringExtra("areaId");
            endAreaId = intent.getStringExtra("endAreaId");
        }
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("购物车");
        tvTitleRight.setVisibility(View.VISIBLE);
        // The text of this label also stores the screen mode: the tv_title_right case in
        // onViewClicked compares it to decide which mode to switch to.
        tvTitleRight.setText("管理");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvProductOrder.setLayoutManager(mLayoutManager);
        rvProductOrder.setHasFixedSize(true);

        // Both logistics icons open the same dialog. countTatol decides which one, if any, is
        // visible.
        ivLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
        ivLogistics2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list and restarts at page 1. Because the RefreshLayout is passed on,
                // initData ends the refresh animation instead of using the loading dialog.
                page = 1;
                productList.clear();
                initData(refreshLayout, page);
            }
        });
    }

    //加载数据
    private void initAdapter() {
        commonAdapter = new CommonAdapter<ShoppingCartListBean.DatasBean>(mContext, R.layout.item_shopping_cart, productList) {
            @Override
            public void convert(ViewHolder holder, ShoppingCartListBean.DatasBean datasBean, int position) {
                CheckBox cbDelect = holder.getView(R.id.cb_select);
                // The old listener is removed before setChecked. Otherwise a recycled holder's
                // listener would fire for the earlier position and flip that item's flag while the
                // new row is bound.
                cbDelect.setOnCheckedChangeListener(null);
                if (productList.get(position).getIsCheck() == 1) {
                    cbDelect.setChecked(true);
                } else {
                    cbDelect.setChecked(false);
                }
                cbDelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            productList.get(position).setIsCheck(1);
                            int count = 0;
                            // The comparison runs inside the loop, so the last item decides the
                            // final state. With 3 items all checked, count reaches 3 only on the
                            // last pass, and select-all ends up checked.
                            for (ShoppingCartListBean.DatasBean datasBean : productList) {
                                if (datasBean.getIsCheck() == 1) {
                                    count = count + 1;
                                }
                                if (count == productList.size()) {
                                    // Select-all is bound through @OnClick, not a checked-change
                                    // listener, so setting it from code here does not run its
                                    // select-all loop.
                                    cbSelectAll.setChecked(true);
                                } else {
                                    cbSelectAll.setChecked(false);
                                }
                            }
                        } else {
                            productList.get(position).setIsCheck(0);
                            // Unchecking any single row always clears select-all.
                            cbSelectAll.setChecked(false);
                        }
                        countTatol();
                    }
                });
                // Runs on every row bind, so any rebind caused by notifyDataSetChanged also
                // recomputes the total and the badges.
                countTatol();
                holder.setText(R.id.tv_product_mome, productList.get(position).getGoodsName());

                TextView spec = holder.getView(R.id.tv_product_type);
                if (!productList.get(position).getSpecName().equals("")) {
                    spec.setText(productList.get(position).getSpecName());
                    spec.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, not GONE, so the row keeps the space of the spec line even when
                    // the spec name is empty.
                    spec.setVisibility(View.INVISIBLE);
                }
                TextView tv_dou = holder.getView(R.id.tv_dou);
                // This is an exact string match. Only the text "0.00" hides the label; a value
                // such as "1.50" shows the label with that amount.
                if (productList.get(position).getGiveBean().equals("0.00")) {
                    tv_dou.setVisibility(View.GONE);
                } else {
                    tv_dou.setVisibility(View.VISIBLE);
                    tv_dou.setText(new StringBuffer().append("赠送:").append(productList.get(position).getGiveBean()).append("豆"));
                }
                holder.setText(R.id.tv_product_price, "¥" + productList.get(position).getGoodsPrice());
                ImageView imageView = holder.getView(R.id.iv_product);
                GlideLoadUtils.load(mContext, productList.get(position).getGoodsImg(), imageView);
                // Tapping the product name opens the detail screen for this row's goods id.
                holder.getView(R.id.tv_product_mome).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityShoppingCar.this, ProductDetailActivity.class);
                        intent.putExtra("product_id", datasBean.getGoodsId());
                        startActivity(intent);
                    }
                });
                ImageView ivNumberSubtract = holder.getView(R.id.iv_number_subtract);
                ImageView ivNumberAdd = holder.getView(R.id.iv_number_add);
                // This single field is overwritten on each bind, so it points at the quantity view
                // of the row bound most recently. updateProductSum also updates the list item and
                // notifies the adapter, so each row then redraws its own quantity.
                tvNumber = holder.getView(R.id.tv_number);
                tvNumber.setText(datasBean.getGoodsNum());
                ivNumberSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The quantity is read from the list, not from the view. At a quantity of
                        // 1 no request is sent. The list changes only after the server answers in
                        // updateProductSum.
                        int number = Integer.parseInt(productList.get(position).getGoodsNum());
                        if (number > 1) {
                            number = number - 1;
                            updateProductSum(datasBean.getId(), number + "", position);
                        }
                    }
                });
                ivNumberAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper limit is checked here; the stock check in updateProductSum's
                        // response caps the quantity.
                        int number = Integer.parseInt(productList.get(position).getGoodsNum());
                        number = number + 1;
                        updateProductSum(datasBean.getId(), number + "", position);
                    }
                });
            }
        };
        rvProductOrder.setAdapter(commonAdapter);
    }

    /**
     * Adds price times quantity for every checked item. Example: checked items "30.00" x2 and
     * "29.50" x1 give 89.5, which is shown as "¥89.50" and passes the 88 threshold. The pattern
     * "######0.00" always prints two decimals, so an empty selection shows "¥0.00".
     */
    private void countTatol() {
        double tatol = 0.0;
        DecimalFormat df = new DecimalFormat("######0.00");
        for (ShoppingCartListBean.DatasBean datasBean : productList) {
            if (datasBean.getIsCheck() == 1) {
                double goodsPrice = Double.valueOf(datasBean.getGoodsPrice());
                int count = Integer.parseInt(datasBean.getGoodsNum());
                tatol = tatol + count * goodsPrice;
            }
        }
        //满88包邮
        if (tatol >= 88) {
            // productList.size() counts all rows, checked or not. With more than 3 rows, the
            // second badge and icon pair is shown; otherwise the first pair is shown.
            if (productList.size() > 3) {
                tvFreePostage2.setVisibility(View.VISIBLE);
                tvFreePostage.setVisibility(View.GONE);
                ivLogistics.setVisibility(View.GONE);
                ivLogistics2.setVisibility(View.VISIBLE);
            } else {
                tvFreePostage.setVisibility(View.VISIBLE);
                tvFreePostage2.setVisibility(View.GONE);
                ivLogistics2.setVisibility(View.GONE);
                ivLogistics.setVisibility(View.VISIBLE);
            }
        } else {
            // Below the threshold, both badges and both logistics icons are hidden.
            tvFreePostage.setVisibility(View.GONE);
            tvFreePostage2.setVisibility(View.GONE);
            ivLogistics.setVisibility(View.GONE);
            ivLogistics2.setVisibility(View.GONE);
        }
        tvPrice.setText("¥" + df.format(tatol));
    }


    private TextView tvNumber;
    /**
     * Freight text taken from the first loaded item and shown by dialog(). It stays null until a
     * load returns items.
     */
    private String logistics;

    /**
     * A null refreshLayout means the call comes from the initial load or from a delete, and the
     * loading dialog is used. Otherwise the call comes from pull-to-refresh, and the refresh
     * animation is ended instead.
     */
    private void initData(RefreshLayout refreshLayout, int pageno) {
        if (null == refreshLayout) {
            loadingDialog.show();
        }
        // Page 1 always replaces the list contents instead of adding to them.
        if (pageno == 1) {
            productList.clear();
        }
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/shoppingCart/getShoppingCartList.htm", JSONUtil.getShoppingCartListJson(pageno),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Notifying here redraws the list after the clear above, so a failed
                        // page-1 load shows no stale rows.
                        commonAdapter.notifyDataSetChanged();
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            loadingDialog.dismiss();
                        }
                        Log.e("product_detail", response);
                        ShoppingCartListBean shoppingCartListBean = new Gson().fromJson(response, ShoppingCartListBean.class);
                        // An empty response shows the empty-cart placeholder and hides the right
                        // title label. This is handled in the else branch below.
                        if (shoppingCartListBean.getDatas().size() > 0) {
                            //限时限量查看购物车，过滤产品
                            if (isFromLimitedTime) {
                                if (!TextUtils.isEmpty(produceIds)) {
                                    List<ShoppingCartListBean.DatasBean> tempList = shoppingCartListBean.getDatas();
                                    for(ShoppingCartListBean.DatasBean dataBean : tempList){
                                        // The id is matched by String.contains against the whole
                                        // produceIds string, not against a parsed list of ids.
                                        if (produceIds.contains(dataBean.getGoodsId())){
                                            productList.add(dataBean);
                                        }
                                    }
                                    // The page advances even when the filter keeps no items.
                                    page++;
                                    if (productList == null || productList.isEmpty())
                                    {
                                        commonAdapter.notifyDataSetChanged();
                                        llNotHaveShopping.setVisibility(View.VISIBLE);
                                        tvTitleRight.setVisibility(View.INVISIBLE);
                                        // After the filter removes everything, countTatol brings
                                        // the total back to ¥0.00 and hides the badges.
                                        countTatol();
                                        return;
                                    }
                                    // The freight description of the first kept item is used for
                                    // the logistics dialog.
                                    logistics = productList.get(0).getFreightDescribe();
                                    commonAdapter.notifyDataSetChanged();
                                    llNotHaveShopping.setVisibility(View.GONE);
                                    tvTitleRight.setVisibility(View.VISIBLE);
                                    // The badge amount is taken from the first item of the raw
                                    // response, not from the filtered list. countTatol compares
                                    // the total against 88.
                                    tvFreePostage.setText("满" + shoppingCartListBean.getDatas().get(0).getExempt() + "元包邮");
                                }
                            }else{
                                page++;
                                // Without the limited-time flag, every returned item is appended.
                                // Together with the page-1 clear, this means only refresh can add
                                // a further page.
                                productList.addAll(shoppingCartListBean.getDatas());
                                logistics = productList.get(0).getFreightDescribe();
                                commonAdapter.notifyDataSetChanged();
                                llNotHaveShopping.setVisibility(View.GONE);
                                tvTitleRight.setVisibility(View.VISIBLE);
                                tvFreePostage.setText("满" + shoppingCartListBean.getDatas().get(0).getExempt() + "元包邮");
                            }

                        } else {
                            commonAdapter.notifyDataSetChanged();
                            llNotHaveShopping.setVisibility(View.VISIBLE);
                            tvTitleRight.setVisibility(View.INVISIBLE);
                            // With an empty list, countTatol resets the total to ¥0.00 and hides
                            // every badge and icon.
                            countTatol();
                        }

                    }

                    @Override
                    public void onFailed() {
                        commonAdapter.notifyDataSetChanged();
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    //更新购物车数量
    private void updateProductSum(String cartId, String num, int position) {
        // Sends the cart id and the requested quantity. Only a response with code "0000" changes
        // anything; other codes, errors and failures leave the list and views unchanged.
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/shoppingCart/updateShoppingCartGoods.htm", JSONUtil.updateSumShoppingCartListJson(cartId, num),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        Log.e("updateProductSum", response);
                        InventoryBean inventoryBean = new Gson().fromJson(response, InventoryBean.class);
                        if (inventoryBean.getCode().equals("0000")) {
                            // When stock is below the request, the quantity is capped at the
                            // stock. Example: requesting 6 with a stock of 4 shows a toast with 4
                            // and stores "4" for this row.
                            if (inventoryBean.getDatas().getStock() < Integer.parseInt(num)) {
                                ToastUtil.showToast("当前最大库存数为" + inventoryBean.getDatas().getStock());
                                tvNumber.setText("" + inventoryBean.getDatas().getStock());
                                // This countTatol call still sees the old quantity, because the
                                // list is updated after it. The rebind from notifyDataSetChanged
                                // calls countTatol again from convert, this time with the new
                                // value.
                                countTatol();
                                //更改list的值显示在列表
                                productList.get(position).setGoodsNum("" + inventoryBean.getDatas().getStock());
                                commonAdapter.notifyDataSetChanged();
                            } else {
                                tvNumber.setText(num);
                                countTatol();
                                //更改list的值显示在列表
                                productList.get(position).setGoodsNum(num);
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * Clicks on iv_back, cb_select_all, tv_title_right, tv_go_shopping, tv_submit_order and
     * tv_free_postage. The switch below has no case for tv_free_postage, so that tap does nothing.
     */
    @OnClick({R.id.cb_select_all, R.id.tv_go_shopping, R.id.tv_submit_order, R.id.tv_title_right, R.id.tv_free_postage, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_select_all:
                // isChecked already reflects the state after the tap. Every item gets the same
                // flag, and notifyDataSetChanged then rebinds each row checkbox with its listener
                // detached.
                if (cbSelectAll.isChecked()) {
                    for (ShoppingCartListBean.DatasBean datasBean : productList) {
                        datasBean.setIsCheck(1);
                    }
                } else {
                    for (ShoppingCartListBean.DatasBean datasBean : productList) {
                        datasBean.setIsCheck(0);
                    }
                }
                countTatol();
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_right:
                // Switches between browse mode and manage mode. Manage mode relabels the submit
                // button and hides the total row, and the submit case compares that label to
                // choose between delete and order.
                if (tvTitleRight.getText().toString().equals("管理")) {
                    tvTitleRight.setText("完成");
                    tvSubmitOrder.setText("删除");
                    llTotal.setVisibility(View.INVISIBLE);
                } else {
                    tvTitleRight.setText("管理");
                    tvSubmitOrder.setText("结算");
                    llTotal.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_go_shopping:
                //点击去逛逛去到商城首页
                EventBus.getDefault().post(new Event(0), "store_check");
                EventBus.getDefault().post(new Event(2), "pay_result");
                finish();
                break;
            case R.id.tv_submit_order:
                // Scans the list for any checked item. This is the only place where checkPtoduct
                // is set to true.
                for (ShoppingCartListBean.DatasBean bean : productList) {
                    if (bean.getIsCheck() == 1) {
                        checkPtoduct = true;
                    }
                }
                // The current submit label decides the action: with the manage-mode label it asks
                // for confirmation before deleting, otherwise it starts the order request. Both
                // paths show the same toast when nothing is checked.
                if (tvSubmitOrder.getText().toString().equals("删除")) {
                    if (checkPtoduct) {
                        checkPtoduct = false;
                        deleteDialog();
                    } else {
                        ToastUtils.showShort("你还没有选择宝贝哦");
                    }
                } else {
                    //未选择商品不可以提交订单
                    if (checkPtoduct) {
                        checkPtoduct = false;
                        creatOrder();
                    } else {
                        ToastUtils.showShort("你还没有选择宝贝哦");
                    }
                }
                break;
        }
    }

    //删除购物车商品
    private void delete() {
        // These locals shadow the fields of the same names. Checked items are joined in list
        // order; for example, goods 5/spec 9 and goods 7/spec 2 give "5|7" and "9|2".
        String goodsid = "";
        String specid = "";
        Log.e("productListss", "productList---" + productList.size());
        for (ShoppingCartListBean.DatasBean bean : productList) {
            if (bean.getIsCheck() == 1) {
                if (goodsid.equals("")) {
                    goodsid = bean.getGoodsId();
                    specid = bean.getSpecId();
                } else {
                    goodsid = goodsid + "|" + bean.getGoodsId();
                    specid = specid + "|" + bean.getSpecId();
                }

            }
        }
        Log.e("delete", JSONUtil.creatOrderJson("", goodsid, "", "", specid));
        loadingDialog.show();
        // The delete request reuses creatOrderJson, passing empty strings for the fields a delete
        // does not need.
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/shoppingCart/deleteShoppingCartGoods.htm", JSONUtil.creatOrderJson("", goodsid, "", "", specid),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("delete", response);
                        // Any successful response reloads page 1 with the loading dialog; the
                        // response body is not checked.
                        initData(null, 1);

                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void creatOrder() {
        String goodsid = "";
        String goodsNum = "";
        String specid = "";
        Log.e("productListss", "productList---" + productList.size());
        // Same joining as in delete, with quantities added. The three strings stay aligned by
        // position, so the nth parts of each describe the same item.
        for (ShoppingCartListBean.DatasBean bean : productList) {
            if (bean.getIsCheck() == 1) {
                if (goodsid.equals("")) {
                    goodsid = bean.getGoodsId();
                    goodsNum = bean.getGoodsNum();
                    specid = bean.getSpecId();
                } else {
                    goodsid = goodsid + "|" + bean.getGoodsId();
                    goodsNum = goodsNum + "|" + bean.getGoodsNum();
                    specid = specid + "|" + bean.getSpecId();
                }

            }
        }
        // goodsid and the other strings are reassigned in the loop, so they are not effectively
        // final. The anonymous callback can only capture these final copies.
        String finalSpecid = specid;
        String finalGoodsid = goodsid;
        String finalGoodsNum = goodsNum;
        loadingDialog.show();
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/order/postOrderDetail.htm", JSONUtil.creatOrderJson("", goodsid, goodsNum, "", specid),
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("creat_order", response);
                        CreateOrderBean createOrderBean = new Gson().fromJson(response, CreateOrderBean.class);
                        // On code "0000", the joined strings, entrance "2" and all forwarded
                        // extras go to the order screen. Any other code shows the server's message
                        // instead.
                        if (createOrderBean.getCode().equals("0000")) {
                            Intent intent = new Intent(ActivityShoppingCar.this, ProductOrderActivity.class);
                            intent.putExtra("spec_id", finalSpecid);
                            intent.putExtra("goods_id", finalGoodsid);
                            intent.putExtra("goods_num", finalGoodsNum);
                            intent.putExtra("entrance", "2");
                            intent.putExtra("isFromLimitedTime", isFromLimitedTime);
                            intent.putExtra("memberOrderIdsss", orderId);
                            intent.putExtra("thankFee", thankFee);
                            intent.putExtra("price", price);
                            intent.putExtra("ruleType", ruleType);
                            intent.putExtra("areaId", areaId);
                            intent.putExtra("endAreaId", endAreaId);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(createOrderBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void deleteDialog() {
        // show() is called before setContentView because AlertDialog sets up its own content when
        // it is first shown, which would replace a view set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView message = view.findViewById(R.id.message);
        message.setText("确定删除该商品?");
        TextView confirm = view.findViewById(R.id.yes);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF0000"));
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The request is sent first, then the dialog closes. The reload after a successful
                // delete happens later, in delete's callback.
                delete();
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
     * Shows the freight text from the last load. When logistics is still null, the TextView shows
     * empty text.
     */
    private void dialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.pop_logistics, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.tv_title);
        title.setText("满包邮");
        TextView message = view.findViewById(R.id.tv_text);
        message.setText(logistics);
        ImageView sure = view.findViewById(R.id.iv_close);
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    /**
     * Handles events posted with the tag "finishActivity". Only code 1 closes the screen; other
     * codes are ignored.
     */
    @Subscriber(tag = "finishActivity")
    private void finishActivity(Event event) {
        if (event.getCode() == 1) {
            finish();
        }
    }
}
