/*
 * Shows a centered dialog, 600 design units wide, that reuses the force-update layout and looks up
 * its title, button and list views. Touches outside and the back key are both ignored, so the
 * dialog stays up until code dismisses it.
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
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

/**
 *   订单取消状态Dialog
 */
public class OrderCancelStatusDialog extends AppCompatDialog {
    private KdTextView tvTitle;
    private KdButton btnUpdate;
    private KdRecyclerView recyclerView;

    public OrderCancelStatusDialog(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as ForceUpdateDialog, so the view ids looked up in initView
        // carry the force-update prefix.
        setContentView(R.layout.dialog_force_update);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is set; the height keeps the window's existing value.
        lp.width = KdScreenAdapter.getInstance().scaleX(600);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initListener();
    }

    private void initListener() {
    }

    private void initView() {
        btnUpdate = findViewById(R.id.dialog_force_update_btn_update);
        tvTitle = findViewById(R.id.dialog_force_update_tv_title);
        recyclerView = findViewById(R.id.dialog_force_update_recycler_view);
    }
}
