/*
 * Shows one record row made of a left image, a title and a subtitle, all configured from
 * TripRecordView XML attributes. The constructor reads the attributes into fields, inflates
 * common_layout_trip_record into this layout, looks up the three views and copies the drawable,
 * texts and text colors onto them. This order matters because each step uses what the previous one
 * set. Width, height, text sizes and background color are read and stored, while setValue applies
 * only the drawable, the two texts and the two text colors. setTitle replaces the title after
 * construction, and a row click callback can be registered.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.utils.ColorUtil;

/**
 * 功能描述：出行记录View
 */
public class TripRecordView extends KdRelativeLayout {
    private OnItemClickListener onItemClickListener;
    private ImageView ivLeftIconView;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private RelativeLayout rlRoot;
    private View rootView;

    private int itemWidth;
    private int itemHeight;
    private int titleTextSize;
    private int subTitleTextSize;
    private int bgColor;
    private int titleColor;
    private int subTitleColor;

    /**
     * Instance initializers run after the superclass constructor returns and before the
     * constructor body, so getContext() is already available here and these defaults exist by the
     * time readAttrs uses them.
     */
    private int default_bg_color= ColorUtil.getColor(getContext(), R.color.white);
    private int defaultTitleColor = ColorUtil.getColor(getContext(),R.color.black);//默认标题颜色
    private int defaultSubTitleColor = ColorUtil.getColor(getContext(),R.color.limited_time_more_text_color);//默认子标题颜色

    private Drawable leftDrawable;
    private final static int defaultTitleTextSize=30;
    private final static int defaultSubTitleTextSize=26;
    private final static int defaultItemWidth=-1;
    private final static int defaultItemHeight= 240;
    private String title;
    private String subTitle;

    public TripRecordView(Context context) {
        this(context, null);
    }

    public TripRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context,attrs,defStyleAttr);
        inflaterView(context);
        initView();
        adapterUI();
        setValue();
        initListener();
    }

    /**
     * 功能描述：初始化监听器
     */
    private void initListener() {
    }

    /**
     * 功能描述：屏幕适配
     */
    private void adapterUI() {
        if (leftDrawable == null){return;}

    }

    /**
     * 功能描述：设置值
     */
    private void setValue() {
        // Without attributes, leftDrawable, title and subTitle are null and both colors are 0,
        // because initAttr returns before readAttrs.
        ivLeftIconView.setImageDrawable(leftDrawable);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);

        tvTitle.setTextColor(titleColor);
        tvSubTitle.setTextColor(subTitleColor);
    }

    /**
     * 功能描述：初始化View
     */
    private void initView(){
        // Returns early when inflation was skipped for a null context, leaving every view field
        // null.
        if (rootView == null){return;}
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.common_layout_trip_record_rl_root);
        ivLeftIconView = (ImageView) rootView.findViewById(R.id.common_layout_trip_record_iv_left_icon);
        tvTitle = (TextView) rootView.findViewById(R.id.common_layout_trip_record_tv_title);
        tvSubTitle = (TextView) rootView.findViewById(R.id.common_layout_trip_record_tv_sub_title);
    }

    /**
     * 功能描述：View填充
     */
    private void inflaterView(Context context){
        if (context == null) {return;}
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view, so rootView is the TripRecordView itself and initView searches its
        // new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_layout_trip_record, this);
    }

    /**
     * 功能描述：初始化属性
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null || attrs == null){return;}

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TripRecordView, defStyleAttr, 0);

        readAttrs(typedArray);
    }

    /**
     * 功能描述：读取属性
     * @param typedArray
     */
    private void readAttrs(TypedArray typedArray){
        if (typedArray == null){return;}

        // Width, height and text sizes use getInteger, so the XML must give them as plain
        // integers; a missing drawable or string comes back null.
        leftDrawable = typedArray.getDrawable(R.styleable.TripRecordView_trv_left_drawable);
        itemWidth = typedArray.getInteger(R.styleable.TripRecordView_trv_item_width, defaultItemWidth);
        titleTextSize = typedArray.getInteger(R.styleable.TripRecordView_trv_title_size, defaultTitleTextSize);
        subTitleTextSize = typedArray.getInteger(R.styleable.TripRecordView_trv_sub_title_size, defaultSubTitleTextSize);
        bgColor = typedArray.getColor(R.styleable.TripRecordView_trv_bg_color,default_bg_color);
        itemHeight = typedArray.getInteger(R.styleable.TripRecordView_trv_item_height, defaultItemHeight);
        title = typedArray.getString(R.styleable.TripRecordView_trv_title);
        subTitle = typedArray.getString(R.styleable.TripRecordView_trv_sub_title);
        titleColor = typedArray.getColor(R.styleable.TripRecordView_trv_title_color,defaultTitleColor);
        subTitleColor = typedArray.getColor(R.styleable.TripRecordView_trv_sub_title_color,defaultSubTitleColor);

        // Recycled after the last read; the array must not be used afterwards.
        typedArray.recycle();
    }

    /**
     * 功能描述：设置点击事件
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 功能描述：设置标题
     * @param title
     */
    public void setTitle(String title) {
        // Skips the update when inflation did not happen and no title view exists.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Single no-argument callback, stored by setOnItemClickListener.
     */
    public interface OnItemClickListener{public void onItemClickListener();}
}
