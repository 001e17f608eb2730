/*
 * Shows a countdown split into hour, minute and second text views and ticks once a second through
 * a Handler. setTime parses a count of seconds, draws it and queues the first tick. Each tick
 * lowers countDownTime by one, redraws it and queues the next tick, until a tick finds the count
 * at zero; that tick shows 00 in all three views and calls the finish listener. Message 1 is the
 * one pending tick that every path removes before queuing a new one. While the view is detached no
 * tick is pending, and on reattach the countdown picks up where it stopped.
 */
package com.allatia.yaqi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;

import java.util.Locale;

public class CountDownTimerView extends KdLinearLayout{
    private KdTextView tvHour;
    private KdTextView tvMinute;
    private KdTextView tvSecond;
    private View rootView;
    private OnCountDownFinish onCountDownFinish;
    /**
     * Remaining seconds. Only the handler lowers it once a countdown is running.
     */
    private int countDownTime;

    public CountDownTimerView(Context context) {
        this(context,null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       inflaterView(context);
    }

    private void inflaterView(Context context) {
        if (context == null) return;
        rootView = LayoutInflater.from(context).inflate(R.layout.header_count_down_layout, this);
        initView();
    }


    private void initView() {
        if (rootView == null)return;
        tvHour = rootView.findViewById(R.id.header_count_down_layout_tv_hour);
        tvMinute = rootView.findViewById(R.id.header_count_down_layout_tv_minute);
        tvSecond = rootView.findViewById(R.id.header_count_down_layout_tv_second);
    }

    /**
     * Takes seconds as a decimal string. Empty, zero or negative input is ignored, and text that
     * is not a number is logged. A second call with a positive value replaces the pending tick,
     * so the countdown restarts from the new value.
     */
    public void setTime(String countDownTime){
        if (TextUtils.isEmpty(countDownTime)) return;
        try {
            // The field is assigned before the positive check. So a zero or negative value passed
            // in while a tick is pending makes that tick end the countdown and call the finish
            // listener.
            this.countDownTime = Integer.valueOf(countDownTime);
            if (this.countDownTime > 0){
                initTimer();
            }
        } catch (Exception e) {
            Log.e("devuser", "e--->" + e);
        }
    }

    private void initTimer() {
        calculateTime(countDownTime);
        // Removing any pending tick first keeps a single tick chain alive. Without it, two setTime
        // calls would count down twice per second.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,1000);
    }

    private boolean tickPaused;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tickPaused) {
            tickPaused = false;
            // Clears any tick that setTime queued while the view was detached, so that reattaching
            // does not start a second chain.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether a tick was pending, so that only a running countdown is resumed when the
        // view is attached again. A finished or never-started countdown stays stopped.
        tickPaused = handler.hasMessages(1);
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view, and every tick touches the TextViews on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: setTime("2") shows 00:00:02. The first tick shows 00:00:01 and the second
            // shows 00:00:00. The third tick finds 0 and fires the finish listener, so the
            // listener runs one second after the display reaches zero.
            if (countDownTime <= 0){
                countDownFinish();
                if (onCountDownFinish != null)onCountDownFinish.onCountDownFinish();
                return;
            }
            countDownTime--;
            //handler计算时间
            calculateTime(countDownTime);
            handler.sendEmptyMessageDelayed(1,1000);
        }
    };

    @SuppressLint("SetTextI18n")
    private void countDownFinish() {
        tvHour.setText("00");
        tvMinute.setText("00");
        tvSecond.setText("00");
    }

    /**
     * 通过剩余时间计算倒计时
     */
    private void calculateTime(long Time) {
        // Worked example: 3725 gives hour 1 with remainder 125, then minute 2 and second 5, which
        // displays as 01, 02, 05.
        int time = (int) Time;
        int hour,minute,second;//时，分，秒
        hour = time / 3600;//剩余的小时
        time %= 3600;      //剩下的秒数 = 时间 - 小时*3600;
        minute = time / 60; //剩余的分钟
        time %= 60;         //剩余的秒数
        second = time;

        //配置显示文字
        //时
        if (hour<10){
            if (hour == 0){
                tvHour.setText("00");
            }else {
                tvHour.setText(String.format("0%d",hour));
            }
        }else {
            tvHour.setText(String.format(Locale.getDefault(),"%d",hour));
        }
        //分
        if (minute<10){
            if (minute == 0){
                tvMinute.setText("00");
            }else {
                tvMinute.setText(String.format("0%d",minute));
            }
        }else {
            tvMinute.setText(String.format(Locale.getDefault(),"%d",minute));
        }

        //秒
        if (second<10){
            if (second == 0){
                tvSecond.setText("00");
            }else {
                tvSecond.setText(String.format("0%d",second));
            }
        }else {
            tvSecond.setText(String.format(Locale.getDefault(),"%d",second));
        }
    }

    public void setOnCountDownFinish(OnCountDownFinish onCountDownFinish) {
        this.onCountDownFinish = onCountDownFinish;
    }

    public interface OnCountDownFinish{
        void onCountDownFinish();
    }
    /**
     * 设置倒计时字体大小
     * @param textSize 字号
     */
    public void setTextSize(int textSize){
        // Zero or negative sizes are ignored. Each size is applied to all three views through
        // KdScreenAdapter.
        if (textSize > 0){
            KdScreenAdapter.getInstance().scaleTextSize(tvHour,textSize);
            KdScreenAdapter.getInstance().scaleTextSize(tvMinute,textSize);
            KdScreenAdapter.getInstance().scaleTextSize(tvSecond,textSize);
        }
    }
}
