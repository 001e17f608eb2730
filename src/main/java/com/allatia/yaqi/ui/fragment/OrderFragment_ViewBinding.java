/*
 * Connects an OrderFragment to the views of its inflated layout, and later cuts that link. The
 * constructor looks up each view by its resource id inside the given root view, casts it to the
 * declared widget type and stores it straight into a field of the fragment. unbind then sets every
 * one of those same fields back to null. The binding keeps the fragment in its own target field,
 * which is the only state the two methods share. The calls must come in order: one constructor,
 * then at most one unbind, since a second unbind throws.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.ChooseToggleButton;
import com.allatia.yaqi.ui.widget.StarBar;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.widget.TitleView;

/**
 * Implements the Butterknife Unbinder interface, so whoever holds this object can release all view
 * references with one unbind call without knowing the fragment's fields.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is non-null from construction until unbind and null
   * afterwards, which is how unbind detects a repeated call.
   */
  private OrderFragment target;

  /**
   * Must run on the main thread, as UiThread states, because it reads the view tree. Each lookup
   * searches source, the fragment's root view, for one id. The fields are written directly, so
   * every bound field of OrderFragment has to be visible from this package rather than private.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    // Stored before any lookup so that unbind can reach the fragment. If a lookup below throws,
    // the constructor never returns, so no binding exists to unbind, and fields assigned on
    // earlier lines keep their views.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view found is not of the given class, and the quoted text names the field in that message.
    // For example, a layout without fragment_order_title_view fails on this line, and the error
    // names titleView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_order_title_view, "field 'titleView'", TitleView.class);
    target.mTvHomePriceOld = Utils.findRequiredViewAsType(source, R.id.tv_home_price_old, "field 'mTvHomePriceOld'", TextView.class);
    target.mBtnDriverCall = Utils.findRequiredViewAsType(source, R.id.btn_driver_call, "field 'mBtnDriverCall'", Button.class);
    target.mBtnDriverCancel = Utils.findRequiredViewAsType(source, R.id.btn_driver_cancel, "field 'mBtnDriverCancel'", Button.class);
    target.mTvMainCarId = Utils.findRequiredViewAsType(source, R.id.tv_main_car_id, "field 'mTvMainCarId'", TextView.class);
    target.mTvMainCarType = Utils.findRequiredViewAsType(source, R.id.tv_main_car_type, "field 'mTvMainCarType'", TextView.class);
    target.mTvMainCarName = Utils.findRequiredViewAsType(source, R.id.tv_main_car_name, "field 'mTvMainCarName'", TextView.class);
    target.mTvThanks = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'mTvThanks'", TextView.class);
    target.mTvMainCarStar = Utils.findRequiredViewAsType(source, R.id.tv_main_car_star, "field 'mTvMainCarStar'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_main_cardview, "field 'mCardView'", CardView.class);
    target.mRlOrderTitle = Utils.findRequiredViewAsType(source, R.id.rl_order_title, "field 'mRlOrderTitle'", RelativeLayout.class);
    target.mIbOrderBack = Utils.findRequiredViewAsType(source, R.id.ib_order_back, "field 'mIbOrderBack'", ImageButton.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    // The map is bound as the app's YaqiMapView class, so the view found under mv_main_map must be
    // that class or a subclass of it; any other view there fails the type check.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_main_map, "field 'mMapView'", YaqiMapView.class);
    target.mEtMainDest = Utils.findRequiredViewAsType(source, R.id.et_main_dest, "field 'mEtMainDest'", EditText.class);
    target.mTvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'mTvHomePrice'", TextView.class);
    target.mBtnMainCall = Utils.findRequiredViewAsType(source, R.id.btn_main_call, "field 'mBtnMainCall'", Button.class);
    target.mLlMainCall = Utils.findRequiredViewAsType(source, R.id.ll_main_call, "field 'mLlMainCall'", LinearLayout.class);
    target.mLlMainCancel = Utils.findRequiredViewAsType(source, R.id.ll_main_cancel, "field 'mLlMainCancel'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvPayDriverName = Utils.findRequiredViewAsType(source, R.id.tv_pay_driver_name, "field 'tvPayDriverName'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPayDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'tvPayDetail'", TextView.class);
    target.tvPayCut = Utils.findRequiredViewAsType(source, R.id.tv_pay_cut, "field 'tvPayCut'", TextView.class);
    target.rlPayCoupon = Utils.findRequiredViewAsType(source, R.id.rl_pay_coupon, "field 'rlPayCoupon'", RelativeLayout.class);
    // The payment choices come as a TextView label, a RadioButton and a RelativeLayout row for
    // each of the three options, nine views in all. Every one is required, so a layout that drops
    // any option fails binding instead of leaving a null field.
    target.tvPayZfb = Utils.findRequiredViewAsType(source, R.id.tv_pay_zfb, "field 'tvPayZfb'", TextView.class);
    target.rbPayAlipay = Utils.findRequiredViewAsType(source, R.id.rb_pay_alipay, "field 'rbPayAlipay'", RadioButton.class);
    target.rlPayAlipay = Utils.findRequiredViewAsType(source, R.id.rl_pay_alipay, "field 'rlPayAlipay'", RelativeLayout.class);
    target.tvPayWechat = Utils.findRequiredViewAsType(source, R.id.tv_pay_wechat, "field 'tvPayWechat'", TextView.class);
    target.rbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'rbPayWechat'", RadioButton.class);
    target.rlPayWechat = Utils.findRequiredViewAsType(source, R.id.rl_pay_wechat, "field 'rlPayWechat'", RelativeLayout.class);
    target.tvPayYue = Utils.findRequiredViewAsType(source, R.id.tv_pay_yue, "field 'tvPayYue'", TextView.class);
    target.rbPayBalance = Utils.findRequiredViewAsType(source, R.id.rb_pay_balance, "field 'rbPayBalance'", RadioButton.class);
    target.rlPayBalance = Utils.findRequiredViewAsType(source, R.id.rl_pay_balance, "field 'rlPayBalance'", RelativeLayout.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    target.ibEvaClose = Utils.findRequiredViewAsType(source, R.id.ib_eva_close, "field 'ibEvaClose'", ImageButton.class);
    // StarBar, like ChooseToggleButton below, is one of the app's own widget classes. Like every
    // other view here, it is only located and cast; binding sets no listener and no initial value.
    target.sbEvaStar = Utils.findRequiredViewAsType(source, R.id.sb_eva_star, "field 'sbEvaStar'", StarBar.class);
    target.tvEvaFeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_eva_fee_detail, "field 'tvEvaFeeDetail'", TextView.class);
    target.rvEva = Utils.findRequiredViewAsType(source, R.id.rv_eva, "field 'rvEva'", RecyclerView.class);
    target.etEvaContent = Utils.findRequiredViewAsType(source, R.id.et_eva_content, "field 'etEvaContent'", EditText.class);
    target.btnEvaCommit = Utils.findRequiredViewAsType(source, R.id.btn_eva_commit, "field 'btnEvaCommit'", Button.class);
    target.tvIndoor = Utils.findRequiredViewAsType(source, R.id.tv_indoor, "field 'tvIndoor'", TextView.class);
    target.tvIntercity = Utils.findRequiredViewAsType(source, R.id.tv_intercity, "field 'tvIntercity'", TextView.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_main_location, "field 'mEtLocation'", EditText.class);
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_main_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    target.mLlMainDriver = Utils.findRequiredViewAsType(source, R.id.ll_main_driver, "field 'mLlMainDriver'", LinearLayout.class);
    target.mLlMainReserve = Utils.findRequiredViewAsType(source, R.id.ll_main_reserve, "field 'mLlMainReserve'", LinearLayout.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.ctb_main_toggle, "field 'mToggleButton'", ChooseToggleButton.class);
    target.mIbLocation = Utils.findRequiredViewAsType(source, R.id.ib_locate, "field 'mIbLocation'", ImageButton.class);
    target.mLlMainOrder = Utils.findRequiredViewAsType(source, R.id.ll_main_order, "field 'mLlMainOrder'", LinearLayout.class);
    target.mTvMainReserve = Utils.findRequiredViewAsType(source, R.id.tv_main_reserve, "field 'mTvMainReserve'", TextView.class);
    target.mTvMsgComing = Utils.findRequiredViewAsType(source, R.id.tv_msg_coming, "field 'mTvMsgComing'", TextView.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mLlEva = Utils.findRequiredViewAsType(source, R.id.ll_eva, "field 'mLlEva'", LinearLayout.class);
    target.mFlDialogBg = Utils.findRequiredViewAsType(source, R.id.fl_dialog_bg, "field 'mFlDialogBg'", FrameLayout.class);
    target.mTvAppointmentMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_appointment, "field 'mTvAppointmentMsg'", TextView.class);
    target.mTvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'mTvOrderInfoTime'", TextView.class);
    target.mTvOrderInfoStart = Utils.findRequiredViewAsType(source, R.id.tv_order_info_start, "field 'mTvOrderInfoStart'", TextView.class);
    target.mTvOrderInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_info_end, "field 'mTvOrderInfoEnd'", TextView.class);
    // This EditText, like those for et_main_dest, et_main_location and et_eva_content, is only
    // located here; no text watcher or input type is applied during binding.
    target.mEtPersonNum = Utils.findRequiredViewAsType(source, R.id.et_person_num, "field 'mEtPersonNum'", EditText.class);
    target.mTvOrderDriverName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_name, "field 'mTvOrderDriverName'", TextView.class);
    target.mTvOrderDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_info, "field 'mTvOrderDriverInfo'", TextView.class);
    target.mTvOrderCarId = Utils.findRequiredViewAsType(source, R.id.tv_order_car_id, "field 'mTvOrderCarId'", TextView.class);
    target.mTvOrderDriverCarModel = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_car_model, "field 'mTvOrderDriverCarModel'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOrderDistinct = Utils.findRequiredViewAsType(source, R.id.tv_order_distinct, "field 'mTvOrderDistinct'", TextView.class);
    target.mTvOrderDistinctPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_distinct_price, "field 'mTvOrderDistinctPrice'", TextView.class);
    target.mTvOrderDuration = Utils.findRequiredViewAsType(source, R.id.tv_order_duration, "field 'mTvOrderDuration'", TextView.class);
    target.mTvOrderDurationPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_duration_price, "field 'mTvOrderDurationPrice'", TextView.class);
    target.mTvOrderCut = Utils.findRequiredViewAsType(source, R.id.tv_order_cut, "field 'mTvOrderCut'", TextView.class);
    target.mTvOrderCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_cut_price, "field 'mTvOrderCutPrice'", TextView.class);
    target.mCvMainFinishCardview = Utils.findRequiredViewAsType(source, R.id.cv_main_finish_cardview, "field 'mCvMainFinishCardview'", CardView.class);
    target.mTvFeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_fee_detail, "field 'mTvFeeDetail'", TextView.class);
    target.mTvOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tv_order_invoice, "field 'mTvOrderInvoice'", TextView.class);
    target.mLlMsgCanceled = Utils.findRequiredViewAsType(source, R.id.ll_msg_canceled, "field 'mLlMsgCanceled'", LinearLayout.class);
    target.mLlMsgFinished = Utils.findRequiredViewAsType(source, R.id.ll_msg_finished, "field 'mLlMsgFinished'", LinearLayout.class);
    target.mBtnGotoEva = Utils.findRequiredViewAsType(source, R.id.btn_goto_eva, "field 'mBtnGotoEva'", Button.class);
    // The id tv_order_diver_head must name an ImageView in the layout, since ImageView is the
    // class passed for mIvOrderDiverHead.
    target.mIvOrderDiverHead = Utils.findRequiredViewAsType(source, R.id.tv_order_diver_head, "field 'mIvOrderDiverHead'", ImageView.class);
  }

  /**
   * Drops the fragment's hold on every view bound above, so the view tree can be freed while the
   * fragment itself lives on. CallSuper requires any subclass that overrides this method to call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the field can be cleared before the fragment's own fields are
    // reset.
    OrderFragment target = this.target;
    // A second call finds target already null and throws. For example, calling unbind twice for
    // one fragment view raises IllegalStateException with this message instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer references the fragment once unbind returns.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order, 78 in each list. A
    // field added to one list has to be added to the other, or the fragment keeps a stale view
    // after unbind. Fragment code that reads these fields after this point sees null.
    target.titleView = null;
    target.mTvHomePriceOld = null;
    target.mBtnDriverCall = null;
    target.mBtnDriverCancel = null;
    target.mTvMainCarId = null;
    target.mTvMainCarType = null;
    target.mTvMainCarName = null;
    target.mTvThanks = null;
    target.mTvMainCarStar = null;
    target.mCardView = null;
    target.mRlOrderTitle = null;
    target.mIbOrderBack = null;
    target.mTvOrderTitle = null;
    target.mMapView = null;
    target.mEtMainDest = null;
    target.mTvHomePrice = null;
    target.mBtnMainCall = null;
    target.mLlMainCall = null;
    target.mLlMainCancel = null;
    target.llMoney = null;
    target.tvPayDriverName = null;
    target.tvPayAmount = null;
    target.tvPayDetail = null;
    target.tvPayCut = null;
    target.rlPayCoupon = null;
    target.tvPayZfb = null;
    target.rbPayAlipay = null;
    target.rlPayAlipay = null;
    target.tvPayWechat = null;
    target.rbPayWechat = null;
    target.rlPayWechat = null;
    target.tvPayYue = null;
    target.rbPayBalance = null;
    target.rlPayBalance = null;
    target.btnOrderPay = null;
    target.ibEvaClose = null;
    target.sbEvaStar = null;
    target.tvEvaFeeDetail = null;
    target.rvEva = null;
    target.etEvaContent = null;
    target.btnEvaCommit = null;
    target.tvIndoor = null;
    target.tvIntercity = null;
    target.mEtLocation = null;
    target.mBtnCancelOrder = null;
    target.mLlMainDriver = null;
    target.mLlMainReserve = null;
    target.mToggleButton = null;
    target.mIbLocation = null;
    target.mLlMainOrder = null;
    target.mTvMainReserve = null;
    target.mTvMsgComing = null;
    target.mLlPay = null;
    target.mLlEva = null;
    target.mFlDialogBg = null;
    target.mTvAppointmentMsg = null;
    target.mTvOrderInfoTime = null;
    target.mTvOrderInfoStart = null;
    target.mTvOrderInfoEnd = null;
    target.mEtPersonNum = null;
    target.mTvOrderDriverName = null;
    target.mTvOrderDriverInfo = null;
    target.mTvOrderCarId = null;
    target.mTvOrderDriverCarModel = null;
    target.mTvOrderAmount = null;
    target.mTvOrderDistinct = null;
    target.mTvOrderDistinctPrice = null;
    target.mTvOrderDuration = null;
    target.mTvOrderDurationPrice = null;
    target.mTvOrderCut = null;
    target.mTvOrderCutPrice = null;
    target.mCvMainFinishCardview = null;
    target.mTvFeeDetail = null;
    target.mTvOrderInvoice = null;
    target.mLlMsgCanceled = null;
    target.mLlMsgFinished = null;
    target.mBtnGotoEva = null;
    target.mIvOrderDiverHead = null;
  }
}
