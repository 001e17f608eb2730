/*
 * Shows the user's recharge history as a list fetched by page, ten rows per page. initEventAndData
 * creates the shared list and asks for page 0. Each response appends its rows to mStreams and
 * builds the adapter and header/footer wrapper once around that same list. It then adds an end
 * footer when the page is short and refreshes the wrapper.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.bean.StreamBean;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RechargeStreamFragment extends BaseFragment {
    /**
     * Keys for the two strings that newInstance puts in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rv_recharge)
    RecyclerView mRvRecharge;

    public static RechargeStreamFragment newInstance(String param1, String param2) {
        RechargeStreamFragment fragment = new RechargeStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RechargeStreamFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_stream;
    }

    @Override
    protected void initEventAndData() {
        mRvRecharge.setLayoutManager(new LinearLayoutManager(mContext));
        // The list must exist before the request, since onSuccess appends to it and the adapter is
        // built over this same instance.
        mStreams = new ArrayList<>();
        getStreamFromNet(0);
    }

    private List<StreamBean> mStreams;
    private HeaderAndFooterWrapper<StreamBean> mWrapper;

    private void getStreamFromNet(int num) {
        // memberId and token come from the stored login. The request sends them with pageSize 10
        // and the given pageNum.
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userInfo.memberId);
        params.put("token", userInfo.token);
        params.put("pageSize", "10");
        params.put("pageNum", num + "");
        RetrofitFactory.getInstance().API().getRechargeStream(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<StreamBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<StreamBean>> t) throws Exception {
                        List<StreamBean> data = t.getData();
                        // A null page adds nothing but still reaches the footer check below.
                        if (data != null) {
                            mStreams.addAll(data);
                        }

                        // Built only on the first response; later pages reuse it. The adapter
                        // holds mStreams itself, so appended rows appear after
                        // notifyDataSetChanged.
                        if (mWrapper == null) {
                            CommonAdapter<StreamBean> commonAdapter = new CommonAdapter<StreamBean>(mContext, R.layout.item_stream, mStreams) {
                                @Override
                                protected void convert(ViewHolder viewHolder, StreamBean streamBean, int position) {
                                    viewHolder.setText(R.id.tv_stream_name, "充值");
                                    // createDate goes to the Date constructor as milliseconds
                                    // since the epoch. The amount below gets a leading plus sign.
                                    String time = TimeUtils.date2String(new Date(streamBean.createDate));
                                    viewHolder.setText(R.id.tv_stream_time, time);
                                    viewHolder.setText(R.id.tv_stream_count, "+" + streamBean.amount);
                                }
                            };

                            mWrapper = new HeaderAndFooterWrapper<StreamBean>(commonAdapter);
                            mRvRecharge.setAdapter(mWrapper);
                        }

                        // The end footer is added when a response brings no data or fewer than 10
                        // items. The footer count check keeps it from being added twice.
                        if ((data == null || data.size() < 10) && mWrapper.getFootersCount() == 0) {
                            View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_stream, mRvRecharge, false);
                            mWrapper.addFootView(footer);
                        }

                        // The wrapper is notified rather than the inner adapter, so the refresh
                        // covers the footer position as well as the rows.
                        mWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                });

    }
}
