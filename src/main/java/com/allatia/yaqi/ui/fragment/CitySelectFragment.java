/*
 * Presents a searchable city list and reports the chosen city's location. Fixed headers show the
 * current city and a nested list of hot cities. The body holds cities from a string resource,
 * sorted by the IndexBar helper, with a floating section-title decoration and a side index bar.
 * mSourceDatas is read by both the decoration and the index bar; it holds the hot-city header bean
 * first, then the sorted cities. Tapping any city or submitting the search text calls geoCity,
 * which geocodes the name with AMap, posts the adcode, point and name on EventBus under the tags
 * "cityCode", "city" and "citys", and pops the fragment.
 */
package com.allatia.yaqi.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.CityBean;
import com.allatia.yaqi.bean.CityHeaderBean;
import com.allatia.yaqi.bean.CityTopHeaderBean;
import com.allatia.yaqi.ui.adapter.CityAdapter;
import com.allatia.yaqi.ui.adapter.CommonAdapter;
import com.allatia.yaqi.ui.adapter.DividerItemDecoration;
import com.allatia.yaqi.ui.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.allatia.yaqi.ui.adapter.OnItemClickListener;
import com.allatia.yaqi.ui.adapter.holder.ViewHolder;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import org.simple.eventbus.EventBus;

public class CitySelectFragment extends BaseFragment {
    /**
     * Current city name from the "now_city" argument. It stays null when the fragment has no
     * arguments, and string concatenation then makes the top header read the literal text null.
     */
    private String mCity;
    @BindView(R.id.et_city)
    EditText mEtCity;
    @BindView(R.id.tv_city_cancel)
    TextView mTvCityCancel;
    @BindView(R.id.rv_city_selected)
    RecyclerView mRv;


    //第三方
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    @BindView(R.id.tv_sidebar_hint)
    TextView mTvSidebarHint;
    private LinearLayoutManager mManager;
    /**
     * Index source shared by the index bar and the suspension decoration: the hot-city header bean
     * followed by the sorted body cities, so that after the header offset set on both, entries
     * line up with list rows.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    /**
     * Holds the single hot-city header bean. Its size is subtracted from the header count because
     * that bean is also in mSourceDatas.
     */
    private List<CityHeaderBean> mHeaderDatas;
    /**
     * Assigned in initDatas, which runs after the adapter is built, and then handed to the adapter
     * through setDatas.
     */
    private List<CityBean> mBodyDatas;
    private CityAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;

    private OnFragmentInteractionListener mListener;

    public CitySelectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the current city under "now_city", the key onCreate reads back, so the value travels
     * in the arguments bundle and is kept when the fragment is recreated.
     */
    public static CitySelectFragment newInstance(String city) {
        CitySelectFragment fragment = new CitySelectFragment();
        Bundle args = new Bundle();
        args.putString("now_city",city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mCity = getArguments().getString("now_city");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_select;
    }

    @Override
    protected void initEventAndData() {
        setFragmentAnimator(new DefaultVerticalAnimator());
        mTvCityCancel.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        // Search submission: the typed text goes to geoCity exactly as entered.
        mEtCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send or done actions, or to a hardware Enter key only on its
                // down event, so one key press does not search once for down and again for up.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER== event.getKeyCode()&& event.getAction() == KeyEvent.ACTION_DOWN)){
                    geoCity(v.getText().toString());
                }
                // Returns true for every action, so the event counts as handled even when it did
                // not start a search.
                return true;
            }
        });

        // mManager is kept because the index bar is given it below to scroll the list to a tapped
        // letter.
        mRv.setLayoutManager(mManager=new LinearLayoutManager(mContext));
        mSourceDatas = new ArrayList<>();
        mHeaderDatas= new ArrayList<>();
        List<String> hotCities=new ArrayList<>();
        hotCities.add("上海");
        hotCities.add("北京");
        hotCities.add("杭州");
        hotCities.add("广州");
        // One header bean holding four fixed city names. It is also copied into mSourceDatas so
        // the index bar has an entry for the hot-city section.
        mHeaderDatas.add(new CityHeaderBean(hotCities,"热门城市","★"));
        mSourceDatas.addAll(mHeaderDatas);
        mAdapter=new CityAdapter(mContext,R.layout.item_city,mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener<CityBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CityBean o, int position) {
                // A tap on a body city geocodes that city's stored name.
                geoCity(o.getCity());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CityBean o, int position) {
                return false;
            }
        });

        mHeaderAdapter=new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Header layouts are told apart by layout id: the top header gets the current-city
                // text and the hot header gets a nested vertical list.
                switch (layoutId) {
                    case R.layout.item_city_header_top:
                        holder.setText(R.id.tv_current, ((CityTopHeaderBean) o).getTxt());
                        break;
                    case R.layout.item_city_hot:
                        CityHeaderBean cityHeaderBean= (CityHeaderBean) o;
                        LogUtils.d(cityHeaderBean.getCityList().size());
                        RecyclerView recyclerView = holder.getView(R.id.rv_city_hot);
                        // The layout manager is only null on the first bind of this holder, so the
                        // divider is added once and not stacked again when the header is rebound.
                        if (recyclerView.getLayoutManager() == null) {
                            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
                        }
                        // A fresh layout manager and adapter are set on every bind, built from the
                        // bean's current city list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(new CommonAdapter<String>(mContext,R.layout.item_city,cityHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                holder.setText(R.id.tv_city,cityName);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each hot-city row geocodes its own name, captured
                                        // through the final parameter.
                                        geoCity(cityName);
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        };
        // Header slot 0 is the current-city line and slot 1 the hot-city list. Slot 1 uses the
        // same bean object as mHeaderDatas.get(0), so it matches the entry in mSourceDatas.
        mHeaderAdapter.setHeaderView(0,R.layout.item_city_header_top,new CityTopHeaderBean("当前城市:"+mCity));
        mHeaderAdapter.setHeaderView(1,R.layout.item_city_hot,mHeaderDatas.get(0));
        mRv.setAdapter(mHeaderAdapter);

        // The decoration and the index bar both get the header count minus mHeaderDatas.size() as
        // their offset, because the hot-city bean already has its own entry in mSourceDatas and
        // only the other headers must be skipped. Title height is 35dp and font size 16sp, both
        // converted to pixels for the current display.
        mRv.addItemDecoration(mDecoration=new SuspensionDecoration(mContext,mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35,getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16f,getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()-mHeaderDatas.size()));

        mRv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        mIndexBar.setmPressedShowTextView(mTvSidebarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()-mHeaderDatas.size());

        // Runs last because initDatas uses mAdapter, mHeaderAdapter, mIndexBar and mDecoration,
        // all of which are set up above.
        initDatas(getResources().getStringArray(R.array.cities));


    }


    /**
     * Builds one CityBean per name, in array order, before any sorting.
     */
    private void initDatas(String[] data) {
        mBodyDatas = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            CityBean cityBean = new CityBean();
            cityBean.setCity(data[i]);//设置城市名称
            mBodyDatas.add(cityBean);
        }
        // Sorting happens before the list reaches the adapter and mSourceDatas, so the rows, the
        // index bar and the section titles all follow the same order.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);//先排序
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();
        // Appended after the header bean already in mSourceDatas, giving hot header, city 1, city
        // 2 and so on.
        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();

        // The decoration receives the completed list, then positions 1 through 3 are marked
        // changed so those rows are rebound.
        mDecoration.setmDatas(mSourceDatas);
        mHeaderAdapter.notifyItemRangeChanged(1,3);

    }

    private void geoCity(final String city) {
        GeocodeSearch geocodeSearch=new GeocodeSearch(mContext);

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only the success code is handled; any other code leaves the fragment open with
                // no message.
                if (i==AMapException.CODE_AMAP_SUCCESS){
                    List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                    // an unknown city name yields no address
                    if (addressList == null || addressList.isEmpty()) {
                        return;
                    }
                    // Only the first match is used when the lookup returns several.
                    LatLonPoint cityPoint=addressList.get(0).getLatLonPoint();
                    String cityCode = addressList.get(0).getAdcode();
                    // Three events go out under separate tags: the adcode, the coordinate, and the
                    // name as it was searched. Subscribers pick each one up by its tag.
                    EventBus.getDefault().post(cityCode,"cityCode");
                    EventBus.getDefault().post(cityPoint,"city");
                    EventBus.getDefault().post(city,"citys");

                    // Pops only after all three values have been posted.
                    pop();
                }
            }
        });
        // The name is passed both as the place to find and as the city to search within.
        GeocodeQuery geocodeQuery=new GeocodeQuery(city,city);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void pop() {
        // Hides the keyboard first, since the search field may still hold focus when the screen
        // closes. The cancel button and a successful lookup both close through here.
        KeyboardUtils.hideSoftInput(mActivity);
        super.pop();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
