/*
 * Adapts RelativeLayout to IKdView: one KdViewDelegate, created in every constructor, receives
 * each size, padding and margin call and answers each getter. The superclass constructor always
 * runs first, then the delegate is created. Only the constructors that receive an AttributeSet
 * pass it to initAttributes. Layout params are shown to the delegate before RelativeLayout keeps
 * them.
 */
package com.allatia.yaqi.uiadapter.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdRelativeLayout extends RelativeLayout implements IKdView {

    /**
     * Set once by init() during construction and never reassigned, so every forwarded call reaches
     * the same delegate.
     */
    private KdViewDelegate delegate;

    /**
     * Programmatic constructor: without attributes there is nothing for initAttributes to read, so
     * it is not called.
     */
    public KdRelativeLayout(Context context) {
        super(context);
        init();
    }

    /**
     * XML inflation path; the delegate must already exist when initAttributes is called, hence
     * init() comes first.
     */
    public KdRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    /**
     * Passing the same params object to the delegate before super.setLayoutParams means anything
     * the delegate sets on it is included when RelativeLayout applies the params and requests
     * layout.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    /**
     * From here each IKdView method is a plain pass-through; values, including zero and negatives,
     * are not validated in this class.
     */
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

    public int getKdMarginRight() {
        return delegate.getKdMarginRight();
    }

    public void setKdMarginRight(int marginRight) {
        delegate.setKdMarginRight(marginRight);
    }
}
