/*
 * Draws a horizontal bar as two rounded rectangles: a full-size background, and a foreground whose
 * width is the current progress as a share of maxProgress. Colors and corner radius come from
 * styled attributes, falling back to built-in defaults. The paints are built once in the
 * constructor from these values. Each onDraw rebuilds the background rectangle from the measured
 * size and works out the foreground width afresh. setProgress stores a clamped value and calls
 * invalidate to trigger that redraw.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdView;

/**
 * 圆角进度条
 */

public class RoundProgressBar extends KdView {
    /**
     * Progress scale. setProgress clamps to it, and the foreground width is progress divided by
     * this of the measured width.
     */
    private int maxProgress =100;

    private int mBottomColor = Color.parseColor("#FEE7E6");
    private int mTopColor = Color.parseColor("#ffff5216");
    private Paint mBottomPaint;
    private Paint mTopPaint;
    private RectF mBottomRect;          //外层背景
    private int mCurrentProgress;
    private float borderWidth =0;       //如果需要设置内边距,改变这个值
    private int mRadius = 5;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // The 5 dp default is turned into pixels before attributes are read. At density 2.0 it
        // becomes 10 px. An rpb_radius attribute, read with getDimension in pixels, replaces it as
        // is.
        mRadius = dp2px(mRadius);
        initAttrs(attrs);
        // Paints are built after initAttrs so they pick up the attribute colors. Nothing rebuilds
        // them later.
        initPaint();
    }

    private void initAttrs(AttributeSet attrs) {
        // Without attributes, the default colors and the converted radius stay as set.
        if(attrs == null){
            return;
        }

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        try {
            mBottomColor = ta.getColor(R.styleable.RoundProgressBar_rpb_bottom_color, mBottomColor);
            mRadius = (int) ta.getDimension(R.styleable.RoundProgressBar_rpb_radius, mRadius);
            mTopColor = ta.getColor(R.styleable.RoundProgressBar_rpb_top_color, mTopColor);
        } finally {
            ta.recycle();
        }
    }

    private void initPaint() {
        mBottomPaint =  new Paint();
        mBottomPaint.setColor(mBottomColor);
        mBottomPaint.setAntiAlias(true);
        mBottomPaint.setStyle(Paint.Style.FILL);

        mTopPaint =  new Paint();
        mTopPaint.setColor(mTopColor);
        mTopPaint.setAntiAlias(true);
        mTopPaint.setStyle(Paint.Style.FILL);
    }
    private void init() {
        //注意这里设置的区域时间矩形的相对位置
        mBottomRect = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //初始化背景区域
        init();

        //绘制底部背景
        drawBottomBackGround(canvas);

        //绘制顶部背景
        drawTopBackGround(canvas);

    }

    /**
     * 绘制底部背景
     */
    private void drawBottomBackGround(Canvas canvas) {
        canvas.drawRoundRect(mBottomRect, mRadius, mRadius, mBottomPaint);
    }

    /**
     * 绘制顶部背景
     */
    private void drawTopBackGround(Canvas canvas) {
        //注意这里设置的区域时间矩形的相对位置
        int width = getMeasuredWidth();

        // Any progress from 1 to 3 is raised to 3 and stored back, so a tiny value still draws a
        // visible sliver. At 0 the foreground has zero width.
        if(mCurrentProgress <= 3 && mCurrentProgress != 0) mCurrentProgress = 3;
        // Float division keeps the fraction. Width 300 at progress 45 gives 300 * 0.45 = 135.
        // Progress 2 becomes 3 and gives 9.
        int right = (int) (width * (mCurrentProgress * 1.0f / maxProgress));

        Log.e("RoundProgressBar","right--->"+right);

        RectF mRect = new RectF(borderWidth, borderWidth, right, getMeasuredHeight() - borderWidth);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mTopPaint);
    }


    /**
     * 设置进度
     */
    public void  setProgress(int percentage){
        //小于等于0时不处理
        if(percentage <= 0){
            return;
        }
        // Values at or below 0 returned early above and leave the previous progress in place.
        // Values above maxProgress are clamped, so 150 becomes 100.
        mCurrentProgress = percentage >= maxProgress ? maxProgress : percentage;
        invalidate();
    }

    private int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
}
