/*
 * A RadioGroup whose size, padding and margin are read and set through IKdView, with each such
 * call forwarded to a KdViewDelegate built around the group. Only the one- and two-argument
 * constructors exist, matching those that RadioGroup itself provides, and both create the delegate
 * right after the superclass constructor; the two-argument one also lets the delegate read the XML
 * attributes. setLayoutParams passes params to the delegate before the superclass keeps them.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdRadioGroup extends RadioGroup implements IKdView {
    /**
     * Assigned only in init and null until then, so nothing may call through it before init has
     * run.
     */
    private KdViewDelegate delegate;

    public KdRadioGroup(Context context) {
        super(context);
        init();
    }

    public KdRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Inflation from XML comes through here, so this is where the delegate applies the group's
        // Kd attributes.
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The delegate gets the params first, then super.setLayoutParams receives the same object.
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
        // Width and height are passed together in one delegate call.
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // One value goes to the delegate's single-argument overload, unlike KdProgressBar and
        // KdRadioButton, which expand it to four sides themselves.
        delegate.setKdPadding(padding);
    }

    @Override
    public void setKdPadding(int left, int top, int right, int bottom) {
        delegate.setKdPadding(left, top, right, bottom);
    }

    @Override
    public void setKdMargin(int margin) {
        // Margins follow the same pattern: the delegate decides how one value maps to the four
        // sides.
        delegate.setKdMargin(margin);
    }

    @Override
    public void setKdMargin(int left, int top, int right, int bottom) {
        delegate.setKdMargin(left, top, right, bottom);
    }
}
