/*
 * Activity for the activity_my_enterprise layout with two actions: the title bar's left button
 * finishes it, and a tap on the register-enterprise text calls turn with
 * RegisterEnterpriseActivity. Both titleView and register_enterprise are wired by ButterKnife
 * annotations.
 */
package com.allatia.yaqi.ui.enterprise.mine;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.enterprise.register.RegisterEnterpriseActivity;
import com.allatia.yaqi.widget.TitleView;

public class MyEnterpriseActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {
    @BindView(R.id.activity_my_enterprise_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_enterprise;
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    private void initListener() {
        // The activity itself is the listener, so onLeftTitleClickListener below runs on a
        // left-title tap.
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @OnClick(R.id.activity_my_enterprise_tv_register_enterprise)
    public  void register_enterprise(){
        turn(RegisterEnterpriseActivity.class);
    }

}
