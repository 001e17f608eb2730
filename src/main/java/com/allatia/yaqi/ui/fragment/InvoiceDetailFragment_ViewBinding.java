/*
 * Finds each annotated view of InvoiceDetailFragment in the inflated layout, stores it in the
 * matching field, and clears them all again on unbind. Binding must happen before initEventAndData
 * or initUi read these fields. Code that runs after unbind sees every one of them as null.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class InvoiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as released.
   */
  private InvoiceDetailFragment target;

  @UiThread
  public InvoiceDetailFragment_ViewBinding(InvoiceDetailFragment target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the layout or the view is not of the stated class.
    // The quoted field name goes into that error message.
    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mTvInvoiceDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_status, "field 'mTvInvoiceDetailStatus'", TextView.class);
    target.mTvInvoiceDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_time, "field 'mTvInvoiceDetailTime'", TextView.class);
    target.mTvInvoiceDetailEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_email, "field 'mTvInvoiceDetailEmail'", TextView.class);
    // Both the electronic and the paper sections are looked up as LinearLayout, so the layout must
    // declare rl_paper as a LinearLayout or a subclass too.
    target.mLlElectronic = Utils.findRequiredViewAsType(source, R.id.ll_electronic, "field 'mLlElectronic'", LinearLayout.class);
    target.mRlPaper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'mRlPaper'", LinearLayout.class);
    target.mTvInvoiceDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_title, "field 'mTvInvoiceDetailTitle'", TextView.class);
    target.mTvInvoiceDetailPeopleId = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_people_id, "field 'mTvInvoiceDetailPeopleId'", TextView.class);
    target.mTvInvoiceDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_content, "field 'mTvInvoiceDetailContent'", TextView.class);
    target.mTvInvoiceDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_amount, "field 'mTvInvoiceDetailAmount'", TextView.class);
    target.mTvInvoiceDetailSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_submit_time, "field 'mTvInvoiceDetailSubmitTime'", TextView.class);
    target.mTvInvoiceDetailOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_order_count, "field 'mTvInvoiceDetailOrderCount'", TextView.class);
    target.mTvInvoiceDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_order_time, "field 'mTvInvoiceDetailOrderTime'", TextView.class);
    target.mLlInvoiceDetailOrder = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail_order, "field 'mLlInvoiceDetailOrder'", LinearLayout.class);
    target.mLlInvoiceDetailEnter = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail_enter, "field 'mLlInvoiceDetailEnter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the views can still be cleared after the field itself is
    // nulled.
    InvoiceDetailFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the fragment no longer holds the old view tree. A callback that
    // runs after this point sees null fields.
    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mTvInvoiceDetailStatus = null;
    target.mTvInvoiceDetailTime = null;
    target.mTvInvoiceDetailEmail = null;
    target.mLlElectronic = null;
    target.mRlPaper = null;
    target.mTvInvoiceDetailTitle = null;
    target.mTvInvoiceDetailPeopleId = null;
    target.mTvInvoiceDetailContent = null;
    target.mTvInvoiceDetailAmount = null;
    target.mTvInvoiceDetailSubmitTime = null;
    target.mTvInvoiceDetailOrderCount = null;
    target.mTvInvoiceDetailOrderTime = null;
    target.mLlInvoiceDetailOrder = null;
    target.mLlInvoiceDetailEnter = null;
  }
}
