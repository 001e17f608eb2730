/*
 * Binds the profile screen's widgets to fields of a MineFragment and routes taps on eleven views
 * to its methods. The constructor finds each view under the given source view and assigns seven
 * fragment fields. It records every clickable view in a field of the binding itself. unbind then
 * clears those seven fragment fields, removes all eleven listeners and drops the fragment. The
 * caller must supply the source view, and calls must go construct, then a single unbind, because a
 * second unbind throws.
 */
package com.allatia.yaqi.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TripRecordView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View view7f09032a;
    private View view7f090336;
    private View view7f090329;
    private View view7f090332;
    private View view7f09033b;
    private View view7f090328;
    private View view7f090335;
    private View view7f090327;
    private View view7f090337;
    private View view7f09032e;
    private View view7f090331;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivDriverLogo field and the toAuth click. castView throws if
        // the view is not an AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.fragment_mine_iv_driver_logo, "field 'ivDriverLogo' and method 'toAuth'");
        target.ivDriverLogo = Utils.castView(view, R.id.fragment_mine_iv_driver_logo, "field 'ivDriverLogo'", AppCompatImageView.class);
        view7f09032a = view;
        // The debouncing listener ignores a second tap that lands before the main thread has
        // finished handling the first, so toAuth is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAuth();
            }
        });
        // The total view must be a TripRecordView, or castView throws; tapping it calls toDetail.
        view = Utils.findRequiredView(source, R.id.fragment_mine_total_dou, "field 'totalDouView' and method 'toDetail'");
        target.totalDouView = Utils.castView(view, R.id.fragment_mine_total_dou, "field 'totalDouView'", TripRecordView.class);
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDetail();
            }
        });
        // These three views are only looked up and are never clickable, so no binding field is
        // kept for them and unbind only nulls them on the fragment.
        target.llSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_mine_ll_switch, "field 'llSwitch'", LinearLayout.class);
        target.tvShowUserRole = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_show_user_role, "field 'tvShowUserRole'", KdTextView.class);
        target.llSwitchRole = Utils.findRequiredViewAsType(source, R.id.fragment_mine_ll_switch_role, "field 'llSwitchRole'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_mine_iv_avatar, "field 'ivAvatar' and method 'entryPersonal'");
        target.ivAvatar = Utils.castView(view, R.id.fragment_mine_iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.entryPersonal();
            }
        });
        // The name view must be an AppCompatTextView; like the three views above, it gets a field
        // but no click handler.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_user_name, "field 'tvName'", AppCompatTextView.class);
        // From here on, eight views are only click targets. The fragment holds no field for them,
        // so the binding's own fields are the only references unbind can use to remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.fragment_mine_my_purse, "method 'myPurse'");
        view7f090332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myPurse();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_welfare_center, "method 'welfareCenter'");
        view7f09033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.welfareCenter();
            }
        });
        // The view with the invitation_recommendation id calls newcomer_welfare, so a change to
        // either name must keep this pairing in step.
        view = Utils.findRequiredView(source, R.id.fragment_mine_invitation_recommendation, "method 'newcomer_welfare'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newcomer_welfare();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_security_center, "method 'securityCenter'");
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.securityCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_consumer_phone, "method 'consumerPhone'");
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.consumerPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_trip_record, "method 'tripRecord'");
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tripRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_iv_setting, "method 'setting'");
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_my_enterprise, "method 'entryMyEnterprise'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.entryMyEnterprise();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Nulling this.target before anything else makes a repeated unbind throw here. Without
        // that, it would call setOnClickListener on view fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the seven fields this binding assigned and leaves the fragment's other
        // fields untouched.
        target.ivDriverLogo = null;
        target.totalDouView = null;
        target.llSwitch = null;
        target.tvShowUserRole = null;
        target.llSwitchRole = null;
        target.ivAvatar = null;
        target.tvName = null;

        // Each listener is removed before its field is nulled, since the reference is gone
        // afterwards; a listener left on its view would keep the fragment reachable through its
        // captured target.
        view7f09032a.setOnClickListener(null);
        view7f09032a = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f090332.setOnClickListener(null);
        view7f090332 = null;
        view7f09033b.setOnClickListener(null);
        view7f09033b = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f090331.setOnClickListener(null);
        view7f090331 = null;
    }
}
