/*
 * ButterKnife binder for MyEnterpriseActivity. The constructor looks up titleView and the
 * register-enterprise view in the given root and routes that view's clicks to register_enterprise;
 * unbind clears both again. The one-argument constructor uses the activity window's decor view as
 * the root.
 */
package com.allatia.yaqi.ui.enterprise.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class MyEnterpriseActivity_ViewBinding implements Unbinder {
  private MyEnterpriseActivity target;

  private View view2131296430;

  @UiThread
  public MyEnterpriseActivity_ViewBinding(MyEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEnterpriseActivity_ViewBinding(final MyEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent, naming the field or method in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_my_enterprise_title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_enterprise_tv_register_enterprise, "method 'register_enterprise'");
    // The view is kept in a field so that unbind can remove its listener.
    view2131296430 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register_enterprise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnterpriseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
