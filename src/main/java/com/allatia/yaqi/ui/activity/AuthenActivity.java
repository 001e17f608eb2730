/*
 * Hosts one step of the authentication flow in the fl_authen container, chosen by the "tag" extra.
 * initEventAndData reads "tag", "role" and "driverId" from the intent extras, and loadFragment
 * uses them to build the first, second, third or in-progress fragment. The back key finishes the
 * screen at once.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.AuthenFirstFragment;
import com.allatia.yaqi.ui.fragment.AuthenIngFragment;
import com.allatia.yaqi.ui.fragment.AuthenSecondFragment;
import com.allatia.yaqi.ui.fragment.AuthenThirdFragment;
import com.allatia.yaqi.utils.LoggUtil;

public class AuthenActivity extends BaseActivity {
    @BindView(R.id.fl_authen)
    FrameLayout flAuthen;
    /**
     * Passed only to the third step's fragment.
     */
    private String driverId;

    /**
     * Overwritten from the extras; Bundle.getInt returns 0 when "role" is absent, so -1 survives
     * only until initEventAndData runs.
     */
    private int role  = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_authen;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras() is used without a null
        // check.
        String tag = extras.getString("tag");
        role = extras.getInt("role");
        LoggUtil.e("认证界面---->" + role);
        driverId = extras.getString("driverId");

        loadFragment(tag);
    }

    /**
     * Tags "1" to "4" choose a fragment; any other tag, or a null one, loads nothing and leaves
     * the container empty.
     */
    private void loadFragment(String tag) {
        if ("1".equals(tag)) {
            AuthenFirstFragment authenFirstFragment = new AuthenFirstFragment();
            loadRootFragment(R.id.fl_authen, authenFirstFragment, false, false);
        } else if ("2".equals(tag)) {
            // The second step gets the role and an empty string as its second argument.
            AuthenSecondFragment authenSecondFragment = AuthenSecondFragment.newInstance(role, "");
            loadRootFragment(R.id.fl_authen, authenSecondFragment, false, false);
        } else if ("3".equals(tag)) {
            AuthenThirdFragment authenThirdFragment = AuthenThirdFragment.newInstance(role, driverId);
            loadRootFragment(R.id.fl_authen, authenThirdFragment, false, false);
        } else if ("4".equals(tag)) {
            AuthenIngFragment authenIngFragment = new AuthenIngFragment();
            loadRootFragment(R.id.fl_authen, authenIngFragment, false, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
    }

    //当点击返回键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            finish();
            // Returning true stops the back press from reaching super, so only finish() runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
