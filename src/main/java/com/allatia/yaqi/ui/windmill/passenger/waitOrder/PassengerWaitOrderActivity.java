/*
 * Shows the passenger wait-order layout and closes the screen when the title bar's left button is
 * clicked. The activity registers itself as that button's listener.
 */
package com.allatia.yaqi.ui.windmill.passenger.waitOrder;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.widget.TitleView;

public class PassengerWaitOrderActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener{

    @BindView(R.id.activity_passenger_wait_order_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_passenger_wait_order;
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    /**
     * Registers this activity so the title view reports left clicks back to it, which then end the
     * screen.
     */
    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }
}
