/*
 * Builds the header view of the time-limited sale list from the header_limited_time_sale layout
 * and passes its user actions outward. The constructor inflates the layout, looks up the child
 * views, then wires the click handlers and the countdown callback. This order is required because
 * initListener uses the fields that initView fills. Callers add getView() to their own layout and
 * call setData to fill the tip and start the countdown. They can also register any of four
 * optional listeners, each null-checked when its event fires.
 */
package com.allatia.yaqi.ui.fragment.limitedtime.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.CountDownTimerView;

public class LimitedTimeSaleHeader implements CountDownTimerView.OnCountDownFinish {
    private View rootView;
    private CountDownTimerView countDownView;
    private KdRelativeLayout rlGoCalculate;
    private KdLinearLayout llMore;
    private KdImageView ivClose;
    private KdTextView tvConsumptionTip;

    /**
     * Inflated with a null parent, so the root's layout params take effect only once the caller
     * adds the view to a parent.
     */
    @SuppressLint("InflateParams")
    public LimitedTimeSaleHeader(Context context) {
        // A null context fails at once, before anything is inflated.
        if (context == null)
            throw new IllegalArgumentException("请传递context参数");

        rootView = LayoutInflater.from(context)
                .inflate(R.layout.header_limited_time_sale, null);

        initView(rootView);
        initListener();
    }

    /**
     * Each handler reads its listener field when the event fires, so listeners set after
     * construction still get events; with none set, the event is ignored.
     */
    private void initListener() {
        countDownView.setOnCountDownFinish(this);

        rlGoCalculate.setOnClickListener(v -> {
            if (onGoCalculateListener != null)
                onGoCalculateListener.onGoCalculateListener();
        });

        ivClose.setOnClickListener(v -> {
            if (onCloseDialogListener != null)
                onCloseDialogListener.onCloseDialogListener();
        });

        llMore.setOnClickListener(v -> {
            if (onMoreClickListener != null)
                onMoreClickListener.onMoreClickListener();
        });
    }

    private void initView(View rootView) {
        if (rootView == null)
            return;

        countDownView = rootView.findViewById(R.id.header_limited_time_sale_count_down);
        rlGoCalculate = rootView.findViewById(R.id.header_limited_time_sale_rl_go_calculate);
        llMore = rootView.findViewById(R.id.header_limited_time_sale_ll_more);
        ivClose = rootView.findViewById(R.id.header_limited_time_sale_iv_close);
        tvConsumptionTip = rootView.findViewById(R.id.header_limited_time_sale_tv_consumption_tip);
    }

    /**
     * countDownView calls this when its time runs out, having been registered in initListener; the
     * event is passed on to the listener set through setOnCountDownFinish.
     */
    @Override
    public void onCountDownFinish() {
        if (onCountDownFinish != null)
            onCountDownFinish.onCountDownFinish();
    }

    public void setOnCloseDialogListener(OnCloseDialogListener onCloseDialogListener) {
        this.onCloseDialogListener = onCloseDialogListener;
    }

    /**
     * Notified when the close icon is tapped.
     */
    public interface OnCloseDialogListener {
        void onCloseDialogListener();
    }

    public View getView() {
        return rootView;
    }

    /**
     * The countdown string goes unchanged to CountDownTimerView.setTime, which decides what format
     * it accepts.
     */
    public void setData(String countdown, String desc) {
        tvConsumptionTip.setText(desc);
        countDownView.setTime(countdown);
    }

    private OnCountDownFinish onCountDownFinish;

    /**
     * Separate from CountDownTimerView.OnCountDownFinish, which has the same name and is
     * implemented by this class itself.
     */
    public interface OnCountDownFinish {
        void onCountDownFinish();
    }

    private OnMoreClickListener onMoreClickListener;

    /**
     * Notified when the "more" area is tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClickListener();
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    private OnCloseDialogListener onCloseDialogListener;

    private OnGoCalculateListener onGoCalculateListener;

    /**
     * Notified when the go-calculate area is tapped.
     */
    public interface OnGoCalculateListener {
        void onGoCalculateListener();
    }

    public void setOnGoCalculateListener(OnGoCalculateListener onGoCalculateListener) {
        this.onGoCalculateListener = onGoCalculateListener;
    }

    public void setOnCountDownFinish(OnCountDownFinish onCountDownFinish) {
        this.onCountDownFinish = onCountDownFinish;
    }
}
