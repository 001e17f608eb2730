/*
 * A slide control in which a ViewDragHelper lets the user drag only the slider image, then
 * animates it back to its left margin on release. onFinishInflate reads the slider's margin and
 * the screen width to get the midpoint used at release. onInterceptTouchEvent and onTouchEvent
 * feed touches to the helper, and computeScroll drives the settle animation. When the helper goes
 * idle, the registered OnDragReleasedListener is notified. The slider must be a child declared in
 * the XML that inflates this layout, because it is looked up here, not inflated.
 */
package com.allatia.yaqi.ui.driverOrder.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.utils.LoggUtil;

/**
 * 底部布局
 * 滑块可以拖动，松手后回到起始位置
 */
public class BottomStatusLayout extends KdRelativeLayout {
    private ViewDragHelper mViewDragHelper;
    private int RIGHT_SNAPPING_POINT; //靠右
    private int MIDDLE_SNAPPING_POINT; //中间位置
    private KdImageView ivSlider;
    private int mLeft;
    //最右边的位置
    private int mRight;
    //滑块宽度
    private int sliderWidth;
    private int screenWidth;

    public BottomStatusLayout(Context context) {
        this(context, null);
    }

    public BottomStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper exists before inflation finishes, but its callback reads ivSlider and the
        // snapping values, which are only set once onFinishInflate has run.
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallBack());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        // On finger up or cancel, the helper's pointer tracking is reset before it decides whether
        // to intercept, so the next gesture starts fresh.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mViewDragHelper.cancel();
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this layout, so the helper sees
        // the whole drag.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        screenWidth = ScreenUtils.getScreenWidth();
        ivSlider = findViewById(R.id.activity_special_car_driver_order_iv_slider);

        RelativeLayout.LayoutParams slideTb = (LayoutParams) ivSlider.getLayoutParams();
        sliderWidth = slideTb.width;
        // The left margin is subtracted twice. For example, a 1080 px screen with a 30 px margin
        // gives mRight = 1080 - 30 - 30 = 1020 and a midpoint of 510.
        mLeft = slideTb.leftMargin;
        //计算向右拖动的距离
        this.mRight = screenWidth - mLeft - slideTb.leftMargin;
        //计算中间的距离
        this.MIDDLE_SNAPPING_POINT = mRight / 2;
        this.RIGHT_SNAPPING_POINT = mRight;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the settle started in onViewReleased. While it returns true,
        // another frame is posted, which calls back here until the slider reaches its target.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    private class ViewDragCallBack extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return ivSlider == child;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {

            // The lower bound is the slider's current left, so each drag step can only hold still
            // or move right. The upper bound keeps the whole slider inside this layout.
            if (left < child.getLeft()) {
                //如果滑动位移的差值小于子view到父view的左边距
                return child.getLeft();
                //如果滑动位移的差值大于 父view的右边距
            } else if (left > getWidth() - child.getMeasuredWidth()) {
                return getWidth() - child.getMeasuredWidth();
            }
            return left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            snapToPoint(releasedChild.getLeft());
        }

        private void snapToPoint(int releasedLeft) {

            // Both branches settle at (mLeft, 0). With a 510 midpoint, a release at 400 and a
            // release at 600 both return the slider to its margin.
            if (releasedLeft < MIDDLE_SNAPPING_POINT) {
                snapToStart();
            } else
                snapToEnd();
            invalidate();
        }

        private void snapToStart() {
            mViewDragHelper.settleCapturedViewAt(mLeft, 0);
        }

        private void snapToEnd() {
            mViewDragHelper.settleCapturedViewAt(mLeft, 0);
        }

        @Override

        public void onViewDragStateChanged(int state) {
            switch (state) {
                case ViewDragHelper.STATE_IDLE:
                    LoggUtil.e("222222");
                    // The listener runs each time the helper reports STATE_IDLE, which includes
                    // when the settle back to mLeft ends. If no listener is set, this step is
                    // skipped.
                    if (null != onDragReleasedListener) {
                        onDragReleasedListener.onDragReleasedListener();
                    }
                    break;
                case ViewDragHelper.STATE_DRAGGING:
                    LoggUtil.e("11111111");

                    break;
                case ViewDragHelper.STATE_SETTLING:
                    LoggUtil.e("3333333333");

                    break;
            }
            super.onViewDragStateChanged(state);
        }

    }

    private OnDragReleasedListener onDragReleasedListener;
    public void setOnDragReleasedListener(OnDragReleasedListener onDragReleasedListener) {
        this.onDragReleasedListener = onDragReleasedListener;
    }

    public interface OnDragReleasedListener {
        void onDragReleasedListener();
    }

}
