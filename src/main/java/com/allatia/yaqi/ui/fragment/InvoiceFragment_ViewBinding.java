/*
 * Fills InvoiceFragment's annotated view fields by finding each view id under the given root view
 * and casting it to the field's type, and sets every field back to null on unbind.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  @UiThread
  public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
    target.tvInvoiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_invoice_msg, "field 'tvInvoiceMsg'", TextView.class);
    target.btnInvoiceNext = Utils.findRequiredViewAsType(source, R.id.btn_invoice_next, "field 'btnInvoiceNext'", Button.class);
    target.cbInvoiceAll = Utils.findRequiredViewAsType(source, R.id.cb_invoice_all, "field 'cbInvoiceAll'", CheckBox.class);
    target.llInvoiceCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_invoice_check_all, "field 'llInvoiceCheckAll'", LinearLayout.class);
    target.srlInvoice = Utils.findRequiredViewAsType(source, R.id.srl_invoice, "field 'srlInvoice'", SwipeRefreshLayout.class);
  }

  /**
   * Can succeed only once per binding; a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a repeated unbind be detected.
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.rvInvoice = null;
    target.tvInvoiceMsg = null;
    target.btnInvoiceNext = null;
    target.cbInvoiceAll = null;
    target.llInvoiceCheckAll = null;
    target.srlInvoice = null;
  }
}
