/*
 * Lets the user search for a place in a city and sends the picked place to other screens through
 * EventBus, using a tag chosen by the integer type passed in the arguments. onAttach reads the
 * arguments. initEventAndData then builds the UI, asks the server for the saved home and company
 * addresses (getRoad), loads local history and starts a first POI search. Each search result
 * rebuilds the list with history rows first and result rows after them. Editing the text starts a
 * keyword search, and clearing it goes back to history plus the first search. For types 4 to 7,
 * addRoad stores a pick on the server and posts it only on success; other types post at once and
 * close the activity.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.GetRoadBean;
import com.allatia.yaqi.bean.PoitemBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.adapter.DistinctAdapter;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.PoiSearchTask;
import com.allatia.yaqi.utils.user.HistoryTask;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DistinctFragment extends BaseFragment implements PoiSearchTask.OnPoiSearchResult {
    /**
     * Bundle keys written by both newInstance overloads and read back in onAttach.
     */
    public static final String CITY = "city";
    public static final String TYPE = "type";
    public static final String CENTER = "center";
    public static final String RULERTYPE = "ruleType";

    @BindView(R.id.tv_distinct_city)
    TextView mTvDistinctCity;
    @BindView(R.id.et_distinct)
    EditText mEtDistinct;
    @BindView(R.id.tv_distinct_cancel)
    TextView mTvDistinctCancel;
    @BindView(R.id.rv_distinct)
    RecyclerView mRvDistinct;
    @BindView(R.id.include_distinct_home)
    LinearLayout mRlDistinctHome;
    @BindView(R.id.include_distinct_company)
    LinearLayout mRlDistinctCompany;
    @BindView(R.id.cv_distinct_my)
    CardView mCvDistinctMy;
    Unbinder unbinder;
    /**
     * City to search in, shown in the city label; replaced when a "citys" event arrives.
     */
    private String city;
    /**
     * Only the value "2", together with type 0, changes anything: it blanks the city label.
     */
    private String ruleType;
    /**
     * Centre point, used only for the nearby searches that types 2 and 3 run.
     */
    private LatLonPoint center;
    /**
     * Reused for every list pick. addRoad's success callback posts this same instance, not the
     * PoiItem that addRoad was given.
     */
    private PoitemBean poitemBean;

    /**
     * Saved home and company addresses, filled by getRoad or by the "home"/"company" handlers; a
     * row click posts one only if its address name is non-empty.
     */
    private PoitemBean poitemHome;
    private PoitemBean poitemCompany;
    private PoiItem home;
    /**
     * Chooses the hint, the search mode, whether a pick is stored on the server, and the EventBus
     * tag used in onItemSelected.
     */
    private int type;
    private PoiSearchTask mPoiSearchTask;
    List<PoiItem> distinctList;
    /**
     * History rows shown above search results. It is cleared while the user types, so only results
     * show, and click positions are offset by its size.
     */
    List<PoiItem> historyList;
    private String companys="";
    /**
     * Second-line text views of the company and home rows, found in initEventAndData inside each
     * included row because both rows reuse the same child ids.
     */
    private TextView tvDistinctXCompany;
    private TextView tvDistinctXHome;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    /**
     * Leaves ruleType unset, so onAttach reads it back as null.
     */
    public static DistinctFragment newInstance(String mCurrentCity, int type, LatLonPoint center) {
        DistinctFragment distinctFragment = new DistinctFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CITY, mCurrentCity);
        bundle.putInt(TYPE, type);
        bundle.putParcelable(CENTER, center);
        distinctFragment.setArguments(bundle);
        return distinctFragment;
    }

    /**
     * Same as the other overload, but also stores ruleType.
     */
    public static DistinctFragment newInstance(String mCurrentCity, int type, LatLonPoint center,String ruleType) {
        DistinctFragment distinctFragment = new DistinctFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CITY, mCurrentCity);
        bundle.putInt(TYPE, type);
        bundle.putParcelable(CENTER, center);
        bundle.putString(RULERTYPE,ruleType);
        distinctFragment.setArguments(bundle);
        return distinctFragment;
    }


    /**
     * Copies the arguments into fields. Without arguments the fields keep their defaults: type 0
     * and a null city.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            city = arguments.getString(CITY);
            type = arguments.getInt(TYPE);
            ruleType = arguments.getString(RULERTYPE);
            center = arguments.getParcelable(CENTER);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distinct;
    }


    /**
     * The steps run in order: create the beans, request saved addresses, set up the views, load
     * history, wire search, then start the first search.
     */
    @Override
    protected void initEventAndData() {
        // Created before getRoad so that its callback has beans to fill.
        poitemBean = new PoitemBean();
        poitemCompany = new PoitemBean();
        poitemHome = new PoitemBean();

        getRoad();

        setFragmentAnimator(new DefaultVerticalAnimator());
        mTvDistinctCity.setText(city);
        // Types 2 and 3 ask for a start point. Types 4 and 7 ask for a home address and types 5
        // and 6 for a company address; those four hide the saved-address card, since the user is
        // setting one of those addresses.
        if (type == 2 || type == 3) {
            mEtDistinct.setHint("从哪儿出发");
        }
        if (type==4){
            mEtDistinct.setHint("请输入家庭住址");
            mCvDistinctMy.setVisibility(View.GONE);
        }
        if (type==5){
            mEtDistinct.setHint("请输入公司地址");
            mCvDistinctMy.setVisibility(View.GONE);
        }
        if (type==7){
            mEtDistinct.setHint("请输入家庭住址");
            mCvDistinctMy.setVisibility(View.GONE);
        }
        if (type==6){
            mEtDistinct.setHint("请输入公司地址");
            mCvDistinctMy.setVisibility(View.GONE);
        }
        mTvDistinctCity.setText(city);
        // With ruleType "2" and type 0, the label shows blanks, but city stays set and is still
        // used for searching.
        if(ruleType!=null&&ruleType.equals("2")&&type==0){
            mTvDistinctCity.setText("        ");
        }
        mTvDistinctCity.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The chosen city comes back through the "citys" event handled by onCitySelected.
                start(CitySelectFragment.newInstance(city));
            }
        });
        // Both included rows use the same child ids, so each child is looked up inside its own
        // row.
        LinearLayout llHome = mView.findViewById(R.id.include_distinct_home);
        LinearLayout llCompany = mView.findViewById(R.id.include_distinct_company);
        ImageView ivHome = llHome.findViewById(R.id.iv_item_distinct);
        TextView tvDistinctHome = llHome.findViewById(R.id.tv_item_distinct_location);
        tvDistinctXHome = llHome.findViewById(R.id.tv_item_distinct_location_x);
        ImageView ivCompany = llCompany.findViewById(R.id.iv_item_distinct);
        TextView tvDistinctCompany = llCompany.findViewById(R.id.tv_item_distinct_location);
         tvDistinctXCompany = llCompany.findViewById(R.id.tv_item_distinct_location_x);

         // Runs before any search result arrives, so the first adapter already has historyList.
         initHistoryList();

        initHomeAndCompany();

        ivHome.setImageResource(R.drawable.icon_home);
        tvDistinctHome.setText(getString(R.string.distinct_home));
        ivCompany.setImageResource(R.drawable.icon_compony);
        tvDistinctCompany.setText(getString(R.string.distinct_compony));

        // Hides the keyboard first, then closes the whole activity.
        mTvDistinctCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            finishActivity();
        });


        // Search results come back through onPoiSearchSuc, because this fragment is registered as
        // the listener.
        mPoiSearchTask = new PoiSearchTask(mContext);
        mPoiSearchTask.setOnPoiSearchResult(this);

        mEtDistinct.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // An empty field reloads history and reruns the first search. Otherwise history is
                // cleared so the list holds only keyword results, searched from page 0 within
                // city.
                if (TextUtils.isEmpty(searchText)) {
                    initHistoryList();
                    initSearch();
                } else {
                    if (historyList != null) {
                        historyList.clear();
                    }
                    LoggUtil.e("searchText--开始搜索->");
                    mPoiSearchTask.startPoiSearch(searchText, city, 0);

                }
            }
        });


        distinctList = new ArrayList<>();

        // First search, so the list is filled before the user types anything.
        initSearch();
    }


    /**
     * Types 2 and 3 run a nearby search around center with an empty keyword. Every other type
     * searches with the city name itself as the keyword, limited to that city, starting at page 0.
     */
    private void initSearch() {
        if (type == 2 || type == 3) {
            mPoiSearchTask.StartAroundPoiSearch("", city, 0, center);
        } else {
            mPoiSearchTask.startPoiSearch(city, city, 0);
        }
    }

    /**
     * History exists only for a logged-in user. Otherwise the list is empty, so the click offset
     * in onPoiSearchSuc becomes 0 and every position maps straight to a search result.
     */
    private void initHistoryList() {
        if (LoginTask.isLogin()) {
            HistoryTask.readCompany();
            home = HistoryTask.readHome();
            historyList = HistoryTask.readHistory();

        } else {
            home = null;
            historyList = new ArrayList<>();
        }


    }

    /**
     * Also called by the "home"/"company" handlers. Each call installs new listeners, which read
     * the bean fields at click time.
     */
    private void initHomeAndCompany() {
        // A row that holds a saved address picks it, as a list row does.
        mRlDistinctCompany.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!TextUtils.isEmpty(poitemCompany.getAddressName())) {
                    onItemSelected(poitemCompany);
                }
            }
        });

        mRlDistinctHome.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!TextUtils.isEmpty(poitemHome.getAddressName())) {
                    onItemSelected(poitemHome);
                }
            }
        });
    }

    /**
     * Each result builds a new layout manager and adapter, so history and results are always shown
     * together from the current historyList.
     */
    @Override
    public void onPoiSearchSuc(ArrayList<PoiItem> poiItems) {
        mRvDistinct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DistinctAdapter mDistinctAdapter = new DistinctAdapter(historyList, poiItems);
        mDistinctAdapter.setOnItemClickListener(position -> {
            PoiItem poiItem;
            // Positions below the history size pick a history entry; the rest map into poiItems.
            // For example, with 3 history rows, position 4 picks poiItems.get(1).
            if (position < historyList.size()) {
                poiItem = historyList.get(position);
            } else {
                poiItem = poiItems.get(position - historyList.size());
                // Only search-result picks are added to history, and only for a logged-in user.
                if (LoginTask.isLogin()) {
                    HistoryTask.saveHistory(poiItem);
                }
            }

            // addressType 0 is the company address, 1 the home address
            if (type == 5 || type == 6) {
                addRoad(poiItem, 0);
            } else if (type == 4 || type == 7) {
                addRoad(poiItem, 1);
            }
            // Filled after addRoad is called, and posted either here or by addRoad's success
            // callback.
            poitemBean.setAddressName(poiItem.getTitle());
            poitemBean.setCity(poiItem.getCityName());
            poitemBean.setCityCode(poiItem.getAdCode());
            poitemBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
            poitemBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
            // Types 4 to 7 pick only once the address has been stored.
            if (type < 4 || type > 7) {
                onItemSelected(poitemBean);
            }
        });
        mRvDistinct.setAdapter(mDistinctAdapter);
    }


    /**
     * Maps type to a tag: 0 distinct_home, 1 distinct_map, 2 dep_home, 3 dep_map, 4 home, 5
     * company, 6 firm, 7 family, 8 work, 9 knock_off. Any other type posts nothing, but the
     * activity still closes.
     */
    private void onItemSelected(PoitemBean poiItem) {
        if (type == 0) {
            EventBus.getDefault().post(poiItem, "distinct_home");
        } else if (type == 1) {
            EventBus.getDefault().post(poiItem, "distinct_map");
        } else if (type == 2) {
            EventBus.getDefault().post(poiItem, "dep_home");
        } else if (type == 3) {
            EventBus.getDefault().post(poiItem, "dep_map");
        } else if (type == 4) {
            EventBus.getDefault().post(poiItem, "home");
        } else if (type == 5) {
            EventBus.getDefault().post(poiItem, "company");
        } else if (type == 6) {
            EventBus.getDefault().post(poiItem, "firm");
        } else if (type == 7) {
            EventBus.getDefault().post(poiItem, "family");
        } else if (type == 8) {
            EventBus.getDefault().post(poiItem, "work");
        } else if (type == 9) {
            EventBus.getDefault().post(poiItem, "knock_off");
        }
        finishActivity();
    }

    /**
     * mActivity can be null when the fragment is detached; then nothing happens.
     */
    public void finishActivity(){
        if(mActivity!=null){
            mActivity.finish();
        }
    }

    /**
     * Copies the fields into poitemHome rather than keeping the event object, updates the row text
     * and re-installs the row listeners.
     */
    @Subscriber(tag = "home")
    private void onHomeSelected(PoitemBean home) {
        tvDistinctXHome.setText(home.addressName);
        poitemHome.setAddressName(home.addressName);
        poitemHome.setLatitude(home.latitude);
        poitemHome.setLongitude(home.longitude);
        poitemHome.setCityCode(home.getCityCode());
        poitemHome.setCity(home.getCity());
        initHomeAndCompany();
    }

    /**
     * The same as onHomeSelected, for the company row, and it also records the name in companys.
     */
    @Subscriber(tag = "company")
    private void onCompanySelected(PoitemBean company) {
        companys=company.addressName;
        tvDistinctXCompany.setText(company.addressName);
        poitemCompany.setAddressName(company.addressName);
        poitemCompany.setLatitude(company.latitude);
        poitemCompany.setLongitude(company.longitude);
        poitemCompany.setCityCode(company.getCityCode());
        poitemCompany.setCity(company.getCity());
        initHomeAndCompany();
    }

    /**
     * Closes the whole activity instead of popping the fragment, and returns true so the back
     * press goes no further.
     */
    @Override
    public boolean onBackPressedSupport() {
        finishActivity();
        return true;
    }

    /**
     * Searches with the city name as the keyword, as initSearch does for most types, even when
     * type is 2 or 3.
     */
    @Subscriber(tag = "citys")
    public void onCitySelected(String citys) {
        city = citys;
        mTvDistinctCity.setText(citys);
        mPoiSearchTask.startPoiSearch(citys, citys, 0);
    }


    /**
     * The type parameter hides the field. 0 stores a company address and 1 stores a home address.
     * The pick is posted only when the server call succeeds.
     */
    private void addRoad(PoiItem poiItem, int type) {
        // The user name, tenant, user id and token all come from the stored login info.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userName = datasBean.personname;
        String tenantId = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addressType", type);
            jsonObject.put("latitude", poiItem.getLatLonPoint().getLatitude());
            jsonObject.put("longitude", poiItem.getLatLonPoint().getLongitude());
            jsonObject.put("tenantid", tenantId);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("addressName", poiItem.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as an application/json request body, with the token passed as a
        // separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().addRoad(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        onItemSelected(poitemBean);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtils.showShort("地址保存失败，请重试");

                    }
                });
    }

    /**
     * Asks the server for the user's saved addresses and fills the company row (addressType 0) and
     * the home row (addressType 1).
     */
    private void getRoad() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userId = datasBean.userid;
        String token = datasBean.tokenid;
        String tenantId = datasBean.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("tenantid", tenantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().getRoad(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<GetRoadBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<GetRoadBean>> t) {
                        List<GetRoadBean> list = t.getData();
                        List<Integer> types = new ArrayList<>();
                        // The inner loop rescans every entry seen so far, so for each type the
                        // last matching entry wins. For [company A, home B, company C] the result
                        // is company C and home B. Other types are ignored.
                        for (int i=0;i<list.size();i++){
                            int type = list.get(i).addressType;
                            types.add(type);
                            for (int y=0;y<types.size();y++){
                                if(types.get(y)==0){
                                    tvDistinctXCompany.setText(list.get(y).addressName);
                                    poitemCompany.setAddressName(list.get(y).addressName);
                                    poitemCompany.setLongitude(list.get(y).longitude);
                                    poitemCompany.setLatitude(list.get(y).latitude);
                                    poitemCompany.setCityCode(list.get(y).cityCode);
                                    poitemCompany.setCity(list.get(y).city);
                                    companys=list.get(y).addressName;
                                }
                                  else if(types.get(y)==1){
                                       tvDistinctXHome.setText(list.get(y).addressName);
                                       poitemHome.setAddressName(list.get(y).addressName);
                                       poitemHome.setLongitude(list.get(y).longitude);
                                       poitemHome.setLatitude(list.get(y).latitude);
                                       poitemHome.setCityCode(list.get(y).cityCode);
                                       poitemHome.setCity(list.get(y).city);
                                   }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                    });
    }

    /**
     * Binds the annotated fields to the view the base class creates, and keeps the unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the view references after the base class has torn the view down; the null check
     * covers a view that was never bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
