/*
 * Shows one web page in a WebView under a title bar, with the URL and title passed in the argument
 * bundle that newInstance builds and onCreate reads back. initEventAndData fills in the title,
 * makes the back button pop, configures the WebView and loads the URL. Every link the page follows
 * is loaded in the same WebView, and any certificate error cancels the load. A progress bar shows
 * the real progress below 85, then an 800 ms animation takes it from 85 to 100 and hides it. View
 * fields are bound in onCreateView and cleared in onDestroyView, so the WebView callbacks
 * null-check them.
 */
package com.allatia.yaqi.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.utils.NoMultiClickListener;

public class DriverSafeFragment extends BaseFragment {

    @BindView(R.id.wv_web)
    WebView mWvWeb;
    /**
     * Bundle keys written by newInstance and read by onCreate, so the two must stay identical.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";
    private String mUrl;
    private String mTitle;
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.pb_web_view)
    ProgressBar mPbWebView;
    Unbinder unbinder;
    /**
     * True once the finishing animation has started for the current load, and false again as soon
     * as progress drops below 85.
     */
    private boolean myProgress = false;

    public DriverSafeFragment() {
    }

    /**
     * Stores url and title as fragment arguments rather than fields, so onCreate can read them
     * back the same way each time the fragment is created.
     */
    public static DriverSafeFragment newInstance(String url, String title) {
        DriverSafeFragment fragment = new DriverSafeFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the public constructor is used directly, mUrl and
        // mTitle stay null and initEventAndData sets and loads those nulls.
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
            mTitle = getArguments().getString(TITLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_safe;
    }

    @Override
    protected void initEventAndData() {
        mTvTitleName.setText(mTitle);
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        //设置webView属性
        WebSettings settings = mWvWeb.getSettings();

        // setMixedContentMode only exists from API 21, so older devices skip it and keep their
        // default mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容（兼容模式）
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不保存密码
        settings.setSavePassword(false);
        //支持JS
        settings.setJavaScriptEnabled(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //移除JS安全漏洞
        mWvWeb.removeJavascriptInterface("searchBoxJavaBridge_");
        //设置webView
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重载
                if (mWvWeb != null) {
                    // Returning true marks the navigation as handled, so loading it here keeps
                    // every link inside this WebView. The null check covers a callback arriving
                    // after unbind has cleared the field.
                    mWvWeb.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load instead of proceeding, so such a page is
                // never shown.
                handler.cancel();//证书错误时取消加载
            }
        });
        //进度条
        mWvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 40 shows the bar at 40. Progress 90 sets the flag and starts
                // the animation. A following 100 returns early, so the animation runs only once
                // for that load.
                if (newProgress < 85 && mPbWebView != null) {
                    //进度设置
                    myProgress = false;
                    mPbWebView.setVisibility(View.VISIBLE);
                    mPbWebView.setProgress(newProgress);
                } else {
                    // myProgress is reset while progress is below 85, so the finishing animation
                    // runs at most once per page load.
                    if (myProgress) {
                        return;
                    }
                    myProgress = true;
                    //加载动画
                    setMyProgress();
                }
            }
        });
        //加载链接
        mWvWeb.loadUrl(mUrl);

    }

    /**
     * progressBar加载动画
     */
    private void setMyProgress() {
        // Animates from 85 to 100 over 800 ms, continuing from the threshold at which real
        // progress stops being shown.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(85, 100);
        progressAnimator.setDuration(800);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mPbWebView != null) {
                    mPbWebView.setProgress((Integer) animation.getAnimatedValue());
                }
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPbWebView != null) {
                    // INVISIBLE rather than GONE keeps the bar's layout space, so the page below
                    // does not shift when it hides.
                    mPbWebView.setVisibility(View.INVISIBLE);
                }
            }
        });
        progressAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the view fields bound to this root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why the progress and animation callbacks
        // check mPbWebView before using it.
        unbinder.unbind();
    }
}
