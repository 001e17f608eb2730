/*
 * Shows the signed-in user's road entries in a list. initEventAndData sets up the RecyclerView,
 * attaches the adapter, creates the presenter, and then requests data keyed by user id and tenant
 * id. This order matters: requestData goes through the presenter, and a response writes into the
 * adapter's list, so both must exist first. A successful response is appended to the shared list
 * and the adapter is told to redraw; the title's left button closes the screen, and onDestroy
 * calls the presenter's unBindView.
 */
package com.allatia.yaqi.ui.roadManager;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.roadManager.adapter.RoadManagerAdapter;
import com.allatia.yaqi.ui.roadManager.bean.CommonRoadData;
import com.allatia.yaqi.ui.roadManager.contract.RoadManagerContract;
import com.allatia.yaqi.ui.roadManager.presenter.RoadManagerPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 路航管理
 * */
public class RoadManagerActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, RoadManagerContract.PV {
    @BindView(R.id.activity_road_manager_title_view)
    TitleView titleView;
    // 添加
    @BindView(R.id.activity_road_manager_btn_add)
    KdButton btnAdd;
    @BindView(R.id.activity_road_manager_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_road_manager_recycler_view)
    KdRecyclerView recyclerView;
    /**
     * The same instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    private List<CommonRoadData.DatasBean> list = new ArrayList<>();
    private RoadManagerAdapter adapter;

    private RoadManagerPresenter roadManagerPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_road_manager;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initAdapter();
        initPresenter();
        requestData();
        initListener();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // Both values come from LoginTask.getUserInfo2(); the map keys userId and tenantid are the
        // names sent with the request.
        map.put("userId", LoginTask.getUserInfo2().userid);
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        requestRoadManager(map);
    }

    private void initAdapter() {
        adapter = new RoadManagerAdapter(R.layout.item_common_road, list);
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        roadManagerPresenter = new RoadManagerPresenter(this);
    }

    private void initView() {

        // The divider is 1 unit high, scaled on the vertical axis, and inset 10 horizontally
        // scaled units from the left and 0 from the right.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(ResourceUtil.getColor(this, R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(10), 0)
                .build();
        recyclerView.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /**
     * Implements the PV contract; the null check covers a call made before initPresenter has run.
     */
    @Override
    public void requestRoadManager(Map<String, Object> map) {
        if (roadManagerPresenter != null) {
            roadManagerPresenter.requestRoadManager(map);
        }
    }

    @Override
    public void responseRoadManagerData(CommonRoadData data) {
        dealCommonRoadData(data);
    }

    /**
     * Returns without change on null data, on a msg other than "0000", or on a null or empty data
     * list. Otherwise the entries are added after whatever the list already holds: a list of 2
     * rows plus a response of 3 entries ends with 5.
     */
    private void dealCommonRoadData(CommonRoadData data) {
        if (data == null) {
            return;
        }
        if (!"0000".equals(data.getMsg()) || data.getDatas() == null || data.getDatas().isEmpty()) {
            return;
        }
        list.addAll(data.getDatas());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.activity_road_manager_btn_add)
    public void addRoad() {

    }

    @Override
    public void responseRoadManagerFail() {

    }


    @Override
    protected void onDestroy() {
        // The base class's teardown runs first, and then the presenter is unbound.
        super.onDestroy();
        if (roadManagerPresenter != null) {
            roadManagerPresenter.unBindView();
        }
    }
}
