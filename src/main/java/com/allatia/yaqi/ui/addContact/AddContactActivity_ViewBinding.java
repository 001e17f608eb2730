/*
 * Connects AddContactActivity's title view and its name and phone inputs to the activity's fields,
 * and routes taps on the save view to target.save(). unbind() nulls those fields and detaches the
 * click listener, and it may run only once.
 */
package com.allatia.yaqi.ui.addContact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.widget.TitleView;

/**
 * Binds the views and clicks declared on AddContactActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * Kept so that unbind can remove the listener; otherwise the view would keep a reference to the
   * activity through it.
   */
  private View viewActivityAddNewContactTvSave;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_add_new_contact_title_view, "field 'titleView'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_new_contact_et_name, "field 'etName'", KdEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_new_contact_et_phone, "field 'etPhone'", KdEditText.class);
    // The save view is looked up as a plain View because only its click is needed; the description
    // names the method in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_add_new_contact_tv_save, "method 'save'");
    viewActivityAddNewContactTvSave = view;
    // The debouncing listener drops taps that arrive before the main thread has processed the
    // first one, so a double tap does not call save() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etName = null;
    target.etPhone = null;

    viewActivityAddNewContactTvSave.setOnClickListener(null);
    viewActivityAddNewContactTvSave = null;
  }
}
