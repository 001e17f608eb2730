/*
 * A button that, when tapped, runs a countdown shown in its own text and restores its idle text
 * when the count runs out. A Timer fires every second on a background thread and posts to a
 * Handler, which updates the text on the thread the view was created on. onDestroy saves the
 * remaining time and the wall-clock moment into App.map1, and onCreate on a later instance
 * subtracts the elapsed time to resume the same countdown.
 */
package com.allatia.yaqi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.ui.activity.RegistActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class TimeButtonUtil extends Button implements View.OnClickListener {

    /**
     * Countdown length in milliseconds; changed by setLenght and copied into time only when
     * initTimer runs.
     */
    private long lenghth = 60 * 1000;//倒计时长度,这里给了默认60秒
    private String textafter = "秒后重新获取";
    private String textbefore = "获取验证码";
    private final String TIME = "timesatrt";
    private final String CTIME = "ctimeover";
    /**
     * Milliseconds left, shown rounded down to whole seconds.
     */
    private long time;
    private Timer t;
    private TimerTask tt;

    private OnClickListener mOnclickListener;


    public TimeButtonUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public TimeButtonUtil(Context context) {
        super(context);
        setOnClickListener(this);
    }

    Map<String, Long> map1 = new HashMap<>();

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        public void handleMessage(Message msg) {
            TimeButtonUtil.this.setText(time / 1000 + textafter);
            time -= 1000;
            if (time < 0) {
                TimeButtonUtil.this.setEnabled(true);
                TimeButtonUtil.this.setText(textbefore);
                clearTimer();
            }else if(time >= 0 && PhoneFormatCheckUtils.isPhoneLegal(RegistActivity.yanzhema)){
                TimeButtonUtil.this.setEnabled(false);
            }
        }
    };

    /**
     * Builds a fresh Timer and task because a cancelled Timer or TimerTask cannot be scheduled
     * again; it does not start them.
     */
    private void initTimer() {
        time = lenghth;
        t = new Timer();
        tt = new TimerTask() {

            @Override
            public void run() {
                Log.e("Wang 222", "" + time / 1000);
                han.sendEmptyMessage(0x01);
            }
        };
    }

    public void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null) {
            t.cancel();
            t = null;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructors register the button itself as the real listener; any other listener is
        // kept aside and called first from onClick, so callers can attach their own click logic
        // without replacing the countdown.
        if (l instanceof TimeButtonUtil) {
            super.setOnClickListener(l);
        } else {
            this.mOnclickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
        // Cancelling before re-initialising ensures a second tap never leaves two timers ticking
        // the same counter.
        clearTimer();
        initTimer();
        this.setText(time / 1000 + textafter);
        if (RegistActivity.yanzhema != null) {
            if (PhoneFormatCheckUtils.isPhoneLegal(RegistActivity.yanzhema)) {
                this.setEnabled(false);
            }
        }
        // Delay 0 makes the first tick run at once, then one every 1000 ms.
        t.schedule(tt, 0, 1000);
    }

    public void onDestroy() {
        if (App.map1 == null) {
            App.map1 = new HashMap<>();
        }
        // TIME holds the remaining milliseconds and CTIME the moment of saving, both read back by
        // onCreate.
        App.map1.put(TIME, time);
        App.map1.put(CTIME, System.currentTimeMillis());
        clearTimer();
        Log.e("Wang 333", "onDestroy");
    }


    public void onCreate(Bundle bundle) {


        Log.e("Wang 1111", "" + App.map1);
        if (App.map1 == null) {
            return;
        }
        if (App.map1.size() <= 0) {
            return;
        }
        // negative result: countdown still running, its magnitude is the time left
        long time = System.currentTimeMillis() - App.map1.get(CTIME) - App.map1.get(TIME);
        // Clearing the map makes the saved state usable only once.
        App.map1.clear();

        // Example: 40000 ms saved and 10000 ms elapsed gives -30000, so the countdown resumes at
        // 30 s; a result of exactly 0 also resumes and ends on the first tick.
        if (time > 0) {
            return;
        } else {
            initTimer();
            this.time = Math.abs(time);
            t.schedule(tt, 0, 1000);
            this.setText(this.time / 1000 + textafter);
            this.setEnabled(false);

        }
    }

    public TimeButtonUtil setTextAfter(String text1) {
        this.textafter = text1;
        return this;
    }

    public TimeButtonUtil setTextBefore(String text0) {
        this.textbefore = text0;
        this.setText(textbefore);
        return this;
    }

    public TimeButtonUtil setLenght(long lenght) {
        this.lenghth = lenght;
        return this;
    }
}
