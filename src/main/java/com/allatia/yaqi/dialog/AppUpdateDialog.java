/*
 * Shows a centered update prompt with cancel and confirm buttons. onCreate inflates the layout,
 * sizes the window through KdScreenAdapter, then finds the two views and wires their clicks.
 * Cancel dismisses the dialog, while confirm only forwards to the listener given by
 * setOnConfirmListener.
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
import com.allatia.yaqi.uiadapter.view.KdTextView;

/**
 * @func app升级弹框
 */
public class AppUpdateDialog extends AppCompatDialog {
    /*取消*/
    private KdTextView tvCancel;
    /*确定*/
    private KdTextView tvOk;

    public AppUpdateDialog(Context context) {
        super(context, R.style.NewLimitedTimeFromBottom);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(620);
        lp.height = KdScreenAdapter.getInstance().scaleY(250);
        lp.gravity = Gravity.CENTER;
        // The attributes must be written back to the window for the new width, height and gravity
        // to take effect.
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog; the listener must close it if needed, and with none
        // set the tap does nothing.
        tvOk.setOnClickListener(v -> {
            if (onConfirmListener != null){
                onConfirmListener.onConfirmListener();
            }
        });
    }

    private void initView() {
        tvCancel = findViewById(R.id.dialog_app_update_tv_cancel);
        tvOk = findViewById(R.id.dialog_app_update_tv_ok);
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener{
        void onConfirmListener();
    }

}
