/*
 * Centered dialog showing a passenger's share reward, with share and close images. onCreate sizes
 * the window through KdScreenAdapter and gravity, then initView binds the money text and both
 * images before initListener attaches the clicks; that order is needed because the listeners use
 * those fields. The caller supplies the amount through setData after the dialog is shown and may
 * swap the share artwork with switchShareImg.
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

/**
 * @func 乘客的分享福利
 */
public class DialogPassengerShareWelfare extends AppCompatDialog {


    private KdImageView ivClose;
    private KdImageView ivShare;
    private KdTextView tvMoney;

    public DialogPassengerShareWelfare(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_passenger_share_welfare);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(530);
        lp.height = KdScreenAdapter.getInstance().scaleY(1000);
        lp.gravity = Gravity.CENTER;
        // The edited width, height and centre gravity apply only after being written back to the
        // window.
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        // Close calls the listener's onPassengerCloseShareWelfareListener method. The dialog does not
        // dismiss itself, and with no listener the tap does nothing.
        ivClose.setOnClickListener(v -> {
            if (onPassengerCloseShareWelfareListener != null){
                onPassengerCloseShareWelfareListener.onPassengerCloseShareWelfareListener();
            }
        });
        // Share also leaves the dialog open; any follow-up, such as calling switchShareImg, is up
        // to the listener.
        ivShare.setOnClickListener(v -> {
            if (onShareClickListener != null){
                onShareClickListener.onShareClickListener();
            }
        });
    }

    private void initView() {
        tvMoney = findViewById(R.id.dialog_passenger_share_welfare_tv_money);
        ivShare = findViewById(R.id.dialog_passenger_share_welfare_iv_share);
        ivClose = findViewById(R.id.dialog_passenger_share_welfare_iv_close);
    }

    /**
     * Writes the raw double, so 8 shows as 8.0 and 8.25 as 8.25. tvMoney is bound only once
     * onCreate has run, so call this after show.
     */
    public void setData(double unfreeze) {
        tvMoney.setText(String.valueOf(unfreeze));
    }

    /**
     * Null or empty input is ignored and the previous amount stays on screen.
     */
    public void setData(String showFreeze) {
        if (TextUtils.isEmpty(showFreeze)){
            return;
        }
        tvMoney.setText(showFreeze);
    }

    /**
     * Guarded by a null check: before onCreate ivShare is unset and the call has no effect.
     */
    public void switchShareImg(){
        if (ivShare != null){
            ivShare.setImageResource(R.drawable.share_double_welfare);
        }
    }

    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener{
        void onShareClickListener();
    }

    /**
     * Each listener field is read at click time, so a new setter call takes effect on the next
     * tap.
     */
    private OnPassengerCloseShareWelfareListener onPassengerCloseShareWelfareListener;

    public void setOnPassengerCloseShareWelfareListener(OnPassengerCloseShareWelfareListener onPassengerCloseShareWelfareListener) {
        this.onPassengerCloseShareWelfareListener = onPassengerCloseShareWelfareListener;
    }

    public interface OnPassengerCloseShareWelfareListener{
        void onPassengerCloseShareWelfareListener();
    }

}
