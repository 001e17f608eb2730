/*
 * Billing-rule screen: it gives BaseActivity its layout and adds no data loading or listeners of
 * its own.
 */
package com.allatia.yaqi.ui.billingRule;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

/**
 * 计费规则
 */

public class BillingRuleActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_billing_rule;
    }

    @Override
    protected void initEventAndData() {

    }
}
