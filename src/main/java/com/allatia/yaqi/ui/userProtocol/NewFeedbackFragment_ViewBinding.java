/*
 * Connects NewFeedbackFragment to its layout. The constructor looks up the title view by id and
 * stores it in the fragment's titleView field. It also finds the three agreement rows, keeps each
 * one in a field and gives it a click listener that calls the matching fragment method. unbind
 * reverses all of this and may run only once per binding.
 */
package com.allatia.yaqi.ui.userProtocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class NewFeedbackFragment_ViewBinding implements Unbinder {
  private NewFeedbackFragment target;

  private View registerProtocolView;
  private View sharingProtocolView;
  private View privacyProtocolView;

  @UiThread
  public NewFeedbackFragment_ViewBinding(final NewFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is absent from source, so the layout must contain all
    // four ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_new_feed_back_title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.fragment_new_feed_back_register_protocol, "method 'registerProtocol'");
    registerProtocolView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a row opens one
    // page rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_feed_back_sharing_agreement, "method 'sharingProtocol'");
    sharingProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharingProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_new_feed_back_privacy_agreement, "method 'privacyProtocol'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so a repeat call stops at the check above instead of
    // touching cleared fields.
    this.target = null;

    target.titleView = null;

    // Removing the listeners drops the rows' references to the fragment that the anonymous
    // listener classes hold.
    registerProtocolView.setOnClickListener(null);
    registerProtocolView = null;
    sharingProtocolView.setOnClickListener(null);
    sharingProtocolView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
