/*
 * Countdown button for requesting a verification code, drawn in its own text. While idle, a touch
 * is passed to the listener's onClick or, with no listener set, starts the countdown. While
 * counting, the view is unclickable, touches are declined and each tick shows only the remaining
 * seconds. Completion or stopCountDown restores clickability and shows the finish text. The
 * TimeCount timer is built once with the duration and interval current at the first start.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CountsDownTextView extends AppCompatTextView {
    private static final String FINISHTEXT = "点击重新获取";
    private static final String INITTEXT = "获取验证码";
    /**
     * Milliseconds between ticks; read only when TimeCount is constructed.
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
     * Created lazily on the first startCountDown and reused after that, so setMillisInFuture and
     * setCountDownInterval take effect only if they are called before the first start or a new
     * timer is supplied through setTimeCount.
     */
    private CountDownTimer timeCount;
    private OnStateChangeListener mOnStateChangeListener;

    /**
     * Set by startCountDown and cleared by endCountDown; it decides whether onTouchEvent accepts a
     * touch.
     */
    private boolean isRuning;

    public CountsDownTextView(Context context) {
        this(context, null);
    }

    public CountsDownTextView(Context context, AttributeSet attrs) {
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
        // 60,000 ms, which gives 60 ticks with the one-second default interval.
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
            // TimeCount captures millisInFuture and countDownInterval here, on first use only.
            timeCount = new TimeCount();
        }
        // Starting again restarts the countdown from the full duration.
        timeCount.start();
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onCountStart();
        }
    }

    /**
     * 结束计时
     */
    public void endCountDown() {
        setText(mFinishText);
        setClickable(true);
        isRuning = false;

        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onCountFinish();
        }
    }

    public void stopCountDown() {
        // onCountFinish fires through endCountDown first, then the timer is cancelled.
        endCountDown();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    public void destroy() {
        // Cancels the timer only; the text, clickable state and isRuning stay as they are, and no
        // finish callback is made.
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
                // Declining ACTION_DOWN means the rest of the gesture is not delivered, so no
                // click happens while counting.
                return false;
            }
            // When a listener is set, starting the countdown is left to it; the view does not
            // start by itself.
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
            // With type TIME no text is written; only CODE shows the seconds.
            if (type != TIME) {
                if (type == CODE) {
                    // Truncating division: 59,999 ms left shows 59, and the last tick, with under
                    // a second left, shows 0.
                    long secs = millisUntilFinished / 1000;
                    setText(secs + "秒");
                }
            }
        }

        @Override
        public void onFinish() {
            // Same reset as a manual stop: the finish text, clickable again, and onCountFinish.
            endCountDown();
        }

    }
}
