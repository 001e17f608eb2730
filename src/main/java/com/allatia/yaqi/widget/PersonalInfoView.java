/*
 * Builds one form row, inflated from layout_personal_info into this linear layout: a label on the
 * left, an edit field to its right and a divider line below. The constructor first reads styled
 * attributes into fields. It then inflates and looks up the children, attaches the click listener
 * and finally pushes the stored values onto the children. Each step depends on the one before it.
 * Sizes, margins and text sizes go through KdScreenAdapter rather than being set on the views
 * directly. Callers read and write the field text with getContent and setContent, and can learn of
 * taps on the field through OnModifyContentListener.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;

/**
 * 个人信息item，左边标题，右边内容输入框，底部分割线
 */

public class PersonalInfoView extends KdLinearLayout {

    /**
     * These defaults apply whenever an attribute is not supplied, including with a null
     * AttributeSet.
     */
    private final int defaultLeftFirstTextColor = ColorUtil.getColor(getContext(), R.color.mine_text_color), defaultLeftSecondTextColor = ColorUtil.getColor(getContext(), R.color.mine_text_color);
    /**
     * Numeric fallbacks handed to KdScreenAdapter: 28 for both text sizes, 25 for the label
     * margin, 1 for the divider and 81 for the whole row. defaultLeftSecondHintTextColor has no
     * initializer here and is assigned in the constructor.
     */
    private final int defaultLeftFirstTextSize = 28, defaultLeftSecondTextSize = 28,leftFirstMarginLeft = 25,defaultLineBgColor = ColorUtil.getColor(getContext(), R.color.line_bg_color),
            defaultLineHeight = 1,defaultItemHeight = 81,defaultLeftSecondHintTextColor;

    /**
     * Resolved by readAttrs and applied once by setAttrs. setAttrs runs only from the constructor,
     * so changing these later does not reach the views.
     */
    private int leftFirstTextColor,leftSecondTextColor,leftFirstTextSize,leftSecondTextSize, firstMarginLeft,vLineColor,vLineHeight,itemHeight,leftSecondHintTextColor;
    private View vLine,rootView;
    private String leftFirstText,leftSecondHintText,leftSecondText;
    private KdTextView tvFirstText;
    private KdEditText etSecondContent;
    private KdLinearLayout llContentRoot;

    /**
     * isCanEdit drives both focusable flags of the field, and isShowCursor drives its cursor
     * visibility. Both fall back to true when the attribute is absent.
     */
    private boolean isCanEdit,isShowCursor;//点击这里是否可以修改

    private OnModifyContentListener onModifyContentListener;

    public PersonalInfoView(Context context) {
        this(context,null);
    }
    public PersonalInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public PersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init runs, because readAttrs uses it as the fallback hint color.
        defaultLeftSecondHintTextColor = ColorUtil.getColor(getContext(),R.color.tab_un_select_text_color);
        // Order matters here. Attributes must be read before setAttrs uses them. The children must
        // be inflated and looked up before initListener and setAttrs touch etSecondContent, vLine
        // and the others.
        init(context,attrs,defStyleAttr);
        inflaterView(context);
        initListener();
        setAttrs();
    }

    private void initListener() {
        // Fires on clicks of the field whether or not editing is enabled. When the field is
        // focusable in touch mode, Android gives the first tap on an unfocused field to focus
        // rather than to the click.
        etSecondContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onModifyContentListener != null){
                    onModifyContentListener.onModifyContentListener();
                }
            }
        });
    }

    private void setAttrs() {
        tvFirstText.setText(leftFirstText);
        tvFirstText.setTextColor(leftFirstTextColor);
        etSecondContent.setTextColor(leftSecondTextColor);
        KdScreenAdapter.getInstance().scaleTextSize(tvFirstText,leftFirstTextSize);
        KdScreenAdapter.getInstance().scaleTextSize(etSecondContent,leftSecondTextSize);
        vLine.setBackgroundColor(vLineColor);
        KdScreenAdapter.getInstance().scaleView(vLine,ViewGroup.LayoutParams.MATCH_PARENT,vLineHeight);
        // The content row gets the item height minus the divider, so row and line together fill
        // itemHeight. With the defaults that is 81 - 1 = 80 for the row and 1 for the line.
        KdScreenAdapter.getInstance().scaleView(llContentRoot,ViewGroup.LayoutParams.MATCH_PARENT, itemHeight - vLineHeight);
        KdScreenAdapter.getInstance().scaleView(tvFirstText,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,firstMarginLeft,0);
        KdScreenAdapter.getInstance().scaleView(etSecondContent,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,30,0);
        // With isCanEdit false the field cannot take focus, so a tap goes straight to the click
        // listener and does not start text entry. The cursor flag is applied independently of
        // this.
        etSecondContent.setFocusable(isCanEdit);
        etSecondContent.setFocusableInTouchMode(isCanEdit);
        etSecondContent.setCursorVisible(isShowCursor);
        etSecondContent.setHint(leftSecondHintText);
        etSecondContent.setText(leftSecondText);
        etSecondContent.setHintTextColor(leftSecondHintTextColor);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context == null){
            return;
        }
        // defStyleAttr is passed through so theme styles can supply attributes. The returned array
        // is recycled at the end of readAttrs.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PersonalInfoView, defStyleAttr, 0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if(typedArray == null){
            return;
        }
        leftSecondHintText = typedArray.getString(R.styleable.PersonalInfoView_piv_left_second_hint_text);
        leftSecondHintTextColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_left_second_hint_text_color,defaultLeftSecondHintTextColor);
        leftFirstText = typedArray.getString(R.styleable.PersonalInfoView_piv_left_first_text);
        leftSecondText = typedArray.getString(R.styleable.PersonalInfoView_piv_left_second_text);
        leftFirstTextColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_left_first_text_color,defaultLeftFirstTextColor);
        leftSecondTextColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_left_second_text_color,defaultLeftSecondTextColor);
        // Sizes, margin and heights are read with getInt, not as dimensions, and passed
        // unconverted to KdScreenAdapter.
        leftFirstTextSize = typedArray.getInt(R.styleable.PersonalInfoView_piv_left_first_text_size,defaultLeftFirstTextSize);
        leftSecondTextSize = typedArray.getInt(R.styleable.PersonalInfoView_piv_left_second_text_size,defaultLeftSecondTextSize);
        firstMarginLeft = typedArray.getInt(R.styleable.PersonalInfoView_piv_first_margin_left, leftFirstMarginLeft);
        vLineColor = typedArray.getColor(R.styleable.PersonalInfoView_piv_v_line_color, defaultLineBgColor);
        vLineHeight = typedArray.getInt(R.styleable.PersonalInfoView_piv_v_line_height,defaultLineHeight);
        itemHeight = typedArray.getInt(R.styleable.PersonalInfoView_piv_item_height,defaultItemHeight);
        isCanEdit = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_can_edit,true);
        isShowCursor = typedArray.getBoolean(R.styleable.PersonalInfoView_piv_show_cursor,true);
        typedArray.recycle();
    }

    private void inflaterView(Context context) {
        if(context == null){
            return;
        }
        // With attachToRoot true, the returned root is this view, so the lookups in initView
        // search the freshly inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_personal_info, this, true);
        initView();
    }

    private void initView() {
        if(rootView == null){
            return;
        }
        llContentRoot = (KdLinearLayout)rootView.findViewById(R.id.layout_personal_info_ll_content_root);
        tvFirstText = (KdTextView)rootView.findViewById(R.id.layout_personal_info_tv_first_text);
        etSecondContent = (KdEditText)rootView.findViewById(R.id.layout_personal_info_et_second_text);
        vLine = rootView.findViewById(R.id.layout_personal_info_v_line);
    }

    public void setContent(String content){
        etSecondContent.setText(content);
    }

    public String getContent(){
        // Reads the live text of the field, including anything the user typed, not the text set
        // from attributes.
        return etSecondContent.getText().toString();
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, because the click handler
     * checks for null.
     */
    public void setOnModifyContentListener(OnModifyContentListener onModifyContentListener){
        this.onModifyContentListener = onModifyContentListener;
    }
    public interface OnModifyContentListener{
        void onModifyContentListener();
    }
}
