/*
 * Finds the four views of InvoiceOrderFragment by id and stores them in its fields. unbind later
 * clears those fields and the fragment reference, so the views are no longer held once they are
 * released.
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

public class InvoiceOrderFragment_ViewBinding implements Unbinder {
	private InvoiceOrderFragment target;

	@UiThread
	public InvoiceOrderFragment_ViewBinding(InvoiceOrderFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is absent or the view has another type; the
		// quoted text names the field in that error.
		target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
		target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
		target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
		target.mRvInvoiceOrder = Utils.findRequiredViewAsType(source, R.id.rv_invoice_order, "field 'mRvInvoiceOrder'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InvoiceOrderFragment target = this.target;
		// A second unbind throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIbTitleBack = null;
		target.mTvTitleName = null;
		target.mTvTitleOther = null;
		target.mRvInvoiceOrder = null;
	}
}
