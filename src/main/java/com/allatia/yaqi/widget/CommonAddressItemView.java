/*
 * A list row with a left icon, a title, a subtitle and a right icon, configured from XML
 * attributes and scaled through KdScreenAdapter. The constructor first reads the attributes into
 * fields, then inflates and binds the child views, then scales their sizes. After that it copies
 * text, colors and drawables into the children and finally hooks up the click. Scaling and value
 * setting need both the fields and the bound views, so this order must be kept. After
 * construction, setAddress replaces the subtitle and the right icon's taps go to
 * OnEditAddressListener.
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
 * Description 常用地址标签控件
 */

public class CommonAddressItemView extends KdRelativeLayout implements View.OnClickListener {
    /**
     * Field initializers run after super() returns, so getContext() is already available. These
     * colors are the fallbacks when the XML leaves a color attribute out.
     */
    private int defaultLeftTopTextColor = ResourceUtil.getColor(getContext(),R.color.mine_text_color);
    private int defaultLeftBottomColor = ResourceUtil.getColor(getContext(),R.color.limited_time_more_text_color);
    private int defaultBgColor = ResourceUtil.getColor(getContext(),R.color.white);
    /**
     * Fallback item height and text sizes, handed to KdScreenAdapter as they are when no attribute
     * overrides them.
     */
    private final int defaultItemHeight = 120;
    private final int defaultLeftTopTextSize = 30;
    private final int defaultLeftBottomTextSize = 24;

    private String leftTopText;
    private String leftBottomText;
    private Drawable leftDrawable;
    private int leftBottomTextSize;
    private int leftTopTextSize;
    private Drawable rightDrawable;
    private int bgColor;
    private int leftTopTextColor;
    private int leftBottomTextColor;
    private int itemHeight;

    private RelativeLayout rlRoot;
    private KdImageView ivLeft;
    private KdTextView tvTitle;
    private KdTextView tvSubTitle;
    private KdImageView ivRight;

    /**
     * This may stay null, and onClick checks for that before calling it.
     */
    private OnEditAddressListener onEditAddressListener;

    public CommonAddressItemView(Context context) {
        this(context,null);
    }

    public CommonAddressItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public CommonAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read before adapterUI and initValue, because both of those read the
        // fields it fills.
        initAttrs(context,attrs,defStyleAttr);
        initView(context);
        adapterUI();

        initValue();
        initListener();
    }

    private void initListener() {
        // Only the right icon gets a click listener, so taps anywhere else on the row do not reach
        // OnEditAddressListener.
        ivRight.setOnClickListener(this);
    }

    private void initValue() {
        // A missing text attribute leaves the field null, which shows as an empty TextView.
        tvTitle.setText(leftTopText);
        tvSubTitle.setText(leftBottomText);
        tvTitle.setTextColor(leftTopTextColor);
        tvSubTitle.setTextColor(leftBottomTextColor);
        rlRoot.setBackgroundColor(bgColor);
        // When no drawable attribute is given, the image defined in the inflated layout stays as
        // it is.
        if (leftDrawable != null){
            ivLeft.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null){
            ivRight.setImageDrawable(rightDrawable);
        }
    }

    private void adapterUI() {
        // The root takes the full width and itemHeight, which is 120 unless the item_height
        // attribute sets another value.
        KdScreenAdapter.getInstance().scaleView(rlRoot,ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
        KdScreenAdapter.getInstance().scaleView(tvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,0);
        KdScreenAdapter.getInstance().scaleView(tvSubTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,6);
        KdScreenAdapter.getInstance().scaleTextSize(tvTitle,leftTopTextSize);
        KdScreenAdapter.getInstance().scaleTextSize(tvSubTitle,leftBottomTextSize);
        if (leftDrawable != null){
            // Each icon view is sized from its drawable's intrinsic size, so swapping the icon
            // asset also changes the view's size.
            int leftDrawableIntrinsicWidth = leftDrawable.getIntrinsicWidth();
            int leftDrawableIntrinsicHeight = leftDrawable.getIntrinsicHeight();
            KdScreenAdapter.getInstance().scaleView(ivLeft,leftDrawableIntrinsicWidth,leftDrawableIntrinsicHeight,20,0);
        }
        if (rightDrawable != null){
            int rightDrawableIntrinsicWidth = rightDrawable.getIntrinsicWidth();
            int rightDrawableIntrinsicHeight = rightDrawable.getIntrinsicHeight();
            KdScreenAdapter.getInstance().scaleView(ivRight,rightDrawableIntrinsicWidth,rightDrawableIntrinsicHeight,0,0,20,0);
        }
    }

    private void initView(Context context) {
        if (context == null) return;
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the inflated children through it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_address, this, true);
        rlRoot = rootView.findViewById(R.id.layout_common_address_rl_root);
        ivLeft = rootView.findViewById(R.id.layout_common_address_iv_left);
        tvTitle = rootView.findViewById(R.id.layout_common_address_tv_title);
        tvSubTitle = rootView.findViewById(R.id.layout_common_address_tv_sub_title);
        ivRight = rootView.findViewById(R.id.layout_common_address_iv_right);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Built from code without an AttributeSet, the fields still take the defaults above.
        if (context == null) return;
        // Looks up the CommonAddressItemView styleable through the theme using defStyleAttr, with
        // no default style resource.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonAddressItemView,defStyleAttr,0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null) return;
        // Sizes are read with getInteger, so the XML must give them as bare numbers such as 30,
        // not as dimension values.
        leftTopTextSize = typedArray.getInteger(R.styleable.CommonAddressItemView_left_top_text_size, defaultLeftTopTextSize);
        leftBottomTextSize = typedArray.getInteger(R.styleable.CommonAddressItemView_left_bottom_text_size, defaultLeftBottomTextSize);

        leftTopText = typedArray.getString(R.styleable.CommonAddressItemView_left_top_text);
        leftBottomText = typedArray.getString(R.styleable.CommonAddressItemView_left_bottom_text);

        leftTopTextColor = typedArray.getColor(R.styleable.CommonAddressItemView_left_top_text_color, defaultLeftTopTextColor);
        leftBottomTextColor = typedArray.getColor(R.styleable.CommonAddressItemView_left_bottom_text_color, defaultLeftBottomColor);

        // getDrawable returns null when the attribute is absent, and adapterUI and initValue both
        // check for that.
        rightDrawable = typedArray.getDrawable(R.styleable.CommonAddressItemView_right_drawable);
        leftDrawable = typedArray.getDrawable(R.styleable.CommonAddressItemView_left_drawable);

        itemHeight = typedArray.getInteger(R.styleable.CommonAddressItemView_item_height,defaultItemHeight);

        bgColor = typedArray.getColor(R.styleable.CommonAddressItemView_bg_color,defaultBgColor);
        // Recycled after the last read, so the TypedArray must not be touched again after this
        // line.
        typedArray.recycle();

    }

    /**
     * 设置地址
     * @param address 地址
     */
    public void setAddress(String address){
        // This only replaces the subtitle text. The title, colors and icons keep their attribute
        // values.
        if (tvSubTitle != null) tvSubTitle.setText(address);
    }
    @Override
    public void onClick(View v) {
        if (onEditAddressListener != null) onEditAddressListener.onEditAddressListener();
    }

    public void setOnEditAddressListener(OnEditAddressListener onEditAddressListener) {
        this.onEditAddressListener = onEditAddressListener;
    }

    public interface OnEditAddressListener{
        void onEditAddressListener();
    }
}
