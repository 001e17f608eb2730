/*
 * A radio button that supports both the IKdView layout accessors and the IKdTextView text
 * accessors (text size, maximum width and height, compound drawables), all served by one
 * KdTextViewDelegate created around this button. Constructors call the AppCompat superclass, then
 * init to create that delegate, then pass any XML attributes to it. setLayoutParams lets the
 * delegate see new params before the superclass stores them. Every other method forwards its
 * arguments to the matching delegate method, so the Kd values read back come from the delegate.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdTextViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdTextView;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdRadioButton extends AppCompatRadioButton implements IKdView, IKdTextView {
    /**
     * This is a KdTextViewDelegate rather than a plain KdViewDelegate because this class also has
     * to serve the IKdTextView methods, such as setKdTextSize and the drawable setters.
     */
    private KdTextViewDelegate delegate;

    public KdRadioButton(Context context) {
        super(context);
        init();
    }

    public KdRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Attributes go to the delegate only after init has created it; calling initAttributes
        // first would hit a null field.
        delegate.initAttributes(context, attrs);
    }

    public KdRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    private void init() {
        delegate = new KdTextViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params object reaches the delegate before super.setLayoutParams applies it to the
        // button.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // Padding given as one value is turned into four equal sides here, so 6 becomes (6, 6, 6,
        // 6), and the delegate's four-argument method is used.
        delegate.setKdPadding(padding, padding, padding, padding);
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

    @Override
    public void setKdTextSize(int textSize) {
        // textSize is handed to the delegate unchanged; its unit and how it is applied to the text
        // are decided there.
        delegate.setKdTextSize(textSize);
    }

    @Override
    public void setKdMaxWidth(int maxWidth) {
        delegate.setKdMaxWidth(maxWidth);
    }

    @Override
    public void setKdMaxHeight(int maxHeight) {
        delegate.setKdMaxHeight(maxHeight);
    }

    @Override
    public void setKdDrawableLeft(final Drawable drawable, int padding, int maxWidth, int maxHeight) {
        // The drawable, its gap from the text and its maximum width and height all go to the
        // delegate in one call; the final modifier has no effect on what is passed.
        delegate.setKdDrawableLeft(drawable, padding, maxWidth, maxHeight);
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
    public void setKdDrawableTop(Drawable drawable, int padding, int maxWidth, int maxHeight) {
        // Takes the same four arguments as setKdDrawableLeft, applied to the top side.
        delegate.setKdDrawableTop(drawable, padding, maxWidth, maxHeight);
    }

    @Override
    public void setKdDrawableRight(Drawable drawable, int padding, int maxWidth, int maxHeight) {
        delegate.setKdDrawableRight(drawable, padding, maxWidth, maxHeight);
    }

    @Override
    public void setKdDrawableBottom(Drawable drawable, int padding, int maxWidth, int maxHeight) {
        // This is the bottom counterpart of the drawable setters; each side has its own delegate
        // method rather than one method taking a side.
        delegate.setKdDrawableBottom(drawable, padding, maxWidth, maxHeight);
    }
}
