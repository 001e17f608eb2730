/*
 * Shows the security center screen. ButterKnife binds its title view and four tappable entries
 * once the base class has inflated the root view in onCreateView. Three of those entries open
 * another activity through turn, while both the title's left button and the back key finish the
 * host activity. The bindings created in onCreateView are released again in onDestroyView.
 */
package com.allatia.yaqi.ui.securityCenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.ui.callPolice.CallPoliceActivity;
import com.allatia.yaqi.ui.contact.ContactsActivity;
import com.allatia.yaqi.ui.privacy.PrivacyNumberProtectActivity;
import com.allatia.yaqi.widget.TitleView;

public class MySecurityCenterFragment extends BaseFragment implements TitleView.OnLeftTitleClickListener {
    @BindView(R.id.fragment_security_center_title_view)
    TitleView titleView;
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_security_center;
    }

    @Override
    protected void initEventAndData() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can clear the view references and click
        // listeners set up here.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated unbind throws if the bindings were already cleared, so it must run exactly
        // once for each onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.fragment_security_center_privacy_number_protection)
    public void privacyNumberProtection() {
        turn(PrivacyNumberProtectActivity.class);

    }

    @OnClick(R.id.fragment_security_center_emergency_contact)
    public void emergencyContact() {
        turn(ContactsActivity.class);
    }


    @OnClick(R.id.fragment_security_center_verified)
    public void verified() {

    }


    @OnClick(R.id.fragment_security_center_iv_alarm)
    public void alarm() {
        turn(CallPoliceActivity.class);
    }

    @Override
    public void onLeftTitleClickListener() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mActivity != null) {
            mActivity.finish();
        }
        // Returning true marks the back press as consumed after the host activity has been asked
        // to finish.
        return true;
    }
}
