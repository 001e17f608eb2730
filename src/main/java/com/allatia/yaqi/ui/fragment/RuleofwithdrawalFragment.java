/*
 * Shows a web page in a WebView under a title; both the URL and the title come from newInstance's
 * arguments. onCreate reads them back, and initEventAndData sets the title, configures the
 * WebView, keeps link navigation inside it and loads the URL. A progress bar follows the real
 * loading progress up to 85. From there an animation runs the bar from 85 to 100 and then hides
 * it. myProgress is shared between the progress callback and the animation, so the animation
 * starts once per load.
 */
package com.allatia.yaqi.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.utils.NoMultiClickListener;

/**
 * 提现规则
 */

public class RuleofwithdrawalFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.wv_web)
    WebView mWvWeb;
    @BindView(R.id.pb_web_view)
    ProgressBar mPbWebView;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";
    private String mUrl;
    private String mTitle;
    /**
     * True once the finishing animation has started for the current load; reset when progress
     * drops below 85 again.
     */
    private boolean myProgress = false;


    public static RuleofwithdrawalFragment newInstance(String url,String title) {
        RuleofwithdrawalFragment fragment = new RuleofwithdrawalFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, mUrl and mTitle stay null.
        if (getArguments() != null) {
            mUrl = getArguments().getString(URL);
            mTitle = getArguments().getString(TITLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rule_withdrawal;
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
        WebSettings settings = mWvWeb.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP content inside HTTPS pages follows the WebView's
            // compatibility mixed-content rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Removes this named interface from the page's JavaScript, since scripts are enabled
        // above.
        mWvWeb.removeJavascriptInterface("searchBoxJavaBridge_");
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads in this same WebView; returning true tells the
                // WebView the request is handled here.
                if (mWvWeb != null) {
                    mWvWeb.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors cancel the load instead of proceeding.
                handler.cancel();
            }
        });

        mWvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 85, the real value drives the bar. At 85 or above, or when the bar is
                // null, the else branch starts the animation only if myProgress is false. For
                // example, callbacks of 40, 90 and 100 show the bar at 40, start the animation at
                // 90, and do nothing at 100.
                if (newProgress < 85 && mPbWebView != null) {
                    myProgress = false;
                    mPbWebView.setVisibility(View.VISIBLE);
                    mPbWebView.setProgress(newProgress);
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
        // Animates from 85 to 100 over 800 ms and hides the bar at the end; the null checks cover
        // the bar being unbound while the animation runs.
        ValueAnimator animator = ValueAnimator.ofInt(85, 100);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            if (mPbWebView != null)
                mPbWebView.setProgress((Integer) animation.getAnimatedValue());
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
        // Destroys the WebView before super.onDestroyView runs.
        if (mWvWeb != null) {
            mWvWeb.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled after popping.
        pop();
        return true;
    }


}
