/*
 * Hosts the app's bottom-tab shell. It loads a NewHomeFragment and a MineFragment as sibling
 * children in one container, and a HomeBottomTabWidget either swaps between them or launches other
 * activities. The mFragments array is the shared state: onActivityCreated fills slots 0 and 1,
 * either freshly or from restored children, and every tab switch and event handler reads them.
 * Events on the default EventBus under tags such as "loginSuccess", "goHome" and "goCallCar" bring
 * slot 0 forward and reset the bar to tab 0, and some of them forward work to NewHomeFragment.
 */
package com.allatia.yaqi.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.R;
import com.allatia.yaqi.service.UpdateDtServer;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.demoa.WebActivity;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.widget.HomeBottomTabWidget;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主
 */

public class MainFragment extends SupportFragment {

    /**
     * Index of the home child in mFragments; the mine child is addressed with the literal 1.
     */
    public static final int FIRST = 0;

    /**
     * Slot FIRST holds the home child and slot 1 the mine child; both stay null until
     * onActivityCreated assigns them.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];
    /**
     * Set in initView and left null if the inflated view was null, which is why the handlers check
     * it before calling setTabIndex.
     */
    private HomeBottomTabWidget homeBottomTabWidget;

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflates without attaching (false) because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);

        return view;
    }

    private void initView(View inflaterView) {
        // Registration comes before the null check, so the @Subscriber methods receive tagged
        // events even when no view was inflated.
        EventBus.getDefault().register(this);

        if (inflaterView == null)
            return;

        homeBottomTabWidget = inflaterView.findViewById(R.id.fragment_main_bottom_tab);

        // 去登录
        homeBottomTabWidget.setOnGoLoginListener(() -> {
            // _mActivity is the host activity kept by SupportFragment; login runs as a separate
            // activity on top of this shell.
            Intent intent = new Intent(_mActivity, LoginActivity.class);
            _mActivity.startActivity(intent);
        });

        homeBottomTabWidget.setOnSelectTabListener(tabIndex -> {
            // Tabs 0 and 3 swap the visible child inside this fragment, while tabs 1 and 2 open
            // separate activities and leave the visible child unchanged; other indices do nothing.
            // For example, tab 3 shows mFragments[1] and hides whichever child was showing.
            switch (tabIndex) {
                case 0:
                    // The one-argument showHideFragment shows the given child and hides the one
                    // currently shown, so it relies on onActivityCreated having filled the slot.
                    showHideFragment(mFragments[FIRST]);
                    break;
                case 1:
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), StoreActivity.class));
                    break;
                case 3:
                    showHideFragment(mFragments[1]);
                    break;
                default:
                    break;

            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored NewHomeFragment child marks recreation from saved state; its absence marks a
        // fresh start.
        NewHomeFragment newHomeFragment = findChildFragment(NewHomeFragment.class);
        if (newHomeFragment == null) {
            mFragments[FIRST] = NewHomeFragment.newInstance();
            mFragments[1] = MineFragment.newInstance();

            // Adds both children to fl_tab_container, showing the one at position FIRST and
            // keeping the other hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[FIRST], mFragments[1]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = findChildFragment(NewHomeFragment.class);
            // Re-reads the references so that later show/hide calls reach the restored instances
            // rather than new ones that were never added.
            mFragments[1] = findChildFragment(MineFragment.class);
        }
    }

    /**
     * Runs for posts tagged "logout_success"; the event's code and data are not read.
     */
    @Subscriber(tag = "logout_success")
    private void fromHome(Event event) {
        switchPassenger();
    }

    @Subscriber(tag = "restore_pre_tab")
    private void switchPreTab(Event event) {
        // Only code 202 acts; any other code leaves the screen as it is.
        int code = event.getCode();
        if (code == 202 && homeBottomTabWidget != null) {
            showHideFragment(mFragments[FIRST]);
            if (homeBottomTabWidget != null) {
                homeBottomTabWidget.setTabIndex(0);
            }
        }
    }

    @Subscriber(tag = "loginSuccess")
    private void loginSuccess(Event event) {
        // Only code 105 switches to the passenger view and starts UpdateDtServer, but the bar is
        // reset to tab 0 for every code.
        int code = event.getCode();
        if (code == 105) {
            switchPassenger();
            _mActivity.startService(new Intent(_mActivity, UpdateDtServer.class));
        }

        if (homeBottomTabWidget != null) {
            homeBottomTabWidget.setTabIndex(0);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, which runs on each onCreateView, so a
        // recreated view registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the home child, tells it to switch to its passenger view, then highlights tab 0. The
     * cast is guarded, so a slot holding another type only skips the passenger switch. The logout
     * and login handlers use it.
     */
    public void switchPassenger() {
        showHideFragment(mFragments[FIRST]);
        if (mFragments[FIRST] instanceof NewHomeFragment) {
            NewHomeFragment newHomeFragment = (NewHomeFragment) mFragments[FIRST];
            newHomeFragment.changPassenger();
        }
        if (homeBottomTabWidget != null) {
            homeBottomTabWidget.setTabIndex(0);
        }
    }

    /**
     * Follows the same steps as switchPassenger for the driver view, but tab 0 is reset only when
     * slot 0 holds a NewHomeFragment.
     */
    public void switchDriver() {
        showHideFragment(mFragments[FIRST]);
        if (mFragments[FIRST] instanceof NewHomeFragment) {
            NewHomeFragment newHomeFragment = (NewHomeFragment) mFragments[FIRST];
            newHomeFragment.changDriver();
            if (homeBottomTabWidget != null) {
                homeBottomTabWidget.setTabIndex(0);
            }
        }
    }

    @Subscriber(tag = "goHome")
    private void goHome(Event event) {
        int code = event.getCode();
        // Only code 701 brings the home child forward; tab 0 is highlighted for every code.
        if (code == 701) {
            switchHome();
        }

        if (homeBottomTabWidget != null) {
            homeBottomTabWidget.setTabIndex(0);
        }
    }

    @Subscriber(tag = "goCallCar")
    private void goCallCar(Event event) {
        int code = event.getCode();
        // Only code 801 brings the home child forward; the tab reset and the payload handling
        // below run for every code.
        if (code == 801) {
            switchHome();
        }
        if (homeBottomTabWidget != null) {
            homeBottomTabWidget.setTabIndex(0);
        }

        // Payloads that are not a String, including null, are skipped without a toast.
        Object data = event.getData();
        if (data instanceof String) {
            String fromDestination = (String) data;
            if (TextUtils.isEmpty(fromDestination)) {
                ToastUtil.showToast("前往目的地经纬度为空");
            } else {
                // The literal "nodate" is handled like an empty string: the same toast is shown
                // and nothing is forwarded.
                if ("nodate".equals(fromDestination)) {
                    ToastUtil.showToast("前往目的地经纬度为空");
                } else {
                    // split drops trailing empty strings, so "30.5," yields one element and
                    // reaches the toast below, while "30.5,120.1" yields two and is forwarded;
                    // "a,b,c" is forwarded whole.
                    String[] strings = fromDestination.split(",");
                    if (strings != null && strings.length >= 2) {
                        if (mFragments[FIRST] instanceof NewHomeFragment) {
                            NewHomeFragment newHomeFragment = (NewHomeFragment) mFragments[FIRST];
                            // Hands the whole array to NewHomeFragment, which passes it to its
                            // passenger child and shows that child.
                            newHomeFragment.goCallCar(strings);
                            LoggUtil.e("11111111");
                        }
                    } else {
                        ToastUtil.showToast("前往目的地经纬度为空");
                    }
                }
            }
        }
    }

    /**
     * 跳转到首页
     */
    private void switchHome() {
        // Shows slot 0 without changing which passenger or driver view is active inside it.
        showHideFragment(mFragments[FIRST]);
    }
}
