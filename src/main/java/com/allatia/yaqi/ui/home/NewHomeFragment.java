/*
 * Holds a passenger home and a driver home as two children in one container and switches between
 * them. MainFragment drives it through changDriver, changPassenger and goCallCar. mFragments is
 * filled in onActivityCreated, so those calls rely on that having run.
 */
package com.allatia.yaqi.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.home.fragment.PassengerHomeFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页
 */

public class NewHomeFragment extends SupportFragment {

    /**
     * Slot 0 is the passenger child and slot 1 is the driver child.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SupportFragment supportFragments = findChildFragment(PassengerHomeFragment.class);

        if (supportFragments == null) {
            mFragments[0] = PassengerHomeFragment.newInstance();
            mFragments[1] = DriverHomeFragment.newInstance();

            int type = DriverRoleUtil.getInstance().getType();
            // Role type 0 starts on the passenger child; any other value, such as 1 or 2, starts
            // on the driver child.
            int index = (type == 0) ? 0 : 1;

            // Both children are added, and only the one at index is shown.
            loadMultipleRootFragment(R.id.fragment_new_home_fl_tab_container, index, mFragments[0], mFragments[1]);
        } else {
            // Restored children are looked up rather than recreated, so later calls reach the
            // instances that are actually attached.
            mFragments[0] = findChildFragment(PassengerHomeFragment.class);
            mFragments[1] = findChildFragment(DriverHomeFragment.class);
        }
    }

    // 切换到司机端
    public void changDriver() {
        // The two-argument form shows slot 1 and hides slot 0 explicitly, whichever child was
        // visible before.
        showHideFragment(mFragments[1], mFragments[0]);
        if (mFragments[1] instanceof DriverHomeFragment) {
            ((DriverHomeFragment) mFragments[1]).changDriver();
        }
    }

    // 切换到乘客端
    public void changPassenger() {
        // Driver services are stopped before the passenger child is shown.
        if (mFragments[1] instanceof DriverHomeFragment) {
            ((DriverHomeFragment) mFragments[1]).stopAllService();
        }
        showHideFragment(mFragments[0], mFragments[1]);
    }

    public void goCallCar(String[] fromDestination) {
        if (mFragments[0] instanceof PassengerHomeFragment) {
            PassengerHomeFragment fragment = (PassengerHomeFragment) mFragments[0];
            if (fragment != null) {
                fragment.goCallCar(fromDestination);
            }
        }
        // Runs even when slot 0 is not a PassengerHomeFragment, so the passenger slot ends up
        // visible in every case.
        showHideFragment(mFragments[0], mFragments[1]);
    }
}
