/*
 * Shows the card details passed from BankCardFragment for a final confirmation, then saves them on
 * the server as a new card or as an update to an existing one. onCreate reads the from flag and
 * the BankBean from the arguments, and initEventAndData copies the bean into fields and labels.
 * The confirm button calls addBankCard when from is 0 and updateBindCard otherwise. Both requests
 * show loadingDialog, close it on success, failure and error code, and on success open
 * ReflectFragment with the bean.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankFragment extends BaseFragment {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.cv_bank_card)
    CardView cvBankCard;
    @BindView(R.id.bt_bank_sure)
    Button btBankSure;
    Unbinder unbinder;
    /**
     * Copies of the bean's values made in initEventAndData; they stay null when no bean was
     * passed, and the confirm handler sends them as they are.
     */
    private String bankAddress;
    private String bankName;
    private String bindcardNumber;
    private String bindcardName;
    /**
     * Read by updateBindCard for the request body and by addBankCard when refreshing the bean.
     */
    private String bindcardId;
    // 0 新增 1 编辑
    private int from;
    private BankBean bankBean;

    public BankFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the bean with putSerializable, so BankBean has to remain Serializable; from selects
     * add (0) or update (anything else).
     */
    public static BankFragment newInstance(BankBean bankBean, int from) {
        BankFragment fragment = new BankFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putSerializable("detail", bankBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            // A Bundle without "detail" yields null here, and initEventAndData then leaves the
            // labels and value fields unfilled.
            bankBean = (BankBean) getArguments().getSerializable("detail");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank;
    }

    @Override
    protected void initEventAndData() {
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        tvTitleName.setText("验证银行卡信息");
        if (bankBean != null) {
            bankAddress = bankBean.bankAddress;
            bankName = bankBean.bankName;
            bindcardNumber = bankBean.bindcardNumber;
            bindcardName = bankBean.bindcardName;
            bindcardId = bankBean.bindcardId;
            tvCar.setText(bindcardNumber);
            tvName.setText(bindcardName);
            tvBank.setText(bankName);
            tvKaihuhang.setText(bankAddress);
        }

        btBankSure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
               // Any from other than 0 is treated as an update.
               if(from==0){
                   addBankCard(bankAddress, bankName, bindcardNumber);
               }else {
                   updateBindCard(bankAddress, bankName, bindcardNumber);
               }

            }
        });
    }
 /**
  * Runs the same three-factor check as BankCardFragment but takes the holder name from the passed
  * bean. With code "0000" and datas true it adds or updates exactly as the confirm button does; a
  * transport error is only logged.
  */
 private void checkBankInfo(){
     LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
     String tokenid = datasBean.tokenid;
     JSONObject jsonObject = new JSONObject();
     try {
         jsonObject.put("bankCard", bindcardNumber);
         String idCrid = LoginTask.getIdCrid();
         jsonObject.put("idCard", idCrid);
         jsonObject.put("idName", bindcardName);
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
                     Log.e("e_getAuth", "e---" + e.toString());
                 }

                 @Override
                 public void onResponse(String response, int id) {
                     try {
                         JSONObject jsonObject = new JSONObject(response);
                         String code = jsonObject.getString("code");
                         String msg = jsonObject.getString("msg");
                         if ("0000".equals(code)) {
                             boolean datas = jsonObject.getBoolean("datas");
                             if (datas) {
                                 if(from==0){
                                     addBankCard(bankAddress, bankName, bindcardNumber);
                                 }else {
                                     updateBindCard(bankAddress, bankName, bindcardNumber);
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
     * 添加银行卡
     */
    private void addBankCard(String bankAddress, String bankName, String bindcardNumber) {
        // Tenant ID, user ID, holder name and token come from the login record, so the name sent
        // is the login name, not the bean's. The three parameters shadow the fields of the same
        // names.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.personid;
        String bindcardName = datasBean.personname;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("userId", userId);
            object.put("bankAddress", bankAddress);
            object.put("bankName", bankName);
            object.put("bindcardName", bindcardName);
            object.put("bindcardNumber", bindcardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request; each of the three callbacks below dismisses it, so every
        // outcome closes the dialog.
        loadingDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitFactory.getInstance().API().addBank(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        // Refreshes the bean with the values just sent while keeping the ID it
                        // arrived with. ReflectFragment gets mode 1 here and mode 2 after an
                        // update.
                        bankBean.setBankName(bankName);
                        bankBean.setBindcardNumber(bindcardNumber);
                        bankBean.setBindcardId(bindcardId);
                        bankBean.setBankAddress(bankAddress);
                        start(ReflectFragment.newInstance(bankBean, 1));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        // The base class's code-error handling runs first, then the dialog is
                        // closed.
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 更新银行卡
     */
    private void updateBindCard(String bankAddress, String bankName, String bindcardNumber) {
        // Unlike addBankCard, the dialog is shown before the login record is read. The body adds
        // bindcardId to the same fields the add request sends.
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String userId = datasBean.personid;
        String bindcardName = datasBean.personname;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("bindcardId", bindcardId);
            object.put("userId", userId);
            object.put("bankAddress", bankAddress);
            object.put("bankName", bankName);
            object.put("bindcardName", bindcardName);
            object.put("bindcardNumber", bindcardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitFactory.getInstance().API().updateBindCard(token, body)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(t.getMsg());
                        // Passes the bean on as it arrived, without the refresh that addBankCard
                        // performs.
                        start(ReflectFragment.newInstance(bankBean, 2));
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        super.onCodeError(t);
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view that the base class inflates from getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is gone.
        unbinder.unbind();
    }
}
