/*
 * Fills the two views that InviteDriverFragment declares with @BindView from the inflated root
 * view, and clears them again on unbind.
 */
package com.allatia.yaqi.ui.inviteRecord.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDriverFragment_ViewBinding implements Unbinder {
	private InviteDriverFragment target;

	@UiThread
	public InviteDriverFragment_ViewBinding(InviteDriverFragment target,
											View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from the layout or has another type,
		// so a layout mismatch fails here.
		target.refreshLayout = Utils.findRequiredViewAsType(source,
				R.id.fragment_invite_driver_record_refresh_layout, "field 'refreshLayout'",
				SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source,
				R.id.fragment_invite_driver_record_recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is nulled before the fields are cleared, so a second unbind hits the null check
		// and throws.
		InviteDriverFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
