/*
 * Form for requesting an electronic invoice for a set of trip orders. newInstance stores the order
 * numbers and the total amount in the arguments, and onCreate reads them back. initEventAndData
 * then ties the title-type radio group to mType, the submit button to submitInvoice, and shows the
 * amount. submitInvoice checks the fields one at a time and stops with a toast at the first
 * failure; otherwise it sends every field with the order numbers and pops the fragment when the
 * request succeeds.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.utils.NoMultiClickListener;

import java.util.HashMap;

public class InvoiceMakeFragment extends BaseFragment {
    /**
     * These values are sent to the server as titleType.
     */
    private static final String TYPE_PERSONAL = "personal";
    private static final String TYPE_COMPONY = "enterprise";
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rb_invoice_compony)
    RadioButton rbInvoiceCompony;
    @BindView(R.id.rb_invoice_personal)
    RadioButton rbInvoicePersonal;
    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;
    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;
    @BindView(R.id.et_invoice_number)
    EditText etInvoiceNumber;
    @BindView(R.id.et_invoice_email)
    EditText etInvoiceEmail;
    @BindView(R.id.et_invoice_memo)
    EditText etInvoiceMemo;
    @BindView(R.id.btn_invoice_submit)
    Button btnInvoiceSubmit;
    @BindView(R.id.tv_invoice_rule)
    TextView tvInvoiceRule;
    @BindView(R.id.tv_invoice_amount)
    TextView tvInvoiceAmount;
    /**
     * Passed through unchanged as orderSns; its format is decided by the caller.
     */
    private String mSns;
    private double mAmount;
    private static final String SN = "sn";
    private static final String AMOUNT = "amount";
    /**
     * Starts as enterprise, so a tax number is required until the personal option is checked.
     */
    private String mType = TYPE_COMPONY;

    public InvoiceMakeFragment() {
    }

    /**
     * Values go into the arguments rather than fields, so they survive when the framework
     * re-creates the fragment through the empty constructor.
     */
    public static InvoiceMakeFragment newInstance(String sns, double amount) {
        InvoiceMakeFragment fragment = new InvoiceMakeFragment();
        Bundle args = new Bundle();
        args.putString(SN, sns);
        args.putDouble(AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mSns stays null and mAmount stays 0.0.
        if (getArguments() != null) {
            mSns = getArguments().getString(SN);
            mAmount = getArguments().getDouble(AMOUNT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_make;
    }

    @Override
    protected void initEventAndData() {
        tvTitleName.setText("按行程开票");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves mType unchanged.
                switch (checkedId) {
                    case R.id.rb_invoice_compony:
                        mType = TYPE_COMPONY;
                        break;
                    case R.id.rb_invoice_personal:
                        mType = TYPE_PERSONAL;
                        break;
                }
            }
        });
        btnInvoiceSubmit.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                submitInvoice();
            }
        });
        tvInvoiceRule.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
            }
        });
        // Uses Java's double-to-string conversion, so 30 shows as "30.0" and 12.5 as "12.5"; only
        // the number is coloured, and the unit character is appended outside the span.
        SpannableStringBuilder amountBuilder = SpannableStringBuilder.valueOf(mAmount+"");
        amountBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)), 0, amountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountBuilder.append("元");
        tvInvoiceAmount.setText(amountBuilder);
    }

    private void submitInvoice() {
        // The checks run in order: title, then tax number (enterprise only), then email presence,
        // then email format. The first failure shows a toast and returns without sending a
        // request.
        String title = etInvoiceTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请填写发票抬头");
            return;
        }
        String number = etInvoiceNumber.getText().toString().trim();
        if (mType.equals(TYPE_COMPONY) && TextUtils.isEmpty(number)) {
            ToastUtils.showShort("企业抬头必须填写税号");
            return;
        }
        String email = etInvoiceEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("请填写电子邮件");
            return;
        }
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort("请输入正确的电子邮件");
            return;
        }
        String memo = etInvoiceMemo.getText().toString().trim();
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("titleType", mType);
        params.put("title", title);
        // For personal titles the number may be an empty string, and it is still sent.
        params.put("taxpayerIdentityNumber", number);
        params.put("content", "客运服务费");
        params.put("memo", memo);
        // Address/phone and bank account are always sent empty, and the content is a fixed label.
        params.put("addressPhone", "");
        params.put("bankAccount", "");
        params.put("email", email);
        params.put("orderSns", mSns);
        RetrofitFactory.getInstance().API().invoiceElectronic(params).compose(mActivity.setThread()).subscribe(new BaseObserver(mContext) {
            @Override
            protected void onSuccess(HttpResult t) throws Exception {
                // Shows a confirmation and then returns to the previous screen.
                ToastUtils.showShort("提交成功");
                pop();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }
}
