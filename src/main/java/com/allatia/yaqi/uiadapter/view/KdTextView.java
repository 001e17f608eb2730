/*
 * Extends an AppCompatTextView with the IKdView size, padding and margin calls and the IKdTextView
 * text calls: text size, maximum width and height, and a drawable on each side. Every one is
 * forwarded to a KdTextViewDelegate that the view creates for itself. Constructors create the
 * delegate before letting it read XML attributes. Layout params pass through the delegate before
 * the superclass stores them. Padding is the only call this class reshapes: one value is spread to
 * four sides before forwarding.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdTextViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdTextView;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdTextView extends AppCompatTextView implements IKdView, IKdTextView {

    /**
     * The text-specific delegate type; it serves both IKdView and IKdTextView. It stays null until
     * init runs after the superclass constructor.
     */
    private KdTextViewDelegate delegate;


    /**
     * Code-only construction: no attributes are read, so Kd sizes, padding and text settings come
     * from later setter calls.
     */
    public KdTextView(Context context) {
        super(context);
        init();
    }

    public KdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needs to precede initAttributes, which is called on the delegate this creates.
        init();

        delegate.initAttributes(context, attrs);
    }

    public KdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        delegate.initAttributes(context, attrs);
    }

    /**
     * Called once by each of the three constructors, right after super.
     */
    private void init() {
        delegate = new KdTextViewDelegate(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The delegate handles the params before super stores them and requests layout, so its
        // changes are in place for that pass.
        delegate.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setKdSize(int width, int height) {
        delegate.setKdSize(width, height);
    }

    @Override
    public void setKdPadding(int padding) {
        // Unlike setKdMargin(int) below, which hands one value to the delegate, padding is spread
        // here. For example, setKdPadding(8) becomes setKdPadding(8, 8, 8, 8) on the delegate, so
        // all four sides get 8.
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
        // The int is forwarded unchanged; any scaling or unit handling happens in the delegate.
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

    /**
     * The drawable, its padding and its icon width and height go to the delegate together, in one
     * call.
     */
    @Override
    public void setKdDrawableLeft(Drawable drawable, int padding, int iconWidth, int iconHeight) {
        delegate.setKdDrawableLeft(drawable, padding, iconWidth, iconHeight);
    }

    @Override
    public int getKdPaddingTop() {
        // Returns the delegate's top padding; AppCompatTextView's own padding is not read here.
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
     * The top, right and bottom variants below mirror setKdDrawableLeft, each forwarding the same
     * four arguments for its side.
     */
    @Override
    public void setKdDrawableTop(Drawable drawable, int padding, int iconWidth, int iconHeight) {
        delegate.setKdDrawableTop(drawable, padding, iconWidth, iconHeight);
    }

    @Override
    public void setKdDrawableRight(Drawable drawable, int padding, int iconWidth, int iconHeight) {
        delegate.setKdDrawableRight(drawable, padding, iconWidth, iconHeight);
    }

    @Override
    public void setKdDrawableBottom(Drawable drawable, int padding, int iconWidth, int iconHeight) {
        delegate.setKdDrawableBottom(drawable, padding, iconWidth, iconHeight);
    }
}
