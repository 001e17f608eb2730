/*
 * Binds the two views InvitePassengerFragment needs: the constructor finds the refresh layout and
 * the recycler view by id under the given root view and stores them in the fragment's fields,
 * failing if either is missing or has the wrong type. unbind then clears those fields and may be
 * called only once.
 */
package com.allatia.yaqi.ui.inviteRecord.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitePassengerFragment_ViewBinding implements Unbinder {
    private InvitePassengerFragment target;

    @UiThread
    public InvitePassengerFragment_ViewBinding(InvitePassengerFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_invite_passenger_record_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_invite_passenger_record_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitePassengerFragment target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding cannot clear the same fragment again.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
