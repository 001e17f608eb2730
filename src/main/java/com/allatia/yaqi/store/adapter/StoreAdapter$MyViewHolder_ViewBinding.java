/*
 * Binds the four child views of a StoreAdapter row holder by id and clears them again on unbind. A
 * missing id, or a view whose class differs from the field's, fails immediately with a message
 * naming the field, so llMore must be a RelativeLayout and llMores a LinearLayout in the item
 * layout.
 */
package com.allatia.yaqi.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class StoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.MyViewHolder target;

  @UiThread
  public StoreAdapter$MyViewHolder_ViewBinding(StoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvItem'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", RelativeLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.llMores = Utils.findRequiredViewAsType(source, R.id.ll_mores, "field 'llMores'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields are cleared makes a second unbind throw
    // IllegalStateException.
    StoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
    target.llMore = null;
    target.rvProduct = null;
    target.llMores = null;
  }
}
