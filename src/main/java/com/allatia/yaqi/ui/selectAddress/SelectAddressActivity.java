/*
 * Lets the user pick an address for a start point or a destination. The city and type come from
 * intent extras, and PoiSearchTask runs a POI search for the city when the screen opens and again
 * on each edit of the search box. Results are appended to the list shown by SelectAddressAdapter.
 * Tapping a row posts a PositionEntity on the EventBus tag selectAddress and closes the screen.
 */
package com.allatia.yaqi.ui.selectAddress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.listener.CustomTextWatcher;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.selectAddress.adapter.SelectAddressAdapter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.map.PoiSearchTask;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 发起创建选择地址页面
 */

public class SelectAddressActivity extends BaseActivity implements PoiSearchTask.OnPoiSearchResult, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_select_address_et_content)
    KdEditText etContent;
    @BindView(R.id.activity_select_address_tv_city)
    KdTextView tvCity;
    @BindView(R.id.activity_select_address_recycler_view)
    KdRecyclerView recyclerView;
    private PoiSearchTask mPoiSearchTask;
    /**
     * The adapter is built on this same instance, and the code clears and appends to it in place
     * before calling notifyDataSetChanged.
     */
    private List<PoiItem> list = new ArrayList<>();
    private SelectAddressAdapter adapter;
    private String mCity;//当前城市
    /**
     * Read from the extra of the same name; 1 selects the start-from hint, and the value is copied
     * into the posted event and the PositionEntity.
     */
    private int type;


    @Override
    protected int getLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: the extras set mCity and type first, and the adapter must exist before
        // initListener registers on it and before autoSearch can deliver results.
        getExtraValue();
        initView();
        initData();
        initAdapter();
        initListener();
        autoSearch();
    }

    private void autoSearch() {
        // With no city extra the list stays empty until the user types.
        if (!TextUtils.isEmpty(mCity)) {
            mPoiSearchTask.startPoiSearch(mCity, mCity, 0);
        }
    }

    private void initListener() {
        etContent.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // An empty box falls back to searching by the city name, as on open; every search
                // clears the old rows first because results are appended.
                if (TextUtils.isEmpty(searchText)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPoiSearchTask.startPoiSearch(mCity, mCity, 0);
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mPoiSearchTask.startPoiSearch(searchText, mCity, 0);
                }
            }
        });
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        mPoiSearchTask = new PoiSearchTask(mContext);
        mPoiSearchTask.setOnPoiSearchResult(this);
    }

    private void initAdapter() {
        adapter = new SelectAddressAdapter(R.layout.item_select_address, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    private void getExtraValue() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCity = extras.getString("city");
            type = extras.getInt("type");
            tvCity.setText(mCity);
            // Type 1 shows the start-from hint; any other value, including the default 0 when the
            // extra is absent, shows the destination hint.
            etContent.setHint(ResourceUtil.getString(getApplicationContext(), type == 1 ? R.string.where_start_from : R.string.please_input_go_destination));
        }
    }

    private void initView() {
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ResourceUtil.getColor(this, R.color.line_bg_color))
                        .size(KdScreenAdapter.getInstance().scaleY(1))
                        .margin(KdScreenAdapter.getInstance().scaleX(25), 0).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onPoiSearchSuc(ArrayList<PoiItem> poiItems) {
        // Empty results leave the list untouched; new rows are appended after whatever remains
        // since the last clear.
        if (!poiItems.isEmpty()) {
            list.addAll(poiItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
        PoiItem poiItem = list.get(position);
        PositionEntity positionEntity = getData(poiItem);
        // The event code is type plus 10000, so type 1 posts code 10001 and type 2 posts 10002.
        EventBus.getDefault().post(new Event(type + 10000, positionEntity), "selectAddress");
        finish();
    }

    public PositionEntity getData(PoiItem poiItem) {
        PositionEntity positionEntity = new PositionEntity();
        // A null item yields an empty PositionEntity whose type is never set.
        if (poiItem == null) return positionEntity;
        positionEntity.city = poiItem.getCityName();
        // When the POI has no snippet, its toString text is used as the address instead.
        if (TextUtils.isEmpty(poiItem.getSnippet())) {
            positionEntity.address = poiItem.toString();
        } else {
            positionEntity.address = poiItem.getSnippet();
        }
        positionEntity.cityCode = poiItem.getAdCode();
        positionEntity.latitue = poiItem.getLatLonPoint().getLatitude();
        positionEntity.longitude = poiItem.getLatLonPoint().getLongitude();
        positionEntity.setType(type);
        return positionEntity;
    }
}
