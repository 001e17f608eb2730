/*
 * Hosts a WebView and a paged news list. initEventAndData configures the WebView without cookies
 * or cache, turns off fragment animations and calls turn with WebActivity. initLoad intercepts
 * links by their last path segment and loads FIND_LOAD_URL with token, user id and role in the
 * query. For the list, initView sets up the RecyclerView and the refresh listeners, initAdapter
 * binds productList to rows, and initData posts the page number and appends the records it gets
 * back. page and productList are shared by the listeners, initData and the adapter, and
 * initAdapter must run before a successful response reaches notifyDataSetChanged.
 */
package com.allatia.yaqi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.http.config.HttpConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.NewListBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.ui.activity.FindActivity;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.demoa.WebActivity;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class FindFragment extends BaseFragment {
    /**
     * Final path segments that the page navigates to in order to ask the app for native actions
     * instead of a page load.
     */
    private static final String TO_HOME = "toPassenger";
    private static final String TO_LOGIN = "toLogin";

    @BindView(R.id.fragment_find_web_view)
    WebView webView;

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and moves on only when a
     * response contains records.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so addAll followed by notifyDataSetChanged is enough
     * to show new rows.
     */
    private List<NewListBean.DatasBean.RecordsBean> productList = new ArrayList<>();
    private CommonAdapter commonAdapter;


    public static FindFragment newInstance() {
        final Bundle args = new Bundle();
        final FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initEventAndData() {
        initWebView();
        setFragmentAnimator(new DefaultNoAnimator());
        turn(WebActivity.class);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    private void initLoad() {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String subUrl) {
                if (!TextUtils.isEmpty(subUrl)) {
                    int endIndex = subUrl.lastIndexOf("/");
                    String subText = subUrl.substring(endIndex + 1);
                    if (TO_HOME.equals(subText)) {
                        // Posts an event with code 701 under the tag "goHome" on the simple
                        // EventBus. Subscribers registered for that tag react to it.
                        EventBus.getDefault().post(new Event(701), "goHome");
                    } else if (TO_LOGIN.equals(subText)) {
                        turn(LoginActivity.class);
                    } else {
                        webView.loadUrl(subUrl);
                    }
                }


                // True for every URL, empty ones included, so the WebView never navigates on its
                // own, and an empty URL is simply dropped.
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时取消加载
            }
        });

        // Builds FIND_LOAD_URL?token=<tokenid>&userid=<userid>&role=driver or passenger.
        // LoginTask.getUserInfo2 is called twice and its result is not null-checked.
        StringBuilder sb = new StringBuilder(Constant.FIND_LOAD_URL + "?");
        sb.append("");
        sb.append("token=" + LoginTask.getUserInfo2().tokenid);
        sb.append("&");
        sb.append("userid=");
        sb.append(LoginTask.getUserInfo2().userid);

        // Any type above 0 counts as a driver, and 0 or a negative value as a passenger.
        if (DriverRoleUtil.getInstance().getType() > 0) {
            sb.append("&role=");
            sb.append("driver");
        } else {
            sb.append("&role=");
            sb.append("passenger");
        }
        // Logs only the base address, so the token and user id in the query are not written to the
        // log.
        LoggUtil.e("发现加载的url-->" + Constant.FIND_LOAD_URL);
        webView.loadUrl(sb.toString());

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Fixes text zoom at 100 percent and disables zoom, so the page layout does not follow
        // pinch or zoom settings.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSavePassword(false);
        // Together with clearCache and removeAllCookie below, each load goes to the network with
        // no cached content or stored cookies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.clearCache(true);
        // Older platform versions need a CookieSyncManager to exist before CookieManager is used,
        // so this call comes before the cookie removal.
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();
        webSettings.setDomStorageEnabled(true);// 启动DOM storage API功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus(View.FOCUS_DOWN); // 请求焦点
    }


    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvProductList.setLayoutManager(mLayoutManager);
        rvProductList.setHasFixedSize(true);
        refresh();
    }

    private void refresh() {

        // A pull to refresh resets to page 1 and empties the list before fetching, so the reloaded
        // first page replaces the old rows instead of adding to them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            productList.clear();
            initData(refreshLayout, page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the current page value, which initData has already advanced after
            // the last non-empty response.
            initData(refreshLayout, page);
        });
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<NewListBean.DatasBean.RecordsBean>
                (mContext, R.layout.item_news_list, productList) {
            @Override
            public void convert(ViewHolder holder, NewListBean.DatasBean.RecordsBean data, int position) {
                // Fills the title, content and date of each row from its record and loads the
                // header image through GlideLoadUtils.
                holder.setText(R.id.tv_news_title, data.getTitle());
                holder.setText(R.id.tv_news_msg, data.getContent());
                holder.setText(R.id.tv_news_date, data.getTime());
                ImageView imageView = (ImageView) holder.getView(R.id.iv_news_photo);
                GlideLoadUtils.load(FindFragment.this, data.getHead_img(),
                        imageView);
                // 跳转到新闻详情H5
                holder.getView(R.id.ll_news).setOnClickListener(view -> {
                    // Opens FindActivity with a detail URL built from the record id, for example
                    // URL_WEB + "/newList/detail.html?id=42".
                    Intent intent = new Intent(getActivity(), FindActivity.class);
                    String url = HttpConfig.URL_WEB + "/newList/detail.html?" + "id=" + data.getId();
                    intent.putExtra("url", url);
                    startActivity(intent);

                });

            }
        };
        rvProductList.setAdapter(commonAdapter);
    }


    private void initData(RefreshLayout refreshLayout, int pageno) {

        // Checks the page field, not the pageno parameter, so a load-more while page is still 1
        // also starts from an empty list.
        if (page == 1) {
            productList.clear();
        }
        // The page number goes in the JSON body built by JSONUtil.getShoppingCartListJson, and
        // results arrive through the HttpCallBack below.
        HttpUtils.postRequest(getActivity(), HttpConfig.URL + "/mall/news/getNewsList.htm",

                JSONUtil.getShoppingCartListJson(pageno), new HttpCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Both finish calls are made on every outcome, because this callback
                        // cannot tell whether a refresh or a load-more started the request.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        NewListBean newsList = new Gson().fromJson(response, NewListBean.class);
                        // Example: page 1 returns 10 records, so the next load-more asks for page
                        // 2. If page 2 returns none, page stays 2 and the next load-more asks for
                        // it again. A response without datas would throw here.
                        if (newsList.getDatas().getRecords().size() > 0) {
                            page++;
                        }

                        productList.addAll(newsList.getDatas().getRecords());
                        // commonAdapter is assigned only in initAdapter, so that method must run
                        // before any successful response arrives.
                        commonAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailed() {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Releases the WebView's resources once the view is gone. The null check covers a view
            // that was never bound.
            webView.destroy();
        }
    }

}
