/*
 * Renders each emergency contact row from the layout the caller supplies, placing the contact's
 * phone and name into their two text views, while the base adapter creates the view holders.
 */
package com.allatia.yaqi.ui.contact.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.contact.bean.ContactsData;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<ContactsData.DatasBean, BaseViewHolder> {
    public ContactsAdapter(int layoutResId, @Nullable List<ContactsData.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsData.DatasBean item) {
        helper.setText(R.id.item_contact_tv_contact_phone, item.getContactPhone())
                .setText(R.id.item_contact_tv_contacts_name, item.getContactName());
    }
}
