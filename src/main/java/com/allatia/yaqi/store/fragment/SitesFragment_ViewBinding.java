/*
 * Binds the views SitesFragment uses (list, swipe-refresh layout, add button, back button and two
 * title texts) by looking up required ids in the inflated layout, and clears them on unbind. The
 * constructor fills all six fields. unbind drops the target first and throws IllegalStateException
 * on a second call, so each binding can be released only once.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class SitesFragment_ViewBinding implements Unbinder {
  private SitesFragment target;

  @UiThread
  public SitesFragment_ViewBinding(SitesFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field, before the
    // fragment can use it.
    target.rvSites = Utils.findRequiredViewAsType(source, R.id.rv_sites, "field 'rvSites'", RecyclerView.class);
    target.srlSites = Utils.findRequiredViewAsType(source, R.id.srl_sites, "field 'srlSites'", SwipeRefreshLayout.class);
    target.btAddSite = Utils.findRequiredViewAsType(source, R.id.bt_add_site, "field 'btAddSite'", Button.class);
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SitesFragment target = this.target;
    // The target is read and nulled before the fields are cleared, which is what makes a repeated
    // unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSites = null;
    target.srlSites = null;
    target.btAddSite = null;
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
  }
}
