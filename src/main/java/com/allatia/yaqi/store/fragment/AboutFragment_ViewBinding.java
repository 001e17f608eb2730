/*
 * Wires AboutFragment's title bar, the llFuwu, llYinsi and llAbout rows and the tvEdition text
 * into the fragment's fields, and nulls them on unbind. Unlike the activity bindings, this class
 * has only the two-argument constructor, so the caller must pass the fragment's inflated root
 * view. No listeners are set here, so any click handling on the rows lives outside this class.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on AboutFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so calling unbind again throws.
   */
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // Each view must exist in the passed root with the type given here; the first failure aborts
    // the constructor and leaves the later fields unset.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.llFuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'llFuwu'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.llFuwu = null;
    target.llYinsi = null;
    target.llAbout = null;
    target.tvEdition = null;
  }
}
