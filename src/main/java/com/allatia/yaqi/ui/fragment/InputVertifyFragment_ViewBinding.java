/*
 * Connects InputVertifyFragment's six view fields to the views in its layout. The constructor
 * looks each one up by id in the source view and assigns it with the expected type; ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind() clears
 * those fields again.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.CountsDownTextView;
import com.allatia.yaqi.ui.widget.SecurityCodeView;

public class InputVertifyFragment_ViewBinding implements Unbinder {
    private InputVertifyFragment target;

    @UiThread
    public InputVertifyFragment_ViewBinding(InputVertifyFragment target, View source) {
        this.target = target;

        target.mIbVertifyBack = Utils.findRequiredViewAsType(source, R.id.ib_vertify_back, "field 'mIbVertifyBack'", ImageButton.class);
        target.mIbVertifyClose = Utils.findRequiredViewAsType(source, R.id.ib_vertify_close, "field 'mIbVertifyClose'", ImageButton.class);
        target.mTvVertifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_vertify_phone, "field 'mTvVertifyPhone'", TextView.class);
        target.mCdtvVertifyCountdown = Utils.findRequiredViewAsType(source, R.id.cdtv_vertify_countdown, "field 'mCdtvVertifyCountdown'", CountsDownTextView.class);
        target.mScvVertify = Utils.findRequiredViewAsType(source, R.id.scv_vertify, "field 'mScvVertify'", SecurityCodeView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputVertifyFragment target = this.target;
        // target is dropped before the fields are cleared, so unbind works only once and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbVertifyBack = null;
        target.mIbVertifyClose = null;
        target.mTvVertifyPhone = null;
        target.mCdtvVertifyCountdown = null;
        target.mScvVertify = null;
        target.tvTime = null;
    }
}
