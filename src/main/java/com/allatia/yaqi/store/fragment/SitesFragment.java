/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets the user pick, add, edit,
 * delete or mark one as default. initEventAndData wires the title bar and add button, turns the
 * spinner on and calls getSites. getSites posts the user id with the token and, on success,
 * refills sitesBeans and builds the adapter the first time. updateDefaultAddress and deleteAddress
 * send the address id and, on success, call getSites again so the list matches the server. Picking
 * an address, the title back button and the hardware back key post an Event on the "pay_result"
 * tag through EventBus.
 */
package com.allatia.yaqi.store.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.SitesBean;
import com.allatia.yaqi.utils.NoMultiClickListener;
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
import org.simple.eventbus.EventBus;

/**
 * 收货地址
 */

public class SitesFragment extends BaseFragment {


    @BindView(R.id.rv_sites)
    RecyclerView rvSites;
    @BindView(R.id.srl_sites)
    SwipeRefreshLayout srlSites;
    @BindView(R.id.bt_add_site)
    Button btAddSite;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;

    /**
     * Rows shown by the list; created empty in initEventAndData and then refilled in place on each
     * successful load rather than replaced.
     */
    private List<SitesBean> sitesBeans;
    /**
     * Null until the first successful load; this null check makes getSites build the adapter only
     * once and merely notify it on later loads.
     */
    private HeaderAndFooterWrapper<SitesBean> sitesBeanHeaderAndFooterWrapper;
    /**
     * Read from the "type" argument and may be null; forwarded to a new AddSiteFragment, and only
     * the value "order" makes picking an address finish the activity.
     */
    private String type;

    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site;
    }

    @Override
    protected void initEventAndData() {
        type = (String) getArguments().get("type");
        tvTitleName.setText("我的收货地址");

        // Posts Event code 4 on "pay_result" and finishes, the same steps as the hardware back key
        // handled in onResume.
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event(4), "pay_result");
                getActivity().finish();
            }
        });

        btAddSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a type, the new AddSiteFragment receives it under "type"; with null it
                // starts with no arguments.
                if (type != null) {
                    AddSiteFragment myFragment = new AddSiteFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    myFragment.setArguments(bundle);
                    start(myFragment);
                } else {
                    start(new AddSiteFragment());
                }
            }
        });

        sitesBeans = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSites.setLayoutManager(layoutManager);

        srlSites.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSites();

            }
        });
        srlSites.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));//设置进度条的颜色主题
        // The spinner is switched on by hand for the first load, since setRefreshing(true) does
        // not fire onRefresh; getSites switches it off on both success and failure.
        srlSites.setRefreshing(true);

        getSites();

    }

    /**
     * 获取用户收货地址
     */
    private void getSites() {

        // Token and user id come from LoginTask.getUserInfo2(); the body is JSON such as
        // {"userid":"42"} sent as application/json, with the token passed as a separate argument.
        final LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        final String userid = datasBean.userid;

        JSONObject object = new JSONObject();

        try {
            object.put("userid", userid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API().getSites(token, requestBody)
                .compose(mActivity.<HttpResult<List<SitesBean>>>setThread())
                .subscribe(new BaseObserver<List<SitesBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<SitesBean>> t) throws Exception {
                        // Stops the spinner whether the load came from a pull, the first load or a
                        // reload after an update or delete.
                        if (srlSites.isRefreshing()) {
                            srlSites.setRefreshing(false);
                        }

                        List<SitesBean> list = t.getData();

                        // The held entries are replaced only now, together with the notify below,
                        // so the rows stay in step with the adapter while a reload is pending.
                        sitesBeans.clear();
                        sitesBeans.addAll(list);

                        // Built on the first success only; later loads reuse it, so row listeners
                        // come from this one adapter.
                        if (sitesBeanHeaderAndFooterWrapper == null) {
                            CommonAdapter<SitesBean> commonAdapter = new CommonAdapter<SitesBean>(mContext, R.layout.item_site, sitesBeans) {
                                @Override
                                protected void convert(ViewHolder holder, final SitesBean sitesBean, int position) {
                                    holder.setText(R.id.tv_site_name, sitesBean.name);
                                    holder.setText(R.id.tv_site_phone, sitesBean.phone);
                                    // Province, city, area and detail are joined with no
                                    // separator, e.g. "A", "B", "C", "D" gives "ABCD".
                                    holder.setText(R.id.tv_site, sitesBean.province + sitesBean.city + sitesBean.area + sitesBean.detail);

                                    holder.getView(R.id.cv_main_cardview).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Tapping a card posts Event code 3 carrying the
                                            // chosen address on "pay_result".
                                            EventBus.getDefault().post(new Event(3, sitesBean), "pay_result");
                                            // With null or any type other than "order" the list
                                            // stays open after the event is posted.
                                            if (type != null && type.equals("order")) {
                                                getActivity().finish();
                                            }
                                        }
                                    });

                                    String defaults = sitesBean.isDefault;
                                    ImageView iv_moren = holder.getView(R.id.iv_moren);
                                    // An isDefault of "1" shows gou_select; any other value shows
                                    // gou.
                                    if (defaults.equals("1")) {
                                        iv_moren.setImageResource(R.drawable.gou_select);
                                    } else {
                                        iv_moren.setImageResource(R.drawable.gou);
                                    }
                                    // The id is captured per row so that delete and set-default
                                    // act on the address this row was bound to.
                                    final String addId = sitesBean.id;
                                    TextView tv_edit = holder.getView(R.id.tv_edit);
                                    TextView tv_delete = holder.getView(R.id.tv_delete);
                                    LinearLayout ll_moren = holder.getView(R.id.ll_moren);
                                    tv_edit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            start(AddSiteFragment.newInstance(sitesBean, 1));
                                        }
                                    });

                                    tv_delete.setOnClickListener(new NoMultiClickListener() {
                                        @Override
                                        public void onNoMultiClick(View v) {
                                            deleDialog(addId);
                                        }
                                    });
                                    ll_moren.setOnClickListener(new NoMultiClickListener() {
                                        @Override
                                        public void onNoMultiClick(View v) {
                                            updateDefaultAddress(addId);
                                        }
                                    });
                                }
                            };

                            // The RecyclerView is given the wrapper, not the inner CommonAdapter,
                            // so changes are announced through the wrapper.
                            sitesBeanHeaderAndFooterWrapper = new HeaderAndFooterWrapper<SitesBean>(commonAdapter);

                            rvSites.setAdapter(sitesBeanHeaderAndFooterWrapper);
                        }

                        // Runs after every successful refill, on the first load as well as later
                        // ones.
                        sitesBeanHeaderAndFooterWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure only the spinner stops; sitesBeans and the rows stay as they
                        // were.
                        if (srlSites != null && srlSites.isRefreshing()) {
                            srlSites.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 更新默认收货地址
     */
    private void updateDefaultAddress(String id) {
        // Same request shape as getSites with the address added, e.g.
        // {"userid":"42","addrId":"7"}.
        final LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        final String userid = datasBean.userid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();

        try {
            object.put("userid", userid);
            object.put("addrId", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API().updateDefaultAddress(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // The list is reloaded so the default markers are redrawn from server
                        // data; on failure nothing changes on screen.
                        getSites();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void deleDialog(final String addId) {
        // show() comes before setContentView so the AlertDialog installs its own layout first;
        // otherwise the custom view would be replaced when the dialog is created.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_update, null); //获取自定义布局
        dialog.setContentView(view);
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        tv_message.setText("是否确定删除该地址吗？");
        TextView confirm = (TextView) view.findViewById(R.id.yes);        // 绑定确定按钮
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The dialog closes at once while the request runs; the list refreshes only if the
                // delete succeeds.
                deleteAddress(addId);
                dialog.dismiss();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.no);        //绑定取消按钮
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending any request.
                dialog.cancel();        //隐藏dialog窗口
            }
        });
    }

    /**
     * 删除用户收货地址
     */
    private void deleteAddress(String addId) {
        // Sends {"userid":..., "addrId":...} with the token, like updateDefaultAddress.
        final LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        final String userid = datasBean.userid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();

        try {
            object.put("userid", userid);
            object.put("addrId", addId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API().deleteAddress(token, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Reloads the list so the deleted address disappears; on failure the list
                        // stays unchanged.
                        getSites();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; unbinding twice throws IllegalStateException from the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and focused to receive key events; a fresh
        // listener is set on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP, so this fires once per back press rather than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    EventBus.getDefault().post(new Event(4), "pay_result");
                    getActivity().finish();
                }
                // Returns false for every key, back included, so the event is never consumed here.
                return false;
            }
        });
    }
}
