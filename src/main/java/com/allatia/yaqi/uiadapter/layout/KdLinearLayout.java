/*
 * Gives LinearLayout the IKdView size, padding and margin API by handing each call to a
 * KdViewDelegate owned by this instance. Construction order is fixed: the LinearLayout superclass
 * constructor runs, then init() creates the delegate, then initAttributes receives the XML
 * attribute set when one exists. setLayoutParams routes the params through the delegate before
 * LinearLayout applies them, and the remaining members are one-line forwards.
 */
package com.allatia.yaqi.uiadapter.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdLinearLayout extends LinearLayout implements IKdView {
    /**
     * Only init() writes this field and every constructor calls it, so each instance has exactly
     * one delegate for its whole life.
     */
    private KdViewDelegate delegate;

    /**
     * No AttributeSet exists on this path, so only init() runs and no XML attributes reach the
     * delegate.
     */
    public KdLinearLayout(Context context) {
        super(context);
        init();
    }

    public KdLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    /**
     * Moving init() after initAttributes would dereference a null delegate.
     */
    public KdLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    /**
     * Order matters here: the delegate sees the params first, then super.setLayoutParams stores
     * them and triggers a relayout.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    public void setKdPadding(int padding) {
        delegate.setKdPadding(padding);
    }

    public void setKdPadding(int left, int top, int right, int bottom) {
        delegate.setKdPadding(left, top, right, bottom);
    }

    public void setKdMargin(int margin) {
        delegate.setKdMargin(margin);
    }

    public void setKdMargin(int left, int top, int right, int bottom) {
        delegate.setKdMargin(left, top, right, bottom);
    }

    public int getKdPaddingTop() {
        return delegate.getKdPaddingTop();
    }

    public void setKdPaddingTop(int paddingTop) {
        delegate.setKdPaddingTop(paddingTop);
    }

    public int getKdMarginBottom() {
        return delegate.getKdMarginBottom();
    }

    public void setKdMarginBottom(int marginBottom) {
        delegate.setKdMarginBottom(marginBottom);
    }

    public int getKdWidth() {
        return delegate.getKdWidth();
    }

    public void setKdWidth(int width) {
        delegate.setKdWidth(width);
    }

    public int getKdHeight() {
        return delegate.getKdHeight();
    }

    public void setKdHeight(int height) {
        delegate.setKdHeight(height);
    }

    public int getKdPaddingLeft() {
        return delegate.getKdPaddingLeft();
    }

    public void setKdPaddingLeft(int paddingLeft) {
        delegate.setKdPaddingLeft(paddingLeft);
    }

    public int getKdPaddingRight() {
        return delegate.getKdPaddingRight();
    }

    public void setKdPaddingRight(int paddingRight) {
        delegate.setKdPaddingRight(paddingRight);
    }

    public int getKdPaddingBottom() {
        return delegate.getKdPaddingBottom();
    }

    public void setKdPaddingBottom(int paddingBottom) {
        delegate.setKdPaddingBottom(paddingBottom);
    }

    public int getKdMarginLeft() {
        return delegate.getKdMarginLeft();
    }

    public void setKdMarginLeft(int marginLeft) {
        delegate.setKdMarginLeft(marginLeft);
    }

    public int getKdMarginTop() {
        return delegate.getKdMarginTop();
    }

    public void setKdMarginTop(int marginTop) {
        delegate.setKdMarginTop(marginTop);
    }

    /**
     * Last of the per-side getters; like the others it returns the delegate's answer rather than a
     * field of this class.
     */
    public int getKdMarginRight() {
        return delegate.getKdMarginRight();
    }

    public void setKdMarginRight(int marginRight) {
        delegate.setKdMarginRight(marginRight);
    }
}
