/*
 * A ButterKnife Unbinder for InviteRecordActivity. It assigns titleView from the view hierarchy
 * when constructed, and unbind clears it again. Unbind may be called only once.
 */
package com.allatia.yaqi.ui.inviteRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Uses the window's decor view as the root in which to find the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TitleView, naming the field in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_invite_record_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second unbind fails because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view from the activity so that it is not held after unbinding.
    target.titleView = null;
  }
}
