/*
 * Shows a paged list of invite orders for either a passenger or a driver and lets a driver refuse
 * or accept a passenger's order. initEventAndData reads DriverRoleUtil's type to choose
 * getOrdersList or getDriver; scrolling to the end or pulling to refresh calls the same choice
 * again. Both loaders post the page number mCount to queryInvite, append the results to the shared
 * inviteBeans list and build the adapter on the first successful page. mRefreshGen tags each
 * request so that a refresh discards late replies. The driver list routes its row buttons to
 * DriverNo or DriverSure, and each finishes the hosting activity on success.
 */
package com.allatia.yaqi.ui.fragment;

import android.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.InviteBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.OrdersListBean;
import com.allatia.yaqi.ui.adapter.CommonAdapter;
import com.allatia.yaqi.ui.adapter.OnItemClickListener;
import com.allatia.yaqi.ui.adapter.holder.ViewHolder;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the orders RecyclerView, its pull-to-refresh layout and the title bar, and
 * acts as the title bar's left-click listener so that a tap there closes the activity.
 */
public class OrdersFragment extends DrawerFragment implements TitleView.OnLeftTitleClickListener{

    @BindView(R.id.rv_orders)
    RecyclerView mRvOrders;
    @BindView(R.id.srl_orders)
    SwipeRefreshLayout mSrlOrders;
    @BindView(R.id.fragment_orders_title_view)
    TitleView titleView;

    /**
     * The next page number sent as pageno. It starts at 1, rises by one after each accepted
     * response and goes back to 1 on refresh.
     */
    private int mCount = 1;
    /**
     * Advanced on each refresh so responses to requests made before it are ignored.
     */
    private int mRefreshGen;
    /**
     * Created the first time a page loads successfully and reused after that. Whichever loader
     * succeeds first fixes the row layout and click handling, because getOrdersList and getDriver
     * both check and set this same field.
     */
    private HeaderAndFooterWrapper<OrdersListBean> mOrdersWrapper;

    /**
     * The list that the adapter displays. Pages are appended to this same instance and it is
     * cleared on refresh, so notifyDataSetChanged alone is enough to update the rows.
     */
    private List<InviteBean> inviteBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initEventAndData() {

        titleView.setOnLeftTitleClickListener(this);

        // A type of 0 loads the passenger view with type "1"; any other value loads the driver
        // view with type "2". The first page is requested before the list and scroll listener are
        // set up, and its rows are added in the asynchronous callback.
        if (DriverRoleUtil.getInstance().getType() == 0) {

            getOrdersList("1");
        }else {
            getDriver("2");
        }

        inviteBeans = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRvOrders.setLayoutManager(manager);

        mRvOrders.setHasFixedSize(true);
        //加载更多
        mRvOrders.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {

                Log.e("OrdersListBeansss", ""+mCount);

                if (DriverRoleUtil.getInstance().getType() == 0) {

                    getOrdersList("1");
                }else {
                    getDriver("2");
                }
            }
        });

        // Refresh order matters. Advancing mRefreshGen first makes any reply still in flight drop
        // itself. Resetting mCount makes the next request fetch page 1, and clearing the list
        // followed by notify removes the old rows before the new page arrives.
        mSrlOrders.setOnRefreshListener(()-> {
            mRefreshGen++;
            mCount = 1;
            inviteBeans.clear();
            mOrdersWrapper.notifyDataSetChanged();
            if (DriverRoleUtil.getInstance().getType() == 0) {



                getOrdersList("1");

            }else {

                getDriver("2");
            }

        });

        mSrlOrders.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));
        // Shows the spinner for the first load; the success or failure callback of the current
        // generation turns it off.
        mSrlOrders.setRefreshing(true);

    }

    /**
     * 乘客收单  司机返单 数据接口
     * @param type 1乘客 2司机
     */
    private void getOrdersList(String type) {
        // Captures the generation at request time. For example, if a request starts at generation
        // 0 and the user refreshes before the reply, mRefreshGen becomes 1, and the stale reply
        // returns early without changing mCount or the list.
        final int gen = mRefreshGen;


        JSONObject object = new JSONObject();

        try {

            object.put("tenantid",LoginTask.getUserInfo2().lasttenantid);
            // Five items are requested per page, so pageno 3 asks the server for items 11 to 15.
            object.put("pagesize",5);
            object.put("pageno",mCount);
            object.put("personid", LoginTask.getUserInfo2().personid);
            object.put("type",type);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());
        RetrofitFactory.getInstance().API().queryInvite(LoginTask.getUserInfo2().tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<InviteBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<InviteBean>> t) {
                        // A reply belonging to an earlier generation is discarded entirely,
                        // including its page increment.
                        if (gen != mRefreshGen) {
                            return;
                        }

                        if (mSrlOrders.isRefreshing()) {

                            mSrlOrders.setRefreshing(false);
                        }



                        // The page counter advances only after a reply is accepted. A failed page
                        // is therefore requested again with the same pageno on the next scroll or
                        // refresh.
                        mCount++;

                        List<InviteBean> data = t.getData();

                        inviteBeans.addAll(data);

                        // The adapter is wrapped in HeaderAndFooterWrapper and set on the
                        // RecyclerView only once; later pages just notify the existing wrapper.
                        if (mOrdersWrapper == null){

                            CommonAdapter<InviteBean> commonAdapter_passenger = new CommonAdapter<InviteBean>(mContext, R.layout.item_invite_passenger, inviteBeans) {
                                @Override
                                public void convert(ViewHolder holder, InviteBean bean) {

                                    InviteBean.MatchAlgorithmBOBean matchAlgorithmBOBean = bean.matchAlgorithmBO;

                                    holder.setText(R.id.tv_car_brand, matchAlgorithmBOBean.brand);
                                    holder.setText(R.id.tv_car_color, matchAlgorithmBOBean.colour);
                                    String s = matchAlgorithmBOBean.initiatorName;
                                    // Shows only the first character of the initiator's name
                                    // followed by 师傅, so a name beginning with X is displayed as
                                    // X师傅.
                                    String substring = s.substring(0, 1);
                                    holder.setText(R.id.tv_driver_username, new StringBuffer().append(substring).append("师傅"));
                                    // Date and time are joined with a single space, and the seat
                                    // count gets 人 appended, for example 3 becomes 3人.
                                    holder.setText(R.id.tv_time, new StringBuffer().append(matchAlgorithmBOBean.appointmentDate).append(" ").append(matchAlgorithmBOBean.appointmentTime));
                                    holder.setText(R.id.tv_person_num, new StringBuffer().append(matchAlgorithmBOBean.vacancyCount).append("人"));
                                    holder.setText(R.id.tv_start, matchAlgorithmBOBean.departure);
                                    holder.setText(R.id.tv_start_range, matchAlgorithmBOBean.departureDdistance);
                                    holder.setText(R.id.tv_end, matchAlgorithmBOBean.destination);
                                    holder.setText(R.id.tv_end_range, matchAlgorithmBOBean.destinationDdistance);

                                    holder.setText(R.id.tv_status,bean.description);


                                }


                            };

                            mOrdersWrapper = new HeaderAndFooterWrapper<>(commonAdapter_passenger);

                            mRvOrders.setAdapter(mOrdersWrapper);

                        }

                        mOrdersWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // Only a failure of the current generation stops the spinner, so a stale
                        // failure cannot hide the spinner of a newer refresh.
                        if (gen == mRefreshGen) {
                            mSrlOrders.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 司机接单 乘客订单
     * @param type 1乘客 2司机
     */
    private void getDriver(String type) {
        // Same generation capture as in getOrdersList: a refresh made while this request is
        // pending makes its reply a no-op.
        final int gen = mRefreshGen;


        JSONObject object = new JSONObject();

        try {

            object.put("tenantid",LoginTask.getUserInfo2().lasttenantid);
            object.put("pagesize",5);

            object.put("pageno",mCount);
            object.put("personid", LoginTask.getUserInfo2().personid);
            object.put("type",type);



        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());
        RetrofitFactory.getInstance().API().queryInvite(LoginTask.getUserInfo2().tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<InviteBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<InviteBean>> t) {
                        if (gen != mRefreshGen) {
                            return;
                        }

                        if (mSrlOrders.isRefreshing()) {

                            mSrlOrders.setRefreshing(false);
                        }

                        mCount++;


                        List<InviteBean> data = t.getData();

                        // Appends to the same list the adapter reads, so earlier pages stay
                        // visible and this page is added below them.
                        inviteBeans.addAll(data);

                        if (mOrdersWrapper == null){

                            // Driver rows read driverMatchAlgorithmBO and not matchAlgorithmBO,
                            // and use the driver layout with its own view ids.
                            CommonAdapter<InviteBean> commonAdapter_driver = new CommonAdapter<InviteBean>(mContext, R.layout.item_invite_driver, inviteBeans) {
                                @Override
                                public void convert(ViewHolder holder, InviteBean bean) {

                                    InviteBean.DriverMatchAlgorithmBOBean boBean = bean.driverMatchAlgorithmBO;

                                    String passenger = boBean.initiatorPhone;

                                    // Keeps the last four characters of the passenger's phone, so
                                    // a number ending in 1234 is shown as 尾号1234.
                                    String substring = passenger.substring(passenger.length() - 4);

                                    holder.setText(R.id.tv_time, bean.createdstamp);
                                    holder.setText(R.id.tv_passenger_name, new StringBuffer().append("尾号").append(substring));
                                    holder.setText(R.id.tv_passenger_time, new StringBuffer().append(boBean.appointmentDate).append(" ").append(boBean.appointmentTime));
                                    holder.setText(R.id.tv_passenger_num, new StringBuffer().append(boBean.seatCount).append("人"));

                                    holder.setText(R.id.tv_passenger_start, boBean.departure);
                                    holder.setText(R.id.tv_passenger_start_range, boBean.departureDdistance);
                                    holder.setText(R.id.tv_passenger_end, boBean.destination);
                                    holder.setText(R.id.tv_passenger_end_range, boBean.destinationDdistance);

                                    // The match value is shown as a percentage, for example 85
                                    // becomes 85%.
                                    holder.setText(R.id.tv_pipei, new StringBuffer().append(bean.match).append("%"));
                                    holder.setText(R.id.tv_passenger_money, boBean.driverPrice);

                                    String status = bean.type;
                                    // A type of "1" shows the ll_status block and hides the text
                                    // status. Every other type hides that block and shows the
                                    // item's description in tv_status instead.
                                    if (status.equals("1")) {

                                        holder.getView(R.id.ll_status).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.tv_status).setVisibility(View.GONE);
                                    }else {

                                        holder.getView(R.id.ll_status).setVisibility(View.GONE);
                                        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                                        holder.setText(R.id.tv_status, bean.description);
                                    }

                                }


                            };

                            // The handler acts only when the clicked view's id is bt_no or
                            // bt_sure; a click on any other view id does nothing.
                            commonAdapter_driver.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object holder, int position) {

                                    // Converts the adapter position into a list index by
                                    // subtracting the wrapper's header count. With no headers,
                                    // position 2 maps to inviteBeans index 2; with one header it
                                    // maps to index 1.
                                    InviteBean inviteBean = inviteBeans.get(position - mOrdersWrapper.getHeadersCount());

                                    InviteBean.MatchAlgorithmBOBean matchAlgorithmBOBean = inviteBean.matchAlgorithmBO;

                                    InviteBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBOBean = inviteBean.driverMatchAlgorithmBO;

                                    // The member order id comes from driverMatchAlgorithmBO and
                                    // the driver order id from matchAlgorithmBO, so both nested
                                    // objects are read for every click.
                                    String memberId = driverMatchAlgorithmBOBean.orderId;

                                    String driverId = matchAlgorithmBOBean.orderId;

                                    switch (view.getId()) {

                                        case R.id.bt_no:

                                            DriverNo(memberId,driverId);

                                            break;

                                        case R.id.bt_sure:

                                            DriverSure(memberId,driverId);

                                            break;
                                    }

                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object holder, int position) {
                                    return false;
                                }
                            });


                            mOrdersWrapper = new HeaderAndFooterWrapper<>(commonAdapter_driver);

                            mRvOrders.setAdapter(mOrdersWrapper);

                        }

                        mOrdersWrapper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (gen == mRefreshGen) {
                            mSrlOrders.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Sends the member and driver order ids with the current user's personid to refuseMember. On
     * success it shows the server message and closes the activity. The loading dialog shown at the
     * start is dismissed on success, on failure and on an error code.
     */
    private void DriverNo(String memberOrderId, String driverOrderId) {

        loadingDialog.show();

        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();

        String tokenid = dataBean.tokenid;
        String personid = dataBean.personid;

        JSONObject object = new JSONObject();

        try {

            object.put("driverOrderId", driverOrderId);
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());

        RetrofitFactory.getInstance().API().refuseMember(tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext,true,false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        finishActivity();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // The base handling for an error code runs first; the loading dialog is
                        // dismissed afterwards.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    //-------------------------------------------------------实人认证 start------------------------------------------------------

    /**
     * 实人认证接口, 需要用户提供 身份证号, 名字, 当作json数据，使用BaseObserver方式去请求后台，请求后获得的json数据中取出vertifyToken
     */
    private void getVerifyToken(String memberId, String driverId) {

        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();

        String tokenid = dataBean.tokenid;
        String idcrid = LoginTask.getIdCrid();
        String name = LoginTask.getPersonName();
        String personid = dataBean.personid;
        String tenantid = dataBean.lasttenantid;

        JSONObject object = new JSONObject();

        try {

            object.put("identificationNumber",idcrid);
            object.put("name",name);
            object.put("tenantid",tenantid);
            object.put("personid",personid);
            object.put("orderId",memberId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());

        RetrofitFactory.getInstance().API().getVerifyToken(tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        // The token is taken from the response data through toString, so the data
                        // must be present for the SDK to start.
                        String vertifyToken = t.getData().toString();
                        RPSDK.start(vertifyToken, mActivity, (audit, s, s1) -> {

                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {

                                DriverSure(memberId,driverId);
                                addAuthentication(memberId,"AUDIT_PASS");

                            }else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {

                                addAuthentication(memberId,"AUDIT_FAIL");
                                dialog(memberId, driverId);

                            }else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {

                            }else if (audit == RPSDK.AUDIT.AUDIT_NOT) {

                            }

                        });

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    /**
     * 实人认证失败后 再次认证弹框
     */
    private void dialog(String memberId1, String driverId1) {

        // show is called before setContentView so that the custom layout replaces the content the
        // AlertDialog installs when it is first shown.
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();

        dialog.show();

        View view = View.inflate(mContext, R.layout.dialog, null);

        dialog.setContentView(view);

        TextView message = view.findViewById(R.id.message);

        message.setText("实人认证失败请重试！");

        TextView sure = view.findViewById(R.id.yes);
        sure.setText("重试");
        // Retry starts a new verification request, which can loop back to this dialog if the check
        // fails again. The dialog is dismissed right after the request is issued.
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {

                getVerifyToken(memberId1,driverId1);


                dialog.dismiss();
            }
        });


        TextView no = view.findViewById(R.id.no);
        no.setText("取消");
        // Cancel only closes the dialog; no verification result is recorded for it.
        no.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * 实人认证添加后台记录
     */

    private void addAuthentication(String memberId, String s) {
        JSONObject object = new JSONObject();

        try {

            object.put("orderId",memberId);
            object.put("personid",LoginTask.getUserInfo2().personid);
            object.put("result",s);
            object.put("tenantid",LoginTask.getUserInfo2().lasttenantid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());

        RetrofitFactory.getInstance().API().addAuthentication(LoginTask.getUserInfo2().tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    //-------------------------------------------------------end------------------------------------------------------
    private void DriverSure(String memberOrderId, String driverOrderId) {

        LoggUtil.e(getClass().getSimpleName()+ "----->");

        loadingDialog.show();

        LoginBeanss.DatasBean dataBean = LoginTask.getUserInfo2();

        String tokenid = dataBean.tokenid;
        String personid = dataBean.personid;

        JSONObject object = new JSONObject();

        try {

            object.put("driverOrderId", driverOrderId);
            object.put("memberOrderId", memberOrderId);
            object.put("userId", personid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType jsonType = MediaType.parse("application/json");

        RequestBody body = RequestBody.create(jsonType, object.toString());

        RetrofitFactory.getInstance().API().giveMember(tokenid,body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext, true, false) {
                    @Override
                    protected void onSuccess(HttpResult t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        finishActivity();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Back is always consumed: returning true after finishing the activity stops the default back
     * handling from also running.
     */
    @Override
    public boolean onBackPressedSupport() {

        finishActivity();

        return true;
    }

    /**
     * Finishes the hosting activity. It is shared by the back key, the title bar's left button and
     * the success path of both order actions, and does nothing when mActivity is null.
     */
    public void finishActivity() {

        if (mActivity != null) {

            mActivity.finish();
        }
    }

    @Override
    public void onLeftTitleClickListener() {

        finishActivity();
    }
}
