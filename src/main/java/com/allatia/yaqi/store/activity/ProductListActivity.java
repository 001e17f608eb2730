/*
 * Shows a paged product list for one category, taken from the intent extras, with pull-to-refresh
 * and load-more. Setup sets the title, registers the refresh listeners, sends the request for page
 * 1 and builds the adapter. Each non-empty response appends its records to the shared productList
 * and advances the page field, which load-more then requests next. An empty first page swaps the
 * list for an empty-state view. Tapping a row opens the detail screen with that product's id.
 */
package com.allatia.yaqi.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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
import com.allatia.yaqi.store.bean.ProductListBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品列表
 */

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    private CommonAdapter commonAdapter;
    /**
     * Category id from the intent, sent with every list request; it stays null if the extra is
     * absent.
     */
    private String type_id;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared by the adapter and the response handler; rows are only appended here,
     * and cleared only on pull-to-refresh.
     */
    private List<ProductListBean.DatasBean.RecordsBean> productList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, rises only after a non-empty response and returns to 1
     * on refresh; after pages 1 and 2 load it is 3, and stays 3 if page 3 comes back empty.
     */
    private int page = 1;
    @BindView(R.id.ll_no_produce)
    LinearLayout llNoProduce;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initEventAndData() {
        initView();
        // Passes a null refresh layout because no spinner is running on first load, so the
        // callbacks skip stopping one.
        initData(null, 1);
        initAdapter();
    }

    /**
     * 初始化view
     */
    private void initView() {
        String title = getIntent().getStringExtra("type_title");
        if (title != null) {
            tvTitle.setText(title);
        }
        type_id = getIntent().getStringExtra("type_id");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvProductList.setLayoutManager(mLayoutManager);
        // Row changes do not change the RecyclerView's own size, so it can skip re-measuring
        // itself when the list updates.
        rvProductList.setHasFixedSize(true);
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the list before requesting, so the fresh first page
                // replaces old rows rather than appending to them.
                page = 1;
                productList.clear();
                commonAdapter.notifyDataSetChanged();
                initData(refreshLayout, page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever page the field holds, which is one past the last non-empty
                // page loaded.
                initData(refreshLayout, page);
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        commonAdapter = new CommonAdapter<ProductListBean.DatasBean.RecordsBean>(mContext, R.layout.item_product_list, productList) {
            @Override
            public void convert(ViewHolder holder, final ProductListBean.DatasBean.RecordsBean data, int position) {
                holder.setText(R.id.tv_product_mome, data.getName());
                holder.setText(R.id.tv_product_price, "\u00A5" + data.getPrice());
                holder.setText(R.id.tv_old_price, "\u00A5" + data.getMarketPrice());
                // Prices arrive as strings, so a zero market price is matched on the exact text
                // "0.00". INVISIBLE hides the old price but keeps its space. Both branches set
                // visibility because recycled holders keep the last row's state.
                if (productList.get(position).getMarketPrice().equals("0.00")) {
                    holder.getView(R.id.rl_market_price).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.rl_market_price).setVisibility(View.VISIBLE);
                }
                // Same string test for the bonus label; a value such as "0.0" would still be
                // shown.
                if (data.getGiveBean().equals("0.00")) {
                    holder.getView(R.id.tv_give_bean).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.tv_give_bean).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_give_bean, "赠" + data.getGiveBean() + "豆");
                holder.setText(R.id.tv_product_sales_volume, "销量：" + data.getSales());
                ImageView imageView = holder.getView(R.id.iv_product);
                GlideLoadUtils.load(mContext, productList.get(position).getHeadImg(), imageView);
                // The listener is replaced on each bind so it captures this row's data, not that
                // of an earlier row in a recycled holder.
                holder.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                        intent.putExtra("product_id", data.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvProductList.setAdapter(commonAdapter);
    }

    /***
     * 网络请求
     */
    private void initData(final RefreshLayout refreshLayout, final int page) {
        // Request body is built from the page and category id; the remaining arguments are passed
        // as blanks and zeros.
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/product/getProductList.htm",
                JSONUtil.getProductListJson(page, "", "", type_id, "", "", 0, 0), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The parameter shadows the field; it is null for the initial load, so
                        // only a pull or load-more spinner is stopped here.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ProductListBean productListBean = new Gson().fromJson(response, ProductListBean.class);
                        // Reads the field, not the parameter, because the field has not been
                        // incremented yet; only a first-page response decides between the
                        // empty-state view and the list.
                        if (ProductListActivity.this.page == 1) {
                            if (productListBean.getDatas().getRecords().size() == 0) {
                                llNoProduce.setVisibility(View.VISIBLE);
                                rvProductList.setVisibility(View.GONE);
                            } else {
                                llNoProduce.setVisibility(View.GONE);
                                rvProductList.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty page leaves the page number unchanged, so the next load-more
                        // asks for the same page again.
                        if (productListBean.getDatas().getRecords().size() == 0) {
                            return;
                        }
                        // Increment comes before appending so the next load-more requests the
                        // following page.
                        ProductListActivity.this.page++;
                        productList.addAll(productListBean.getDatas().getRecords());
                        commonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; key handling is unchanged from the base class.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button click handler to this activity's
        // inflated views.
        ButterKnife.bind(this);
    }
}
