/*
 * A WebView that hands its size, padding and margin calls to a KdViewDelegate, which each of its
 * four constructors creates. Every constructor that receives an AttributeSet has the delegate read
 * it right after creating it; the single-argument one has none to read. setLayoutParams passes
 * each params object to the delegate before WebView stores it. The getters return whatever the
 * delegate holds.
 */
package com.allatia.yaqi.uiadapter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.allatia.yaqi.uiadapter.delegate.KdViewDelegate;
import com.allatia.yaqi.uiadapter.interfaces.IKdView;

public class KdWebView extends WebView implements IKdView{
    /**
     * Null until init runs in a constructor; all IKdView calls go through it.
     */
    private KdViewDelegate delegate;

    /**
     * Used when the view is built in code: with no AttributeSet, only the delegate is made and no
     * attributes are read.
     */
    public KdWebView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * init comes before initAttributes because initAttributes is called on the delegate field that
     * init assigns.
     */
    public KdWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        delegate.initAttributes(context, attrs);
    }

    /**
     * defStyleAttr goes only to WebView; the delegate sees the same attrs as it does in the
     * two-argument form.
     */
    public KdWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        delegate.initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KdWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
     * Each accessor from here on forwards one edge or dimension to the delegate and keeps nothing
     * in the view.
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
