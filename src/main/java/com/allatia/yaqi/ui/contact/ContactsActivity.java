/*
 * Shows the signed-in user's emergency contacts, loads them through EmergencyContactListPresenter,
 * and opens AddContactActivity to edit a tapped contact or add a new one. initEventAndData sets
 * the role type, fills the notice text, builds the list and then requests data; replies arrive in
 * responseEmergencyContactListData and are appended to the rows the adapter displays. When the
 * editor returns result code 200, the list is emptied and fetched again.
 */
package com.allatia.yaqi.ui.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.ui.addContact.AddContactActivity;
import com.allatia.yaqi.ui.contact.adapter.ContactsAdapter;
import com.allatia.yaqi.ui.contact.bean.ContactsData;
import com.allatia.yaqi.ui.contact.contract.EmergencyContactListContract;
import com.allatia.yaqi.ui.contact.presenter.EmergencyContactListPresenter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 紧急联系人
 */
public class ContactsActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, EmergencyContactListContract.PV, BaseQuickAdapter.OnItemClickListener {

    /**
     * Used as the request code for both the edit and the add screens; onActivityResult checks it
     * before reloading.
     */
    public static final int REQUEST_CODE = 101;

    @BindView(R.id.activity_contacts_title_view)
    TitleView titleView;

    @BindView(R.id.tv_contacts)
    TextView tvContacts;

    @BindView(R.id.rv_contacts)
    RecyclerView recyclerView;

    private ContactsAdapter adapter;
    private EmergencyContactListPresenter presenter;
    /**
     * Backing rows for the adapter, handed over in initAdapter and changed in place by dealData
     * and onActivityResult, so each change is followed by notifyDataSetChanged.
     */
    private List<ContactsData.DatasBean> list = new ArrayList<>();
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initEventAndData() {
        // Role type 0 maps to "1" and any other value maps to "2"; this string is sent as the type
        // field in every request.
        type = DriverRoleUtil.getInstance().getType() == 0 ? "1" : "2";

        SpannableString spannableString = new SpannableString("设置后仅用在使用一键报警或紧急情况下，会主动通知紧急联系人");
        // Colours the characters from index 8 up to, but not including, index 12 of the notice,
        // which is the four-character one-tap alarm phrase.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF5465")),
                8,
                12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContacts.setText(spannableString);

        // The order matters: the adapter must exist before initListener attaches the item
        // listener, and the presenter must exist before requestData, because
        // requestEmergencyContactList does nothing while presenter is null.
        initView();
        initAdapter();
        initPresenter();
        requestData();
        initListener();
    }

    private void initView() {
        recyclerView.addItemDecoration(// 添加divider
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ResourceUtil.getColor(this, R.color.line_bg_color))// 颜色
                        .size(KdScreenAdapter.getInstance().scaleY(1))// 分割线直径
                        .margin(KdScreenAdapter.getInstance().scaleX(10), 0)// 内间距
                        .build()
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAdapter() {
        adapter = new ContactsAdapter(R.layout.item_contact, list);
        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The tenant and member ids come from LoginTask.getUserInfo2() and are read again on every
        // reload.
        map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        map.put("memberId", LoginTask.getUserInfo2().personid);
        map.put("type", type);
        map.put("pagesize", "-1");
        requestEmergencyContactList(map);
    }

    private void initPresenter() {
        presenter = new EmergencyContactListPresenter(this);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unBindView();
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void requestEmergencyContactList(Map<String, Object> map) {
        if (presenter != null) presenter.requestEmergencyContactList(map);
    }

    @Override
    public void responseEmergencyContactListData(ContactsData data) {
        dealData(data);
    }

    private void dealData(ContactsData data) {
        // A null, empty or non-0000 reply leaves the list untouched, so an empty result after a
        // reload shows an empty list.
        if (data == null || data.getDatas() == null || data.getDatas().isEmpty())
            return;
        if (!"0000".equals(data.getCode()))
            return;

        // Appends rather than replaces, which is why onActivityResult clears the list before it
        // calls requestData again.
        list.addAll(data.getDatas());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The contact's id, name, phone and default flag go to AddContactActivity in a bundle; the
        // add button sends no bundle.
        ContactsData.DatasBean bean = list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("contactId", bean.getContactId());
        bundle.putString("name", bean.getContactName());
        bundle.putString("phone", bean.getContactPhone());
        bundle.putString("contactDefault", bean.getContactDefault());
        turn(AddContactActivity.class, bundle, REQUEST_CODE);
    }

    @OnClick(R.id.activity_contacts_bt_add)
    public void addContacts() {
        turn(AddContactActivity.class, null, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 from the editor triggers a reload; any other result leaves the
        // current rows as they are.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            list.clear();
            adapter.notifyDataSetChanged();
            requestData();
        }
    }

}
