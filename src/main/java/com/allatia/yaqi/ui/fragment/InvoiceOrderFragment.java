/*
 * Shows the trips contained in one invoice. newInstance stores the invoice id in the arguments,
 * and onCreate reads it back into mInvoiceId. initEventAndData then sets the title, builds the
 * list, and requests that invoice's orders. mOrders is shared by the adapter and the network
 * callback: onSuccess appends the returned trips and tells the adapter to redraw. Each row shows a
 * formatted time, departure, destination and a coloured member amount.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceOrderBean;
import com.allatia.yaqi.utils.map.MapUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单所含行程
 */
public class InvoiceOrderFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate; both must use the same string or the id
     * comes back null.
     */
    private static final String INVOICE_ID = "invoiceId";
    private String mInvoiceId;
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.rv_invoice_order)
    RecyclerView mRvInvoiceOrder;
    /**
     * Backing list handed to the adapter; it is filled in place, so the adapter sees new items
     * after notifyDataSetChanged without being rebuilt.
     */
    private List<InvoiceOrderBean> mOrders;
    private CommonAdapter<InvoiceOrderBean> mAdapter;

    /**
     * Passing the id through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static InvoiceOrderFragment newInstance(String invoiceId) {
        InvoiceOrderFragment fragment = new InvoiceOrderFragment();
        Bundle args = new Bundle();
        args.putString(INVOICE_ID, invoiceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mInvoiceId stays null, and that null is what goes into the request's
        // id parameter.
        if (getArguments() != null) {
            mInvoiceId = getArguments().getString(INVOICE_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_order;
    }

    @Override
    protected void initEventAndData() {

        mTvTitleName.setText("所含行程");
        // Must run before the request below, because onSuccess writes into the list and adapter
        // created here.
        initRecyclerView();

        mIbTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // Starts from the common parameter map built by RetrofitFactory and adds the invoice id
        // under the key id.
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        params.put("id", mInvoiceId);

        // The hosting activity's setThread transformer is applied with compose before subscribing.
        RetrofitFactory.getInstance()
                .API()
                .getInvoiceOrder(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<InvoiceOrderBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<InvoiceOrderBean>> t) throws Exception {
                        // A null payload leaves the list as it is; otherwise trips are appended,
                        // not replaced, so a second successful response would add its items after
                        // the first.
                        if (t.getData() != null) {
                            mOrders.addAll(t.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });

    }


    private void initRecyclerView() {
        mOrders = new ArrayList<>();

        mRvInvoiceOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<InvoiceOrderBean>(mContext, R.layout.item_invoice_order, mOrders) {
            @Override
            protected void convert(ViewHolder holder, InvoiceOrderBean invoiceOrderBean, int position) {
                String time;
                // Real-time orders show their creation time; every other type, including a null
                // type, shows the appointment time, and calling equals on the literal avoids a
                // NullPointerException there.
                if ("realTime".equals(invoiceOrderBean.type)) {
                    time = MapUtil.formatTime(invoiceOrderBean.createDate, "yyyy.MM.dd HH:mm");
                } else {
                    time = MapUtil.formatTime(invoiceOrderBean.appointmentDate, "yyyy.MM.dd HH:mm");
                }
                holder.setText(R.id.tv_invoice_order_time, time);
                holder.setText(R.id.tv_invoice_order_start, invoiceOrderBean.departure);
                holder.setText(R.id.tv_invoice_order_end, invoiceOrderBean.destination);


                // Only the amount text is coloured orange, and the character unit is appended
                // afterwards; SPAN_EXCLUSIVE_EXCLUSIVE keeps appended text from taking the colour.
                // For example, an amount that renders as 12 gives 12元 with just the two digits
                // orange.
                SpannableStringBuilder amountBuilder = SpannableStringBuilder.valueOf("" + invoiceOrderBean.memberAmount);
                amountBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)),
                        0, amountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                amountBuilder.append("元");
                holder.setText(R.id.tv_invoice_order_amount, amountBuilder);

                TextView tvMainStart = holder.getView(R.id.tv_invoice_order_start);
                TextView tvMainEnd = holder.getView(R.id.tv_invoice_order_end);
                // Icons are loaded and sized on every bind. setCompoundDrawables draws with the
                // bounds set here, so the bounds must be set first: an 8dp square icon with a 10dp
                // gap before the text.
                Drawable dStart = ContextCompat.getDrawable(mContext, R.drawable.shape_icon_start);
                Drawable dEnd = ContextCompat.getDrawable(mContext, R.drawable.shape_icon_end);
                int px = SizeUtils.dp2px(8f);
                int padding = SizeUtils.dp2px(10f);
                dStart.setBounds(0, 0, px, px);
                dEnd.setBounds(0, 0, px, px);
                tvMainStart.setCompoundDrawables(dStart, null, null, null);
                tvMainEnd.setCompoundDrawables(dEnd, null, null, null);
                tvMainStart.setCompoundDrawablePadding(padding);
                tvMainEnd.setCompoundDrawablePadding(padding);

            }
        };

        mRvInvoiceOrder.setAdapter(mAdapter);
    }
}
