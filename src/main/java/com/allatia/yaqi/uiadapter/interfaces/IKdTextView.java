/*
 * Declares setters for a text view adapter: text size, maximum width and height, and a drawable on
 * any one of four sides, each given with an icon width, height and icon-to-text space.
 */
package com.allatia.yaqi.uiadapter.interfaces;

import android.graphics.drawable.Drawable;

public interface IKdTextView {
    void setKdTextSize(int kdTextSize);

    void setKdMaxWidth(int kdMaxWidth);

    void setKdMaxHeight(int kdMaxHeight);

    void setKdDrawableTop(Drawable kdDrawableTop,int kdIconWidth,int kdIconHeight,int kdIconTextSpace);

    void setKdDrawableBottom(Drawable kdDrawableBottom,int kdIconWidth,int kdIconHeight,int kdIconTextSpace);

    void setKdDrawableLeft(Drawable kdDrawableLeft,int kdIconWidth,int kdIconHeight,int kdIconTextSpace);

    void setKdDrawableRight(Drawable kdDrawableRight,int kdIconWidth,int kdIconHeight,int kdIconTextSpace);
}
