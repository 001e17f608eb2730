/*
 * Wires MySecurityCenterFragment to its views: the constructor looks up the title view and four
 * clickable views by id, fails if any of them is missing, and attaches debounced click listeners
 * that call the matching fragment method. unbind reverses this exactly once, nulling the target,
 * the title field and each stored view after removing its listener.
 */
package com.allatia.yaqi.ui.securityCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class MySecurityCenterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects and rejects a second call.
   */
  private MySecurityCenterFragment target;

  private View privacyNumberProtectionView;

  private View emergencyContactView;

  private View verifiedView;

  private View alarmView;

  @UiThread
  public MySecurityCenterFragment_ViewBinding(final MySecurityCenterFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_security_center_title_view, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_security_center_privacy_number_protection, "method 'privacyNumberProtection'");
    privacyNumberProtectionView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyNumberProtection();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_security_center_emergency_contact, "method 'emergencyContact'");
    emergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emergencyContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_security_center_verified, "method 'verified'");
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verified();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_security_center_iv_alarm, "method 'alarm'");
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySecurityCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind fails at the check above instead of
    // touching views that are already nulled.
    this.target = null;

    target.titleView = null;

    privacyNumberProtectionView.setOnClickListener(null);
    privacyNumberProtectionView = null;
    emergencyContactView.setOnClickListener(null);
    emergencyContactView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
  }
}
