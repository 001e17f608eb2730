package com.allatia.yaqi.store.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;

/**
 * Dialog showing one content view on a white rounded card; DialogUtil builds the content.
 */
public class CustomDialog extends AppCompatDialog {

    /**
     * Hands a view of the dialog (an input or a label) to the caller.
     */
    public interface ViewBack {
        void onViewBack(View view);
    }

    public CustomDialog(Context context, View content) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        content.setBackground(card);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
