/*
 * A progress bar that takes part in the IKdView size, padding and margin scheme by routing each
 * accessor through a KdViewDelegate tied to this view. It extends the framework ProgressBar rather
 * than an AppCompat class and adds the four-argument constructor. Each constructor builds the
 * delegate right after the superclass constructor, and those that receive an AttributeSet then let
 * the delegate read it. setLayoutParams shows new params to the delegate before the framework
 * stores them.
 */
package com.allatia.yaqi.uiadapter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdProgressBar extends ProgressBar implements IKdView {
    /**
     * Set once by init; every IKdView method reads and writes through it.
     */
    private KdViewDelegate delegate;

    public KdProgressBar(Context context) {
        super(context);
        init();
    }

    public KdProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the inflation path: attributes are parsed only after init, because
        // initAttributes is a call on the freshly built delegate.
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    /**
     * The four-argument ProgressBar constructor exists only from API 21 (LOLLIPOP); the annotation
     * marks that, so this constructor must not be called on older devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        // defStyleAttr and defStyleRes reach only the superclass; the delegate gets context and
        // attrs.
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The delegate receives params ahead of super.setLayoutParams, which stores them and
        // requests a new layout.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public int getKdPaddingTop() {
        return delegate.getKdPaddingTop();
    }

    @Override
    public void setKdPaddingTop(int paddingTop) {
        delegate.setKdPaddingTop(paddingTop);
    }

    @Override
    public int getKdMarginBottom() {
        return delegate.getKdMarginBottom();
    }

    @Override
    public void setKdMarginBottom(int marginBottom) {
        delegate.setKdMarginBottom(marginBottom);
    }

    @Override
    public int getKdWidth() {
        return delegate.getKdWidth();
    }

    @Override
    public void setKdWidth(int width) {
        delegate.setKdWidth(width);
    }

    @Override
    public int getKdHeight() {
        return delegate.getKdHeight();
    }

    @Override
    public void setKdHeight(int height) {
        delegate.setKdHeight(height);
    }

    @Override
    public int getKdPaddingLeft() {
        return delegate.getKdPaddingLeft();
    }

    @Override
    public void setKdPaddingLeft(int paddingLeft) {
        delegate.setKdPaddingLeft(paddingLeft);
    }

    @Override
    public int getKdPaddingRight() {
        return delegate.getKdPaddingRight();
    }

    @Override
    public void setKdPaddingRight(int paddingRight) {
        delegate.setKdPaddingRight(paddingRight);
    }

    @Override
    public int getKdPaddingBottom() {
        return delegate.getKdPaddingBottom();
    }

    @Override
    public void setKdPaddingBottom(int paddingBottom) {
        delegate.setKdPaddingBottom(paddingBottom);
    }

    @Override
    public int getKdMarginLeft() {
        return delegate.getKdMarginLeft();
    }

    @Override
    public void setKdMarginLeft(int marginLeft) {
        delegate.setKdMarginLeft(marginLeft);
    }

    @Override
    public int getKdMarginTop() {
        return delegate.getKdMarginTop();
    }

    @Override
    public void setKdMarginTop(int marginTop) {
        delegate.setKdMarginTop(marginTop);
    }

    @Override
    public int getKdMarginRight() {
        return delegate.getKdMarginRight();
    }

    @Override
    public void setKdMarginRight(int marginRight) {
        delegate.setKdMarginRight(marginRight);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // The single value is expanded here into all four sides and sent through the delegate's
        // four-argument overload, so setKdPadding(8) becomes (8, 8, 8, 8) for left, top, right and
        // bottom.
        delegate.setKdPadding(padding, padding, padding, padding);
    }

    @Override
    public void setKdPadding(int left, int top, int right, int bottom) {
        delegate.setKdPadding(left, top, right, bottom);
    }

    @Override
    public void setKdMargin(int margin) {
        // Unlike padding, the single margin value is passed unchanged to the delegate's
        // one-argument overload.
        delegate.setKdMargin(margin);
    }

    @Override
    public void setKdMargin(int left, int top, int right, int bottom) {
        delegate.setKdMargin(left, top, right, bottom);
    }
}
