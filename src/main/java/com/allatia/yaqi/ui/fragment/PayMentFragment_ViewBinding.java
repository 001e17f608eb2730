/*
 * Looks up each annotated view of PayMentFragment by id in the given layout, stores it in the
 * matching field, and nulls those fields again on unbind. The constructor runs when the fragment
 * binds its view in onCreateView, and unbind is expected once per binding, from onDestroyView. A
 * second unbind throws because the target reference was already cleared by the first.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class PayMentFragment_ViewBinding implements Unbinder {
    private PayMentFragment target;

    @UiThread
    public PayMentFragment_ViewBinding(PayMentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // another type, and puts the field name in the message to point at the failing binding.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMentFragment target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind fail immediately
        // instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are all null, so code that runs after
        // onDestroyView has to check them before use.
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
    }
}
