/*
 * Assigns each of InvoiceMakeFragment's thirteen view fields from the view with the matching id in
 * the source layout, cast to the field's declared type, and sets them all back to null on unbind.
 * Every lookup is required, and the quoted field description names the field in the error raised
 * when a view is missing or has another type. The constructor and unbind must stay in step with
 * the fragment's bound fields, so adding a field means adding both its lookup and its reset here.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class InvoiceMakeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null doubles as the marker that the bindings
     * have been cleared.
     */
    private InvoiceMakeFragment target;

    @UiThread
    public InvoiceMakeFragment_ViewBinding(InvoiceMakeFragment target, View source) {
        this.target = target;

        target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
        target.rbInvoiceCompony = Utils.findRequiredViewAsType(source, R.id.rb_invoice_compony, "field 'rbInvoiceCompony'", RadioButton.class);
        target.rbInvoicePersonal = Utils.findRequiredViewAsType(source, R.id.rb_invoice_personal, "field 'rbInvoicePersonal'", RadioButton.class);
        target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.etInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_invoice_number, "field 'etInvoiceNumber'", EditText.class);
        target.etInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_email, "field 'etInvoiceEmail'", EditText.class);
        target.etInvoiceMemo = Utils.findRequiredViewAsType(source, R.id.et_invoice_memo, "field 'etInvoiceMemo'", EditText.class);
        target.btnInvoiceSubmit = Utils.findRequiredViewAsType(source, R.id.btn_invoice_submit, "field 'btnInvoiceSubmit'", Button.class);
        target.tvInvoiceRule = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rule, "field 'tvInvoiceRule'", TextView.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceMakeFragment target = this.target;
        // Calling unbind twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field in the fragment is null, so code in the fragment must
        // not touch these views once unbind has run.
        target.ibTitleBack = null;
        target.tvTitleName = null;
        target.tvTitleOther = null;
        target.rbInvoiceCompony = null;
        target.rbInvoicePersonal = null;
        target.rgInvoiceType = null;
        target.etInvoiceTitle = null;
        target.etInvoiceNumber = null;
        target.etInvoiceEmail = null;
        target.etInvoiceMemo = null;
        target.btnInvoiceSubmit = null;
        target.tvInvoiceRule = null;
        target.tvInvoiceAmount = null;
    }
}
