/*
 * Connects RuleofwithdrawalFragment's five view fields, including the WebView and progress bar, to
 * the views with matching ids in a layout. The constructor fills them, and unbind clears them
 * once.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class RuleofwithdrawalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind.
     */
    private RuleofwithdrawalFragment target;

    @UiThread
    public RuleofwithdrawalFragment_ViewBinding(RuleofwithdrawalFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the
        // message names the field.
        target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWvWeb'", WebView.class);
        target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
        target.mPbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'mPbWebView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be nulled after this.target is cleared; a second unbind
        // throws instead.
        RuleofwithdrawalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's null checks on mWvWeb and mPbWebView skip the
        // WebView and progress-bar work.
        target.mWvWeb = null;
        target.mIbTitleBack = null;
        target.mTvTitleName = null;
        target.mTvTitleOther = null;
        target.mPbWebView = null;
    }
}
