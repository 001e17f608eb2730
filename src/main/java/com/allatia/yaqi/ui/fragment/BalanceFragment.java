/*
 * Shows the signed-in user's available balance and routes the btReflect button to BankCardFragment
 * or ReflectFragment. On setup it picks the driver or member info endpoint by the role type, then
 * posts the user's tenant, user and person ids as JSON together with the login token. On success
 * it copies the first account's balance and the last bound card's details into shared fields and a
 * BankBean. The button's click reads that same state, so until a response arrives the balance is
 * zero and the click does nothing. Views are bound in onCreateView and released in onDestroyView.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.user.LoginTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//我的余额
public class BalanceFragment extends BaseFragment {


    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_balances)
    TextView tvBalances;
    @BindView(R.id.bt_reflect)
    Button btReflect;
    /**
     * Set in onCreateView and used once in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    private App app;
    /**
     * Cards bound to the account, replaced wholesale by each successful response and possibly null
     * afterwards; the click handler treats null or empty as having no card.
     */
    List<DriverInfoBean.BindCardBOListBeanX> list;
    /**
     * Account entries from the response; only the first entry's available balance is read.
     */
    List<DriverInfoBean.AccountEntitiesBeanX> list_money;
    private String bankCard;
    private String bankName;
    private BankBean bankBean;
    private String bindcardId;
    private String bankAddress;
    /**
     * Available balance of the first account; stays 0 until a response with an account arrives,
     * which keeps the btReflect click inert.
     */
    private double balace;
    /**
     * The balance formatted with two decimals, shown on screen and passed on in bankBean; null
     * until the first response that carries an account.
     */
    private String money;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    /**
     * Resets the card and account lists to empty and creates a fresh BankBean, then wires the
     * clicks and starts the role-dependent request; the views used here must already be bound.
     */
    @Override
    protected void initEventAndData() {
        app = (App) mActivity.getApplication();
        list = new ArrayList<>();
        list_money = new ArrayList<>();
        bankBean = new BankBean();
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvTitleName.setText("我的余额");
        tvTitleOther.setText(getString(R.string.wallet_other));
        tvTitleOther.setTextColor(Color.parseColor("#90D1F7"));

        btReflect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive balance leads anywhere. With no bound card the user is sent to
                // BankCardFragment; otherwise ReflectFragment receives the bankBean filled from
                // the last response.
                if (balace<=0){

                }else{
                    if (list==null||list.isEmpty()||list.size()==0){
                        start(BankCardFragment.newInstance(0));
                    }else{
                        start(ReflectFragment.newInstance(bankBean,0));
                    }
                }
            }
        });

        // A role type above 0 uses the driver endpoint, and 0 or below uses the member endpoint.
        // Both return a DriverInfoBean and are handled identically.
        if (DriverRoleUtil.getInstance().getType()>0){
            getDriverInfo();
        }else{
            getMemberInfo();
        }

    }

    private void getDriverInfo() {

        // Reads the stored login data. Its last tenant id, user id and person id form the request
        // body, and its token is passed separately.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();

        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;
        String personId = datasBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("userId", userId);
            object.put("personid", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The call goes through the activity's setThread transformer before subscribing; results
        // arrive in the BaseObserver callbacks below.
        RetrofitFactory.getInstance().API().driverInfo( token, body).compose(mActivity.setThread())
                .subscribe(new BaseObserver<DriverInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<DriverInfoBean> t) throws Exception {
                        DriverInfoBean driverInfoBean = t.getData();
                        list = driverInfoBean.bindCardBOList;
                        list_money = driverInfoBean.accountEntities;
                        // With no account entry, balace and money keep their previous values.
                        if (list_money==null||list_money.isEmpty()||list_money.size()==0){

                        }else{
                            balace = list_money.get(0).availablebalance;
                            // The pattern always prints two decimals and at least one integer
                            // digit, without grouping, using the default locale's separator:
                            // 1234.5 becomes 1234.50 and 0.3 becomes 0.30.
                            DecimalFormat df = new DecimalFormat("#0.00");
                            money = df.format(balace);
                        }

                        if (list==null||list.isEmpty()||list.size()==0){

                        }else{
                            // Each pass overwrites the four card fields, so after the loop they
                            // hold the last card in the list; with three cards only the third
                            // reaches bankBean.
                            for (int y = 0; y < list.size(); y++) {
                                bankCard = list.get(y).bindcardNumber;
                                bankName = list.get(y).bankName;
                                bindcardId = list.get(y).bindcardId;
                                bankAddress = list.get(y).bankAddress;
                            }
                        }
                        // Runs even when no card came back, copying whatever card values remain
                        // from earlier, which are null if none has arrived yet.
                        bankBean.setBankName(bankName);
                        bankBean.setBindcardNumber(bankCard);
                        bankBean.setBindcardId(bindcardId);
                        bankBean.setMoney(money);
                        bankBean.setBankAddress(bankAddress);

                        tvBalances.setText(money);



                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Same request and handling as getDriverInfo, sent to the member info endpoint instead.
     */
    private void getMemberInfo() {

        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();

        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.userid;
        String token = datasBean.tokenid;
        String personId = datasBean.personid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("userId", userId);
            object.put("personid", personId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().memberInfo( token, body).compose(mActivity.setThread())
                .subscribe(new BaseObserver<DriverInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<DriverInfoBean> t) throws Exception {
                        // Mirrors the driver handler: the first account's balance is formatted
                        // with #0.00, and the last card's details are copied into bankBean.
                        DriverInfoBean driverInfoBean = t.getData();
                        list = driverInfoBean.bindCardBOList;
                        list_money = driverInfoBean.accountEntities;
                        if (list_money==null||list_money.isEmpty()||list_money.size()==0){

                        }else{
                            balace = list_money.get(0).availablebalance;
                            DecimalFormat df = new DecimalFormat("#0.00");
                            money = df.format(balace);
                        }

                        if (list==null||list.isEmpty()||list.size()==0){

                        }else{
                            for (int y = 0; y < list.size(); y++) {
                                bankCard = list.get(y).bindcardNumber;
                                bankName = list.get(y).bankName;
                                bindcardId = list.get(y).bindcardId;
                                bankAddress = list.get(y).bankAddress;
                            }
                        }
                        bankBean.setBankName(bankName);
                        bankBean.setBindcardNumber(bankCard);
                        bankBean.setBindcardId(bindcardId);
                        bankBean.setMoney(money);
                        bankBean.setBankAddress(bankAddress);

                        tvBalances.setText(money);



                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Leaves this fragment on back press and returns true so the press counts as handled here.
        pop();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view returned by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
