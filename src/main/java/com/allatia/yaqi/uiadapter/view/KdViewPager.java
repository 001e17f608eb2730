/*
 * A ViewPager that hands its size, padding and margin calls to a KdViewDelegate, which every
 * constructor creates, and keeps none of those values itself. The constructor that takes an
 * AttributeSet then has the delegate read the XML attributes. setLayoutParams lets the delegate
 * see each new params object before ViewPager takes it. Each getter returns what the delegate
 * holds, so reads reflect earlier setter calls and XML values only through the delegate.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdViewPager extends ViewPager implements IKdView{
    /**
     * Bound to this view in init; every IKdView method and accessor below reads or writes through
     * it.
     */
    private KdViewDelegate delegate;

    public KdViewPager(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the view is inflated. init must run before initAttributes, since the delegate
     * field is null until init assigns it and the call would throw.
     */
    public KdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }
    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int dp) {
        delegate.setKdPadding(dp);
    }

    @Override
    public void setKdPadding(int dpLeft, int dpTop, int dpRight, int dpBottom) {
        delegate.setKdPadding(dpLeft, dpTop, dpRight, dpBottom);
    }

    @Override
    public void setKdMargin(int dp) {
        delegate.setKdMargin(dp);
    }

    @Override
    public void setKdMargin(int dpLeft, int dpTop, int dpRight, int dpBottom) {
        delegate.setKdMargin(dpLeft, dpTop, dpRight, dpBottom);
    }
    /**
     * This and the following get/set pairs each forward a single edge or dimension to the
     * delegate, with no caching in the view.
     */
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
