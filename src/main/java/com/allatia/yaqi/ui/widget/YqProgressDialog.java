/*
 * Builds a modal loading dialog in code: a vertical card with a translucent black rounded
 * background, a progress spinner and a white caption that starts with a loading text. getInstance
 * returns a new dialog with the app's dialog theme on every call. setText replaces the caption,
 * and touches outside the card do not dismiss it.
 */
package com.allatia.yaqi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allatia.yaqi.R;

/**
 * Loading dialog: a spinner over a short text on a dark rounded card.
 */
public class YqProgressDialog extends Dialog {

    private final TextView mTvText;

    /**
     * A new dialog each call, themed with R.style.CustomDialog.
     */
    public static YqProgressDialog getInstance(Context context) {
        return new YqProgressDialog(context, R.style.CustomDialog);
    }

    public YqProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        // The card padding is 16 dp top and bottom and 32 dp left and right; the caption gets 8 dp
        // of space above it.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC makes the black about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        root.addView(new ProgressBar(context));
        mTvText = new TextView(context);
        mTvText.setTextColor(Color.WHITE);
        mTvText.setTextSize(14);
        mTvText.setPadding(0, pad / 2, 0, 0);
        mTvText.setText("加载中...");
        root.addView(mTvText);

        setContentView(root);
        // Only outside touches are blocked; cancelling with the back key is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }
}
