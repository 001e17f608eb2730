/*
 * Assigns InvoiceHistoryFragment's three view fields from views found by id in the given root
 * view, and clears them again on unbind. Each lookup requires a view with that id and of the
 * declared type.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class InvoiceHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private InvoiceHistoryFragment target;

    @UiThread
    public InvoiceHistoryFragment_ViewBinding(InvoiceHistoryFragment target, View source) {
        this.target = target;

        target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mRvInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.rv_invoice_history, "field 'mRvInvoiceHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryFragment target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbTitleBack = null;
        target.mTvTitleName = null;
        target.mRvInvoiceHistory = null;
    }
}
