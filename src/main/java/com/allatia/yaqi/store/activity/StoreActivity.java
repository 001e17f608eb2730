/*
 * Serves as the store's main screen: four fragments in a non-swipeable ViewPager, indexed 0 to 3,
 * each tied to a radio button in a tab group. The group's check-change listener moves the pager,
 * and a ButterKnife click handler re-applies the check. The cart and mine tabs need a logged-in
 * user and open LoginActivity when there is none. The loginStarted flag keeps one tap from opening
 * the login screen twice. A "store_check" EventBus event selects a tab from outside, and the back
 * key posts "restore_pre_tab" before finishing.
 */
package com.allatia.yaqi.store.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.adapter.MainPagerAdapter;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.fragment.FragmentClassify;
import com.allatia.yaqi.store.fragment.FragmentMine;
import com.allatia.yaqi.store.fragment.FragmentShoppingCar;
import com.allatia.yaqi.store.fragment.FragmentStore;
import com.allatia.yaqi.widget.NoScrollViewPager;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/*
    商城MainActivity
 */

public class StoreActivity extends BaseActivity {
    @BindView(R.id.noscrool_viewpager)
    NoScrollViewPager noscroolViewpager;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_class)
    RadioButton rbClass;
    @BindView(R.id.rb_shopping_cart)
    RadioButton rbShoppingCart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;

    /**
     * Exposes this activity's fragment manager statically to other code. It is cleared in
     * onDestroy only if it still belongs to this instance.
     */
    public static FragmentManager supportFragmentManager;
    /**
     * Set when the check-change listener opens the login screen, then read and reset by the click
     * handler that follows on the same tap.
     */
    private boolean loginStarted;
    @Override
    protected int getLayout() {
        return R.layout.activity_store;
    }

    @Override
    protected void initEventAndData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentStore());
        fragments.add(new FragmentClassify());
        fragments.add(new FragmentShoppingCar());
        fragments.add(new FragmentMine());


        supportFragmentManager = getSupportFragmentManager();

        noscroolViewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),fragments));
        noscroolViewpager.setNoScroll(true);
        // Keeps up to two pages on each side of the current one alive, so with four pages most tab
        // switches reuse existing fragments.
        noscroolViewpager.setOffscreenPageLimit(2);
        rbStore.setChecked(true);
        // A RadioButton tap toggles its check before its click listener runs, so this listener
        // fires first on each tap. It also fires with -1 when the group is cleared, and that falls
        // to default, page 0.
        mainTabGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            int item;
            switch (i) {
                case R.id.rb_class:
                    item = 1;
                    break;
                case R.id.rb_shopping_cart:
                    item = 2;
                    // Opens login and records that it did so. The pager still moves to the cart
                    // page below.
                    if (! LoginTask.isLogin()){
                        ActivityUtils.startActivity1(mContext, LoginActivity.class,null,true);
                        loginStarted = true;
                    }
                    break;
                case R.id.rb_mine:
                    item = 3;
                    if (! LoginTask.isLogin()){
                        ActivityUtils.startActivity1(mContext, LoginActivity.class,null,true);
                        loginStarted = true;
                    }
                    break;
                default:
                    item = 0;
                    break;
            }
            noscroolViewpager.setCurrentItem(item,false);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another StoreActivity may have replaced the static reference. Clearing it only when it
        // matches this instance keeps that newer manager.
        if (supportFragmentManager == getSupportFragmentManager()) {
            supportFragmentManager = null;
        }
    }



    @Subscriber(tag = "store_check")
    private void onStoreCheck(Event event) {
        // Codes below 0 or above 3 are ignored.
        if(event.getCode()>3)
            return;
        if(event.getCode()<0)
            return;
        // Clearing the group fires the listener with -1, which briefly selects page 0. Checking
        // the button then fires it again with the real id, which may open login for codes 2 and 3
        // while logged out.
        noscroolViewpager.setCurrentItem(event.getCode(),false);
        mainTabGroup.clearCheck();
        switch (event.getCode()){
            case 0:
                rbStore.setChecked(true);
                break;
            case 1:
                rbClass.setChecked(true);
                break;
            case 2:
                rbShoppingCart.setChecked(true);
                break;
            case 3:
                rbMine.setChecked(true);
                break;
        }
        // The reset stops a later tap from reading a login start that this event caused.
        loginStarted = false;

    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Posts code 202 under "restore_pre_tab" for subscribers elsewhere, then finishes.
            // Returning true consumes the back key, and any other key returns false.
            EventBus.getDefault().post(new Event(202),"restore_pre_tab");
            finish();
            return true;
        }
        return false;
    }

    @OnClick({R.id.rb_store, R.id.rb_class, R.id.rb_shopping_cart, R.id.rb_mine})
    public void onViewClicked(View view) {
        // Trace for a logged-out tap on the cart: the listener opens login, sets loginStarted and
        // shows page 2. Here clearCheck fires the listener with -1, which shows page 0. started is
        // true, so no second login opens, and the method returns with no tab checked.
        mainTabGroup.clearCheck();
        boolean started = loginStarted;
        loginStarted = false;
        switch (view.getId()) {
            case R.id.rb_mine:
                if (! LoginTask.isLogin()){
                    // Login opens here only when the check-change listener didn't already open it
                    // during this tap.
                    if (!started)
                        ActivityUtils.startActivity1(mContext, LoginActivity.class,null,true);
                    return;
                }
                // Re-checking after clearCheck fires the listener again with this id, which moves
                // the pager back to the tapped tab.
                rbMine.setChecked(true);
                break;
            case R.id.rb_shopping_cart:
                if (! LoginTask.isLogin()){
                    if (!started)
                        ActivityUtils.startActivity1(mContext, LoginActivity.class,null,true);
                    return;
                }
                rbShoppingCart.setChecked(true);
                break;
            case R.id.rb_class:
                rbClass.setChecked(true);

                break;
            case R.id.rb_store:
                rbStore.setChecked(true);
                break;
        }
    }

}
