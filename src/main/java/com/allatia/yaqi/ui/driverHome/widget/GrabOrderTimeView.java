/*
 * Draws a square view as two circles with the same centre and radius: a white stroked ring and a
 * fill in a resource colour. onMeasure forces a square whose side is the smaller spec size. onDraw
 * paints the ring first and the fill over it, so the fill covers the inner half of the stroke and
 * the outer half shows as a white rim.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;

public class GrabOrderTimeView extends KdTextView {
    /**
     * Stroke width in raw pixels. Both radii subtract half of it, so the stroke's outer edge meets
     * the view bounds.
     */
    private static final int strokeWidth = 40;
    private int realWidth;
    private Paint bgPaint;
    private Paint textPaint;

    private Paint emptyCirclePaint;

    public GrabOrderTimeView(Context context) {
        this(context, null);
    }

    public GrabOrderTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        KdScreenAdapter.getInstance().scaleTextSize(this, 28);

        bgPaint = new Paint();
        bgPaint.setColor(ResourceUtil.getColor(getContext(), R.color.switch_role_bg_end_color));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(ResourceUtil.getColor(getContext(), R.color.white));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize());

        emptyCirclePaint = new Paint();
        emptyCirclePaint.setStyle(Paint.Style.STROKE);
        emptyCirclePaint.setColor(ResourceUtil.getColor(getContext(), R.color.white));
        emptyCirclePaint.setAntiAlias(true);
        emptyCirclePaint.setStrokeWidth(strokeWidth);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        realWidth = Math.min(widthSize, heightSize);

        setMeasuredDimension(realWidth, realWidth);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawEmptyCircle(canvas);
        drawBackground(canvas);
    }

    private void drawEmptyCircle(Canvas canvas) {
        if (canvas == null) return;
        // In a 200 px view the radius is 100 - 20 = 80, so the 40 px stroke spans radii 60 to 100
        // and touches the edge.
        canvas.drawCircle(realWidth / 2, realWidth / 2, realWidth / 2 - strokeWidth / 2, emptyCirclePaint);
    }

    private void drawBackground(final Canvas canvas) {
        if (canvas == null) return;
        // In that example the fill ends at radius 80 and covers the stroke's inner part, leaving a
        // 20 px white rim from 80 to 100.
        canvas.drawCircle(realWidth / 2, realWidth / 2, realWidth / 2 - strokeWidth / 2, bgPaint);
    }

    private void drawText(final Canvas canvas) {
        if (canvas == null) return;
        String text = "抢s";
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Centred like the label in the other circle view: the x start is the centre minus half
        // the text width, and the baseline is the centre minus the average of the font's bottom
        // and top.
        canvas.drawText(text, (realWidth / 2) - (textPaint.measureText(text) / 2), (realWidth / 2) - ((fm.bottom + fm.top) / 2), textPaint);
    }
}
