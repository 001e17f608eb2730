/*
 * Gives a RecyclerView the IKdView size, padding and margin calls by handing each one to a
 * KdViewDelegate that the view creates during construction. In the constructors, init must run
 * before the delegate reads XML attributes. setLayoutParams passes each params object through the
 * delegate before the platform stores it. Every Kd getter returns what the delegate reports, not
 * anything this class holds.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdRecyclerView extends RecyclerView  implements IKdView {

    /**
     * One delegate per view, assigned by init. It stays null until the superclass constructor has
     * returned and init has run, so no Kd method and no setLayoutParams override may be reached
     * before then.
     */
    private     KdViewDelegate  delegate;


    /**
     * Code-only construction: with no AttributeSet there is nothing to read, so Kd values come
     * only from later setter calls.
     */
    public KdRecyclerView(Context context) {
        super(context);
        init();
    }

    public KdRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init has to come before initAttributes, because the delegate field is still null until
        // init assigns it.
        init();

        delegate.initAttributes(context, attrs);

    }

    public KdRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();

        // defStyle goes only to the superclass; the delegate sees just context and attrs.
        delegate.initAttributes(context, attrs);

    }

    @Override
    public int getKdPaddingTop() {
        // Returns the delegate's value; this class does not consult the platform padding itself.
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

    /**
     * Binds a new delegate to this view; each of the three constructors calls it once, straight
     * after super.
     */
    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The delegate gets the params first, so anything it records or changes on them is in
        // place when super stores them and requests a new layout.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);

    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // The single value reaches the delegate's one-argument overload unchanged; how it spreads
        // over the four sides is decided there.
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
