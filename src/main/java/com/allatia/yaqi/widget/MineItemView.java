/*
 * Builds a settings-style row with an optional left icon, a title, right-hand text, a right arrow
 * and optional top and bottom divider lines. The constructor runs three steps in fixed order.
 * init() reads every styled attribute into fields, inflaterView() inflates the layout and finds
 * the child views, and setAttrs() sizes, colors and fills those views from the fields. Sizes,
 * margins and text sizes are plain integers handed to KdScreenAdapter for scaling, and the row
 * height is split between the content area and whichever divider lines are shown.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ResourceUtil;

/**
 * description: 我的页面Item布局
 **/
public class MineItemView extends KdRelativeLayout {
    private static final int defaultBgColor = Color.parseColor("#ffffff");// 默认背景颜色
    private static final int defaultTextSize = 20;// 默认文本大小
    private static final int defaultLeftTextColor = Color.parseColor("#333333");// 默认左侧文本颜色
    private static final int defaultTextMarginLeft = 20;// 默认文本左边距
    private static final int defaultBottomLineColor = Color.parseColor("#e1e1e1");
    private static final int defaultTopLineColor = Color.parseColor("#e1e1e1");
    private static final int bottomLineDefaultMarginLeft = 20;// 底部线条默认边距
    private static final int topLineDefaultMarginLeft = 0;// 顶部线条默认边距
    private static final int defaultHeight = 80;// 默认布局高度
    private static final boolean isDefaultBottomLine = false;// 是否默认是显示底部线条
    private static final boolean isDefaultTop = false;// 默认不显示顶部线条
    private KdTextView tvRightText;
    private View rootView, vTopLine, vBottomLine, rlRoot;
    private KdRelativeLayout rlContentView;
    private KdImageView ivIcon, ivRightIcon;
    private Drawable leftDrawable;// 左侧图标
    private int itemBgColor;// item背景颜色
    private int leftTextColor;// 左边文本颜色
    private int leftTextSize;// 左边文本大小
    private String leftText;// 左边文本
    private KdTextView tvTitle;
    private Drawable rightDrawable;// 右侧drawable
    private boolean isShowBottomLine;// 是否显示底部线条
    private boolean isShowTopLine;// 是否显示顶部
    private int bottomLineMarginLeft;// 底部线条边距
    private int topLineMarginLeft;// 顶部线条边距
    private int bottomLineColor;// 底部线条颜色
    private int topLineColor;// 顶部线条颜色
    /**
     * Used as the fallback for lineBottomHeight when miv_bottom_line_height is absent.
     */
    private int defaultBottomLineHeight = 1;// 底部默认高度
    private int lineBottomHeight;// 自定义底部线条高度
    /**
     * Total row height, divider lines included; rlContentView gets what is left after the visible
     * lines are subtracted.
     */
    private int layoutHeight;// 布局高度
    private int textMarginLeft;// 文字左边距
    private int rightTextSize;// 右侧文本大小
    private String rightText;// 右侧文本内容
    private int rightTextColor;// 右侧文本颜色
    private boolean isShowRightArrow;// 是否显示右侧箭头

    public MineItemView(Context context) {
        this(context,null);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
        inflaterView(context);
        setAttrs();
    }

    /**
     * Needs both the fields from readAttrs() and the views from initView(), which is why the
     * constructor calls it last.
     */
    private void setAttrs() {
        // The outer row gets the full layoutHeight before that height is divided below.
        KdScreenAdapter.getInstance().scaleView(rlRoot, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);

        // The four branches cover every combination of the two flags. The top line is always 1
        // unit tall, while the bottom line uses lineBottomHeight. The content height is
        // layoutHeight minus the visible lines: with defaults 80 and 1, both lines give 80 - 1 - 1
        // = 78, one line gives 79, and none gives 80.
        if(isShowBottomLine && isShowTopLine) { // 显示全部的线条
            vTopLine.setVisibility(VISIBLE);
            vBottomLine.setVisibility(VISIBLE);
            KdScreenAdapter.getInstance().scaleView(vTopLine, ViewGroup.LayoutParams.MATCH_PARENT, 1, topLineMarginLeft, 0, 0, 0);
            KdScreenAdapter.getInstance().scaleView(vBottomLine, ViewGroup.LayoutParams.MATCH_PARENT, lineBottomHeight, bottomLineMarginLeft, 0, 0, 0);
            KdScreenAdapter.getInstance().scaleView(rlContentView, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight - 1 - lineBottomHeight);
        }else if(!isShowBottomLine && !isShowTopLine){ // 都不显示线条
            vBottomLine.setVisibility(GONE);
            vTopLine.setVisibility(GONE);
            KdScreenAdapter.getInstance().scaleView(rlContentView, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
        }else if(isShowBottomLine && !isShowTopLine) { // 只显示底部
            vTopLine.setVisibility(GONE);
            vBottomLine.setVisibility(VISIBLE);
            KdScreenAdapter.getInstance().scaleView(vBottomLine, ViewGroup.LayoutParams.MATCH_PARENT, lineBottomHeight, bottomLineMarginLeft, 0, 0, 0);
            KdScreenAdapter.getInstance().scaleView(rlContentView, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight - lineBottomHeight);
        }else if(!isShowBottomLine && isShowTopLine) { // 只显示顶部..
            vTopLine.setVisibility(VISIBLE);
            vBottomLine.setVisibility(GONE);
            KdScreenAdapter.getInstance().scaleView(vTopLine, ViewGroup.LayoutParams.MATCH_PARENT, 1, topLineMarginLeft, 0, 0, 0);
            KdScreenAdapter.getInstance().scaleView(rlContentView, ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight - 1);
        }

        // Colors are set even on hidden lines, so making a line visible later shows the configured
        // color.
        vTopLine.setBackgroundColor(topLineColor);
        vBottomLine.setBackgroundColor(bottomLineColor);

        // The icon is sized from the drawable's own intrinsic width and minimum height and placed
        // at the default 20-unit left margin; with no drawable, ivIcon keeps whatever the layout
        // gives it.
        if (leftDrawable != null) {
            ivIcon.setImageDrawable(leftDrawable);
            KdScreenAdapter.getInstance().scaleView(ivIcon,
                    leftDrawable.getIntrinsicWidth(), leftDrawable.getMinimumHeight(), defaultTextMarginLeft, 0, 0, 0);
        }
        KdScreenAdapter.getInstance().scaleView(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, textMarginLeft, 0, 0, 0);

        // Without a miv_right_drawable the arrow falls back to R.drawable.new_right, and that
        // fallback is stored back into rightDrawable. Either way the image is sized from the
        // drawable and gets a 20-unit right margin.
        if (rightDrawable != null) {
            KdScreenAdapter.getInstance().scaleView(ivRightIcon,
                    rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight(), 0, 0, defaultTextMarginLeft, 0);
        }else{
             rightDrawable = ResourceUtil.getDrawable(getContext(), R.drawable.new_right);
            KdScreenAdapter.getInstance().scaleView(ivRightIcon,
                    rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight(), 0, 0, defaultTextMarginLeft, 0);
        }
        // Arrow visibility depends only on miv_show_right_arrow (default true), not on whether a
        // custom drawable was given.
        ivRightIcon.setVisibility(isShowRightArrow ? VISIBLE : GONE);
        ivRightIcon.setImageDrawable(rightDrawable);

        tvRightText.setText(rightText);
        tvRightText.setTextColor(rightTextColor);
        // Left margin is 20 + 210 = 230 units and right margin is 20, both passed to the screen
        // adapter for scaling.
        KdScreenAdapter.getInstance().scaleView(tvRightText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,defaultTextMarginLeft + 210,0,defaultTextMarginLeft,0);
        KdScreenAdapter.getInstance().scaleTextSize(tvRightText, rightTextSize);

        tvTitle.setText(leftText);
        tvTitle.setTextColor(leftTextColor);
        KdScreenAdapter.getInstance().scaleTextSize(tvTitle, leftTextSize);

        rlRoot.setBackgroundColor(itemBgColor);
    }

    /**
     * 加载布局
     * @param context context 上下文
     */
    private void inflaterView(Context context){
        if (context == null){
            return;
        }

        // attachToRoot is true, so the inflated children are added to this view and rootView is
        // this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_mine_item, this, true);

        initView();
    }

    /**
     * 控件初始化
     */
    private void initView(){
        // rootView stays null only when the context was null; then every child view field stays
        // null as well.
        if (rootView == null){
            return;
        }

        tvRightText = rootView.findViewById(R.id.layout_mine_item_tv_right_text);
        rlRoot = rootView.findViewById(R.id.layout_mine_item_rl_root);
        vTopLine = rootView.findViewById(R.id.layout_mine_item_v_top_line);
        rlContentView = rootView.findViewById(R.id.layout_mine_item_rl_content_view);
        vBottomLine = rootView.findViewById(R.id.layout_mine_item_v_bottom_line);
        ivIcon = rootView.findViewById(R.id.layout_mine_item_iv_icon);
        tvTitle = rootView.findViewById(R.id.layout_mine_item_tv_title);
        ivRightIcon = rootView.findViewById(R.id.layout_mine_item_iv_right_icon);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without attrs nothing is read, so every field keeps its Java default (0, false or null)
        // rather than the defaults declared above.
        if (context == null || attrs == null){
            return;
        }

        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.MineItemView, defStyleAttr, 0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null)
            return;

        isShowRightArrow = typedArray.getBoolean(R.styleable.MineItemView_miv_show_right_arrow, true);// 是否显示右侧箭头
        // Sizes and margins are read with getInteger/getInt, so the XML values are unitless
        // integers, not dimensions; KdScreenAdapter scales them later.
        lineBottomHeight = typedArray.getInteger(R.styleable.MineItemView_miv_bottom_line_height, defaultBottomLineHeight);// 底部线条高度
        textMarginLeft = typedArray.getInteger(R.styleable.MineItemView_miv_text_margin_left, defaultTextMarginLeft);// 文字左边距
        // Right text color defaults to the same #333333 as the left text.
        rightTextColor = typedArray.getColor(R.styleable.MineItemView_miv_right_text_color, defaultLeftTextColor);// 右侧文本颜色
        rightTextSize = typedArray.getInteger(R.styleable.MineItemView_miv_right_text_size, defaultTextSize);// 右侧文本大小
        rightText = typedArray.getString(R.styleable.MineItemView_miv_right_text);// 右侧文本
        itemBgColor = typedArray.getColor(R.styleable.MineItemView_miv_item_bg_color, defaultBgColor);// item背景颜色
        layoutHeight = typedArray.getInteger(R.styleable.MineItemView_miv_layout_height, defaultHeight);// 布局高度
        leftDrawable = typedArray.getDrawable(R.styleable.MineItemView_miv_left_drawable);// 左侧图标
        leftText = typedArray.getString(R.styleable.MineItemView_miv_left_text);// 左侧文本
        leftTextColor = typedArray.getColor(R.styleable.MineItemView_miv_left_text_color, defaultLeftTextColor);// 左边文本颜色
        leftTextSize = typedArray.getInteger(R.styleable.MineItemView_miv_left_text_size, defaultTextSize);// 左边文本大小
        rightDrawable = typedArray.getDrawable(R.styleable.MineItemView_miv_right_drawable);// 右侧drawable
        isShowTopLine = typedArray.getBoolean(R.styleable.MineItemView_miv_show_top_line, isDefaultTop);// 是否显示顶部线条
        topLineColor = typedArray.getColor(R.styleable.MineItemView_miv_top_line_color, defaultTopLineColor);// 顶部线条颜色
        topLineMarginLeft = typedArray.getInt(R.styleable.MineItemView_miv_top_line_margin_left, topLineDefaultMarginLeft);// 顶部线条边距
        isShowBottomLine = typedArray.getBoolean(R.styleable.MineItemView_miv_show_bottom_line, isDefaultBottomLine);// 是否显示底部线条
        bottomLineColor = typedArray.getColor(R.styleable.MineItemView_miv_bottom_line_color, defaultBottomLineColor);// 底部线条颜色
        bottomLineMarginLeft = typedArray.getInt(R.styleable.MineItemView_miv_bottom_line_margin_left, bottomLineDefaultMarginLeft);// 底部线条边距
        // Recycled after the last read; the array must not be touched after this.
        typedArray.recycle();
    }

    /**
     * Only replaces the displayed text; the rightText field is not updated, and tvRightText exists
     * only after inflation.
     */
    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }

    /**
     * Same as setRightText but for the title; leftText, its color and its size stay as set at
     * construction.
     */
    public void setLeftText(String leftText) {
        tvTitle.setText(leftText);
    }
}
