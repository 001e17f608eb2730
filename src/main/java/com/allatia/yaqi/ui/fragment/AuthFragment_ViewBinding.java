/*
 * Copies eleven views from an inflated layout into AuthFragment's fields and later clears them.
 * The constructor writes every field and keeps the fragment in target; unbind reads target as a
 * one-shot guard, so it must follow construction and succeeds only once.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on AuthFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class AuthFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the only state the class keeps.
   */
  private AuthFragment target;

  /**
   * Runs on the main thread. Lookups go top to bottom, so a failing id leaves the earlier fields
   * set and the later ones unassigned; the quoted text only labels the field in the error.
   */
  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etAuthCardId = Utils.findRequiredViewAsType(source, R.id.et_auth_card_id, "field 'etAuthCardId'", EditText.class);
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btnAuth'", Button.class);
    target.llAdopt = Utils.findRequiredViewAsType(source, R.id.ll_adopt, "field 'llAdopt'", LinearLayout.class);
    target.tvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
    target.tvAuthCard = Utils.findRequiredViewAsType(source, R.id.tv_auth_card, "field 'tvAuthCard'", TextView.class);
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
  }

  /**
   * Subclass overrides must call super. Target is nulled before the fields, so a repeat call
   * throws IllegalStateException rather than clearing twice, and afterwards every one of the
   * eleven fields reads null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etAuthCardId = null;
    target.etAuthName = null;
    target.btnAuth = null;
    target.llAdopt = null;
    target.tvAuthName = null;
    target.tvAuthCard = null;
    target.tvAuthState = null;
    target.llAuthNo = null;
    target.ibTitleBack = null;
  }
}
