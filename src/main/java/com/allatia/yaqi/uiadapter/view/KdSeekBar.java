/*
 * Lets an AppCompatSeekBar take the IKdView size, padding and margin calls by forwarding each one
 * to a KdViewDelegate that the bar creates for itself. Constructors run super, then init, then,
 * when attributes are supplied, initAttributes; the delegate must exist before it can read them.
 * setLayoutParams routes the params through the delegate before the superclass keeps them.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdSeekBar extends AppCompatSeekBar implements IKdView {

    /**
     * Null until init runs after the superclass constructor; every Kd method and setLayoutParams
     * depend on it being set.
     */
    private KdViewDelegate delegate;

    /**
     * Without an AttributeSet, only the delegate is created; Kd values come from later setter
     * calls.
     */
    public KdSeekBar(Context context) {
        super(context);
        init();
    }

    public KdSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init has to run first, since initAttributes is called on the delegate it creates.
        init();

        delegate.initAttributes(context, attrs);
    }

    public KdSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // defStyleAttr is used only by the superclass; the delegate reads context and attrs alone.
        delegate.initAttributes(context, attrs);
    }

    /**
     * Each of the three constructors calls this once, straight after super.
     */
    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Delegate first, then super: whatever the delegate does with the params is done before
        // the superclass stores them and requests layout.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // The one value is handed to the delegate's single-argument overload unchanged.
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
    public int getKdPaddingTop() {
        // Returns the delegate's value; the bar's own padding is not read here.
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
    public void setKdMargin(int left, int top, int right, int bottom) {
        // The four margins are passed through as given; this class adds no checks or defaults.
        delegate.setKdMargin(left, top, right, bottom);
    }
}
