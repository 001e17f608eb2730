/*
 * A FrameLayout that implements IKdView by forwarding every size, padding and margin call to one
 * KdViewDelegate bound to this view. Each constructor runs the FrameLayout constructor first, then
 * creates the delegate, then, if an AttributeSet was given, passes it to the delegate. The
 * delegate therefore reads XML attributes after the framework has applied its own. Layout params
 * go through the delegate before FrameLayout stores them.
 */
package com.allatia.yaqi.uiadapter.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdFrameLayout extends FrameLayout implements IKdView {
    /**
     * Assigned only by init(), which every constructor calls, so it is non-null for any call made
     * after construction, and the same instance backs all getters and setters.
     */
    private KdViewDelegate delegate;

    /**
     * Built from code with no AttributeSet, so the delegate is created but initAttributes is
     * skipped.
     */
    public KdFrameLayout(Context context) {
        super(context);
        init();
    }

    /**
     * init() has to come before initAttributes because the delegate field is null until init runs.
     */
    public KdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    /**
     * The delegate gets the params before super.setLayoutParams stores them and requests a layout,
     * so any change it makes to that same object is in place when FrameLayout measures.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    /**
     * The setters and getters from here on pass values straight through with no range check, so
     * zero or negative numbers reach the delegate unchanged.
     */
    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        delegate.setKdPadding(padding);
    }

    @Override
    public void setKdPadding(int left, int top, int right, int bottom) {
        delegate.setKdPadding(left, top, right, bottom);
    }

    @Override
    public void setKdMargin(int margin) {
        delegate.setKdMargin(margin);
    }

    @Override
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

    public int getKdMarginRight() {
        return delegate.getKdMarginRight();
    }

    public void setKdMarginRight(int marginRight) {
        delegate.setKdMarginRight(marginRight);
    }
}
