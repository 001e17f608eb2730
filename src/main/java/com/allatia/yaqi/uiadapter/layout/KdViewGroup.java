/*
 * A bare ViewGroup that implements IKdView by forwarding every size, padding and margin call to a
 * KdViewDelegate created for this view. Constructors call the ViewGroup constructor, then init()
 * for the delegate, then initAttributes when XML attributes are supplied. setLayoutParams hands
 * the params to the delegate before ViewGroup applies them. Its onLayout places no children, so
 * the class adds the Kd sizing API on top of an empty layout pass.
 */
package com.allatia.yaqi.uiadapter.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdViewGroup extends ViewGroup implements IKdView {
    /**
     * Written only in init(), which runs in every constructor, so it is non-null from construction
     * onward.
     */
    private KdViewDelegate delegate;

    /**
     * With no AttributeSet there is nothing to parse, so only the delegate is created.
     */
    public KdViewGroup(Context context) {
        super(context);
        init();
    }

    /**
     * init() must come before initAttributes, since the delegate field is still null until then.
     */
    public KdViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    public KdViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        delegate.initAttributes(context, attrs);
    }

    /**
     * onLayout is abstract in ViewGroup, so this override is required; leaving it empty means this
     * class never gives child views positions.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //Do Nothing
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    /**
     * The delegate receives the params first; super.setLayoutParams then stores the same object
     * and requests a layout, so changes the delegate makes to it take effect.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    /**
     * Arguments go to the delegate unchanged; no checks for zero or negative values happen here.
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

    /**
     * Four-value margin overload in left, top, right, bottom order, forwarded like the
     * single-value version.
     */
    @Override
    public void setKdMargin(int left, int top, int right, int bottom) {
        delegate.setKdMargin(left,top,right,bottom);
    }
}
