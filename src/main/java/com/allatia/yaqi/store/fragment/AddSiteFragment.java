/*
 * Form for creating or editing a delivery address. newInstance stores a SitesBean and a mode flag
 * in the arguments, and onCreate reads them back. When from is 1, initEventAndData fills in the
 * fields and the save button calls updateAddress; for any other value it calls addSite. The
 * location comes from an AddressPicker, and its last chosen indices are kept so the picker reopens
 * at the same place. Both requests send a JSON body built from the user id and token returned by
 * LoginTask, and on success they open a SitesFragment, passing on the optional type argument.
 */
package com.allatia.yaqi.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.bean.SitesBean;
import com.allatia.yaqi.ui.widget.AddressPicker;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 新增收货地址
 */
public class AddSiteFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.bt_save)
    Button btSave;
    Unbinder unbinder;
    private AddressPicker addressPicker;
    /**
     * Picker indices for province, city and area; they start at 0 and are updated after each
     * selection.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int areaIndex = 0;

    /**
     * Trimmed form values captured when save is tapped; addSite sends these, while updateAddress
     * reads the fields again.
     */
    private String name;
    private String phone;
    private String location;
    private String address;
    /**
     * Optional type argument that is forwarded to SitesFragment after a successful save; it is
     * null when no caller set it.
     */
    private String type;

    private SitesBean sitesBean;
    /**
     * A value of 1 selects edit mode; any other value, including the default 0 when no arguments
     * are given, selects add mode.
     */
    private int from;
    /**
     * updateAddress sets this flag for the length of its request and clears it on success or
     * failure, and the save handler returns early while it is true.
     */
    private boolean isRequest = false;

    /**
     * With from set to 1, sitesBean must not be null, because initEventAndData reads its fields
     * straight away.
     */
    public static AddSiteFragment newInstance(SitesBean sitesBean, int from) {
        AddSiteFragment addSiteFragment = new AddSiteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", sitesBean);
        bundle.putInt("from", from);
        addSiteFragment.setArguments(bundle);
        return addSiteFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without arguments keeps sitesBean null and from 0, which gives add
        // mode.
        if (getArguments() != null) {
            sitesBean = (SitesBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_site;
    }

    @Override
    protected void initEventAndData() {
        // newInstance never stores "type", so this is null unless a caller adds it to the
        // arguments; a non-String value would throw ClassCastException.
        type = (String) getArguments().get("type");
        if (from == 1) {
            etName.setText(sitesBean.name);
            etPhone.setText(sitesBean.phone);
            // Builds "province city area" separated by single spaces; a null part is appended as
            // the text "null".
            etLocation.setText(new StringBuffer().append(sitesBean.province).append(" ").append(sitesBean.city).append(" ").append(sitesBean.area));
            etAddress.setText(sitesBean.detail);
            tvTitleName.setText("修改收货地址");
        } else {
            tvTitleName.setText("新增收货地址");
        }
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
                // The keyboard is hidden after pop so that it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });

        etLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so that it does not cover the picker.
                KeyboardUtils.hideSoftInput(mActivity);
                addressPicker = AddressPicker.getInstance(mContext);
                // The listener is set again on every tap, so the selection always writes into this
                // fragment's fields.
                addressPicker.setOnItemSelectedListener(new AddressPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String content) {
                        // The text form of the selection is shown in the location field and is
                        // later sent as "city".
                        etLocation.setText(content);
                    }

                    @Override
                    public void onItemSelected(int options1, int options2, int options3) {
                        // Keeping the indices lets the next show call reopen the picker at the
                        // previous selection.
                        provinceIndex = options1;
                        cityIndex = options2;
                        areaIndex = options3;
                    }
                });
                addressPicker.show(provinceIndex, cityIndex, areaIndex);
            }
        });


        btSave.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View view) {
                // The values are captured before the isRequest check, so a tap that returns early
                // still refreshes these fields.
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                location = etLocation.getText().toString().trim();
                address = etAddress.getText().toString().trim();

                if (isRequest) {
                    return;
                }

                // Checks run in order: every field must be non-empty, and only then is the phone
                // format checked.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(location) || TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入完整信息");
                    return;
                }
                if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (from == 1) {
                    updateAddress();
                }else {
                    addSite();
                }
            }
        });

    }

    /**
     * Unlike updateAddress, this method does not set isRequest, so the early-return guard does not
     * apply while its request is running.
     */
    private void addSite() {
        loadingDialog.show();
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String tokenid = datasBean.tokenid;
        String userid = datasBean.userid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);
            // The "city" key receives the whole location text, such as "province city area", and
            // not just the city.
            jsonObject.put("city", location);
            jsonObject.put("detail", address);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type has no charset, so OkHttp encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .addSite(tokenid, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // The dialog is dismissed before navigating so that it does not outlive
                        // this screen.
                        loadingDialog.dismiss();
                        if (type != null) {
                            SitesFragment myFragment = new SitesFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            myFragment.setArguments(bundle);
                            // start pushes a new SitesFragment on top instead of popping back, so
                            // this form stays on the back stack.
                            start(myFragment);
                        } else {
                            start(new SitesFragment());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure only the dialog is closed, and the form keeps its input so
                        // the user can tap save again.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void updateAddress() {
        loadingDialog.show();
        isRequest = true;
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String userid = datasBean.userid;
        String tokenid = datasBean.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", userid);
            // addrId comes from the SitesBean passed in for editing and identifies the address to
            // change.
            jsonObject.put("addrId", sitesBean.id);
            // The fields are read again here; the values match what the save handler has just
            // captured.
            jsonObject.put("city", etLocation.getText().toString().trim());
            jsonObject.put("detail", etAddress.getText().toString().trim());
            jsonObject.put("name", etName.getText().toString().trim());
            jsonObject.put("phone", etPhone.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .updateAddress(tokenid, requestBody)
                .compose(mActivity.<HttpResult>setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        loadingDialog.dismiss();
                        // The flag is cleared before navigating so that a later save on this form
                        // is not blocked.
                        isRequest = false;

                        if (type != null) {
                            SitesFragment myFragment = new SitesFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            myFragment.setArguments(bundle);
                            start(myFragment);
                        } else {
                            start(new SitesFragment());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Clearing the flag on failure lets the user retry the update.
                        isRequest = false;
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open picker is closed first so that it does not remain on screen after the fragment
        // pops.
        if (addressPicker != null && addressPicker.isShow()) {
            addressPicker.dissmiss();
        }
        pop();
        // Returning true marks the back press as handled here.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind runs on the view returned by the base
        // class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the destroyed view's references, so the bound fields must not be used
        // after this call.
        unbinder.unbind();
    }
}
