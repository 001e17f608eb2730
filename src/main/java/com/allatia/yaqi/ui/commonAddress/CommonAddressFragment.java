/*
 * Shows the user's saved home and firm addresses and lets either be re-picked on a map screen. At
 * start-up it creates the presenter, asks it for the saved addresses of the logged-in user, and
 * starts a single high-accuracy location fix. The fix is reverse-geocoded, and the result seeds
 * mStartPosition, which both edit actions need before they open the picker. Picks come back
 * through tagged event subscribers that update the shown address and its city. Leaving the screen
 * nulls the handler, and destroying the view unbinds the views, the presenter and the location
 * client.
 */
package com.allatia.yaqi.ui.commonAddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.KeyboardUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.commonAddress.bean.CommonAddressData;
import com.allatia.yaqi.ui.commonAddress.contract.FetchCommonAddressContract;
import com.allatia.yaqi.ui.commonAddress.presenter.FetchCommonAddressPresenter;
import com.allatia.yaqi.ui.fragment.DistinctFragment;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.map.OnLocationGetListener;
import com.allatia.yaqi.utils.map.PositionEntity;
import com.allatia.yaqi.utils.map.RegeocodeTask;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.CommonAddressItemView;
import com.allatia.yaqi.widget.TitleView;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class CommonAddressFragment extends BaseFragment implements FetchCommonAddressContract.PV, TitleView.OnLeftTitleClickListener {

    @BindView(R.id.fragment_common_address_title_view)
    TitleView titleView;
    @BindView(R.id.fragment_common_address_family)
    CommonAddressItemView familyView;
    @BindView(R.id.fragment_common_address_firm)
    CommonAddressItemView firmView;

    private Unbinder unbinder;
    /**
     * Position the pickers open on; set only from the first reverse-geocode result, while
     * isCanChange is still false.
     */
    private PositionEntity mStartPosition;
    /**
     * Latest reverse-geocoded position, replaced on every result and passed to LoginTask.Location.
     */
    private PositionEntity mMyLocation;
    /**
     * Turns true 300 ms after a geocode result, so later results no longer move mStartPosition.
     */
    private boolean isCanChange = false;

    /**
     * City of the saved or newly picked home address; when null, the picker gets the located city
     * instead.
     */
    private String homeCity;

    /**
     * City of the saved or newly picked firm address, with the same fallback as homeCity.
     */
    private String firmCity;

    private DistinctFragment distinctFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_address;
    }

    @Override
    protected void initEventAndData() {
        // The presenter must exist before initData, because requestCommonAddress silently does
        // nothing while it is null.
        initPresenter();
        initData();
        startLocation();
        initListener();
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        familyView.setOnEditAddressListener(()->selectHomeAddress());
        firmView.setOnEditAddressListener(()->selectFirmAddress());
    }

    /**
     * Does nothing until a located position exists; sends type 6 with the saved firm city if there
     * is one, else with the located city, always centred on mStartPosition.
     */
    private void selectFirmAddress() {
        if (mStartPosition != null){
            if (firmCity != null){
                Bundle data = new Bundle();
                data.putString("city", firmCity);
                data.putInt("type", 6);
                data.putString("ruleType", null);
                data.putParcelable("data", new LatLonPoint(mStartPosition.latitue , mStartPosition.longitude));
                turn(SelectTakeCarAddressActivity.class, data);
            } else {
                Bundle data = new Bundle();
                data.putString("city", mStartPosition.city);
                data.putInt("type", 6);
                data.putString("ruleType", null);
                data.putParcelable("data", new LatLonPoint(mStartPosition.latitue , mStartPosition.longitude));
                turn(SelectTakeCarAddressActivity.class, data);
            }
        }
    }

    /**
     * Same as selectFirmAddress but with type 7 and homeCity as the preferred city.
     */
    private void selectHomeAddress() {
        if (mStartPosition != null){
            if (homeCity != null){
                Bundle data = new Bundle();
                data.putString("city", homeCity);
                data.putInt("type", 7);
                data.putString("ruleType", null);
                data.putParcelable("data", new LatLonPoint(mStartPosition.latitue , mStartPosition.longitude));
                turn(SelectTakeCarAddressActivity.class, data);
            } else {
                Bundle data = new Bundle();
                data.putString("city", mStartPosition.city);
                data.putInt("type", 7);
                data.putString("ruleType", null);
                data.putParcelable("data", new LatLonPoint(mStartPosition.latitue , mStartPosition.longitude));
                turn(SelectTakeCarAddressActivity.class, data);
            }
        }
    }

    private void initData() {
        // With no stored user the request is skipped and both address views stay as inflated.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        if (userInfo != null){
            String userId = userInfo.userid;
            String tenantId = userInfo.lasttenantid;
            requestCommonAddress(mActivity , userId , tenantId);
        }
    }

    private FetchCommonAddressPresenter fetchCommonAddressPresenter;
    private AMapLocationClient mLocationClient;
    private void initPresenter() {
        fetchCommonAddressPresenter = new FetchCommonAddressPresenter(this);
    }

    private void startLocation() {
        Context applicationContext = getActivity().getApplicationContext();

        mLocationClient = new AMapLocationClient(applicationContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        // Once-only, address-returning, high-accuracy fix with mock locations rejected; the single
        // result arrives in mLocationListener.
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /*
    * 定位回调函数
    */
    public AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Any other code is only logged, and no position is set.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    Log.i("citycode", "城市编码-------------" + amapLocation.getAdCode());
                    RegeocodeTask regeocodeTask = new RegeocodeTask(mContext);
                    regeocodeTask.search(amapLocation.getLatitude(), amapLocation.getLongitude());
                    regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                        @Override
                        public void onReGeocodeGet(PositionEntity entity) {
                            if (!isCanChange) {
                                onCenterChanged(entity);
                            }
                            mMyLocation = entity;
                            LoginTask.Location(mMyLocation);
                            // Handler is nulled when the screen is popped or destroyed, so a late
                            // geocode result schedules nothing then.
                            if (handler != null){
                                handler.postDelayed(() -> isCanChange = true, 300);
                            }
                        }

                        @Override
                        public void onLocationGet(PositionEntity entity) {}
                    });
                } else {
                    //定位失败:
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    private Handler handler = new Handler();
    private void onCenterChanged(PositionEntity entity) {
        mStartPosition = entity;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Nulling the handler keeps a pending geocode callback from posting the isCanChange flip
        // after leaving.
        pop();
        handler = null;
        return true;
    }

    @OnClick(R.id.fragment_common_address_iv_back)
    public void finishActivity() {
        pop();
        handler = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is released in destroy; unbinding it a second time throws
        // IllegalStateException.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    /**
     * Runs from onDestroyView; stops and releases the location client and nulls it, so it is
     * destroyed only once.
     */
    public void destroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (fetchCommonAddressPresenter != null) {
            fetchCommonAddressPresenter.unBindView();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        handler = null;
    }

    @Override
    public void requestCommonAddress(Activity activity , String userId , String tenantId){
        if (fetchCommonAddressPresenter != null) {
            fetchCommonAddressPresenter.requestCommonAddress(activity , userId , tenantId);
        }
    }

    @Override
    public void responseCommonAddress(boolean isSuccess , String json){
        if (isSuccess){
            // A failed request is ignored, leaving the views and cities unchanged.
            CommonAddressData addressData = FastJsonUtil.jsonString2Bean(json , CommonAddressData.class);
            dealAddressData(addressData);
        }
    }

    private void dealAddressData(CommonAddressData addressData) {
        // Type 0 fills the firm view and type 1 the home view, other types are skipped, and a
        // later entry of the same type overwrites an earlier one. For example, [type 1 "A", type 0
        // "B", type 1 "C"] ends with home "C" and firm "B".
        if (addressData != null && addressData.getDatas() != null && !addressData.getDatas().isEmpty()){
            List<CommonAddressData.DatasBean> datas = addressData.getDatas();
            for (int i = 0; i < datas.size(); i++){
                CommonAddressData.DatasBean datasBean = datas.get(i);
                if (datasBean != null){
                    if (datasBean.getAddressType() == 0){
                        firmView.setAddress(datasBean.getAddressName());
                        firmCity = datasBean.getCity();
                    } else if (datasBean.getAddressType() == 1){
                        homeCity = datasBean.getCity();
                        familyView.setAddress(datasBean.getAddressName());
                    }
                }
            }
        }
    }

    @Subscriber(tag = "firm")
    public void onCompanysSelected(PoitemBean poiItem){
        // Receives a firm pick sent with tag "firm"; the city it stores is preferred by the next
        // selectFirmAddress.
        KeyboardUtils.hideSoftInput(mActivity);
        if (poiItem != null){
            firmCity = poiItem.getCity();
            firmView.setAddress(poiItem.getAddressName());
        }
    }

    @Subscriber(tag = "family")
    public void onHomesSelected(PoitemBean poiItem){
        // Home counterpart of onCompanysSelected, for events tagged "family".
        KeyboardUtils.hideSoftInput(mActivity);
        if (poiItem != null){
            homeCity = poiItem.getCity();
            familyView.setAddress(poiItem.getAddressName());
        }
    }

    @Override
    public void onLeftTitleClickListener() {
        // Title-bar back button; like the other exits it pops and nulls the handler.
        pop();
        handler = null;
    }
}
