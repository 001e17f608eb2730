/*
 * Draws a red circular badge with a white count at the top-right corner of the image. setNum
 * stores the count and calls invalidate, and onDraw paints the badge over the image. A count of 0
 * or below draws nothing, and any count above 99 shows as "99+".
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Icon with a red count badge at its top-right corner; no badge for 0, "99+" above 99.
 */
public class NumImageView extends AppCompatImageView {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNum;

    public NumImageView(Context context) {
        this(context, null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10 scaled pixels, so the badge text follows the user's font size; with scaledDensity 3
        // this is 30 px.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNum(int num) {
        mNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the image is drawn for a count of 0 or a negative count.
        if (mNum <= 0) {
            return;
        }
        String text = mNum > 99 ? "99+" : String.valueOf(mNum);
        // The circle is at least 0.8 times the text size, or wider if the text needs it: with text
        // size 30 and a 20 px label, radius = max(24, 14) = 24; a 50 px "99+" gives max(24, 29) =
        // 29.
        float radius = Math.max(mTextPaint.getTextSize() * 0.8f, mTextPaint.measureText(text) / 2 + 4);
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // cy: with ascent -28 and descent 7, the baseline is at cy + 10.5.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
