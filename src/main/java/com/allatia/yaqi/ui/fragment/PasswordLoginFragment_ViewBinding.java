/*
 * Binds nine PasswordLoginFragment views and nulls them on unbind. Unlike most bindings here, the
 * back control is an ImageView at iv_back rather than an ImageButton at ib_title_back, and no
 * title text is bound; the rest are two more ImageViews, two EditTexts, a Button and three
 * TextViews.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on PasswordLoginFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, then null.
   */
  private PasswordLoginFragment target;

  /**
   * Main thread. etZhanghao and etPassword are set before the image and text lookups, so those two
   * survive a failure further down.
   */
  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLoginDelete = Utils.findRequiredViewAsType(source, R.id.iv_login_delete, "field 'ivLoginDelete'", ImageView.class);
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
    target.tvWangji = Utils.findRequiredViewAsType(source, R.id.tv_wangji, "field 'tvWangji'", TextView.class);
    target.tvYzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    target.tvZhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
  }

  /**
   * Overrides must call super; a second call throws because target is nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btLogin = null;
    target.etZhanghao = null;
    target.etPassword = null;
    target.ivLoginDelete = null;
    target.ivFind = null;
    target.tvWangji = null;
    target.tvYzm = null;
    target.tvZhuce = null;
  }
}
