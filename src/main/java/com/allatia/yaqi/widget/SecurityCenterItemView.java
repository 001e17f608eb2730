/*
 * Builds a settings-style row from layout_security_center. It shows a title and subtitle on the
 * left, a text and an icon on the right, and a background color behind them. The constructor reads
 * styled attributes, then inflates and looks up the children, sizes them through KdScreenAdapter,
 * and finally writes texts, colors and the optional icon. Each step relies on fields set by the
 * earlier ones. The class has no public setters, so the row keeps what was resolved at
 * construction.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;

/**
 * 安全中心item的view，左边上下各一个Text，右边一个Text和一个图标
 */

public class SecurityCenterItemView extends KdRelativeLayout {

    /**
     * White background, used when sc_bg_color is absent from the attributes.
     */
    private int defaultBgColor = ResourceUtil.getColor(getContext(), R.color.white);
    /**
     * Text color fallbacks. The right text and the subtitle share one color resource, and the
     * title uses another.
     */
    private final int defaultRightTextColor = ResourceUtil.getColor(getContext(), R.color.limited_time_more_text_color),
            defaultLeftTopColor = ResourceUtil.getColor(getContext(), R.color.mine_text_color),
            defaultLeftBottomColor = ResourceUtil.getColor(getContext(), R.color.limited_time_more_text_color);
    /**
     * Fallback row height passed to KdScreenAdapter when sc_item_height is absent.
     */
    private static final int defaultItemHeight = 110;

    private RelativeLayout rlRoot;
    private KdTextView tvTitle, tvSubTitle, tvRightText;
    private KdImageView ivRightArrow;

    private int rightTextColor,leftTopColor,leftBottomColor,itemHeight,bgColor;
    private String leftTopText,leftBottomText,rightText;
    private Drawable rightDrawable;

    public SecurityCenterItemView(Context context) {
        this(context, null);
    }
    public SecurityCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public SecurityCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes come first because adapterUI and initData read them. The views must be found
        // before adapterUI and initData touch them.
        initAttrs(context,attrs,defStyleAttr);
        initView(context);
        adapterUI();
        initData();
    }

    private void initData() {
        tvTitle.setText(leftTopText);
        tvSubTitle.setText(leftBottomText);
        tvRightText.setText(rightText);
        // When no sc_right_drawable is given, the icon the layout itself declares stays in place.
        if(rightDrawable != null){
            ivRightArrow.setImageDrawable(rightDrawable);
        }
        rlRoot.setBackgroundColor(bgColor);
        tvRightText.setTextColor(rightTextColor);
        tvTitle.setTextColor(leftTopColor);
        tvSubTitle.setTextColor(leftBottomColor);
    }

    private void adapterUI() {
        // Root height comes from itemHeight, 110 by default, and the width matches the parent.
        KdScreenAdapter.getInstance().scaleView(rlRoot,ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
        KdScreenAdapter.getInstance().scaleView(tvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,0);
        KdScreenAdapter.getInstance().scaleView(tvSubTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,8);
        KdScreenAdapter.getInstance().scaleView(tvRightText,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,0,20,0);
        // Text sizes are fixed here, whatever the attributes say: 30 for the title and 24 for the
        // subtitle and right text.
        KdScreenAdapter.getInstance().scaleTextSize(tvTitle,30.0F);
        KdScreenAdapter.getInstance().scaleTextSize(tvSubTitle,24.0F);
        KdScreenAdapter.getInstance().scaleTextSize(tvRightText,24.0F);
        // The icon is sized from the drawable's intrinsic width and height only when one was
        // supplied. Otherwise the layout's own sizing for it is left alone.
        if(rightDrawable != null){
            KdScreenAdapter.getInstance().scaleView(ivRightArrow,rightDrawable.getIntrinsicWidth(),rightDrawable.getIntrinsicHeight(),0,0,20,0);
        }
    }

    private void initView(Context context) {
        if(context == null){
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if(layoutInflater == null){
            return;
        }
        // With attachToRoot true, the returned root is this view, and the lookups search the
        // inflated children.
        View rootView = layoutInflater.inflate(R.layout.layout_security_center, this, true);
        rlRoot = (RelativeLayout)rootView.findViewById(R.id.layout_security_center_rl_root);
        tvTitle = (KdTextView)rootView.findViewById(R.id.layout_security_center_tv_title);
        tvSubTitle = (KdTextView)rootView.findViewById(R.id.layout_security_center_tv_sub_title);
        tvRightText = (KdTextView)rootView.findViewById(R.id.layout_security_center_tv_right_text);
        ivRightArrow = (KdImageView)rootView.findViewById(R.id.layout_security_center_iv_right_arrow);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Either null returns before any attribute is read, leaving every field that readAttrs
        // sets at its Java default.
        if(context == null || attrs == null){
            return;
        }
        // defStyleAttr is passed on so theme styles can supply values for these attributes.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SecurityCenterItemView, defStyleAttr, 0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if(typedArray == null){
            return;
        }
        leftBottomColor = typedArray.getColor(R.styleable.SecurityCenterItemView_sc_left_bottom_color, defaultLeftBottomColor);
        leftTopColor = typedArray.getColor(R.styleable.SecurityCenterItemView_sc_left_top_color, defaultLeftTopColor);
        rightTextColor = typedArray.getColor(R.styleable.SecurityCenterItemView_sc_right_text_color, defaultRightTextColor);
        // Null when the attribute is missing. adapterUI and initData both check for that.
        rightDrawable = typedArray.getDrawable(R.styleable.SecurityCenterItemView_sc_right_drawable);
        // Read as a plain integer, not a dimension, and later scaled by KdScreenAdapter.
        itemHeight = typedArray.getInteger(R.styleable.SecurityCenterItemView_sc_item_height, defaultItemHeight);
        leftBottomText = typedArray.getString(R.styleable.SecurityCenterItemView_sc_left_bottom_text);
        leftTopText = typedArray.getString(R.styleable.SecurityCenterItemView_sc_left_top_text);
        rightText = typedArray.getString(R.styleable.SecurityCenterItemView_sc_right_text);
        bgColor = typedArray.getColor(R.styleable.SecurityCenterItemView_sc_bg_color,defaultBgColor);

        // Recycled only after the last read. The array must not be touched after this call.
        typedArray.recycle();
    }
}
