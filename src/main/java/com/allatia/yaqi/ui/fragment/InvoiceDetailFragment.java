/*
 * Shows the details of one invoice, chosen by an id passed in the fragment arguments. newInstance
 * stores the id and onCreate reads it back. initEventAndData sets the title bar and requests the
 * invoice. On success, initUi turns the type and status codes into display text, switches between
 * the paper and electronic sections and fills the text views. Two rows open InvoiceOrderFragment
 * for the same id.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceDetailBean;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;

import java.util.HashMap;

public class InvoiceDetailFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String INVOICE_ID = "invoice_id";

    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.tv_invoice_detail_status)
    TextView mTvInvoiceDetailStatus;
    @BindView(R.id.tv_invoice_detail_time)
    TextView mTvInvoiceDetailTime;
    @BindView(R.id.tv_invoice_detail_email)
    TextView mTvInvoiceDetailEmail;
    @BindView(R.id.ll_electronic)
    LinearLayout mLlElectronic;
    @BindView(R.id.rl_paper)
    LinearLayout mRlPaper;
    @BindView(R.id.tv_invoice_detail_title)
    TextView mTvInvoiceDetailTitle;
    @BindView(R.id.tv_invoice_detail_people_id)
    TextView mTvInvoiceDetailPeopleId;
    @BindView(R.id.tv_invoice_detail_content)
    TextView mTvInvoiceDetailContent;
    @BindView(R.id.tv_invoice_detail_amount)
    TextView mTvInvoiceDetailAmount;
    @BindView(R.id.tv_invoice_detail_submit_time)
    TextView mTvInvoiceDetailSubmitTime;
    @BindView(R.id.tv_invoice_detail_order_count)
    TextView mTvInvoiceDetailOrderCount;
    @BindView(R.id.tv_invoice_detail_order_time)
    TextView mTvInvoiceDetailOrderTime;
    @BindView(R.id.ll_invoice_detail_order)
    LinearLayout mLlInvoiceDetailOrder;
    @BindView(R.id.ll_invoice_detail_enter)
    LinearLayout mLlInvoiceDetailEnter;

    /**
     * Null if the fragment was created without arguments; it then goes into the request params as
     * null.
     */
    private String mInvoiceId;

    public static InvoiceDetailFragment newInstance(String invoiceId) {
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(INVOICE_ID, invoiceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInvoiceId = getArguments().getString(INVOICE_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_detail;
    }

    @Override
    protected void initEventAndData() {
        mTvTitleName.setText("发票详情");
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });

        getInvoiceDetail();
    }

    private void getInvoiceDetail() {
        // Starts from the common parameter map built by RetrofitFactory and adds the invoice id.
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("invoiceId", mInvoiceId);
        RetrofitFactory.getInstance().API()
                .getInvoiceDetail(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<InvoiceDetailBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<InvoiceDetailBean> t) {
                        InvoiceDetailBean data = t.getData();
                        // A response without data leaves the layout as it was inflated.
                        if (data != null) {
                            initUi(data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

    private void initUi(InvoiceDetailBean data) {
        // 发票类型
        String type = "";
        // data.type and data.status must be non-null, since a switch on a null String throws
        // NullPointerException. A value other than the listed cases leaves the label empty and
        // both sections at their layout visibility.
        switch (data.type) {
            case "paper":
                type = "纸质发票";
                // Paper invoices show the paper section and hide the electronic one; the
                // electronic case does the reverse.
                mRlPaper.setVisibility(View.VISIBLE);
                mLlElectronic.setVisibility(View.GONE);
                break;
            case "electronic":
                type = "电子发票";
                mRlPaper.setVisibility(View.GONE);
                mLlElectronic.setVisibility(View.VISIBLE);
                break;
        }

        // 发票状态
        String status = "";
        // Unknown status codes give an empty status text. The status is appended to the type text,
        // so paper with invoiced shows 纸质发票已开具.
        switch (data.status) {
            case "wait":
                status = "待开具";
                break;
            case "invoiced":
                status = "已开具";
                break;
            case "invoicedShipped":
                status = "已开具已发货";
                break;
        }

        // Formats the creation date with this pattern. The same text fills both the time field and
        // the submit-time field.
        String time = MapUtil.formatTime(data.createDate, "yyyy年MM月dd日 HH:mm");

        // 以下是初始化数据
        mTvInvoiceDetailStatus.setText(type + status);
        mTvInvoiceDetailTime.setText(time);

        mTvInvoiceDetailContent.setText(data.content);
        // Appends the currency unit, so an account of 120 shows as 120元.
        mTvInvoiceDetailAmount.setText(data.account + "元");
        mTvInvoiceDetailTitle.setText(data.title);
        mTvInvoiceDetailPeopleId.setText(data.taxpayerIdentityNumber);

        mTvInvoiceDetailSubmitTime.setText(time);
        mTvInvoiceDetailEmail.setText(data.email);

        // Always reports one invoice; an orderNumber of 3 gives 1张发票,含3个行程.
        mTvInvoiceDetailOrderCount.setText("1张发票,含" + data.orderNumber + "个行程");

        // This row and the one below both open the same order list for this invoice.
        mLlInvoiceDetailOrder.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The listeners are set only after data arrives, so the rows do nothing before the
                // first successful load.
                start(InvoiceOrderFragment.newInstance(mInvoiceId));
            }
        });

        mLlInvoiceDetailEnter.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                start(InvoiceOrderFragment.newInstance(mInvoiceId));
            }
        });
    }
}
