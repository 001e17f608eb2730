/*
 * Phone-number login screen. A text watcher enables the next button only while the input passes
 * PhoneFormatCheckUtils.isPhoneLegal, and a click hands the trimmed number to
 * LoginActivity.afterPhone. Other controls open registration, switch to password login, clear the
 * field, or finish the activity. Views are bound in onCreateView and released in onDestroyView,
 * and the listeners set in initEventAndData use those bound fields.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.listener.CustomTextWatcher;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.RegistActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;

/**
 * 登录
 */

public class LoginFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.btn_login_next)
    Button btnLoginNext;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.tv_pas_login)
    TextView tvPasLogin;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initEventAndData() {
        // An alpha of 153 out of 255 draws the button at 60% opacity as its disabled look; the
        // watcher switches between 153 and 255 together with the enabled state.
        btnLoginNext.getBackground().setAlpha(153);
        tvZhuce.setOnClickListener(v -> {
            ActivityUtils.startActivity1(mContext, RegistActivity.class, null, false);
        });
        // Swaps in a new PasswordLoginFragment in place of this screen.
        tvPasLogin.setOnClickListener(v -> replaceFragment(new PasswordLoginFragment(), true));

        etLoginPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phone = s.toString();
                // The clear icon is shown as soon as any text exists; only the clear button below
                // sets it back to GONE.
                if (phone.length()>0){
                    ivLoginDelete.setVisibility(View.VISIBLE);
                }
                //号码合法时才可点击下一步
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)){
                    btnLoginNext.setEnabled(true);
                    btnLoginNext.getBackground().setAlpha(255);
                } else {
                    btnLoginNext.setEnabled(false);
                    btnLoginNext.getBackground().setAlpha(153);
                }
            }
        });

        // 清空手机号码
        ivLoginDelete.setOnClickListener(v -> {
            etLoginPhone.setText("");
            ivLoginDelete.setVisibility(View.GONE);
        });
        // 手机号合法时进入下一步
        btnLoginNext.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                String phone = etLoginPhone.getText().toString().trim();
                // The click rechecks the trimmed text, which can differ from what the watcher
                // validated. The cast requires the host activity to be LoginActivity; any other
                // host throws ClassCastException.
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)){
                    ((LoginActivity)mActivity).afterPhone(phone);
                }
            }
        });

        //返回
        ivLoginBack.setOnClickListener(v -> {
            // mActivity can be null once the fragment is detached, so finish is only called when
            // it is set.
            if (mActivity != null) {
                mActivity.finish();
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can drop the view references.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never completed, so it is only unbound when set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
