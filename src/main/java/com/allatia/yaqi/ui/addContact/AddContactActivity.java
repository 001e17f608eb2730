/*
 * Screen for adding a new emergency contact or editing an existing one; it enters edit mode
 * whenever the launching intent carries any extras bundle. On save, a new contact is validated and
 * sent through AddEmergencyContactPresenter, while an edited one is sent through
 * DeleteContactPresenter. Each presenter hands the reply back to the matching response method here
 * on the UI thread. A reply with code "0000" sets result 200 and closes the screen; any other
 * outcome shows a toast. getExtraValue writes into the bound views, so it relies on them being
 * bound before initEventAndData runs.
 */
package com.allatia.yaqi.ui.addContact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.addContact.contract.AddEmergencyContact;
import com.allatia.yaqi.ui.addContact.contract.DeleteContactContract;
import com.allatia.yaqi.ui.addContact.presenter.AddEmergencyContactPresenter;
import com.allatia.yaqi.ui.addContact.presenter.DeleteContactPresenter;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：添加/编辑紧急联系人
 */

public class AddContactActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
        AddEmergencyContact.PV, DeleteContactContract.PV {
    @BindView(R.id.activity_add_new_contact_title_view)
    TitleView titleView;
    @BindView(R.id.activity_add_new_contact_et_name)
    KdEditText etName;
    @BindView(R.id.activity_add_new_contact_et_phone)
    KdEditText etPhone;
    /**
     * Sent as contactDefault in both requests. It starts as "1" for a new contact and is replaced
     * by the intent's value in edit mode, which is null if the extras lack that key.
     */
    private String contactDefault;
    /**
     * Only set in edit mode, and only the edit request sends it.
     */
    private String contactId;
    private AddEmergencyContactPresenter presenter;
    private DeleteContactPresenter deleteContactPresenter;
    /**
     * Chooses which request save() sends; set only by getExtraValue.
     */
    private boolean isModify;

    public AddContactActivity() {
        contactDefault = "1";
        isModify = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_new_contact;
    }

    @Override
    protected void initEventAndData() {
        getExtraValue();
        initPresenter();
        initListener();
    }

    /**
     * Any non-null extras bundle switches to edit mode, even one without these keys; a missing key
     * reads as null.
     */
    private void getExtraValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isModify = true;
            titleView.setTitle("修改联系人");
            contactId = bundle.getString("contactId");
            String name = bundle.getString("name");
            String phone = bundle.getString("phone");
            contactDefault = bundle.getString("contactDefault");
            etPhone.setText(phone);
            etName.setText(name);
        }
    }

    /**
     * Both presenters are created on every open, because save may use either one and onDestroy
     * unbinds both.
     */
    private void initPresenter() {
        deleteContactPresenter = new DeleteContactPresenter(this);
        presenter = new AddEmergencyContactPresenter(this);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    /**
     * describe：左主标题点击事件
     */
    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /**
     * describe：保存
     */
    @OnClick(R.id.activity_add_new_contact_tv_save)
    public void save() {
        if (isModify) {
            modifyContact();
        } else {
            addContact();
        }
    }

    /**
     * Builds the edit request from the current field text and the logged-in user's info. It sends
     * the request through deleteContact, so the reply is handled by responseDeleteContactData
     * rather than by the add callbacks.
     */
    private void modifyContact() {
        String alter_name = etName.getText().toString();
        String alter_phone = etPhone.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        //修改后的联系人姓名
        map.put("contactName", alter_name);
        //修改后的联系人手机号
        map.put("contactPhone", alter_phone);
        //自己的昵称
        map.put("memberName", LoginTask.getUserInfo2().personname);
        map.put("userId", LoginTask.getUserInfo2().userid);
        map.put("memberId", LoginTask.getUserInfo2().personid);
        //修改后的联系人id
        map.put("contactId", contactId);
        //修改后的联系人是否默认
        map.put("contactDefault", contactDefault);
        deleteContact(map);
    }

    /**
     * The checks run in order (name, then phone, then phone length), and the first one that fails
     * shows its toast and stops before any request is built.
     */
    private void addContact() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        // Only the length is checked: a 10-character entry is rejected, while any 11 characters
        // pass, digits or not.
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean datas = LoginTask.getUserInfo2();
        // 租户id
        map.put("tenantid", datas.lasttenantid);
        // getter.userid
        map.put("userId", datas.userid);
        // getter.personid
        map.put("memberId", datas.personid);
        // 自己的昵称
        map.put("memberName", datas.personname);
        // 角色id(1乘客版，2司机版)
        map.put("type", DriverRoleUtil.getInstance().getType() > 0 ? "2" : "1");
        // 紧急联系人名字
        map.put("contactName", name);
        // 紧急联系人电话
        map.put("contactPhone", phone);
        // 自己的手机号
        map.put("memberPhone", datas.mobile);
        // 是否默认紧急联系人
        map.put("contactDefault", contactDefault);
        requestAddEmergencyContact(map);
    }

    /**
     * The null check covers a call made before initPresenter has created the presenter.
     */
    @Override
    public void requestAddEmergencyContact(Map<String, Object> parameter) {
        if (presenter != null) {
            presenter.requestAddEmergencyContact(parameter);
        }
    }

    /**
     * A null bean or any code other than "0000" keeps the screen open. Only success returns result
     * code 200, with an empty intent, to the launching activity.
     */
    @Override
    public void responseAddEmergencyContactData(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtil.showToast("添加紧急联系人失败");
            return;
        }
        String code = baseBean.getCode();
        if (!"0000".equals(code)) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        Intent intent = new Intent();
        setResult(200, intent);
        finish();
    }

    /**
     * Reached when the request itself fails; it shows the same toast as a null reply.
     */
    @Override
    public void responseAddEmergencyContactFail() {
        ToastUtil.showToast("添加紧急联系人失败");
    }


    /**
     * Unbinding drops each presenter's activity reference, so a reply arriving after this point is
     * discarded instead of reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unBindView();
        }
        if (deleteContactPresenter != null) {
            deleteContactPresenter.unBindView();
        }
    }

    @Override
    public void deleteContact(Map<String, Object> parameter) {
        if (deleteContactPresenter != null) {
            deleteContactPresenter.deleteContact(parameter);
        }
    }

    /**
     * Also receives the replies to edit saves, since modifyContact sends through deleteContact;
     * success and failure are handled as in the add response.
     */
    @Override
    public void responseDeleteContactData(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtil.showToast("删除联系人失败");
            return;
        }
        String code = baseBean.getCode();
        if (!"0000".equals(code)) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        Intent intent = new Intent();
        setResult(200, intent);
        finish();
    }

    @Override
    public void responseDeleteContactFail() {
        ToastUtil.showToast("删除联系人失败");
    }
}
