/*
 * Shows a centered dialog with a single image loaded from a URL; tapping the image reports to the
 * caller and tapping the cancel icon dismisses the dialog. The caller shows it, passes the image
 * address through setData and registers the tap callback. setData needs the image view that
 * onCreate looks up, so it works only after the dialog is shown.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.utils.GlideLoadUtils;

/**
 *   老用户分红
 */
public class OldDividendDialog extends AppCompatDialog {
    private KdImageView ivLogo;
    private ImageView ivCancel;
    private OnDividendListener onDividendListener;

    public OldDividendDialog(@NonNull Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_old_dividend);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Scaled to 560 by 1000 design units and centered.
        lp.width = KdScreenAdapter.getInstance().scaleX(560);
        lp.height = KdScreenAdapter.getInstance().scaleY(1000);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        initView();
        initListener();
    }

    private void initListener() {
        // The tap is silently ignored when no listener has been set.
        ivLogo.setOnClickListener(v -> {
            if(onDividendListener !=null){
                onDividendListener.onDividendListener();
            }
        });

        ivCancel.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        ivLogo = findViewById(R.id.dialog_old_dividend_iv_logo);
        ivCancel = findViewById(R.id.dialog_old_dividend_iv_cancel);
    }

    /**
     * Each call reloads ivLogo with the given address and leaves the tap listener as it is.
     */
    public void setData(String url){
        GlideLoadUtils.load(getContext(),url,ivLogo);
    }

    public void setOnDividendListener(OnDividendListener onDividendListener) {
        this.onDividendListener = onDividendListener;
    }

    public interface OnDividendListener{
        void onDividendListener();
    }
}
