/*
 * Draws five stars side by side, each first in grey and then in orange, clipped from the left to
 * the share of the mark that falls on it, so a mark of 3.5 shows three full stars and half of the
 * fourth. The mark is held in mStarMark, and both callers and touch handling set it through
 * setStarMark, which clamps it and redraws. Touch maps the finger's x position onto whole stars
 * through the same cell width that drawing uses.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar. Touch sets the mark in whole stars (1-5) unless setCanTouch(false).
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mStarMark;
    private boolean mCanTouch = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint.setColor(Color.parseColor("#FF9058"));
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setStarMark(float mark) {
        // Clamps to 0..5: -1 becomes 0, 7 becomes 5, and 2.3 is kept as it is.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // Preferred width is five 24 dp stars plus four half-star gaps: at density 2, size is 48
        // and the width is 48*5 + 24*4 = 336 px, unless the parent's spec limits it.
        int w = resolveSize(size * STAR_COUNT + size / 2 * (STAR_COUNT - 1), widthMeasureSpec);
        setMeasuredDimension(w, resolveSize(size, heightMeasureSpec));
    }

    private float cellWidth() {
        // Every star gets an equal fifth of the actual width, whatever onMeasure preferred.
        return getWidth() / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // Fits the star into 80% of its cell or the full height, whichever is smaller.
        float radius = Math.min(cell * 0.8f, getHeight()) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(mStar, mEmptyPaint);
            // Share of star i that is filled: mark 3.5 gives 1 for i = 0..2, 0.5 for i = 3 and 0
            // for i = 4.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left fill fraction of the star's bounding square, so a fill of 0.5
                // colours the left half; save and restore drop the clip before the next star is
                // drawn.
                canvas.clipRect(cell * i + cell / 2 - radius, 0, cell * i + cell / 2 - radius + 2 * radius * fill, getHeight());
                canvas.drawPath(mStar, mFillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the one shared path as a ten-point star: even points lie on r and odd points on 0.4
     * r, 36° apart, starting straight up. y is subtracted because screen y grows downward.
     */
    private void buildStar(float cx, float cy, float r) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (len * Math.cos(angle));
            float y = cy - (float) (len * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanTouch) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            // ceil maps a touch anywhere in cell k (counting from 1) to k stars: with 100 px
            // cells, x = 250 gives 3. A touch at x = 0 gives 0, which is raised to 1, and a drag
            // past the right edge is held at 5.
            int stars = (int) Math.ceil(event.getX() / cellWidth());
            setStarMark(Math.max(1, Math.min(STAR_COUNT, stars)));
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        // Returning true after a handled down keeps the move and up events of the gesture coming
        // here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
