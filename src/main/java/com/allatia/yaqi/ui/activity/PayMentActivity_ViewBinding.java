/*
 * Connects PayMentActivity's view fields to the views of its layout and clears them again. The
 * constructor finds each id under a root view, checks the view's class and assigns it to the
 * activity field. unbind() sets the same fields to null and may run only once; a second call
 * throws. The fields cover the title bar, the driver and car rows, the price and fee rows, two
 * payment choices (Alipay and WeChat) each with a radio button and a surrounding row, a recharge
 * button, and two check-box options with their rows and icons.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class PayMentActivity_ViewBinding implements Unbinder {
    /**
     * The target activity; a null value marks the bindings as cleared.
     */
    private PayMentActivity target;

    @UiThread
    public PayMentActivity_ViewBinding(PayMentActivity target) {
        // Defaults the lookup root to the window's decor view, so ids are searched across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMentActivity_ViewBinding(PayMentActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // name in the message.
        target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
        target.tvDriverNames = Utils.findRequiredViewAsType(source, R.id.tv_driver_names, "field 'tvDriverNames'", TextView.class);
        target.tvDriverCar = Utils.findRequiredViewAsType(source, R.id.tv_driver_car, "field 'tvDriverCar'", TextView.class);
        target.ivDriverPhone = Utils.findRequiredViewAsType(source, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
        target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
        target.mRbPayAlipay = Utils.findRequiredViewAsType(source, R.id.rb_pay_alipay, "field 'mRbPayAlipay'", RadioButton.class);
        target.mRlRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_alipay, "field 'mRlRechargeAlipay'", RelativeLayout.class);
        target.mRbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'mRbPayWechat'", RadioButton.class);
        target.mRlRechargeWechat = Utils.findRequiredViewAsType(source, R.id.rl_recharge_wechat, "field 'mRlRechargeWechat'", RelativeLayout.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
        target.tvMilePrice = Utils.findRequiredViewAsType(source, R.id.tv_mile_price, "field 'tvMilePrice'", TextView.class);
        target.tvMemberThankFee = Utils.findRequiredViewAsType(source, R.id.tv_member_thankFee, "field 'tvMemberThankFee'", TextView.class);
        target.tvDou = Utils.findRequiredViewAsType(source, R.id.tv_dou, "field 'tvDou'", TextView.class);
        target.tvMilePrices = Utils.findRequiredViewAsType(source, R.id.tv_mile_prices, "field 'tvMilePrices'", TextView.class);
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        target.ivDou = Utils.findRequiredViewAsType(source, R.id.iv_dou, "field 'ivDou'", ImageView.class);
        target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
        // rbDou and rbFuli are looked up as CheckBox, not RadioButton, so each one toggles on its
        // own.
        target.rbDou = Utils.findRequiredViewAsType(source, R.id.rb_dou, "field 'rbDou'", CheckBox.class);
        target.llKoudou = Utils.findRequiredViewAsType(source, R.id.ll_koudou, "field 'llKoudou'", LinearLayout.class);
        target.flMemberPrice = Utils.findRequiredViewAsType(source, R.id.fl_member_price, "field 'flMemberPrice'", FrameLayout.class);
        target.rbFuli = Utils.findRequiredViewAsType(source, R.id.rb_fuli, "field 'rbFuli'", CheckBox.class);
        // llFuli is checked as a RelativeLayout, so the view with id ll_fuli must be one, or the
        // lookup fails.
        target.llFuli = Utils.findRequiredViewAsType(source, R.id.ll_fuli, "field 'llFuli'", RelativeLayout.class);
        target.ivFuli = Utils.findRequiredViewAsType(source, R.id.iv_fuli, "field 'ivFuli'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMentActivity target = this.target;
        // Clearing target first makes any later call throw instead of nulling the fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled, releasing the activity's hold on its
        // views; code running afterwards must expect them to be null.
        target.ibTitleBack = null;
        target.tvTitleName = null;
        target.tvTitleOther = null;
        target.tvDriverNames = null;
        target.tvDriverCar = null;
        target.ivDriverPhone = null;
        target.tvMemberPrice = null;
        target.mRbPayAlipay = null;
        target.mRlRechargeAlipay = null;
        target.mRbPayWechat = null;
        target.mRlRechargeWechat = null;
        target.btnRecharge = null;
        target.tvMile = null;
        target.tvMilePrice = null;
        target.tvMemberThankFee = null;
        target.tvDou = null;
        target.tvMilePrices = null;
        target.tvYouhui = null;
        target.ivDou = null;
        target.tvPreferential = null;
        target.rbDou = null;
        target.llKoudou = null;
        target.flMemberPrice = null;
        target.rbFuli = null;
        target.llFuli = null;
        target.ivFuli = null;
    }
}
