/*
 * Shows a divided vertical list of four vehicle authentication entries and, on start, requests the
 * driver's authentication info through DriverVehicleAuthInfoPresenter. The request map carries the
 * logged-in user's tenant id, person id and a role code derived from DriverRoleUtil's type. The
 * activity serves as the presenter's view through the contract interface, and the presenter is
 * unbound from it in onDestroy.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.vehicleAuthInfo.adapter.VehicleAuthInfoAdapter;
import com.allatia.yaqi.ui.vehicleAuthInfo.bean.VehicleAuthInfoData;
import com.allatia.yaqi.ui.vehicleAuthInfo.contract.DriverVehicleAuthInfoContract;
import com.allatia.yaqi.ui.vehicleAuthInfo.presenter.DriverVehicleAuthInfoPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述:司机车辆的身份证证件信息ＡＣＴＩＶＩＴＹ
 */
public class VehicleAuthInfoActivity extends BaseActivity
        implements DriverVehicleAuthInfoContract.PV, TitleView.OnLeftTitleClickListener {
    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_auth_info;
    }

    @BindView(R.id.activity_vehicle_auth_info_recycler_view)
    KdRecyclerView recyclerView;

    @BindView(R.id.activity_vehicle_auth_info_title_view)
    TitleView titleView;

    private VehicleAuthInfoAdapter adapter;

    @Override
    protected void initEventAndData() {
        initView();
        initAdapter();
        // The presenter must exist before requestData runs, because requestDriverVehicleAuthInfo
        // silently skips the call while the presenter field is null.
        initPresenter();
        initListener();
        requestData();
    }

    /**
     * Each row gets a horizontal divider in line_bg_color whose thickness is KdScreenAdapter's
     * scaleY of 1, and LinearLayoutManager stacks the rows vertically.
     */
    private void initView() {
        //添加分割线
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ResourceUtil.getColor(this, R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAdapter() {

        // Four entries are built that carry only a tag, 1 through 4, and no other data; the list
        // field holding them is handed to the adapter.
        adapter = new VehicleAuthInfoAdapter(this);
        VehicleAuthInfoData data = new VehicleAuthInfoData();
        data.setTag(1);
        // list is a field with an initializer, so it already exists here even though it is
        // declared further down.
        list.add(data);
        data = new VehicleAuthInfoData();
        data.setTag(2);
        list.add(data);
        data = new VehicleAuthInfoData();
        data.setTag(3);
        list.add(data);
        data = new VehicleAuthInfoData();
        data.setTag(4);
        list.add(data);

        adapter.setData(list);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // tenantid is taken from the user's lasttenantid, while personid is taken from personid.
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("personid", LoginTask.getUserInfo2().personid);
        // A type of 1 gives "driver" and 2 gives "motorman". Any other value leaves roletypecode
        // as the empty string, which is still put in the map and sent.
        int type = DriverRoleUtil.getInstance().getType();
        String roletypecode = "";
        if (type == 1) {
            roletypecode = "driver";
        } else if (type == 2) {
            roletypecode = "motorman";
        }
        map.put("roletypecode", roletypecode);
        requestDriverVehicleAuthInfo(map);
    }

    private DriverVehicleAuthInfoPresenter driverVehicleAuthInfoPresenter;
    private List<VehicleAuthInfoData> list = new ArrayList<>();

    private void initPresenter() {
        driverVehicleAuthInfoPresenter = new DriverVehicleAuthInfoPresenter(this);
    }

    @Override
    public void requestDriverVehicleAuthInfo(Map<String, Object> map) {
        // A request made before initPresenter, or with no presenter, is dropped without error.
        if (driverVehicleAuthInfoPresenter != null) {
            driverVehicleAuthInfoPresenter.requestDriverVehicleAuthInfo(map);
        }
    }

    @Override
    public void responseDriverVehicleAuthInfoData(ActivityListBean activityListBean) {

    }

    @Override
    public void responseDriverVehicleAuthInfoFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initPresenter ran.
        if (driverVehicleAuthInfoPresenter != null) {
            driverVehicleAuthInfoPresenter.unBindView();
        }
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }
}
