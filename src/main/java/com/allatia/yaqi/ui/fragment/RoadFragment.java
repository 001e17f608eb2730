/*
 * Shows the user's saved routes in a list and lets them open one or add a new one.
 * initEventAndData sets up the title back button and the list layout, fetches the routes once
 * through getRoad, and sets the add button's handler. getRoad posts the user id and tenant id as
 * JSON, with the token passed separately. Its callback appends the returned routes to
 * getRoutesBeanList, recolours the add button by route count, and builds the list adapter on the
 * first success. The add button and item taps both start AddRoadFragment: the add path passes null
 * and 1, and an item tap passes that route and 0.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.GetRoutesBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用路线页面
 */

public class RoadFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rv_passenger)
    RecyclerView rvPassenger;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * sets the bound view fields back to null.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_road;
    }

    /**
     * Null until the first successful fetch, which is how onSuccess knows it must build the
     * adapter; reused afterwards.
     */
    private HeaderAndFooterWrapper<GetRoutesBean> headerAndFooterWrapper;
    /**
     * Backing list shared by the adapter, the click handlers and the add-button check; the adapter
     * is given this same list, so appending to it and notifying refreshes the rows.
     */
    private List<GetRoutesBean> getRoutesBeanList;
    @Override
    protected void initEventAndData() {
        // Must exist before getRoad's callback appends to it and before the add button reads its
        // size.
        getRoutesBeanList = new ArrayList<>();
        tvTitleName.setText("常用路线管理");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mActivity.finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPassenger.setLayoutManager(layoutManager);
        getRoad();
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two or more routes make the tap switch the button off instead of opening the add
                // page, so the list is capped at two routes. For example, with 2 loaded routes,
                // size 2 >= 2 disables the button; with 1, AddRoadFragment opens with no route and
                // 1.
                if (getRoutesBeanList.size()>=2) btAdd.setClickable(false);
                else start(AddRoadFragment.newInstance(null,1));
            }
        });
    }

    private void getRoad() {

        // Reads the stored login info: userid and lasttenantid go into the JSON body, and tokenid
        // is passed as the first getRoute argument.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userId = datasBean.userid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request still goes out with whatever fields
        // were added.
        try {
            object.put("userId", userId);
            object.put("tenantid", tenantid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, object.toString());
        // The activity's setThread transformer is applied through compose before BaseObserver
        // receives the result.
        RetrofitFactory.getInstance()
                .API()
                .getRoute(token,body)
                .compose(mActivity.<HttpResult<List<GetRoutesBean>>>setThread())
                .subscribe(new BaseObserver<List<GetRoutesBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<GetRoutesBean>> t) throws Exception {
                        List<GetRoutesBean> _data = t.getData();
                        // Appends rather than replaces; getRoad runs once per initEventAndData, so
                        // the list starts empty here.
                        getRoutesBeanList.addAll(_data);
                        // Grey at two or more routes and light blue otherwise, matching the
                        // two-route cap in the add button's handler.
                        if (getRoutesBeanList.size()>=2) btAdd.setBackgroundColor(Color.parseColor("#808080"));
                        else btAdd.setBackgroundColor(Color.parseColor("#90D1F7"));
                        // The adapter and wrapper are built only once; later successes skip this
                        // and only notify.
                        if (headerAndFooterWrapper == null) {
                            // 设置 recyclerView 的 adapter 至关重要的几步
                            CommonAdapter<GetRoutesBean> commonAdapter = new CommonAdapter<GetRoutesBean>(mContext,
                                    R.layout.item_routes, getRoutesBeanList) {
                                @Override
                                protected void convert(ViewHolder holder, GetRoutesBean data, int position) {
                                    holder.setText(R.id.tv_type, data.routeName);
                                    holder.setText(R.id.tv_time, data.departureTime);
                                    holder.setText(R.id.tv_dep, data.startingPosition);
                                    holder.setText(R.id.tv_des, data.endingPosition);

                                }
                            };
                            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, ViewHolder holder, int position) {
                                    // Wrapper positions count header rows first, so subtracting
                                    // getHeadersCount gives the list index. No headers are added
                                    // here, so position 1 gives index 1.
                                    GetRoutesBean getRoutesBean = getRoutesBeanList.get(position - headerAndFooterWrapper.getHeadersCount());
                                    // Opens AddRoadFragment with the tapped route and 0, unlike
                                    // the add button's null and 1.
                                    start(AddRoadFragment.newInstance(getRoutesBean,0));
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Returning false leaves long presses unhandled.
                                    return false;
                                }
                            });
                            headerAndFooterWrapper = new HeaderAndFooterWrapper<GetRoutesBean>(commonAdapter);
                            rvPassenger.setAdapter(headerAndFooterWrapper);
                        }
                        // Runs on every success, so the rows show the list after the append.
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    @Override
    public boolean onBackPressedSupport() {
        mActivity.finish();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields; calling it a second time would throw from the binding
        // class.
        unbinder.unbind();
    }

}
