/*
 * Looks up three views of the select-address screen and stores them in the activity's fields;
 * unbind later sets those fields back to null. Each instance binds once and can be unbound once.
 */
package com.allatia.yaqi.ui.selectAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

/**
 * Binds the views declared on SelectAddressActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_select_address_et_content, "field 'etContent'", KdEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.activity_select_address_tv_city, "field 'tvCity'", KdTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_address_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views while the activity object
    // is still alive.
    target.etContent = null;
    target.tvCity = null;
    target.recyclerView = null;
  }
}
