/*
 * Builds the rules page URL from the intent extra and the current city code, and shows it in a
 * WebViewFragment.
 */
package com.allatia.yaqi.ui.accountingRules;

import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.ui.fragment.WebViewFragment;

/** Billing rules page for the order type in extra "driverType", in the current city. */
public class AccountingRulesActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_load_web;
    }

    @Override
    protected void initEventAndData() {
        int driverType = getIntent().getIntExtra("driverType", 0);
        // A missing extra gives type 0. For driverType 2, this appends ?ruleType=2&areaId=
        // followed by the string form of App.cityCode.
        String url = URLConfig.url_price_rule + "?ruleType=" + driverType + "&areaId=" + App.cityCode;
        loadRootFragment(R.id.activity_load_web_fl_content, WebViewFragment.newInstance(url, "计费规则"), false, false);
    }
}
