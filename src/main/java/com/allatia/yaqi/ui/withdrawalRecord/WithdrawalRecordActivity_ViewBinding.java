/*
 * Binds the five view fields of WithdrawalRecordActivity to views found by id and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view and
 * forwards to the two-argument one, which fills each field through findRequiredViewAsType. unbind
 * nulls the same fields and forgets the target, so it can succeed only once.
 */
package com.allatia.yaqi.ui.withdrawalRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
    private WithdrawalRecordActivity target;

    @UiThread
    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the field's type; the quoted field
        // name goes into the error raised when the view is absent or of another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_title_view,
                "field 'titleView'", TitleView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_recycler_view,
                "field 'recyclerView'", KdRecyclerView.class);
        target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_empty_layout,
                "field 'emptyLayoutView'", EmptyLayoutView.class);
        target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_rl_error,
                "field 'notNetPromptView'", NotNetPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayoutView = null;
        target.notNetPromptView = null;
    }
}
