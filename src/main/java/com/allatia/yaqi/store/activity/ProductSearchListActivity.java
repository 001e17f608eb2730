/*
 * Shows a product search screen that switches between a saved search-history panel and a paged,
 * sortable result list. A search starts from the keyboard search action, the title-right button or
 * a tapped history entry; each sets key, resets page to 1 and calls initData, which posts the
 * query with the current price range, sale and sort values and fills productList for the shared
 * adapter. Pull-to-refresh and load-more reuse those same fields, so they repeat the last query,
 * while the tab buttons change sale, sort or the price range before fetching again. History terms
 * are added at the front, trimmed once the list passes seven, and stored as JSON under
 * "search_history".
 */
package com.allatia.yaqi.store.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.config.HttpConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.ProductListBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.CommonUtil;
import com.allatia.yaqi.store.util.DialogUtil;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.store.widget.CustomDialog;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Des:商品查询
 */
public class ProductSearchListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rb_synthesize)
    RadioButton rbSynthesize;
    @BindView(R.id.rb_sales_volume)
    RadioButton rbSalesVolume;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_screen)
    RadioButton rbScreen;
    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    @BindView(R.id.tv_clean_history)
    TextView tvCleanHistory;
    @BindView(R.id.ll_id_search_history)
    LinearLayout llIdSearchHistory;
    @BindView(R.id.view_first)
    View viewFirst;
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.view_third)
    View viewThird;
    @BindView(R.id.view_fourth)
    View viewFourth;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;

    /**
     * Backing list of commonAdapter; initData replaces it for page 1 and appends to it for later
     * pages, so it must only be mutated together with a notifyDataSetChanged call.
     */
    private List<ProductListBean.DatasBean.RecordsBean> productList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private CommonAdapter searchHistoyrAdapter;
    /**
     * Next page number to request: set to 1 before a fresh query and advanced only after a
     * successful, non-empty response, so load-more asks for this value.
     */
    private int page = 1;
    /**
     * Current search term; it stays set after the text box is cleared, so refresh and load-more
     * keep using the last submitted term.
     */
    private String key = "";
    /**
     * Lower and upper price bounds sent with every query; empty strings mean no range, and only
     * the screen dialog's confirm button fills them.
     */
    private String price1 = "";
    private String price2 = "";
    /**
     * sale is the value sent to the server, while saleType only records which of the two values
     * the next sales-tab tap should pick.
     */
    private int sale = 0;
    private int saleType = 0;
    /**
     * sort is sent to the server and sortType tracks the alternation for the price tab, in the
     * same way as sale and saleType.
     */
    private int sort = 0;
    private int sortType = 0;
    private Dialog dialog;
    private EditText minPrice;
    private EditText maxPrice;
    private SPUtils spUtils;
    private List<String> historyList = new ArrayList<>();
    /**
     * True while a request is in flight; the touch listener on the product list reads it, and
     * every callback path of initData resets it.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_list_search;
    }

    /**
     * Builds views and history first, then the adapters, and only then attaches the text
     * listeners, because those listeners touch searchHistoyrAdapter.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initAdapter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box returns to the history panel and hides the tabs, list and empty
                // view, without touching key or productList.
                if (etSearch.getText().toString().length() <= 0) {
                    rvHistoryList.setVisibility(View.VISIBLE);
                    llIdSearchHistory.setVisibility(View.VISIBLE);
                    llNoGoods.setVisibility(View.GONE);
                    rlTab.setVisibility(View.GONE);
                    llProductList.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed here; returning false for other actions
                // leaves them to the default handling.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtil.hideKeyboard(etSearch);
                    // An empty box does not search; it just shows the history panel again.
                    if (etSearch.getText().toString().length() > 0) {
                        key = etSearch.getText().toString();
                        rvHistoryList.setVisibility(View.GONE);
                        llIdSearchHistory.setVisibility(View.GONE);
                        llNoGoods.setVisibility(View.GONE);
                        rlTab.setVisibility(View.VISIBLE);
                        llProductList.setVisibility(View.VISIBLE);
                        // Resetting page before initData makes the request ask for page 1 and
                        // clears the current results first.
                        page = 1;
                        initData(null,page,key,price1,price2,sale,sort);
                        searchHistoyrAdapter.notifyDataSetChanged();
                        // Duplicates are skipped, so a repeated term keeps its old position
                        // instead of moving to the front.
                        if (!historyList.contains(key)) {
                            historyList.add(0,key);
                            // Example: with seven stored terms a new one makes eight, and the
                            // last, oldest entry is removed to get back to seven.
                            if(historyList.size() > 7){
                                historyList.remove(historyList.get(historyList.size()-1));
                            }
                            // Persisting after each change keeps the saved JSON in step with
                            // historyList, which initView reads back on the next launch.
                            spUtils.put("search_history",new Gson().toJson(historyList));
                            searchHistoyrAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rvHistoryList.setVisibility(View.VISIBLE);
                        llIdSearchHistory.setVisibility(View.VISIBLE);
                        llNoGoods.setVisibility(View.GONE);
                        rlTab.setVisibility(View.GONE);
                        llProductList.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Restores saved history, sets the initial panel visibility and layout managers, then
     * registers the refresh listeners and builds the price dialog, which onDestroy later
     * dismisses.
     */
    private void initView() {
        spUtils = SPUtils.getInstance();
        // The saved JSON is parsed back into a string list; the null check covers a parse that
        // yields no list, leaving history empty.
        List<String> spList = new Gson().fromJson(spUtils.getString("search_history"), new TypeToken<List<String>>() {
        }.getType());
        if(spList != null){
            historyList.addAll(spList);
        }

        rvHistoryList.setVisibility(View.VISIBLE);
        llIdSearchHistory.setVisibility(View.VISIBLE);
        // The tab row and result list start INVISIBLE rather than GONE, so they keep their layout
        // space until a search shows them.
        rlTab.setVisibility(View.INVISIBLE);
        llProductList.setVisibility(View.INVISIBLE);
        // History terms are laid out in three vertical staggered columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvHistoryList.setLayoutManager(manager);
        rvHistoryList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvProductList.setLayoutManager(mLayoutManager);
        rvProductList.setHasFixedSize(true);
        // Block touches on the list while a request is running
        rvProductList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so scrolling and item taps are ignored until
                // the running request's callback clears isRefresh.
                if(isRefresh){
                    return true;
                }else{
                    return false;
                }
            }
        });
        refresh();
        initPriceDialog();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the same key, price range, sale and
                // sort as the last query.
                page = 1;
                initData(refreshLayout, page, key, price1, price2, sale, sort);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current page, which onSuccess already advanced past the last
                // page received, for example 2 after the first page loaded.
                initData(refreshLayout, page, key, price1, price2, sale, sort);
            }
        });
    }

    /**
     * Binds product rows to productList and history entries to historyList; both adapters hold
     * these lists directly, so updates elsewhere only need notifyDataSetChanged.
     */
    private void initAdapter() {
        commonAdapter = new CommonAdapter<ProductListBean.DatasBean.RecordsBean>(mContext, R.layout.item_product_list, productList) {
            @Override
            public void convert(ViewHolder holder, ProductListBean.DatasBean.RecordsBean data, int position) {

                holder.setText(R.id.tv_product_mome, data.getName());
                holder.setText(R.id.tv_product_price, "¥"+data.getPrice());
                holder.setText(R.id.tv_old_price, "¥"+data.getMarketPrice());
                // A market price of exactly "0.00" hides the crossed-out price block; the text is
                // still set, so a recycled row always shows current values once visible.
                if(productList.get(position).getMarketPrice().equals("0.00")){
                    holder.getView(R.id.rl_market_price).setVisibility(View.INVISIBLE);
                }else{
                    holder.getView(R.id.rl_market_price).setVisibility(View.VISIBLE);
                }
                // The same "0.00" rule hides the bonus label when the product gives none.
                if(data.getGiveBean().equals("0.00")){
                    holder.getView(R.id.tv_give_bean).setVisibility(View.INVISIBLE);
                }else{
                    holder.getView(R.id.tv_give_bean).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_give_bean, "赠"+data.getGiveBean()+"豆");

                holder.setText(R.id.tv_product_sales_volume, "销量："+data.getSales());
                ImageView imageView = holder.getView(R.id.iv_product);
                GlideLoadUtils.load(mContext,productList.get(position).getHeadImg(),imageView);
                // Tapping a row opens ProductDetailActivity with the product's id under the
                // "product_id" extra.
                holder.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ProductSearchListActivity.this, ProductDetailActivity.class);
                        intent.putExtra("product_id",data.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvProductList.setAdapter(commonAdapter);

        // History entries rerun the search directly; unlike typed searches they do not reorder or
        // save history.
        searchHistoyrAdapter = new CommonAdapter<String>(mContext, R.layout.item_product_list_history, historyList) {
            @Override
            public void convert(ViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_history,data);
                holder.getView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        rvHistoryList.setVisibility(View.GONE);
                        llIdSearchHistory.setVisibility(View.GONE);
                        rlTab.setVisibility(View.VISIBLE);
                        llProductList.setVisibility(View.VISIBLE);
                        // Setting the text fires afterTextChanged, which does nothing here because
                        // the text is non-empty.
                        etSearch.setText(data);
                        key = data;
                        initData(null,page,key,price1,price2,sale,sort);
                    }
                });
            }
        };
        rvHistoryList.setAdapter(searchHistoyrAdapter);
    }

    /**
     * Marks a request as running, posts the query with the given page and filters, and on success
     * either replaces productList for page 1 or appends for later pages, updating page so the next
     * load-more continues the sequence.
     */
    private void initData(RefreshLayout refreshLayout, int pageno, String key, String price1, String price2, int sale, int sort) {
        isRefresh = true;
        // Clearing before the request means a fresh query shows an empty list while loading rather
        // than stale results.
        if (page == 1) {
            productList.clear();
        }
        HttpUtils.postRequest(this, HttpConfig.URL+"/mall/product/getProductList.htm", JSONUtil.getProductListJson(pageno, "", key, "0", price1, price2, sale, sort), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
                isRefresh = false;
            }

            @Override
            public void onSuccess(String response, int id) {
                isRefresh = false;
                loadingDialog.dismiss();
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Log.e("product", response);
                ProductListBean productListBean = new Gson().fromJson(response, ProductListBean.class);
                // Page 1 decides between the empty-result view and the list, then sets page to 2
                // so load-more fetches the next page.
                if (pageno == 1) {
                    if (productListBean.getDatas().getRecords().size() == 0){
                        llNoGoods.setVisibility(View.VISIBLE);
                        rvProductList.setVisibility(View.GONE);
                    }else {
                        llNoGoods.setVisibility(View.GONE);
                        rvProductList.setVisibility(View.VISIBLE);
                    }
                    page = pageno + 1;
                    productList.clear();
                    productList.addAll(productListBean.getDatas().getRecords());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves page unchanged, so another load-more asks for the
                    // same page again.
                    if (productListBean.getDatas().getRecords().size() == 0) {
                        return;
                    } else {
                        page++;
                        productList.addAll(productListBean.getDatas().getRecords());
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed() {
                isRefresh = false;
                loadingDialog.dismiss();
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes taps on the back button, search button, sort tabs and clear-history link; each sort
     * tab updates the filter fields, resets paging and fetches again.
     */
    @OnClick({R.id.iv_back, R.id.rb_sales_volume, R.id.rb_price, R.id.rb_screen, R.id.rb_synthesize, 2131297687, R.id.tv_clean_history,R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ProductSearchListActivity.this.finish();
                break;
            // Mirrors the keyboard search action, except that an already-saved term returns early,
            // skipping the history update and save.
            case R.id.tv_title_right:
                CommonUtil.hideKeyboard(etSearch);
                if (etSearch.getText().toString().length() > 0) {
                    key = etSearch.getText().toString();
                    rvHistoryList.setVisibility(View.GONE);
                    llIdSearchHistory.setVisibility(View.GONE);
                    llNoGoods.setVisibility(View.GONE);
                    rlTab.setVisibility(View.VISIBLE);
                    llProductList.setVisibility(View.VISIBLE);
                    page = 1;
                    initData(null,page,key,price1,price2,sale,sort);
                    searchHistoyrAdapter.notifyDataSetChanged();
                    if (historyList.contains(key)) {
                        return;
                    }
                    historyList.add(0,key);

                    if(historyList.size() > 7){
                        historyList.remove(historyList.get(historyList.size()-1));
                    }
                    spUtils.put("search_history",new Gson().toJson(historyList));
                    searchHistoyrAdapter.notifyDataSetChanged();
                } else {
                    rvHistoryList.setVisibility(View.VISIBLE);
                    llIdSearchHistory.setVisibility(View.VISIBLE);
                    llNoGoods.setVisibility(View.GONE);
                    rlTab.setVisibility(View.GONE);
                    llProductList.setVisibility(View.GONE);
                }
                break;
            // The overall tab clears the price range, sale and sort, so the query runs with only
            // the search term.
            case R.id.rb_synthesize:
                viewFirst.setVisibility(View.VISIBLE);
                viewSecond.setVisibility(View.INVISIBLE);
                viewThird.setVisibility(View.INVISIBLE);
                viewFourth.setVisibility(View.INVISIBLE);
                price1 = "";
                price2 = "";
                sale = 0;
                sort = 0;
                page = 1;
                loadingDialog.show();
                initData(null,page,key,price1,price2,sale,sort);
                break;
            // Repeated taps alternate sale between 2 and 1: saleType 0 gives 2 and flips to 1, the
            // next tap gives 1 and flips back; sort and price range are cleared.
            case R.id.rb_sales_volume:
                viewFirst.setVisibility(View.INVISIBLE);
                viewSecond.setVisibility(View.VISIBLE);
                viewThird.setVisibility(View.INVISIBLE);
                viewFourth.setVisibility(View.INVISIBLE);
                price1 = "";
                price2 = "";
                sort = 0;
                page = 1;
                if(saleType == 0){
                    sale = 2;
                    saleType = 1;
                }else{
                    sale = 1;
                    saleType = 0;
                }
                loadingDialog.show();
                initData(null,page,key,price1,price2,sale,sort);
                break;
            // The price tab clears sale and the price range and alternates sort between 1 and 2,
            // starting with 1.
            case R.id.rb_price:
                price1 = "";
                price2 = "";
                sale = 0;
                if(sortType == 0){
                    sort = 1;
                    sortType = 1;
                }else{
                    sort = 2;
                    sortType = 0;
                }
                page = 1;
                viewFirst.setVisibility(View.INVISIBLE);
                viewSecond.setVisibility(View.INVISIBLE);
                viewThird.setVisibility(View.VISIBLE);
                viewFourth.setVisibility(View.INVISIBLE);
                loadingDialog.show();
                initData(null,page,key,price1,price2,sale,sort);
                break;
            // The screen tab only resets paging, sale and sort and opens the price dialog; the
            // fetch waits for that dialog's confirm button.
            case R.id.rb_screen:
                viewFirst.setVisibility(View.INVISIBLE);
                viewSecond.setVisibility(View.INVISIBLE);
                viewThird.setVisibility(View.INVISIBLE);
                viewFourth.setVisibility(View.VISIBLE);
                page = 1;
                sale = 0;
                sort = 0;
                dialog.show();
                break;
            // Clears history in memory and stores the empty list, so the cleared state survives
            // restarts.
            case R.id.tv_clean_history:
                historyList.clear();
                searchHistoyrAdapter.notifyDataSetChanged();
                spUtils.put("search_history",new Gson().toJson(historyList));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the price-range dialog once; the two callbacks hand back its min and max fields, then
     * cancel just closes it and confirm applies the range.
     */
    private void initPriceDialog() {
        dialog = DialogUtil.getInstance().editDialog(this, new CustomDialog.ViewBack() {
            @Override
            public void onViewBack(View view) {
                minPrice = (EditText) view;
            }
        }, new CustomDialog.ViewBack() {
            @Override
            public void onViewBack(View view) {
                maxPrice = (EditText) view;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price1 = minPrice.getText().toString();
                price2 = maxPrice.getText().toString();
                // Both bounds are required; if either is empty a toast is shown and the dialog
                // stays open.
                if (price1.equals("") || price2.equals("")) {
                    ToastUtil.showToast("价格区间不能为空！");
                } else {
                    CommonUtil.hideKeyboard(view);
                    loadingDialog.show();
                    // Sends the new range with page, which the screen tab reset to 1 when it
                    // opened this dialog, and the sale and sort values it cleared.
                    initData(null, page, key, price1, price2, sale, sort);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * dialog is created during initView, so this relies on initEventAndData having run first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog.dismiss();
    }
}
