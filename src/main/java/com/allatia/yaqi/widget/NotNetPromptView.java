/*
 * Shows a no-network prompt with a retry button and forwards each click on that button to a
 * listener the caller registers. The constructor reads styled attributes (readAttrs reads none),
 * inflates the layout, finds the retry button and then wires its click handler. Those steps run in
 * that order because the handler needs the button.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdButton;

/**
 * description: 无网络提示布局
 **/
public class NotNetPromptView extends KdRelativeLayout {
    private View rootView;
    private KdButton btnRetry;
    private OnRetryListener onRetryListener;

    public NotNetPromptView(Context context) {
        this(context,null);
    }

    public NotNetPromptView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NotNetPromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
        inflaterView(context);
        initView();
        initListener();
    }

    private void initListener() {
        // The listener is looked up on every click, so it can be set, replaced or cleared with
        // null at any time; with none set, clicks do nothing.
        btnRetry.setOnClickListener(v->{
            if (onRetryListener != null){
                onRetryListener.onRetryListener();
            }
        });
    }

    /**
     * 控件初始化
     */
    private void initView(){
        if (rootView == null){
            return;
        }

        btnRetry = rootView.findViewById(R.id.layout_not_net_prompt_btn_retry);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null || attrs == null){
            return;
        }

        TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.MineItemView, defStyleAttr, 0);
        // Recycling in finally returns the array even if reading throws.
        try {
            readAttrs(typedArray);
        } finally {
            typedArray.recycle();
        }
    }

    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null)
            return;

    }

    /**
     * 加载布局
     * @param context context 上下文
     */
    private void inflaterView(Context context){
        if (context == null){
            return;
        }

        // Attached to this view; rootView stays null only when context is null, and initView()
        // then leaves btnRetry null.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_not_net_prompt, this, true);
    }

    /**
     * 重试监听
     */
    public interface OnRetryListener{
        void onRetryListener();
    }

    /**
     * 设置重试监听
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
