/*
 * Binds the eight @BindView fields of AlterActivity to views found by id and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, while the other
 * takes any root view. Each lookup is required, so a missing id or a mismatched view type fails
 * when binding rather than leaving a null field. unbind clears the target first, so calling it
 * twice throws IllegalStateException.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class AlterActivity_ViewBinding implements Unbinder {
  private AlterActivity target;

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvAlter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tvAlter'", TextView.class);
    target.rlAlter = Utils.findRequiredViewAsType(source, R.id.rl_alter, "field 'rlAlter'", RelativeLayout.class);
    target.etAlterPhone = Utils.findRequiredViewAsType(source, R.id.et_alterPhone, "field 'etAlterPhone'", EditText.class);
    target.etAlterName = Utils.findRequiredViewAsType(source, R.id.et_alterName, "field 'etAlterName'", EditText.class);
    target.swAlter = Utils.findRequiredViewAsType(source, R.id.sw_alter, "field 'swAlter'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterActivity target = this.target;
    // Stops a second unbind, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds its views.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvAlter = null;
    target.rlAlter = null;
    target.etAlterPhone = null;
    target.etAlterName = null;
    target.swAlter = null;
  }
}
