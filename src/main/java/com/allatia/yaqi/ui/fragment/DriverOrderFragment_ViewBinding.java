/*
 * Fills DriverOrderFragment's view fields from an inflated layout and clears them again for
 * ButterKnife. The constructor runs from ButterKnife.bind in the fragment's onCreateView; it looks
 * up each required view by id and casts it to the field's type. unbind, called from onDestroyView,
 * drops the target and then nulls every field it set. A second call fails instead of running
 * twice.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class DriverOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private DriverOrderFragment target;

    @UiThread
    public DriverOrderFragment_ViewBinding(DriverOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_driver_order_title_view, "field 'titleView'", TitleView.class);
        target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
        target.tvDriverDele = Utils.findRequiredViewAsType(source, R.id.tv_driver_dele, "field 'tvDriverDele'", TextView.class);
        target.tvDeparture = Utils.findRequiredViewAsType(source, R.id.tv_departure, "field 'tvDeparture'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
        target.tvDriverNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'tvDriverNum'", TextView.class);
        target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
        target.srlPassenger = Utils.findRequiredViewAsType(source, R.id.srl_passenger, "field 'srlPassenger'", SwipeRefreshLayout.class);


        // These panel and sort views have to be in the same layout as the list; any that is
        // missing fails the whole bind.
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.ivDriverOrder = Utils.findRequiredViewAsType(source, R.id.iv_driver_order, "field 'ivDriverOrder'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
        target.rgSort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rgSort'", RadioGroup.class);
        target.rbNoopsyche = Utils.findRequiredViewAsType(source, R.id.rb_noopsyche, "field 'rbNoopsyche'", RadioButton.class);
        target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
        target.rbRoad = Utils.findRequiredViewAsType(source, R.id.rb_road, "field 'rbRoad'", RadioButton.class);
        target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DriverOrderFragment target = this.target;
        // Guards against a double unbind, for example onDestroyView running twice for one binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a later unbind call fails at the
        // guard.
        this.target = null;
        // Nulling each field releases the destroyed view hierarchy while the fragment instance
        // itself may still be kept.
        target.titleView = null;
        target.tvDriverTime = null;
        target.tvDriverDele = null;
        target.tvDeparture = null;
        target.tvDestination = null;
        target.tvDriverNum = null;


        target.rvPassenger = null;
        target.srlPassenger = null;
        target.llSort = null;
        target.ivDriverOrder = null;
        target.ivClose = null;
        target.llDriver = null;
        target.btSure = null;
        target.rgSort = null;

        target.rbNoopsyche = null;
        target.rbTime = null;
        target.rbRoad = null;
        target.rbMoney = null;

    }
}
