/*
 * Shows a paged list of past invoices. Setup builds a RecyclerView whose CommonAdapter renders
 * rows from mDatas, wrapped in a HeaderRecyclerAndFooterWrapperAdapter that can show an
 * end-of-list footer. getHistoryList fetches one page of ten per call using the page counter,
 * appends the results to mDatas and refreshes the wrapper. It runs once at setup and again each
 * time the scroll listener reports the end of the list. Tapping a row opens InvoiceDetailFragment
 * for that invoice's id.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.InvoiceHistoryBean;
import com.allatia.yaqi.ui.adapter.CommonAdapter;
import com.allatia.yaqi.ui.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.allatia.yaqi.ui.adapter.OnItemClickListener;
import com.allatia.yaqi.ui.adapter.holder.ViewHolder;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceHistoryFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.rv_invoice_history)
    RecyclerView mRvInvoiceHistory;
    /**
     * The adapter holds this same list instance, so appending here and then notifying the wrapper
     * is how new rows appear.
     */
    private List<InvoiceHistoryBean> mDatas;
    /**
     * Outer adapter set on the RecyclerView; its footer count also marks that the end of the list
     * has been shown, so the footer is added at most once.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mWrapper;
    /**
     * Next page number to request, starting at 1; it is advanced after every successful response,
     * including one whose data is null.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_history;
    }

    @Override
    protected void initEventAndData() {
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        mTvTitleName.setText(R.string.invoice_history_title);
        // Must be created before the adapter below, which is given this reference rather than a
        // copy.
        mDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvInvoiceHistory.setLayoutManager(layoutManager);
        // The listener uses the layout manager to detect the last visible item; its currentPage
        // argument is ignored, and the fragment's own page counter decides what is fetched.
        mRvInvoiceHistory.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Reaching the end of the list appends the next page.
                getHistoryList();
            }
        });
        CommonAdapter<InvoiceHistoryBean> commonAdapter = new CommonAdapter<InvoiceHistoryBean>(mContext, R.layout.item_invoice_history, mDatas) {
            @Override
            public void convert(ViewHolder holder, InvoiceHistoryBean contentBean) {
                String time = MapUtil.formatTime(contentBean.createDate, "yyyy.MM.dd HH:mm");
                holder.setText(R.id.tv_invoice_history_time, time);
                // Any type other than "electronic" or "paper" leaves the type label empty.
                String type = "";
                if ("electronic".equals(contentBean.type)) {
                    type = "电子发票";
                }else if ("paper".equals(contentBean.type)) {
                    type = "纸质发票";
                }
                holder.setText(R.id.tv_invoice_history_type, type);

                // The switch has no default branch, so an unrecognised status shows an empty
                // label.
                String status = "";
                switch (contentBean.status) {
                    case "invoiced":
                        status = "已开具";
                        break;
                    case "wait":
                        status = "待开具";
                        break;
                    case "invoicedShipped":
                        status = "已开具已发货";
                        break;
                }
                holder.setText(R.id.tv_invoice_history_status, status);
                SpannableStringBuilder amountBuilder = SpannableStringBuilder.valueOf(contentBean.account + "");
                // The span covers only the number's characters and is exclusive at both ends, so
                // the unit character appended next keeps the default colour; for example, an
                // account of 25.5 shows "25.5" in orange followed by the plain unit.
                amountBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_orange)), 0, amountBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountBuilder.append("元");
                holder.setText(R.id.tv_invoice_history_amount, amountBuilder);
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener<InvoiceHistoryBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, InvoiceHistoryBean contentBean, int position) {
                // The numeric id is turned into a String by concatenation, because the detail
                // fragment takes its id as a String.
                start(InvoiceDetailFragment.newInstance(contentBean.id + ""));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, InvoiceHistoryBean contentBean, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        // Header binding does nothing because this screen never adds header views.
        mWrapper = new HeaderRecyclerAndFooterWrapperAdapter(commonAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };
        mRvInvoiceHistory.setAdapter(mWrapper);
        // Initial load, which requests page 1.
        getHistoryList();
    }

    private void getHistoryList() {
        HashMap<String, String> params = RetrofitFactory.getParams(true);
        // The page size of 10 must match the short-page threshold in onSuccess, or the end footer
        // would show too early or too late.
        params.put("pageSize", "10");
        params.put("pageNumber", "" + page);
        RetrofitFactory.getInstance().API().getInvoiceHistory(params).compose(mActivity.setThread()).subscribe(new BaseObserver<List<InvoiceHistoryBean>>(mContext) {
            @Override
            protected void onSuccess(HttpResult<List<InvoiceHistoryBean>> t) throws Exception {
                // Incremented before the null check, so a response with null data still moves on
                // to the next page.
                page++;
                if (null == t.getData()) {
                    return;
                }
                mDatas.addAll(t.getData());
                List<InvoiceHistoryBean> data = t.getData();
                // A short page means there is nothing more to load: show the end footer once
                if ((data.size() == 0 || data.size() < 10) && mWrapper.getFooterViewCount() == 0) {
                    // Inflated against the RecyclerView for its layout params but not attached,
                    // because the wrapper attaches it as a footer; for example, a page of 7 items
                    // adds the footer, while a full page of 10 leaves the list open for another
                    // load.
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.footer_stream, mRvInvoiceHistory, false);
                    mWrapper.addFooterView(inflate);
                }
                // The wrapper is notified rather than the inner adapter so that positions which
                // include the footer are recomputed.
                mWrapper.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // A failed request also shows the end footer once; page is not advanced, so any
                // later load asks for the same page again.
                if (mWrapper.getFooterViewCount() == 0) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.footer_stream, mRvInvoiceHistory, false);
                    mWrapper.addFooterView(inflate);
                    mWrapper.notifyDataSetChanged();
                }
            }
        });
    }
}
