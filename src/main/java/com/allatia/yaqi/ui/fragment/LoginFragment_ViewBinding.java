/*
 * Finds the six views of LoginFragment by id and assigns them to its fields. unbind clears those
 * fields and the fragment reference, so the fragment stops holding views after its view is
 * destroyed. Each binder can be unbound once.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class LoginFragment_ViewBinding implements Unbinder {
	private LoginFragment target;

	@UiThread
	public LoginFragment_ViewBinding(LoginFragment target, View source) {
		this.target = target;

		// Each lookup fails when the id is missing from the layout or the view has a different
		// type; the quoted field name identifies which one in the error.
		target.ivLoginBack = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
		target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
		target.btnLoginNext = Utils.findRequiredViewAsType(source, R.id.btn_login_next, "field 'btnLoginNext'", Button.class);
		target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
		target.tvPasLogin = Utils.findRequiredViewAsType(source, R.id.tv_pas_login, "field 'tvPasLogin'", TextView.class);
		target.ivLoginDelete = Utils.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginFragment target = this.target;
		// Calling unbind twice throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the fragment's references to the released views.
		target.ivLoginBack = null;
		target.etLoginPhone = null;
		target.btnLoginNext = null;
		target.tvZhuce = null;
		target.tvPasLogin = null;
		target.ivLoginDelete = null;
	}
}
