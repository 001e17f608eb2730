/*
 * Shows a bank-card summary passed in as a serialized BankBean, and returns to HomeActivity when
 * the confirm button is tapped. newInstance puts the bean into the arguments, and onCreate reads
 * it back into bankBean. initEventAndData fills the texts from it, and the ButterKnife binder
 * created in onCreateView is released in onDestroyView.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.BankBean;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.NoMultiClickListener;

public class ApplyFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.bt_bank_sure)
    Button btBankSure;
    private BankBean bankBean;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_card)
    TextView tvCard;

    public static ApplyFragment newInstance(BankBean detail) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle args = new Bundle();
        // The key "detail" must match the one read back in onCreate.
        args.putSerializable("detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    protected void initEventAndData() {
        // With no bean, both texts keep their layout values, but the button still works.
        if (bankBean != null) {
            String bankCard = bankBean.bindcardNumber;
            tvMoney.setText(new StringBuffer().append(bankBean.amount).append("元"));
            // Only the last four characters of the card number are shown. For example, bank name X
            // with a number ending in 4321 gives "X   (4321)".
            tvCard.setText(new StringBuffer().append(bankBean.bankName).append("   (").append(bankCard.substring(bankCard.length() - 4)).append(")"));
        }
        btBankSure.setOnClickListener(new NoMultiClickListener() {
            @Override public void onNoMultiClick(View v) {
                ActivityUtils.startActivity1(mActivity, HomeActivity.class, null, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bankBean = (BankBean) getArguments().getSerializable("detail");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so the fragment does not keep them past its
        // view's lifetime.
        unbinder.unbind();
    }
}
