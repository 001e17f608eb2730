/*
 * Builds an empty-state view in code: a vertical, centred linear layout holding one grey TextView.
 * All three constructors lead into the three-argument one, so a view inflated from XML and one
 * built in code get the same child.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;

/**
 * description: 空数据视图 — a centred "暂无数据" shown while a list has nothing.
 **/
public class EmptyLayoutView extends KdLinearLayout {

    public EmptyLayoutView(Context context) {
        this(context, null);
    }

    public EmptyLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tvEmpty = new TextView(context);
        tvEmpty.setText("暂无数据");
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        addView(tvEmpty);
        // The text size is handed to the shared screen adapter after the view is added, rather
        // than set with setTextSize.
        KdScreenAdapter.getInstance().scaleTextSize(tvEmpty, 28);
    }
}
