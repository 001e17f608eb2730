/*
 * Shows invite records for the current user's role by loading one fragment into the content
 * container. The choice is made once, during initEventAndData, from DriverRoleUtil's stored type.
 * The title view is bound through ButterKnife.
 */
package com.allatia.yaqi.ui.inviteRecord;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.inviteRecord.driver.InviteDriverFragment;
import com.allatia.yaqi.ui.inviteRecord.passenger.InvitePassengerFragment;
import com.allatia.yaqi.widget.TitleView;

public class InviteRecordActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {
    @BindView(R.id.activity_invite_record_title_view)
    TitleView titleView;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initEventAndData() {
        initData();
    }

    private void initData() {
        App app= (App) getApplication();
        int type= DriverRoleUtil.getInstance().getType();
        // Only type 0 gets the passenger fragment. Every other value, including unexpected ones,
        // falls through to the driver fragment.
        if(type==0){
            //乘客
            InvitePassengerFragment passengerFragment=new InvitePassengerFragment();
            loadRootFragment(R.id.activity_invite_record_fl_content,passengerFragment);
        } else {
            //司机
            InviteDriverFragment driverFragment=new InviteDriverFragment();
            loadRootFragment(R.id.activity_invite_record_fl_content,driverFragment);
        }
    }

    @Override
    public void onLeftTitleClickListener() {

    }
}
