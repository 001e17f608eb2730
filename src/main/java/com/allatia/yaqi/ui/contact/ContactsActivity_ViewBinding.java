/*
 * Wires ContactsActivity's views: the constructor looks up the title bar, the notice text and the
 * list by id, stores them in the activity's fields, and routes clicks on the add button to
 * addContacts through a debouncing listener. unbind reverses this by clearing those fields and the
 * click listener.
 */
package com.allatia.yaqi.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View addContactsView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // When no root view is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_contacts_title_view, "field 'titleView'", TitleView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_contacts_bt_add, "method 'addContacts'");
    addContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContacts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvContacts = null;
    target.recyclerView = null;

    // The listener is removed so the button no longer refers to the activity after unbinding.
    addContactsView.setOnClickListener(null);
    addContactsView = null;
  }
}
