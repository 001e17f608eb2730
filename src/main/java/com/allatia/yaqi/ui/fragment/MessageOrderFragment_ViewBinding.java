/*
 * Finds the five views of MessageOrderFragment by id and sets its fields. unbind clears them and
 * the fragment reference, so no view is held after the fragment's view is released. A binder can
 * only be unbound once.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class MessageOrderFragment_ViewBinding implements Unbinder {
	private MessageOrderFragment target;

	@UiThread
	public MessageOrderFragment_ViewBinding(MessageOrderFragment target, View source) {
		this.target = target;

		// A missing id or a mismatched view type makes the lookup fail, with the quoted field name
		// in the error.
		target.ivOrderBack = Utils.findRequiredViewAsType(source, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
		target.ivOrderOther = Utils.findRequiredViewAsType(source, R.id.iv_order_other, "field 'ivOrderOther'", ImageView.class);
		target.tvAddThankFee = Utils.findRequiredViewAsType(source, R.id.tv_add_thank_fee, "field 'tvAddThankFee'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageOrderFragment target = this.target;
		// A repeated unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the fragment's references to its destroyed views.
		target.ivOrderBack = null;
		target.ivOrderOther = null;
		target.tvAddThankFee = null;
		target.tvStart = null;
		target.tvEnd = null;
	}
}
