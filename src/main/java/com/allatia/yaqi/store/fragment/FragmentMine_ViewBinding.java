/*
 * Binds the views of a FragmentMine layout to that fragment's fields and later clears them,
 * following the ButterKnife Unbinder contract. The constructor finds each view by resource id
 * under the given root view and stores it in the matching field, checking its type. unbind() nulls
 * those same fields and drops the held fragment, so it must come after construction and run only
 * once per binding.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.NumImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; it is null after unbind(), which is how a second unbind()
   * call is detected.
   */
  private FragmentMine target;

  /**
   * Must run on the UI thread after source holds the inflated layout. Each lookup is required, so
   * a missing id or a view of another type makes Utils throw rather than leave a field null, and
   * the quoted string names the field in that error.
   */
  @UiThread
  public FragmentMine_ViewBinding(FragmentMine target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", NumImageView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", NumImageView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.ivTake = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'ivTake'", NumImageView.class);
    target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", NumImageView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.llStoreOrder = Utils.findRequiredViewAsType(source, R.id.ll_store_order, "field 'llStoreOrder'", LinearLayout.class);
    target.cvMainCardview = Utils.findRequiredViewAsType(source, R.id.cv_main_cardview, "field 'cvMainCardview'", CardView.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.srlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'srlMine'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before any view is cleared, so a
    // repeated call fails at the check below instead of clearing twice.
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set so the fragment keeps no views after its view is
    // gone; any field added to the constructor needs a matching line here.
    target.ivSetting = null;
    target.ivHeader = null;
    target.tvName = null;
    target.ivPayment = null;
    target.llPayment = null;
    target.ivSend = null;
    target.llSend = null;
    target.ivTake = null;
    target.llTake = null;
    target.ivService = null;
    target.llService = null;
    target.llStoreOrder = null;
    target.cvMainCardview = null;
    target.llKefu = null;
    target.llAddress = null;
    target.srlMine = null;
  }
}
