/*
 * An image button whose size, padding and margin are read and set through the IKdView methods,
 * each of which forwards to one KdViewDelegate built around this view. Every constructor calls the
 * framework constructor first, then init to create the delegate, and, when XML attributes are
 * given, hands them to the delegate to apply. Layout params assigned later are also shown to the
 * delegate before the framework stores them, so the delegate and the view work from the same
 * params object.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdImageButton extends AppCompatImageButton implements IKdView {
    /**
     * Created once per instance in init and never replaced; every IKdView call below depends on it
     * being non-null, so it must exist before any of them runs.
     */
    private KdViewDelegate delegate;

    public KdImageButton(Context context) {
        super(context);
        // Built in code, so there is no AttributeSet: the delegate is created but initAttributes
        // is never called for it.
        init();
    }

    public KdImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init has to come before this call, since initAttributes is invoked on the delegate that
        // init creates; reversing them would throw a NullPointerException.
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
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
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The delegate sees the same params object before super.setLayoutParams stores it and
        // schedules layout.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        // Width and height go to the delegate in one call rather than through setKdWidth and
        // setKdHeight separately.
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
}
