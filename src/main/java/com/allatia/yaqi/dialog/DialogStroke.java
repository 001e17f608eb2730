/*
 * Shows a bottom-docked fare dialog with a coupon deduction count, a fee, a reserve button, a
 * close icon and a fee-details icon. The tag given to the constructor picks the reserve button's
 * text in setData and is passed back with the fare data when the fee icon is tapped. setData
 * stores the CalculateFareData, so the fee listener receives null until setData has accepted data.
 */
package com.allatia.yaqi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class DialogStroke extends Dialog {
    private KdTextView tvDeduction; //优惠券抵扣
    private KdButton btnReserve;
    private KdImageView ivClose;
    /**
     * Called with no arguments when the reserve button is tapped; a tap does nothing while it is
     * unset.
     */
    private OnReserveSpecialListener onReserveSpecialListener;
    private KdTextView tvMoney; //费用
    private KdImageView ivFee;  //费用详情
    private int tag;                //0表示预约专车，2表示预约快车
    /**
     * Holds the last data accepted by setData and stays null until then.
     */
    private CalculateFareData calculateFareData;
    private OnFeeClickListener onFeeClickListener;

    public DialogStroke(Context context, int tag) {
        super(context, R.style.FromBottom);
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stroke);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(718);
        lp.height = KdScreenAdapter.getInstance().scaleY(580);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // initView must come before initListener, which sets click listeners on the views that
        // initView looks up.
        initView();
        initListener();
    }

    private void initListener() {
        btnReserve.setOnClickListener(v -> {
            if (onReserveSpecialListener != null) onReserveSpecialListener.onReserveSpecialListener();
        });
        ivClose.setOnClickListener(v -> dismiss());
        btnReserve.setOnClickListener(v -> {
            if (onReserveSpecialListener != null) onReserveSpecialListener.onReserveSpecialListener();
        });
        ivFee.setOnClickListener(v -> {
            if (onFeeClickListener != null) {
                onFeeClickListener.onFeeClickListener(calculateFareData,tag);
            }
        });
    }

    private void initView() {
        tvDeduction = findViewById(R.id.dialog_stroke_tv_deduction);
        btnReserve = findViewById(R.id.dialog_stroke_btn_reserve);
        ivClose = findViewById(R.id.dialog_stroke_iv_close);
        tvMoney = findViewById(R.id.dialog_stroke_tv_money);
        ivFee = findViewById(R.id.dialog_stroke_iv_fee);
    }

    public void setOnReserveSpecialListener(OnReserveSpecialListener onReserveSpecialListener) {
        this.onReserveSpecialListener = onReserveSpecialListener;
    }

    public void setOnFeeClickListener(OnFeeClickListener onFeeClickListener) {
        this.onFeeClickListener = onFeeClickListener;
    }

    public void setData(CalculateFareData data) {
        // Returns without changes when data or its datas part is null, so the previous texts and
        // stored data remain. It must run after onCreate, because the text views are bound there.
        if (data == null || data.getDatas() == null) return;
        calculateFareData = data;
        // Appending an empty string turns the count into a String before it is passed to setText.
        tvDeduction.setText(data.getDatas().getUxdCount() + "");
        // Tags other than 0 and 2 leave the button with its layout text.
        if (tag == 0) {
            btnReserve.setText("预约专车");
        } else if (tag == 2) {
            btnReserve.setText("预约快车");
        }
        tvMoney.setText(data.getDatas().getFee());
    }

    public interface OnReserveSpecialListener {
        void onReserveSpecialListener();
    }

    public interface OnFeeClickListener {
        void onFeeClickListener(CalculateFareData data, int tag);
    }
}
