/*
 * Bottom dialog with a phone field, an address-book row and an OK button. onCreate sizes the
 * window through KdScreenAdapter and gravity, then initView binds the three views before
 * initListener attaches clicks. OK only forwards to the optional take-car listener, so the dialog
 * stays open until the caller dismisses it.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdEditText;

public class DialogChooseRider extends AppCompatDialog {

    private KdButton btnOk;
    private KdEditText etPhone;
    private KdLinearLayout llSelectAddressBook;

    public DialogChooseRider(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_rider);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(718);
        lp.height = KdScreenAdapter.getInstance().scaleY(598);
        lp.gravity = Gravity.BOTTOM;
        // The edited LayoutParams take effect only once written back with setAttributes.
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        // Nothing from the phone field is passed along; a listener that needs the number gets no
        // value from this callback.
        btnOk.setOnClickListener(v -> {
            if (onTakeCarListener != null){
                onTakeCarListener.onTakeCarListener();
            }
        });
        llSelectAddressBook.setOnClickListener(v -> {

        });
    }

    private void initView() {
        btnOk = findViewById(R.id.dialog_choose_rider_btn_ok);
        etPhone = findViewById(R.id.dialog_choose_rider_et_phone);
        llSelectAddressBook = findViewById(R.id.dialog_choose_rider_ll_select_address_book);
    }


    /**
     * Checked for null on each click, so setting it after show still works.
     */
    private OnTakeCarListener onTakeCarListener;

    public void setOnTakeCarListener(OnTakeCarListener onTakeCarListener) {
        this.onTakeCarListener = onTakeCarListener;
    }

    public interface OnTakeCarListener{
        void onTakeCarListener();
    }

}
