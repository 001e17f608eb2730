/*
 * Finds the three views of a place row by id and assigns them into a DistinctHolder, then clears
 * them again on unbind. Each lookup fails with an error naming the field if the id is missing or
 * the view has the wrong type.
 */
package com.allatia.yaqi.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class DistinctHolder_ViewBinding implements Unbinder {
  private DistinctHolder target;

  @UiThread
  public DistinctHolder_ViewBinding(DistinctHolder target, View source) {
    this.target = target;

    target.ivItemDistinct = Utils.findRequiredViewAsType(source, R.id.iv_item_distinct, "field 'ivItemDistinct'", ImageView.class);
    target.tvItemDistinctLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_distinct_location, "field 'tvItemDistinctLocation'", TextView.class);
    target.tvItemDistinctLocationX = Utils.findRequiredViewAsType(source, R.id.tv_item_distinct_location_x, "field 'tvItemDistinctLocationX'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistinctHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivItemDistinct = null;
    target.tvItemDistinctLocation = null;
    target.tvItemDistinctLocationX = null;
  }
}
