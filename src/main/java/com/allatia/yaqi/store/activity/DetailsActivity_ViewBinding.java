/*
 * Connects a DetailsActivity to the views of its layout. A constructor looks up each view by
 * resource id and stores it in the activity's fields, and unbind sets those fields back to null.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. The instance holds the target between the two steps, so unbind works
 * only after construction has finished, and only once; a second call raises an
 * IllegalStateException.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Implements ButterKnife's Unbinder, so a caller can later release all these view references
 * through that interface.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and reset to null by unbind; a null here means the
   * bindings have already been cleared.
   */
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Passes the decor view, the root of the whole window, so any id inside the activity's content
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the view under source by id and casts it to the given
    // class. If the id is missing or the view has another type, it raises an error whose message
    // includes the quoted field description, so no field is left null or holding a view of the
    // wrong type.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvOrderStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_style, "field 'tvOrderStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btStyle = Utils.findRequiredViewAsType(source, R.id.bt_style, "field 'btStyle'", Button.class);
    target.tvCuxiao = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao, "field 'tvCuxiao'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.llBianhao = Utils.findRequiredViewAsType(source, R.id.ll_bianhao, "field 'llBianhao'", LinearLayout.class);
    target.tvFoundTime = Utils.findRequiredViewAsType(source, R.id.tv_found_time, "field 'tvFoundTime'", TextView.class);
    target.llFound = Utils.findRequiredViewAsType(source, R.id.ll_found, "field 'llFound'", LinearLayout.class);
    target.tvFkTime = Utils.findRequiredViewAsType(source, R.id.tv_fk_time, "field 'tvFkTime'", TextView.class);
    target.llFk = Utils.findRequiredViewAsType(source, R.id.ll_fk, "field 'llFk'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tvTurnoverTime = Utils.findRequiredViewAsType(source, R.id.tv_turnover_time, "field 'tvTurnoverTime'", TextView.class);
    target.llTurnover = Utils.findRequiredViewAsType(source, R.id.ll_turnover, "field 'llTurnover'", LinearLayout.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'tvAskTime'", TextView.class);
    target.llRefundMsg = Utils.findRequiredViewAsType(source, R.id.ll_refund_msg, "field 'llRefundMsg'", LinearLayout.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btFk = Utils.findRequiredViewAsType(source, R.id.bt_fk, "field 'btFk'", Button.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llShi = Utils.findRequiredViewAsType(source, R.id.ll_shi, "field 'llShi'", LinearLayout.class);
    target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
    target.llCuxiao = Utils.findRequiredViewAsType(source, R.id.ll_cuxiao, "field 'llCuxiao'", LinearLayout.class);
    // This field alone uses findRequiredView, which checks that the view is present but applies no
    // cast, so target.view keeps the plain View type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tvRefuseTime'", TextView.class);
    target.llRefuseTime = Utils.findRequiredViewAsType(source, R.id.ll_refuse_time, "field 'llRefuseTime'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, because this
   * version is what clears the activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and the clearing below keep one reference to the activity
    // after this.target has been reset.
    DetailsActivity target = this.target;
    // Stops a second unbind here instead of letting it run on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the bindings as cleared before any field is touched.
    this.target = null;

    // Each bound field goes back to null so the activity no longer holds its views. The list has
    // to match the assignments in the constructor, or a view would stay referenced after unbind.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvOrderStyle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.btStyle = null;
    target.tvCuxiao = null;
    target.tvYunfei = null;
    target.tvZongjia = null;
    target.tvShi = null;
    target.tvBianhao = null;
    target.llBianhao = null;
    target.tvFoundTime = null;
    target.llFound = null;
    target.tvFkTime = null;
    target.llFk = null;
    target.tvSendTime = null;
    target.llSend = null;
    target.tvTurnoverTime = null;
    target.llTurnover = null;
    target.llCallPhone = null;
    target.tvRefundReason = null;
    target.tvRefundMoney = null;
    target.tvAskTime = null;
    target.llRefundMsg = null;
    target.btCancel = null;
    target.btFk = null;
    target.llBt = null;
    target.rvDetails = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llShi = null;
    target.tvRefundNo = null;
    target.llCuxiao = null;
    target.view = null;
    target.tvRefuseReason = null;
    target.llRefuseReason = null;
    target.tvRefuseTime = null;
    target.llRefuseTime = null;
  }
}
