/*
 * Shows a SpinKit loading indicator that uses the ThreeBounce style. Every constructor funnels
 * into the three-argument one. That constructor first resolves loadColor from XML attributes or
 * the default, then inflates the layout, finds the spinner, sizes it and styles it. loadColor must
 * be resolved before inflation because styling reads it at the end of that chain.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.utils.ColorUtil;

/**
 * description: 加载视图
 **/
public class LoadView extends KdLinearLayout {
    private View rootView;
    private SpinKitView spinKitView;
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * set here and this value is ready before init() reads it.
     */
    private int defaultLoadColor = ColorUtil.getColor(getContext(), R.color.mine_text_color);
    private int loadColor;

    public LoadView(Context context) {
        this(context,null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
        inflaterView(context);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // When created from code (attrs null), nothing is read and loadColor uses the default color.
        if (context == null || attrs == null){
            loadColor = defaultLoadColor;
            return;
        }

        // defStyleAttr is passed through so a theme-level default style can supply lv_load_color
        // when the XML tag does not.
        TypedArray typedArray =
                context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.LoadView, defStyleAttr, 0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null){
            return;
        }

        // Falls back to defaultLoadColor when the attribute is absent; the array is recycled right
        // after and must not be read again.
        loadColor = typedArray.getColor(R.styleable.LoadView_lv_load_color, defaultLoadColor);

        typedArray.recycle();
    }

    /**
     * 加载布局
     * @param context context 上下文
     */
    private void inflaterView(Context context){
        if (context == null){
            return;
        }

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_load_view, this, true);

        initView();
    }

    /**
     * 控件初始化
     */
    private void initView(){
        if (rootView == null){
            return;
        }

        spinKitView = rootView.findViewById(R.id.layout_load_view_spin_kit);
        KdScreenAdapter.getInstance().scaleView(spinKitView, 100, 100);
        setLoadStyle();
    }

    /**
     * 设置加载样式
     */
    public void setLoadStyle() {
        // Builds a fresh ThreeBounce sprite on each call; the color is set after the drawable is
        // installed so it is given to this new sprite. Needs spinKitView, which only exists once
        // inflation has run.
        Sprite threeBounce = new ThreeBounce();
        spinKitView.setIndeterminateDrawable(threeBounce);
        spinKitView.setColor(loadColor);
    }
}
