/*
 * Builds a title bar from XML attributes: the constructors read the TitleView styleable into
 * fields, inflate common_layout_title into this layout, copy those fields onto the inflated left,
 * title and right views, and then attach click handlers to the left and right areas. The steps
 * must run in that order, because setAttrs reads the fields that readAttrs fills, and the
 * listeners need the views that initView looks up. Sizes and the bar height are handed to
 * KdScreenAdapter as given rather than applied directly. Callers change the title, right text and
 * right text size, and register left or right click callbacks, through the public setters.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
 * 功能描述：标题控件
 */
public class TitleView extends KdRelativeLayout {
    /**
     * Fallbacks used by readAttrs when an attribute is absent; the gray color serves the left,
     * right and title text alike, and the height and text size are handed to KdScreenAdapter as
     * plain integers.
     */
    private final static int defaultBgColor = Color.parseColor("#ffffff");
    private final static int defaultLeftTextColor = Color.parseColor("#333333");
    private final static int defaultHeight = 80;
    private final static int defaultTextSize = 24;

    private KdImageView ivLeftIcon;
    private KdTextView tvLeftText;
    private KdTextView tvTitleView;
    private KdImageView ivRightIcon;
    private KdTextView tvRightText;
    private RelativeLayout rlRootView;
    private RelativeLayout rlLeft,rlRight;
    private int bgColor;
    private int leftTextColor;
    private int leftTextSize;
    private int titleSize;
    private int titleColor;
    private int layoutViewHeight;
    private int rightTextSize;
    private int rightTextColor;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private String titleStr;
    private String leftText;
    private String rightText;
    /**
     * Read with a default of true, but stays false when the view is built without attributes,
     * since init then returns before readAttrs.
     */
    private boolean isShowLeftArrow;
    private boolean isCancelRightClickEnable;//是否取消右侧点击
    private OnRightTitleClickListener onRightTitleClickListener;
    private OnLeftTitleClickListener onLeftTitleClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        inflaterView(context);
        initListener();
    }

    /**
     * 功能描述：初始化监听器
     */
    private void initListener() {
        // The left area forwards each tap to the callback whenever one is set, with no condition
        // on its contents.
        rlLeft.setOnClickListener(view -> {
            if (onLeftTitleClickListener != null){
                onLeftTitleClickListener.onLeftTitleClickListener();
            }
        });
        rlRight.setOnClickListener(view -> {
            // Taps on the right area are ignored while the right text is empty, so a bar with only
            // a right icon and no right text does not report a right click.
            if (onRightTitleClickListener != null && !TextUtils.isEmpty(tvRightText.getText().toString())){
                onRightTitleClickListener.onRightTitleClickListener();
            }
        });
    }

    /**
     * 功能描述：初始化View
     */
    private void inflaterView(Context context) {
        if (context == null) return;
        // Passing true attaches the inflated layout to this view, so its children live inside the
        // TitleView and findViewById on the returned view finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_title, this, true);
        initView(view);

        // Runs only after initView so every view reference is set before the stored attributes are
        // pushed onto them.
        setAttrs();
    }

    /**
     * 功能描述：设置属性
     */
    private void setAttrs() {
        rlRootView.setBackgroundColor(bgColor);
        // Only the height is adapted here. The MATCH_PARENT width is passed through as is.
        KdScreenAdapter.getInstance().scaleView(rlRootView, ViewGroup.LayoutParams.MATCH_PARENT,layoutViewHeight, 0,0,0,0);

        tvLeftText.setText(leftText);
        tvLeftText.setTextColor(leftTextColor);
        KdScreenAdapter.getInstance().scaleTextSize(tvLeftText, leftTextSize);

        ivRightIcon.setImageDrawable(rightIcon);
        tvRightText.setText(rightText);
        tvRightText.setTextColor(rightTextColor);
        KdScreenAdapter.getInstance().scaleTextSize(tvRightText,rightTextSize);

        // With the arrow enabled and no tv_left_icon given, the bundled back arrow is loaded
        // instead; either way the image view is sized from the drawable's intrinsic width and
        // minimum height before the image is set.
        if(isShowLeftArrow) {
            if (leftIcon != null) {
                KdScreenAdapter.getInstance().scaleView(ivLeftIcon,
                        leftIcon.getIntrinsicWidth(),
                        leftIcon.getMinimumHeight());
            }else{
                //默认返回按钮
                leftIcon=ResourceUtil.getDrawable(getContext(), R.drawable.new_left_black_back);
                KdScreenAdapter.getInstance().scaleView(ivLeftIcon,
                        leftIcon.getIntrinsicWidth(),
                        leftIcon.getMinimumHeight());
            }
            ivLeftIcon.setImageDrawable(leftIcon);

        }else{
            // GONE rather than INVISIBLE, so the icon takes no space in the left area.
            ivLeftIcon.setVisibility(GONE);
        }


        // The right icon is only scaled when one was given; otherwise the image view keeps its
        // layout size and holds the null drawable set earlier.
        if (rightIcon != null){
            KdScreenAdapter.getInstance().scaleView(ivRightIcon,
                    rightIcon.getIntrinsicWidth(),
                    rightIcon.getMinimumHeight(),
                    0,0,0,0);
        }
        tvTitleView.setText(titleStr);
        KdScreenAdapter.getInstance().scaleTextSize(tvTitleView,titleSize);
        tvTitleView.setTextColor(titleColor);
    }

    /**
     * 功能描述：初始化布局View
     * @param layout
     */
    private void initView(View layout){
        if (layout == null) return;

        ivLeftIcon = (KdImageView) layout.findViewById(R.id.layout_title_iv_left_icon);
        tvLeftText = (KdTextView) layout.findViewById(R.id.layout_title_tv_left_text);
        tvTitleView = (KdTextView) layout.findViewById(R.id.layout_title_tv_title);
        ivRightIcon = (KdImageView) layout.findViewById(R.id.layout_title_iv_right_icon);
        tvRightText = (KdTextView) layout.findViewById(R.id.layout_title_tv_right_text);
        rlRootView = (RelativeLayout) layout.findViewById(R.id.layout_title_rl_root_view);
        rlLeft=(RelativeLayout) layout.findViewById(R.id.layout_title_rl_left);
        rlRight=(RelativeLayout) layout.findViewById(R.id.layout_title_rl_right);
    }

    /**
     * 功能描述：初始化属性
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without attributes every field keeps its Java default (null, 0 or false), so colors and
        // sizes are 0 and the left arrow is hidden.
        if (context == null || attrs == null)  return;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TitleView, defStyleAttr, 0);

        readAttrs(typedArray);
    }

    /**
     * 功能描述：读取属性
     * @param typedArray
     */
    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null) return;

        // Sizes and the height are read with getInteger, so the XML must give them as plain
        // integers rather than dimension values; strings and drawables come back null when absent.
        isShowLeftArrow=typedArray.getBoolean(R.styleable.TitleView_tv_show_left_arrow,true);
        leftText = typedArray.getString(R.styleable.TitleView_tv_left_text);
        leftTextSize = typedArray.getInteger(R.styleable.TitleView_tv_left_text_size, defaultTextSize);
        leftTextColor = typedArray.getColor(R.styleable.TitleView_tv_left_text_color, defaultLeftTextColor);
        leftIcon = typedArray.getDrawable(R.styleable.TitleView_tv_left_icon);
        rightText = typedArray.getString(R.styleable.TitleView_tv_right_text);
        rightTextSize = typedArray.getInteger(R.styleable.TitleView_tv_right_text_size, defaultTextSize);
        rightTextColor = typedArray.getColor(R.styleable.TitleView_tv_right_text_color, defaultLeftTextColor);
        rightIcon = typedArray.getDrawable(R.styleable.TitleView_tv_right_icon);
        titleStr = typedArray.getString(R.styleable.TitleView_tv_title);
        titleColor = typedArray.getColor(R.styleable.TitleView_tv_title_color, defaultLeftTextColor);
        titleSize = typedArray.getInteger(R.styleable.TitleView_tv_title_size, defaultTextSize);
        layoutViewHeight = typedArray.getInteger(R.styleable.TitleView_tv_view_height, defaultHeight);
        bgColor = typedArray.getColor(R.styleable.TitleView_tv_bg_color, defaultBgColor);


        // Recycled after the last read; the array must not be touched afterwards.
        typedArray.recycle();
    }

    /**
     * 功能描述：设置标题值
     * @param title
     */
    public void setTitle(String title) {
        // Guarded because the title view is only looked up when inflation ran with a non-null
        // context.
        if (tvTitleView != null) {
            tvTitleView.setText(title);
        }
    }

    /**
     * 功能描述：设置右按钮文字
     * @param str
     */
    public void setRightText(String str) {
        // This text also decides whether right-area taps reach the listener, since the click
        // handler checks it for emptiness.
        tvRightText.setText(str);
    }

    /**
     * 功能描述：设置右按钮文字Size
     * @param size
     */
    public void setRightTextSize(float size) {
        // The size goes through KdScreenAdapter just like tv_right_text_size does, so pass a value
        // in the same units as that attribute.
        KdScreenAdapter.getInstance().scaleTextSize(tvRightText,size);
    }

    /**
     * 功能描述：设置左按钮点击事件
     * @param onLeftTitleClickListener
     */
    public void setOnLeftTitleClickListener(OnLeftTitleClickListener onLeftTitleClickListener) {
        this.onLeftTitleClickListener = onLeftTitleClickListener;
    }

    /**
     * 功能描述：设置右按钮点击事件
     * @param onRightTitleClickListener
     */
    public void setOnRightTitleClickListener(OnRightTitleClickListener onRightTitleClickListener) {
        this.onRightTitleClickListener = onRightTitleClickListener;
    }

    /**
     * 功能描述：设置是否取消右侧点击
     * @param isCancelRightClickEnable
     */
    public void cancelRightClickEnable(boolean isCancelRightClickEnable) {
        // Only records the flag; the right click handler in initListener checks the right text,
        // not this field.
        this.isCancelRightClickEnable = isCancelRightClickEnable;
    }

    /**
     * No-argument callbacks, invoked from the left and right click handlers set up in
     * initListener.
     */
    public interface OnLeftTitleClickListener{public void onLeftTitleClickListener();}
    public interface OnRightTitleClickListener{public void onRightTitleClickListener();}
}
