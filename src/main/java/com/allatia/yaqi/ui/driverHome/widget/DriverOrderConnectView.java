/*
 * Inflates the order-listening panel and switches it among three states: not started, listening
 * with a spinning loader, and order received with a spinning grab ring and a countdown. Outside
 * code drives it through setOrderStatus, resetStatus, receiveOrder and stopListenerOrder. Each of
 * these sets orderStatus, then calls showOrderStatus to swap the visible containers and animators.
 * Taps on the start, stop and grab areas are only forwarded to listeners the host sets. The
 * countdown is a Handler message that re-sends itself; startDownTime starts it, and stopDownTime
 * or removeMsg cancels it.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;

import java.util.Locale;

public class DriverOrderConnectView extends KdRelativeLayout {
    //根布局
    private View rootView;
    //点击启动听单
    private KdImageView ivStart;
    //听单容器
    private KdLinearLayout llOrderStatus;
    //正在听单容器
    private KdRelativeLayout rlConnectOrdering;
    //正在听单加载圆圈
    private KdImageView ivConnectOrderingLoad;
    //停止听单按钮
    private KdImageView ivStop;
    //抢单中容器
    private KdRelativeLayout rlGrabOrder;
    //抢单倒计时
    private KdTextView tvGrabTime;
    //抢单中 循环动画
    private KdView grabOrderCircleView;

    //正在听单动画
    private ObjectAnimator connectOrderingObjectAnimator;
    //抢单动画
    private ObjectAnimator grabOrderingObjectAnimator;
    //订单状态 默认未启动听单
    private OrderStatus orderStatus = OrderStatus.NO_START_CONNECT_ORDER;

    private OnStartConnectOrderListener onStartConnectOrderListener;
    private OnStopConnectOrderListener onStopConnectOrderListener;
    private OnGrabOrderListener onGrabOrderListener;
    private OnDownTimeFinishListener onDownTimeFinishListener;
    private OnDownTimeMinuteListener onDownTimeMinuteListener;
    /**
     * Countdown start value. Each tick subtracts one before showing it, so the first label is 20s,
     * and the value goes back to 21 when the count ends or is stopped.
     */
    private int totalTime = 21;
    /**
     * Guards startDownTime, so a second call while counting does not queue a parallel chain of
     * ticks that would double the speed.
     */
    private boolean isStartDownTime;

    /**
     * Message code for the tick; removeMessages uses it to cancel only the countdown's pending
     * message.
     */
    private int msg_what = 11;

    /**
     * Cancels any pending tick and drops the handler. After this the tick branch stops
     * rescheduling and stopDownTime does nothing.
     */
    public void removeMsg() {
        if (handler != null) {
            handler.removeMessages(msg_what);
            handler = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msg_what) {
                totalTime -= 1;
                // Trace from 21: the first tick is immediate and shows 20s, ticks one second apart
                // show 19s down to 1s, and the twenty-first tick, about 20 seconds after start,
                // reaches 0. It then shows 0s, resets the state and notifies the finish listener
                // without scheduling another tick.
                if (totalTime <= 0) {
                    isStartDownTime = false;
                    totalTime = 21;
                    tvGrabTime.setText(String.format(Locale.getDefault(), "%ds", 0));
                    if (onDownTimeFinishListener != null) {
                        onDownTimeFinishListener.onDownTimeFinishListener();
                    }
                }else {
                    // The per-second listener gets the remaining seconds before the label updates,
                    // and it is never called with zero.
                    if (onDownTimeMinuteListener != null) {
                        onDownTimeMinuteListener.onDownTimeMinuteListener(totalTime);
                    }
                    tvGrabTime.setText(String.format(Locale.getDefault(), "%ds", totalTime));
                    // Queues itself again one second later. The null check ends the chain once
                    // removeMsg has dropped the handler.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(msg_what, 1 * 1000);
                    }
                }
            }
        }
    };

    public DriverOrderConnectView(Context context) {
        this(context, null);
    }

    public DriverOrderConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverOrderConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        // init must run first, because initView looks up children in the inflated rootView and
        // initListener needs those children.
        super(context, attrs, defStyleAttr);
        init(context);
        initView();
        initListener();
    }

    private void initListener() {
        //启动听单
        ivStart.setOnClickListener(v -> {
            if (onStartConnectOrderListener != null) {
                onStartConnectOrderListener.onStartConnectOrderListener();
            }
        });
        //停止听单
        ivStop.setOnClickListener(v -> {
            if (onStopConnectOrderListener != null) {
                onStopConnectOrderListener.onStopConnectOrderListener();
            }
        });
        //抢单
        rlGrabOrder.setOnClickListener(v -> {
            if (onGrabOrderListener != null) {
                onGrabOrderListener.onGrabOrderListener();
            }
        });
    }

    /**
     * Hides the three top-level containers but does not stop animators; callers do that.
     */
    public void hideAllView() {
        ivStart.setVisibility(GONE);
        llOrderStatus.setVisibility(GONE);
        rlConnectOrdering.setVisibility(GONE);
        rlGrabOrder.setVisibility(GONE);
    }

    /**
     * Every branch hides everything first, so only the containers for the current state stay
     * visible.
     */
    private void showOrderStatus() {
        if (orderStatus == OrderStatus.NO_START_CONNECT_ORDER) {
            hideAllView();
            ivStart.setVisibility(VISIBLE);
            stopConnectOrderingAnim();
        } else if (orderStatus == OrderStatus.CONNECT_ORDER) {
            hideAllView();
            llOrderStatus.setVisibility(VISIBLE);
            rlConnectOrdering.setVisibility(VISIBLE);
            startConnectOrderingAnim();
        } else if (orderStatus == OrderStatus.CONNECT_ORDERING) {
            hideAllView();
            rlGrabOrder.setVisibility(VISIBLE);
            // Stops the hidden listening loader from spinning once an order arrives.
            stopConnectOrderingAnim();
            startGrabOrderAnim();
        }
    }

    public void stopGrabOrderingAnim(){
        if (grabOrderingObjectAnimator != null) {
            grabOrderingObjectAnimator.cancel();
        }
    }
    /**
     * 开始抢单旋转动画
     */
    private void startGrabOrderAnim() {
        // Cancels the previous animator first, so repeated calls do not leave an older endless
        // animation running on the same view.
        stopGrabOrderingAnim();
        // One full turn per second, repeated until cancelled.
        grabOrderingObjectAnimator = ObjectAnimator.ofFloat(grabOrderCircleView, "rotation", 0, 360);
        grabOrderingObjectAnimator.setDuration(1000);
        grabOrderingObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        grabOrderingObjectAnimator.start();
    }

    /**
     * 开始正在听单旋转动画
     */
    private void startConnectOrderingAnim() {
        stopConnectOrderingAnim();
        connectOrderingObjectAnimator = ObjectAnimator.ofFloat(ivConnectOrderingLoad, "rotation", 0, 360);
        connectOrderingObjectAnimator.setDuration(1000);
        connectOrderingObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        connectOrderingObjectAnimator.start();
    }

    public void stopConnectOrderingAnim() {
        if (connectOrderingObjectAnimator != null) {
            connectOrderingObjectAnimator.cancel();
        }
    }

    private void initView() {
        if (rootView == null) return;
        llOrderStatus = rootView.findViewById(R.id.layout_driver_connect_order_ll_order_status);
        ivStart = rootView.findViewById(R.id.layout_driver_connect_order_iv_start);
        ivStop = rootView.findViewById(R.id.layout_driver_connect_order_iv_stop);

        rlConnectOrdering = rootView.findViewById(R.id.layout_driver_connect_order_rl_connect_ordering);
        ivConnectOrderingLoad = rootView.findViewById(R.id.layout_driver_connect_order_iv_connect_ordering_load);

        rlGrabOrder = rootView.findViewById(R.id.layout_driver_connect_order_rl_grab_order);
        tvGrabTime = rootView.findViewById(R.id.layout_driver_connect_order_tv_grab_time);
        grabOrderCircleView = rootView.findViewById(R.id.layout_driver_connect_order_grab_order_circle_view);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's children become children of this
     * view and rootView refers to this view itself.
     */
    private void init(Context context) {
        if (context == null) return;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_driver_connect_order, this, true);
    }

    public void setOnStopConnectOrderListener(OnStopConnectOrderListener onStopConnectOrderListener) {
        this.onStopConnectOrderListener = onStopConnectOrderListener;
    }

    public void setOnStartConnectOrderListener(OnStartConnectOrderListener onStartConnectOrderListener) {
        this.onStartConnectOrderListener = onStartConnectOrderListener;
    }

    public enum OrderStatus {
        //未启动听单
        NO_START_CONNECT_ORDER,
        //启动听单中
        CONNECT_ORDER,
        //收到订单，抢单中
        CONNECT_ORDERING;
    }

    /**
     * Stops both animators before redrawing, because the not-started branch of showOrderStatus
     * stops only the listening one.
     */
    public void stopListenerOrder() {
        orderStatus = OrderStatus.NO_START_CONNECT_ORDER;
        stopConnectOrderingAnim();
        stopGrabOrderingAnim();
        showOrderStatus();
    }

    /**
     * Changes only the displayed state; startDownTime starts the countdown separately.
     */
    public void receiveOrder() {
        orderStatus = OrderStatus.CONNECT_ORDERING;
        showOrderStatus();
    }

    /**
     * The first tick is sent without delay, so the label changes as soon as counting begins.
     */
    public void startDownTime() {
        if (!isStartDownTime) {
            isStartDownTime = true;
            handler.sendEmptyMessage(msg_what);
        }
    }

    /**
     * Resets the count to 21, so the next startDownTime counts from the top; the label keeps its
     * last text until the next tick.
     */
    public void stopDownTime() {
        if (handler != null) {
            isStartDownTime = false;
            totalTime = 21;
            handler.removeMessages(msg_what);
        }
    }

    public void setOnGrabOrderListener(OnGrabOrderListener onGrabOrderListener) {
        this.onGrabOrderListener = onGrabOrderListener;
    }

    /**
     * Null or empty input changes nothing. Any other value makes the panel visible, but only N and
     * Y change the state; other strings keep the current one.
     */
    public void setOrderStatus(String ifOnline) {
        if (TextUtils.isEmpty(ifOnline)) return;
        setVisibility(VISIBLE);
        if ("N".equals(ifOnline)) {
            orderStatus = OrderStatus.NO_START_CONNECT_ORDER;
            showOrderStatus();
        } else if ("Y".equals(ifOnline)) {
            orderStatus = OrderStatus.CONNECT_ORDER;
            showOrderStatus();
        }
    }

    public void resetStatus() {
        orderStatus = OrderStatus.CONNECT_ORDER;
        showOrderStatus();
    }

    public interface OnStartConnectOrderListener {
        void onStartConnectOrderListener();
    }

    public interface OnStopConnectOrderListener {
        void onStopConnectOrderListener();
    }

    public interface OnGrabOrderListener {
        void onGrabOrderListener();
    }

    public interface OnDownTimeFinishListener {
        void onDownTimeFinishListener();
    }

    public interface OnDownTimeMinuteListener{
        void onDownTimeMinuteListener(int totalSecond);
    }


    public void setOnDownTimeFinishListener(OnDownTimeFinishListener onDownTimeFinishListener) {
        this.onDownTimeFinishListener = onDownTimeFinishListener;
    }

    public void setOnDownTimeMinuteListener(OnDownTimeMinuteListener onDownTimeMinuteListener) {
        this.onDownTimeMinuteListener = onDownTimeMinuteListener;
    }
}
