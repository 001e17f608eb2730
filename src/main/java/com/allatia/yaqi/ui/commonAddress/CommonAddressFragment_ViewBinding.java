/*
 * Wires CommonAddressFragment to its layout. The constructor looks up the three bound views by id,
 * failing if one is missing or has the wrong type. It also routes back-icon clicks through a
 * debouncing listener to finishActivity. unbind clears those fields and the click listener. It may
 * run only once, because the second call finds target null and throws.
 */
package com.allatia.yaqi.ui.commonAddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.CommonAddressItemView;
import com.allatia.yaqi.widget.TitleView;

public class CommonAddressFragment_ViewBinding implements Unbinder {
  private CommonAddressFragment target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View backView;

  @UiThread
  public CommonAddressFragment_ViewBinding(final CommonAddressFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_common_address_title_view, "field 'titleView'", TitleView.class);
    target.familyView = Utils.findRequiredViewAsType(source, R.id.fragment_common_address_family, "field 'familyView'", CommonAddressItemView.class);
    target.firmView = Utils.findRequiredViewAsType(source, R.id.fragment_common_address_firm, "field 'firmView'", CommonAddressItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_common_address_iv_back, "method 'finishActivity'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAddressFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.familyView = null;
    target.firmView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
