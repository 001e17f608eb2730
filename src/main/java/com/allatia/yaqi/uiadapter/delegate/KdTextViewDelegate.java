/*
 * Wraps a TextView and routes each Kd setter through the inherited adapter, converting design
 * units to pixels before calling the TextView. Text size and widths use the X factor and heights
 * use the Y factor. The four drawable setters share one helper that replaces a single side of the
 * compound drawables and leaves the others.
 */
package com.allatia.yaqi.uiadapter.delegate;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.allatia.yaqi.uiadapter.interfaces.IKdTextView;

/**
 * KdViewDelegate for text views: adds scaled text size, max size and compound drawables.
 */
public class KdTextViewDelegate extends KdViewDelegate implements IKdTextView {

    /**
     * Kept as a TextView so text-specific calls need no cast of the base view.
     */
    private final TextView textView;

    public KdTextViewDelegate(TextView view) {
        super(view);
        this.textView = view;
    }

    @Override
    public void setKdTextSize(int kdTextSize) {
        // 28 units at factor 1.44 gives 40 px (40.32 rounded); pixel units ignore the user's font
        // scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.scaleX(kdTextSize));
    }

    @Override
    public void setKdMaxWidth(int kdMaxWidth) {
        textView.setMaxWidth(adapter.scaleX(kdMaxWidth));
    }

    @Override
    public void setKdMaxHeight(int kdMaxHeight) {
        textView.setMaxHeight(adapter.scaleY(kdMaxHeight));
    }

    @Override
    public void setKdDrawableTop(Drawable kdDrawableTop, int kdIconWidth, int kdIconHeight, int kdIconTextSpace) {
        setDrawable(1, kdDrawableTop, kdIconWidth, kdIconHeight, kdIconTextSpace);
    }

    @Override
    public void setKdDrawableBottom(Drawable kdDrawableBottom, int kdIconWidth, int kdIconHeight, int kdIconTextSpace) {
        setDrawable(3, kdDrawableBottom, kdIconWidth, kdIconHeight, kdIconTextSpace);
    }

    @Override
    public void setKdDrawableLeft(Drawable kdDrawableLeft, int kdIconWidth, int kdIconHeight, int kdIconTextSpace) {
        setDrawable(0, kdDrawableLeft, kdIconWidth, kdIconHeight, kdIconTextSpace);
    }

    @Override
    public void setKdDrawableRight(Drawable kdDrawableRight, int kdIconWidth, int kdIconHeight, int kdIconTextSpace) {
        setDrawable(2, kdDrawableRight, kdIconWidth, kdIconHeight, kdIconTextSpace);
    }

    /**
     * Puts the drawable on one side (0 left, 1 top, 2 right, 3 bottom), keeping the other sides.
     */
    private void setDrawable(int side, Drawable drawable, int iconWidth, int iconHeight, int space) {
        if (drawable != null) {
            // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds
            // rather than its intrinsic size. A null drawable skips this and clears that side.
            drawable.setBounds(0, 0, adapter.scaleX(iconWidth), adapter.scaleY(iconHeight));
        }
        // Reading the current drawables first is what keeps the other three sides.
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[side] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        // The padding is one value shared by all sides, so the last call wins. Left and right
        // (even indexes) scale the spacing by X, and top and bottom by Y.
        textView.setCompoundDrawablePadding(side % 2 == 0 ? adapter.scaleX(space) : adapter.scaleY(space));
    }
}
