/*
 * Centered dialog showing a driver's share reward amount, with a share image and a close icon.
 * onCreate sizes the window through KdScreenAdapter, binds the views, then wires the clicks. Close
 * and share both just forward to optional listeners, so the dialog never dismisses itself. Callers
 * fill in the amount with one of the setData overloads and can call switchShareImg to swap the
 * share image.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class DialogDriverShareWelfare extends AppCompatDialog {

    private KdImageView ivClose;
    private KdImageView ivShare;
    private KdTextView tvMoney;

    public DialogDriverShareWelfare(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_share_welfare);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(530);
        lp.height = KdScreenAdapter.getInstance().scaleY(1000);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        // Close does not call dismiss; the caller's listener must close the dialog.
        ivClose.setOnClickListener(v -> {
            if (onDriverCloseShareWelfareListener != null){
                onDriverCloseShareWelfareListener.onDriverCloseShareWelfareListener();
            }
        });
        ivShare.setOnClickListener(v -> {
            if (onShareClickListener != null){
                onShareClickListener.onShareClickListener();
            }
        });
    }

    private void initView() {
        tvMoney = findViewById(R.id.dialog_driver_share_welfare_tv_money);
        ivShare = findViewById(R.id.dialog_driver_share_welfare_iv_share);
        ivClose = findViewById(R.id.dialog_driver_share_welfare_iv_close);
    }



    /**
     * An empty or null string leaves the current text unchanged. Like the double overload, this
     * uses tvMoney, which initView sets only in onCreate, so call it after the dialog is shown.
     */
    public void setData(String showFreeze) {
        if (TextUtils.isEmpty(showFreeze)){
            return;
        }
        tvMoney.setText(showFreeze);
    }

    /**
     * String.valueOf writes the double as-is, so 12.5 shows as 12.5 and 12 shows as 12.0, with no
     * rounding or currency formatting.
     */
    public void setData(double unfreeze) {
        tvMoney.setText(String.valueOf(unfreeze));
    }

    /**
     * Before onCreate ivShare is still null, so the call does nothing and the image swap is lost
     * rather than applied later.
     */
    public void switchShareImg(){
        if (ivShare != null){
            ivShare.setImageResource(R.drawable.driver_share_after_icon);
        }

    }

    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener{
        void onShareClickListener();
    }

    private OnDriverCloseShareWelfareListener onDriverCloseShareWelfareListener;

    public void setOnDriverCloseShareWelfareListener(OnDriverCloseShareWelfareListener onDriverCloseShareWelfareListener) {
        this.onDriverCloseShareWelfareListener = onDriverCloseShareWelfareListener;
    }

    public interface OnDriverCloseShareWelfareListener{
        void onDriverCloseShareWelfareListener();
    }

}
