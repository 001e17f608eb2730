/*
 * Lets the user choose a trip start or end point and posts it on EventBus as a PositionEntity
 * before finishing. While the search box is empty, the saved home and company addresses and the
 * search history are shown; typed text switches to a POI keyword search in the current city. The
 * state field decides which list receives the asynchronous POI results. Saved addresses come from
 * CommonAddressPresenter through responseCommonAddress. An unset home or company opens
 * SelectAddressActivity, and the "selectAddress" subscriber stores the chosen place when its event
 * arrives.
 */
package com.allatia.yaqi.ui.mapSearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.listener.CustomTextWatcher;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.commonAddress.bean.CommonAddressData;
import com.allatia.yaqi.ui.fragment.CitySelectFragment;
import com.allatia.yaqi.ui.mapSearch.adapter.HistorySearchAdapter;
import com.allatia.yaqi.ui.mapSearch.adapter.SearchContentAdapter;
import com.allatia.yaqi.ui.mapSearch.contract.CommonAddressContract;
import com.allatia.yaqi.ui.mapSearch.presenter.CommonAddressPresenter;
import com.allatia.yaqi.ui.selectAddress.SelectAddressActivity;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.map.PoiSearchTask;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.user.HistoryTask;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.CommonAddressItemView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MapSearchActivity extends BaseActivity implements CommonAddressContract.PV
        , PoiSearchTask.OnPoiSearchResult {
    @BindView(R.id.activity_map_search_tv_city)
    KdTextView tvCity;
    @BindView(R.id.activity_map_search_et_content)
    KdEditText etContent;
    @BindView(R.id.activity_map_search_history_recycler_view)
    KdRecyclerView historyRecyclerView;

    @BindView(R.id.activity_map_search_family)
    CommonAddressItemView familyView;
    @BindView(R.id.activity_map_search_firm)
    CommonAddressItemView firmView;

    @BindView(R.id.activity_map_search_search_recycler_view)
    KdRecyclerView searchRecyclerView;

    private HistorySearchAdapter historySearchAdapter;
    private SearchContentAdapter searchContentAdapter;

    private List<PoiItem> historyList = new ArrayList<>();
    private List<PoiItem> searchList = new ArrayList<>();

    /**
     * SEARCH while the box has text and HISTORY while it is empty; onPoiSearchSuc appends results
     * to the list that matches the current value.
     */
    private State state = State.HISTORY;
    private String mCity;
    /**
     * Chooses the input hint and is copied into every PositionEntity that getData builds.
     */
    private int type;//1起点  2终点
    private PoiSearchTask mPoiSearchTask;

    private CommonAddressPresenter commonAddressPresenter;
    private CommonAddressData.DatasBean familyPosData;//常用位置:家
    private CommonAddressData.DatasBean firmPosData;// :公司

    /**
     * Read from the extras (Bundle.getInt gives 0 when absent) and set as the tag of every
     * PositionEntity that getData builds.
     */
    private int fromClick;
    @Override
    protected int getLayout() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initEventAndData() {
        // The order is needed: mCity is read before any search, and the adapters and
        // mPoiSearchTask exist before initHistoryList and initListener use them.
        getExtraValue();
        initView();
        initPresenter();
        initAdapter();
        initData();
        getCommonAddress();
        initHistoryList();
        initListener();
    }

    private enum State {
        HISTORY,
        SEARCH
    }
    private void initListener(){
        etContent.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // Any running search is cancelled before the history view returns, and
                // initHistoryList may then start its own city search.
                if(TextUtils.isEmpty(searchText)){
                    mPoiSearchTask.cancel();
                    initHistoryList();
                    state = State.HISTORY;
                    historyRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                    familyView.setVisibility(View.VISIBLE);
                    firmView.setVisibility(View.VISIBLE);
                }else{
                    state = State.SEARCH;
                    // Old results are cleared and shown as gone before the new search starts,
                    // because onPoiSearchSuc only appends.
                    searchList.clear();
                    familyView.setVisibility(View.GONE);
                    firmView.setVisibility(View.GONE);
                    historyRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    searchContentAdapter.notifyDataSetChanged();
                    mPoiSearchTask.startPoiSearch(searchText , mCity , 0);
                }
            }
        });

        // A history pick is posted and the screen closes; it is not saved to history again.
        historySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = historyList.get(position);
            PositionEntity data = getData(poiItem);
            EventBus.getDefault().post(data);
            finish();
        });
        searchContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem poiItem = searchList.get(position);
            // Only a search pick is saved, and only when logged in, which matches initHistoryList
            // reading history only for a logged-in user.
            if(LoginTask.isLogin()){
                HistoryTask.saveHistory(poiItem);
            }
            PositionEntity data = getData(poiItem);
            EventBus.getDefault().post(data);
            finish();
        });
    }

    private void initView(){
        // Both lists get the same divider: one scaled unit high, inset 25 scaled units at the
        // start and 0 at the end.
        historyRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ResourceUtil.getColor(this , R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(25), 0)
                .build());
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ResourceUtil.getColor(this , R.color.line_bg_color))
                .size(KdScreenAdapter.getInstance().scaleY(1))
                .margin(KdScreenAdapter.getInstance().scaleX(25), 0)
                .build());
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData(){
        mPoiSearchTask = new PoiSearchTask(mContext);
        mPoiSearchTask.setOnPoiSearchResult(this);
    }

    private void initAdapter(){
        // The adapters wrap historyList and searchList themselves, so the code changes those lists
        // in place and calls notifyDataSetChanged instead of replacing them.
        historySearchAdapter = new HistorySearchAdapter(R.layout.item_history_search , historyList);
        historyRecyclerView.setAdapter(historySearchAdapter);

        searchContentAdapter = new SearchContentAdapter(R.layout.item_search_content , searchList);
        searchRecyclerView.setAdapter(searchContentAdapter);
    }

    private void initHistoryList() {
        // When not logged in, the history list is left unchanged.
        if (LoginTask.isLogin()) {
            historyList.clear();
            historyList.addAll(HistoryTask.readHistory());
            historySearchAdapter.notifyDataSetChanged();
            if (historyList.isEmpty()) {
                state = State.HISTORY;
                // With no saved history, the city name is used as the search keyword; because the
                // state is HISTORY, onPoiSearchSuc puts the places it finds into the history list.
                mPoiSearchTask.startPoiSearch(mCity, mCity, 0);
            }
        }
    }

    private void getCommonAddress(){
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        // Without user info, no request is sent and the home and company rows keep their layout
        // defaults.
        if(userInfo != null){
            String userId = userInfo.userid;
            String tenantId = userInfo.lasttenantid;

            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("tenantid", tenantId);

            requestCommonAddress(map);
        }
    }

    private void initPresenter(){
        commonAddressPresenter = new CommonAddressPresenter(this);
    }

    private void getExtraValue() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCity = extras.getString("city");
            type = extras.getInt("type");
            fromClick = extras.getInt("fromClick");

            tvCity.setText(mCity);
            etContent.setHint(type == 1 ? ResourceUtil.getString(getApplicationContext(), R.string.where_start_from)
                    : ResourceUtil.getString(getApplicationContext(), R.string.please_input_go_destination));
        }
    }

    @OnClick(R.id.activity_map_search_back_mine)
    public void finishActivity(){
        finish();
    }

    @Override
    public void requestCommonAddress(Map<String, Object> map) {
        if(commonAddressPresenter != null){
            commonAddressPresenter.requestCommonAddress(map);
        }
    }

    @Override
    public void responseCommonAddress(boolean isSuccess, CommonAddressData data) {
        // isSuccess is not checked; dealCommonAddressData returns early on null or empty data
        // either way.
        dealCommonAddressData(data);
    }

    private void dealCommonAddressData(CommonAddressData data) {
        if(data == null  || data.getDatas() == null || data.getDatas().isEmpty()){
            return;
        }
        List<CommonAddressData.DatasBean> datas = data.getDatas();
        if(datas == null || datas.isEmpty()){
            return;
        }
        // Type 0 fills the company row and type 1 the home row, and other types are ignored. A
        // later entry of the same type overwrites an earlier one, so [type 1 A, type 1 B] leaves
        // home set to B.
        for(int i = 0 ; i < datas.size() ; i++){
            CommonAddressData.DatasBean datasBean = datas.get(i);
            if(datasBean == null){
                continue;
            }
            if(datasBean.getAddressType() == 0){
                this.firmPosData = datasBean;
                firmView.setAddress(datasBean.getAddressName());
            }else if(datasBean.getAddressType() == 1){
                this.familyPosData = datasBean;
                familyView.setAddress(datasBean.getAddressName());
            }
        }
    }

    @Override
    public void requestFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    @Override
    public void destroy() {
        if(commonAddressPresenter != null){
            commonAddressPresenter.unBindView();
        }
    }

    @Override
    public void onPoiSearchSuc(ArrayList<PoiItem> results) {
        // Results are appended, never replaced, and an empty result changes nothing. A result that
        // arrives after the state has changed goes to the list of the current state.
        if(state == State.HISTORY){
            if (!results.isEmpty()) {
                historyList.addAll(results);
                historySearchAdapter.notifyDataSetChanged();
            }
        }else if(state == State.SEARCH){
            if (!results.isEmpty()) {
                searchList.addAll(results);
                searchContentAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.activity_map_search_tv_city)
    public void selectCity(){
        // The chosen city comes back through the "citys" subscriber below.
        start(CitySelectFragment.newInstance(mCity));
    }

    /**
     * The city chosen in CitySelectFragment is shown, and what the box holds (or, empty, the
     * history) is searched again in it.
     */
    @Subscriber(tag = "citys")
    public void onCitySelected(String citys) {
        mCity = citys;
        tvCity.setText(citys);
        // Setting the same text again fires the TextWatcher from initListener, which reruns the
        // search, or the history search when the box is empty, with the new mCity.
        etContent.setText(etContent.getText().toString());
    }

    @OnClick(R.id.activity_map_search_family)
    public void selectFamily(){
        // getData returns null when no home is saved, and that null is what leads here to
        // SelectAddressActivity with type 1.
        PositionEntity data = getData(familyPosData);

        if(data == null){
            Bundle bundle = new Bundle();
            bundle.putString("city" , mCity);
            bundle.putInt("type" , 1);
            turn(SelectAddressActivity.class , bundle);
        }else{
            EventBus.getDefault().post(data);
            finish();
        }
    }

    @OnClick(R.id.activity_map_search_firm)
    public void selectFirm(){
        PositionEntity data = getData(firmPosData);

        if(data == null){
            Bundle bundle = new Bundle();
            bundle.putString("city" , mCity);
            bundle.putInt("type" , 2);
            // For the company, SelectAddressActivity is opened with type 2; the place comes back
            // as event code 10002.
            turn(SelectAddressActivity.class , bundle);
        }else{
            EventBus.getDefault().post(data);
            finish();
        }
    }


    /**
     * Copies a saved address into a PositionEntity and adds fromClick as the tag and the start/end
     * type. A null input gives null, which the home and company handlers use to mean "not set".
     */
    public PositionEntity getData(CommonAddressData.DatasBean datasBean){
        if(datasBean == null){
            return null;
        }
        PositionEntity positionEntity = new PositionEntity();
        positionEntity.city = datasBean.getCity();
        positionEntity.address = datasBean.getAddressName();
        positionEntity.cityCode = datasBean.getCityCode();
        positionEntity.latitue = datasBean.getLatitude();
        positionEntity.longitude = datasBean.getLongitude();
        positionEntity.setTag(fromClick);
        positionEntity.setType(type);
        return positionEntity;
    }

    public PositionEntity getData(PoiItem poiItem){
        if(poiItem == null){
            return null;
        }
        PositionEntity positionEntity = new PositionEntity();
        positionEntity.city = poiItem.getCityName();
        // When the POI has an empty snippet, the item's toString is used as the address.
        if(TextUtils.isEmpty(poiItem.getSnippet())){
            positionEntity.address = poiItem.toString();
        }else{
            positionEntity.address = poiItem.getSnippet();
        }
        positionEntity.cityCode = poiItem.getAdCode();
        positionEntity.latitue = poiItem.getLatLonPoint().getLatitude();
        positionEntity.longitude = poiItem.getLatLonPoint().getLongitude();
        positionEntity.setTag(fromClick);
        positionEntity.setType(type);
        return positionEntity;
    }

    @Subscriber(tag = "selectAddress")
    public void selectAddress(Event event){
        if(event.getCode() == 10001){//家
            if(event.getData() instanceof PositionEntity){
                PositionEntity positionEntity = (PositionEntity) event.getData();
                // The new bean carries city, name and coordinates but no cityCode, so a
                // PositionEntity later built from it by getData takes the bean's unset cityCode.
                familyPosData = new CommonAddressData.DatasBean();
                familyPosData.setCity(positionEntity.city);
                familyPosData.setAddressName(positionEntity.address);
                familyPosData.setLatitude(positionEntity.latitue);
                familyPosData.setLongitude(positionEntity.longitude);
                // With familyPosData now set, tapping the home row posts this place instead of
                // opening SelectAddressActivity.
                familyView.setAddress(positionEntity.address);
            }
        }else if(event.getCode() == 10002){//公司
            PositionEntity positionEntity = (PositionEntity) event.getData();
            // A null payload leaves the saved company unchanged.
            if(positionEntity == null){
                return;
            }
            firmPosData = new CommonAddressData.DatasBean();
            firmPosData.setCity(positionEntity.city);
            firmPosData.setAddressName(positionEntity.address);
            firmPosData.setLatitude(positionEntity.latitue);
            firmPosData.setLongitude(positionEntity.longitude);
            firmView.setAddress(positionEntity.address);
        }
    }
}
