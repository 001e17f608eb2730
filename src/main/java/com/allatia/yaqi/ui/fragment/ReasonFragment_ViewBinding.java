/*
 * Binds ReasonFragment's title bar and seven LinearLayout and TextView pairs, numbered 1 and 3
 * through 8, then nulls all seventeen fields on unbind. Each llN sits next to tvN in both the
 * lookup and the clear order, so a new pair has to be added to both lists and to the layout as
 * ll_N and tv_N.
 */
package com.allatia.yaqi.ui.fragment;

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
 * Binds the views declared on ReasonFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ReasonFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind rejects a second call by checking it.
   */
  private ReasonFragment target;

  /**
   * Main thread only. Lookups run pair by pair, so a failure at, say, ll_5 leaves ll1 through tv4
   * set and ll5 onward unassigned.
   */
  @UiThread
  public ReasonFragment_ViewBinding(final ReasonFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll8'", LinearLayout.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
  }

  /**
   * Overrides must call super. Because target goes null before the seventeen fields are cleared, a
   * repeat call throws IllegalStateException rather than running the clears again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReasonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.ll1 = null;
    target.tv1 = null;
    target.ll3 = null;
    target.tv3 = null;
    target.ll4 = null;
    target.tv4 = null;
    target.ll5 = null;
    target.tv5 = null;
    target.ll6 = null;
    target.tv6 = null;
    target.ll7 = null;
    target.tv7 = null;
    target.ll8 = null;
    target.tv8 = null;
  }
}
