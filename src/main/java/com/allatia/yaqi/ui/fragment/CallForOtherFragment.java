/*
 * initEventAndData labels the title bar and wires three clicks: back pops, the contacts row starts
 * the phone picker, and confirm validates the phone before setting the result and popping.
 * onActivityResult fills the two inputs from the pick, and the user may still edit them before
 * confirming.
 */
package com.allatia.yaqi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;

/**
 * Calling a car for someone else: their name and phone, typed or picked from the contacts. The
 * confirm button hands them back as the fragment result (extras "name", "phone").
 */
public class CallForOtherFragment extends BaseFragment {
    /**
     * Request code tying the picker launch to the check in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;

    ImageButton mIbTitleBack;
    TextView mTvTitleName;
    TextView mTvTitleOther;
    EditText mEtOtherName;
    TextView mTvContains;
    EditText mEtOtherPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_for_other;
    }

    @Override
    protected void initEventAndData() {
        mTvTitleName.setText("帮他人叫车");
        mTvTitleOther.setText("确定");
        mIbTitleBack.setOnClickListener(v -> pop());
        mTvContains.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT));
        mTvTitleOther.setOnClickListener(v -> {
            String phone = mEtOtherPhone.getText().toString().trim();
            // Only the phone is checked; the name may be empty and is still returned.
            if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("name", mEtOtherName.getText().toString().trim());
            bundle.putString("phone", phone);
            setFragmentResult(Activity.RESULT_OK, bundle);
            pop();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without a content URI.
        if (requestCode != REQUEST_CONTACT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Column order matters: getString(0) reads the display name and getString(1) the number.
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor; only the first row is read.
        try (Cursor c = mContext.getContentResolver().query(data.getData(), columns, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                mEtOtherName.setText(c.getString(0));
                // Strips every non-digit, so a stored "(010) 123-45" becomes "01012345".
                mEtOtherPhone.setText(c.getString(1).replaceAll("[^0-9]", ""));
            }
        }
    }
}
