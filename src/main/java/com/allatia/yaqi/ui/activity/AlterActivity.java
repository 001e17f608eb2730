/*
 * Screen for editing or deleting one emergency contact. initEventAndData fills the form and the
 * default switch from the intent extras, and wires the bottom delete text and the "保存" title
 * action. deleteContacts and AlterContacts each build a JSON body from the cached login plus
 * contactId and send it through the Retrofit API with the token as a separate argument. On
 * success, both methods show the server message and start ContactsActivity. Both methods read
 * contactId and contactDefault, which initEventAndData sets from the extras and the switch
 * listener keeps current.
 */
package com.allatia.yaqi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.ui.contact.ContactsActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.allatia.yaqi.utils.user.LoginTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc  修改联系人
 */
public class AlterActivity extends BaseActivity {


    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_alter)
    TextView tvAlter;
    @BindView(R.id.rl_alter)
    RelativeLayout rlAlter;
    @BindView(R.id.et_alterPhone)
    EditText etAlterPhone;
    @BindView(R.id.et_alterName)
    EditText etAlterName;
    @BindView(R.id.sw_alter)
    Switch swAlter;
    /**
     * Taken from the "contactId" extra and sent with both delete and update; if it is null the
     * form is left empty.
     */
    private String contactId;
    private String contactDefault = "1";//默认0：默认联系人  1：非默认联系人

    @Override
    protected int getLayout() {
        return R.layout.activity_alter;
    }

    @Override
    protected void initEventAndData() {
        ibTitleBack.setOnClickListener(v -> {
            finish();
        });
        tvTitleName.setText("修改联系人");
        tvTitleOther.setVisibility(View.VISIBLE);
        tvTitleOther.setText("保存");
        tvTitleOther.setTextColor(Color.BLACK);
        tvTitleOther.setBackgroundResource(R.color.bg_blue);
        Intent intent = getIntent();
        // All four extras are read as strings, so a non-string "contactDefault" extra is treated
        // as missing.
        contactId = intent.getStringExtra("contactId");
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String contactDefaultExtra = intent.getStringExtra("contactDefault");
        // "0" checks the switch and sets the field to "0"; "1" unchecks it.
        if ("0".equals(contactDefaultExtra)) {
            swAlter.setChecked(true);
            contactDefault = "0";
        } else if ("1".equals(contactDefaultExtra)) {
            swAlter.setChecked(false);
        }
        if (contactId != null) {
            etAlterName.setText(name);
            etAlterPhone.setText(phone);
            // Puts the cursor after the last character of the phone.
            etAlterPhone.setSelection(phone.length());//将光标移至文字末尾
        }
        // The delete text sends contactId as read from the intent.
        tvAlter.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                deleteContacts(contactId);
            }
        });

        // Same mapping as the extras: checked is "0", unchecked is "1".
        swAlter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contactDefault = "0";
            } else {
                contactDefault = "1";
            }
        });

        // The title bar's right-hand text, made visible above, acts as the save button.
        tvTitleOther.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                AlterContacts();
            }
        });

    }

    /**
     * @desc  删除联系人
     */
    private void deleteContacts(String contactId) {
        // The delete body carries only tenant, member and contact ids.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tenantid = userInfo.lasttenantid;
        String memberId = userInfo.personid;
        String tokenid = userInfo.tokenid;
        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("memberId", memberId);
            object.put("contactId", contactId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // json类型数据放入body
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API()
                .deleteContacts(tokenid, requestBody)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // The server message is shown, then the contact list is opened again.
                        Toast.makeText(AlterActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                        ActivityUtils.startActivity1(AlterActivity.this, ContactsActivity.class, null, true);
                    }

                    // Nothing is shown or done here when the request fails.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * @desc  修改联系人
     */
    private void AlterContacts() {
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tenantid = userInfo.lasttenantid;
        String userId = userInfo.userid;
        String tokenid = userInfo.tokenid;
        String memberName = userInfo.personname;
        String memberId = userInfo.personid;
        // The body is built from the current edit text before any check, so it reflects what the
        // user typed, not the original extras.
        String alter_name = etAlterName.getText().toString();
        String alter_phone = etAlterPhone.getText().toString();

        JSONObject object = new JSONObject();
        try {
            object.put("tenantid", tenantid);
            object.put("contactName", alter_name);
            object.put("contactPhone", alter_phone);
            object.put("memberName", memberName);
            object.put("userId", userId);
            object.put("memberId", memberId);
            object.put("contactId", contactId);
            object.put("contactDefault", contactDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the full body, including the contact's name and phone.
        Log.e("obj_contacts", "obj--" + object.toString());
        // Only the phone format is checked; an empty name is sent as typed.
        if (PhoneFormatCheckUtils.isPhoneLegal(alter_phone)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            RetrofitFactory.getInstance().API()
                    .alterContacts(tokenid, requestBody)
                    .compose(setThread())
                    .subscribe(new BaseObserver(mContext) {
                        @Override
                        protected void onSuccess(HttpResult t) throws Exception {
                            Toast.makeText(AlterActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                            ActivityUtils.startActivity1(AlterActivity.this, ContactsActivity.class, null, true);
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }
                    });
        }else{
            // An invalid phone shows this toast and no request is made.
            Toast.makeText( this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its layout.
        ButterKnife.bind(this);
    }
}
