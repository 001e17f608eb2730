/*
 * ButterKnife binder for RegisterEnterpriseActivity. The constructor looks up titleView and four
 * click targets in the given root, keeps each target view in its own field, and routes its clicks
 * to register, get_verification_code, staff_size or select_industry. unbind may run only once; it
 * drops the activity reference and the title view and clears every listener it set.
 */
package com.allatia.yaqi.ui.enterprise.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class RegisterEnterpriseActivity_ViewBinding implements Unbinder {
  private RegisterEnterpriseActivity target;

  private View view2131296514;

  private View view2131296520;

  private View view2131296518;

  private View view2131296517;

  @UiThread
  public RegisterEnterpriseActivity_ViewBinding(RegisterEnterpriseActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterEnterpriseActivity_ViewBinding(final RegisterEnterpriseActivity target,
      View source) {
    this.target = target;

    // One local is reused for all four lookups, while the fields keep each view for unbind.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_register_enterprise_title_view, "field 'titleView'", TitleView.class);
    // A missing id here throws with the method name in the message, so a listener is never
    // attached to a null view.
    view = Utils.findRequiredView(source, R.id.activity_register_enterprise_btn_register, "method 'register'");
    view2131296514 = view;
    // Debounced listeners ignore a repeat click that comes before they re-enable on the next
    // main-thread pass, so a quick double tap calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_enterprise_tv_get_verification_code, "method 'get_verification_code'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_verification_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_enterprise_staff_size, "method 'staff_size'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staff_size();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_enterprise_industry, "method 'select_industry'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_industry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.titleView = null;

    // Listeners are cleared in the same order they were set, and each field is nulled so the
    // binder no longer holds the views.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
