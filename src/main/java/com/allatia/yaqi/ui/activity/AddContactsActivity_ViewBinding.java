/*
 * Binds the eight @BindView fields of AddContactsActivity to views found by id and later clears
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. Each lookup is required, so a missing id or wrong
 * view type fails at bind time instead of leaving a null field. unbind nulls the target reference
 * first, so a second call throws IllegalStateException.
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

public class AddContactsActivity_ViewBinding implements Unbinder {
  private AddContactsActivity target;

  @UiThread
  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    // Uses the whole window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactsActivity_ViewBinding(AddContactsActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or has the wrong type.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etAddPhone = Utils.findRequiredViewAsType(source, R.id.et_addPhone, "field 'etAddPhone'", EditText.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.et_addName, "field 'etAddName'", EditText.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.swContacts = Utils.findRequiredViewAsType(source, R.id.sw_contacts, "field 'swContacts'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactsActivity target = this.target;
    // Guards against a double unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etAddPhone = null;
    target.etAddName = null;
    target.rlAdd = null;
    target.tvAdd = null;
    target.swContacts = null;
  }
}
