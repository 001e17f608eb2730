/*
 * Builds one payment option row from layout_common_select_pay: an icon and a label on the left,
 * and a selected or unselected mark on the right. The constructor reads attributes first, then
 * inflates the layout and looks up the children. It next applies texts, images and sizes, and
 * attaches the click listener last, each step needing fields the earlier ones set. payStatus holds
 * the selection state, with 0 meaning selected. Only selectPay and unSelectPay change it after
 * construction. A tap on the row just notifies OnSelectPayWayListener, leaving the listener's
 * owner to decide which rows to select or unselect.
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
 * 选择支付方式的item
 */

public class SelectPayView extends KdRelativeLayout {

    private final int defaultLeftTextColor = ResourceUtil.getColor(getContext(), R.color.mine_text_color);
    /**
     * Status 0 means selected, and any other value shows the unselected mark. Text size 28 and
     * height 140 are fallbacks for missing attributes.
     */
    private static final int defaultTextSize = 28,defaultStatus = 0, defaultHeight = 140;

    /**
     * payStatus starts at defaultStatus, so a row built with no attributes starts out selected.
     */
    private int leftTextColor, leftTextSize, itemHeight, payStatus = defaultStatus;
    private String leftText;
    private Drawable leftDrawable;

    private RelativeLayout rlRoot;
    private KdImageView ivPayIcon, ivSelect;
    private KdTextView tvPayTip;
    private View rootView;

    private OnSelectPayWayListener onSelectPayWayListener;

    public SelectPayView(Context context) {
        this(context, null);
    }
    public SelectPayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public SelectPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        init(context);
        initView();
        initValue();
        initUIAdapter();
        initListener();
    }

    private void initListener() {
        // The click only notifies the listener. It changes neither payStatus nor the mark, and
        // does nothing when no listener is set.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectPayWayListener != null){
                    onSelectPayWayListener.onSelectPayWayListener();
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        // Unlike the sibling widgets, the constructor's defStyleAttr is not passed on here. Both
        // style arguments are 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectPayView, 0, 0);
        itemHeight = typedArray.getInteger(R.styleable.SelectPayView_spv_item_height, defaultHeight);
        leftTextColor = typedArray.getColor(R.styleable.SelectPayView_spv_left_text_color, defaultLeftTextColor);
        leftTextSize = typedArray.getInteger(R.styleable.SelectPayView_spv_left_text_size, defaultTextSize);
        leftText = typedArray.getString(R.styleable.SelectPayView_spv_left_text);
        leftDrawable = typedArray.getDrawable(R.styleable.SelectPayView_spv_left_drawable);
        // Any integer other than 0 makes the row start with the unselected mark.
        payStatus = typedArray.getInteger(R.styleable.SelectPayView_spv_pay_status, defaultStatus);
        typedArray.recycle();
    }

    private void initUIAdapter() {
        KdScreenAdapter.getInstance().scaleView(rlRoot, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        KdScreenAdapter.getInstance().scaleTextSize(tvPayTip, leftTextSize);
        // The icon is resized from the drawable's intrinsic size only when a drawable was
        // supplied.
        if (leftDrawable != null) {
            KdScreenAdapter.getInstance().scaleView(ivPayIcon, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight(), 20, 0);
        }
        // The selection mark always gets a fixed 40 by 40 size, plus the numeric offsets passed to
        // KdScreenAdapter.
        KdScreenAdapter.getInstance().scaleView(ivSelect, 40, 40, 0, 0, 20, 0);
    }

    private void initValue() {
        tvPayTip.setText(leftText);
        tvPayTip.setTextColor(leftTextColor);
        // Compares against defaultStatus, so 0 picks select_icon and every other status picks
        // unselect_icon.
        ivSelect.setImageResource((payStatus == defaultStatus ? R.drawable.select_icon : R.drawable.unselect_icon));
        // Without an spv_left_drawable attribute this passes null and clears the icon.
        ivPayIcon.setImageDrawable(leftDrawable);
    }

    private void init(Context context) {
        if (context == null) {
            return;
        }
        // Attached to this view, so the returned root is this view and initView searches the
        // inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_select_pay, this, true);
    }

    private void initView() {
        if (rootView == null) {
            return;
        }
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.layout_common_select_pay_rl_root);
        ivPayIcon = (KdImageView) rootView.findViewById(R.id.layout_common_select_pay_iv_icon);
        tvPayTip = (KdTextView) rootView.findViewById(R.id.layout_common_select_pay_tv_pay_tip);
        ivSelect = (KdImageView) rootView.findViewById(R.id.layout_common_select_pay_iv_select);
    }

    /**
     * State and image change together, keeping getPayStatus in step with the mark shown.
     */
    public void selectPay(){
        payStatus = 0;
        ivSelect.setImageResource(R.drawable.select_icon);
    }
    /**
     * Uses 1 as the unselected value. initValue would also treat any other non-zero status as
     * unselected.
     */
    public void unSelectPay(){
        payStatus = 1;
        ivSelect.setImageResource(R.drawable.unselect_icon);
    }

    /**
     * 0 means selected and 1 means unselected after either setter. A status from attributes may be
     * any integer.
     */
    public int getPayStatus(){
        return payStatus;
    }

    public void setOnSelectPayWayListener(OnSelectPayWayListener onSelectPayWayListener){
        this.onSelectPayWayListener = onSelectPayWayListener;
    }

    public interface OnSelectPayWayListener{
        void onSelectPayWayListener();
    }
}
