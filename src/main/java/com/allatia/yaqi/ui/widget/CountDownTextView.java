/*
 * Verification-code button that counts down on its own text. A touch while idle goes to the
 * listener's onClick or, with no listener, starts the countdown directly; while the countdown
 * runs, the view is unclickable and refuses touches. Each tick shows the remaining seconds, and
 * when the timer finishes or stopCountDown is called, the finish text is shown and clicking is
 * allowed again. The inner TimeCount reads millisInFuture and countDownInterval when it is
 * constructed.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CountDownTextView extends AppCompatTextView {
    private static final String FINISHTEXT = "重新获取";
    private static final String INITTEXT = "获取验证码";
    /**
     * Tick period in milliseconds; it is read only when a TimeCount is created.
     */
    private int countDownInterval = 1000;
    private String mStartText;
    private String mFinishText;
    //开始计时时间，默认1分钟
    private long millisInFuture;
    private final int CODE = 1;
    private final int TIME = 2;
    // 类型 2:时间  1:验证码
    private int type;
    /**
     * Created on the first startCountDown and then reused, so changing millisInFuture or
     * countDownInterval afterwards has no effect unless a new timer is supplied through
     * setTimeCount.
     */
    private CountDownTimer timeCount;
    private OnStateChangeListener mOnStateChangeListener;

    /**
     * True from startCountDown until endCountDown; while it is set, onTouchEvent refuses every
     * touch.
     */
    private boolean isRuning;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    public void setCountDownInterval(int countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public boolean isRuning() {
        return isRuning;
    }

    public void setRuning(boolean runing) {
        isRuning = runing;
    }

    public void setmFinishText(String mFinishText) {
        this.mFinishText = mFinishText;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setmStartText(String mStartText) {
        this.mStartText = mStartText;
    }

    public void setTimeCount(CountDownTimer timeCount) {
        this.timeCount = timeCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 初始化控件属性
     */
    public void initData() {
        mStartText = INITTEXT;
        setText(mStartText);
        mFinishText = FINISHTEXT;
        // Default duration of 60,000 ms, that is 60 one-second ticks with the default interval.
        millisInFuture = 60 * 1000;
        type = CODE;
    }

    /**
     * 开始计时
     */

    public void startCountDown() {
        setClickable(false);
        setText(mStartText);
        isRuning = true;
        // millisInFuture 总时间，默认1分钟，countDownInterval 时间间隔 默认1秒
        if (timeCount == null) {
            timeCount = new TimeCount();
        }
        // Each start runs the timer from its full duration again.
        timeCount.start();
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onCountStart();
        }
    }

    /**
     * 结束计时
     */
    public void endCountDown() {
        // Shows the finish text, which by default replaces the initial label, so the button reads
        // as a retry after the first round.
        setText(mFinishText);
        setClickable(true);
        isRuning = false;

        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onCountFinish();
        }
    }

    public void stopCountDown() {
        // The finish callback fires through endCountDown before the timer is cancelled.
        endCountDown();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public void destroy() {
        // Only cancels the timer: the text, clickability and isRuning stay unchanged, and
        // onCountFinish is not called.
        if (timeCount != null) timeCount.cancel();
    }

    public void click() {
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onClick();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isRuning) {
                // Returning false on ACTION_DOWN declines the whole gesture, so no click is
                // delivered during a countdown.
                return false;
            }
            // With a listener attached, the view does not start counting by itself; the listener
            // has to call startCountDown, for example once a code has been requested.
            if (mOnStateChangeListener != null) {
                mOnStateChangeListener.onClick();
            } else {
                startCountDown();
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnStateChangeListener {
        void onCountStart();

        void onCountFinish();

        void onClick();
    }

    // 回调倒计时内容
    class TimeCount extends CountDownTimer {
        public TimeCount() {
            super(millisInFuture, countDownInterval);
        }

        /**
         * void onTick(long millisUntilFinished) 每隔countDownInterval毫秒会回调一次onTick()方法
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // When type is TIME the text is left alone; only CODE writes the seconds.
            if (type != TIME) {
                if (type == CODE) {
                    // Integer division drops the fraction: with 59,999 ms left this shows 59, and
                    // with 999 ms left it shows 0.
                    long secs = millisUntilFinished / 1000;
                    setText(secs + "秒后重发");
                }
            }
        }

        @Override
        public void onFinish() {
            // Resets the text and clickability and notifies onCountFinish, as a manual stop does.
            endCountDown();
        }

    }
}
