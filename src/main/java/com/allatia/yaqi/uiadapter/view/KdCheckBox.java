/*
 * A check box that routes every sizing, spacing, text size and side drawable request through one
 * KdTextViewDelegate, so the box itself stores none of those values. Construction runs in a fixed
 * order: superclass constructor, then init to create the delegate, then, only if XML attributes
 * were supplied, initAttributes to let the delegate read them. Overriding setLayoutParams lets the
 * delegate see each params object before the superclass uses it. Getters return whatever the
 * delegate currently holds.
 */
package com.allatia.yaqi.uiadapter.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.allatia.yaqi.uiadapter.delegate.KdTextViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdTextView;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

/**
 * <p>
 * 描述：
 * <p>
 * CheckBox的可适配
 * <p>
 * 自定义分辨率的CheckBox，可以做到在不同分辨率手机上显示同样的效果
 */
public class KdCheckBox extends AppCompatCheckBox implements IKdView, IKdTextView {
  
  /**
   * Assigned in init; Java leaves it null during the superclass constructor, so it is usable only
   * once init has returned.
   */
  private KdTextViewDelegate delegate;
  
  /**
   * With no AttributeSet there is nothing for initAttributes to read, so this path only creates
   * the delegate.
   */
  public KdCheckBox(Context context) {
    super(context);
    init();
  }
  
  public KdCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    // Depends on the line above: the delegate must exist before it can be given the attributes.
    delegate.initAttributes(context, attrs);
  }
  
  public KdCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
    delegate.initAttributes(context, attrs);
  }
  
  /**
   * The single place the delegate is built, keeping all constructors in step.
   */
  private void init() {
    delegate = new KdTextViewDelegate(this);
  }
  
  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    // Delegate first, superclass second, so the delegate has handled the params before the check
    // box applies them.
    delegate.setLayoutParams(params);
    super.setLayoutParams(params);
  }
  
  @Override
  public void setKdSize(int width, int height) {
    // Both dimensions are forwarded together to the delegate in one call.
    delegate.setKdSize(width, height);
  }
  
  @Override
  public void setKdPadding(int padding) {
    // The one-argument form uses a single value for every side; the four-argument form below sets
    // sides one by one.
    delegate.setKdPadding(padding);
  }
  
  @Override
  public void setKdPadding(int left, int top, int right, int bottom) {
    delegate.setKdPadding(left, top, right, bottom);
  }
  
  @Override
  public void setKdMargin(int margin) {
    // Margins follow the same one-value and four-value pattern as padding.
    delegate.setKdMargin(margin);
  }
  
  @Override
  public void setKdMargin(int left, int top, int right, int bottom) {
    delegate.setKdMargin(left, top, right, bottom);
  }
  
  @Override
  public int getKdPaddingTop() {
    // Each getter holds no state of its own and answers by asking the delegate.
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
  public void setKdTextSize(int textSize) {
    // From here on the calls are text-view specific and rely on the delegate being a
    // KdTextViewDelegate.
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
  public void setKdDrawableLeft(Drawable drawable, int padding, int width, int height) {
    // The padding, width and height for the drawable are passed along as given; the other three
    // sides follow the same shape.
    delegate.setKdDrawableLeft(drawable, padding, width, height);
  }
  
  @Override
  public void setKdDrawableTop(Drawable drawable, int padding, int width, int height) {
    delegate.setKdDrawableTop(drawable, padding, width, height);
  }
  
  @Override
  public void setKdDrawableRight(Drawable drawable, int padding, int width, int height) {
    delegate.setKdDrawableRight(drawable, padding, width, height);
  }
  
  @Override
  public void setKdDrawableBottom(Drawable drawable, int padding, int width, int height) {
    delegate.setKdDrawableBottom(drawable, padding, width, height);
  }
  
}
