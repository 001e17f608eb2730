/*
 * Connects RechargeFragment's Butter Knife fields to the inflated layout and later releases them.
 * The constructor looks up fourteen views by id in source and assigns each to its matching field.
 * unbind drops the target and sets the same fields back to null. TestReceiver checks for that null
 * state before it touches the summary views. unbind may run only once per binding.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class RechargeFragment_ViewBinding implements Unbinder {
    private RechargeFragment target;

    @UiThread
    public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // source or the view has another type. A layout change that drops one of these ids
        // therefore breaks binding at once.
        target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
        target.mTvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'mTvRechargeBalance'", TextView.class);
        target.mTvRechargeOne = Utils.findRequiredViewAsType(source, R.id.tv_recharge_one, "field 'mTvRechargeOne'", TextView.class);
        target.mTvRechargeTwo = Utils.findRequiredViewAsType(source, R.id.tv_recharge_two, "field 'mTvRechargeTwo'", TextView.class);
        target.mTvRechargeThree = Utils.findRequiredViewAsType(source, R.id.tv_recharge_three, "field 'mTvRechargeThree'", TextView.class);
        target.mRvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRvRecharge'", RecyclerView.class);
        target.mTvRechargeRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
        target.mRlRechargeWechat = Utils.findRequiredViewAsType(source, R.id.rl_recharge_wechat, "field 'mRlRechargeWechat'", RelativeLayout.class);
        target.mRlRechargeAlipay = Utils.findRequiredViewAsType(source, R.id.rl_recharge_alipay, "field 'mRlRechargeAlipay'", RelativeLayout.class);
        target.mRbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'mRbPayWechat'", RadioButton.class);
        target.mRbPayAlipay = Utils.findRequiredViewAsType(source, R.id.rb_pay_alipay, "field 'mRbPayAlipay'", RadioButton.class);
        target.mBtnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeFragment target = this.target;
        // The target reference is cleared before the fields, so a second unbind reaches this check
        // and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbTitleBack = null;
        target.mTvTitleName = null;
        target.mTvTitleOther = null;
        target.mTvRechargeBalance = null;
        target.mTvRechargeOne = null;
        target.mTvRechargeTwo = null;
        target.mTvRechargeThree = null;
        target.mRvRecharge = null;
        target.mTvRechargeRule = null;
        target.mRlRechargeWechat = null;
        target.mRlRechargeAlipay = null;
        target.mRbPayWechat = null;
        target.mRbPayAlipay = null;
        target.mBtnRecharge = null;
    }
}
