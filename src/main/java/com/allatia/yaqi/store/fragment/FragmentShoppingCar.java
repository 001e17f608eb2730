/*
 * Shopping cart screen: loads the cart rows from the server into productList and shows them in a
 * RecyclerView with a check box and quantity buttons on each row. tvPrice shows a running total of
 * the checked rows. Loading starts when the fragment becomes visible, on pull to refresh and after
 * a delete, always through initData. initData clears the list for page 1 and sets isRefresh while
 * the request runs. Quantity changes go to the server first and reach the list only on a success
 * reply, clamped to the reported stock. The title-bar toggle switches the bottom button between
 * checkout, which posts the checked rows as an order and opens ProductOrderActivity, and delete,
 * which asks for confirmation, removes the checked rows and reloads page 1.
 */
package com.allatia.yaqi.store.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductOrderActivity;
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

/**
 * 购物车
 */

public class FragmentShoppingCar extends BaseFragment {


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
    @BindView(R.id.iv_logistics)
    ImageView ivLogistics;
    @BindView(R.id.tv_free_postage)
    TextView tvFreePostage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;

    @BindView(R.id.iv_logistics2)
    ImageView ivLogistics2;
    @BindView(R.id.tv_free_postage2)
    TextView tvFreePostage2;
    @BindView(R.id.ll_not_have_shopping)
    LinearLayout llNotHaveShopping;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reset to 1 by pull to refresh and advanced after each reply that carries rows.
     */
    private int page;
    /**
     * Cart rows as loaded; the adapter, the total, select-all, delete and order building all read
     * the isCheck and goodsNum stored on these beans, so selection and counts live here rather
     * than in the row views.
     */
    private List<ShoppingCartListBean.DatasBean> productList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * True from the start of initData until its reply, error or failure callback runs; the list's
     * touch listener reads it.
     */
    private boolean isRefresh = false;
    /**
     * Gate for setUserVisibleHint: cleared when a visibility-triggered load starts and set again
     * by each initData callback, so repeated visibility changes during one load start no second
     * request.
     */
    private boolean isResponse = true;
    /**
     * Freight description of the first row from the last non-empty load, shown by the postage
     * dialog.
     */
    private String logistics;
    /**
     * Quantity view of the row bound most recently by convert; updateProductSum writes to it.
     */
    private TextView tvNumber;

    Unbinder unbinder;
    /**
     * Cart layout resource supplied to BaseFragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * No load starts here; loads come from setUserVisibleHint, pull to refresh and a finished
     * delete.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initAdapter();
        refresh();
    }

    private void initView() {
            ivBack.setVisibility(View.GONE);
            tvTitle.setText("购物车");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("管理");
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    rvProductOrder.setLayoutManager(mLayoutManager);
    // Item changes then do not re-measure the RecyclerView itself.
    rvProductOrder.setHasFixedSize(true);
    // block touches on the list while a request is running
    rvProductOrder.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isRefresh)
                return true;
            else
                return false;
        }
    });
    // Both logistics icons open the same postage dialog; countTatol decides which of the two is
    // visible.
    ivLogistics.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog();
        }
    });
    ivLogistics2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog();
        }
    });
}

    /**
     * Each time the fragment becomes visible with no load pending, reloads page 1; isResponse is
     * cleared first, so a further call before the reply does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResponse && isVisibleToUser) {
            isResponse = false;
            // tvTitleRight is null before the views are bound, so then only the load runs;
            // otherwise the screen also leaves manage mode for checkout mode with the total shown.
            if (tvTitleRight == null) {
                initData(null, 1);
            } else {
                initData(null, 1);
                tvTitleRight.setText("管理");
                tvSubmitOrder.setText("结算");
                llTotal.setVisibility(View.VISIBLE);
                Log.e("resume", "setUserVisibleHint");
            }
        }
    }

    /**
     * A refresh restarts from page 1 with an empty list and passes the layout on so the reply can
     * end the refresh animation.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                productList.clear();
                initData(refreshLayout, page);
            }
        });
    }

    /**
     * Rows read and write their bean by position, and every bind recomputes the total.
     */
    private void initAdapter() {
        commonAdapter = new CommonAdapter<ShoppingCartListBean.DatasBean>(mContext, R.layout.item_shopping_cart, productList) {
            @Override
            public void convert(ViewHolder holder, ShoppingCartListBean.DatasBean datasBean, int position) {
                CheckBox cbDelect = holder.getView(R.id.cb_select);
                // drop the listener of a recycled row before restoring its checked state
                cbDelect.setOnCheckedChangeListener(null);
                // isCheck 1 means selected; any other value shows the box unchecked.
                if (productList.get(position).getIsCheck() == 1) {
                    cbDelect.setChecked(true);
                } else {
                    cbDelect.setChecked(false);
                }
                cbDelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        Log.e("cbDelect", "cbDelect---" + cbDelect.isChecked());
                        // After marking this row, select-all ends checked only when every row is
                        // checked: with 3 rows of which 2 are checked, count ends at 2, not 3, so
                        // it ends unchecked. setChecked fires no click, so the OnClick select-all
                        // loop does not run here.
                        if (b) {
                            Log.e("cbDelect", "cbDelect---" + cbDelect.isChecked());
                            productList.get(position).setIsCheck(1);
                            int count = 0;
                            for (ShoppingCartListBean.DatasBean bean : productList) {
                                if (bean.getIsCheck() == 1) {
                                    count += 1;
                                }
                                if (count == productList.size()) {
                                    cbSelectAll.setChecked(true);
                                } else {
                                    cbSelectAll.setChecked(false);
                                }
                            }
                        } else {
                            // Unchecking any row always clears select-all.
                            productList.get(position).setIsCheck(0);
                            cbSelectAll.setChecked(false);
                        }
                        countTatol();
                    }
                });

                // Runs on every bind, so each rebind after notifyDataSetChanged brings the total
                // up to date.
                countTatol();

                holder.setText(R.id.tv_product_mome, productList.get(position).getGoodsName());
                TextView spec = holder.getView(R.id.tv_product_type);
                // An empty spec name hides the label with INVISIBLE, keeping its space in the row.
                if (!productList.get(position).getSpecName().equals("")) {
                    spec.setText(productList.get(position).getSpecName());
                    spec.setVisibility(View.VISIBLE);
                } else {
                    spec.setVisibility(View.INVISIBLE);
                }
                TextView tv_dou = holder.getView(R.id.tv_dou);
                // A bean reward of exactly the string 0.00 hides the label; any other string, such
                // as 5.00, shows it.
                if (productList.get(position).getGiveBean().equals("0.00")) {
                    tv_dou.setVisibility(View.GONE);
                } else {
                    tv_dou.setVisibility(View.VISIBLE);
                    tv_dou.setText(new StringBuffer().append("赠送:").
                            append(productList.get(position).getGiveBean()).
                            append("豆"));
                }
                holder.setText(R.id.tv_product_price, "¥" + productList.get(position).getGoodsPrice());
                ImageView imageView = holder.getView(R.id.iv_product);
                GlideLoadUtils.load(FragmentShoppingCar.this, productList.get(position).getGoodsImg(), imageView);

                // Tapping the name opens product detail for this row's goods id.
                holder.getView(R.id.tv_product_mome).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("product_id", datasBean.getGoodsId());
                        startActivity(intent);
                    }
                });
                ImageView ivNumberSubtract = holder.getView(R.id.iv_number_subtract);
                ImageView ivNumberAdd = holder.getView(R.id.iv_number_add);
                tvNumber = holder.getView(R.id.tv_number);
                tvNumber.setText(datasBean.getGoodsNum());
                ivNumberSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the count from the bean, not the view, and sends a request only
                        // above 1, so the lowest count reachable here is 1; the bean changes only
                        // when the server replies.
                        int number = Integer.parseInt(productList.get(position).getGoodsNum());
                        if (number > 1) {
                            number -= 1;
                            updateProductSum(datasBean.getId(), "" + number, position);
                        }
                    }
                });
                ivNumberAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper limit here; updateProductSum clamps to the stock the server
                        // reports.
                        int number = Integer.parseInt(productList.get(position).getGoodsNum());
                        number += 1;
                        updateProductSum(datasBean.getId(), "" + number, position);
                    }
                });
            }
        };
        rvProductOrder.setAdapter(commonAdapter);
    }

    /**
     * Sums price times count over checked rows, parsing both from strings, and shows the result
     * with two decimals; with nothing checked the sum stays 0 and the label reads ¥0.00.
     */
    private void countTatol() {
        DecimalFormat df = new DecimalFormat("######0.00");
        double tatol = 0;
        // Worked example: a checked row of 12.50 × 2 and an unchecked row of 40.00 × 1 give 25.00.
        for (ShoppingCartListBean.DatasBean bean : productList) {
            if (bean.getIsCheck() == 1) {
                double goodsPrice = Double.valueOf(bean.getGoodsPrice());
                int count = Integer.parseInt(bean.getGoodsNum());
                tatol += count * goodsPrice;
            }
        }
        // Free postage from 88 on. From there, the banner and
        // icon pair depends on row count: more than 3 rows shows the "2" pair, otherwise the first
        // pair. For example, 30.00 × 2 plus 15.50 × 2 gives 91.00, which shows a banner; 87.50
        // hides both.
        if (tatol >= 88) {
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
            tvFreePostage.setVisibility(View.GONE);
            tvFreePostage2.setVisibility(View.GONE);
            ivLogistics.setVisibility(View.GONE);
            ivLogistics2.setVisibility(View.GONE);
        }
        tvPrice.setText("¥" + df.format(tatol));
    }

    /**
     * Requests one page of the cart; page 1 empties the list first, so the reply replaces rather
     * than appends. Every callback clears isRefresh, ends any refresh animation and sets
     * isResponse again.
     */
    private void initData(RefreshLayout refreshLayout, int pageno) {
        isRefresh = true;
        if (pageno == 1) {
            productList.clear();
        }
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/shoppingCart/getShoppingCartList.htm", JSONUtil.getShoppingCartListJson(pageno), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Redraws the list, which may have been cleared for page 1 before the request.
                commonAdapter.notifyDataSetChanged();
                isRefresh = false;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                isResponse = true;
            }

            @Override
            public void onSuccess(String response, int id) {
                isRefresh = false;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                isResponse = true;
                Log.e("product_detail", response);
                // A reply with rows appends them, takes the freight text and free-postage
                // threshold from the first row and hides the empty-cart view.
                ShoppingCartListBean shoppingCartListBean = new Gson().fromJson(response, ShoppingCartListBean.class);
                if (shoppingCartListBean.getDatas().size() > 0) {
                        page++;
                        productList.addAll(shoppingCartListBean.getDatas());
                        // Taken from the first row of the whole list, which after a page 1 load is
                        // the first row of this reply.
                        logistics = productList.get(0).getFreightDescribe();
                        commonAdapter.notifyDataSetChanged();
                        llNotHaveShopping.setVisibility(View.GONE);
                        tvTitleRight.setVisibility(View.VISIBLE);
                        tvFreePostage.setText("满"+shoppingCartListBean.getDatas().get(0).getExempt()+"元包邮");
                    } else {
                        // An empty reply shows the empty-cart view, hides the manage button and
                        // calls countTatol directly, because with no rows convert never runs; with
                        // the list cleared this shows ¥0.00 and hides the postage banners and
                        // icons.
                        commonAdapter.notifyDataSetChanged();
                        llNotHaveShopping.setVisibility(View.VISIBLE);
                        tvTitleRight.setVisibility(View.INVISIBLE);
                        countTatol();
                    }
            }

            @Override
            public void onFailed() {
                commonAdapter.notifyDataSetChanged();
                isRefresh = false;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                isResponse = true;
            }
        });
    }

    /**
     * Sends the requested count for one cart row. On code 0000 the row takes the lower of the
     * requested count and the reported stock: a request of 6 against stock 5 shows a toast and
     * sets 5. On error, failure or any other code the bean is untouched, so the row keeps its
     * previous count.
     */
    private void updateProductSum(String cartId, final String num, final int position) {
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/shoppingCart/updateShoppingCartGoods.htm", JSONUtil.updateSumShoppingCartListJson(cartId, num), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                Log.e("updateProductSum", response);
                InventoryBean inventoryBean = new Gson().fromJson(response, InventoryBean.class);
                if (inventoryBean.getCode().equals("0000")) {
                    if (inventoryBean.getDatas().getStock() < Integer.parseInt(num)) {
                        ToastUtil.showToast("当前最大库存数为" + inventoryBean.getDatas().getStock());
                        tvNumber.setText("" + inventoryBean.getDatas().getStock());
                        // countTatol runs before the bean is updated; the rebind from
                        // notifyDataSetChanged recomputes the total with the new count.
                        countTatol();
                        productList.get(position).setGoodsNum("" + inventoryBean.getDatas().getStock());
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        tvNumber.setText("" + num);
                        countTatol();
                        productList.get(position).setGoodsNum("" + num);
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
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cb_select_all, R.id.tv_title_right, R.id.tv_go_shopping, R.id.tv_submit_order, R.id.tv_free_postage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // By click time the box already shows its new state, so every row follows it and
                // the adapter rebinds.
                if (cbSelectAll.isChecked()) {
                    for (ShoppingCartListBean.DatasBean bean : productList) {
                        bean.setIsCheck(1);
                    }
                } else {
                    for (ShoppingCartListBean.DatasBean bean : productList) {
                        bean.setIsCheck(0);
                    }
                }
                countTatol();
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_go_shopping:
                // Posts Event(0) on the simple EventBus with the tag store_check, reaching
                // subscribers registered for that tag.
                EventBus.getDefault().post(new Event(0),"store_check");
                break;
            case R.id.tv_submit_order:
                // checkPtoduct becomes true if any row is checked; each branch resets it before
                // acting and it stays false when none is, so one press does not carry over into
                // the next.
                for (ShoppingCartListBean.DatasBean bean : productList) {
                    if (bean.getIsCheck() == 1) {
                        checkPtoduct = true;
                    }
                }
                // The button text decides the mode: 删除 after the manage toggle, otherwise
                // checkout.
                if (tvSubmitOrder.getText().toString().equals("删除")) {
                    if (checkPtoduct) {
                        checkPtoduct = false;
                        deleteDialog();
                    } else {
                        ToastUtils.showShort("你还没有选择宝贝哦");
                    }
                } else {
                    if (checkPtoduct) {
                        checkPtoduct = false;
                        creatOrder();
                    } else {
                        ToastUtils.showShort("你还没有选择宝贝哦");
                    }
                }
                break;
            case R.id.tv_title_right:
                // Toggles manage mode; the total block is made INVISIBLE rather than GONE, so the
                // footer keeps its space.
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
        }
    }

    /**
     * Joins goods and spec ids of the checked rows with | in list order: checked rows with goods
     * 11 and 12 and specs 3 and 7 give 11|12 and 3|7. These go into the goods and spec slots of
     * creatOrderJson with the other slots empty. Any reply reloads page 1, and the loading dialog
     * is closed in every callback.
     */
    private void delete() {
        String goodsid = "";
        String specid = "";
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
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/shoppingCart/deleteShoppingCartGoods.htm", JSONUtil.creatOrderJson("", goodsid, "", "", specid), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                Log.e("delete", response);
                initData(null, 1);
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the same | joined lists as delete plus a matching goodsNum list, so the three strings
     * line up position by position.
     */
    private void creatOrder() {
        String goodsid = "";
        String goodsNum = "";
        String specid = "";
        Log.e("productListss", "productList---" + productList.size());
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
        Log.e("creat_order", JSONUtil.creatOrderJson("", goodsid, goodsNum, "", specid));
        loadingDialog.show();
        // Copied into locals assigned once, because the anonymous callback can capture only
        // effectively final variables.
        String finalSpecid = specid;
        String finalGoodsid = goodsid;
        String finalGoodsNum = goodsNum;
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/order/postOrderDetail.htm", JSONUtil.creatOrderJson("", goodsid, goodsNum, "", specid), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                loadingDialog.dismiss();
                Log.e("creat_order", response);
                CreateOrderBean createOrderBean = new Gson().fromJson(response, CreateOrderBean.class);
                // Code 0000 opens the order screen with the joined ids and counts and entrance 2;
                // any other code shows the server message.
                if (createOrderBean.getCode().equals("0000")) {
                    Intent intent = new Intent(getActivity(), ProductOrderActivity.class);
                    intent.putExtra("spec_id", finalSpecid);
                    intent.putExtra("goods_id", finalGoodsid);
                    intent.putExtra("goods_num", finalGoodsNum);
                    intent.putExtra("entrance", "2");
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

    /**
     * Confirmation dialog on the dialog_login layout; its content view is set after show(), and
     * confirm runs delete before closing.
     */
    private void deleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText("确定删除该商品?");
        TextView confirm = (TextView) view.findViewById(R.id.yes);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#FF0000"));
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                delete();
                dialog.dismiss();

            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shows logistics, the freight text from the last non-empty load, in the postage popup; the
     * close icon dismisses it.
     */
    private void dialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.pop_logistics, null);
        dialog.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("满包邮");
        TextView message = (TextView) view.findViewById(R.id.tv_text);
        message.setText(logistics);
        ImageView sure = (ImageView) view.findViewById(R.id.iv_close);
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Set by the submit handler when any row is checked and reset before the delete or order step.
     */
    private boolean checkPtoduct = false;

    /**
     * Binds the ButterKnife fields to the root view from BaseFragment and keeps the Unbinder for
     * onDestroyView; the bound views stay null until this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
