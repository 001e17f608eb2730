/*
 * Shows a given URL in an in-app WebView under a title bar. newInstance stores the url and title
 * in the arguments, onCreate reads them, and initEventAndData configures the WebView, clears its
 * cache and cookies, and loads the page. Caching and password saving are off, and loading stops on
 * any SSL error. Page progress drives a ProgressBar directly up to 85, after which a short
 * animation fills it to 100 and hides it. Back presses and the title's left button both finish the
 * host activity.
 */
package com.allatia.yaqi.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.widget.TitleView;

public class WebViewFragment extends BaseFragment implements TitleView.OnLeftTitleClickListener {

    private static final String URL = "url";
    private static final String TITLE = "title";
    private String mUrl;//访问的url
    private String mTitle;//标题头
    @BindView(R.id.fragment_web_view_title_view)
    TitleView titleView;
    @BindView(R.id.wv_web)
    WebView mWvWeb;
    @BindView(R.id.pb_web_view)
    ProgressBar mPbWebView;
    /**
     * Makes setMyProgress start once per load; it is reset whenever the reported progress drops
     * back below 85.
     */
    private boolean myProgress = false;

    /**
     * Stores the arguments under the "url" and "title" keys that onCreate reads back.
     */
    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
            mTitle = getArguments().getString(TITLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        titleView.setTitle(mTitle);
        titleView.setOnLeftTitleClickListener(this);
        WebSettings webSettings = mWvWeb.getSettings();

        //允许https页面延伸到http页面上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content setting only exists from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //禁止密码存储
        webSettings.setSavePassword(false);
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启JavaScript
        webSettings.setJavaScriptEnabled(true);
        //清除缓存和cookie
        mWvWeb.clearCache(true);
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every stored cookie for all sites, so each load starts without cookies from
        // earlier pages.
        cookieManager.removeAllCookie();
        webSettings.setDomStorageEnabled(true);
        mWvWeb.removeJavascriptInterface("searchBoxJavaBridge_");
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mWvWeb != null) {
                    mWvWeb.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();   //拒绝继续加载页面
            }
        });
        //进度条的变化
        mWvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {

                // Example: 40 shows the bar at 40. Once 85 or more is reported, or the bar is
                // null, the flag lets setMyProgress run only the first time, so a later 100 does
                // nothing.
                if (progress < 85 && mPbWebView != null) {
                    myProgress = false;
                    mPbWebView.setVisibility(View.VISIBLE);
                    mPbWebView.setProgress(progress);
                } else {
                    if (!myProgress) {
                        myProgress = true;
                        setMyProgress();
                    }
                }


            }
        });
        mWvWeb.loadUrl(mUrl);
    }

    private void setMyProgress() {
        // Animates from 85 to 100 over 800 ms. The bar ends INVISIBLE, which keeps its layout
        // space.
        ValueAnimator animator = ValueAnimator.ofInt(85, 100);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            // Checked on each frame in case the bar reference is null while the animation runs.
            if (mPbWebView != null) {
                mPbWebView.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPbWebView != null) {
                    mPbWebView.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before super tears down the rest of the view.
        if (mWvWeb != null) {
            mWvWeb.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        finishActivity();
        return true;
    }

    public void finishActivity() {
        // Does nothing when mActivity is null.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onLeftTitleClickListener() {
        finishActivity();
    }
}
