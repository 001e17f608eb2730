/*
 * Lists the logged-in user's fare payment records in pages of ten. initEventAndData prepares an
 * empty list and requests page 0. Each successful response appends to mStreams, creates the
 * adapter and header-footer wrapper on the first response only, and adds an end footer when a page
 * comes back short. Rows give "payFare" records one label and every other type another, followed
 * by a formatted time and the amount with a currency suffix. Request failures are ignored and
 * leave the list as it was.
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

public class ConsumeStreamFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv_consume)
    RecyclerView mRvConsume;
    /**
     * Accumulates every page received; the row adapter is built on this list.
     */
    private List<StreamBean> mStreams;
    /**
     * Null until the first successful response creates it.
     */
    private HeaderAndFooterWrapper<StreamBean> mWrapper;

    public static ConsumeStreamFragment newInstance(String param1, String param2) {
        ConsumeStreamFragment fragment = new ConsumeStreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consum_stream;
    }

    @Override
    protected void initEventAndData() {

        mRvConsume.setLayoutManager(new LinearLayoutManager(mContext));
        mStreams=new ArrayList<>();

        // Page numbers start at 0.
        getStreamFromNet(0);

    }

    private void getStreamFromNet(int num) {
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userInfo.memberId);
        params.put("token", userInfo.token);
        // The type is fixed to payFare. pageSize 10 matches the short-page test below that decides
        // when the end footer is shown.
        params.put("type", "payFare");
        params.put("pageSize", 10 + "");
        params.put("pageNum", num + "");
        RetrofitFactory.getInstance().API().getConsumeStream(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<StreamBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<StreamBean>> t) throws Exception {
                        List<StreamBean> data = t.getData();
                        // A null page adds nothing but still reaches the footer check.
                        if (data != null) {
                            mStreams.addAll(data);
                        }

                        // Built once, on the first success, so later pages reuse the same wrapper
                        // and only need a refresh.
                        if (mWrapper == null) {
                            CommonAdapter<StreamBean> commonAdapter=new CommonAdapter<StreamBean>(mContext, R.layout.item_stream,mStreams) {
                                @Override
                                protected void convert(ViewHolder holder, StreamBean streamBean, int position) {
                                    String type=null;
                                    // Only the exact type payFare gets the fare label; any other
                                    // value, including null, gets the cancelled-order label.
                                    if ("payFare".equals(streamBean.type)){
                                        type="专车车费";
                                    }else{
                                        type="取消订单";
                                    }
                                    holder.setText(R.id.tv_stream_name,type);
                                    String time= TimeUtils.date2String(new Date(streamBean.createDate));
                                    holder.setText(R.id.tv_stream_time,time);
                                    holder.setText(R.id.tv_stream_count,streamBean.amount+"元");
                                }
                            };
                            mWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            mRvConsume.setAdapter(mWrapper);
                        }

                        // A page with fewer than 10 items, for example 3, or a null page adds the
                        // end footer. The count check keeps it from being added twice.
                        if (data == null || data.size() < 10) {
                            if (mWrapper.getFootersCount() == 0) {
                                View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_stream, mRvConsume, false);
                                mWrapper.addFootView(footer);
                            }
                        }
                            // Refreshes on every success, whether or not a footer was just added.
                            mWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


}
