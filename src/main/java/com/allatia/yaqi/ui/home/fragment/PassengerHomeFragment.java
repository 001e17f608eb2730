/*
 * Hosts three passenger pages (home, special car and express train) in a pager with swiping turned
 * off, so page changes come from the tab widget's callback or from calls in this class.
 * initEventAndData builds the fragment list before creating the adapter. goCallCar depends on the
 * express-train page sitting at index 2. switchTab and goCallCar call the widget's own switch
 * methods alongside setCurrentItem, so the selected tab and the shown page move together.
 */
package com.allatia.yaqi.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.ui.expressTrain.ExpressTrainFragment;
import com.allatia.yaqi.store.adapter.MainPagerAdapter;
import com.allatia.yaqi.ui.passengerHome.HomeFragment;
import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.widget.NoScrollViewPager;
import com.allatia.yaqi.widget.PassengerHomeTabWidget;

import java.util.ArrayList;
import java.util.List;

public class PassengerHomeFragment extends BaseFragment implements PassengerHomeTabWidget.OnSelectTabListener {

    @BindView(R.id.fragment_passenger_home_ll_top_tab)
    PassengerHomeTabWidget passengerHomeTabWidget;
    @BindView(R.id.fragment_passenger_home_view_pager)
    NoScrollViewPager viewPager;

    /**
     * Filled once by initData in the order home, special car, express train; both the adapter and
     * goCallCar index into it by position.
     */
    private List<Fragment> fragmentList;

    public static PassengerHomeFragment newInstance() {
        Bundle args = new Bundle();
        PassengerHomeFragment fragment = new PassengerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passenger_home;
    }

    @Override
    protected void initEventAndData() {
        // initData must run first so the adapter receives the built list rather than the unset
        // field.
        initData();
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With swiping disabled, pages change through setCurrentItem, as done in this class.
        viewPager.setNoScroll(true);
        passengerHomeTabWidget.setOnSelectTabListener(this);
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(SpecialCarFragment.newInstance());
        fragmentList.add(ExpressTrainFragment.newInstance());
    }

    /**
     * The tab index is used directly as the page index, so the tab order must match fragmentList:
     * 0 is home, 1 special car, 2 express train.
     */
    @Override
    public void onSelectTabListener(int tabIndex) {
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Returns to the first page. The null checks cover calls made before binding or after unbind
     * clears the fields.
     */
    public void switchTab() {
        if (null != passengerHomeTabWidget)
            passengerHomeTabWidget.switchWindmill();
        if (null != viewPager)
            viewPager.setCurrentItem(0);
    }

    public void goCallCar(String[] address) {
        // The size check guards the fixed index 2. Before initEventAndData runs, fragmentList is
        // null, so the call does nothing and the address is dropped.
        if (null != fragmentList && fragmentList.size() == 3) {
            // The cast assumes index 2 holds the ExpressTrainFragment that initData adds third.
            ExpressTrainFragment expressTrainFragment = (ExpressTrainFragment) fragmentList.get(2);
            if (null != expressTrainFragment) {
                if (null != passengerHomeTabWidget)
                    passengerHomeTabWidget.switchExpressTrain();
                if (null != viewPager)
                    viewPager.setCurrentItem(2);
                // The address is forwarded only after the widget and pager have switched to the
                // express-train page.
                expressTrainFragment.goCallCar(address);
            }
        }
    }

}
