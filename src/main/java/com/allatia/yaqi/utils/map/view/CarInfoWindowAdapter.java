/*
 * Builds the map info window for a car marker from the state string stored as the marker's object,
 * and keeps that window's text current. getInfoWindow inflates a fresh layout for the state on
 * every call and points the view fields at it, so later setter calls reach the newest window. The
 * running and arrive setters also cache their text, and getInfoWindow applies that cache on the
 * next inflation. The waiting state drives a one-second Handler loop that setSping(false) stops. A
 * pop-in animation plays only when the state differs from the one drawn on the previous call.
 */
package com.allatia.yaqi.utils.map.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.utils.CountUtil;

/**
 * 类描述：infowindow适配器
 */
public class CarInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Marker object values that select a layout in getInfoWindow; a marker whose object string
     * matches none of them gets null from getInfoWindow.
     */
    public static final String MARKER_COMING = "marker_coming";
    public static final String MARKER_SPING = "marker_sping";
    public static final String MARKER_RUNNING = "marker_running";
    public static final String MARKER_ARRIVE = "marker_arrive";
    public static final String MARKER_NO_ORDER = "marker_no_order";

    private Context mContext;
    private TextView mTvCarDistance;    //即将到达用车位置的车辆距离
    private TextView mTvCarTime;    //预计到达乘车地点时间
    private TextView mTvRunningDistance;    //跑中总里程
    private TextView mTvRunningTime;    //跑中总时间
    private TextView mTvRunningPrice;    //跑中金额
    private TextView mTvSpingTime;      //等待时长
    private String mTime;
    private TextView mTvNoOderTime;       //等待时长-无派单
    private boolean isSping = false;
    private LinearLayout mLlRunningContent;
    private LinearLayout mLlComingContent;
    private ProgressBar mPbRunning;
    private ProgressBar  mPbComing;
    private TextView arriveTime;
    private Handler mHandler;
    public String nowState = MARKER_NO_ORDER;
    /**
     * Seconds shown in the waiting state. It starts at -1 because each tick increments before
     * formatting, so the first tick shows 0.
     */
    private int timeCount = -1;
    private String arriveTimeStr;
    /**
     * Set by hideRunningPb so that a running window inflated later also starts with its progress
     * bar hidden.
     */
    private boolean hideRunningPb = false;
    private String runningDistance;
    private String runningTime;
    private String runningPrice;
    /**
     * State drawn on the previous getInfoWindow call; none of the state constants equals its
     * starting value, so the first window always animates.
     */
    private String lastObj = "";
    private String mObj;

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    public CarInfoWindowAdapter(Context context){
        this.mContext = context;
    }

    public String getLastObj() {
        return lastObj;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The marker's object must be set, because its toString() is what gets compared against
        // the state constants.
        mObj = marker.getObject().toString();
        if (MARKER_COMING.equals(mObj)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_coming, null);
            mTvCarDistance = view.findViewById(R.id.tv_marker_car_distance);
            mTvCarTime = view.findViewById(R.id.tv_marker_car_time);
            mLlComingContent = view.findViewById(R.id.ll_coming_content);
            mPbComing = view.findViewById(R.id.pb_coming);
            // Skips the animation when the same state is drawn again, so redrawing a window to
            // refresh its text does not replay the pop-in.
            if(!mObj.equals(lastObj)) {
                animView(view);
            }
            lastObj = mObj;
            return view;
        } else if (MARKER_ARRIVE.equals(mObj)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_arrive, null);
            arriveTime = view.findViewById(R.id.tv_marker_arrive_time);
            // Applies the last value cached by setArriveTime, which keeps the cache current, so a
            // re-inflated view shows the latest text.
            arriveTime.setText(arriveTimeStr);
            if(!mObj.equals(lastObj)) {
                animView(view);
            }
            lastObj = mObj;
            return view;
        } else if (MARKER_RUNNING.equals(mObj)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_running, null);
            mTvRunningDistance = view.findViewById(R.id.tv_marker_running_distance);
            mTvRunningTime = view.findViewById(R.id.tv_marker_running_time);
            mTvRunningPrice = view.findViewById(R.id.tv_running_price);
            mLlRunningContent = view.findViewById(R.id.ll_running_content);
            mPbRunning = view.findViewById(R.id.pb_running);
            // Applies the last values cached by the running setters. The same rule holds: the cache
            // is kept current whether or not a view exists.
            mTvRunningPrice.setText(runningPrice);
            mTvRunningTime.setText(runningTime);
            mTvRunningDistance.setText(runningDistance);
            if (hideRunningPb) {
                mPbRunning.setVisibility(View.GONE);
                mLlRunningContent.setVisibility(View.VISIBLE);
            }
            if(!mObj.equals(lastObj)) {
                animView(view);
            }
            lastObj = mObj;
            return view;
        } else if (MARKER_SPING.equals(mObj)) {
            // Marks the loop as active before starting it, because each tick reposts itself only
            // while isSping is true.
            isSping = true;
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_psing, null);
            mTvSpingTime = view.findViewById(R.id.tv_sping_time);
            // Starts the one-second loop unless one is already running. timeCount is not reset, so
            // the shown wait keeps counting from its last value.
            if (mHandler == null) {
                waitCountStart();
            }
            if(!mObj.equals(lastObj)) {
                animView(view);
            }
            lastObj = mObj;
            return view;
        } else if (MARKER_NO_ORDER.equals(mObj)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_no_order, null);
            mTvNoOderTime = view.findViewById(R.id.tv_no_order_time);
            if(!mObj.equals(lastObj)) {
                animView(view);
            }
            lastObj = mObj;
            return view ;
        }
        return null;
    }

    /**
     * Scales the view from 0 to 1 on both axes over 600 ms. The pivot needs the measured size, so
     * it is set in the first global-layout callback: at the horizontal centre and 5 dp above the
     * bottom edge, so the window grows out of that point. The listener then removes itself so it
     * runs once. The SDK check picks the removal method the running platform provides.
     */
    private void animView(View view) {
        final AnimatorSet animatorSet = new AnimatorSet();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.setPivotX(view.getMeasuredWidth() / 2);
                view.setPivotY(view.getMeasuredHeight() - SizeUtils.dp2px(5));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
        ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(oaX).with(oaY);
        animatorSet.start();

    }

    /**
     * Setting false cancels every pending tick and drops the Handler, so the next waiting window
     * starts a new loop. timeCount is kept, so that loop resumes the count instead of restarting
     * at 0.
     */
    public void setSping(boolean sping) {
        isSping = sping;
        if (!sping && mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Formats the seconds with CountUtil and caches the result for the next arrive window. It also
     * shows the text at once if an arrive view has been inflated.
     */
    public void setArriveTime(int seconds){
        if(arriveTime != null){
            arriveTimeStr = CountUtil.seconds2String(seconds);
            arriveTime.setText(CountUtil.seconds2String(seconds));
        }else{
            arriveTimeStr = CountUtil.seconds2String(seconds);
        }

    }

    public String getObj() {
        return mObj;
    }

    /**
     * Sets the flag first so that a later running window is inflated with the bar hidden; the
     * current running view, if there is one, switches to its content at once.
     */
    public void hideRunningPb() {
        hideRunningPb = true;
        if (mPbRunning != null) {
            mPbRunning.setVisibility(View.GONE);
            mLlRunningContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs a coming window to have been inflated, because the coming views are assigned only
     * there and nothing is cached for later windows.
     */
    public void hideComingPb(){
        mPbComing.setVisibility(View.GONE);
        mLlComingContent.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a Handler on the calling thread's looper and posts the first tick at once. Each tick
     * adds one to timeCount, formats it, writes it to the latest waiting view if one exists, and
     * reposts itself after 1000 ms while isSping holds. Starting from -1, the ticks show 0, 1, 2
     * seconds and so on.
     */
    public void waitCountStart() {
        mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("waitCountStart" + isSping);
                timeCount++;
                mTime = CountUtil.seconds2String(timeCount);
                if (mTvSpingTime != null) {
                    mTvSpingTime.setText(mTime);
                    LogUtils.d("waitCountStart" + mTime);
                }
                if (isSping) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * 只更改即将达到车辆的距离
     */
    public void setCarDistance(CharSequence distance) {
            // Writes straight to the last inflated coming view with no cache, so a coming window
            // must exist, and the value is not carried into a re-inflated window.
            mTvCarDistance.setText(distance);
    }

    /**
     * 只更改即将到达车辆上车时间
     */
    public void setCarTime(String time) {
        mTvCarTime.setText(time);
    }

    /**
     * The running setters always cache the text as a String and also write it to the current view
     * when one exists; getInfoWindow reapplies the cache on each inflation.
     */
    public void setRunningDistance(CharSequence distance) {
        if(mTvRunningDistance != null) {
            runningDistance = distance.toString();
            mTvRunningDistance.setText(distance);
        }else{
            runningDistance = distance.toString();
        }
    }

    public void setTvRunningTime(CharSequence time) {
        if(mTvRunningTime != null) {
            runningTime = time.toString();
            mTvRunningTime.setText(time);
        }else{
            runningTime = time.toString();
        }
    }

    public void setTvRunningPrice(CharSequence price) {
        if(mTvRunningPrice != null) {
            runningPrice = price.toString();
            mTvRunningPrice.setText(price);
        }else{
            runningPrice = price.toString();
        }
    }

    /**
     * Like the coming setters, these write only to the last inflated view for their state and need
     * that view to exist.
     */
    public void setTvSpingTime(String time) {
        mTvSpingTime.setText(time);
    }

    public void setTvNoOderTime(String time) {
        mTvNoOderTime.setText(time);
    }
}
