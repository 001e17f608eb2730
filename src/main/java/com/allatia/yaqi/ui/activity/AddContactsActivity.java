/*
 * Screen for adding an emergency contact: it reads a name and a phone from two edit boxes and a
 * default flag from a switch, then posts them as JSON with the logged-in user's identity.
 * initEventAndData picks the request type from the driver role, reads which screen opened it, and
 * wires the back button, the add row and the switch. AddContacts validates the input, shows the
 * loading dialog and sends the request. When the request succeeds, the caller name decides whether
 * to reopen the contacts list or just close this screen.
 */
package com.allatia.yaqi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.contact.ContactsActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc  添加联系人
 */
public class AddContactsActivity extends BaseActivity {


    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.et_addPhone)
    EditText etAddPhone;
    @BindView(R.id.et_addName)
    EditText etAddName;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.sw_contacts)
    Switch swContacts;
    /**
     * Read from the "contacts" extra and matched in onSuccess against "ContactsActivity" and
     * "PoliceFragment"; a null or any other value means neither navigation runs and only the toast
     * appears.
     */
    private String callerName;
    /**
     * Sent as contactDefault; starts at "1" and changes only through the switch listener, so a
     * switch never toggled sends "1".
     */
    private String contactDefault = "1";
    private String type;//类型    1：乘客     2：司机

    @Override
    protected int getLayout() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void initEventAndData() {
        // Any role type above zero sends type "2" and zero or below sends "1"; for example
        // getType() returning 3 gives "2".
        int roleType = DriverRoleUtil.getInstance().getType();
        if (roleType > 0) {
            type = "2";
        } else {
            type = "1";
        }
        // Extras may be absent, in which case callerName stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            callerName = bundle.getString("contacts");
        }
        tvTitleName.setText("紧急联系人");
        ibTitleBack.setOnClickListener(v -> {
            finish();
        });

        // Taps on the add row reach AddContacts only through onNoMultiClick.
        rlAdd.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                AddContacts();
            }
        });

        // Checked maps to "0" and unchecked to "1", so the switch's on state is the value "0", not
        // "1".
        swContacts.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contactDefault = "0";
            } else {
                contactDefault = "1";
            }
        });
    }

    /**
     * 添加线联系人
     */
    private void AddContacts() {
        String add_name = etAddName.getText().toString();
        String add_phone = etAddPhone.getText().toString();
        // Both empty checks return before the loading dialog appears, so these exits need no
        // dismissDialog.
        if (TextUtils.isEmpty(add_name)) {
            ToastUtil.showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(add_phone)) {
            ToastUtil.showToast("请输入联系人电话");
            return;
        }
        // The dialog is shown before the phone format check, so each branch below, including every
        // observer callback, must call dismissDialog or the dialog stays up.
        loadingDialog.show();
        if (PhoneFormatCheckUtils.isPhoneLegal(add_phone)) {
            if (add_name.length() > 0 && add_phone.length() > 0) {
                // Identity comes from the cached login; tokenid is passed to addContacts as its
                // own argument and is not put in the body.
                LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
                String tenantid = userInfo.lasttenantid;
                String userId = userInfo.userid;
                String tokenid = userInfo.tokenid;
                String memberId = userInfo.personid;
                String memberName = userInfo.personname;
                String phone = userInfo.mobile;
                JSONObject object = new JSONObject();
                // If a put throws, the error is only printed and the body is sent with just the
                // keys added before it.
                try {
                    object.put("tenantid", tenantid);
                    object.put("userId", userId);
                    object.put("memberId", memberId);
                    object.put("memberName", memberName);
                    object.put("type", type);
                    object.put("contactName", add_name);
                    object.put("contactPhone", add_phone);
                    object.put("memberPhone", phone);
                    object.put("contactDefault", contactDefault);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // json类型数据放入body
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
                // The request is built from the JSON text of the object; each of the three
                // callbacks dismisses the dialog.
                RetrofitFactory.getInstance().API()
                        .addContacts(tokenid, requestBody)
                        .compose(setThread())
                        .subscribe(new BaseObserver(mContext) {
                            @Override
                            protected void onSuccess(HttpResult t) throws Exception {
                                dismissDialog();
                                // Opening from the contacts list starts ContactsActivity again,
                                // while opening from PoliceFragment just finishes this screen; the
                                // toast with the server message shows in both cases.
                                if ("ContactsActivity".equals(callerName)) {
                                    ActivityUtils.startActivity1(mContext, ContactsActivity.class, null, true);
                                } else if ("PoliceFragment".equals(callerName)) {
                                    finish();
                                }
                                Toast.makeText(mContext, t.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                dismissDialog();
                            }

                            @Override
                            protected void onCodeError(HttpResult t) throws Exception {
                                // The base handling runs first, then the dialog is dismissed.
                                super.onCodeError(t);
                                dismissDialog();
                            }
                        });
            } else {
                dismissDialog();
                Toast.makeText(AddContactsActivity.this, "请正确填写手机号和姓名", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when the non-empty phone fails isPhoneLegal.
            dismissDialog();
            Toast.makeText(AddContactsActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its layout.
        ButterKnife.bind(this);
    }
}
