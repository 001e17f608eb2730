/*
 * Connects InvitationActivity's @BindView fields to views in its layout and later releases them.
 * The one-argument constructor searches the activity's decor view. The two-argument one finds each
 * id under source and casts it, and unbind clears the same fields so the activity stops holding
 * the views.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets it to null, which marks the binding as cleared.
   */
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The decor view is the window's root, so every id in the content layout is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, instead of leaving the field null.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.ivRuler = Utils.findRequiredViewAsType(source, R.id.iv_ruler, "field 'ivRuler'", ImageView.class);
    target.ivInvitation = Utils.findRequiredViewAsType(source, R.id.iv_invitation, "field 'ivInvitation'", ImageView.class);
    target.ivInvitationJl = Utils.findRequiredViewAsType(source, R.id.iv_invitation_jl, "field 'ivInvitationJl'", ImageView.class);
    target.llJilu = Utils.findRequiredViewAsType(source, R.id.ll_jilu, "field 'llJilu'", LinearLayout.class);
    target.tvInvitationDou = Utils.findRequiredViewAsType(source, R.id.tv_invitation_dou, "field 'tvInvitationDou'", TextView.class);
    target.tvInvitationAll = Utils.findRequiredViewAsType(source, R.id.tv_invitation_all, "field 'tvInvitationAll'", TextView.class);
    target.tvInvitationSuccess = Utils.findRequiredViewAsType(source, R.id.tv_invitation_success, "field 'tvInvitationSuccess'", TextView.class);
    target.ivZhuce = Utils.findRequiredViewAsType(source, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    target.ivUdou = Utils.findRequiredViewAsType(source, R.id.iv_udou, "field 'ivUdou'", ImageView.class);
    target.flInvitation = Utils.findRequiredViewAsType(source, R.id.fl_invitation, "field 'flInvitation'", FrameLayout.class);
    target.tvInvitationMoney = Utils.findRequiredViewAsType(source, R.id.tv_invitation_money, "field 'tvInvitationMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound views are set to null, matching the lookups in the constructor.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.ivRuler = null;
    target.ivInvitation = null;
    target.ivInvitationJl = null;
    target.llJilu = null;
    target.tvInvitationDou = null;
    target.tvInvitationAll = null;
    target.tvInvitationSuccess = null;
    target.ivZhuce = null;
    target.ivUdou = null;
    target.flInvitation = null;
    target.tvInvitationMoney = null;
  }
}
