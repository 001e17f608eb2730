/*
 * Collects a withdrawal bank card's number, bank name and opening branch, and hands them to
 * BankFragment for confirmation. When opened with from equal to 1, it first fetches the card
 * already bound and shows it. Three text watchers copy each edit box into a string field, and the
 * confirm button checks those fields in order. It then either passes them straight on, or first
 * posts them with the user's ID card number and name to a three-factor check endpoint and
 * continues only when the server answers code "0000" with datas true. The BankBean built here also
 * carries the card ID that getBindCard fetched.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.GetBindCardBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardFragment extends BaseFragment {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.cv_bank)
    CardView cvBank;
    @BindView(R.id.bt_bank_sure)
    Button btBankSure;
    @BindView(R.id.et_bank)
    EditText etBank;
    Unbinder unbinder;
    private LoginBeanss.DatasBean datasBean;
    /**
     * Latest text of etCardNum, written by its watcher. It stays null until the user types, and
     * the confirm handler's TextUtils.isEmpty check treats that null as empty.
     */
    private String cardNumber;
    private String bankNameEt;
    private String bankAddressEt;
    /**
     * Created fresh in initEventAndData and filled just before navigation, then handed to
     * BankFragment as its "detail" argument.
     */
    private BankBean bankBean;
    //从哪进入
    private int from;
    /**
     * Set only by getBindCard, so it remains null unless the screen was opened with from equal to
     * 1 and that fetch succeeded; it is copied into bankBean on confirm.
     */
    private String bindcardId;
    private String bindcardName;
    private String bindcardNumber;
    private String bankName;
    private String bankAddress;

    public BankCardFragment() {
        // Required empty public constructor
    }

    /**
     * Stores from in the arguments Bundle so the value survives the fragment being recreated;
     * onCreate reads it back, and from stays 0 when there are no arguments.
     */
    public static BankCardFragment newInstance(int from) {
        BankCardFragment fragment = new BankCardFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected void initEventAndData() {
        // The logged-in user's record supplies the holder name shown here, which is later also put
        // into bankBean.
        datasBean = LoginTask.getUserInfo2();
        tvDriverName.setText(datasBean.personname);
        // Going back pops this fragment and hides any soft keyboard that one of the edit boxes may
        // have opened.
        ibTitleBack.setOnClickListener(v -> {
            pop();
            KeyboardUtils.hideSoftInput(mActivity);
        });
        tvTitleName.setText("添加提现银行卡");
        bankBean = new BankBean();
        // Only from equal to 1 loads the existing card into the card view; any other value leaves
        // that view as the layout defines it.
        if (from == 1) {
            //do 获取银行卡信息 显示卡信息
            getBindCard();

        }
        // Each watcher copies the full current text into its field after every edit, so the
        // confirm handler reads the fields rather than the EditTexts.
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardNumber = String.valueOf(s);
            }
        });
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bankNameEt = String.valueOf(s);
            }
        });
        etBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bankAddressEt = String.valueOf(s);
            }
        });
        btBankSure.setOnClickListener(new NoMultiClickListener() {

            @Override
            public void onNoMultiClick(View v) {
                // Checks run in this order and stop at the first failure. For example, "123"
                // passes the emptiness check but has length 3, below 4, so only the length toast
                // shows.
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.showShort("银行卡号不能为空");
                } else if (cardNumber.length() < 4) {
                    ToastUtils.showShort("银行卡号不能小于4位");
                } else if (TextUtils.isEmpty(bankNameEt)) {
                    ToastUtils.showShort("收款银行不能为空");
                } else if (TextUtils.isEmpty(bankAddressEt)) {
                    ToastUtils.showShort("开户行不能为空");
                } else {
                    //do 跳转
                    if (DriverRoleUtil.getInstance().getType()>0){
                        //do 校验银行卡信息
                        checkBankInfo();
                    }else {
                        // With a driver role type of 0 or lower, no server check is made and the
                        // entered values go straight into bankBean. The holder name comes from the
                        // login record, not from an edit box.
                        bankBean.setBindcardNumber(cardNumber);
                        bankBean.setBankAddress(bankAddressEt);
                        bankBean.setBankName(bankNameEt);
                        bankBean.setBindcardName(datasBean.personname);
                        bankBean.setBindcardId(bindcardId);
                        // A from of 0 is passed on as 0 and any other value becomes 1;
                        // BankFragment uses this to choose between adding and updating the card.
                        if (from == 0) {
                            start(BankFragment.newInstance(bankBean, 0));
                            KeyboardUtils.hideSoftInput(mActivity);
                        } else {
                            start(BankFragment.newInstance(bankBean, 1));
                            KeyboardUtils.hideSoftInput(mActivity);
                        }
                    }

                }

            }
        });
    }

    /**
     * Posts the card number, the stored ID card number and the login name as JSON, with token and
     * app headers. Unlike getBindCard, it goes through OkHttpUtils rather than the Retrofit API.
     */
    private void checkBankInfo() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tokenid = datasBean.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankCard", cardNumber);
            String idCrid = LoginTask.getIdCrid();
            jsonObject.put("idCard", idCrid);
            jsonObject.put("idName", datasBean.personname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString()
                .url(HttpConfig.URL + "/tz-ias/hjbCheck/checkBankCard3Factors.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .addHeader("token", tokenid)
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error is logged and a toast asks the user to try again.
                        Log.e("devuser", "e---" + e.toString());
                        ToastUtil.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Continuing requires both code "0000" and datas true. A false datas
                            // or any other code shows the server's msg and stays on this screen.
                            if ("0000".equals(code)) {
                                boolean datas = jsonObject.getBoolean("datas");
                                if (datas) {
                                    // Repeats the bean filling and navigation of the unchecked
                                    // path in the confirm handler, so a change to one should be
                                    // mirrored in the other.
                                    bankBean.setBindcardNumber(cardNumber);
                                    bankBean.setBankAddress(bankAddressEt);
                                    bankBean.setBankName(bankNameEt);
                                    bankBean.setBindcardName(datasBean.personname);
                                    bankBean.setBindcardId(bindcardId);
                                    if (from == 0) {
                                        start(BankFragment.newInstance(bankBean, 0));
                                        KeyboardUtils.hideSoftInput(mActivity);
                                    } else {
                                        start(BankFragment.newInstance(bankBean, 1));
                                        KeyboardUtils.hideSoftInput(mActivity);
                                    }
                                } else {
                                    ToastUtil.showToast(msg);
                                }
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                });

    }

    /**
     * Posts the tenant ID and user ID from the login record to the bind-card API; threading comes
     * from mActivity.setThread() and results arrive through BaseObserver.
     */
    private void getBindCard() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.personid;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitFactory.getInstance().API().getBindCard(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<GetBindCardBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<GetBindCardBean>> t) {
                        List<GetBindCardBean> getBindCard = t.getData();
                        // Each pass overwrites the fields, so with several cards the last one in
                        // the list is displayed and its ID is sent on. An empty list leaves the
                        // fields null yet still makes the card view visible.
                        for (int i = 0; i < getBindCard.size(); i++) {
                            bindcardId = getBindCard.get(i).bindcardId;
                            bindcardName = getBindCard.get(i).bindcardName;
                            bindcardNumber = getBindCard.get(i).bindcardNumber;
                            bankName = getBindCard.get(i).bankName;
                            bankAddress = getBindCard.get(i).bankAddress;
                        }
                        tvCar.setText(bindcardNumber);
                        tvName.setText(bindcardName);
                        tvBank.setText(bankName);
                        tvKaihuhang.setText(bankAddress);
                        cvBank.setVisibility(View.VISIBLE);
                    }

                    // A failure does nothing here, so the existing-card fields keep their previous
                    // values, null on first load.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view that the base class inflates from getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone, matching the bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled after popping this fragment.
        pop();
        return true;
    }
}
