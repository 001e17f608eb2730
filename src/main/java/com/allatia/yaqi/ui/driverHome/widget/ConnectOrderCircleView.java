/*
 * Draws a square text view as a white filled circle with a fixed label centred inside it. init
 * sets the text size through the screen adapter and copies that size into textPaint. onMeasure
 * forces a square whose side is the smaller spec size. onDraw paints the circle first and the
 * label second, so the text lies on top.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;

public class ConnectOrderCircleView extends KdTextView {
    private int realWidth;
    private Paint bgPaint;
    private Paint textPaint;

    public ConnectOrderCircleView(Context context) {
        this(context, null);
    }

    public ConnectOrderCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        KdScreenAdapter.getInstance().scaleTextSize(this, 28);

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(ResourceUtil.getColor(getContext(), R.color.to_calculate_text_color));
        textPaint.setAntiAlias(true);
        // Read after scaleTextSize, so the paint uses the adapted size and not the default one.
        textPaint.setTextSize(getTextSize());
    }

    /**
     * Uses the raw spec sizes whatever their mode, so a parent giving 300 by 200 yields a 200 by
     * 200 view; a zero in either spec makes the view zero-sized.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        realWidth = Math.min(widthSize, heightSize);

        setMeasuredDimension(realWidth, realWidth);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawText(canvas);
    }

    private void drawBackground(final Canvas canvas) {
        if (canvas == null) return;
        canvas.drawCircle(realWidth / 2, realWidth / 2, realWidth / 2, bgPaint);
    }

    private void drawText(final Canvas canvas) {
        if (canvas == null) return;
        String text = "听单中";
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // The text starts at the centre minus half its width. The baseline is the centre minus the
        // average of bottom and top, which centres the glyph box: with top -30 and bottom 8, the
        // baseline sits 11 px below centre.
        canvas.drawText(text, (realWidth / 2) - (textPaint.measureText(text) / 2), (realWidth / 2) - ((fm.bottom + fm.top) / 2), textPaint);
    }
}
