/*
 * Declares the size, padding and margin contract that every Kd layout class implements, with a
 * setter and getter for each side plus shortcuts that set all sides at once or width and height
 * together.
 */
package com.allatia.yaqi.uiadapter.interfaces;

public interface IKdView {
    void setKdSize(int width,int height);
    void setKdPadding(int padding);
    /**
     * Four-value overloads take sides in left, top, right, bottom order, the same order as
     * View.setPadding.
     */
    void setKdPadding(int paddingLeft,int paddingTop,int paddingRight,int paddingBottom);
    void setKdMargin(int margin);
    void setKdMargin(int marginLeft,int marginTop,int kdMarginRight,int kdMarginBottom);

    int getKdPaddingTop();
    void setKdPaddingTop(int paddingTop);
    int getKdMarginBottom();
    void setKdMarginBottom(int marginBottom);
    int getKdWidth();
    void setKdWidth(int width);
    int getKdHeight();
    void setKdHeight(int height);
    int getKdPaddingLeft();
    void setKdPaddingLeft(int paddingLeft);
    int getKdPaddingRight();
    void setKdPaddingRight(int paddingRight);
    int getKdPaddingBottom();
    void setKdPaddingBottom(int paddingBottom);
    int getKdMarginLeft();
    void setKdMarginLeft(int marginLeft);
    int getKdMarginTop();
    void setKdMarginTop(int marginTop);
    int getKdMarginRight();
    void setKdMarginRight(int marginRight);
}
