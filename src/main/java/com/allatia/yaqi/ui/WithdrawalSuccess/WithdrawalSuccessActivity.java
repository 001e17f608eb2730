/*
 * Plain result screen for a withdrawal: it sets the title and closes from either the title's back
 * control or the finish button.
 */
package com.allatia.yaqi.ui.WithdrawalSuccess;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.widget.TitleView;

/** Shown after a withdrawal request was accepted; the button closes it. */
public class WithdrawalSuccessActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void initEventAndData() {
        TitleView titleView = findViewById(R.id.activity_withdrawal_success_title_view);
        titleView.setTitle("提现");
        // The title's left click and the finish button both close the screen through finish.
        titleView.setOnLeftTitleClickListener(this::finish);
        findViewById(R.id.activity_withdrawal_success_btn_finish).setOnClickListener(v -> finish());
    }
}
