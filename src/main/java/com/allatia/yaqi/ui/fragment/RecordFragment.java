/*
 * Shows the signed-in user's withdrawal records in a pull-to-refresh list. initEventAndData wires
 * the title bar, list layout and refresh handler, then shows the spinner and starts the first
 * load. getRecords builds the request from the cached login info and the driver role, and on
 * success appends the results to recoradBeanList. The adapter wrapper is created lazily on the
 * first non-empty result and reads that same list. A refresh empties the list before fetching
 * again.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.AddRecoradBean;
import com.allatia.yaqi.bean.RecoradBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {

    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rv_ordering)
    RecyclerView rvOrdering;
    @BindView(R.id.srl_ordering)
    SwipeRefreshLayout srlOrdering;
    Unbinder unbinder;
    /**
     * Single list instance handed to the adapter, so it is only cleared and appended to, never
     * reassigned after initEventAndData.
     */
    List<RecoradBean> recoradBeanList;

    /**
     * Starts at 1 and goes up by one after each successful load; the load-more log is its only
     * reader.
     */
    private int mCount = 1;
    /**
     * Stays null until a response yields at least one record; the refresh handler and onSuccess
     * both check for null before using it.
     */
    private HeaderAndFooterWrapper<RecoradBean> mRecoradWrapper;

    public RecordFragment() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initEventAndData() {
        recoradBeanList = new ArrayList<>();
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        tvTitleName.setText("提现记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvOrdering.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyler));
        rvOrdering.addItemDecoration(dividerItemDecoration);


        // Reaching the end of the list only logs mCount here; getRecords is not called from this
        // listener.
        rvOrdering.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                LogUtils.d("OrdersListBean", mCount + "");
            }
        });

        // Clearing first matters because onSuccess appends rather than replaces, so without it
        // each pull would duplicate every record; notifying at once empties the screen while the
        // request runs.
        srlOrdering.setOnRefreshListener(() -> {
            if (recoradBeanList != null) {
                recoradBeanList.clear();
                if (mRecoradWrapper != null) mRecoradWrapper.notifyDataSetChanged();
            }
            getRecords();
        });
        srlOrdering.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Setting the spinner from code does not trigger the refresh listener, so the first load
        // is started explicitly on the next line.
        srlOrdering.setRefreshing(true);
        getRecords();
    }

    /**
     * Fetches the full record list in one request; the type list holds one entry, "1" when the
     * driver role type is above 0 and "2" otherwise.
     */
    private void getRecords() {
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String tenantid = userInfo2.lasttenantid;
        String personid = userInfo2.personid;
        String tokenid = userInfo2.tokenid;
        List<String> list = new ArrayList<>();
        boolean isDriver = DriverRoleUtil.getInstance().getType() > 0;
        if (isDriver) {
            list.add("1");
        } else {
            list.add("2");
        }

        AddRecoradBean addRecoradBean = new AddRecoradBean();
        addRecoradBean.setInitiatorId(personid);
        addRecoradBean.setTenantid(tenantid);
        addRecoradBean.setTypeList(list);
        RetrofitFactory.getInstance().API().record(tokenid, addRecoradBean)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<RecoradBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<RecoradBean>> t) {
                        // The spinner is stopped on both the success and failure paths so it
                        // cannot keep spinning after a response.
                        if (srlOrdering.isRefreshing()) srlOrdering.setRefreshing(false);
                        mCount++;
                        List<RecoradBean> addRecoradBeans = t.getData();
                        // Null data leaves the list as it was, which after a refresh means empty.
                        if (addRecoradBeans != null) recoradBeanList.addAll(addRecoradBeans);
                        // With no records and no adapter yet, no adapter is built and the
                        // RecyclerView stays blank; a later refresh that returns data will still
                        // create it.
                        if (mRecoradWrapper == null && recoradBeanList.isEmpty())
                            return;
                        if (mRecoradWrapper == null) {
                            CommonAdapter<RecoradBean> commonAdapter = new CommonAdapter<RecoradBean>(mContext, R.layout.item_record_list, recoradBeanList) {
                                @Override
                                protected void convert(ViewHolder holder, RecoradBean recoradBean, int position) {
                                    holder.setText(R.id.tv_time, recoradBean.applicationDate);
                                    // "#.00" always prints two decimals and drops a zero integer
                                    // part, e.g. 12.5 becomes "12.50" and 0.5 becomes ".50".
                                    DecimalFormat df = new DecimalFormat("#.00");
                                    holder.setText(R.id.tv_money, df.format(recoradBean.amount));
                                    // The numeric status is matched as text; only 0, 1 and 2 set a
                                    // label, and any other value leaves tv_status untouched.
                                    switch (String.valueOf(recoradBean.status)) {
                                        case "0":
                                            holder.setText(R.id.tv_status, "待审核");
                                            break;
                                        case "1":
                                            holder.setText(R.id.tv_status, "驳回");
                                            break;
                                        case "2":
                                            holder.setText(R.id.tv_status, "通过");
                                            break;
                                    }

                                }
                            };
                            // The common adapter is wrapped in HeaderAndFooterWrapper, and the
                            // wrapper, not the inner adapter, is the one set on the list and
                            // notified.
                            mRecoradWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            rvOrdering.setAdapter(mRecoradWrapper);
                        }
                        // Later loads only need a notify, because the adapter already reads
                        // recoradBeanList directly.
                        mRecoradWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // On failure the list keeps its current contents, which is empty if this
                        // load came from a pull-to-refresh.
                        if (srlOrdering.isRefreshing()) srlOrdering.setRefreshing(false);
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view inflated by BaseFragment and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so no callback should touch them once
        // the view is gone.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
