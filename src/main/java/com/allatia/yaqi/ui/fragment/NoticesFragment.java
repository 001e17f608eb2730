/*
 * Drives a paged notice list that loads five items per request and grows it as the user scrolls.
 * The first load and each pull-to-refresh clear the list and restart at page one.
 * `initEventAndData` wires the back button, the refresh gesture and the end-of-list scroll
 * listener to `getNoticesList`. The page counter and the shared `mNotices` list carry state
 * between requests. Each notice shows a red dot until it is tapped, and the read marks are kept in
 * the `notice_status` preferences file.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.bean.NoticeBean;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NoticesFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.rv_notices)
    RecyclerView mRvNotices;
    @BindView(R.id.srl_notices)
    SwipeRefreshLayout mSrlNotices;

    /**
     * Holds every page loaded since the last refresh, in arrival order, and is also the adapter's
     * backing list, so edits here show up after a notify.
     */
    private List<NoticeBean> mNotices;
    /**
     * Null means no adapter exists yet, so the next successful response builds a new adapter and
     * wrapper around `mNotices`.
     */
    private HeaderAndFooterWrapper<NoticeBean> mNoticesWrapper;
    /**
     * Holds the next page number to request: it starts at 1, goes up after each successful
     * response and goes back to 1 on refresh.
     */
    private int count = 1;

    /**
     * Puts both strings into the arguments bundle so Android can hand them back if it recreates
     * the fragment.
     */
    public static NoticesFragment newInstance(String param1, String param2) {
        NoticesFragment fragment = new NoticesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notices;
    }

    @Override
    protected void initEventAndData() {
        mTvTitleName.setText("通知");

        // Must exist before the first request, because `onSuccess` appends to it without a null
        // check.
        mNotices = new ArrayList<>();

        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {

            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });

        mSrlNotices.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page, then clears the rows and notifies the old wrapper so
                // the stale items vanish at once. It then drops the wrapper so the next response
                // attaches a fresh one with no footer.
                count = 1;
                if(mNotices != null) {
                    mNotices.clear();
                }
                if(mNoticesWrapper != null) {
                    mNoticesWrapper.notifyDataSetChanged();
                    mNoticesWrapper = null;
                }

                getNoticesList();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvNotices.setLayoutManager(layoutManager);
        // The page number sent to the server comes from `count`, not from `currentPage`, so
        // refresh and load-more share one counter.
        mRvNotices.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getNoticesList();
            }
        });

        mSrlNotices.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Shows the spinner during the first load; the success and failure callbacks both hide it.
        mSrlNotices.setRefreshing(true);

        getNoticesList();
    }

    /**
     * Requests page `count` with five items per page, using the stored member id and token. For
     * example, after two successful loads `count` is 3, so the third page is requested.
     */
    private void getNoticesList() {
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userInfo.memberId);
        params.put("token", userInfo.token);
        params.put("pageSize", "5");
        params.put("pageNum", count + "");

        RetrofitFactory.getInstance()
                .API()
                .getNoticesList(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<NoticeBean>>(mContext, false) {
                    @Override
                    protected void onSuccess(HttpResult<List<NoticeBean>> t) throws Exception {
                        if(mSrlNotices.isRefreshing()) {
                            mSrlNotices.setRefreshing(false);
                        }
                        // Advances even when the page is null or empty, so scrolling again asks
                        // for the following page.
                        count++;

                        List<NoticeBean> datas = t.getData();
                        if(datas != null) {
                            mNotices.addAll(datas);
                            // On the first load there is no wrapper yet; the block below builds it
                            // with the list already filled, so no notify is needed here.
                            if(mNoticesWrapper != null) {
                                mNoticesWrapper.notifyDataSetChanged();
                            }
                        }

                        // The adapter and wrapper are built on the first successful response and
                        // again after a refresh. Later pages reuse them.
                        if(mNoticesWrapper == null) {
                            CommonAdapter<NoticeBean> commonAdapter =
                                    new CommonAdapter<NoticeBean>(mContext, R.layout.item_notice, mNotices) {
                                        @Override
                                        protected void convert(ViewHolder holder, NoticeBean noticeBean, int position) {
                                            // Each row shows the title, the formatted creation
                                            // time, a type label and a read or unread dot.
                                            holder.setText(R.id.tv_notice_content, noticeBean.title);

                                            // Uses a month, day, hour and minute pattern in the
                                            // device's default locale.
                                            String time = TimeUtils.date2String(
                                                    new Date(noticeBean.createDate),
                                                    new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()));
                                            holder.setText(R.id.tv_notice_time, time);

                                            // Calling `equals` on the literal means a null type
                                            // falls to the `notice_title` label rather than
                                            // throwing.
                                            holder.setText(R.id.tv_notice_type,
                                                    "notice".equals(noticeBean.type) ?
                                                            getString(R.string.notice_notice) : getString(R.string.notice_title));

                                            // A notice counts as unread while its id has no stored
                                            // value, which gives a red dot; any stored value gives
                                            // a grey dot.
                                            String str = SPUtils.getInstance("notice_status").getString(noticeBean.id + "", "");
                                            if(TextUtils.isEmpty(str)) {
                                                holder.setImageResource(R.id.iv_notice_status, R.drawable.shape_point_red);
                                            } else {
                                                holder.setImageResource(R.id.iv_notice_status, R.drawable.shape_point_grey);
                                            }
                                        }
                                    };
                            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, com.zhy.adapter.recyclerview.base.ViewHolder holder, int position) {
                                    // Stores the id under its own string as both key and value,
                                    // then redraws every row so the tapped item's dot turns grey.
                                    String id = "" + mNotices.get(position).id;
                                    SPUtils.getInstance("notice_status").put(id, id);
                                    mNoticesWrapper.notifyDataSetChanged();
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                            // The wrapper lets an end-of-list footer be attached without touching
                            // the item adapter.
                            mNoticesWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
                            mRvNotices.setAdapter(mNoticesWrapper);
                        }

                        // Adds the footer when a page brings back fewer than three items or null.
                        // For example, a page of 2 adds it and a page of 5 does not. The
                        // footer-count check keeps it to one per wrapper, and a refresh builds a
                        // new wrapper that can take its own footer.
                        if(datas == null || datas.size() < 3) {
                            if(mNoticesWrapper.getFootersCount() == 0) {
                                View footer = LayoutInflater.from(mContext).inflate(R.layout.footer_notice, mRvNotices, false);
                                mNoticesWrapper.addFootView(footer);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Only hides the spinner; `count` is unchanged, so the next scroll or
                        // refresh asks for the same page again.
                        if(mSrlNotices.isRefreshing()) {
                            mSrlNotices.setRefreshing(false);
                        }
                    }
                });
    }
}
