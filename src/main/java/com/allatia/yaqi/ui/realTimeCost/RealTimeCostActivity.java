/*
 * Shows the real-time cost layout under a title bar; its only behavior is that the title's left
 * button finishes the activity.
 */
package com.allatia.yaqi.ui.realTimeCost;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.widget.TitleView;

public class RealTimeCostActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.activity_real_time_cost_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {

        return R.layout.activity_real_time_cost;
    }

    @Override
    protected void initEventAndData() {

        initListener();
    }

    private void initListener() {

        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {

        finish();
    }
}
