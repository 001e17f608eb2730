/*
 * Drives a real-name check for the logged-in user. The typed ID number and name are sent to the
 * auth API, and a status of "01" in the reply triggers a second POST that records the
 * certification. Every request takes the token from LoginTask.getUserInfo2, along with the person,
 * tenant and user ids where they are needed. getAuth separately fetches existing certification
 * records and reacts to the status of the last one. Verification results reach the user only as
 * toasts, and failures of the first request are not reported.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.bean.CheckIdNameBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthFragment extends BaseFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.et_auth_card_id)
    EditText etAuthCardId;
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.btn_auth)
    Button btnAuth;
    @BindView(R.id.ll_adopt)
    LinearLayout llAdopt;
    @BindView(R.id.tv_auth_name)
    TextView tvAuthName;
    @BindView(R.id.tv_auth_card)
    TextView tvAuthCard;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;

    public AuthFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_auth;
    }

    /**
     * Sets the title text, makes the back button pop this fragment, and makes the auth button
     * start auth().
     */
    @Override
    protected void initEventAndData() {
        tvTitleName.setText("实名认证");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override public void onNoMultiClick(View v) {
                pop();
            }
        });
        btnAuth.setOnClickListener(new NoMultiClickListener() {
            @Override public void onNoMultiClick(View v) {
                auth();
            }
        });
    }

    /**
     * Queries the certification records of the logged-in person for certificationway "2" and
     * inspects their status. The request goes through OkHttpUtils with a raw JSON string body
     * rather than through Retrofit.
     */
    private void getAuth() {
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String personId = userInfo2.personid;
        String tokenid = userInfo2.tokenid;
        JSONObject params = new JSONObject();
        // If a put fails, the trace is printed and the request is still sent with whatever keys
        // were added.
        try {
            params.put("personid", personId);
            params.put("certificationway", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postString().url(HttpConfig.URL + "/tz-party/yaqiperson/getCertification.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .addHeader("token", tokenid)
                .content(params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, and the user sees nothing.
                        Log.e("e_getAuth", "e---" + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("s_getAuth", "s_getAuth---" + response);
                        // The response is parsed twice: once into BaseBean for the code, then as a
                        // generic object to reach the "datas" array.
                        BaseBean getAuthBean = JSON.parseObject(response, BaseBean.class);
                        String code = getAuthBean.getCode();
                        String status = "";
                        List<String> codeList = new ArrayList<>();
                        // Any code other than "0000" is ignored without feedback.
                        if (code.equals("0000")) {
                            JSONArray jsonArray = JSON.parseObject(response).getJSONArray("datas");
                            com.alibaba.fastjson.JSONObject obj;
                            for (int i = 0; i < jsonArray.size(); i++) {
                                obj = (com.alibaba.fastjson.JSONObject) jsonArray.get(i);
                                status = obj.getString("status");
                                codeList.add(status);
                            }
                            // This pass leaves status holding the last record's value. Statuses
                            // [N, Y] end as "Y", and an empty array leaves "", so no branch below
                            // matches.
                            for (int i = 0; i < codeList.size(); i++) {
                                status = codeList.get(i);
                            }
                            Log.e("status_getAuth", "status---" + status);
                            // Only the "N" branch shows a toast; "A" and "Y" take no action here.
                            if (status.equals("A")) {

                            }
                            if (status.equals("N")) {
                                Toast.makeText(mContext, "审核未通过,请重新提交审核", Toast.LENGTH_SHORT).show();
                            }
                            if (status.equals("Y")) {
                                //成功
                            }
                        }
                    }
                });
    }

    /**
     * Sends the trimmed ID number as card and the trimmed name as username. Empty fields are sent
     * as empty strings, since nothing checks them first.
     */
    private void auth() {
        LoginBeanss.DatasBean userInfo2 = LoginTask.getUserInfo2();
        String tokenid = userInfo2.tokenid;
        String id = etAuthCardId.getText().toString().trim();
        String name = etAuthName.getText().toString().trim();
        JSONObject params = new JSONObject();
        try {
            params.put("username", name);
            params.put("card", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built by hand so the Retrofit call receives the JSON text with an application/json type.
        RequestBody requestBodyJsonObj = RequestBody.create(MediaType.parse("application/json"), params.toString());
        RetrofitFactory.getInstance().API().auth(tokenid, requestBodyJsonObj)
                .compose(mActivity.<HttpResult<CheckIdNameBean>>setThread())
                .subscribe(new BaseObserver<CheckIdNameBean>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<CheckIdNameBean> result) throws Exception {
                        CheckIdNameBean data = result.getData();
                        String status = data.status;
                        Log.e("states", "status---" + status);
                        // The status is compared against several literals in turn. "01" moves on
                        // to submitRealNameAuthentication, "204" and "205" show the server's msg,
                        // and any other value does nothing.
                        if (status.equals("01")) {
                            submitRealNameAuthentication();
                        }
                        if (status.equals("204")) {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                        if (status.equals("205")) {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Records a successful certification for the logged-in user. tenantid comes from lasttenantid
     * and createduserid from userid, with fixed certificationway "2", platform "WYC-P" and status
     * "Y". This runs only after auth() receives status "01".
     */
    private void submitRealNameAuthentication() {
        LoginBeanss.DatasBean info2 = LoginTask.getUserInfo2();
        String personid = info2.personid;
        String tenantid = info2.lasttenantid;
        String createduserid = info2.userid;
        String tokenid = info2.tokenid;
        JSONObject params = new JSONObject();
        try {
            params.put("personid", personid);
            params.put("tenantid", tenantid);
            params.put("certificationway", "2");
            params.put("platform", "WYC-P");
            params.put("status", "Y");
            params.put("createduserid", createduserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the same headers as getAuth: api-version, loginfrom and the user's token.
        OkHttpUtils.postString().url(HttpConfig.URL + "/tz-party/yaqiperson/realNameAuthentication.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .addHeader("token", tokenid)
                .mediaType(MediaType.parse("application/json"))
                .content(params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the first request, a failure here is shown to the user as a
                        // toast.
                        Log.e("e_auth_1", "e---" + e.toString());
                        Toast.makeText(mContext, "实名认证提交失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean authBean = JSON.parseObject(response, BaseBean.class);
                        // Only "0000" shows the server's message; other codes are silent.
                        if (authBean.getCode().equals("0000")) {
                            Toast.makeText(mContext, authBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only delegates to BaseFragment; unlike ApplyFragment, no ButterKnife binding is made here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
