/*
 * Applies sizes, padding and margins given in design units to a single Android view, scaling
 * horizontal values with the adapter's scaleX and vertical ones with scaleY. initAttributes reads
 * the kd_* XML attributes into fields, and setLayoutParams later writes those stored values into a
 * LayoutParams and the view's padding. The public setters instead apply a value straight to the
 * view's current layout params or padding. Any value equal to kd_NO_VALUE is skipped, so
 * unspecified attributes leave the view's own settings untouched.
 */
package com.allatia.yaqi.uiadapter.delegate;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

/**
 * KdViewDelegate
 *
 */

public class KdViewDelegate implements IKdView {

    /**
     * Sentinel for "attribute not given"; Integer.MIN_VALUE cannot clash with MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2), which are valid inputs for width and height.
     */
    static final int kd_NO_VALUE = Integer.MIN_VALUE;

    protected KdScreenAdapter adapter;

    protected View view;

    /**
     * These hold unscaled values from XML; the public setters apply to the view but never update
     * these fields, so the getters keep reporting what initAttributes read.
     */
    private int KdWidth = kd_NO_VALUE;
    private int KdHeight = kd_NO_VALUE;

    private int KdPaddingLeft = kd_NO_VALUE;
    private int KdPaddingTop = kd_NO_VALUE;
    private int KdPaddingRight = kd_NO_VALUE;
    private int KdPaddingBottom = kd_NO_VALUE;

    private int KdMarginLeft = kd_NO_VALUE;
    private int KdMarginTop = kd_NO_VALUE;
    private int KdMarginRight = kd_NO_VALUE;
    private int KdMarginBottom = kd_NO_VALUE;



    /**
     * The adapter is fetched once here via KdScreenAdapter.getInstance() and used for every
     * scaling call.
     */
    public KdViewDelegate(View view) {
        this.view = view;
        this.adapter = KdScreenAdapter.getInstance();
    }


    /**
     * Must run before setLayoutParams; otherwise every field is still kd_NO_VALUE and
     * setLayoutParams changes nothing.
     */
    public void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KdView);

        KdWidth = a.getInt(R.styleable.KdView_kd_width, kd_NO_VALUE);
        KdHeight = a.getInt(R.styleable.KdView_kd_height, kd_NO_VALUE);

        int padding = a.getInt(R.styleable.KdView_kd_padding, kd_NO_VALUE);

        // A per-side attribute wins over the shared one: with kd_padding=10 and kd_padding_left=4,
        // left becomes 4 and the other three sides 10; with neither, the side stays kd_NO_VALUE.
        KdPaddingLeft = a.getInt(R.styleable.KdView_kd_padding_left, padding);
        KdPaddingTop = a.getInt(R.styleable.KdView_kd_padding_top, padding);
        KdPaddingRight = a.getInt(R.styleable.KdView_kd_padding_right, padding);
        KdPaddingBottom = a.getInt(R.styleable.KdView_kd_padding_bottom, padding);

        int margin = a.getInt(R.styleable.KdView_kd_margin, kd_NO_VALUE);

        // Margins fall back to kd_margin in the same way as padding.
        KdMarginLeft = a.getInt(R.styleable.KdView_kd_margin_left, margin);
        KdMarginTop = a.getInt(R.styleable.KdView_kd_margin_top, margin);
        KdMarginRight = a.getInt(R.styleable.KdView_kd_margin_right, margin);
        KdMarginBottom = a.getInt(R.styleable.KdView_kd_margin_bottom, margin);

        // The TypedArray must not be read after recycle, so all values are copied into fields
        // first.
        a.recycle();
    }

    /**
     * Writes into the params passed in, not the view's current ones; unlike the public setters, a
     * null argument throws instead of being skipped.
     */
    public void setLayoutParams(LayoutParams params) {
        if (params == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }

        setKdWidth(params, KdWidth);
        setKdHeight(params, KdHeight);

        setKdMarginLeft(params, KdMarginLeft);
        setKdMarginTop(params, KdMarginTop);
        setKdMarginRight(params, KdMarginRight);
        setKdMarginBottom(params, KdMarginBottom);

        // Padding is set on the view itself, not on params, so it does not depend on which params
        // the view ends up with.
        setKdPadding(KdPaddingLeft, KdPaddingTop, KdPaddingRight, KdPaddingBottom);
    }

    // public methods

    @Override
    public void setKdSize(int KdWidth, int KdHeight) {
        setKdWidth(KdWidth);
        setKdHeight(KdHeight);
    }

    @Override
    public int getKdWidth() {
        return KdWidth;
    }

    @Override
    public void setKdWidth(int KdWidth) {
        // If the view has no layout params yet, the call does nothing and the width is not
        // remembered for later.
        LayoutParams params = view.getLayoutParams();

        if (params != null) {
            setKdWidth(params, KdWidth);
        }
    }

    @Override
    public int getKdHeight() {
        return KdHeight;
    }


    @Override
    public void setKdHeight(int KdHeight) {
        LayoutParams params = view.getLayoutParams();

        if (params != null) {
            setKdHeight(params, KdHeight);
        }
    }


    public void setKdWidth(@NonNull LayoutParams params, int KdWidth) {
        if (KdWidth == kd_NO_VALUE) {
            return;
        }

        // MATCH_PARENT and WRAP_CONTENT pass through unscaled; any other number is scaled, e.g.
        // 100 becomes adapter.scaleX(100).
        params.width = (LayoutParams.WRAP_CONTENT == KdWidth || LayoutParams.MATCH_PARENT == KdWidth) ? KdWidth : adapter.scaleX(KdWidth);
    }

    @Override
    public void setKdPadding(int padding) {
        setKdPadding(padding, padding, padding, padding);
    }

    public void setKdHeight(@NonNull LayoutParams params, int KdHeight) {
        if (KdHeight == kd_NO_VALUE) {
            return;
        }

        // Height follows the same rule as width but scales with scaleY.
        params.height = (LayoutParams.WRAP_CONTENT == KdHeight || LayoutParams.MATCH_PARENT == KdHeight) ? KdHeight : adapter.scaleY(KdHeight);
    }

    @Override
    public void setKdPadding(int KdPaddingLeft, int KdPaddingTop, int KdPaddingRight, int KdPaddingBottom) {
        // Each side is a separate setPadding call that keeps the view's current padding on the
        // other three sides, so a kd_NO_VALUE side leaves that side as it was.
        setKdPaddingLeft(KdPaddingLeft);
        setKdPaddingTop(KdPaddingTop);
        setKdPaddingRight(KdPaddingRight);
        setKdPaddingBottom(KdPaddingBottom);
    }

    @Override
    public int getKdPaddingLeft() {
        return KdPaddingLeft;
    }

    @Override
    public void setKdPaddingLeft(int KdPaddingLeft) {
        if (KdPaddingLeft == kd_NO_VALUE) {
            return;
        }
        // Left and right padding scale with scaleX, top and bottom with scaleY.
        view.setPadding(adapter.scaleX(KdPaddingLeft),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }


    @Override
    public int getKdPaddingTop() {
        return KdPaddingTop;
    }

    @Override
    public void setKdPaddingTop(int KdPaddingTop) {
        if (KdPaddingTop == kd_NO_VALUE) {
            return;
        }
        view.setPadding(view.getPaddingLeft(),
                adapter.scaleY(KdPaddingTop),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    @Override
    public int getKdPaddingRight() {
        return KdPaddingRight;
    }

    @Override
    public void setKdPaddingRight(int KdPaddingRight) {
        if (KdPaddingRight == kd_NO_VALUE) {
            return;
        }
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                adapter.scaleX(KdPaddingRight),
                view.getPaddingBottom());
    }

    @Override
    public int getKdPaddingBottom() {
        return KdPaddingBottom;
    }

    @Override
    public void setKdPaddingBottom(int KdPaddingBottom) {
        if (KdPaddingBottom == kd_NO_VALUE) {
            return;
        }
        view.setPadding(view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                adapter.scaleY(KdPaddingBottom));
    }

    @Override
    public void setKdMargin(int margin) {
        setKdMargin(margin, margin, margin, margin);
    }

    @Override
    public void setKdMargin(int KdMarginLeft, int KdMarginTop, int KdMarginRight, int KdMarginBottom) {
        setKdMarginLeft(KdMarginLeft);
        setKdMarginTop(KdMarginTop);
        setKdMarginRight(KdMarginRight);
        setKdMarginBottom(KdMarginBottom);
    }

    @Override
    public int getKdMarginLeft() {
        return KdMarginLeft;
    }


    @Override
    public void setKdMarginLeft(int KdMarginLeft) {
        // As with size, margins are applied to the current params only if the view has any.
        LayoutParams params = view.getLayoutParams();
        if (params != null) {
            setKdMarginLeft(params, KdMarginLeft);
        }
    }

    @Override
    public int getKdMarginTop() {
        return KdMarginTop;
    }

    @Override
    public void setKdMarginTop(int KdMarginTop) {
        LayoutParams params = view.getLayoutParams();
        if (params != null) {
            setKdMarginTop(params, KdMarginTop);
        }
    }

    private void setKdMarginLeft(@NonNull LayoutParams params, int KdMarginLeft) {
        if (KdMarginLeft == kd_NO_VALUE) {
            return;
        }

        // Plain LayoutParams have no margin fields, so margins are dropped for parents whose
        // params are not MarginLayoutParams.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((MarginLayoutParams) params).leftMargin = adapter.scaleX(KdMarginLeft);
        }
    }

    @Override
    public int getKdMarginRight() {
        return KdMarginRight;
    }

    @Override
    public void setKdMarginRight(int KdMarginRight) {
        LayoutParams params = view.getLayoutParams();
        if (params != null) {
            setKdMarginRight(params, KdMarginRight);
        }
    }

    private void setKdMarginTop(@NonNull LayoutParams params, int KdMarginTop) {
        if (KdMarginTop == kd_NO_VALUE) {
            return;
        }

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = adapter.scaleY(KdMarginTop);
        }
    }

    @Override
    public int getKdMarginBottom() {
        return KdMarginBottom;
    }

    @Override
    public void setKdMarginBottom(int KdMarginBottom) {
        LayoutParams params = view.getLayoutParams();

        if (params != null) {
            setKdMarginBottom(params, KdMarginBottom);
        }
    }
    private void setKdMarginRight(@NonNull LayoutParams params, int KdMarginRight) {
        if (KdMarginRight == kd_NO_VALUE) {
            return;
        }

        // Right margin scales with scaleX, like left.
        if (params instanceof ViewGroup.MarginLayoutParams) {

            ((MarginLayoutParams) params).rightMargin = adapter.scaleX(KdMarginRight);
        }
    }

    private void setKdMarginBottom(@NonNull LayoutParams params, int KdMarginBottom) {
        if (KdMarginBottom == kd_NO_VALUE) {
            return;
        }

        // Bottom margin, like top, is scaled with scaleY and dropped for non-margin params.
        if (params instanceof ViewGroup.MarginLayoutParams) {

            ((MarginLayoutParams) params).bottomMargin = adapter.scaleY(KdMarginBottom);
        }
    }
}
