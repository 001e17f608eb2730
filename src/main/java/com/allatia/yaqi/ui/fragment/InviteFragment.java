/*
 * Shows a paged list of invitation records for the logged-in user, with pull-to-refresh and
 * load-more on scroll. initEventAndData sets up the title bar, the RecyclerView and the refresh
 * layout, then makes the first getInvites call. Later pages come from the scroll listener, and a
 * restart comes from the swipe gesture. getInvites posts the user's account, tenant and page
 * number as JSON. On success it adds the returned records to the shared list, advances mCount and
 * builds the adapter on the first response.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.InvitateBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFragment extends BaseFragment {


    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rv_invite)
    RecyclerView rvInvite;
    @BindView(R.id.srl_invite)
    SwipeRefreshLayout srlInvite;
    Unbinder unbinder;
    /**
     * Created on the first successful response, so it is null until a page arrives; the refresh
     * handler checks for that before notifying.
     */
    private HeaderAndFooterWrapper<InvitateBean.RecordsBean> wrapper;
    /**
     * Next page to request, starting at 1. It only advances in onSuccess, so a failed request asks
     * for the same page again, and a refresh resets it to 1.
     */
    private int mCount = 1; //记录请求数据的页码
    /**
     * Backing data for the adapter, passed to it by reference. Rows change by editing this list
     * and then calling wrapper.notifyDataSetChanged.
     */
    private List<InvitateBean.RecordsBean> list;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        tvTitleName.setText("邀请记录");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvInvite.setLayoutManager(layoutManager);
        rvInvite.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        // The page number the listener passes in is ignored; paging follows mCount instead.
        rvInvite.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getInvites();
            }
        });

        srlInvite.setOnRefreshListener(() -> {
            // Resets paging and empties the list before reloading page 1, so the refreshed results
            // replace the old rows instead of being appended to them.
            mCount = 1;
            if (list!=null){
                list.clear();
                if (wrapper != null) {
                    wrapper.notifyDataSetChanged();
                }
            }
            getInvites();
        });

        srlInvite.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Shows the spinner for the first load. onSuccess or onFailure turns it off.
        srlInvite.setRefreshing(true);
        getInvites();



    }

    /**
     * Builds the request from the stored login info. LoginTask.getUserInfo2 must return a non-null
     * user here, because its fields are read directly.
     */
    private void getInvites() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String tenantid = datasBean.lasttenantid;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ucAccountId",LoginTask.getUserInfo2().accountId);
            jsonObject.put("tenantid",tenantid);
            // Fixed page size of 20 records. pageno carries mCount, so the third load after a
            // reset asks for pageno 3.
            jsonObject.put("pagesize",20);
            jsonObject.put("pageno",mCount);
            jsonObject.put("type","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON goes as the raw request body, and the token is passed as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().API().getInvitates(token,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<InvitateBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<InvitateBean> t) {
                        // onDestroyView nulls the bound views, so a response that arrives after
                        // the view is gone stops here instead of using released views.
                        if (srlInvite == null) {
                            return;
                        }
                        if (srlInvite.isRefreshing()) {
                            srlInvite.setRefreshing(false);
                        }
                        // Advanced before the records are added, so the next scroll load asks for
                        // the following page.
                        mCount++;

                        InvitateBean data = t.getData();
                        List<InvitateBean.RecordsBean> beans = data.records;
                        // Records are appended, so pages build up in order; a refresh has already
                        // cleared the list.
                        list.addAll(beans);

                        if (wrapper == null) {
                            CommonAdapter<InvitateBean.RecordsBean> commonAdapter = new CommonAdapter<InvitateBean.RecordsBean>(mContext, R.layout.item_invite, list) {

                                @Override
                                protected void convert(ViewHolder holder, InvitateBean.RecordsBean invitationListBean, int position) {
                                    String phone = invitationListBean.phone;
                                    // Masks the middle of the number. An 11-digit 13812345678
                                    // keeps the first three characters and everything from index
                                    // 7, giving 138****5678. The phone must be non-null and at
                                    // least 7 characters long, or substring throws.
                                    String call = String.valueOf(new StringBuffer()
                                            .append(phone.substring(0, 3))
                                            .append("****")
                                            .append(phone.substring(7)));
                                        holder.setText(R.id.tv_phone, call);

                                    holder.setText(R.id.tv_time,invitationListBean.registerDate);

                                    holder.setText(R.id.tv_status,invitationListBean.recommendStatus);

                                    holder.setText(R.id.tv_role, invitationListBean.roleName);
                                }
                            };

                            // The wrapper around the adapter is what the RecyclerView gets, so all
                            // change notifications go through it.
                            wrapper = new HeaderAndFooterWrapper<>(commonAdapter);

                            rvInvite.setAdapter(wrapper);
                        }
                        // Runs on every success, including the first, so rows added to list after
                        // the adapter was built are shown.
                        wrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // Only stops the spinner. mCount and list stay as they were, so the next
                        // load retries the same page.
                        if (srlInvite != null) {
                            srlInvite.setRefreshing(false);
                        }
                    }
                });

    }



    @Override
    public boolean onBackPressedSupport() {
        // A back press closes this fragment and reports the event as handled.
        pop();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated view; onDestroyView releases the
        // returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The unbinder throws if called a second time, so this must run
        // once per bind.
        unbinder.unbind();
    }
}
