/*
 * Shows the store home screen: a banner of product images above a paged product list, with
 * pull-to-refresh and load-more. initEventAndData sets up the list, builds the banner header
 * through initView, then fetches the banner and page 1 of products. getBanner and getData post
 * requests through HttpUtils, parse the JSON with Gson and update shared lists that the adapter
 * and banner read. page holds the next page to request and advances only when a response brings
 * items. Clicks open product detail, product list or search screens, and back posts an EventBus
 * event before finishing the activity.
 */
package com.allatia.yaqi.store.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.loader.GlideImageLoader;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductListActivity;
import com.allatia.yaqi.store.activity.ProductSearchListActivity;
import com.allatia.yaqi.store.adapter.StoreAdapter;
import com.allatia.yaqi.store.bean.BannerBean;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.StoreBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class FragmentStore extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTiTitleRight;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    private StoreAdapter myAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;


    /**
     * Backing list shared with myAdapter; it is only cleared and appended in place, never
     * reassigned, so the adapter always sees this same instance.
     */
    private List<StoreBean.DatasBean> storeList = new ArrayList<>();
    /**
     * Banner items from the latest banner response; the banner click handler indexes it by
     * position, so it must stay aligned with list.
     */
    private List<BannerBean.DatasBean> bannerList;


    /**
     * Banner image values taken from bannerList in the same order and passed to the banner.
     */
    List<String> list = new ArrayList<>();

    private StoreBean storeBean;
    /**
     * Next page number to request: reset to 1 on refresh and incremented only after a non-empty
     * page arrives.
     */
    private int page = 1;
    private Banner mBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }


    @Override
    protected void initEventAndData() {

        // Back posts event 202 with the tag restore_pre_tab, then finishes the host activity;
        // nothing happens when mActivity is null.
        ivBack.setOnClickListener(v -> {
            if(mActivity!=null){
                EventBus.getDefault().post(new Event(202),"restore_pre_tab");
                mActivity.finish();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvStoreList.setLayoutManager(mLayoutManager);
        rvStoreList.setHasFixedSize(true);
        tvTitle.setText("商城");

        initView();
        getBanner();
        page = 1;
        // The initial load passes no refresh layout, so no refresh or load-more indicator is
        // stopped when it completes.
        getData(null, page);
        tvTiTitleRight.setVisibility(View.GONE);
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The banner is inflated from a separate header layout and given to the adapter as its
        // header view, so it scrolls with the list.
        View HeaderView = inflater.inflate(R.layout.header, null); // 将header.xml转换成View对象.
        mBanner = (Banner) HeaderView.findViewById(R.id.banner);

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int width = wm.getDefaultDisplay().getWidth();
        // Height is half the screen width: a 1080-pixel-wide display gives a 540-pixel banner.
        layoutParams.height = width / 2;
        mBanner.setLayoutParams(layoutParams);


        rvStoreList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        myAdapter = new StoreAdapter(getActivity(), storeList);


        myAdapter.setHeaderView(mBanner);
        rvStoreList.setAdapter(myAdapter);
        myAdapter.setOnProductClickListener((view, datasBean) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("product_id", datasBean.getId());
            startActivity(intent);
        });
        myAdapter.setOnTypeTitleClickListener((view, datasBean) -> {
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("type_id", datasBean.getId());
            intent.putExtra("type_title", datasBean.getText());
            startActivity(intent);
        });
        myAdapter.setOnFootClickListener(view -> {
            // A footer click posts event 1 under the store_check tag.
            EventBus.getDefault().post(new Event(1), "store_check");
        });


        // Only registers the refresh and load-more listeners; no request is made here.
        refresh();
    }

    private void refresh() {
        // A refresh resets to page 1 and empties the list at once, so old items vanish before the
        // new page arrives; the banner is fetched again too.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            storeList.clear();
            myAdapter.notifyDataSetChanged();
            getData(refreshLayout, page);
            getBanner();
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout re) -> {
            // Load-more requests only when more than 10 items are shown. With 10 or fewer, for
            // example a first page of 8, it just stops the indicator, so no further page is
            // fetched.
            if (storeList.size() > 10) {
                getData(refreshLayout, page);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getBanner() {
        HttpUtils.postRequest(getActivity(), (HttpConfig.URL + "/mall/product/getBannerList.htm"), "", new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                // The URL list is rebuilt from empty so repeated refreshes do not pile up images;
                // one entry per banner item keeps positions aligned with bannerList.
                list.clear();
                Log.e("response",response);
                BannerBean bannerBean = new Gson().fromJson(response, BannerBean.class);

                bannerList = bannerBean.getDatas();

                for (BannerBean.DatasBean data : bannerBean.getDatas()) {
                    list.add(data.getBannerImg());
                }

                initBanner(list);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void getData(RefreshLayout refreshLayout, int pageno) {
        // Page 1 empties the list before the request and again when its response arrives, so a
        // page-1 response always replaces the whole list.
        if (pageno == 1)
            storeList.clear();
        HttpUtils.postRequest(getActivity(), (HttpConfig.URL + "/mall/product/getIndexProductList.htm"), JSONUtil.getStoreListJson(pageno), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                // When a layout was passed, both indicators are stopped on success, error and
                // failure alike, since either refresh or load-more may have started the call.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (pageno == 1)
                    storeList.clear();
                StoreBean storeBean = new Gson().fromJson(response, StoreBean.class);
                // An empty page ends here without advancing page, so the next load-more asks for
                // the same page again.
                if (storeBean.getDatas().size() == 0)
                    return;
                // For example, once page 1 loads, page becomes 2 for the next load-more.
                page++;
                storeList.addAll(storeBean.getDatas());
                myAdapter.notifyDataSetChanged();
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

    private void initBanner(List<String> list) {
        // A banner click at a position reads bannerList.get(position), which depends on list
        // having been built from bannerList in the same order.
        mBanner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setOnBannerListener(position -> {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("product_id", bannerList.get(position).getId());
                    startActivity(intent);
                })
                .start();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows onStart/onStop, so mBanner does not cycle while the fragment is
        // stopped.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @OnClick({ R.id.iv_back, R.id.ll_search })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new Event(202),"restore_pre_tab");
                finishActivity();
                break;
            // The search bar opens the product search screen.
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), ProductSearchListActivity.class));
        }
    }

    /**
     * Does nothing when mActivity is null.
     */
    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
