/*
 * Shows a two-pane shop catalog: a left list of product categories and a right, paged list of
 * products for the selected category, optionally filtered by the search text. Category data
 * arrives in initProductType, which selects the first category and hands off to initData. Taps on
 * the left list, search edits, pull-to-refresh and load-more also feed initData. The fields page,
 * typeid and isResponse are shared by every path: isResponse is true only while no request is
 * outstanding, page is the next page to fetch, and typeid is the selected category. Requests go
 * out one at a time, and a category or search change made during a request is replayed when the
 * product response arrives.
 */
package com.allatia.yaqi.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductSearchListActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.ProductListBean;
import com.allatia.yaqi.store.bean.ProductStortBean;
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

public class FragmentClassify extends BaseFragment {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_store_type)
    RecyclerView rvStoreType;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.ll_no_produce)
    LinearLayout llNoProduce;
    @BindView(R.id.ll_have_product)
    LinearLayout llHaveProduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * commonAdapter renders productList on the right and leftAdapter renders productStortList on
     * the left; both lists are changed in place and then the matching adapter is notified.
     */
    private CommonAdapter commonAdapter, leftAdapter;
    private List<ProductListBean.DatasBean.RecordsBean> productList = new ArrayList<>();
    private List<ProductStortBean.DatasBean> productStortList = new ArrayList<>();

    /**
     * Next page number to request. It is reset to 1 for a new category, search or refresh and
     * incremented after each successful product response, so load-more asks for the page after the
     * last one received.
     */
    private int page = 1;
    /**
     * Id of the selected category, sent as the category filter; it stays null until a category is
     * selected from a loaded list.
     */
    private String typeid;
    /**
     * True while no request is outstanding. It starts true so the first visible call can load
     * categories, is cleared when either request is sent, and is set again by every callback of
     * both requests.
     */
    private boolean isResponse = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound from the view the base class returns; onDestroyView unbinds them, after
        // which the bound fields are null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classsify;
    }

    @Override
    protected void initEventAndData() {
        // Layout managers and listeners are set up first, then the two adapters that the request
        // callbacks notify.
        initView();
        initAdapter();
        initLeftRvAdapter();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible while no request is outstanding, the category
        // list is fetched again. isResponse is cleared first so product requests wait for it.
        if (isResponse) {
            if (isVisibleToUser) {
                isResponse = false;
                initProductType();

            }
        }
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvStoreList.setLayoutManager(mLayoutManager);
        rvStoreList.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        rvStoreType.setLayoutManager(mLayoutManager2);
        rvStoreType.setHasFixedSize(true);
        refresh();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, including the clear done on a category tap, starts no
                // search.
                if (etSearch.getText().toString().equals("")) {
                    return;
                }
                // Every non-empty edit restarts at page 1 inside the current category. Edits made
                // while a request is in flight are searched once the product response arrives.
                if (!isResponse) {
                    return;
                }
                page = 1;
                initData(null, page, etSearch.getText().toString(), typeid);
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the field also opens the separate search screen.
                startActivity(new Intent(getActivity(), ProductSearchListActivity.class));

            }
        });

    }

    private void refresh() {
        // Both gestures are turned away while a request is outstanding, finishing the indicator at
        // once because no response will finish it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!isResponse) {
                    refreshlayout.finishRefresh();
                    return;
                }
                page = 1;
                productList.clear();
                initData(refreshlayout, page, etSearch.getText().toString(), typeid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!isResponse) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // page already points past the last page loaded. After the first response it is 2,
                // so the first load-more asks for page 2 and leaves page at 3.
                initData(refreshlayout, page, etSearch.getText().toString(), typeid);
            }
        });

    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<ProductListBean.DatasBean.RecordsBean>(mContext, R.layout.item_product_list, productList) {
            @Override
            public void convert(ViewHolder holder, final ProductListBean.DatasBean.RecordsBean obj, final int position) {

                holder.setText(R.id.tv_product_mome, productList.get(position).getName());
                holder.setText(R.id.tv_product_price, "¥" + productList.get(position).getPrice());
                holder.setText(R.id.tv_old_price, "¥" + productList.get(position).getMarketPrice());
                if (productList.get(position).getMarketPrice().equals("0.00")) {
                    holder.getView(R.id.rl_market_price).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.rl_market_price).setVisibility(View.VISIBLE);
                }
                if (productList.get(position).getGiveBean().equals("0.00")) {
                    holder.getView(R.id.tv_give_bean).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.tv_give_bean).setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.tv_give_bean, "赠" + productList.get(position).getGiveBean() + "豆");
                holder.setText(R.id.tv_product_sales_volume, "销量：" + productList.get(position).getSales());
                ImageView imageView = (ImageView) holder.getView(R.id.iv_product);
                GlideLoadUtils.load(FragmentClassify.this, productList.get(position).getHeadImg(), imageView);
                // The listener is set again on every bind, so a reused row opens the product it
                // currently shows, passed by id under product_id.
                holder.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("product_id", obj.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        rvStoreList.setAdapter(commonAdapter);

    }

    private void initLeftRvAdapter() {
        leftAdapter = new CommonAdapter<ProductStortBean.DatasBean>(mContext, R.layout.item_classify_type, productStortList) {
            @Override
            public void convert(ViewHolder holder, ProductStortBean.DatasBean obj, final int position) {
                TextView textView = (TextView) holder.getView(R.id.tv_type_name);
                // isCheck 1 marks the selected category with a gray background; the else branch
                // resets reused rows to white.
                if (productStortList.get(position).getIsCheck() == 1) {
                    textView.setBackgroundColor(getResources().getColor(R.color.gray_primary));
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                holder.setText(R.id.tv_type_name, productStortList.get(position).getName());

                holder.getView(R.id.tv_type_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is exclusive: every flag is cleared before the tapped one is
                        // set, and the whole list is redrawn.
                        for (ProductStortBean.DatasBean bean : productStortList) {
                            bean.setIsCheck(0);
                        }
                        // Clearing the text fires the watcher, which ignores empty text, so only
                        // the request below runs, with no key. If a request is still outstanding,
                        // initData returns at once and the new category is loaded when that
                        // response arrives.
                        etSearch.setText("");
                        productStortList.get(position).setIsCheck(1);
                        leftAdapter.notifyDataSetChanged();
                        typeid = productStortList.get(position).getId();
                        page = 1;
                        loadingDialog.show();
                        initData(null, page, "", typeid);
                    }
                });


            }
        };
        rvStoreType.setAdapter(leftAdapter);
    }

    /**
     * Sends one product-list request, or nothing while one is outstanding. refreshLayout is null
     * for loads not started by a gesture; when it is set, both its refresh and load-more states
     * are finished on every outcome.
     */
    private void initData(final RefreshLayout refreshLayout, int pageno, final String key, final String cate) {
        if (!isResponse) {
            return;
        }
        isResponse = false;
        // This reads the field page, which callers pass as pageno. On page 1 the old rows are
        // dropped before sending, so the list stays empty while it loads.
        if (page == 1) {
            productList.clear();
            commonAdapter.notifyDataSetChanged();
        }
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/product/getProductList.htm", JSONUtil.getProductListJson(pageno, cate, key, "0", "", "", 0, 0), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isResponse = true;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String response, int id) {
                // isResponse is restored first so the replay at the end of this method can send
                // its request.
                isResponse = true;
                loadingDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Log.e("response", response);
                ProductListBean productListBean = new Gson().fromJson(response, ProductListBean.class);
                // The empty-state swap runs only for the first page, so a later empty page leaves
                // the current rows visible. The null check skips it once the view is unbound.
                if (page == 1 && llNoProduce != null) {
                    if (productListBean.getDatas().getRecords().size() == 0) {
                        llNoProduce.setVisibility(View.VISIBLE);
                        llHaveProduct.setVisibility(View.GONE);
                    } else {
                        llNoProduce.setVisibility(View.GONE);
                        llHaveProduct.setVisibility(View.VISIBLE);
                    }
                }
                // Advanced before appending so the next load-more asks for the following page.
                // After page 1 arrives, page becomes 2.
                page++;

                productList.addAll(productListBean.getDatas().getRecords());
                commonAdapter.notifyDataSetChanged();
                // A category tapped or text typed while this request was in flight is loaded now.
                String text = etSearch == null ? "" : etSearch.getText().toString();
                // Example: a request for category A with key "" is out and the user taps B, so
                // typeid becomes B and its initData returned early. Here cate A differs from B, so
                // page resets to 1 and B loads with the current text. Typing "ab" during a request
                // with key "" replays the same way, and cleared text replays nothing. A null
                // etSearch counts as empty text.
                if (!TextUtils.equals(cate, typeid) || !text.equals("") && !text.equals(key)) {
                    page = 1;
                    initData(null, page, text, typeid);
                }
            }

            @Override
            public void onFailed() {
                isResponse = true;
                loadingDialog.dismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initProductType() {
        // Posts an empty body. Both failure callbacks only restore isResponse and leave the left
        // list as it was.
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/product/getProductSort.htm", "", new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isResponse = true;

            }

            @Override
            public void onSuccess(String response, int id) {
                isResponse = true;
                productStortList.clear();
                ProductStortBean stortBean = new Gson().fromJson(response, ProductStortBean.class);
                Log.e("resopnse", response);
                // With no categories the left list is emptied and no product load happens, so
                // typeid keeps its previous value.
                if (stortBean.getDatas().size() == 0) {
                    leftAdapter.notifyDataSetChanged();
                    return;
                }
                // The first category is marked selected before it is added, then loaded as the
                // initial product list with no search key.
                stortBean.getDatas().get(0).setIsCheck(1);
                productStortList.addAll(stortBean.getDatas());
                leftAdapter.notifyDataSetChanged();
                typeid = stortBean.getDatas().get(0).getId();
                page = 1;
                initData(null, page, "", typeid);

            }

            @Override
            public void onFailed() {
                isResponse = true;

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
