/*
 * Wallet screen with a title bar and two buttons, withdraw and bill detail. It gives BaseActivity
 * its layout and its start-up hook, registers itself for the title's left click, and gets the
 * button clicks through ButterKnife @OnClick methods.
 */
package com.allatia.yaqi.ui.wallet;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.widget.TitleView;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.activity_my_wallet_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initEventAndData() {

        initListener();
    }

    private void initListener(){
        titleView.setOnLeftTitleClickListener(this);
    }

    /**
     * 提现
     */
    @OnClick(R.id.activity_my_wallet_btn_withdraw)
    public void withdraw(){

    }

    /**
     * 账单详情
     */
    @OnClick(R.id.activity_my_wallet_bill_detail)
    public void billDetail(){

    }

    @Override
    public void onLeftTitleClickListener() {
        // The left title button closes this screen.
        finish();
    }
}
