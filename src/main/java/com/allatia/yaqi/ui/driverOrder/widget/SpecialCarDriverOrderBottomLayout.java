/*
 * A bottom bar for the driver order screen that inflates its own layout: a root row holding a
 * slider image and a price label. A ViewDragHelper drags that whole row sideways. On release it
 * settles either back at the slider's left margin or near the right edge, depending on which side
 * of the midpoint it was let go. Touches go through onInterceptTouchEvent and onTouchEvent to the
 * helper, and computeScroll runs the settle animation. A tap on the slider notifies the registered
 * OnFootListener.
 */
package com.allatia.yaqi.ui.driverOrder.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;

/**
 * -专车 司机订单底部布局
 */

public class SpecialCarDriverOrderBottomLayout extends KdRelativeLayout {
    private ViewDragHelper mViewDragHelper;
    private int RIGHT_SNAPPING_POINT; //靠右
    private int MIDDLE_SNAPPING_POINT; //中间位置
    private KdImageView ivSlider;
    private KdTextView tvPrice;
    private int mLeft;
    //最右边的位置
    private int mRight;
    //滑块宽度
    private int sliderWidth;
    private int screenWidth;

    public SpecialCarDriverOrderBottomLayout(Context context) {
        this(context, null);
    }

    public SpecialCarDriverOrderBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCarDriverOrderBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallBack());
        // init must run before initListener, because the click listener is set on the ivSlider
        // that init finds. With a null context, init returns early and initListener would throw.
        init(context);
        initListener();
    }

    private void initListener() {
        // A tap on the slider calls onFootListener when one is set and does nothing otherwise.
        ivSlider.setOnClickListener(v -> {
            if (onFootListener!= null){
                onFootListener.onFootListener();
            }
        });
    }

    private void init(Context context) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_special_car_driver_order_bottom, this, true);

        RelativeLayout rlRoot = view.findViewById(R.id.layout_special_car_driver_order_bottom_rl_root);
        ivSlider = view.findViewById(R.id.layout_special_car_driver_order_bottom_iv_slider);
        tvPrice = view.findViewById(R.id.layout_special_car_driver_order_bottom_tv_price);

        KdScreenAdapter.getInstance().scaleView(rlRoot, 750, 100);

    }

    private OnFootListener onFootListener;
    public void setOnFootListener(OnFootListener onFootListener) {
        this.onFootListener = onFootListener;
    }

    public interface OnFootListener{
        void onFootListener();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mViewDragHelper.cancel();
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture flowing to the helper after it has captured
        // the row.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast ties this view to DriverOrderActivity, so inflating it under any other context
        // throws ClassCastException here. The width is the default display's width in pixels.
        DriverOrderActivity context = (DriverOrderActivity) getContext();
        WindowManager manager = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // ivSlider is already set by the inflation in the constructor, which runs before
        // onFinishInflate. sliderWidth is the layout-param width, which is a pixel size only when
        // the XML gives a fixed width.
        RelativeLayout.LayoutParams slideTb = (RelativeLayout.LayoutParams) ivSlider.getLayoutParams();
        sliderWidth = slideTb.width;
        mLeft = slideTb.leftMargin;
        //计算向右拖动的距离
        this.mRight = screenWidth - mLeft - slideTb.leftMargin;
        //计算中间的距离
        this.MIDDLE_SNAPPING_POINT = mRight / 2;
        this.RIGHT_SNAPPING_POINT = mRight;

        LoggUtil.e("---mLeft-->" + mLeft);
        LoggUtil.e("---mRight-->" + mRight);
        LoggUtil.e("---view的高度-->" + slideTb.width);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame continues the settle started on release until the row reaches mLeft or the
        // right-edge target.
        if (mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    private class ViewDragCallBack extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the root row is captured, and only while its first child is the slider.
            // Dragging the row therefore moves the slider and the price together, and every other
            // child is ignored.
            switch (child.getId()) {
                case R.id.layout_special_car_driver_order_bottom_rl_root:
                    RelativeLayout viewGroup = (RelativeLayout) child;
                    LoggUtil.e("child--->"+viewGroup.getChildAt(0));
                    return ivSlider == viewGroup.getChildAt(0);
            }
            return false;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The cast holds because tryCaptureView captures only the root row. The row's left is
            // kept between the slider's offset inside the row and this layout's width minus the
            // slider width. With an offset of 20, a width of 120 and a 1080 px layout, a requested
            // 1000 becomes 960 and a requested 5 becomes 20.
            RelativeLayout viewGroup = (RelativeLayout) child;
            if (left < viewGroup.getChildAt(0).getLeft()) {
                //如果滑动位移的差值小于子view到父view的左边距
                return viewGroup.getChildAt(0).getLeft();
                //如果滑动位移的差值大于 父view的右边距
            } else if (left > getWidth() - viewGroup.getChildAt(0).getMeasuredWidth()) {
                return getWidth() - viewGroup.getChildAt(0).getMeasuredWidth();
            }
            return left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // The snap decision uses the released group's current left.
            snapToPoint(releasedChild.getLeft());

        }

        private void snapToPoint(int releasedLeft) {

            // Left of the midpoint settles back to mLeft. At or beyond it, the row settles at
            // screenWidth - sliderWidth, e.g. 1080 - 120 = 960 for a 120 px wide slider.
            if (releasedLeft < MIDDLE_SNAPPING_POINT) {
                snapToStart();

            } else {
                snapToEnd();
            }

            invalidate();
        }

        private void snapToStart() {
            // Both settle targets use a top of 0, so the row only ever moves sideways.
            mViewDragHelper.settleCapturedViewAt(mLeft, 0);

        }

        private void snapToEnd() {
            mViewDragHelper.settleCapturedViewAt(screenWidth - sliderWidth, 0);
        }

        @Override

        public void onViewDragStateChanged(int state) {
            // Each state is only logged here.
            switch (state) {
                case ViewDragHelper.STATE_IDLE:
                    LoggUtil.e("222222");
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

}
