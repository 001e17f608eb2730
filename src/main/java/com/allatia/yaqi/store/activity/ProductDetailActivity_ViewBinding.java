/*
 * Connects ProductDetailActivity's product page to its layout. The constructor looks up the header
 * buttons, the price, stock and freight texts, a WebView, a CustomScrollView, a CountDownTimerView
 * and the bottom bar, and assigns each to an activity field. Ten of these views also get a
 * debounced click listener that forwards to the activity's one onViewClicked(View), and each of
 * those ten is kept here so unbind can remove its listener. unbind reverses both steps, first the
 * activity fields and then the listeners, and refuses a second call.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.CustomScrollView;
import com.allatia.yaqi.widget.CountDownTimerView;

/**
 * Binds the views and clicks declared on ProductDetailActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value is how unbind recognises that
   * it already ran.
   */
  private ProductDetailActivity target;

  /**
   * One entry per view that has a listener; views bound only as fields need no entry here because
   * unbind has nothing to detach from them.
   */
  private View viewIvBack;
  private View viewIvShare;
  private View viewIvMsg;
  private View viewRlProductActivity;
  private View viewRlSelect;
  private View viewRlProductParameter;
  private View viewTvAddShoppingCar;
  private View viewTvBuyNow;
  private View viewTvGiveBean;
  private View viewIvShoppingcart;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the root of the whole window, so this constructor must run after
    // setContentView, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Clickable views take two steps, an untyped findRequiredView for the listener and a castView
    // for the typed field, while display-only views take the single findRequiredViewAsType call.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener is an anonymous class that captures target, which is why the constructor
    // parameter is final and why unbind must remove these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views land in this one method with the tapped view as argument, so a
        // branch on its id, such as R.id.iv_share versus R.id.iv_msg, decides what happens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart icon is bound in the same way as the other header buttons and shares their handler.
    view = Utils.findRequiredView(source, R.id.iv_shoppingcart, "field 'ivShoppingcart' and method 'onViewClicked'");
    target.ivShoppingcart = Utils.castView(view, R.id.iv_shoppingcart, "field 'ivShoppingcart'", ImageView.class);
    viewIvShoppingcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through tvSendArch the views are display-only and get no listener, so taps on them
    // never reach onViewClicked through this binding.
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvProductSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_product_sales_volume, "field 'tvProductSalesVolume'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvProductFreight = Utils.findRequiredViewAsType(source, R.id.tv_product_freight, "field 'tvProductFreight'", TextView.class);
    target.tvFreightDescribe = Utils.findRequiredViewAsType(source, R.id.tv_freight_describe, "field 'tvFreightDescribe'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvSendArch = Utils.findRequiredViewAsType(source, R.id.tv_send_arch, "field 'tvSendArch'", TextView.class);
    // tvGiveBean is clickable, but llGiveBean, bound right after it, is only stored as a field
    // with no listener.
    view = Utils.findRequiredView(source, R.id.tv_give_bean, "field 'tvGiveBean' and method 'onViewClicked'");
    target.tvGiveBean = Utils.castView(view, R.id.tv_give_bean, "field 'tvGiveBean'", TextView.class);
    viewTvGiveBean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGiveBean = Utils.findRequiredViewAsType(source, R.id.ll_give_bean, "field 'llGiveBean'", LinearLayout.class);
    // This RelativeLayout is bound as a field and as a click target; castView fails if the layout
    // declares a different container class under this id.
    view = Utils.findRequiredView(source, R.id.rl_product_parameter, "field 'rlProductParameter' and method 'onViewClicked'");
    target.rlProductParameter = Utils.castView(view, R.id.rl_product_parameter, "field 'rlProductParameter'", RelativeLayout.class);
    viewRlProductParameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only looked up here; this binding sets nothing on it.
    target.webProductDetail = Utils.findRequiredViewAsType(source, R.id.web_product_detail, "field 'webProductDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar' and method 'onViewClicked'");
    target.tvAddShoppingCar = Utils.castView(view, R.id.tv_add_shopping_car, "field 'tvAddShoppingCar'", TextView.class);
    viewTvAddShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddShoppingCarSize is display-only and gets no listener, unlike the tvAddShoppingCar view
    // bound just before it.
    target.tvAddShoppingCarSize = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_car_size, "field 'tvAddShoppingCarSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // CustomScrollView is the app's own class; the type check throws if the layout puts a plain
    // ScrollView or any other non-subclass under this id.
    target.csvProduct = Utils.findRequiredViewAsType(source, R.id.csv_product, "field 'csvProduct'", CustomScrollView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.tvMome = Utils.findRequiredViewAsType(source, R.id.tv_mome, "field 'tvMome'", TextView.class);
    // rlSelect and rlProductActivity are the last two clickable views; both are RelativeLayouts
    // and share the single handler.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    viewRlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_activity, "field 'rlProductActivity' and method 'onViewClicked'");
    target.rlProductActivity = Utils.castView(view, R.id.rl_product_activity, "field 'rlProductActivity'", RelativeLayout.class);
    viewRlProductActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids carry the activity_product_detail prefix and must exist under exactly those
    // names in the layout this activity inflates, or construction throws.
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_count_down_timer, "field 'countDownTimerView'", CountDownTimerView.class);
    target.llBottomLimitedSalRoot = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_ll_bottom_limited_sale_root, "field 'llBottomLimitedSalRoot'", RelativeLayout.class);
    target.tvSnapUpTip = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_tv_snap_up_tip, "field 'tvSnapUpTip'", TextView.class);
    target.tvLimitedTimeOfferTip = Utils.findRequiredViewAsType(source, R.id.activity_product_detail_tv_limited_time_offer_tip, "field 'tvLimitedTimeOfferTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws here; the local copy lets the method keep clearing fields after
    // this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; any activity code that
    // runs after unbind and touches them gets a NullPointerException.
    target.ivBack = null;
    target.ivShare = null;
    target.ivMsg = null;
    target.ivShoppingcart = null;
    target.ivProductPic = null;
    target.tvProductPrice = null;
    target.tvOldPrice = null;
    target.tvProductSalesVolume = null;
    target.tvStock = null;
    target.tvProductFreight = null;
    target.tvFreightDescribe = null;
    target.tvActivity = null;
    target.tvSendArch = null;
    target.tvGiveBean = null;
    target.llGiveBean = null;
    target.rlProductParameter = null;
    target.webProductDetail = null;
    target.tvAddShoppingCar = null;
    target.tvAddShoppingCarSize = null;
    target.tvBuyNow = null;
    target.tvTitle = null;
    target.llTop = null;
    target.csvProduct = null;
    target.rlButton = null;
    target.tvMome = null;
    target.rlSelect = null;
    target.rlProductActivity = null;
    target.countDownTimerView = null;
    target.llBottomLimitedSalRoot = null;
    target.tvSnapUpTip = null;
    target.tvLimitedTimeOfferTip = null;

    // Each stored view loses its listener and then the reference kept here; none of these fields
    // can be null at this point, because a second call already threw at the target check above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewRlProductActivity.setOnClickListener(null);
    viewRlProductActivity = null;
    viewRlSelect.setOnClickListener(null);
    viewRlSelect = null;
    viewRlProductParameter.setOnClickListener(null);
    viewRlProductParameter = null;
    viewTvAddShoppingCar.setOnClickListener(null);
    viewTvAddShoppingCar = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewTvGiveBean.setOnClickListener(null);
    viewTvGiveBean = null;
    viewIvShoppingcart.setOnClickListener(null);
    viewIvShoppingcart = null;
  }
}
