/*
 * Shows a driver's certification record in three stages (personal details, driving licence,
 * vehicle) and lets the user restart any rejected stage. initEventAndData sets up back handling
 * and the title, then calls getAuthDrivier. That method posts the tenant and party ids with the
 * stored token. Its success callback fills the text views and derives each stage button's label,
 * colour and visibility from three status codes. It also attaches click handlers that open the
 * matching edit fragment. An event tagged "authen" with code 0 reruns the same request. Views are
 * bound in onCreateView and released in onDestroyView, so the fields are usable only between those
 * two calls.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.AuthDriverBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AuthenIngFragment extends BaseFragment {
    /**
     * Set in onCreateView and used once in onDestroyView to clear every field below.
     */
    Unbinder unbinder;
    /**
     * ButterKnife's generated binder assigns these fields directly, so they cannot be private.
     * Each id must exist in the layout returned by getLayoutId.
     */
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_authen_name)
    TextView tvAuthenName;
    @BindView(R.id.tv_authen_id)
    TextView tvAuthenId;
    @BindView(R.id.tv_authen_licence)
    TextView tvAuthenLicence;
    @BindView(R.id.tv_licence_date)
    TextView tvLicenceDate;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_xingshizhjeng_date)
    TextView tvXingshizhjengDate;
    @BindView(R.id.iv_auth_car)
    ImageView ivAuthCar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_cailiao)
    TextView tvCailiao;
    @BindView(R.id.bt_drivier)
    Button btDrivier;
    @BindView(R.id.tv_authen)
    TextView tvAuthen;
    @BindView(R.id.bt_license)
    Button btLicense;
    @BindView(R.id.tv_authen_jiashi)
    TextView tvAuthenJiashi;
    @BindView(R.id.bt_xingshiz)
    Button btXingshiz;
    @BindView(R.id.tv_authen_xingshi)
    TextView tvAuthenXingshi;
    @BindView(R.id.tv_authen_car)
    TextView tvAuthenCar;
    @BindView(R.id.sl_authen)
    ScrollView slAuthen;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.ll_auth_ing)
    LinearLayout llAuthIng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authen_ing;
    }

    @Override
    protected void initEventAndData() {
        // When the host is the settings screen, this only pops the fragment off its stack.
        // Otherwise it first posts an Event with code 1 under the tag "pop", so subscribers of
        // that tag can react, and then starts the home screen.
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (mActivity instanceof MySettingActivity) {
                    pop();
                } else {
                    EventBus.getDefault().post(new Event(1), "pop");
                    ActivityUtils.startActivity(HomeActivity.class);
                }


            }
        });
        tvTitleName.setText("认证信息");

        // The fetch runs once here. After that it runs again only through the "authen" subscriber
        // below.
        getAuthDrivier();

    }

    /**
     * Reads lasttenantid, personid and tokenid from the stored user info. The first two go into a
     * JSON body as tenantid and partyid, and the token is passed as a separate argument to
     * getAuth.
     */
    private void getAuthDrivier() {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tenantid = datasBean.lasttenantid;
        String partyid = datasBean.personid;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        // Both keys are literals and both values are strings. With org.json, a null value removes
        // the key instead of storing it, so a missing id simply drops out of the body.
        try {
            object.put("tenantid", tenantid);
            object.put("partyid", partyid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the serialized object as the request body, e.g. {"tenantid":"t1","partyid":"p9"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                object.toString());
        RetrofitFactory.getInstance().API().getAuth(token, requestBody)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<AuthDriverBean>(mContext, false, false) {
                    @Override
                    protected void onSuccess(HttpResult<AuthDriverBean> t) throws Exception {
                        ToastUtils.showShort("获取成功");
                        final AuthDriverBean authDriverBean = t.getData();
                        // freeBo supplies two of the codes: state for the personal stage and
                        // status for the licence stage. The vehicle detail supplies the third
                        // code, getStatus, together with its own rejection reason.
                        AuthDriverBean.FreeDriverBOBean freeBo = authDriverBean.freeDriverBO;
                        AuthDriverBean.DriverAuditBOBean driverAuditBOBean = authDriverBean.getDriverAuditBO();
                        AuthDriverBean.VehicleDetailBOBean.vehicleAuditBO vehicleAuditBO =
                                authDriverBean.getVehicleDetailBO().getVehicleAuditBO();
                        String status = freeBo.status;
                        String state = freeBo.state;
                        Log.e("stasss", "status--" + status + "  state--" + state);
                        Log.e("reasonnnn", "reason--" + vehicleAuditBO.reason);
                        tvAuthenName.setText(freeBo.personname);
                        // mask the middle digits of the ID card and licence numbers
                        String idCard = freeBo.idcard.replaceAll("(\\d{3})\\d{11}(\\d{4})", "$1****$2");
                        String licenseid = freeBo.licenseid.replaceAll("(\\d{3})\\d{11}(\\d{4})", "$1****$2");
                        tvAuthenId.setText(idCard);
                        tvAuthenLicence.setText(licenseid);
                        tvLicenceDate.setText(freeBo.getdriverlicensedate);
                        tvValidDate.setText(freeBo.driverlicenseoff);

                        tvCarNum.setText(authDriverBean.getVehicleDetailBO().vehicleno);
                        tvCarColor.setText(authDriverBean.getVehicleDetailBO().vehiclecolor);
                        tvCarType.setText(authDriverBean.getVehicleDetailBO().brand);
                        tvXingshizhjengDate.setText(authDriverBean.getVehicleDetailBO().registrationdate);


                        // The personal stage comes first. "N" marks a rejection: the button gets
                        // the label 重新认证, the caption turns red and freeBo's reason is shown. "A"
                        // marks a pending review with a grey caption. Any other value except "Y"
                        // leaves the button as laid out.
                        if (state.equals("N")) {
                            btDrivier.setBackgroundResource(R.drawable.shape_regist);
                            btDrivier.setText("重新认证");
                            tvCailiao.setText("拒绝理由");
                            tvCailiao.setTextColor(Color.parseColor("#FF6060"));
                            tvAuthen.setVisibility(View.VISIBLE);
                            tvReason.setText(freeBo.reason);
                        } else if (state.equals("A")) {
                            btDrivier.setBackgroundResource(R.drawable.shape_auth);
                            btDrivier.setText("认证中");
                            tvCailiao.setText("材料已提交请耐心等待2～3个工作日");
                            tvCailiao.setTextColor(Color.parseColor("#30323A"));
                            tvAuthen.setVisibility(View.GONE);
                            tvReason.setText("认证通过后，即可接单！");
                        }

                        // Only when the personal stage is "Y" does status set the licence button's
                        // text and colour, with "I" and "A" both treated as pending. tvCailiao and
                        // tvReason are shared by all stages, so each later block overwrites them.
                        // The message on screen therefore belongs to the last stage evaluated. For
                        // example, state "Y" with status "N" shows the licence reason from
                        // driverAuditBOBean.
                        if (state.equals("Y")) {
                            btDrivier.setVisibility(View.GONE);
                            tvAuthen.setVisibility(View.GONE);

                            if (status.equals("N")) {
                                tvReason.setText(driverAuditBOBean.reason);
                                btLicense.setText("重新认证");
                                tvCailiao.setText("拒绝理由");
                                tvCailiao.setTextColor(Color.parseColor("#FF6060"));
                                tvAuthenJiashi.setVisibility(View.VISIBLE);
                                btLicense.setBackgroundResource(R.drawable.shape_regist);

                            } else if (status.equals("I") || status.equals("A")) {
                                tvReason.setText("认证通过后，即可接单！");
                                btLicense.setText("认证中");
                                tvCailiao.setText("材料已提交请耐心等待2～3个工作日");
                                tvCailiao.setTextColor(Color.parseColor("#30323A"));
                                tvAuthenJiashi.setVisibility(View.GONE);
                                btLicense.setBackgroundResource(R.drawable.shape_auth);
                            }
                        }

                        // Hides the licence button whenever status is "Y", whatever the value of
                        // state.
                        if (status.equals("Y")) {
                            btLicense.setVisibility(View.GONE);
                            tvAuthenCar.setVisibility(View.GONE);
                        }

                        List<AuthDriverBean.VehicleDetailBOBean.DocumentListBeanX> list =
                                authDriverBean.getVehicleDetailBO().getDocumentList();
                        Log.e("list_dou", "list---" + (list == null ? 0 : list.size()));
                        // The photo, the vehicle stage and the title entry are handled only when
                        // the first document group exists and contains at least one file.
                        // Otherwise btXingshiz, llAuthIng and tvTitleOther keep their earlier or
                        // layout state.
                        if (list != null && list.size() != 0) {
                            List<AuthDriverBean.VehicleDetailBOBean.DocumentListBeanX.DocumentListBean> list_1 =
                                    authDriverBean.getVehicleDetailBO().getDocumentList().get(0).getDocumentList();
                            Log.e("list_dou", "list_1---" + (list_1 == null ? 0 : list_1.size()));
                            if (list_1 != null && list_1.size() != 0) {
                                String car_url = authDriverBean.getVehicleDetailBO().documentList.get(0).getDocumentList()
                                        .get(0).getFileurl();
                                // Loads the first file of the first group into the car image.
                                GlideLoadUtils.load(AuthenIngFragment.this, car_url, ivAuthCar);

                                String status_driver = authDriverBean.getVehicleDetailBO().getStatus();
                                Log.e("status_driver", "status_driver--" + status_driver);
                                // The vehicle stage is shown only once the first two stages are
                                // both "Y". "A", "I" and "C" count as pending, "Y" hides the
                                // button, and "N" shows the vehicle audit reason. Any other code
                                // changes nothing.
                                if (state.equals("Y") && status.equals("Y")) {
                                    if (status_driver.equals("A") || status_driver.equals("I") || status_driver.equals("C")) {
                                        btXingshiz.setVisibility(View.VISIBLE);
                                        llAuthIng.setVisibility(View.VISIBLE);
                                        tvReason.setText("认证通过后，即可接单！");
                                        btXingshiz.setText("认证中");
                                        tvCailiao.setText("材料已提交请耐心等待2～3个工作日");
                                        tvCailiao.setTextColor(Color.parseColor("#30323A"));
                                        tvAuthenXingshi.setVisibility(View.GONE);
                                        btXingshiz.setBackgroundResource(R.drawable.shape_auth);
                                    } else if (status_driver.equals("Y")) {
                                        btXingshiz.setVisibility(View.GONE);
                                        tvAuthenXingshi.setVisibility(View.GONE);
                                    } else if (status_driver.equals("N")) {
                                        btXingshiz.setVisibility(View.VISIBLE);
                                        btXingshiz.setBackgroundResource(R.drawable.shape_regist);
                                        btXingshiz.setText("重新认证");
                                        tvCailiao.setText("拒绝理由");
                                        tvCailiao.setTextColor(Color.parseColor("#FF6060"));
                                        tvReason.setText(vehicleAuditBO.reason);
                                        tvAuthenXingshi.setVisibility(View.VISIBLE);
                                    }
                                }


                                // The change-vehicle entry in the title bar appears only when all
                                // three codes are "Y". In every other case it is hidden.
                                if (state.equals("Y") && status.equals("Y") && status_driver.equals("Y")) {
                                    llAuthIng.setVisibility(View.GONE);

                                    tvTitleOther.setText("变更车辆");
                                    tvTitleOther.setTextSize(14);
                                    tvTitleOther.setTextColor(Color.parseColor("#636E7D"));
                                    tvTitleOther.setVisibility(View.VISIBLE);
                                } else {
                                    tvTitleOther.setVisibility(View.GONE);
                                }


                                Log.e("btDrivier", "btDrivier---" + btDrivier.getText().toString()
                                        + "btLicense---" + btLicense.getText().toString()
                                        + "btXingshiz---" + btXingshiz.getText().toString());
                            }
                        }

                        // All listeners are set again on each success, replacing the previous
                        // ones. They capture this response's bean, so after an "authen" refresh
                        // they act on the newest data. The title entry opens the third fragment
                        // with mode 3.
                        tvTitleOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AuthenThirdFragment authenThirdFragment =
                                        AuthenThirdFragment.newInstance(authDriverBean, 3);
                                start(authenThirdFragment);
                            }
                        });

                        // Navigation depends on the button text. Only the rejection label 重新认证
                        // opens the first fragment with mode 1; tapping a pending button does
                        // nothing.
                        btDrivier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btDrivier.getText().toString().equals("重新认证")) {
                                    AuthenFirstFragment authenFirstFragment = AuthenFirstFragment.newInstance(authDriverBean, 1);
                                    start(authenFirstFragment);
                                }
                            }
                        });

                        // Same rule for the licence stage: the rejection label opens the second
                        // fragment with mode 1.
                        btLicense.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btLicense.getText().toString().equals("重新认证")) {
                                    AuthenSecondFragment authenSecondFragment = AuthenSecondFragment.newInstance(authDriverBean, 1);
                                    start(authenSecondFragment);
                                }
                            }
                        });

                        // The vehicle stage opens the third fragment with mode 2, unlike mode 3
                        // used by the title entry.
                        btXingshiz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (btXingshiz.getText().toString().equals("重新认证")) {

                                    AuthenThirdFragment authenThirdFragment = AuthenThirdFragment.newInstance(authDriverBean, 2);
                                    start(authenThirdFragment);


                                }
                            }
                        });
                    }

                    // Nothing happens on failure. The views keep their previous content, and if
                    // the first fetch fails, no click listeners are attached.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });

    }

    /**
     * Receives events posted with the tag "authen". Code 0 reloads the record, and every other
     * code is ignored.
     */
    @Subscriber(tag = "authen")
    private void authen(Event event) {
        if (event.getCode() == 0) {
            getAuthDrivier();
        }
    }

    /**
     * Does the same as the title back button, but without posting the "pop" event. Returning true
     * marks the back press as handled, so the default back behaviour does not also run.
     */
    @Override
    public boolean onBackPressedSupport() {

        LoggUtil.e("mactivity--->" + mActivity);
        if (mActivity instanceof MySettingActivity) {
            pop();
        } else {
            ActivityUtils.startActivity(HomeActivity.class);
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding sets all bound fields to null. A second unbind throws, so this must run exactly
     * once per bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
