/*
 * Connects OrdersActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The constructor finds each view by id and casts it to its
 * field's type. It also sets click listeners on the two tab labels, which call swichWindmill and
 * switchOnlineCarHailing. unbind nulls the fields and removes those listeners, and it may be
 * called only once.
 */
package com.allatia.yaqi.ui.tripRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.widget.TitleView;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Kept so unbind can still remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View tvWndmillView;

  private View tvOnlineCarHailingView;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in the error message.
    target.vWindmillLine = Utils.findRequiredViewAsType(source, R.id.activity_orders_v_windmill_line, "field 'vWindmillLine'", KdView.class);
    target.vOnlineCarHailingLine = Utils.findRequiredViewAsType(source, R.id.activity_orders_v_online_car_hailing_line, "field 'vOnlineCarHailingLine'", KdView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_orders_title_view, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_orders_tv_windmill, "field 'tvWndmill' and method 'swichWindmill'");
    target.tvWndmill = Utils.castView(view, R.id.activity_orders_tv_windmill, "field 'tvWndmill'", KdTextView.class);
    tvWndmillView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished being handled, so a quick double tap does not run the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swichWindmill();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_orders_tv_online_car_hailing, "field 'tvOnlineCarHailing' and method 'switchOnlineCarHailing'");
    target.tvOnlineCarHailing = Utils.castView(view, R.id.activity_orders_tv_online_car_hailing, "field 'tvOnlineCarHailing'", KdTextView.class);
    tvOnlineCarHailingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOnlineCarHailing();
      }
    });
    target.flOrders = Utils.findRequiredViewAsType(source, R.id.fl_orders, "field 'flOrders'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWindmillLine = null;
    target.vOnlineCarHailingLine = null;
    target.titleView = null;
    target.tvWndmill = null;
    target.tvOnlineCarHailing = null;
    target.flOrders = null;

    tvWndmillView.setOnClickListener(null);
    tvWndmillView = null;
    tvOnlineCarHailingView.setOnClickListener(null);
    tvOnlineCarHailingView = null;
  }
}
