/*
 * Runs the balance withdrawal screen: it shows the available balance and the chosen bank card,
 * takes an amount, checks it and submits the request. newInstance packs the card and an origin
 * flag into arguments, which onCreate unpacks. initEventAndData wires the title bar, card display,
 * amount filter and buttons, then loads the balance through the driver or member endpoint. The
 * loaded balance is kept both as a number in reflect, used for the limit check, and as text in
 * balace, used for display and the fill-all button. On submit, applicationEncashment posts the
 * request and, on success, opens ApplyFragment with the card and amount.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.listener.OnBackListener;
import com.allatia.yaqi.ui.withdrawalRecord.WithdrawalRecordActivity;
import com.allatia.yaqi.utils.MD5Util;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.NumberUtil;
import com.allatia.yaqi.utils.user.LoginTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现Fragment
 */

public class ReflectFragment extends BaseFragment implements OnBackListener {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_reflect)
    TextView tvReflect;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt_sure)
    Button btSure;
    Unbinder unbinder;
    private String withdraw;
    /**
     * Latest amount text, written by afterTextChanged and the fill-all button and read by the
     * submit checks and the request body.
     */
    private String amount;
    private String bankAddress;
    private String bankName;
    private String bankCard;
    private String bindcardId;
    private App app;

    List<DriverInfoBean.AccountEntitiesBeanX> list_money;
    /**
     * Available balance from the first account entity; it stays 0 until a balance load succeeds,
     * so before that any amount of 10 or more fails the balance check.
     */
    private double reflect;
    private boolean flag;
    /**
     * Balance formatted with "#.00"; null until a balance load succeeds.
     */
    private String balace;

    private BankBean bankBean;
    private int from;


    public ReflectFragment() {
    }

    /**
     * Stores the card under "detail" and the origin under "from"; putSerializable requires
     * BankBean to be Serializable.
     */
    public static ReflectFragment newInstance(BankBean bankBean, int from) {
        ReflectFragment fragment = new ReflectFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putSerializable("detail", bankBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bankBean stays null, and the card name and number are then left unset
        // in initEventAndData.
        if (getArguments() != null) {
            bankBean = (BankBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reflect;
    }

    @Override
    protected void initEventAndData() {
        app = (App) getActivity().getApplication();
        list_money = new ArrayList<>();
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                KeyboardUtils.hideSoftInput(mActivity);
                pop();
            }
        });
        tvTitleName.setText("余额提现");
        tvTitleOther.setText("提现记录");
        tvTitleOther.setVisibility(View.VISIBLE);
        tvTitleOther.setTextColor(Color.parseColor("#1E90FF"));
        // Opens the card picker with argument 1, then hides the keyboard.
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(BankCardFragment.newInstance(1));
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });

        if (bankBean != null) {
            bankCard = bankBean.bindcardNumber;
            bindcardId = bankBean.bindcardId;
            bankName = bankBean.bankName;
            bankAddress = bankBean.bankAddress;
            // Shows only the last four characters of the card number in parentheses, e.g.
            // "12345678" gives "(5678)"; the number must be at least four characters long for the
            // substring.
            tvCardId.setText(new StringBuffer().append("(").append(bankCard.substring(bankCard.length() - 4, bankCard.length())).append(")"));
            tvBankName.setText(bankBean.bankName);
        }

        // Copies the formatted balance into the input and also sets amount directly, so it matches
        // the text even before the watcher runs.
        tvAll.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                etMoney.setText(balace);
                amount = balace;
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point, e.g. "12.345" has 3 digits after index
                // 2, so it is cut to the first 5 characters, "12.34", with the cursor moved to the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }
                // A leading zero may only be followed by a point, e.g. "05" is reset to "0" with
                // the cursor at 1, while "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls above re-enter this watcher, so amount always ends up holding the
                // corrected text.
                amount = String.valueOf(s);
            }
        });

        btSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Checks run in order and stop at the first failure: not empty, numeric, at least
                // 10, no more than reflect, no more than 2000. E.g. 2500 with a balance of 3000
                // passes the first four and stops at the 2000 limit.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("输入的金额不能为空");
                    return;
                }
                if (!NumberUtil.isNumber(amount)) {
                    ToastUtils.showShort("请输入正确的提现金额");
                    return;
                }
                double money = Double.parseDouble(amount);
                if (money < 10) {
                    ToastUtils.showShort("输入的金额不能小于10");
                    return;
                }
                if (money > reflect) {
                    ToastUtils.showShort("提现的金额不能大于余额");
                    return;
                }
                if (money > 2000) {
                    ToastUtils.showShort("单日最大提现额度不能超过2000");
                    return;
                }
                applicationEncashment("");
            }
        });

        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mActivity);
                start(RuleofwithdrawalFragment.newInstance(URLConfig.url_ruleofwithdrawal,"提现规则说明"));
            }
        });

        // Drivers (type above 0) and other users load from different endpoints, but both fill
        // list_money, flag, reflect, balace and the balance view the same way.
        boolean isDriver = DriverRoleUtil.getInstance().getType() > 0;
        if (isDriver) {
            getDriverInfo();
        } else {
            getMemberInfo();
        }
        // Opens the withdrawal record activity and hides the keyboard.
        tvTitleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turn(WithdrawalRecordActivity.class);
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
    }

    /**
     * Posts the withdrawal. The loading dialog shown here is dismissed on success, failure and
     * code-error alike, and the body carries the user, tenant, amount, card details and a hashed
     * password.
     */
    private void applicationEncashment(String withdraw) {
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userId = datasBean.userid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        String initiatorId = datasBean.personid;
        String initiatorName = datasBean.personname;
        String initiatorPhone = datasBean.mobile;
        // The password is hashed twice: the uppercased MD5 hex of the input, then the uppercased
        // MD5 of that value placed on both sides of a fixed separator.
        String password_1 = MD5Util.Md5Encode(withdraw).toUpperCase();
        String password_md5 = MD5Util.Md5Encode(password_1 + "<ZY>" + password_1).toUpperCase();
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("userid", userId);
            object.put("amount", amount);
            object.put("initiatorId", initiatorId);
            object.put("initiatorName", initiatorName);
            object.put("initiatorPhone", initiatorPhone);
            // A role type of 0 sends "2"; any other type sends "1".
            object.put("type", DriverRoleUtil.getInstance().getType() == 0 ? "2" : "1");
            object.put("account", bankCard);
            object.put("bankAddress", bankAddress);
            object.put("bankName", bankName);
            object.put("withdrawalPassword", password_md5);
            object.put("accountType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().applicationEncashment(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Shows the server's message, stores the amount on bankBean and moves to
                        // ApplyFragment with that card.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        bankBean.setAmount(amount);
                        KeyboardUtils.hideSoftInput(mActivity);
                        start(ApplyFragment.newInstance(bankBean));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // Runs the base handling for a non-success code before closing the dialog.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }



    //获取司机信息
    private void getDriverInfo() {
        // Sends tenant, user and person ids from the cached login info, and uses the token as a
        // separate argument.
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
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().driverInfo(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<DriverInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<DriverInfoBean> t) throws Exception {
                        DriverInfoBean driverInfoBean = t.getData();
                        list_money = driverInfoBean.accountEntities;
                        flag = driverInfoBean.flag;
                        // Every pass reads entry 0, so the result is the first account's balance
                        // whatever the list size; with an empty list, reflect and balace keep
                        // their earlier values.
                        for (int i = 0; i < list_money.size(); i++) {
                            reflect = list_money.get(0).availablebalance;
                            DecimalFormat df = new DecimalFormat("#.00");
                            balace = df.format(reflect);
                        }
                        tvReflect.setText(balace);
                    }

                    // A failed load is ignored, so reflect and balace keep their earlier values, 0
                    // and null on the first load.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    //获取乘客信息
    private void getMemberInfo() {
        // Same request body as the driver load, sent to the member endpoint, which returns the
        // same DriverInfoBean shape.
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
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().memberInfo(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<DriverInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<DriverInfoBean> t) {
                        DriverInfoBean driverInfoBean = t.getData();
                        list_money = driverInfoBean.accountEntities;
                        flag = driverInfoBean.flag;
                        // As in the driver load, the balance comes from the first account entity
                        // only.
                        for (int i = 0; i < list_money.size(); i++) {
                            reflect = list_money.get(0).availablebalance;
                            DecimalFormat df = new DecimalFormat("#.00");
                            balace = df.format(reflect);
                        }
                        tvReflect.setText(balace);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view inflated by BaseFragment; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        pop();
    }
}
