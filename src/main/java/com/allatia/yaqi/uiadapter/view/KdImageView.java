/*
 * An image view that exposes the IKdView size, padding and margin accessors by forwarding each of
 * them to a KdViewDelegate that wraps this view. Construction runs in a fixed order: the AppCompat
 * superclass first, then init to build the delegate, then, for inflation from XML, initAttributes
 * with the supplied AttributeSet. The only framework method overridden is setLayoutParams, which
 * passes the params to the delegate before the superclass applies them.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdImageView extends AppCompatImageView implements IKdView {
    /**
     * Holds all Kd size, padding and margin handling for this view; assigned only in init, so it
     * stays null until the super constructor has returned.
     */
    private KdViewDelegate delegate;

    public KdImageView(Context context) {
        super(context);
        // There are no attributes to read when the view is built in code, so only the delegate is
        // created.
        init();
    }

    public KdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // The delegate is given context and attrs but not defStyleAttr, which reaches only the
        // superclass.
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Passing params to the delegate first means it has them before super.setLayoutParams
        // attaches them to the view.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // The single-value form goes to the delegate's one-argument overload, which decides how
        // the value is spread over the four sides.
        delegate.setKdPadding(padding);
    }

    @Override
    public void setKdPadding(int left, int top, int right, int bottom) {
        delegate.setKdPadding(left, top, right, bottom);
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
    public void setKdMargin(int margin) {
        delegate.setKdMargin(margin);
    }

    @Override
    public void setKdMargin(int left, int top, int right, int bottom) {
        // Arguments are passed in left, top, right, bottom order, matching the delegate's
        // parameter list.
        delegate.setKdMargin(left, top, right, bottom);
    }
}
