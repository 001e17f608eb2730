/*
 * A trip-record screen whose only behaviour is its title bar. The right button opens
 * InviteRecordActivity. The left button posts Event(1) under the tags Driverorder and order, the
 * same pair OrdersActivity sends, and then finishes.
 */
package com.allatia.yaqi.ui.tripRecord;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.inviteRecord.InviteRecordActivity;
import com.allatia.yaqi.widget.TitleView;

import org.simple.eventbus.EventBus;

public class TripRecordActivity extends BaseActivity implements TitleView.OnRightTitleClickListener, TitleView.OnLeftTitleClickListener {
    @BindView(R.id.activity_trip_record_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_trip_record;
    }

    @Override
    protected void initEventAndData() {
        initListener();

    }

    /**
     * Both calls need titleView to be bound already; otherwise they fail on a null field.
     */
    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        titleView.setOnRightTitleClickListener(this);
    }

    @Override
    public void onRightTitleClickListener() {
        turn(InviteRecordActivity.class);
    }

    @Override
    public void onLeftTitleClickListener() {
        EventBus.getDefault().post(new Event(1), "Driverorder");
        EventBus.getDefault().post(new Event(1), "order");
        finish();
    }
}
